/*
 * Shows a points history with one record per row: its description, its points count and its time,
 * each copied as given into its text view.
 */
package xiang.ai.chen2.ww.adapter;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.JiFenBean;

public class IntegraAdapter extends BaseAdapter<JiFenBean> {
    public IntegraAdapter() {
        super(R.layout.item_integral_list);
    }

    @Override
    protected void convert(ViewHolder holder, JiFenBean item, int position) {
        holder.setText(R.id.get_jifen_desc,item.getGet_jifen_desc());
        holder.setText(R.id.get_jifen_num,item.getGet_jifen_num());
        holder.setText(R.id.get_time,item.getGet_time());


    }
}
