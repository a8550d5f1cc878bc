/*
 * Shows the fee breakdown of one order: the order's final total goes into toallMoney, and each
 * nonzero fee becomes a title-and-amount row in the list. initDate starts the refresh layout, and
 * the listener registered in initListener requests the order whose id came in the ORDERID intent
 * extra. On success, showInfo builds rows from that Order and passes them to the adapter created
 * in initView. The order field is written only by the request callback and read only by showInfo.
 */
package xiang.ai.chen2.act.trip;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.example.x.RefreshLayout.IRefreshLayout;
import com.example.x.adapter.BaseAdapter;
import com.example.x.click.BackClick;
import com.example.x.util.Util;
import com.example.x.util.ViewUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.entry.PaymentDetail;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

public class PaymentDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller must pass the order id as a string. It is read again
     * on every refresh, and if the extra is absent the request is sent with null.
     */
    public static final String ORDERID = "ORDERID";
    @BindView(R.id.xRefreshLayout)
    IRefreshLayout xRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toall_money)
    TextView toallMoney;

    /**
     * Starts empty in initView, and rows reach it only through showInfo.
     */
    private BaseAdapter<PaymentDetail> adapter;
    private Order order;

    @Override
    protected void initView() {
        setTitle("流水明细");
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
        ViewUtil.initRecyclerView(this, recyclerView, true);
        // Each row shows a PaymentDetail's title, and its money string with 元 appended.
        adapter = new BaseAdapter<PaymentDetail>(this, R.layout.item_payment_detail, new ArrayList<PaymentDetail>()) {
            @Override
            protected void convert(ViewHolder holder, PaymentDetail paymentDetail, int position) {
                holder.setText(R.id.title, paymentDetail.getTitle());
                holder.setText(R.id.money, paymentDetail.getMoney() + "元");
            }
        };
        recyclerView.setAdapter(adapter);
        // Load-more is switched off and onLoadMore below does nothing, so pull-to-refresh is the
        // only way to reload.
        xRefreshLayout.setLoadMoreEnable(false);
    }

    @Override
    protected void initListener() {
        xRefreshLayout.setRefreshListener(new IRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                X.getApp().app_orders_detail_aut(getIntent().getStringExtra(ORDERID))
                        .compose(RxUtil.io_main())
                        .compose(PaymentDetailActivity.this.bindToLifecycle())
                        .subscribe(new BaseSubscriber<Dto<Order>>(false) {
                            @Override
                            public void onSuccess(Dto<Order> orderDto) {
                                // Only the first entry of the data list is used, and this line
                                // expects the list to hold at least one.
                                order = orderDto.getDataList().get(0);
                                showInfo();
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // The refresh indicator is stopped on completion, after onSuccess
                                // has filled the list.
                                ViewUtil.endRefresh(xRefreshLayout);
                            }
                        });
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    private void showInfo() {
        // Every amount on this screen, including this total, is converted to a string and passed
        // to Util.formatMoney with 2 as the second argument.
        toallMoney.setText("" + Util.formatMoney(order.getOrder_total_fee_final() + "", 2));
        List<PaymentDetail> list = new ArrayList<>();
        //        0 起步
        if (EmptyUtils.isNotEmpty(order.getOrder_qibu_fee()) && 0D != order.getOrder_qibu_fee()) {
            // Rows like this one put the matching formatted config value in parentheses after the
            // label, followed by a unit.
            list.add(new PaymentDetail("起步费" + "(" + Util.formatMoney(order.getConfig_qibu() + "", 2) + "公里)",
                    Util.formatMoney(order.getOrder_qibu_fee() + "", 2)));
        }
        //        1 里程（元）
        if (EmptyUtils.isNotEmpty(order.getOrder_licheng_fee()) && 0D != order.getOrder_licheng_fee()) {
            list.add(new PaymentDetail("里程费" + "(" + Util.formatMoney(order.getConfig_licheng() + "", 2) + "公里)",
                    Util.formatMoney(order.getOrder_licheng_fee_final() + "", 2)));
        }

        if (EmptyUtils.isNotEmpty(order.getOrder_yuantu_fee()) && 0D != order.getOrder_yuantu_fee()) { //        2 远途（元）
            list.add(new PaymentDetail("远途费用" + "(" + Util.formatMoney(order.getConfig_yuantu() + "", 2) + "公里)",
                    Util.formatMoney(order.getOrder_yuantu_fee() + "", 2)));
        }
        //        3 夜间（元）
        if (EmptyUtils.isNotEmpty(order.getOrder_yejian_fee()) && 0D != order.getOrder_yejian_fee()) {
            // Unlike the rows above, the yejian and gaofeng titles insert their config value
            // without formatting it.
            list.add(new PaymentDetail("夜间费用" + "(" + order.getConfig_yejian() + ")",
                    Util.formatMoney(order.getOrder_yejian_fee() + "", 2)));
        }
        //        4 高峰（元）
        if (EmptyUtils.isNotEmpty(order.getOrder_gaofeng_fee()) && 0D != order.getOrder_gaofeng_fee()) {
            list.add(new PaymentDetail("高峰费用" + "(" + order.getConfig_gaofeng() + ")",
                    Util.formatMoney(order.getOrder_gaofeng_fee() + "", 2)));
        }
        //        5 乘客加价（元）
        if (EmptyUtils.isNotEmpty(order.getOrder_passenger_jiajia_fee()) && 0D != order.getOrder_passenger_jiajia_fee()) {
            list.add(new PaymentDetail("乘客加价费用",
                    Util.formatMoney(Util.formatMoney(order.getOrder_passenger_jiajia_fee() + "", 2) + "", 2)));
        }
        //        6 溢价
        if (EmptyUtils.isNotEmpty(order.getOrder_yijia_fee()) && 0D != order.getOrder_yijia_fee()) {
            // This title shows getOrder_yijia_rate formatted, in place of a config value.
            list.add(new PaymentDetail("溢价费用" +
                    "(" + Util.formatMoney(order.getOrder_yijia_rate() + "", 2) + "倍)",
                    Util.formatMoney(order.getOrder_yijia_fee() + "", 2)));
        }
        //        7 高速（元）
        if (EmptyUtils.isNotEmpty(order.getD_gaosu_fee()) && 0D != order.getD_gaosu_fee()) {
            list.add(new PaymentDetail("高速费用", Util.formatMoney(order.getD_gaosu_fee() + "", 2)));
        }
        if (EmptyUtils.isNotEmpty(order.getD_tingche_fee()) && 0D != order.getD_tingche_fee()) {
            list.add(new PaymentDetail("停车费用", Util.formatMoney(order.getD_tingche_fee() + "", 2)));
        }
        if (EmptyUtils.isNotEmpty(order.getOrder_shichang_fee()) && 0D != order.getOrder_shichang_fee()) {
            list.add(new PaymentDetail("时长费用" + "(" + Util.formatMoney(order.getConfig_shichang() + "", 2) + "分钟)",
                    Util.formatMoney(order.getOrder_shichang_fee() + "", 2)));
        }
        if (EmptyUtils.isNotEmpty(order.getD_other_fee()) && 0D != order.getD_other_fee()) {
            list.add(new PaymentDetail("其他费用", Util.formatMoney(order.getD_other_fee() + "", 2)));
        }
        // The rows reach the adapter only here, in one call, once every fee has been checked.
        adapter.addList(list);
    }

    @Override
    protected void initDate() {
        // Starting the refresh layout is the only load trigger in this class, and the request
        // itself runs in the listener set in initListener.
        xRefreshLayout.start();
    }

    @Override
    protected int getLayooutid() {
        // The layout must contain the xRefreshLayout, recyclerView and toall_money ids that
        // PaymentDetailActivity_ViewBinding requires.
        return R.layout.act_payment_detail;
    }
}
