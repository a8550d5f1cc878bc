/*
 * First step of the forgot-password flow. The user enters a phone number, requests an SMS code,
 * types the code, and submits. After the server validates the code, the isIdCard entry in the
 * response's date map decides the next screen. A value of 0 goes straight to ForgetPassActivity;
 * any other value goes to ForgetSfzAct for an ID check first. Both paths pass the phone number and
 * code as extras. After a successful send, the get_code button counts down for 60 seconds.
 */
package xiang.ai.chen2.act.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.example.x.util.Util;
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

public class ForgetPhoneActivity extends BaseActivity {


    @BindView(R.id.phonenum)
    EditText phonenum;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView getCode;


    @Override
    protected int getLayooutid() {
        return R.layout.act_forget_code;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

        setTitle("安全验证");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected void initDate() {


    }

    /**
     * The getCode case calls the method getCode(), not the field of the same name.
     */
    @OnClick({R.id.get_code, R.id.next, R.id.to_login})
    public void Cick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                getCode();
                break;
            case R.id.next:
                Next();
                break;
            case R.id.to_login:
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * The phone number must be non-empty and pass Util.isMobileNO before any request goes out.
     * Unlike the validate step, a successful send shows no toast and only starts the countdown.
     */
    private void getCode() {
        if (EmptyUtils.isEmpty(phonenum.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号!");
            return;
        }
        if (!Util.isMobileNO(phonenum.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号!");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // The number sent is the text at this moment. Next reads the field again, so editing it
        // after sending changes the number that gets validated.
        X.getBaseApp().app_msg_send(phonenum.getText().toString().trim(), "D").compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        StartInterval();
                    }
                });

    }

    /**
     * This is the same countdown as in ChangePhoneActivity. 61 ticks are mapped to 60 down to 0,
     * the button is disabled at subscribe time, and it is re-enabled with its original label on
     * completion.
     */
    public void StartInterval() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    // This runs at subscribe time on the caller's thread, so the button is
                    // disabled before the first tick.
                    getCode.setEnabled(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                            getCode.setText(String.valueOf(aLong) + "s");

                        },
                        Throwable::printStackTrace,
                        () -> {
                            // This only runs after the full countdown; disposal at DESTROY skips
                            // it.
                            getCode.setEnabled(true);
                            getCode.setText("获取验证码");

                        });
    }


    /**
     * Checks run in this order, each stopping with a toast: phone empty, phone format, code empty,
     * and code length other than 4 after trimming. Validation does not depend on get_code having
     * been tapped in this session.
     */
    private void Next() {

        if (EmptyUtils.isEmpty(phonenum.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号!");
            return;
        }
        if (!Util.isMobileNO(phonenum.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号!");
            return;
        }


        if (EmptyUtils.isEmpty(code.getText().toString().trim())) {
            ToastUtils.showShort("请输入验证码!");
            return;
        }
        if (code.getText().toString().trim().length() != 4) {
            ToastUtils.showShort("请输入合适的验证码!");
            return;
        }


        KeyboardUtils.hideSoftInput(this);

        X.getBaseApp().app_msg_validate(phonenum.getText().toString().trim(), code.getText().toString().trim(), "D")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        // The cast expects a Double under "isIdCard". A missing key unboxes null
                        // and throws NullPointerException, and a non-Double value throws
                        // ClassCastException.
                        double idcard = (double) dto.getDateMap().get("isIdCard");
                        LogUtils.e(idcard);

                        Bundle bundle = new Bundle();
                        // Only exactly 0 skips the ID check; for example, 1.0 routes to
                        // ForgetSfzAct.
                        if (0 == idcard) {
                            //不需要跳转实名认证
                            bundle.putString(ForgetPassActivity.PHONE_NUM, phonenum.getText().toString().trim());
                            // The extras are keyed with the target screen's constants, and the two
                            // classes use equal key strings.
                            bundle.putString(ForgetPassActivity.MSG_CODE, code.getText().toString().trim());

                            startActivity(ForgetPassActivity.class, bundle);

                        } else {
                            //需要跳转实名认证界面
                            bundle.putString(ForgetSfzAct.PHONE_NUM, phonenum.getText().toString().trim());
                            // ForgetSfzAct needs MSG_CODE only to forward it to
                            // ForgetPassActivity.
                            bundle.putString(ForgetSfzAct.MSG_CODE, code.getText().toString().trim());

                            startActivity(ForgetSfzAct.class, bundle);
                        }


                    }
                });

    }
}
