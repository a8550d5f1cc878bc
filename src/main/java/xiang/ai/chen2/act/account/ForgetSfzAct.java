/*
 * Checks the user's ID number during password recovery. ForgetPhoneActivity opens this screen when
 * the server's isIdCard value is not 0. The typed ID number is sent together with the phone number
 * from the intent. On success, the phone number and SMS code from the same intent are forwarded to
 * ForgetPassActivity.
 */
package xiang.ai.chen2.act.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class ForgetSfzAct extends BaseActivity {

    /**
     * ForgetPhoneActivity writes the extras under these keys. Their values equal
     * ForgetPassActivity's keys, and the forwarding below uses that class's constants.
     */
    public static final String PHONE_NUM = "PHONENUM";
    public static final String MSG_CODE = "MSG_CODE";

    @BindView(R.id.idcard)
    EditText idcard;

    @Override
    protected int getLayooutid() {
        return R.layout.act_forget_sfz;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        setTitle("身份证验证");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected void initDate() {
    }

    @OnClick({R.id.next, R.id.to_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                Next();
                break;
            case R.id.to_login:
                startActivity(LoginActivity.class);
                break;
        }
    }

    private void Next() {

        // The only local check is that the trimmed ID number is non-empty; its format is left to
        // the server.
        if (EmptyUtils.isEmpty(idcard.getText().toString().trim())) {
            ToastUtils.showShort("请输入身份证号!");
            return;
        }

        KeyboardUtils.hideSoftInput(this);
        // Only the ID number and phone number go into this request. MSG_CODE is not used until
        // forwarding.
        X.getApp().app_idcard(idcard.getText().toString().trim(), getIntent().getStringExtra(PHONE_NUM))
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        Bundle bundle = new Bundle();
                        // The extras are read again from this activity's own intent rather than
                        // stored in fields, so they must still be present when the response
                        // arrives.
                        bundle.putString(ForgetPassActivity.PHONE_NUM, getIntent().getStringExtra(PHONE_NUM));
                        bundle.putString(ForgetPassActivity.MSG_CODE, getIntent().getStringExtra(MSG_CODE));
                        startActivity(ForgetPassActivity.class,bundle);
                    }
                });
    }
}
