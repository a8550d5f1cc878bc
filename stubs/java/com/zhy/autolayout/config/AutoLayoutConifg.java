// Stand-in for AutoLayout's AutoLayoutConifg: design size from the manifest meta-data design_width/design_height, and the screen size.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * init reads the design size from manifest meta-data and throws when either value is missing or
 * not positive, then takes the screen size from the display metrics; before init every getter
 * returns zero.
 */
public class AutoLayoutConifg {

    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();

    private int mScreenWidth;
    private int mScreenHeight;
    private int mDesignWidth;
    private int mDesignHeight;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** The screen size is taken from the display metrics (the whole device), as the real option does. */
    public AutoLayoutConifg useDeviceSize() {
        return this;
    }

    public void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta == null || meta.getInt("design_width") <= 0 || meta.getInt("design_height") <= 0) {
                throw new RuntimeException("you must set design_width and design_height in your manifest file.");
            }
            mDesignWidth = meta.getInt("design_width");
            mDesignHeight = meta.getInt("design_height");
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public int getDesignWidth() {
        return mDesignWidth;
    }

}
