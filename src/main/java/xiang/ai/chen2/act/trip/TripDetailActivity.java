/*
 * Shows one trip's order: the passenger's contact details, start and end addresses, a fee and
 * rating panel that depends on the order status, and the recorded route on an AMap map. initDate
 * reads the order id from the intent and starts two independent requests whose results can arrive
 * in either order. The order detail fills the header, then picks one of four ViewStub panels. The
 * recorded line is parsed into points, drawn as an overlay and replayed by a moving car marker.
 * getOrderDetail runs again from the evaluation dialog callbacks and after a successful pay event,
 * so every panel method must cope with a stub that is already inflated and listeners that are
 * already set.
 */
package xiang.ai.chen2.act.trip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.example.x.util.ImageUtils;
import com.example.x.util.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import io.techery.properratingbar.ProperRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.msg.ChatActivity;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.entry.XPayResut;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.map.DrivingRouteOverlay;
import xiang.ai.chen2.ww.map.MapUtil;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.dialog.EvaluteDetailDialog;
import xiang.ai.chen2.ww.view.dialog.EvaluteDialog;

public class TripDetailActivity extends BaseActivity {

    @BindView(R.id.not_pinglun_ViewStub) ViewStub notPinglunViewStub;
    @BindView(R.id.had_pinglun_ViewStub) ViewStub hadPinglunViewStub;
    @BindView(R.id.driver_cancle_ViewStub) ViewStub drivercancle_ViewStub;
    @BindView(R.id.passenger_cancle_ViewStub) ViewStub passenger_cancle_ViewStub;


    /**
     * Each panel view stays null until its stub is first inflated. Keeping the result matters
     * because a ViewStub can only be inflated once and is detached from the layout afterwards;
     * later refreshes reuse the stored view.
     */
    private View notPinglun;
    private View hadPinglunView;
    private View drivercancle_view;
    private View passenger_cancle_view;

    @BindView(R.id.header) RoundedImageView header;
    @BindView(R.id.nickName) TextView nickName;
    @BindView(R.id.xingji_score) TextView xingji_score;

    @BindView(R.id.start_pos) TextView startPos;
    @BindView(R.id.end_pos) TextView endPos;

    @BindView(R.id.mapview) MapView mMapView;
    /**
     * Taken once from mMapView in onCreate and shared by the drawing, camera and route-search
     * code.
     */
    private AMap aMap;
    private RouteSearch aRouteSearch;
    /**
     * Holds whichever overlay was built last, whether from the recorded line or from a drive
     * search.
     */
    private DrivingRouteOverlay drivingRouteOverlay;

    /**
     * ORDERID is both the incoming intent key and the key used to pass the order id on to
     * NeedHelpActivity and PaymentDetailActivity.
     */
    public static final String ORDERID = "ORDERID";
    public static final String TITLE = "TITLE";
    private String orderid;
    /**
     * Stays null until the first detail response arrives. The panel methods, click handlers and
     * StartRouteSearch all dereference it.
     */
    private Order order;


    @Override
    protected int getLayooutid() {
        return R.layout.act_trip_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The caller's TITLE extra wins; without it, the fixed default title is used.
        if (getIntent().hasExtra(TITLE)) {
            setTitle(getIntent().getStringExtra(TITLE));
        } else setTitle("行程结束");

        // The title back arrow and the hardware back key both go through Back, so both end on the
        // trip list.
        backImage = getLeftTitleImage(R.mipmap.ic_arr_left_gray, v -> Back());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the binding's unbind sets mMapView to null.
        if (mMapView != null) mMapView.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMapView is used right after super.onCreate, so the bound views must already be in place
        // by then. The MapView has to receive onCreate with the saved state before getMap is
        // called.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        // The MapView follows the activity's resume, pause and save-state callbacks, each
        // forwarded after the super call.
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initDate() {
        // Both requests use orderid, so it must be read before either starts.
        orderid = getIntent().getStringExtra(ORDERID);
        getOrderDetail();
        getRealline();
    }

    /**
     * 根据订单号获取实时线路
     */
    private void getRealline() {
        // Filled inside the success callback, one entry per well-formed point.
        List<LatLng> latLngList = new ArrayList<>();
        X.getApp()
                .app_get_order_line_aut(orderid)
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(true) {
                    @Override
                    public void onSuccess(Dto dto) {
                        // If "line" is missing or empty, nothing is drawn and the map keeps only
                        // the camera position set by showPassengerInfo.
                        if (EmptyUtils.isNotEmpty(dto.getDateMap().get("line"))) {
                            // The line arrives as "lng,lat#lng,lat#…". For example,
                            // "120.1,30.2#120.3,30.4" gives two points, (30.2,120.1) and
                            // (30.4,120.3).
                            String[] points = dto.getDateMap().get("line").toString().split("#");
                            for (String point : points) {
                                String[] lngLat = point.split(",");
                                // A piece with no comma is skipped and does not stop the rest of
                                // the line.
                                if (lngLat.length > 1) {
                                    latLngList.add(new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));
                                }
                            }
                            DrawLine(latLngList);
                        }
                    }
                });
    }

    /**
     * 开始路线搜索
     */
    private void StartRouteSearch() {
        //构建路线查询参数
        LatLng startLL = new LatLng(Double.parseDouble(order.getOrder_begin_latitude()), Double.parseDouble(order.getOrder_begin_longitude()));
        LatLng endLL = new LatLng(Double.parseDouble(order.getOrder_end_latitude()), Double.parseDouble(order.getOrder_end_longitude()));

        // The start is the order's begin coordinate and the end is its end coordinate. Both are
        // parsed from strings, so the order detail must be loaded before this runs.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                MapUtil.getInstance().convertToLatLonPoint(startLL),
                MapUtil.getInstance().convertToLatLonPoint(endLL));

        // Mode 0, with no waypoints and no avoid areas.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,
                null, null, "");//驾车路线查询

        // The search object and its listener are created on the first call only; later calls reuse
        // them and just submit a new query.
        if (aRouteSearch == null) {
            aRouteSearch = new RouteSearch(this);
            aRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {

                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                    // 1000 表示查询成功
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        // Only a successful code with a non-empty path list draws anything. Any
                        // other result leaves the map as it was.
                        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                            if (driveRouteResult.getPaths().size() > 0) {
                                // Only the first returned path is drawn, with the origin and end
                                // icons.
                                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                drivingRouteOverlay = new DrivingRouteOverlay(
                                        mContext, aMap, drivePath,
                                        driveRouteResult.getStartPos(),
                                        driveRouteResult.getTargetPos(), null, R.mipmap.icon_origin, R.mipmap.icon_end);
                                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                                drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                                drivingRouteOverlay.removeFromMap();
                                drivingRouteOverlay.addToMap();
                                // Fits the camera to the whole route.
                                drivingRouteOverlay.zoomToSpan();
                            } else if (driveRouteResult != null) {
                                driveRouteResult.getPaths();
                            }
                        }
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
        }
        // Returns at once; the result arrives later in onDriveRouteSearched.
        aRouteSearch.calculateDriveRouteAsyn(query);
    }

    private void DrawLine(List<LatLng> laLngs) {
        // Clearing first removes every earlier overlay, marker and moving car. A second call
        // therefore replaces the drawing instead of stacking on top of it.
        aMap.clear();
        drivingRouteOverlay = new DrivingRouteOverlay(mContext, aMap, laLngs, null, R.mipmap.icon_origin, R.mipmap.icon_end);
        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.addToMap();
        drivingRouteOverlay.zoomToSpan();

        // This runs 300 ms after the span fit, so the final view is centred on the first point at
        // zoom MapUtil.BEISHU rather than showing the whole route.
        mMapView.postDelayed(() -> aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(laLngs.get(0), MapUtil.BEISHU)), 300);

        smoothMarker(laLngs);
    }

    /**
     * 最后动画
     */
    public SmoothMoveMarker smoothMarker(List<LatLng> points) {
        // A new car marker is made on each call. aMap.clear at the start of DrawLine is what
        // removes the previous one.
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));
        // 设置滑动的轨迹坐标点
        smoothMarker.setPoints(points);
        // 设置滑动的总时间
        smoothMarker.setTotalDuration(10);
        // 开始滑动
        smoothMarker.startSmoothMove();
        return smoothMarker;
    }

    private ImageView backImage;

    /**
     * Finishes this screen and then opens TripListActivity, instead of simply returning to
     * whatever screen was below.
     */
    private void Back() {
        finish();
        startActivity(TripListActivity.class);
    }

    private void getOrderDetail() {
        // All four panels are hidden first, so a refresh after an evaluation or payment only shows
        // the panel that matches the new status. If no status matches, every panel stays hidden.
        if (drivercancle_view != null) drivercancle_view.setVisibility(View.GONE);
        if (passenger_cancle_view != null) passenger_cancle_view.setVisibility(View.GONE);
        if (notPinglun != null) notPinglun.setVisibility(View.GONE);
        if (hadPinglunView != null) hadPinglunView.setVisibility(View.GONE);

        X.getApp()
                .app_orders_detail_aut(orderid)
                .compose(RxUtil.io_main())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<Order>>(true) {
                    @Override
                    public void onSuccess(Dto<Order> dto) {
                        // The order is taken as the first element of the response's data list.
                        order = dto.getDataList().get(0);
                        showPassengerInfo();
                    }

                    @Override
                    public void onNext(Dto<Order> dto) {
                        super.onNext(dto);
                        // Any state other than 1 opens a dialog whose close button finishes the
                        // activity.
                        if (dto.getState() != 1) {
                            DialogUtil.showDialog(TripDetailActivity.this, "温馨提示", "数据不完整，后台添加的测试数据", "", "关闭", null, v -> finish());
                        }
                    }
                });
    }

    /**
     * 展示乘客的信息
     */
    private void showPassengerInfo() {
        String phonenum = order.getContactNumber();
        // Shows only the last four characters of the contact number; for example, "13800001234"
        // becomes "1234".
        nickName.setText(phonenum.substring(phonenum.length() - 4, phonenum.length()));
        ImageUtils.loadImage(header, order.getPassengerBean().getHead(), 150, 150, 0);
        // Appending "" turns the score into a String before it reaches setText.
        xingji_score.setText(order.getPassengerBean().getXingji_score() + "");

        startPos.setText(order.getOrder_begin_address_desc());
        endPos.setText(order.getOrder_end_address_desc());

        // Centres on the order's start point. DrawLine may move the camera again if the line
        // arrives later.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(Double.parseDouble(order.getOrder_begin_latitude()), Double.parseDouble(order.getOrder_begin_longitude())), MapUtil.BEISHU));

        showStatusPanel();
    }

    private void showStatusPanel() {
        // Status -1 leads to the driver-cancel panel and -2 to the passenger-cancel panel.
        // Statuses 3 and 4 split on d_pinjia_status: 0 shows the to-evaluate panel and 1 the
        // evaluated panel. Any other combination shows no panel.
        if (-1 == order.getOrder_status()) { //司机取消
            showDriverCancle();
        } else if (4 == order.getOrder_status() || 3 == order.getOrder_status()) {
            if (order.getD_pinjia_status() == 0) {//没有评价
                showToEvaluate();
            } else if (1 == order.getD_pinjia_status()) {  //订单完成,司机给乘客评价了
                showEvaluated();
            }
        } else if (-2 == order.getOrder_status()) {//乘客取消
            showPassengerCancle();
        }
    }

    /**
     * 乘客取消的行程
     */
    private void showPassengerCancle() {
        if (passenger_cancle_view == null)
            passenger_cancle_view = passenger_cancle_ViewStub.inflate();
        passenger_cancle_view.setVisibility(View.VISIBLE);
        // Ids such as to_evalute, wait_pay and to_need_help appear in more than one panel's code.
        View to_evalute = fd(R.id.to_evalute);
        View properRatingBar_rel = fd(R.id.properRatingBar_rel);
        View see_detail = fd(R.id.see_detail);
        ProperRatingBar properRatingBar = fd(R.id.properRatingBar);

        TextView all_money = fd(R.id.all_money);
        all_money.setText(Util.formatMoney(order.getP_cancel_fee() + "", 1));
        // When d_pinjia_status is 1, the stored rating replaces the evaluate button. Otherwise the
        // button shows and the rating row is hidden.
        if (1 == order.getD_pinjia_status()) {
            to_evalute.setVisibility(View.GONE);
            properRatingBar_rel.setVisibility(View.VISIBLE);
            properRatingBar.setRating(order.getDriver_evaluate());
        } else {
            properRatingBar_rel.setVisibility(View.GONE);
            to_evalute.setVisibility(View.VISIBLE);
        }

        // wait_pay is only changed when p_cancel_status is -1. For other values it keeps whatever
        // visibility it already had.
        if (-1 == order.getP_cancel_status()) {//取消订单费用支付状态
            ImageView wait_pay = fd(R.id.wait_pay);
            if (1 == order.getP_cancel_is_pay()) {
                wait_pay.setVisibility(View.GONE);
            } else wait_pay.setVisibility(View.VISIBLE);
        }
        // The listeners are set again on every refresh, replacing the earlier ones.
        see_detail.setOnClickListener(v -> new EvaluteDetailDialog(this, order).show());
        to_evalute.setOnClickListener(v -> {
            // The dialog's callback reloads the order detail, which moves the screen to the panel
            // for the updated evaluation state.
            new EvaluteDialog(this, order.getOrder_id(), v1 -> getOrderDetail()).show();
        });

        fd(R.id.see_rule).setOnClickListener(v -> {
            getWebIntroduce("pc.summary.driver.cancel", "取消规则");
        });

        fd(R.id.need_help).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ORDERID, order.getOrder_id() + "");
            startActivity(NeedHelpActivity.class, bundle);
        });
    }

    /**
     * 评价我的对方
     */
    private void showEvaluated() {
        if (hadPinglunView == null) {
            hadPinglunView = hadPinglunViewStub.inflate();
        }
        hadPinglunView.setVisibility(View.VISIBLE);
        ProperRatingBar pinglu_properRatingBar = fd(R.id.pinglu_properRatingBar);
        TextView pinglu_all_money = fd(R.id.pinglu_all_money);
        ImageView wait_pay = fd(R.id.wait_pay);
        // Status 3 shows wait_pay; the only other status that reaches this method is 4, which
        // hides it.
        if (3 == order.getOrder_status())
            wait_pay.setVisibility(View.VISIBLE);
        else wait_pay.setVisibility(View.GONE);
        pinglu_properRatingBar.setRating(order.getDriver_evaluate());
        // Shows the final order total, formatted with the same second argument as the to-evaluate
        // panel.
        pinglu_all_money.setText(Util.formatMoney(order.getOrder_total_fee_final() + "", 2));
        fd(R.id.pinglu_see_pay_detail).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ORDERID, order.getOrder_id());
            startActivity(PaymentDetailActivity.class, bundle);
        });
        fd(R.id.pinglu_need_help).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ORDERID, order.getOrder_id() + "");
            startActivity(NeedHelpActivity.class, bundle);
        });
        // Tapping the rating row opens the evaluation detail dialog for this order.
        fd(R.id.pinglu_properRatingBar_rel).setOnClickListener(v -> new EvaluteDetailDialog(this, order).show());
    }

    /**
     * 待评价页面
     */
    private void showToEvaluate() {
        if (notPinglun == null) {
            notPinglun = notPinglunViewStub.inflate();
        }
        notPinglun.setVisibility(View.VISIBLE);
        // Status 3 shows wait_pay here; any other status hides it, as the panel is reused.
        if (3 == order.getOrder_status()) {
            // Both lookups search inside notPinglun only, so they find this panel's wait_pay and
            // to_all_money views.
            ImageView wait_pay = notPinglun.findViewById(R.id.wait_pay);
            wait_pay.setVisibility(View.VISIBLE);
        } else notPinglun.findViewById(R.id.wait_pay).setVisibility(View.GONE);
        TextView all_money = notPinglun.findViewById(R.id.to_all_money);
        all_money.setText(Util.formatMoney(order.getOrder_total_fee_final() + "", 2));
        fd(R.id.to_see_detail).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ORDERID, order.getOrder_id());
            startActivity(PaymentDetailActivity.class, bundle);
        });
        fd(R.id.to_need_help).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ORDERID, order.getOrder_id() + "");
            startActivity(NeedHelpActivity.class, bundle);
        });
        fd(R.id.to_evalute).setOnClickListener(v -> {
            // As in the other panels, a finished evaluation reloads the detail. With
            // d_pinjia_status then set to 1, showStatusPanel switches to showEvaluated.
            new EvaluteDialog(this, order.getOrder_id(), v1 -> getOrderDetail()).show();

        });
    }

    private void showDriverCancle() {
        if (drivercancle_view == null)
            drivercancle_view = drivercancle_ViewStub.inflate();
        drivercancle_view.setVisibility(View.VISIBLE);
        TextView to_all_money = fd(R.id.to_all_money);
        TextView to_evalute = fd(R.id.to_evalute);
        ProperRatingBar pinglu_properRatingBar = fd(R.id.pinglu_properRatingBar);
        View pinglu_properRatingBar_rel = fd(R.id.pinglu_properRatingBar_rel);
        // The driver's cancel fee is written only when d_cancel_status is -1. Otherwise
        // to_all_money keeps its current text.
        if (-1 == order.getD_cancel_status()) {
            to_all_money.setText(Util.formatMoney(order.getD_cancel_fee() + "", 2));
        }
        to_evalute.setOnClickListener(v -> {
            new EvaluteDialog(this, order.getOrder_id(), v1 -> getOrderDetail()).show();
        });
        fd(R.id.see_detail).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ORDERID, order.getOrder_id());
            startActivity(PaymentDetailActivity.class, bundle);
        });

        //司机是否已评价
        if (1 == order.getD_pinjia_status()) {
            to_evalute.setVisibility(View.GONE);
            pinglu_properRatingBar_rel.setVisibility(View.VISIBLE);
            pinglu_properRatingBar.setRating(order.getDriver_evaluate());
        } else {
            pinglu_properRatingBar_rel.setVisibility(View.GONE);
            to_evalute.setVisibility(View.VISIBLE);
        }

        pinglu_properRatingBar_rel.setOnClickListener(v -> new EvaluteDetailDialog(this, order).show());
        fd(R.id.see_cancale_rule).setOnClickListener(v -> getWebIntroduce("pc.summary.driver.cancel", "取消规则"));
        fd(R.id.to_need_help).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString(ORDERID, order.getOrder_id() + "");
            startActivity(NeedHelpActivity.class, bundle);
        });
    }

    @OnClick({R.id.to_message, R.id.to_call})
    public void onClick(View v) {
        // Both branches read order, so they depend on the detail request having completed.
        switch (v.getId()) {
            case R.id.to_message:
                to_message();
                break;
            case R.id.to_call:
                // The call only starts after the user confirms the dialog that shows the contact
                // number.
                DialogUtil.showDialog(this, "", "您将拨打"
                        + order.getContactNumber(), "取消", "确定", null, view ->
                        PhoneUtils.call(order.getContactNumber()));
                break;
            default:
                break;
        }
    }

    private void to_message() {
        Bundle bundle = new Bundle();
        // The chat is keyed by the passenger's phonenum field, not by the order's contact number.
        bundle.putString(ChatActivity.EXTRA_USER_ID, order.getPassengerBean().getPhonenum());
        startActivity(ChatActivity.class, bundle);
    }

    /**
     * Receives XPayResut events through EventBus. Only a successful payment triggers a reload,
     * which updates the wait_pay markers.
     */
    @Subscribe
    public void onMessageEvent(XPayResut xPayResut) {
        if (xPayResut.isSuccess()) {
            getOrderDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // The back key is consumed and sent through Back, matching the title arrow. Every other
        // key reports that it was not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Back();
            return true;
        }
        return false;
    }
}
