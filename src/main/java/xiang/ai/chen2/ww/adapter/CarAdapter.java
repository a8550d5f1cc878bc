/*
 * Lists the driver's cars and lets an approved car be made the current one. Each row is styled
 * from its review status. For approved cars, the checkbox shows whether the car's id equals the
 * current car id held by the hosting CarListActivity. Checking a box sends the switch request, and
 * on success asks that activity to refresh through updateInfo.
 */
package xiang.ai.chen2.ww.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.x.adapter.BaseAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.mycar.CarDetailActvivity;
import xiang.ai.chen2.act.mycar.CarListActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.DriverCarMap;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class CarAdapter extends BaseAdapter<DriverCarMap> {
    public CarAdapter() {
        super(R.layout.item_car_list);
    }

    @Override
    protected void convert(ViewHolder holder, DriverCarMap item, int position) {
        // The adapter must be hosted in a CarListActivity, because this cast fails otherwise. Both
        // the current car id and the refresh after a switch come from that activity.
        CarListActivity act=(CarListActivity)this.getContext();
        holder.setText(R.id.car_pinpai,item.getCar_color()+"  "+item.getCar_pinpai()+"  "+item.getCar_type());
        holder.setText(R.id.car_card,item.getCar_card());
        holder.setText(R.id.car_master_name,item.getCar_master_name());
        holder.setText(R.id.car_regist_time,item.getCar_regist_time());

        CheckBox checkBox=holder.getView(R.id.checkbox);
        // The old listener is removed before setChecked runs below. Restoring a reused row's
        // checked state therefore cannot send a switch request for the car that row showed before.
        checkBox.setOnCheckedChangeListener(null);
        TextView view =holder.getView(R.id.deal_state);
        LinearLayout top_line=holder.getView(R.id.top_line);
        // deal_state: -1师傅没通过 0师傅审核中 1师傅通过
        if (-1==item.getDeal_status()){
            top_line.setBackgroundResource(R.mipmap.bg_gray);
            checkBox.setVisibility(View.GONE);
            view.setTextColor(Color.parseColor("#fa5a32"));
            view.setText("未通过");
        }else if (item.getDeal_status()==0){
            top_line.setBackgroundResource(R.mipmap.bg_blue);
            checkBox.setVisibility(View.GONE);
            view.setTextColor(Color.parseColor("#fac832"));
            view.setText("审核中");
        }else {
            top_line.setBackgroundResource(R.mipmap.bg_blue);
            checkBox.setVisibility(View.VISIBLE);
            // The current car stays checked and disabled, so it cannot be unchecked. Every other
            // approved car is unchecked and can be tapped.
            if (item.getId()==act.getCur_car_config()){
                view.setTextColor(Color.parseColor("#45c2f2"));
                view.setText("当前车辆");
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
            }else {
                view.setTextColor(Color.parseColor("#808da6"));
                view.setText("切换车辆");
                checkBox.setChecked(false);
                checkBox.setEnabled(true);
            }

        }

        holder.getConvertView().setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            bundle.putSerializable(CarDetailActvivity.CARBEAN, item);
            startActivity(CarDetailActvivity.class,bundle);
        });

        // Only checking a box sends the request, passing the car id as a string. Unchecking does
        // nothing, and on success the activity is asked to update.
        checkBox.setOnCheckedChangeListener((button,  isChecked)->{
            if (isChecked){
                X.getApp().app_set_curcar_aut(item.getId()+"")
                        .compose(RxUtil.io_main()).subscribe(new  BaseSubscriber<Dto >(true) {
                    @Override
                    public void onSuccess(Dto  result) {
                        act.updateInfo();
                    }

                });

            }

        });




    }
}
