/*
 * A bill confirmation screen for a driver finishing an order. initDate fetches the prepared order
 * for the ORDERID extra and fills in the passenger details, addresses and fees. The order field
 * then backs every later action: calling, chatting, adding fees and submitting. AddEditor writes
 * the highway, parking and other fees into three TextViews and recomputes the shown total. Submit
 * sends those same TextViews with the order id, then opens TripDetailActivity in a cleared task
 * and resets the app's service order id to "".
 */
package xiang.ai.chen2.act.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.util.ImageUtils;
import com.example.x.util.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.msg.ChatActivity;
import xiang.ai.chen2.act.trip.TripDetailActivity;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.dialog.EditorDialog;

/**
 * 确认账单
 */
public class ConfirmBilActivity extends BaseActivity {
    @BindView(R.id.all_money)
    TextView all_money;
    @BindView(R.id.gaosu_tv)
    TextView gaosuTv;
    @BindView(R.id.tingche_tv)
    TextView tingcheTv;
    @BindView(R.id.qita_tv)
    TextView qitaTv;
    @BindView(R.id.header)
    RoundedImageView header;
    @BindView(R.id.weihao_num)
    TextView weihaoNum;
    @BindView(R.id.xingji_score)
    TextView xingjiScore;
    @BindView(R.id.start_pos)
    TextView startPos;
    @BindView(R.id.end_pos)
    TextView endPos;
    @BindView(R.id.keyunfuwu)
    TextView keyunfuwu;
    @BindView(R.id.ganxiefei)
    TextView ganxiefei;
    
    @BindView(R.id.passenger_info)
    View passenger_info;

    /**
     * The same key is read from this screen's intent and reused to pass the order id to
     * TripDetailActivity.
     */
    public static final String ORDERID = "ORDERID";
    private Order order;//账单信息
    /**
     * Used only for display; Submit sends the separate fee texts, not this sum.
     */
    private double total_money;//finalFee+高速费+其他费+停车费

    @Override
    protected void initView() {
        setTitle("确认账单");
    }


    @Override
    protected void initListener() {
    }


    @Override
    protected void initDate() {
        X
                .getApp()
                .app_prepare_end_order_aut(getIntent().getStringExtra(ORDERID))
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<Order>>(false) {
                    @Override
                    public void onSuccess(Dto<Order> dto) {
                        // Only the first entry of the returned list is used.
                        order = dto.getDataList().get(0);
                        // The passenger block keeps its layout visibility unless the order has a
                        // passenger; it is shown only after being filled.
                        if (null != order.getPassengerBean()) {
                            ImageUtils.loadImage(header,order.getPassengerBean().getHead(), 100, 100,0);
                            // Shows only the last four characters of the phone number, so a number
                            // ending in 5678 shows "5678".
                            weihaoNum.setText(order.getPassengerBean().getPhonenum().substring(order.getPassengerBean().getPhonenum().length() - 4, order.getPassengerBean().getPhonenum().length()));
                            xingjiScore.setText(order.getPassengerBean().getXingji_score()+"");
                            passenger_info.setVisibility(View.VISIBLE);
                        }
                        startPos.setText(order.getOrder_begin_address_desc());
                        endPos.setText(order.getOrder_end_address_desc());
                        // The total is shown large in the main colour, with "元" set to 13 dp.
                        all_money.setText(new SpanUtils().append("共").append(Util.formatMoney(order.getOrder_total_fee_final() + "", 2)).setForegroundColor(getResources().getColor(R.color.main_color)).setFontSize(50)
                                .append("元").setFontSize(13, true).create());
                        // The passenger service fee is the final total minus the passenger's extra
                        // fee; a total of 58 with an extra fee of 8 shows 50 here and 8 below.
                        keyunfuwu.setText(Util.formatMoney((order.getOrder_total_fee_final()-order.getOrder_passenger_jiajia_fee())+"",2)+"元");
                        ganxiefei.setText(Util.formatMoney((order.getOrder_passenger_jiajia_fee())+"",2)+"元");
                    }
                });
    }

    /**
     * to_call, to_message and login use order, which is set only once initDate's request succeeds.
     */
    @OnClick({R.id.gaosu_add, R.id.tingche_add, R.id.qita_add, R.id.to_message, R.id.to_call, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gaosu_add:
                AddEditor(view, "高速费");
                break;
            case R.id.tingche_add:
                AddEditor(view, "停车费");
                break;
            case R.id.qita_add:
                AddEditor(view, "其他费");
                break;
            case R.id.to_message:
                to_message();
                break;
            case R.id.to_call:
                // Only the confirm button dials the order's contact number; cancel has a null
                // listener.
                DialogUtil.showDialog(this, "", "您将拨打" + order.getContactNumber(), "取消", "确定", null, view1 -> {
                            PhoneUtils.call(order.getContactNumber());
                        }
                );
                break;
            case R.id.login:
                Submit();
                break;
        }
    }

    /*提交结单*/
    private void Submit() {
        // The fees are sent as trimmed TextView text in the order highway, parking, other, which
        // differs from the order of the click cases.
        X
                .getApp()
                .app_end_order_aut(order.getOrder_id(),gaosuTv.getText().toString().trim(),tingcheTv.getText().toString().trim(),qitaTv.getText().toString().trim())
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        ToastUtils.showShort(dto.getMsg());
                        Intent intent = new Intent(ConfirmBilActivity.this, TripDetailActivity.class);
                        intent.putExtra(ORDERID, order.getOrder_id());
                        // NEW_TASK together with CLEAR_TASK makes TripDetailActivity start a fresh
                        // task, so back does not return to this bill.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        App.getInstance().setServiceorderid("");
                    }
                });
    }

    protected void to_message() {
        Bundle bundle=new Bundle();
        // The chat partner is identified by the passenger's phone number.
        bundle.putString(ChatActivity.EXTRA_USER_ID,order.getPassengerBean().getPhonenum());
        startActivity(ChatActivity.class,bundle);
    }

    /*添加费*/
    private void AddEditor(View view, String text) {
        // The dialog takes numeric input with a decimal point; the callback gets the typed string.
        new EditorDialog(this, text, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, 3, (s -> {
            KeyboardUtils.hideSoftInput(ConfirmBilActivity.this);
            // Rejects input that begins with "." or "0", so "0.5" and ".5" are refused while "12"
            // is accepted.
            if (s.startsWith(".") || s.startsWith("0")) {
                ToastUtils.showShort("请输入合适的感谢费");
            } else {
                // The clicked button's id decides which of the three fee TextViews gets the value.
                switch (view.getId()) {
                    case R.id.gaosu_add:
                        gaosuTv.setText(s);
                        break;
                    case R.id.qita_add:
                        qitaTv.setText(s);
                        break;
                    case R.id.tingche_add:
                        tingcheTv.setText(s);
                        break;
                }
                // Each time, the total is rebuilt from the final fee plus all three TextViews, so
                // it reflects the latest value of each fee rather than a running sum; for example,
                // 50 plus highway 10, parking 5 and other 0 gives 65.
                total_money = order.getOrder_total_fee_final() + Double.parseDouble(gaosuTv.getText().toString().trim()) + Double.parseDouble(qitaTv.getText().toString().trim()) + Double.parseDouble(tingcheTv.getText().toString().trim());
                all_money.setText(new SpanUtils().append("共").append(Util.formatMoney(total_money + "", 2)).setForegroundColor(getResources().getColor(R.color.main_color)).setFontSize(50)
                        .append("元").setFontSize(13, true).create());
            }
        })).show();
    }


    @Override
    protected int getLayooutid() {
        return R.layout.act_confirm_bill;
    }

}
