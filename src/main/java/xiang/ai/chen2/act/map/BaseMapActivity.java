/*
 * Runs the driver's map screen for one order through three phases: heading to the pickup point,
 * waiting there, and carrying the passenger. It can also show a heatmap of order start points for
 * the current city. getOrderDetail loads the order named by the ORDERID extra and picks the phase
 * from its status and in-position flag. Each phase method swaps the title, notice text and button
 * listener, and each button press posts the matching server call before moving to the next phase.
 * While heading out or carrying, a ten-second loop repeats a driving route search from
 * aMapLocation and redraws it. While carrying, every second tick also prices the straight-line leg
 * since a stored anchor point. order, aMapLocation, aMap and the info-window text view are shared
 * by all phases, so aMap must be set and the order loaded before any phase method runs.
 */
package xiang.ai.chen2.act.map;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.util.ImageUtils;
import com.example.x.util.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import top.wefor.circularanim.CircularAnim;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.driver.ConfirmBilActivity;
import xiang.ai.chen2.act.msg.ChatActivity;
import xiang.ai.chen2.ww.entry.Order;
import xiang.ai.chen2.ww.entry.ReLiBean;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.map.DrivingRouteOverlay;
import xiang.ai.chen2.ww.map.MapUtil;
import xiang.ai.chen2.ww.util.Constants;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.JsonUtil;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.view.dialog.AcceptOrderPopu;

abstract class BaseMapActivity extends BaseActivity implements AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener {
    /**
     * Heatmap colors, paired by index with ALT_HEATMAP_GRADIENT_START_POINTS: transparent cyan at
     * the lowest density, then half-transparent green, yellow-green and orange, with red at the
     * peak.
     */
    protected static final int[] ALT_HEATMAP_GRADIENT_COLORS = {
            Color.argb(0, 0, 255, 255),
            Color.argb(170, 0, 255, 0),
            Color.rgb(125, 191, 0),
            Color.rgb(185, 71, 0),
            Color.rgb(255, 0, 0)
    };
    /**
     * Fractions of the peak density at which each color above applies; both arrays hold five
     * entries and these rise from 0 to 1, so the first three colors are all passed by 20 percent
     * and red appears only at the densest spots.
     */
    protected static final float[] ALT_HEATMAP_GRADIENT_START_POINTS = {
            0.0f,
            0.10f,
            0.20f,
            0.60f,
            1.0f
    };

    /**
     * Built once for the class and used by the heatmap built in initDataAndHeatMap.
     */
    public static final Gradient ALT_HEATMAP_GRADIENT = new Gradient(ALT_HEATMAP_GRADIENT_COLORS, ALT_HEATMAP_GRADIENT_START_POINTS);
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.navi_im)
    ImageView naviIm;
    @BindView(R.id.state_tv_tab)
    View state_tv_tab;
    @BindView(R.id.passenger_info)
    View passenger_info;
    @BindView(R.id.header)
    RoundedImageView header;
    @BindView(R.id.weihao_num)
    TextView weihao_num;
    @BindView(R.id.xingji_score)
    TextView xingji_score;
    @BindView(R.id.start_pos)
    TextView start_pos;
    @BindView(R.id.end_pos)
    TextView end_pos;
    @BindView(R.id.need_money)
    TextView need_money;
    @BindView(R.id.navi_hele_line)
    View navi_hele_line;
    @BindView(R.id.waitcar_notice_line)
    View waitcar_notice_line;
    @BindView(R.id.waitcar_notice_tv)
    TextView waitcarNoticeTv;
    @BindView(R.id.navigation_but)
    TextView navigationBut;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.toMyPos)
    ImageView toMyPos;
    @BindView(R.id.to_need_help)
    ImageView toNeedHelp;
    /**
     * Text view inside the custom info window; null until inflaterInfoWindow runs, then written by
     * pickup route results and by the waiting state.
     */
    protected TextView infowindow_state_tv;
    /**
     * Latest location fix; StartRouteSearch and CalculateDistance return without doing anything
     * while it is null.
     */
    protected AMapLocation aMapLocation;
    protected View infoWindow;
    protected AMap aMap;
    protected Marker endMaker;
    /**
     * Order loaded by getOrderDetail; every phase method reads it, so none may run before that
     * request succeeds.
     */
    protected Order order;
    /**
     * Target of the current route search: the pickup point for type 0, the destination for type 1.
     */
    protected LatLng orderEndLatlng;
    protected DrivingRouteOverlay drivingRouteOverlay;
    protected AcceptOrderPopu popuwindow;
    protected TextView rightbut;
    /**
     * Passed into each new popup and written back by its callback, so the next popup starts from
     * the last value.
     */
    protected boolean hasEndCar = false;
    protected boolean canCancle = true;/////接到乘客后不能取消订单
    protected boolean isFirst = true;
    /**
     * Intent extra key for the order id; its presence also blocks the back key, and it is reused
     * as the bundle key when opening the bill screen.
     */
    public static final String ORDERID = "ORDERID";

    /**
     * Creates the dialog on first use; showing an open dialog or hiding a closed one does nothing,
     * so callers need not track its state.
     */
    protected void ShowProgressDialog(boolean open) {
        if (progress == null) {
            progress = DialogUtil.showProgressDialog(this);
        }
        if (open) {
            if (!progress.isShowing()) {
                progress.show();
            }
        } else {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    private AlertDialog progress;

    /**
     * Acts as a toggle: an open popup is dismissed, otherwise a new one is built from the current
     * order, canCancle and hasEndCar and shown below rightbut, so each opening reflects flags
     * changed since the last.
     */
    protected void ShowPopuWindouw() {
        if (popuwindow != null && popuwindow.isShowing()) {
            popuwindow.dismiss();
        } else {
            popuwindow = new AcceptOrderPopu(this, order, canCancle, hasEndCar, new AcceptOrderPopu.EndCarListener() {
                @Override
                public void HadEndCar(boolean hasendcar) {
                    BaseMapActivity.this.hasEndCar = hasendcar;
                }
            });
            popuwindow.showAsDropDown(rightbut);
        }
    }

    @Override
    protected int getLayooutid() {
        return R.layout.act_map;
    }

    @Override
    protected void initListener() {
    }

    /**
     * Fetches order start points for the current city code and adds them to the map as a heatmap
     * tile overlay; the request is bound to the activity lifecycle.
     */
    protected void initDataAndHeatMap() {
        X.getApp().app_drivers_reli_aut(App.getInstance().getCurrentCityCode())
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto<ReLiBean>>(true) {
                    @Override
                    public void onSuccess(Dto<ReLiBean> reLiBeanDto) {
                        // 构建热力图 HeatmapTileProvider
                        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
                        List<LatLng> latLngs = new ArrayList<>();
                        // Each record adds one point at its order start coordinates; no weights
                        // are given.
                        for (ReLiBean reLiBean : reLiBeanDto.getDataList()) {
                            latLngs.add(new LatLng(reLiBean.getOrder_begin_latitude(), reLiBean.getOrder_begin_longitude()));
                        }
                        builder.data(latLngs).gradient(ALT_HEATMAP_GRADIENT); //gradient 用来设置热力图颜色渐变
                        HeatmapTileProvider heatmapTileProvider = builder.build();
                        //构建热力图 TileOverlay
                        TileOverlayOptions noDensityTileOverlayOptions = new TileOverlayOptions();
                        noDensityTileOverlayOptions.tileProvider(heatmapTileProvider);
                        aMap.addTileOverlay(noDensityTileOverlayOptions);
                    }
                });
    }

    /**
     * Adds a draggable marker and places it by screen pixels at the projected camera target, which
     * puts it at the centre of the visible map; its info window is hidden right away.
     */
    protected void addEndMaker() {
        endMaker = aMap.addMarker(new MarkerOptions()
                .title("好好学习").icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_origin))
                .draggable(true));
        CameraPosition cameraPosition = aMap.getCameraPosition();
        LatLng target = cameraPosition.target;
        Projection projection = aMap.getProjection();
        Point point = projection.toScreenLocation(target);
        endMaker.setPositionByPixels(point.x, point.y);
        endMaker.hideInfoWindow();
    }

    /**
     * Loads the order, fills the passenger panel and ensures the info window exists, then chooses
     * the phase. Status 1 starts pickup. Status 2 restores the pricing anchor and starts carrying.
     * A driver already in position, with any status but 2, goes to the waiting state without
     * another server call.
     */
    protected void getOrderDetail() {
        X.getApp()
                .app_orders_detail_aut(getIntent()
                        .getStringExtra(ORDERID))
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(
                        new BaseSubscriber<Dto<Order>>(true) {
                            @Override
                            public void onSuccess(Dto<Order> orderDto) {
                                // The response carries the order as the first element of its list.
                                order = orderDto.getDataList().get(0);
                                ShowInfo(order);
                                waitcar_notice_line.setVisibility(View.VISIBLE);
                                CircularAnim.show(navi_hele_line).go();
                                // Inflated only once, before any phase method writes the
                                // info-window text.
                                if (infowindow_state_tv == null) {
                                    inflaterInfoWindow();
                                }
                                if (1 == order.getOrder_status()) {
                                    QuJieChengKe();
                                } else if (2 == order.getOrder_status()) {
                                    // The anchor saved after the last priced leg is read before
                                    // songchengke deletes the stored copy, so pricing after a
                                    // reload continues from that point rather than from the first
                                    // new fix.
                                    if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString(Constants.SP_CALCULATE_START_POINT))) {
                                        CalculatestartLatLng = JsonUtil.StringToObj(SPUtils.getInstance().getString(Constants.SP_CALCULATE_START_POINT), LatLng.class);
                                    }
                                    songchengke();
                                }
                                // Example: status 1 with in-position flag 1 first starts the
                                // pickup loop, and the waiting state then disposes it at once.
                                if (1 == order.getDriver_is_inposition() && 2 != order.getOrder_status()) {
                                    dengdaichengke(true);
                                }
                            }
                        });
    }

    /**
     * Pickup phase: a press on the button reports arrival to the server through
     * dengdaichengke(false).
     */
    private void QuJieChengKe() {
        ShowInfo(order);
        setTitle("去接乘客");
        navigationBut.setVisibility(View.VISIBLE);
        navigationBut.setText("到达约定地点");
        CircularAnim.show(navi_hele_line).go();
        SpanUtils spanUtils = new SpanUtils().append("若您").append("10")
                .setForegroundColor(Color.parseColor("#40b9ee"))
                .append("分钟后未到达约定地点上车,乘客可无责任取消订单。");
        waitcarNoticeTv.setText(spanUtils.create());
        waitcar_notice_line.setVisibility(View.VISIBLE);
        navigationBut.setOnClickListener((v) -> {
            dengdaichengke(false);
        });
        // Type 0 routes to the order start point every ten seconds and never triggers pricing.
        intervalcalculate(0);
    }

    /**
     * Start of the current pricing leg; restored from preferences, set to the first fix if still
     * null, and moved to the leg's end after each priced or skipped leg.
     */
    LatLng CalculatestartLatLng;
    /**
     * Fix taken at the latest pricing measurement, the end of the current leg.
     */
    LatLng CalculateendLatLng;
    RouteSearch RouteSearchCalculatePrice;
    /**
     * Minutes of the last route: its duration in seconds divided by 60, remainder dropped.
     */
    private int drivingtime;
    protected AMapLocationClient mLocationClient;
    /**
     * Length of the last route in meters as text with one decimal, shown in the waiting state.
     */
    private String drivingtdistance;
    /**
     * Created once together with its listener, and that listener keeps the type of the call that
     * created it; songchengke therefore sets this back to null before switching to type 1.
     */
    private RouteSearch aRouteSearch;
    /**
     * Requests a driving route from the latest fix to the pickup point (type 0) or the destination
     * (type 1); any other type keeps the previous target. The result arrives asynchronously in the
     * listener below, which redraws the route and updates the texts.
     */
    private void StartRouteSearch(int type) {
        if (aMapLocation == null) {
            return;
        }
        LatLng start = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
        if (type == 0) {
            orderEndLatlng = new LatLng(Double.parseDouble(order.getOrder_begin_latitude()),
                    Double.parseDouble(order.getOrder_begin_longitude()));
        } else if (1 == type) {
            orderEndLatlng = new LatLng(Double.parseDouble(order.getOrder_end_latitude()),
                    Double.parseDouble(order.getOrder_end_longitude()));
        }
        RouteSearch.FromAndTo ft = new RouteSearch.FromAndTo(MapUtil.getInstance().convertToLatLonPoint(start),
                MapUtil.getInstance().convertToLatLonPoint(orderEndLatlng));
        // Mode 4 with no waypoints or avoided areas; only the first path of the result is used.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(ft, 4,
                null, null, "");
        if (aRouteSearch == null) {
            aRouteSearch = new RouteSearch(this);
            aRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (result != null && result.getPaths() != null) {
                            if (result.getPaths().size() > 0) {
                                final DrivePath drivePath = result.getPaths()
                                        .get(0);
                                // Clears all markers and lines, including those from earlier
                                // phases, so repeated ten-second searches do not stack routes.
                                aMap.clear();
                                // The end icon marks the pickup point for type 0 and the
                                // destination for type 1.
                                drivingRouteOverlay = new DrivingRouteOverlay(
                                        mContext, aMap, drivePath,
                                        result.getStartPos(),
                                        result.getTargetPos(), null, 0, type == 0 ? R.mipmap.icon_origin : R.mipmap.icon_end);
                                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                                drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况

                                drivingRouteOverlay.removeFromMap();
                                drivingRouteOverlay.addToMap();
                                // Zooms to the whole route only on the first result after the flag
                                // is reset, so later refreshes keep the driver's own pan and zoom.
                                if (isFirsttRouteSearch) {
                                    isFirsttRouteSearch = false;
                                    drivingRouteOverlay.zoomToSpan();//显示地图上起点和终点视角
                                }
                                // Example: 754 seconds gives 12 minutes, and 2345 meters gives
                                // drivingtdistance "2345.0" and dis "2.3" kilometers.
                                drivingtime = (int) (drivePath.getDuration() / 60);
                                DecimalFormat df = new DecimalFormat("######0.0");
                                 double distance = drivePath.getDistance();
                                drivingtdistance = df.format(distance);
                                String dis = df.format(distance / 1000);
                                // The pickup text is written only once the info window exists; the
                                // carrying text goes to stateTv instead.
                                if (type == 0&&EmptyUtils.isNotEmpty(infowindow_state_tv) ) {
                                    infowindow_state_tv.setText(new SpanUtils().append("距您").append("" + dis)
                                            .setForegroundColor(Color.parseColor("#fa5a32")).append("公里" + "   ").append("" + drivingtime)
                                            .setForegroundColor(Color.parseColor("#fa5a32")).append("分钟").create());
                                } else if (1 == type) {
                                    stateTv.setText(new SpanUtils().append("距离终点").append(dis + "公里").setForegroundColor(Color.parseColor("#fa5a32"))
                                            .append("        预计行驶").append(drivingtime + "分钟").setForegroundColor(Color.parseColor("#fa5a32"))
                                            .create());
                                }
                                // The flag passed to smoothMarker is true while heading to pickup
                                // and false while carrying.
                                if (type == 0) {
                                    MapUtil.getInstance().smoothMarker(aMap, drivePath, true);
                                } else if (1 == type) {
                                    MapUtil.getInstance().smoothMarker(aMap, drivePath, false);
                                }
                            }else if (result != null) {
                                result.getPaths();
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
        aRouteSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Handle to the running route loop, kept so the waiting and carrying phases can stop it before
     * changing the screen.
     */
    private Disposable Disposableintervalcalculate;

    /**
     * Ticks at once and then every ten seconds until the activity is destroyed or the handle is
     * disposed. Each tick reruns the route search. In carrying mode, even ticks (0, 2, 4, at 0, 20
     * and 40 seconds) also measure and price a leg.
     */
    private void intervalcalculate(int type) {

         Disposableintervalcalculate = Observable.interval(0, 10, TimeUnit.SECONDS)
                .compose(RxUtil.io_main())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Fills App's service order id only while it is empty, leaving an existing id
                    // untouched.
                    if (order != null && TextUtils.isEmpty(App.getInstance().getServiceorderid())) {
                        App.getInstance().setServiceorderid(order.getOrder_id());
                    }
                    StartRouteSearch(type);
                    if (1 == type && 0 == aLong % 2) {
                        CalculateDistance();
                    }
                });
    }

    /**
     * Reset by songchengke so the first destination route is framed once.
     */
    protected boolean isFirsttRouteSearch = true;

    /**
     * While an order id extra is present, back presses are consumed with a toast so the trip
     * screen cannot be left; other keys return false without reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.getIntent().hasExtra(ORDERID)) {
                ToastUtils.showShort("正在行程途中,禁止退出。");
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return false;

    }

    /**
     * Shows the passenger panel and records the order id with App; the tail number is the last
     * four characters of the phone number, so an 11-character number gives substring(7, 11).
     */
    protected void ShowInfo(Order order) {
        CircularAnim.show(passenger_info).go();
        ImageUtils.loadImage(header, order.getPassengerBean().getHead(), 100, 100, 0);
        weihao_num.setText(order.getPassengerBean().getPhonenum().substring(order.getPassengerBean().getPhonenum().length() - 4, order.getPassengerBean().getPhonenum().length()));
        xingji_score.setText("" + order.getPassengerBean().getXingji_score());
        start_pos.setText(order.getOrder_begin_address_desc());
        end_pos.setText(order.getOrder_end_address_desc());
        App.getInstance().setServiceorderid(order.getOrder_id());
    }

    /**
     * Opens the chat screen with the passenger's phone number as the chat user id.
     */
    protected void to_message() {
        Bundle bundle = new Bundle();
        bundle.putString(ChatActivity.EXTRA_USER_ID, order.getPassengerBean().getPhonenum());
        startActivity(ChatActivity.class, bundle);
    }

    /**
     * Clears the map. When queryonly is false, it reports arrival to the server and shows the
     * waiting state on success. When true, arrival is already recorded and the state is shown at
     * once.
     */
    private void dengdaichengke(boolean queryonly) {
        aMap.clear();
        if (!queryonly) {
            X.getApp()
                    .app_inposition_aut(order.getOrder_id())
                    .compose(RxUtil.io_main())
                    .compose(this.bindToLifecycle())
                    .subscribe(new BaseSubscriber<Dto>(true) {
                        @Override
                        public void onSuccess(Dto dto) {
                            showDengDaiChengkeState();
                        }
                    });
        } else {
            showDengDaiChengkeState();
        }
    }

    /**
     * Waiting phase: pins the pickup point and car and writes the last route distance into the
     * info window, which must already be inflated. A press on the button reports the passenger on
     * board and then moves to carrying.
     */
    private void showDengDaiChengkeState() {
        // The pickup loop would clear this state's markers and text on its next tick.
        if (Disposableintervalcalculate != null && !Disposableintervalcalculate.isDisposed()) {
            Disposableintervalcalculate.dispose();
        }
        setTitle("等待乘客上车");
        navigationBut.setVisibility(View.VISIBLE);
        navigationBut.setText("接到乘客");
        waitcarNoticeTv.setText("你已经到达约定地点上车");
        naviIm.setVisibility(View.GONE);
        MapUtil.getInstance().addMaker(BaseMapActivity.this, aMap,
                new LatLng(Double.parseDouble(order.getOrder_begin_latitude()), Double.parseDouble(order.getOrder_begin_longitude())), R.mipmap.icon_loardinglocation);
        // The car is drawn only once a location fix exists, as in StartRouteSearch.
        if (aMapLocation != null) {
            Marker drivermaker = MapUtil.getInstance().addMaker(BaseMapActivity.this, aMap, new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), R.mipmap.icon_car);
            drivermaker.showInfoWindow();
        }
        // Without a completed route search the distance text falls back to "<10" meters.
        if(drivingtdistance==null){
            drivingtdistance="<10";
        }
        // Any positive remaining time is shown as 1 minute while zero stays 0; for example 12
        // becomes 1.
        if(drivingtime>0){
            drivingtime=1;
        }
        infowindow_state_tv.setText(new SpanUtils().append("距上车地点").append(drivingtdistance)
                .setForegroundColor(Color.parseColor("#fa5a32")).append("米" + "   ").append("" + drivingtime)
                .setForegroundColor(Color.parseColor("#fa5a32")).append("分钟").create());
        navigationBut.setOnClickListener((v) -> {
            X.getApp()
                    .app_in_car_aut(order.getOrder_id())
                    .compose(RxUtil.io_main())
                    .compose(this.bindToLifecycle())
                    .subscribe(new BaseSubscriber<Dto>(true) {
                        @Override
                        public void onSuccess(Dto dto) {
                            ToastUtils.showShort(dto.getMsg());
                            songchengke();
                        }
                    });
        });
    }
    /**
     * Carrying phase: deletes the stored pricing anchor, though the in-memory one remains and is
     * saved again after the next priced leg. It blocks cancellation, reveals the route and status
     * views and restarts the loop as type 1. Its button opens the bill screen with the order id.
     */
    protected void songchengke() {
        SPUtils.getInstance().remove(Constants.SP_CALCULATE_START_POINT);
        canCancle = false;
        setTitle("送乘客");
        navigationBut.setVisibility(View.VISIBLE);
        navigationBut.setText("到达目的地");
        CircularAnim.show(naviIm).go();
        CircularAnim.show(state_tv_tab).go();
        waitcarNoticeTv.setText(new SpanUtils().append("去")
                .append(order.getOrder_end_address_desc())
                .setForegroundColor(Color.parseColor("#40b9ee"))
                .append("送尾号" + order.getPassengerBean().getPhonenum().substring(order.getPassengerBean().getPhonenum().length() - 4, order.getPassengerBean().getPhonenum().length()))
                .create());
        // A new RouteSearch is needed because the old listener still holds type 0.
        aRouteSearch = null;
        isFirsttRouteSearch = true;
        // Stopping the pickup loop keeps a single loop running, so pickup searches do not
        // overwrite the destination route.
        if (Disposableintervalcalculate != null && !Disposableintervalcalculate.isDisposed()) {
            Disposableintervalcalculate.dispose();
        }
        intervalcalculate(1);
        navigationBut.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ORDERID, order.getOrder_id());
            startActivity(ConfirmBilActivity.class, bundle);
        });
    }

    /**
     * Measures the straight-line distance in meters from the leg anchor to the latest fix; with no
     * anchor yet, the fix is measured against itself and gives 0.
     */
    protected void CalculateDistance() {
        if (aMapLocation == null) {
            return;
        }
        CalculateendLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        if (CalculatestartLatLng == null) {
            CalculatestartLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
        float distance = AMapUtils.calculateLineDistance(CalculatestartLatLng, CalculateendLatLng);
        String distancestr = Util.formatMoney("" + distance, 2);
        app_get_suggest_price(distancestr);
    }

    /**
     * Asks the server for the suggested price of one leg, sending the city code and order id, and
     * shows the returned order_total_fee_final with 元; distancestr must parse as a number.
     */
    protected void app_get_suggest_price(String distancestr) {
        // Distances over 3000 m are not sent; the anchor moves on, so the next leg is priced.
        if (3000 < Double.parseDouble(distancestr)) {
            CalculatestartLatLng = CalculateendLatLng;
            return;
        }
        X.getApp()
                .app_get_suggest_price("" + distancestr, App.getInstance().getCurrentCityCode(), order.getOrder_id())
                .compose(RxUtil.io_main())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseSubscriber<Dto>(false) {
                    @Override
                    public void onSuccess(Dto dto) {
                        need_money.setText(Util.formatMoney("" + dto.getDateMap().get("order_total_fee_final"), 2) + "元");
                        LogUtils.e(distancestr + "   " + CalculatestartLatLng.latitude + "  " + CalculatestartLatLng.longitude + "  结束 " + CalculateendLatLng.latitude + "  " + CalculateendLatLng.longitude);
                        // Only a successful reply advances the anchor and stores it as JSON. After
                        // a failed request, the next measurement starts from the older anchor and
                        // spans both legs, so on a straight road 400 and 500 meters become one
                        // 900-meter leg.
                        CalculatestartLatLng = CalculateendLatLng;
                        SPUtils.getInstance().put(Constants.SP_CALCULATE_START_POINT, JsonUtil.ObjToString(CalculatestartLatLng));
                    }
                });
    }

    /**
     * 加载自定义 infowindow 布局
     */
    private void inflaterInfoWindow() {
        // The view and its text view are kept in fields so later route results can update the text
        // in place.
        infoWindow = getLayoutInflater().inflate(R.layout.dialog_info_window,
                null);
        infowindow_state_tv = infoWindow.findViewById(R.id.infowindow_state_tv);
        infoWindow.startAnimation(AnimationUtils.loadAnimation(this,
                R.anim.pickerview_dialog_scale_in));

    }

    private SmoothMoveMarker smoothMarker;

}
