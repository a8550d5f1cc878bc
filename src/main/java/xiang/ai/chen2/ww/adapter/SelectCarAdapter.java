package xiang.ai.chen2.ww.adapter;

import android.view.View;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.realname.SelectCarListActivity;
import xiang.ai.chen2.ww.entry.CarBean;
import xiang.ai.chen2.ww.util.JsonUtil;

/**
 * Stepwise car picker. Depth marks the level; isLast marks the final level, where the chosen name
 * becomes the car color.
 */
public class SelectCarAdapter extends BaseAdapter<CarBean> {
    public SelectCarAdapter() {
        super(R.layout.item_select_car);
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    private boolean isLast;

    @Override
    protected void convert(ViewHolder holder, CarBean item, int position) {
        holder.setText(R.id.name, item.getName());
        // Only depth-1 rows get letter headers. A header shows at position 0, or when the initial
        // differs from the row above, whatever order the rows are bound in.
        if (item.getDepth()==1) {
            if (position == 0) {
                holder.setVisible(R.id.title, true);
                holder.setText(R.id.title, item.getInitial());
            } else {
                if (!getList().get(position - 1).getInitial().equals(item.getInitial())) {
                    holder.setVisible(R.id.title, true);
                    holder.setText(R.id.title, item.getInitial());
                } else {
                    holder.setVisible(R.id.title, false);
                }
            }
        }  else{
                holder.setVisible(R.id.title, false);
            }

        holder.getConvertView().setOnClickListener(v -> {
            SelectCarListActivity ac = (SelectCarListActivity) this.getContext();
            if (isLast) {
                // Final level: store the name as the color, post ResultCar and close the screen.
                ResultCar.setCar_color(item.getName());
                EventBus.getDefault().post(ResultCar);
                ac.finish();
            }else{
                // Otherwise a copy of the item, one level deeper, is handed to the activity for
                // the next level. The row keeps its own depth for a later tap after going back.
                CarBean next = JsonUtil.StringToObj(JsonUtil.ObjToString(item), CarBean.class);
                next.setDepth(item.getDepth()+1);
                ac.setChoosetype(next);
            }
        });
    }
    /**
     * The object posted at the final level; setResultCar replaces it.
     */
    private CarBean ResultCar =new CarBean();
    public void setResultCar(CarBean resultCar) {
        ResultCar = resultCar;
    }
}
