/*
 * Shows the logged-in user's phone number and sends each of three rows to its own screen:
 * password_set to the SMS check before a new password, phone_tab to the phone change, and
 * cancel_tab to the cancellation notice. The phonenum field and the onCLICK handler are wired by
 * AccountSafeActivity_ViewBinding, so phonenum must be bound before initDate reads it.
 */
package xiang.ai.chen2.act.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;

public class AccountSafeActivity extends BaseActivity {
    @BindView(R.id.phonenum)
    TextView phonenum;
    @Override
    protected void initListener() {

    }
    @Override
    protected void initView() {
        setTitle("帐号管理");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray,new BackClick(this));
    }

    @Override
    protected void initDate() {

        phonenum.setText(getLoginUser().getPhonenum());
    }
    @OnClick({R.id.password_set,R.id.phone_tab,R.id.cancel_tab})
    public void onCLICK(View view){
        // Any id other than the three listed in @OnClick falls through the switch and does
        // nothing.
        switch (view.getId()){
            case R.id.password_set:
                startActivity(ChangePassPhoneActivity.class);
                break;
            case R.id.phone_tab:
                startActivity(ChangePhoneActivity.class);
                break;
            case R.id.cancel_tab:
                startActivity(CancalAccountNoticActivity.class);
                break;
        }
    }
    @Override
    protected int getLayooutid() {
        return R.layout.act_account_safe;
    }
}
