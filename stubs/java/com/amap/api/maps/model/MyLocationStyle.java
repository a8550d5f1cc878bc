// Stand-in for the AMap 3D map SDK: how the own position is shown.
package com.amap.api.maps.model;

/**
 * The values are only stored and nothing reads them, whereas the SDK draws the own position by
 * this style.
 */
public class MyLocationStyle {
    private int type = 1;
    private long interval = 2000;
    private BitmapDescriptor icon;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

}
