/*
 * Serves two modes, chosen by whether the intent has ORDERID: with it, the screen loads that order
 * and offers the "更多" popup; without it, it shows the order heat map with a back arrow.
 * super.onCreate binds the views and runs initView and initDate, and only then is the map view
 * created and aMap assigned, so the click listeners read aMap and the order only when clicked.
 * Location fixes arrive in onLocationChanged, and the first one centres the camera. The map view
 * is given the lifecycle callbacks by hand, and cancelling the order closes the screen.
 */
package xiang.ai.chen2.act.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.trip.NeedHelpActivity;
import xiang.ai.chen2.ww.entry.OrderCancleD;
import xiang.ai.chen2.ww.map.MapUtil;

/**
 * The heat map (no extras) or the screen that serves the order under ORDERID.
 */
public class MapActivity extends BaseMapActivity implements AMapLocationListener {

    @Override
    protected void initView() {
        // Opts this screen in as an event subscriber; it receives the order-cancel events.
        useEventBus = true;
        if (getIntent().hasExtra(ORDERID)) {
            // The popup needs the order, so a tap before it has loaded does nothing.
            rightbut = getRightTitleText("更多", v -> {
                if (order != null) ShowPopuWindouw();
            });
        } else {
            setTitle("订单热力图");
            getLeftTitleImage(R.mipmap.ic_arr_left_gray, v -> finish());
        }
        // Does nothing until a successful fix has been stored in aMapLocation.
        toMyPos.setOnClickListener(v -> {
            if (aMapLocation != null) {
                MapUtil.getInstance().MoveTo(aMap, new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), MapUtil.BEISHU);
            }
        });
        toNeedHelp.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // On the heat map there is no ORDERID, so the string put here is null.
            bundle.putString(ORDERID, getIntent().getStringExtra(ORDERID));
            startActivity(NeedHelpActivity.class, bundle);
        });
        // Hands the destination to a map app on the phone; shown only while carrying the passenger.
        naviIm.setOnClickListener(v -> {
            String latlng = order.getOrder_end_latitude() + "," + order.getOrder_end_longitude();
            // The geo URI carries the point twice: once as the position and once as the query, so
            // map apps drop a pin on it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latlng + "?q=" + latlng));
            // resolveActivity is null when no installed app handles geo URIs; checking it avoids
            // ActivityNotFoundException and shows a hint instead.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                ToastUtils.showShort("请先安装地图应用");
            }
        });
        findViewById(R.id.to_message).setOnClickListener(v -> to_message());
    }

    @Override
    protected void initDate() {
        // -2 is off duty: the popup then offers "出车".
        hasEndCar = getLoginUser() != null && Integer.valueOf(-2).equals(getLoginUser().getAccept_order_status());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This call binds mMapView through BaseActivity, so it must come before any use of
        // mMapView here.
        super.onCreate(savedInstanceState);
        // The map view needs every lifecycle call, and onCreate before getMap().
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLoadedListener(this);
        // The client delivers fixes to onLocationChanged on this activity.
        mLocationClient = MapUtil.getInstance().getMyLocaction(this, this);
        if (getIntent().hasExtra(ORDERID)) {
            // Order mode loads the order from the server; heat-map mode draws the heat data and
            // the end marker right away.
            getOrderDetail();
        } else {
            initDataAndHeatMap();
            addEndMaker();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A fix with a non-zero error code is ignored, so aMapLocation always holds the last good
        // fix.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        aMapLocation = location;
        // The camera follows only the first fix; later moves are the user's.
        if (isFirst) {
            isFirst = false;
            MapUtil.getInstance().MoveTo(aMap, new LatLng(location.getLatitude(), location.getLongitude()), MapUtil.BEISHU);
        }
    }

    /**
     * The order was cancelled (CancleOrderActivity): this screen has nothing left to serve.
     */
    @Subscribe
    public void onMessageEvent(OrderCancleD orderCancleD) {
        // The served order id is cleared before closing, so the cancelled order is no longer
        // treated as in service.
        App.getInstance().setServiceorderid("");
        finish();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Every marker uses the same infoWindow view, so only one can show its window with its own
        // content at a time.
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Not used while getInfoWindow returns a view.
        return null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    protected void onResume() {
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
    protected void onDestroy() {
        // Stops location updates before the activity goes away.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Before super: unbinding there clears mMapView.
        mMapView.onDestroy();
        // Runs BaseActivity's teardown: EventBus unregistration and unbinding.
        super.onDestroy();
    }
}
