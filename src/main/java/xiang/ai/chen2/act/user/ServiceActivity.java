/*
 * Customer-service screen with a back arrow and two actions. call asks for confirmation in a
 * dialog before dialing, and msg opens LeaveMessageActivity with a feedback type in its bundle.
 */
package xiang.ai.chen2.act.user;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.trip.LeaveMessageActivity;
import xiang.ai.chen2.ww.util.DialogUtil;

public class ServiceActivity extends BaseActivity {
    @Override
    protected void initView() {
        setTitle("客服中心");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.call, R.id.msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call:
                // The cancel handler is null; the dial only runs from the confirm button's lambda.
                DialogUtil.showDialog(this, "", "您将拨打客服电话", "取消", "确定", null, v -> {
                    PhoneUtils.call("000-00000000");
                });
                break;
            case R.id.msg:
                Bundle bundle = new Bundle();
                // Passed under LeaveMessageActivity's own FEEDBACK_TYPE key so that screen can
                // look it up.
                bundle.putString(LeaveMessageActivity.FEEDBACK_TYPE, "2");
                startActivity(LeaveMessageActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_service;
    }
}
