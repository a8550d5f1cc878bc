// Stand-in for blankj utilcode AppUtils (old API): exitApp finishes every tracked activity, no System.exit.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AppUtils {

    private AppUtils() {
    }

    public static void exitApp() {
        List<Activity> list = new ArrayList<>(Utils.sActivities);
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }
}
