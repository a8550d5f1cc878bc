// Stand-in for the AMap 3D map SDK: a marker that moves along points over a given time (main-thread steps).
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    /**
     * The marker is moved only once every half second here, so it jumps from spot to spot, while
     * the SDK's smooth-move marker glides along the points.
     */
    private static final long STEP_MS = 500;
    private final AMap map;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private long totalMs = 10000;
    private long start;
    private final Runnable step = this::step;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        if (!points.isEmpty()) getMarker().setPosition(points.get(0));
    }

    public void setTotalDuration(int seconds) {
        totalMs = seconds * 1000L;
    }

    public Marker getMarker() {
        if (marker == null) {
            MarkerOptions o = new MarkerOptions().anchor(0.5f, 0.5f);
            if (descriptor != null) o.icon(descriptor);
            if (!points.isEmpty()) o.position(points.get(0));
            marker = map.addMarker(o);
        }
        return marker;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) return;
        start = SystemClock.uptimeMillis();
        main.removeCallbacks(step);
        main.post(step);
    }

    public void stopMove() {
        main.removeCallbacks(step);
    }

    public void destroy() {
        stopMove();
        if (marker != null) marker.remove();
    }

    /** Puts the marker where it is due after the time passed, by distance along the points. */
    private void step() {
        if (getMarker().isRemoved()) return;
        double f = totalMs <= 0 ? 1 : Math.min(1, (SystemClock.uptimeMillis() - start) / (double) totalMs);
        double total = 0;
        for (int i = 1; i < points.size(); i++) total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        double left = total * f;
        LatLng at = points.get(points.size() - 1);
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1), b = points.get(i);
            double d = AMapUtils.calculateLineDistance(a, b);
            if (left <= d) {
                double t = d == 0 ? 1 : left / d;
                at = new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
                break;
            }
            left -= d;
        }
        marker.setPosition(at);
        if (f < 1) main.postDelayed(step, STEP_MS);
    }
}
