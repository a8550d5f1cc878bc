/*
 * Shows a peak-reward activity day by day. Each row carries the day, the activity's area, the star
 * and completion-rate thresholds beside the driver's current values, and a nested list of that
 * day's time slots. The activity itself is supplied once through setActivitybean and is shared by
 * every row.
 */
package xiang.ai.chen2.ww.adapter;

import android.support.v7.widget.RecyclerView;

import com.example.x.adapter.BaseAdapter;
import com.example.x.util.ViewUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.CarhailingActivityDriver;
import xiang.ai.chen2.ww.entry.DriverActivityDayTimeBean;
import xiang.ai.chen2.ww.util.TimeUtils;

public class GoingPeakAdapter extends BaseAdapter<DriverActivityDayTimeBean> {
    private final boolean formHestory;


    /**
     * This must be set before any row binds, since convert reads its area description for every
     * row.
     */
    private CarhailingActivityDriver activitybean;

    public GoingPeakAdapter(boolean formHestory) {
        super(R.layout.item_going_peak_reward_detail);
        this.formHestory = formHestory;
    }

    @Override
    protected void convert(ViewHolder holder, DriverActivityDayTimeBean item, int position) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ViewUtil.initRecyclerView(context, recyclerView, false);
        // Each row gets its own inner adapter, so every day shows its own time slots.
        ActivityContentAdapter activityContentAdapter = new ActivityContentAdapter(formHestory);
        recyclerView.setAdapter(activityContentAdapter);
        activityContentAdapter.addList(item.getContent());
        // A fixed time of day is appended before formatting. The output pattern keeps only month
        // and day, so that time never shows.
        holder.setText(R.id.daytime, (TimeUtils.formatDateByString(item.getDaytime() + " 06:06:36", "MM月dd日")));
        holder.setText(R.id.city_code_desc,"活动地区:" + activitybean.getCity_code_desc());
        holder.setText(R.id.tiaojian_xingji_min,"星级≥" + item.getTiaojian_xingji_min());
        holder.setText(R.id.tiaojian_day_comp_rate,"指派完成率≥" + item.getTiaojian_day_comp_rate());
        holder.setText(R.id.match_xingji,"当前" + item.getMatch_xingji());
        holder.setText(R.id.match_zhipai_rate,"当前" + item.getMatch_zhipai_rate());


    }

    public void setActivitybean(CarhailingActivityDriver activitybean) {
        this.activitybean = activitybean;
    }
}
