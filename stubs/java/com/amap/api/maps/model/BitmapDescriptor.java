// Stand-in for the AMap 3D map SDK: a marker picture (a bitmap, a resource id or a default hue).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resId;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, int resId, float hue) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.hue = hue;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
