// Stand-in for the AMap 3D map SDK: what a tile layer shows.
package com.amap.api.maps.model;

public class TileOverlayOptions {
    TileProvider provider;

    public TileOverlayOptions tileProvider(TileProvider provider) {
        this.provider = provider;
        return this;
    }

    public TileProvider getTileProvider() {
        return provider;
    }
}
