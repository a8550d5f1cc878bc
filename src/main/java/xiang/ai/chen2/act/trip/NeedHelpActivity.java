/*
 * Lets a user pick one of four problem types, describe it and submit a complaint, or move on to
 * leaving a message or calling support. Four check boxes, their label texts and their clickable
 * rows are kept in parallel arrays. Whether the user touches a box or its row, the selection
 * reaches setCheckboxed, which makes that box the only checked one. It also records the index in
 * slectedPos and echoes the chosen label into introduce. sumit sends the selected label, the
 * description text and the order id from the intent.
 */
package xiang.ai.chen2.act.trip;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.auto.AutoTableRow;

/**
 * 需要帮助
 */

public class NeedHelpActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Index i refers to the same problem type in all three arrays, so they must be filled in the
     * same order.
     */
    CheckBox[] listCheckBoxs;
    TextView[] listStates;
    AutoTableRow[] listTabs; @BindView(R.id.introduce)
    TextView introduce;

    @BindView(R.id.state1)
    TextView state1;
    @BindView(R.id.state2)
    TextView state2;
    @BindView(R.id.state3)
    TextView state3;
    @BindView(R.id.state4)
    TextView state4;

    @BindView(R.id.tab_1)
    AutoTableRow tab1;
    @BindView(R.id.tab_2)
    AutoTableRow tab2;
    @BindView(R.id.tab_3)
    AutoTableRow tab3;
    @BindView(R.id.tab_4)
    AutoTableRow tab4;

    @BindView(R.id.checkbo1)
    CheckBox checkbo1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.feedback_content)
    EditText feedbackContent;

    @Override
    protected int getLayooutid() {
        return R.layout.act_need_help;
    }

    @Override
    protected void initView() {
        setTitle("需要帮助");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray,new BackClick(this));

    }

    @Override
    protected void initListener() {
        // The arrays are built here, so setCheckboxed and onCheckedChanged can only be used after
        // initListener has run.
        listCheckBoxs = new CheckBox[]{checkbo1, checkbox2, checkbox3, checkbox4};
        listStates = new TextView[]{state1, state2, state3, state4};
        listTabs = new AutoTableRow[]{tab1, tab2, tab3, tab4};
        for (int index=0;index<listCheckBoxs.length;index++) {
            listCheckBoxs[index].setOnCheckedChangeListener(this);
        }
        for (int index_table=0;index_table<listTabs.length;index_table++) {
            // The lambda needs an effectively final copy of the loop index.
            int  finalIndex_table1 = index_table;
            listTabs[index_table].setOnClickListener(v -> {setCheckboxed(finalIndex_table1);});
        }

    }

    /**
     * Starts at 0, so the first problem type is submitted if the user never changes the selection.
     */
    private int slectedPos=0;
    /**
     * Detaching each box's listener before calling setChecked keeps these programmatic changes
     * from re-entering onCheckedChanged; the listener is reattached afterwards. The chosen box is
     * disabled so the user cannot uncheck it, which leaves exactly one box checked, as in a radio
     * group.
     */
    private void setCheckboxed(int pos) {
        slectedPos=pos;
        for (int i = 0; i < listCheckBoxs.length; i++) {
            listCheckBoxs[i].setOnCheckedChangeListener(null);
            if (pos == i) {
                listCheckBoxs[i].setChecked(true);
                listCheckBoxs[i].setEnabled(false);
            } else {
                listCheckBoxs[i].setChecked(false);
                listCheckBoxs[i].setEnabled(true);
            }
            listCheckBoxs[i].setOnCheckedChangeListener(this);
        }
        // Copies the label of the selected state into the summary line, prefixed with "问题:".
        introduce.setText("问题:"+listStates[pos].getText());
    }

    @Override
    protected void initDate() {
        // Checking the first box through its listener runs setCheckboxed(0), which disables that
        // box and fills introduce. This only happens if initListener has already attached the
        // listeners.
        checkbo1.setChecked(true);
    }

    @OnClick({R.id.msg,R.id.call,R.id.sumit})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.msg:
                // The message screen receives this screen's order id and feedback type "1".
                Bundle bundle=new Bundle();
                bundle.putString(LeaveMessageActivity.ORDERID,getIntent().getStringExtra("ORDERID"));
                bundle.putString(LeaveMessageActivity.FEEDBACK_TYPE,1+"");
                startActivity(LeaveMessageActivity.class,bundle);
                break;
            case R.id.sumit:
                sumit();
                break;
            case R.id.call:
                // The call is placed only after the user confirms in the dialog; cancel does
                // nothing.
                DialogUtil.showDialog(this, "", "您将拨打客服电话", "取消", "确定", null, view1 -> PhoneUtils.call("12300000000"));
                break;
        }
    }

    /**
     * Only the length of the trimmed description is checked: 7 characters are refused and 8 are
     * accepted. Empty text is caught by the same test.
     */
    private void sumit() {
        if(feedbackContent.getText().toString().trim().length()<8){
            ToastUtils.showShort("请描述问题,以便更快的审核(8字以上)");
            return;
        }

        // The problem type is sent as the selected label's text, not as an index.
        X.getApp().app_tousu_aut(listStates[slectedPos].getText().toString(),feedbackContent.getText().toString().trim(),getIntent().getStringExtra("ORDERID"))
                .compose(bindToLifecycle()).compose(RxUtil.io_main()).subscribe(new BaseSubscriber<Dto>(true) {
            @Override
            public void onSuccess(Dto dto) {
                ToastUtils.showShort(dto.getMsg());
                // After a successful submission the screen closes.
                finish();
            }
        });
    }

    /**
     * Finds the index of the changed box by matching view ids. Only a box becoming checked moves
     * the selection; uncheck events are ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for(int i=0;i<listCheckBoxs.length;i++){
            if(buttonView.getId()==listCheckBoxs[i].getId()&&isChecked){
                setCheckboxed(i);
            }
        }
    }
}
