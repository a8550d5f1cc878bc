/*
 * Lists AMap PoiItem search results for picking a position and highlights the search key in each
 * title and address line. Tapping a row posts an AddressResult built from the shown title and the
 * item on EventBus. It then closes the hosting SelectPositionActivity.
 */
package xiang.ai.chen2.ww.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.driver.SelectPositionActivity;
import xiang.ai.chen2.ww.entry.AddressResult;

public class SelectPosAdapter extends BaseAdapter<PoiItem> {
    public SelectPosAdapter() {
        super(R.layout.item_edit_pos);

    }

    private int selectType;

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    private AddressResult addressResult;

    public void setAddressResult(AddressResult addressResult) {
        this.addressResult = addressResult;
    }

    private String searchkey = "";

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    @Override
    protected void convert(ViewHolder holder, PoiItem item, int position) {
        TextView title = holder.getView(R.id.title);//名称
        TextView content = holder.getView(R.id.content);//内容

        // searchkey starts empty (contains(null) would throw on the first nearby list).
        //高亮关键字
        String tmpStr = "";
        if (item.getTitle() != null && item.getTitle().contains(searchkey)) {
            int index = item.getTitle().indexOf(searchkey);
            int len = searchkey.length();
            // Only the first match is wrapped in a colored font tag. For title "火车站" and key "车",
            // the index is 1 and the length 1, giving "火<font color=#45c2f2>车</font>站". With an
            // empty key, an empty tag is inserted at 0 and the visible text is unchanged.
            tmpStr = item.getTitle().substring(0, index) + "<font color=#45c2f2>" +item.getTitle(). substring(index, index + len) + "</font>"
                    + item.getTitle().substring(index + len, item.getTitle().length());
            title.setText(Html.fromHtml(tmpStr));
        } else {
            title.setText(item.getTitle());
        }
        // The address line joins the area name and the snippet with no separator, and the same
        // first-match highlighting is applied to it.
        String contentstr =item.getAdName()+item.getSnippet();
        if (contentstr != null && contentstr.contains(searchkey)) {
            int index = contentstr.indexOf(searchkey);
            int len = searchkey.length();
            tmpStr = contentstr.substring(0, index) + "<font color=#45c2f2>" +contentstr. substring(index, index + len) + "</font>"
                    + contentstr.substring(index + len, contentstr.length());
            content.setText(Html.fromHtml(tmpStr));
        } else {
            content.setText(contentstr);
        }
        holder.getConvertView().setOnClickListener(v -> {
            // The title is read back from the view, so the address name is the plain title text
            // without the highlight markup.
            addressResult = new AddressResult("", title.getText().toString() , item);
            EventBus.getDefault().post(addressResult);
            ((SelectPositionActivity) this.getContext()).finish();

        });
    }
};
