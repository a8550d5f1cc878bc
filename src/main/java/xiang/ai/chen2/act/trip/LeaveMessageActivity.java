/*
 * Lets the user write a free-text message and submit it to the server. The feedback type and an
 * optional order id come from the launching intent. Tapping the confirm view runs submit, which
 * validates the trimmed text before making the request. On success the field is cleared and the
 * server's message is shown.
 */
package xiang.ai.chen2.act.trip;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

/**
 * 留言界面
 */

public class LeaveMessageActivity extends BaseActivity {
    @BindView(R.id.feedback_content)
    EditText feedbackContent;
    /**
     * Optional extra; when absent, an empty string is sent as the order id.
     */
    public static final String  ORDERID="ORDERID";
    /**
     * Extra key for the feedback category; NeedHelpActivity sets it to "1".
     */
    public static String  FEEDBACK_TYPE="FEEDBACK_TYPE";
    @Override
    protected int getLayooutid() {
        return R.layout.act_leave_msg;
    }

    @Override
    protected void initView() {
        setTitle("在线留言");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray,new BackClick(this));
    }

    @Override
    protected void initDate() {

    }

    @Override
    protected void initListener() {

    }
    /**
     * One handler serves the bound click ids; only the confirm view is bound, so only that case
     * exists.
     */
    @OnClick(R.id.ok_rel)
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ok_rel:
                submit();
                break;
        }
    }

    /**
     * The empty check runs first so blank input gets its own message. Anything else shorter than 8
     * characters after trimming is refused: "  hello " trims to 5 characters and is rejected,
     * while "hello world" is 11 and passes.
     */
    private void submit() {
        if(EmptyUtils.isEmpty(feedbackContent.getText().toString().trim())){
            ToastUtils.showShort("请输入留言内容！");
            return;
        }
        if(feedbackContent.getText().toString().trim().length()<8){
            ToastUtils.showShort("请至少输入8个字！");
            return;
        }
        // The request runs on the io scheduler with results on the main thread, and is tied to the
        // activity lifecycle so the callback does not arrive after teardown.
        X.getApp().app_liuyan_aut(feedbackContent.getText().toString().trim(),getIntent().getStringExtra(FEEDBACK_TYPE),getIntent().hasExtra(ORDERID)?getIntent().getStringExtra(ORDERID):"")
                .compose(RxUtil.io_main()).compose(bindToLifecycle()).subscribe(new BaseSubscriber<Dto>(true) {
            @Override
            public void onSuccess(Dto dto) {
                // The screen stays open after a successful send; clearing the field keeps the same
                // text from being resent.
                feedbackContent.setText("");
                ToastUtils.showShort(dto.getMsg());
            }
        });
    }
}
