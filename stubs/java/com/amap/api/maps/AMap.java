// Stand-in for the AMap 3D map SDK: the map keeps its markers, lines, layers and camera (nothing is drawn); callbacks come on the main thread.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.924216, 116.3978), 10, 0, 0);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraListener;
    private Marker infoWindowMarker;

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(overlays, this, options);
        overlays.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(overlays, options);
        overlays.add(p);
        return p;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay t = new TileOverlay(overlays, options);
        overlays.add(t);
        return t;
    }

    /** The markers now on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Unlike the SDK, which lists only the markers inside the visible screen area, this
        // returns every marker added and not removed, wherever the camera is.
        List<Marker> list = new ArrayList<>();
        for (Object o : overlays) if (o instanceof Marker) list.add((Marker) o);
        return list;
    }

    public void clear() {
        showInfoWindow(null);
        overlays.clear();
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** The move ends at once; the callback and the camera listener hear of it on the main thread. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            double y = (Projection.y(sw.latitude) + Projection.y(ne.latitude)) / 2;
            target = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), (sw.longitude + ne.longitude) / 2);
            double w = view.getWidth() - 2 * update.padding, h = view.getHeight() - 2 * update.padding;
            if (w > 0 && h > 0) {
                double dx = Math.abs(Projection.x(ne.longitude) - Projection.x(sw.longitude)) * 256;
                double dy = Math.abs(Projection.y(ne.latitude) - Projection.y(sw.latitude)) * 256;
                zoom = (float) (Math.log(Math.min(w / dx, h / dy)) / Math.log(2));
            }
        }
        camera = new CameraPosition(target, Math.max(3, Math.min(20, zoom)), camera.tilt, camera.bearing);
        final CameraPosition moved = camera;
        main.post(() -> {
            if (callback != null) callback.onFinish();
            if (cameraListener != null) {
                cameraListener.onCameraChange(moved);
                cameraListener.onCameraChangeFinish(moved);
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only remembered: no position dot is shown and no locating starts, whereas the SDK shows the
     * own position when this is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** There is nothing to load: the listener hears at once (on the main thread). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) main.post(listener::onMapLoaded);
    }

    /** Stand-in only (used by Marker): opens the marker's info window in the map view, or closes it for null. */
    public void showInfoWindow(Marker marker) {
        View window = null;
        if (marker != null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        infoWindowMarker = marker;
        view.setInfoWindow(window);
    }

    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    /**
     * A move here ends at once and is never interrupted, so onCancel is never called, unlike the
     * SDK, which calls it when an animation is stopped.
     */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
