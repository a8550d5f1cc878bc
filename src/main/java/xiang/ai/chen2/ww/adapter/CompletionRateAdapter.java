/*
 * Shows one completion-rate record per row: its description, its rate text and its time, each
 * copied unchanged into its own text view.
 */
package xiang.ai.chen2.ww.adapter;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.CompletionRateBean;

/**
 * 接单完成率
 */
public class CompletionRateAdapter   extends BaseAdapter<CompletionRateBean> {
    public CompletionRateAdapter() {
        super(R.layout.item_completion_rate);
    }

    @Override
    protected void convert(ViewHolder holder, CompletionRateBean item, int position) {
        holder.setText(R.id.rate_desc, item.getRate_desc());
        holder.setText(R.id.rate_string, item.getRate_string());
        holder.setText(R.id.rate_time, item.getRate_time());
    }
}
