/*
 * First step of account cancellation: shows which masked phone number the account is bound to and,
 * once the user confirms in a dialog, opens CancalAccountActivity to verify that number by SMS
 * code. This screen sends nothing to the server.
 */
package xiang.ai.chen2.act.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.util.DialogUtil;

public class CancalAccountNoticActivity extends BaseActivity {
    @BindView(R.id.now_num)
    TextView nowNum;
    @Override
    protected void initListener() {

    }
    @OnClick(R.id.ok)
    public void Click(View view){
        switch (view.getId()){
            case R.id.ok:
                DialogUtil.showDialog(this, "", "确认注销？注销后所有数据将被清除",
                        "取消", "确定", null, view1 -> {
                            startActivity(CancalAccountActivity.class);
                        });
                break;
        }
    }
    @Override
    protected int getLayooutid() {
        return R.layout.act_cancle_account;
    }

    @Override
    protected void initView() {
        setTitle("注销帐号");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray,new BackClick(this));
    }

    @Override
    protected void initDate() {
        // Wraps the masked number in the sentence, so 12345678901 appears as 123****8901; a number
        // shorter than 11 characters makes substring throw.
        StringBuffer stringBuffer = new StringBuffer()
                .append("将")
                .append(getLoginUser().getPhonenum().substring(0,3))
                .append("****")
                .append(getLoginUser().getPhonenum().substring(7,11)+"所绑定的帐号注销");
        nowNum.setText(stringBuffer.toString());
    }
}
