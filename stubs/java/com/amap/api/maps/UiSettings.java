// Stand-in for the AMap 3D map SDK: the map's controls (only remembered).
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButton;
    private boolean zoomControls = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

}
