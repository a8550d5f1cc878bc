/*
 * Wraps the AMap location, map, route and search APIs used by the map screens behind one lazily
 * created shared instance. Location helpers build and start a client that reports every 2000 ms to
 * the caller's listener. Marker helpers place, grow or slide markers on a given AMap. Route
 * playback flattens a DrivePath into LatLng points and drives a SmoothMoveMarker along them. The
 * city helpers run asynchronous district and POI searches and hand their results back through the
 * two nested listener interfaces, which fire only on success.
 */
package xiang.ai.chen2.ww.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Pair;
import android.view.animation.LinearInterpolator;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.util.RxUtil;

/**
 * Holds no per-map state, so one instance can serve any AMap or Context passed into its methods.
 */
public class MapUtil {

    /**
     * Zoom level used by MyLocationStyle for both of its camera moves; it is public and mutable,
     * so callers can change the zoom those moves use.
     */
    public static int BEISHU = 14;
    public static MapUtil instance;

    /**
     * The lock is taken only while instance is still null, and the second null check inside it
     * keeps two racing callers from each building an instance.
     */
    public static MapUtil getInstance() {
        if (instance == null) {
            synchronized (MapUtil.class) {
                if (instance == null) {
                    instance = new MapUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 返回当前位置
     */
    public AMapLocationClient toMyLocation(Context context, AMapLocationListener aMapLocationListener) {
        // The application context is used so the client does not hold on to the calling Activity.
        AMapLocationClient mlocationClient = new AMapLocationClient(context.getApplicationContext());
        mlocationClient.setLocationListener(aMapLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //优先使用GPS定位
        mLocationOption.setGpsFirst(true);

        //设置联网超时时间（毫秒）
        mLocationOption.setHttpTimeOut(30000);

        //设置发送定位请求的时间间隔（毫秒）
        mLocationOption.setInterval(2000);

        //设置是否使用传感器
        mLocationOption.setSensorEnable(false);

        //设置是否开启wifi扫描
        mLocationOption.setWifiScan(true);

        //设置是否获取详细地址信息
        mLocationOption.setNeedAddress(true);

        //连续定位，不只定位一次
        mLocationOption.setOnceLocation(false);

        //不只返回最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(false);

        //定位请求使用http协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        //开启定位缓存
        mLocationOption.setLocationCacheEnable(true);

        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        // The client is already running when returned and only the caller holds it, so the caller
        // is the one that must stop it to end the 2000 ms updates.
        return mlocationClient;
    }

    /**
     * 自定义标点样式
     */
    public Marker addMaker(Context context, AMap aMap, LatLng latLng, int drawable) {
        Bitmap scaleBitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(scaleBitmap);
        MarkerOptions markerOption = new MarkerOptions().
                icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)).
                position(latLng)
                .title("11").
                draggable(true);
        markerOption.icon(bitmapDescriptor);
        return aMap.addMarker(markerOption);
    }

    public LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * Static so readLatLngs and the POI callback can use it; only latitude and longitude are
     * copied.
     */
    public static LatLng convertToLatLng(LatLonPoint latlon) {
        return new LatLng(latlon.getLatitude(), latlon.getLongitude());
    }


    /**
     * 设置当前定位点的自定义样式
     */
    public void MyLocationStyle(AMap aMap) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置定位的类型，以及连续定位模式下的定位间隔（毫秒）
        myLocationStyle.myLocationType(0).interval(2000);

        // A transparent icon plus alpha-0 stroke and fill leave the location layer enabled while
        // drawing neither the dot nor the accuracy circle.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_transparent));
        // 设置圆形的边框颜色 -
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色 -
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.animateCamera(CameraUpdateFactory.zoomTo(BEISHU));
        // Both camera moves use BEISHU as the zoom; this one also centres the view on a fixed
        // coordinate rather than on the device location.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.651258, 104.198553), MapUtil.BEISHU));
    }

    /**
     * 清除当前定位点的自定义样式
     */
    public void ClearMyLocationIcon(AMap aMap) {
        // A style built with no settings replaces the transparent icon and colours set by
        // MyLocationStyle.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
    }


    /**
     * 获取当前位置
     */
    public AMapLocationClient getMyLocaction(Context context, AMapLocationListener aMapLocationListener) {
        // Builds and starts a client with exactly the same options as toMyLocation; the same
        // ownership rule applies to the returned client.
        AMapLocationClient mlocationClient = new AMapLocationClient(context.getApplicationContext());
        mlocationClient.setLocationListener(aMapLocationListener);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //优先使用GPS定位
        mLocationOption.setGpsFirst(true);

        //设置联网超时时间（毫秒）
        mLocationOption.setHttpTimeOut(30000);

        //设置发送定位请求的时间间隔（毫秒）
        mLocationOption.setInterval(2000);

        //设置是否使用传感器
        mLocationOption.setSensorEnable(false);

        //设置是否开启wifi扫描
        mLocationOption.setWifiScan(true);

        //设置是否获取详细地址信息
        mLocationOption.setNeedAddress(true);

        //连续定位，不只定位一次
        mLocationOption.setOnceLocation(false);

        //不只返回最近3s内精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(false);

        //定位请求使用http协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);

        //开启定位缓存
        mLocationOption.setLocationCacheEnable(true);

        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        return mlocationClient;
    }


    /**
     * marker从小变大
     */
    public void startGrowAnimation(Marker marker) {
        // A null marker is ignored, so callers can pass the result of a failed add without
        // checking it.
        if (marker != null) {
            // Scales both axes from 0 to 1, and the linear interpolator keeps the growth even over
            // the 1000 ms.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(1000);
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    /**
     * 平滑地图车动画
     */
    public SmoothMoveMarker smoothMarker(AMap aMap, DrivePath drivePath, boolean isShow) {
        List<LatLng> latLngList = readLatLngs(drivePath);
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));
        // An empty path leaves latLngList empty, and get(0) then throws IndexOutOfBoundsException.
        LatLng drivePoint = latLngList.get(0);
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngList, drivePoint);
        // The nearest point's index from calShortestDistancePoint is overwritten with drivePoint
        // and the track is cut to start there, so the car starts exactly at drivePoint; subList is
        // a view backed by latLngList.
        latLngList.set(pair.first, drivePoint);
        List<LatLng> subList = latLngList.subList(pair.first, latLngList.size());


        // 设置滑动的轨迹坐标点
        smoothMarker.setPoints(subList);
        // 设置滑动的总时间
        smoothMarker.setTotalDuration(Integer.parseInt(drivePath.getDuration() + ""));


        if (isShow) {
            // The info window is opened before the move starts.
            smoothMarker.getMarker().showInfoWindow();
        }
        // 开始滑动
        smoothMarker.startSmoothMove();

        return smoothMarker;
    }

    /**
     * Concatenates each step's polyline in step order into one list; a path with no steps gives an
     * empty list.
     */
    public List<LatLng> readLatLngs(DrivePath drivePath) {
        List<LatLng> points = new ArrayList<LatLng>();
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint latlonpoint : step.getPolyline()) {
                points.add(convertToLatLng(latlonpoint));
            }
        }
        return points;
    }

    public void getCityBound(Context context, String cityName, OnDistrictSearchListener onDistrictSearchListener) {
        // The result callback ignores a null result or a null district list without calling the
        // listener.
        DistrictSearch search = new DistrictSearch(context.getApplicationContext());
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(cityName);//传入关键字
        query.setShowBoundary(true);//是否返回边界值
        query.setKeywordsLevel("中国");
        search.setQuery(query);
        search.setOnDistrictSearchListener(districtResult -> {
            if (districtResult == null || districtResult.getDistrict() == null) {
                return;
            }
            // The success branch needs a non-null exception object carrying the success code; when
            // getAMapException() is null neither branch runs and nothing is reported.
            if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                if (districtResult.getDistrict().isEmpty()) return;
                // Only the first district matched by the keyword supplies the boundary.
                final DistrictItem item = districtResult.getDistrict().get(0);
                if (item == null) return;
                // Each boundary ring is emitted separately, so the listener's end is called once
                // per ring; an empty boundary emits nothing, and onComplete is never called.
                Observable.create(new ObservableOnSubscribe<List<LatLonPoint>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<LatLonPoint>> emitter) throws Exception {
                        String[] polyStr = item.districtBoundary();
                        if (polyStr == null || polyStr.length == 0) {
                            return;
                        }
                        // 点数超过100的边界按约十分之一的间隔抽取坐标点
                        for (String ring : polyStr) {
                            // A ring is a ";"-separated list of "lng,lat" pairs.
                            String[] ringPoints = ring.split(";");
                            List<LatLonPoint> points = new ArrayList<>();
                            if (ringPoints.length > 0) {
                                // Over 100 points the step is a tenth of the ring's point count,
                                // so a ring of 250 points keeps indices 0, 25, …, 225, which is 10
                                // points. A ring of 100 points or fewer keeps every point.
                                for (int i = 0; i < ringPoints.length; i += ringPoints.length > 100 ? ringPoints.length / 10 : 1) {
                                    String[] lngLat = ringPoints[i].split(",");
                                    // Longitude comes first in the source text, so "104.1,30.6"
                                    // becomes LatLonPoint(30.6, 104.1).
                                    LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0]));
                                    points.add(latLonPoint);
                                }
                                emitter.onNext(points);
                            }
                        }

                    }
                }).compose(RxUtil.io_main())
                        .subscribe(latLngs -> onDistrictSearchListener.end(latLngs));


            } else if (districtResult.getAMapException() != null) {
                // Any non-success error code is shown only as a toast, and the listener is not
                // called.
                ToastUtils.showShort(String.valueOf(districtResult.getAMapException().getErrorCode()));
            }
        });
        search.searchDistrictAsyn();//异步搜索

    }

    /**
     * Gets one sampled ring of latitude/longitude points per call, so a district with several
     * rings calls end several times.
     */
    public interface OnDistrictSearchListener {
        void end(List<LatLonPoint> points);
    }

    /**
     * 移动
     *
     * @param aMap
     * @param latLng
     * @param zoom
     */
    public void MoveTo(AMap aMap, LatLng latLng, int zoom) {
        // Both callbacks are empty, so finishing and cancelling the animation are treated the
        // same.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 根据名字获取坐标
     *
     * @param cityName
     */
    public void getLatlongByName(Context context, String cityName, onPoiSearchListener onPoiSearchListener) {
        // The keyword is empty and the category is given, so the search lists that category's
        // POIs in the city.
        PoiSearch.Query query = new PoiSearch.Query("", "政府机构及社会团体", cityName);
        // With a page size of 1 on page 1, at most one POI comes back, and it is the one passed to
        // onEnd.
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页

        // Unlike the district search, this search gets the caller's context as given rather than
        // the application context.
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // When the search fails (a code other than 1000, with no result) or there are no
                // results, onEnd is not called.
                if (AMapException.CODE_AMAP_SUCCESS == rCode && poiResult.getPois().size() > 0) {
                    // The first POI's coordinate is converted to a map LatLng before it is handed
                    // to the listener.
                    PoiItem poiItemDetail = poiResult.getPois().get(0);
                    LatLng latlng = convertToLatLng(poiItemDetail.getLatLonPoint());
                    onPoiSearchListener.onEnd(latlng);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();// 异步搜索


    }

    /**
     * Called at most once per getLatlongByName call, and only when the search found at least one
     * POI.
     */
    public interface onPoiSearchListener {
        void onEnd(LatLng latLng);
    }
}
