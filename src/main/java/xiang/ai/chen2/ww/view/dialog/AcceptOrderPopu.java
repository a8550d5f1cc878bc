/*
 * Full-screen, see-through popup for an accepted order, with buttons to cancel the order, share
 * it, or toggle whether the driver takes dispatches. The constructor inflates the layout, shows or
 * hides the cancel row, and labels the toggle from state_is_startcar. It then wires the three
 * clicks. Cancel closes the popup, asks for confirmation, then opens the cancel screen with the
 * stored order id. Share closes it and shows ShareDialog. The toggle runs startCar or endcar,
 * which confirm, send the status request, and on success close the popup and report to
 * EndCarListener.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.order.CancleOrderActivity;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;

public class AcceptOrderPopu extends BasePopuWindow {
    /**
     * Receives the outcome of startCar or endcar; it is called only from their onSuccess handlers.
     */
    private EndCarListener endCarListener;
    /**
     * Copied from the order so that carcle_order can still reach it after the constructor returns.
     */
    private String orderid;

    public AcceptOrderPopu(Activity activity, Order order, boolean cancale_is_visible, boolean state_is_startcar,
                           final EndCarListener carListener) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popu_when_accept_order, null);
        setContentView(contentView);
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(ScreenUtils.getScreenHeight());
        // A background drawable is needed for outside touches to dismiss the popup. It is fully
        // transparent, so nothing visible is drawn.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        orderid = order.getOrder_id();
        this.endCarListener = carListener;
        TextView end_car = findView(contentView, R.id.end_car);

        // The cancel button and its divider are always hidden or shown together, so the layout
        // never keeps a stray divider.
        if (!cancale_is_visible) {
            findView(contentView, R.id.cancale_order).setVisibility(View.GONE);
            findView(contentView, R.id.spit_cancale_order).setVisibility(View.GONE);
        } else {
            findView(contentView, R.id.cancale_order).setVisibility(View.VISIBLE);
            findView(contentView, R.id.spit_cancale_order).setVisibility(View.VISIBLE);
        }
        // The same flag picks both the label and the click action, so "出车" (start) always runs
        // startCar and "收车" (stop) always runs endcar.
        if (state_is_startcar) {
            end_car.setText("出车");
        } else {
            end_car.setText("收车");
        }
        // The popup is dismissed before the confirm dialog opens. The negative button gets null,
        // so only "确认" goes on to carcle_order.
        contentView.findViewById(R.id.cancale_order).setOnClickListener(v -> {
            dismiss();
            DialogUtil.showDialog(activity, "温馨提示", "取消订单", "取消", "确认", null, v1 -> {
                carcle_order();
            });
        });
        contentView.findViewById(R.id.share_order).setOnClickListener(v -> {
            dismiss();
            new ShareDialog(activity, order).show();
        });
        // The flag is captured when the popup is built. The popup must be rebuilt for the toggle
        // to reflect a new state.
        contentView.findViewById(R.id.end_car).setOnClickListener(v -> {
            if (state_is_startcar) {
                startCar();
            } else {
                endcar();
            }
        });
    }

    /**
     * Starts CancleOrderActivity with the order id as the CancleOrderActivity.ORDERID extra, using
     * the context kept by BasePopuWindow.
     */
    private void carcle_order() {
        Intent intent = new Intent(context, CancleOrderActivity.class);
        intent.putExtra(CancleOrderActivity.ORDERID, orderid);
        st(intent);
    }

    /**
     * Runs only after the driver confirms. It sends "1" to app_shouchuche_aut on the io/main
     * schedulers from RxUtil, and only onSuccess closes the popup and reports false to the
     * listener.
     */
    private void startCar() {
        DialogUtil.showDialog(context, "温馨提示", "出车后,系统将给你派单!\n 确认出车？", "取消", "确认", null, v -> {
            X.getApp().app_shouchuche_aut("1")
                    .compose(RxUtil.io_main()).subscribe(new BaseSubscriber<Dto>(true) {

                @Override
                public void onSuccess(Dto dto) {
                    ToastUtils.showShort(dto.getMsg());
                    AcceptOrderPopu.this.dismiss();
                    endCarListener.HadEndCar(false);
                }
            });
        });
    }

    /**
     * Mirrors startCar but sends "-2" and reports true, so the listener can tell the two outcomes
     * apart by the flag alone.
     */
    private void endcar() {
        DialogUtil.showDialog(context, "温馨提示", "收车后,系统将不再给你派单!\n 确认收车？", "取消", "确认", null, v -> {
            X.getApp().app_shouchuche_aut("-2")
                    .compose(RxUtil.io_main()).subscribe(new BaseSubscriber<Dto>(true) {

                @Override
                public void onSuccess(Dto dto) {
                    ToastUtils.showShort(dto.getMsg());
                    AcceptOrderPopu.this.dismiss();
                    endCarListener.HadEndCar(true);
                }
            });
        });
    }

    /**
     * done is true after a successful endcar and false after a successful startCar.
     */
    public interface EndCarListener {
        void HadEndCar(boolean done);
    }
}
