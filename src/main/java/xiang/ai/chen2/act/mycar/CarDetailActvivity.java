/*
 * Shows one car's details from a DriverCarMap passed in the intent under CARBEAN and picks a
 * review-status icon from its deal_status. It also lets the user open the edit screen or delete
 * the car. initDate stores the car in a field, and both click actions reuse it, so initDate must
 * run before any click is handled.
 */
package xiang.ai.chen2.act.mycar;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.DriverCarMap;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;

public class CarDetailActvivity extends BaseActivity {
    public static final String CARBEAN = "CARBEAN";
    @BindView(R.id.car_card)
    TextView carCard;
    @BindView(R.id.car_master_name)
    TextView carMasterName;
    @BindView(R.id.car_pinpai)
    TextView carPinpai;
    @BindView(R.id.car_regist_time)
    TextView carRegistTime;
    @BindView(R.id.deal_state)
    ImageView dealState;
    @BindView(R.id.fail_reason)
    TextView failReason;
    @BindView(R.id.fail_reason_line)
    LinearLayout failReasonLine;
    private DriverCarMap car;


    @Override
    protected void initView() {
        setTitle("车辆详情");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
    }

    @Override
    protected void initDate() {
        // The intent must carry a DriverCarMap under CARBEAN, because getSerializableExtra returns
        // null when the extra is missing and the calls below would then throw.
        car = (DriverCarMap) getIntent().getSerializableExtra(CARBEAN);
        carCard.setText(car.getCar_card());
        carMasterName.setText(car.getCar_master_name());
        carPinpai.setText(car.getCar_pinpai() + car.getCar_type() + car.getCar_color());
        carRegistTime.setText(car.getCar_regist_time());

        // A deal_status of -1 shows the not-passed icon and reveals the row with the failure
        // reason. A status of 0 shows the waiting icon, and any other value, such as 1 or 2, shows
        // the passed icon. This code never hides the failure row, so it stays as the layout first
        // declares it unless the status is -1.
        if (-1 == car.getDeal_status()) {
            dealState.setImageResource(R.mipmap.icon_notpass);
            failReasonLine.setVisibility(View.VISIBLE);
            failReason.setText(car.getFail_reason());

        } else if (0 == car.getDeal_status()) {
            dealState.setImageResource(R.mipmap.icon_waiting);
        } else {
            dealState.setImageResource(R.mipmap.icon_pass);
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_car_detail;
    }


    @OnClick({R.id.change_car, R.id.delte_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_car: {
                //跳转到修改车辆
                Bundle bundle = new Bundle();
                // ChangeCarActivity uses the presence of MYCAR to prefill its form and to send an
                // update instead of an add.
                bundle.putString(ChangeCarActivity.TITLE, "修改车辆");
                bundle.putSerializable(ChangeCarActivity.MYCAR, car);
                startActivity(ChangeCarActivity.class, bundle);
                break;
            }
            case R.id.delte_car: {
                delte_car();
                break;
            }
        }
    }

    private void delte_car() {
        // The action runs only from the dialog's confirm button. The id goes to the server as a
        // string, and on success the server's message is shown and the screen closes.
        // bindToLifecycle ends the request if the activity is destroyed first.
        DialogUtil.showDialog(this, "", "您将删除该车辆", "取消", "确定", null, v -> {
            X.getApp().app_del_car_aut(car.getId() + "").compose(bindToLifecycle()).compose(RxUtil.io_main()).subscribe(new BaseSubscriber<Dto>(true) {
                @Override
                public void onSuccess(Dto value) {
                    ToastUtils.showShort(value.getMsg());
                    finish();
                }
            });
        });
    }
}
