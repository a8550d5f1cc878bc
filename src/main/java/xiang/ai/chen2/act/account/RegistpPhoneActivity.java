/*
 * First registration step. It checks the phone number, requests an SMS code via app_msg_send, and
 * runs a 60-second countdown on the get_code button. Next checks the phone number and a
 * 4-character code, then calls app_regist_first. On success it opens RegistPassActivity with the
 * phone number in a Bundle under RegistPassActivity.PHONE_NUM, which that screen reads back.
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
import xiang.ai.chen2.ww.util.Constants;
import xiang.ai.chen2.ww.util.RxUtil;

public class RegistpPhoneActivity extends BaseActivity {

    @BindView(R.id.phonenum)
    EditText phonenum;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.get_code)
    TextView get_code;


    @Override
    protected void initView() {
        setTitle("注册");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_regist_code;
    }

    @Override
    protected void initListener() {

    }

    //    获取验证码
    private void getCode() {
        // The phone checks run first, so no request is sent for an empty or malformed number.
        if (EmptyUtils.isEmpty(phonenum.getText().toString().trim())) {
            ToastUtils.showShort("请输入手机号!");
            return;
        }
        if (!Util.isMobileNO(phonenum.getText().toString().trim())) {
            ToastUtils.showShort("请输入正确的手机号!");
            return;
        }

        KeyboardUtils.hideSoftInput(this);
        // The countdown starts only after the server reports success, so a failed send leaves the
        // button enabled.
        X.getBaseApp().app_msg_send(phonenum.getText().toString().trim(), "D")
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        StartInterval();
                    }
                })
        ;

    }
    //间隔器
    public void StartInterval() {
        // interval emits 0, 1, 2 and so on, the first value right away and then one per second.
        // take(61) keeps the values 0 through 60, and the map turns them into 60 down to 0, so the
        // text goes from "60s" to "0s" across 60 seconds. The completion handler then re-enables
        // the button. doOnSubscribe disables the button before the first tick. observeOn moves the
        // text updates onto the main thread, and the DESTROY binding ties the countdown to the
        // activity's lifetime.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)                 //60秒
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> get_code.setEnabled(false))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> get_code.setText(String.valueOf(aLong) + "s"), e -> e.printStackTrace(), () -> {
                    get_code.setEnabled(true);
                    get_code.setText("获取验证码");
                });
    }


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
        // After trimming, the code must be exactly 4 characters long. Both "123" and "12345" are
        // rejected.
        if((code.getText().toString().trim().length()!=4)){
            ToastUtils.showShort("请输入合适的验证码!");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        X.getApp().app_regist_first(phonenum.getText().toString().trim(), code.getText().toString().trim())
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        Bundle bundle=new Bundle();
                        // The phone number is read from the field again at success time. If the
                        // field was edited while the request was in flight, the edited value is
                        // the one passed on.
                        bundle.putString(RegistPassActivity.PHONE_NUM,phonenum.getText().toString().trim());
                        startActivity(RegistPassActivity.class,bundle);
                    }
                });
    }

    /**
     * Every clickable view is routed here by the generated binding. falv_tv opens the
     * REGIST_INTRODUCE page through getWebIntroduce.
     */
    @OnClick({R.id.falv_tv,R.id.get_code,R.id.next,R.id.to_login})
    public void Cick(View view) {
        switch (view.getId()) {
            case R.id.falv_tv:
                getWebIntroduce(Constants.REGIST_INTRODUCE, "法律条款");
                break;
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
}
