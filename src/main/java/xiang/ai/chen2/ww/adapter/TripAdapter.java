/*
 * Lists the driver's orders, with each row showing the order time, the start and end addresses and
 * a colored status label. Tapping a row opens TripDetailActivity and passes only the order id, not
 * the rest of this row's data.
 */
package xiang.ai.chen2.ww.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.trip.TripDetailActivity;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.util.TimeUtils;

/**
 * 订单列表
 */
public class TripAdapter extends BaseAdapter<Order> {
    public TripAdapter() {
        super(R.layout.item_trip_list);
    }

    @Override
    protected void convert(ViewHolder holder, Order item, int position) {
        // The order time string is reformatted to month and day with Chinese markers, followed by
        // 24-hour hours and minutes.
        holder.setText(R.id.time, TimeUtils.formatDateByString(item.getOrder_xiadan_time(), "MM月dd日 HH:mm"));
        // to_pos holds the start address and end_pos the end address.
        holder.setText(R.id.to_pos, item.getOrder_begin_address_desc());
        holder.setText(R.id.end_pos, item.getOrder_end_address_desc());
        TextView order_status = holder.getView(R.id.order_status);
        // 4 means completed, 3 awaiting payment, and -1 or -2 closed. Any other status shows no
        // text, so a reused row keeps nothing of its last order.
        if (4==item.getOrder_status()){
            order_status.setText("已完成");
            order_status.setTextColor(Color.parseColor("#999999"));
        }else if(3==item.getOrder_status()){
            order_status.setText("待付款");
            order_status.setTextColor(Color.parseColor("#fa5a32"));
        }else if(-1==item.getOrder_status()||-2==item.getOrder_status()){
            order_status.setText("已关闭");
            order_status.setTextColor(Color.parseColor("#999999"));
        }else{
            // Only the text is cleared here; the color stays whatever the reused view last had,
            // which cannot show while the text is empty.
            order_status.setText("");
        }
        holder.getConvertView().setOnClickListener(v -> {
            Bundle bundel =new Bundle();
            bundel.putString(TripDetailActivity.ORDERID,item.getOrder_id());
            startActivity(TripDetailActivity.class,bundel);
        });
    }
}
