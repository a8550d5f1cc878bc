/*
 * Lets a logged-in user prove they own their current phone number with an SMS code before
 * VerificationPhoneActivity opens. initDate shows the login user's number. Tapping get_code asks
 * for a code to be sent to that number, and a successful send starts a 60-second countdown on the
 * button. Tapping next checks the input fields locally, asks the server to validate the code, and
 * opens the next screen on success. Both requests go through bindToLifecycle, so the activity's
 * lifecycle ends them rather than letting them outlive the screen.
 */
package xiang.ai.chen2.act.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.now_num)
    public TextView now_num;
    @BindView(R.id.idcard)
    EditText idcard;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;

    @Override
    protected int getLayooutid() {
        return R.layout.act_change_phone;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitle("更换手机号");


        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
    }

    @Override
    protected void initDate() {
        now_num.setText("当前手机号为" + getLoginUser().getPhonenum());
    }

    /**
     * One handler serves both buttons and branches on the view id. The generated binding calls it
     * through debouncing listeners, so this method itself does no repeat-click filtering.
     */
    @OnClick({R.id.get_code, R.id.next})
    public void onCLICK(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                get_code();
                break;
            case R.id.next:
                ok();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns: the code must be
     * non-empty, the code must be exactly 4 characters after trimming (so "123" and "12345" are
     * both rejected), and the ID number must be non-empty. The request that follows carries only
     * the login user's phone number and the code.
     */
    private void ok() {
        if (EmptyUtils.isEmpty(code.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码!");
            return;
        }

        if (code.getText().toString().trim().length() != 4) {
            ToastUtils.showShort("请输入合适的验证码!");
            return;
        }

        if (EmptyUtils.isEmpty(idcard.getText().toString().trim())) {
            ToastUtils.showShort("请输入身份证号!");
            return;
        }

        KeyboardUtils.hideSoftInput(this);
        // The third argument matches the one get_code passes to the send request.
        X.getBaseApp().app_msg_validate(getLoginUser().getPhonenum(), code.getText().toString().trim(), "D")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        startActivity(VerificationPhoneActivity.class);
                    }
                });
    }


    /**
     * The countdown starts only after the server reports success, so a failed send leaves the
     * button enabled for another try.
     */
    private void get_code() {
        X.getBaseApp().app_msg_send(getLoginUser().getPhonenum(), "D")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        StartInterval();
                    }
                });
    }

    /**
     * interval emits 0, 1, 2, … with the first tick immediate, and take(61) keeps ticks 0 through
     * 60. The map turns these into 60 down to 0, so the label reads "60s" … "0s" over about 60
     * seconds. Ticks arrive off the main thread, which is why observeOn moves them to the main
     * thread before any view is touched. bindUntilEvent(DESTROY) disposes the chain when the
     * activity is destroyed.
     */
    public void StartInterval() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    // This runs when subscribe is called, on the caller's thread. The button is
                    // therefore disabled before the first tick is delivered.
                    get_code.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                            get_code.setText(String.valueOf(aLong) + "s");

                        },
                        Throwable::printStackTrace,
                        () -> {
                            // This only runs after all 61 ticks. If the chain is disposed at
                            // DESTROY, the button is left as it was.
                            get_code.setEnabled(true);
                            get_code.setText("获取验证码");
                        });
    }

}
