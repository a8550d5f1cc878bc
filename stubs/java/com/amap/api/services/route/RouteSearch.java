// Stand-in for the AMap search SDK: a driving route between two points, straight-line distance
// times a road factor of 1.3 at 30 km/h, in 4 steps along the straight line; the listener hears on the main thread.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    private static final int STEPS = 4;
    private static final double ROAD_FACTOR = 1.3;
    private static final double METRES_PER_SECOND = 30 / 3.6;
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Every request here succeeds with exactly one path, while the SDK's online route planning can
     * fail and then reports its error code to the listener.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        LatLonPoint from = query.fromAndTo.from, to = query.fromAndTo.to;
        double distance = PoiData.distance(from, to) * ROAD_FACTOR;
        List<DriveStep> steps = new ArrayList<>();
        for (int i = 0; i < STEPS; i++) {
            DriveStep step = new DriveStep();
            step.setPolyline(new ArrayList<>(Arrays.asList(at(from, to, i / (double) STEPS), at(from, to, (i + 1) / (double) STEPS))));
            step.setDistance((float) (distance / STEPS));
            step.setDuration((float) (distance / STEPS / METRES_PER_SECOND));
            steps.add(step);
        }
        DrivePath path = new DrivePath();
        path.setSteps(steps);
        path.setDistance((float) distance);
        path.setDuration(Math.round(distance / METRES_PER_SECOND));
        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setPaths(new ArrayList<>(Collections.singletonList(path)));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onDriveRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static LatLonPoint at(LatLonPoint a, LatLonPoint b, double t) {
        return new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /**
         * The via points, the areas to avoid and the road to avoid are dropped, and the mode is
         * kept only for getMode, so none of them changes the route in this stub, unlike the SDK,
         * whose planner routes by them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public int getMode() {
            return mode;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }
}
