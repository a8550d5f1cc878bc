package xiang.ai.chen2.act.walete;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

/**
 * Second Alipay bind step: an SMS code is sent to the user's stored phone number and then checked.
 */
public class BindAlipaySjhActivity extends BaseBindActivity {
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;

    @Override
    protected int getLayooutid() {
        return R.layout.act_bind_ailipay_sjh;
    }

    @Override
    protected void initView() {
        setTitle("绑定支付宝");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initDate() {

    }

    @OnClick({R.id.get_code, R.id.next})

    public void Click(View view) {

        switch (view.getId()) {

            case R.id.get_code:

                get_code();

                break;
            case R.id.next:

                next();

                break;

        }
    }

    private void get_code() {

        // The code goes to the stored number, not to a typed one. The same "D" is passed again
        // when validating in next().
        X.getBaseApp().app_msg_send(getUser_2().getPhonenum(), "D").compose(RxUtil.io_main()).compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        // The countdown starts only after a successful send.
                        StartInterval();

                    }
                });

    }

    // 60-second countdown on the "get code" button, disabled until it completes
    public void StartInterval() {


        // The initial delay is 0 and take(61) with 60 - n, so the button shows 60s at once, counts
        // down to 0s about 60 s later, then completes.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(61).
                map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> get_code.setEnabled(false))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> get_code.setText(String.valueOf(aLong) + "s"), e -> e.printStackTrace(), () -> {

                    // Completion re-enables the button and restores its label so a new code can be
                    // requested.
                    get_code.setEnabled(true);
                    get_code.setText("获取验证码");


                });
    }


    private void next() {


        if (EmptyUtils.isEmpty(code.getText().toString().trim())) {

            ToastUtils.showShort("请输入验证码!");
            return;

        }
        // The length check uses the untrimmed text, so exactly four characters with no surrounding
        // spaces pass.
        if (code.getText().toString().length() != 4) {

            ToastUtils.showShort("请输入正确的验证码!");
            return;
        }

        X.getBaseApp().app_msg_validate(getUser_2().getPhonenum(), code.getText().toString().trim(), "D").compose(RxUtil.io_main()).compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());

                        // A valid code leads to the account entry step, which posts
                        // BindAliPaySuccess.
                        startActivity(BindAlipayBdActivity.class);


                    }
                });


    }

}
