// Stand-in for the AMap 3D map SDK: a heat map layer over a set of points (kept, not drawn).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;
    private final Gradient gradient;

    private HeatmapTileProvider(Builder b) {
        data = b.data;
        gradient = b.gradient;
    }

    public List<LatLng> getData() {
        return data;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(Collection<LatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
