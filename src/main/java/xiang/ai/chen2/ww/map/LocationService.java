/*
 * Runs as a started Android service that keeps an AMap location client running and uploads the
 * latest fix to the server on a fixed timer while a user is logged in. The location callback and
 * the timer share the last fix and a volatile flag. The timer re-arms the flag every 15 ticks, and
 * the next fix then also uploads at once, matches the fix's city against the server's open-city
 * list, saves the current city and clears the flag. onDestroy stops both the client and the timer.
 */
package xiang.ai.chen2.ww.map;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import xiang.ai.chen2.act.App;
import xiang.ai.chen2.ww.entry.CurrentCity;
import xiang.ai.chen2.ww.entry.city.Property;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.Constants;
import xiang.ai.chen2.ww.util.RxUtil;

public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient mLocationClient;
    private AMapLocation aMapLocation;
    private Disposable internalDis;
    /**
     * Starts true, so the first non-empty fix always triggers a city refresh.
     */
    private volatile boolean canChangeCity=true;//能够改变城市

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = MapUtil.getInstance().getMyLocaction(this, this);
        LogUtils.e("LocationService正在定定位中");
        // interval(0, …) emits tick 0 at once, and 0 % 15 == 0, so the flag is set at start; ticks
        // 15, 30 and so on re-arm it, once every 15 upload periods.
        internalDis = Observable.interval(0, Constants.UP_LOCATION_TIME, TimeUnit.SECONDS)
                .subscribe(aLong->{
                    if (aLong%15==0 ){//每15个周期允许更新一次城市
                      canChangeCity=true;
                    }
                    // Before the first fix arrives, ticks only re-arm the flag and upload nothing.
                    if (EmptyUtils.isNotEmpty(aMapLocation)){
                        update();
                    }
                });

    }

    private void update() {
        // Latitude and longitude are sent as strings together with the service order id, and both
        // results and errors are ignored.
        if (App.getInstance().getLoginUser() !=null)
            X.getApp().app_upload_lanlon_aut("" + aMapLocation.getLatitude(), "" + aMapLocation.getLongitude(), App.getInstance().getServiceorderid())
                    .compose(RxUtil.io_main()).subscribe(new Consumer<Dto>() {
                @Override
                public void accept(Dto s) throws Exception {

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            }, new Action() {
                @Override
                public void run() throws Exception {

                }
            });
    }
    private  void  getCityCode(){
        X.getBaseApp().app_open_city_list()
                .compose(RxUtil.io_main()).subscribe(new BaseSubscriber<Dto<Property>>(false) {
            private Disposable dis;

            @Override
            public void onSuccess(Dto<Property> dto) {
                // A property matches when the fix's city name contains its area name; the loop
                // keeps running after disposing, so a later match overwrites the saved code.
                for (Property property : dto.getDataList()) {
                    if (aMapLocation.getCity().contains(property.getArea_name())){
                        App.getInstance().saveCurrentCityCode(property.getArea_id());
                        LogUtils.e("当前城市代码："+property.getArea_id());
                        if (!dis.isDisposed())dis.dispose();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                dis=d;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Disposing the timer stops any further uploads after the service is gone.
        if (internalDis!=null &&!internalDis.isDisposed())internalDis.dispose();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The fix is stored even when empty, so the timer then skips uploading until a non-empty
        // fix comes in.
        this.aMapLocation = aMapLocation;
        if (EmptyUtils.isNotEmpty(aMapLocation)) {
        // An empty saved city code forces a refresh even when the flag is off.
        if (canChangeCity ||EmptyUtils.isEmpty(App.getInstance().getCurrentCityCode())){
            update();
            getCityCode();
            App.getInstance().saveCurrentCity(new CurrentCity(aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getCity()));
            canChangeCity=false;
        }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is unsupported, so the service only runs via startService.
        return null;
    }
}
