// Stand-in for blankj utilcode Utils (old API): keeps the Application and tracks the activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Keeps the Application passed to init and a list of activities: each moves to the end when
 * created or resumed and leaves when destroyed; getApp throws before init.
 */
public final class Utils {

    private static Application sApp;
    // Oldest first; the last one is the activity in front.
    static final LinkedList<Activity> sActivities = new LinkedList<>();

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
        sActivities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }
        });
    }

    private static void toTop(Activity activity) {
        sActivities.remove(activity);
        sActivities.addLast(activity);
    }

    public static Application getApp() {
        if (sApp == null) throw new NullPointerException("u should init first");
        return sApp;
    }
}
