// Stand-in for the AMap 3D map SDK: nearest point of a line to a point.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    /**
     * The point of the line nearest to p, with the index of the segment's first point; segments
     * are measured in a local plane (longitude scaled by the cosine of the latitude).
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> line, LatLng p) {
        if (line == null || line.isEmpty() || p == null) return null;
        if (line.size() == 1) return new Pair<>(0, line.get(0));
        double k = Math.cos(Math.toRadians(p.latitude));
        Pair<Integer, LatLng> best = null;
        double bestD = Double.MAX_VALUE;
        for (int i = 0; i < line.size() - 1; i++) {
            LatLng a = line.get(i), b = line.get(i + 1);
            double ax = a.longitude * k, ay = a.latitude, bx = b.longitude * k, by = b.latitude;
            double px = p.longitude * k, py = p.latitude;
            double len = (bx - ax) * (bx - ax) + (by - ay) * (by - ay);
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((px - ax) * (bx - ax) + (py - ay) * (by - ay)) / len));
            double qx = ax + t * (bx - ax), qy = ay + t * (by - ay);
            double d = (px - qx) * (px - qx) + (py - qy) * (py - qy);
            if (d < bestD) {
                bestD = d;
                best = new Pair<>(i, new LatLng(qy, qx / k));
            }
        }
        return best;
    }
}
