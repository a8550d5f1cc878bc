// Stand-in for Boxing's BoxingCropOption: where the cropped picture goes and its ratio (0 = free).
package com.bilibili.boxing.model.config;

import android.net.Uri;

/**
 * Unlike the library's withMaxResultSize, nothing here sets maxWidth or maxHeight, so both stay 0.
 */
public class BoxingCropOption {

    private final Uri destination;
    private float aspectRatioX;
    private float aspectRatioY;
    private int maxWidth;
    private int maxHeight;

    public BoxingCropOption(Uri destination) {
        this.destination = destination;
    }

    public BoxingCropOption aspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public Uri getDestination() {
        return destination;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
