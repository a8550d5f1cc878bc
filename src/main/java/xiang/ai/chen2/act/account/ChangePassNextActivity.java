/*
 * Final step of setting a password: the user types a new password and can toggle whether it is
 * shown. OK checks the length before sending the password and opening AccountSafeActivity. Only
 * the password goes to app_reset_pass_aut; the phone was verified by ChangePassPhoneActivity,
 * which opens this screen.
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

public class ChangePassNextActivity extends BaseActivity {
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.not_see)
    ImageView notSee;
    /**
     * True while the password is shown as plain text; it starts false, so the first tap on not_see
     * reveals it.
     */
    boolean flag =false;
    @Override
    protected void initListener() {

    }
    @Override
    protected void initView() {

        setTitle("设置密码");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray,new BackClick(this));
    }
    @OnClick({R.id.ok,R.id.not_see})
    public void Cick(View view){
        switch (view.getId()){
            case R.id.ok:
                OK();
                break;
            case R.id.not_see:
                if (flag){
                    password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    notSee.setImageResource(R.mipmap.icon_password_invisible);
                    flag=false;
                }else {
                    // Switching between the password and visible-password input types changes only
                    // how the text is drawn; the typed characters stay.
                    password.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    notSee.setImageResource(R.mipmap.icon_password_visible);
                    flag=true;
                }
                break;
        }
    }

    private void OK(){
        // Both checks use the trimmed text, so surrounding spaces neither count toward the length
        // nor reach the server; for example, 5 characters are rejected and 6 to 16 pass.
        if(EmptyUtils.isEmpty(password.getText().toString().trim())){
            ToastUtils.showShort("请输入密码!");
            return;
        }else {
            if(password.getText().toString().trim().length()>=6&&password.getText().toString().trim().length()<=16){

            }else {
                ToastUtils.showShort("请输入合适的密码!");
                return;
            }
        }
        KeyboardUtils.hideSoftInput(this);
        X.getApp().app_reset_pass_aut(password.getText().toString().trim())
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto s) {

                        ToastUtils.showShort(s.getMsg());
                        startActivity(AccountSafeActivity.class);
                    }
                });
    }
    @Override
    protected void initDate() {

    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_change_pass_next;
    }
}
