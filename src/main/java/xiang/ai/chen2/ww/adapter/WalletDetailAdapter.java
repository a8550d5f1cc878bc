/*
 * Binds one wallet-detail record to a row of the item_wallet_detail layout: time, description and
 * fee are copied in as text, and a status label is shown only for records whose data type is "1".
 */
package xiang.ai.chen2.ww.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.WalletDetailBean;

public class WalletDetailAdapter extends BaseAdapter<WalletDetailBean> {
    public WalletDetailAdapter() {
        super(R.layout.item_wallet_detail);
    }

    @Override
    protected void convert(ViewHolder holder, WalletDetailBean t, int position) {
        holder.setText(R.id.data_time, t.getData_time());
        holder.setText(R.id.data_desc, t.getData_desc());
        holder.setText(R.id.data_fee, t.getData_fee());


        TextView state = holder.getView(R.id.state);


        // Visibility is set on both branches because row views are reused, so a label left visible
        // by an earlier record would otherwise stay on screen; getDataType() must not be null
        // here.
        if (t.getDataType().equals("1")) {
            state.setVisibility(View.VISIBLE);
            // dealType -1 shows "failed", 0 shows "processing" and any other value shows
            // "processed", each with its own text colour.
            if (t.getDealType() == -1) {
                state.setText("失败");
                state.setTextColor(Color.parseColor("#b3b3b3"));
            } else if (t.getDealType() == 0) {
                state.setText("处理中");
                state.setTextColor(Color.parseColor("#fa5a32"));
            } else {
                state.setText("已处理");
                state.setTextColor(Color.parseColor("#2abf5c"));
            }
        } else {
            state.setVisibility(View.GONE);
        }
    }
}
