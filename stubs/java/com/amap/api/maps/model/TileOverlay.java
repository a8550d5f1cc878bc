// Stand-in for the AMap 3D map SDK: a tile layer on the map.
package com.amap.api.maps.model;

import java.util.List;

public class TileOverlay {
    private final List<Object> owner;
    private final TileOverlayOptions options;

    public TileOverlay(List<Object> owner, TileOverlayOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public TileProvider getTileProvider() {
        return options.provider;
    }

    public void remove() {
        owner.remove(this);
    }
}
