/*
 * Binds one time slot of a day's activity into a row: the start and end times joined by a dash,
 * the reward description, and the completed order count followed by 单.
 */
package xiang.ai.chen2.ww.adapter;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.DriverActivityDayTimeContentBean;

public class ActivityContentAdapter extends BaseAdapter<DriverActivityDayTimeContentBean> {
    public ActivityContentAdapter(boolean formHestory) {
        super(R.layout.item_activitiy_content);
        this.formHestory=formHestory;
    }

    private boolean formHestory;

    @Override
    protected void convert(ViewHolder holder, DriverActivityDayTimeContentBean item, int position) {

        holder.setText(R.id.time, item.getTime_start() + "-" + item.getTime_end());
        // Four leading spaces indent the description inside its text view.
        holder.setText(R.id.complete_jiangli_desc,"    "+item.getComplete_jiangli_desc());
        holder.setText(R.id.match_completed_order_num,"已经完成"+item.getMatch_completed_order_num()+"单");


    }
}
