/*
 * Lists cities to pick from and highlights the current search key in each name. Tapping a row
 * posts the city on EventBus as a ChangeCityBean. When the list was opened from
 * SelectOpenCityActivity, the tap also closes that screen.
 */
package xiang.ai.chen2.ww.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.user.SelectOpenCityActivity;
import xiang.ai.chen2.ww.entry.ChangeCityBean;
import xiang.ai.chen2.ww.entry.city.Property;

public class OpenAdapter extends BaseAdapter<Property> {

    boolean fromSelectOpenCity;
    public OpenAdapter(boolean fromSelectOpenCity) {
        super(R.layout.item_select_city);
        this.fromSelectOpenCity=fromSelectOpenCity;
    }

    private String searchkey="";
    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    @Override
    protected void convert(ViewHolder holder, Property item, int position) {
        View view=holder.getView(R.id.title);
        // Only the first row shows the title view; every other row hides it.
        if (position==0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(v -> {
            EventBus.getDefault().post(new ChangeCityBean(item));
            // The cast holds only when the flag is true, so pass true only when the hosting
            // activity is a SelectOpenCityActivity.
            if(fromSelectOpenCity) {
                ((SelectOpenCityActivity) this.getContext()).finish();
            }
        });
        if (item != null&& EmptyUtils.isNotEmpty(item.getArea_name())) {
            // Only the first occurrence is wrapped in a colored font tag. For key "州" and name
            // "杭州市", the index is 1 and the length 1, giving "杭<font color=#45c2f2>州</font>市". An
            // empty key matches at 0 with length 0, so the visible name is unchanged.
            if (item.getArea_name().contains(searchkey)) {
                int index = item.getArea_name().indexOf(searchkey);
                int len = searchkey.length();
                String tmpStr = item.getArea_name().substring(0, index) + "<font color=#45c2f2>" +item.getArea_name(). substring(index, index + len) + "</font>"
                        + item.getArea_name().substring(index + len, item.getArea_name().length());
                ((TextView) holder.getView(R.id.city)).setText(Html.fromHtml(tmpStr));
            } else {
                holder.setText(R.id.city, item.getArea_name());
            }
        }else{
            holder.setText(R.id.city, item.getArea_name());
        }
    }
}
