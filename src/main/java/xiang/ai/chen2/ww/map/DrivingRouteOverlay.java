/*
 * Draws a route on an AMap as one polyline, with markers for DriveStep starts, via points and the
 * two ends. The constructors set the shared points, start and end; addToMap draws them, zoomToSpan
 * frames them, and removeFromMap takes off only the markers and lines kept in markers and
 * polylines.
 */
package xiang.ai.chen2.ww.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route, or a recorded track, on the map with its start and end markers. An icon
 * res of 0 means no marker at that end.
 */
public class DrivingRouteOverlay {
    private static final int ROUTE_COLOR = Color.parseColor("#40b9ee");
    private final AMap aMap;
    /**
     * Margin in pixels around the route for zoomToSpan: 50 dp scaled by screen density, so on a
     * density-3 screen it is 150.
     */
    private final int padding;
    private DrivePath drivePath;
    private final List<LatLng> points;
    private final List<LatLonPoint> throughPoints;
    private LatLng startPoint, endPoint;
    private final int startIconRes, endIconRes;
    private boolean nodeIconVisible = true;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints, int startIconRes, int endIconRes) {
        // The delegated constructor runs first and sets start and end from the path's track; the
        // lines below then replace them with the given search endpoints.
        this(context, aMap, MapUtil.getInstance().readLatLngs(path), throughPoints, startIconRes, endIconRes);
        drivePath = path;
        startPoint = MapUtil.convertToLatLng(start);
        endPoint = MapUtil.convertToLatLng(end);
    }

    /**
     * The track's first and last points carry the start and end markers.
     */
    public DrivingRouteOverlay(Context context, AMap aMap, List<LatLng> points, List<LatLonPoint> throughPoints,
                               int startIconRes, int endIconRes) {
        this.aMap = aMap;
        this.points = points;
        this.throughPoints = throughPoints;
        this.startIconRes = startIconRes;
        this.endIconRes = endIconRes;
        padding = (int) (50 * context.getResources().getDisplayMetrics().density);
        // An empty track leaves start and end null, which makes zoomToSpan return early and
        // addToMap skip the end markers.
        if (!points.isEmpty()) {
            startPoint = points.get(0);
            endPoint = points.get(points.size() - 1);
        }
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * The route search here carries no traffic data, so the line keeps one colour.
     */
    public void setIsColorfulline(boolean colorful) {
    }

    public void addToMap() {
        // addLine draws nothing for fewer than two points.
        addLine(points, ROUTE_COLOR);
        // Step markers need DriveStep data, so they appear only for overlays built from a
        // DrivePath, and only while node icons are visible.
        if (nodeIconVisible && drivePath != null) {
            for (DriveStep step : drivePath.getSteps()) {
                if (!step.getPolyline().isEmpty()) {
                    addMarker(MapUtil.convertToLatLng(step.getPolyline().get(0)), 0);
                }
            }
        }
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                addMarker(MapUtil.convertToLatLng(p), 0);
            }
        }
        // An icon res of 0 suppresses that end's marker rather than drawing a plain node marker.
        if (startIconRes != 0 && startPoint != null) addMarker(startPoint, startIconRes);
        if (endIconRes != 0 && endPoint != null) addMarker(endPoint, endIconRes);
    }

    /**
     * Safe before addToMap: it only removes what this overlay added.
     */
    public void removeFromMap() {
        for (Marker marker : markers) marker.remove();
        for (Polyline line : polylines) line.remove();
        // Clearing the lists makes a second call do nothing and lets a later addToMap start fresh.
        markers.clear();
        polylines.clear();
    }

    /**
     * Moves the camera so every point of the route fits on the screen.
     */
    public void zoomToSpan() {
        // With no start point there is nothing to frame, so the camera stays where it is.
        if (startPoint == null) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Start and end are included even when they lie off the drawn track, as search endpoints
        // can.
        builder.include(startPoint).include(endPoint);
        for (LatLng p : points) builder.include(p);
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) builder.include(MapUtil.convertToLatLng(p));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    private void addLine(List<LatLng> line, int color) {
        if (line.size() > 1) {
            polylines.add(aMap.addPolyline(new PolylineOptions().addAll(line).width(18f).color(color)));
        }
    }

    /**
     * res 0 is a plain node marker.
     */
    private void addMarker(LatLng latLng, int res) {
        // Every marker is kept in the list so removeFromMap can take it off again.
        markers.add(aMap.addMarker(new MarkerOptions().position(latLng)
                .icon(res == 0 ? BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE) : BitmapDescriptorFactory.fromResource(res))));
    }
}
