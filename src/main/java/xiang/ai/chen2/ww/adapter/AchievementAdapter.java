package xiang.ai.chen2.ww.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.entry.Achievement;
import xiang.ai.chen2.ww.util.TimeUtils;

//业绩引入
public class AchievementAdapter extends BaseAdapter<Achievement> {
    public AchievementAdapter() {
        super(R.layout.item_achievement);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(ViewHolder holder, Achievement item, int position) {
        holder.setText(R.id.orderNumbigDay, item.getOrderNumbigDay()+"单");
        // getDay() is read as yyyy-MM-dd. Characters 8-9 give the day and 5-6 give the month, so a
        // shorter string throws.
        holder.setText(R.id.day, item.getDay().substring(8,10));
        holder.setText(R.id.totalMoneybigDay, "¥"+item.getTotalMoneybigDay());
        // "0" never equals a two-digit month, so the first row always shows the month header.
        String lastMonth="0";
        if (position > 0){
            lastMonth=getList().get(position - 1).getDay().substring(5, 7);
        }
        String currMonth=item.getDay().substring(5, 7);

        // The month header shows only when this row's month differs from the row above, whatever
        // order the rows are bound in.
        if (!lastMonth.equals(currMonth)) {
            if (currMonth.startsWith("0")) {
                currMonth.replace("0", "");
            }
            holder.setText(R.id.month, TimeUtils.getmMonth(currMonth));
            holder.setVisible(R.id.month_Container, true);
        } else {
            holder.setVisible(R.id.month_Container, false);
        }

        View view = holder.getView(R.id.detail_tab);
        // Even positions clear the background and odd positions get bg_month, giving striped rows.
        if (position % 2 == 0) {
            view.setBackground(null);
        } else {
            view.setBackground(this.getContext().getResources().getDrawable(R.mipmap.bg_month));
        }
    }
}
