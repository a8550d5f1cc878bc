/*
 * Shows one peak reward activity passed in through the intent. Its description and name go into
 * text views, and its per-day time list goes into a GoingPeakAdapter. initView creates the
 * adapter, using whether the history extra is present to choose its mode. initDate then reads the
 * serialized activity and fills the views and adapter, so it depends on initView having run first.
 */
package xiang.ai.chen2.act.reward;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.x.click.BackClick;
import com.example.x.util.ViewUtil;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.adapter.GoingPeakAdapter;
import xiang.ai.chen2.ww.entry.CarhailingActivityDriver;

/**
 * 高峰活动详情
 */

public class RewardDetailActivity extends BaseActivity{
    @BindView(R.id.activity_desc)
    TextView activity_desc;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoingPeakAdapter adapter;
    private CarhailingActivityDriver activitybean;
    /**
     * Intent extra key under which the caller stores the serialized CarhailingActivityDriver.
     */
    public static final String CActivityDriver="CActivityDriver";
    /**
     * Only the presence of this key matters; its value is never read.
     */
    public static final String formHestory="formHestory";
    @Override
    protected int getLayooutid() {
        return R.layout.act_going_peak_reward_detail;
    }

    @Override
    protected void initView() {
        setTitle("奖励活动详情");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray,new BackClick(this));
        adapter=new GoingPeakAdapter(getIntent().hasExtra(formHestory));
        ViewUtil.initRecyclerView(this, recyclerView,true);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initDate() {
        // The extra must hold a CarhailingActivityDriver, or the cast fails.
        activitybean = (CarhailingActivityDriver)getIntent().getSerializableExtra(CActivityDriver);
        activity_desc.setText(activitybean.getActivity_desc());
        title.setText(activitybean.getActivity_name());
        // The adapter receives the whole activity before its day list, so row binding can refer to
        // activity-level fields.
        adapter.setActivitybean(activitybean);
        adapter.addList(activitybean.getDay_time_list());
    }

    @Override
    protected void initListener() {

    }
}
