// Stand-in for the AMap location SDK: a device that reports the fix named by the system property
// xiang.location ("lat,lng,city name,city code"), read anew at each fix, on the option's interval on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String PROPERTY = "xiang.location";
    public static final String DEFAULT = "39.908823,116.397470,北京市,010";
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable fix = this::fix;

    /**
     * The context is ignored here, whereas the SDK client needs it to reach the device's location
     * services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(fix);
        main.post(fix);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fix() {
        String[] f = System.getProperty(PROPERTY, DEFAULT).split(",");
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(f[0].trim()));
        location.setLongitude(Double.parseDouble(f[1].trim()));
        location.setCity(f.length > 2 ? f[2].trim() : "");
        location.setCityCode(f.length > 3 ? f[3].trim() : "");
        location.setTime(System.currentTimeMillis());
        if (option.isOnceLocation()) {
            started = false;
        } else {
            // Intervals under one second are raised to one second, matching the SDK's minimum
            // interval.
            main.postDelayed(fix, Math.max(1000, option.getInterval()));
        }
        if (listener != null) listener.onLocationChanged(location);
    }
}
