/*
 * Shows an order cancellation screen. On load it asks the server for the cancellation fee and, if
 * the fee is positive, writes it into the content text. The not_cancle button just closes the
 * screen, while ok_cancle calls the cancel endpoint. After a successful cancel it posts an
 * OrderCancleD event, opens TripDetailActivity with the order id this activity received under
 * ORDERID, and finishes. Both requests run through RxUtil.io_main and are bound to the activity
 * lifecycle.
 */
package xiang.ai.chen2.act.order;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.example.x.util.Util;

import org.greenrobot.eventbus.EventBus;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.trip.TripDetailActivity;
import xiang.ai.chen2.ww.entry.OrderCancleD;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class CancleOrderActivity extends BaseActivity {

    @BindView(R.id.content)
    TextView content;
    /**
     * This extra key is used both to read the order id from the starting intent and to pass it on
     * to TripDetailActivity.
     */
    public final static String ORDERID = "ORDERID";

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTitle("取消订单");
        getLeftTitleImage(R.mipmap.ic_arr_left_white, new BackClick(this));
    }

    @Override
    protected void initDate() {
        X.getApp()
                .app_cancel_order_cancelfee()
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        // The value under d_cancel_fee is turned into text by string concatenation
                        // and then parsed; text that is not numeric makes parseDouble throw
                        // NumberFormatException.
                        double d_cancel_fee = Double.parseDouble(dto.getDateMap().get("d_cancel_fee") + "");
                        // A zero or negative fee leaves the layout's own text unchanged. For
                        // example, a fee of 5 is passed to Util.formatMoney as "5.0" with 2 as the
                        // second argument and shown highlighted.
                        if (d_cancel_fee > 0) {
                            content.setText(Html.fromHtml("本次取消收取<font color='#45c2f2'>" + Util.formatMoney(d_cancel_fee+"", 2) + "</font>元取消费"));
                        }
                    }
                });
    }

    @OnClick({R.id.not_cancle, R.id.ok_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_cancle:
                finish();
                break;
            case R.id.ok_cancle:
                cancle_order();
                break;
        }
    }

    /**
     * The cancel request takes no parameters; the order id is used only afterwards, for the next
     * screen.
     */
    private void cancle_order() {
        X.getApp()
                .app_cancel_order_aut()
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        // The event is posted before leaving so other subscribers can react.
                        // Calling finish() after startActivity takes this screen off the back
                        // stack.
                        EventBus.getDefault().post(new OrderCancleD());
                        Bundle bundle = new Bundle();
                        bundle.putString(ORDERID, getIntent().getStringExtra(ORDERID));
                        startActivity(TripDetailActivity.class, bundle);
                        finish();
                    }
                });
    }


    @Override
    protected int getLayooutid() {
        return R.layout.act_cancle_order;
    }

}
