// Stand-in for the AMap 3D map SDK: a source of map tiles (nothing is drawn here).
package com.amap.api.maps.model;

public interface TileProvider {
}
