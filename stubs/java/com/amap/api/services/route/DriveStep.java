// Stand-in for the AMap search SDK: one step of a driving path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Only polyline, distance and time are kept here, while the SDK's step also carries its
 * instruction and road.
 */
public class DriveStep {
    private List<LatLonPoint> polyline = new ArrayList<>();
    private float distance;
    private float duration;

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public void setPolyline(List<LatLonPoint> polyline) {
        this.polyline = polyline;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
