// Stand-in for the AMap 3D map SDK: a line kept by the map (not drawn).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<Object> owner;
    private final List<LatLng> points;
    private final int color;

    public Polyline(List<Object> owner, PolylineOptions o) {
        this.owner = owner;
        points = new ArrayList<>(o.points);
        color = o.color;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        owner.remove(this);
    }
}
