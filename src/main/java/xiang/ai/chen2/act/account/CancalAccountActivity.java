/*
 * Second step of account cancellation: asks for an SMS code sent to the logged-in phone and, after
 * a confirm dialog, submits the phone and code, opening LoginActivity when the server accepts
 * them. getCode requests the send, and StartInterval runs a 60-second countdown on the get_code
 * button only once the server has answered. The requests and the countdown are tied to the
 * activity lifecycle.
 */
package xiang.ai.chen2.act.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;

public class CancalAccountActivity extends BaseActivity {
    @BindView(R.id.now_num)
    TextView nowNum;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_cancle_account_first;
    }

    @Override
    protected void initView() {
        setTitle("注销帐号");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
    }

    @Override
    protected void initDate() {
        // Masks the middle four digits by keeping characters 0 to 2 and 7 to 10, so 12345678901
        // shows as 123****8901; a number shorter than 11 characters makes substring throw.
        StringBuffer stringBuffer = new StringBuffer()
                .append("注销帐号需先验证手机号")
                .append(getLoginUser().getPhonenum().substring(0, 3))
                .append("****")
                .append(getLoginUser().getPhonenum().substring(7, 11));
        nowNum.setText(stringBuffer.toString());
    }

    @OnClick({R.id.get_code, R.id.ok})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.ok:
                // The cancel button gets a null callback, so only the confirm button leads to
                // next().
                DialogUtil.showDialog(this, "", "确认注销？注销后所有数据将被清除",
                        "取消", "确定", null, view1 -> {
                            next();
                        });
                break;
        }
    }

    private void next() {
        // The trimmed code and the login phone go to the server together; whether they match is
        // decided there, not on this screen.
        X.getApp().app_zhuxiao_aut(getLoginUser().getPhonenum(), code.getText().toString().trim())
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto s) {

                        ToastUtils.showShort(s.getMsg());
                        startActivity(LoginActivity.class);
                    }
                });
    }


    private void getCode() {
        X.getBaseApp().app_msg_send(getLoginUser().getPhonenum(), "D")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto s) {

                        ToastUtils.showShort(s.getMsg());
                        StartInterval();
                    }
                });
    }

    public void StartInterval() {
        // interval ticks 0, 1, ..., 60 one second apart, starting at once; take(61) ends the
        // stream after the 61st tick, and map turns the ticks into 60, 59, ..., 0, so the label
        // counts down from 60s to 0s.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)//共61次，对应60秒到0秒
                .map(aLong -> 60-aLong)//将轮询次数转为剩余秒数
                .doOnSubscribe((Disposable disposable) -> {
                    // This runs when the countdown is subscribed, before the first tick, so the
                    // button cannot start a second countdown while this one runs.
                    getCode.setEnabled(false);//开始的按钮按下不可用
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // observeOn has moved the ticks off RxJava's computation scheduler onto the
                    // main thread, and bindUntilEvent(DESTROY) stops them once the activity is
                    // destroyed.
                    getCode.setText(String.valueOf(aLong)+"s");
                }, throwable -> {
                    throwable.printStackTrace();
                }, () -> {
                    // This runs only after all 61 ticks; disposal on destroy skips it.
                    getCode.setEnabled(true);//倒计时结束，按钮恢复可用
                    getCode.setText("获取验证码");
                })
        ;

    }
}
