// Stand-in for the AMap search SDK: a found city with its centre (the places file has no boundaries).
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final String name;
    private final String citycode;
    private final LatLonPoint center;

    public DistrictItem(String name, String citycode, LatLonPoint center) {
        this.name = name;
        this.citycode = citycode;
        this.center = center;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    /** Boundary rings as "lng,lat;lng,lat;…"; none are known here. */
    public String[] districtBoundary() {
        return new String[0];
    }
}
