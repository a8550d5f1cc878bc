// Stand-in for the AMap 3D map SDK: a marker kept by the map (not drawn).
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

import java.util.List;

public class Marker {
    private final List<Object> owner;
    private final AMap map;
    private LatLng position;
    private Point pixel;
    private BitmapDescriptor icon;
    private String title;
    private boolean visible;
    private Animation animation;

    public Marker(List<Object> owner, AMap map, MarkerOptions o) {
        this.owner = owner;
        this.map = map;
        position = o.position;
        icon = o.icon;
        title = o.title;
        visible = o.visible;
    }

    /** A marker set by pixels stays at that screen point while the camera moves. */
    public LatLng getPosition() {
        return pixel != null ? map.getProjection().fromScreenLocation(pixel) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixel = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        if (isInfoWindowShown()) map.showInfoWindow(null);
    }

    public boolean isInfoWindowShown() {
        return map.getInfoWindowMarker() == this;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Nothing is drawn, so an animation ends at once; true when one was set. */
    public boolean startAnimation() {
        return animation != null;
    }

    public boolean isRemoved() {
        return !owner.contains(this);
    }

    public void remove() {
        hideInfoWindow();
        owner.remove(this);
    }
}
