/*
 * Full-screen order-message dialog. It shows the straight-line distance from the current city's
 * coordinates to the pickup point, the rate, the total fee, and both addresses. For message type 7
 * it sets a title and starts a ten-second countdown on OK. OK then runs QiangDan, which shows
 * QiangResultDialog when the response state is non-zero. For type 5, OK opens MapActivity through
 * QuJieDan. The close button dismisses for type 7 and otherwise also goes through QuJieDan.
 */
package xiang.ai.chen2.ww.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.map.MapActivity;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.JsonUtil;
import xiang.ai.chen2.ww.util.RxUtil;

public class QiangDanDialog extends BaseDialog {
    /**
     * Kept as a field so StartInterval can relabel and disable it.
     */
    private final TextView ok;
    private UserMsg userMsg;
    private final TextView start_desc;
    private final TextView end_desc;

    public QiangDanDialog(@NonNull Context context, UserMsg userMsg) {
        super(context);
        setContentView(R.layout.dialog_qiangdan);
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight();
        window.setAttributes(lp);
        this.userMsg = userMsg;
        ok = findView(R.id.ok);
        TextView title = findView(R.id.title);
        TextView disance = findView(R.id.disance);
        start_desc = findView(R.id.start_desc);
        TextView start_title = findView(R.id.start_title);
        end_desc = findView(R.id.end_desc);
        TextView end_title = findView(R.id.end_title);

        TextView order_yijia_rate = findView(R.id.order_yijia_rate);
        // AMap gives metres, so dividing by 1000 gives kilometres, e.g. 2350 m becomes 2.35. The
        // pickup coordinates are parsed from strings, so a non-numeric value throws
        // NumberFormatException.
        float distance = AMapUtils.calculateLineDistance(new LatLng(App.getInstance().getCurrentCity().getLatitude(), App.getInstance().getCurrentCity().getLongitude()), new LatLng(Double.parseDouble(userMsg.getContentObj().getOrder_begin_latitude()), Double.parseDouble(userMsg.getContentObj().getOrder_begin_longitude()))) / 1000;
        // The kilometre value goes to Util.formatMoney with 1 as the decimal-place argument.
        disance.setText("距离您" + Util.formatMoney(distance + "", 1) + "公里");
        order_yijia_rate.setText(userMsg.getContentObj().getOrder_yijia_rate() + "");
        TextView order_total_fee = findView(R.id.order_total_fee);
        order_total_fee.setText(Util.formatMoney(userMsg.getContentObj().getOrder_total_fee() + "", 2) + "");
        start_title.setText(userMsg.getContentObj().getOrder_begin_address_desc());
        end_title.setText(userMsg.getContentObj().getOrder_end_address_desc());
        // The field holds start and end details split by '#': "Gate A#Hall 2" gives "Gate A" and
        // "Hall 2". Without a '#' neither label is set, and parts after the second are ignored.
        if (EmptyUtils.isNotEmpty(userMsg.getContentObj().getOrder_address_desc())) {
            String[] descs = userMsg.getContentObj().getOrder_address_desc().split("#");
            if (descs.length > 1) {
                start_desc.setText(descs[0]);
                end_desc.setText(descs[1]);
            }
        }
        // Only type 7 gets the countdown, so dialogs of other types stay open until a button is
        // pressed.
        if (userMsg.getMsg_type() == 7) {
            title.setText("抢单订单");
            StartInterval();
        }
        // Touching outside does nothing, so the dialog closes only through its buttons, QuJieDan
        // or the end of the countdown.
        setCanceledOnTouchOutside(false);
        findView(R.id.im_close).setOnClickListener(v -> {
            if (userMsg.getMsg_type() == 7) {
                dismiss();
            } else {
                QuJieDan(userMsg);
            }
        });
        // Message types other than 5 and 7 make OK do nothing.
        ok.setOnClickListener(v -> {
            if (userMsg.getMsg_type() == 5) {
                QuJieDan(userMsg);
            } else if (userMsg.getMsg_type() == 7) {
                QiangDan();
            }
        });
    }

    private void QiangDan() {
        // onSuccess is left empty. The response is handled in onNext after super.onNext, so the
        // dialog closes and the message is toasted for any response that reaches onNext.
        X.getApp().app_qiangdan_aut(userMsg.getContentObj().getOrder_id()).compose(RxUtil.io_main()).subscribe(new BaseSubscriber<Dto>(true) {
            @Override
            public void onSuccess(Dto dto) {
            }

            @Override
            public void onNext(Dto dto) {
                super.onNext(dto);
                QiangDanDialog.this.dismiss();
                ToastUtils.showShort(dto.getMsg());
                Order order = null;
                // A state of 0 ends with the toast. Any other state reads the "order" entry of the
                // date map as JSON into an Order and shows the result dialog.
                if (dto.getState() != 0) {
                    order = JsonUtil.StringToObj(dto.getDateMap().get("order").toString(), Order.class);
                    // Uses the stored context because this dialog has already been dismissed.
                    new QiangResultDialog(QiangDanDialog.this.context, order).show();
                }
            }
        });

    }

    /**
     * Dismisses first, then opens MapActivity with the message's order id under
     * MapActivity.ORDERID.
     */
    private void QuJieDan(UserMsg msg) {
        dismiss();
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra(MapActivity.ORDERID, msg.getContentObj().getOrder_id());
        st(intent);
    }

    /**
     * interval emits 0, 1, 2 … from time zero, one per second, and take(11) stops after 0..10. The
     * map turns these into 10 down to 0, so OK reads "抢单 10s" down to "抢单 0s". On completion OK is
     * disabled and the dialog closes. observeOn moves the updates to the main thread because
     * interval emits on RxJava's computation scheduler.
     */
    public void StartInterval() {
        Observable.interval(0, 1, TimeUnit.SECONDS).take(11)// 发射对象数量
                .map(aLong -> {
                    return 10 - aLong;
                }).doOnSubscribe(disposable -> {
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(seconds -> {
            ok.setText("抢单   " + String.valueOf(seconds) + "s");
        }, e -> {
            e.printStackTrace();
        }, () -> {
            ok.setEnabled(false);
            dismiss();
        });
    }
}
