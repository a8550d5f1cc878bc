// Stand-in for Boxing's BoxingConfig: single or multiple pick, max count and crop option.
package com.bilibili.boxing.model.config;

public class BoxingConfig {

    public enum Mode {
        SINGLE_IMG, MULTI_IMG
    }

    private final Mode mode;
    private int maxCount = 9;
    private BoxingCropOption cropOption;

    public BoxingConfig(Mode mode) {
        this.mode = mode;
    }

    // The platform picker offers its own camera, so the icon is not used.
    public BoxingConfig needCamera(int cameraRes) {
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        this.cropOption = cropOption;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        this.maxCount = count;
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public int getMaxCount() {
        return mode == Mode.SINGLE_IMG ? 1 : maxCount;
    }

    public BoxingCropOption getCropOption() {
        return cropOption;
    }
}
