/*
 * Last step of the forgot-password flow. The user types a new password, which is submitted with
 * the phone number and SMS code taken from the starting intent under PHONE_NUM and MSG_CODE. A
 * successful reset leads to LoginActivity, and to_login goes there directly. The eye icon switches
 * the password field between hidden and visible, and flag tracks which state the last tap chose.
 */
package xiang.ai.chen2.act.account;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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

public class ForgetPassActivity extends BaseActivity {

    /**
     * ForgetPhoneActivity and ForgetSfzAct both put extras under these keys when they start this
     * screen. ForgetSfzAct declares keys with the same string values.
     */
    public static final String PHONE_NUM = "PHONENUM";
    public static final String MSG_CODE = "MSG_CODE";

    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.not_see)
    ImageView notSee;
    /**
     * true means the last toggle made the password visible. It starts false, so the first tap
     * shows the text.
     */
    boolean flag = false;

    @Override
    protected int getLayooutid() {
        return R.layout.act_forget_pass;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitle("设置密码");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected void initDate() {


    }

    @OnClick({R.id.not_see, R.id.ok, R.id.to_login})
    public void Cick(View view) {
        switch (view.getId()) {
            case R.id.not_see:
                if (flag) {
                    // The password variation only has meaning inside TYPE_CLASS_TEXT, so the class
                    // flag is combined with it.
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    notSee.setImageResource(R.mipmap.icon_password_invisible);
                    flag = false;

                } else {

                    // the visible-password variation shows the text and keeps the field a text input
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    notSee.setImageResource(R.mipmap.icon_password_visible);

                    flag = true;

                }
                break;
            case R.id.ok:
                OK();
                break;

            case R.id.to_login:
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * The trimmed password must be 6 to 16 characters inclusive. For example, "abc12" (5) is
     * rejected and a 16-character value passes. The trimmed text is what gets sent, so leading and
     * trailing spaces never reach the server.
     */
    private void OK() {
        if (EmptyUtils.isEmpty(password.getText().toString().trim())) {
            ToastUtils.showShort("请输入密码!");
            return;
        }
        if (password.getText().toString().trim().length() < 6 || password.getText().toString().trim().length() > 16) {
            ToastUtils.showShort("请输入合适的密码!");
            return;

        }

        KeyboardUtils.hideSoftInput(this);
        // getStringExtra returns null for a missing key, so this screen depends on its caller
        // supplying both extras.
        X.getApp().app_reset_find_pass_next(getIntent().getStringExtra(PHONE_NUM), password.getText().toString().trim(), getIntent().getStringExtra(MSG_CODE))
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        startActivity(LoginActivity.class);
                    }
                });

    }
}
