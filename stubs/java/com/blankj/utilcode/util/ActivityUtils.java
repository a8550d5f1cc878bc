// Stand-in for blankj utilcode ActivityUtils (old API): the foreground activity tracked by Utils.init.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        return Utils.sActivities.isEmpty() ? null : Utils.sActivities.getLast();
    }
}
