/*
 * Fades views in and out with the view's property animator and keeps their visibility in step.
 * fadeIn makes the view visible at alpha 0 before animating to 1, and fadeOut animates to 0 before
 * hiding it. A shown view ends VISIBLE at alpha 1, and a hidden one ends GONE or INVISIBLE. Both
 * directions default to 500 ms.
 */
package com.example.x.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

public class AnimUtils {

    private static final int Config_ShortAnimTime = 500;

    public static void fadeIn(View v) {
        fadeIn(v, Config_ShortAnimTime);
    }

    public static void fadeIn(View v, int duration) {
        // A view that is already fully shown only gets a zero-length animation to alpha 1, which
        // replaces any fade still running instead of restarting from transparent.
        if (v.getVisibility() == View.VISIBLE && v.getAlpha() == 1.0F) {
            v.animate().alpha(1.0F).setDuration(0L).start();
        } else {
            v.setAlpha(0.0F);
            v.setVisibility(View.VISIBLE);
            // The listener is cleared because v.animate() returns the same animator for a view
            // each time. Without this, a listener left by fadeOut would hide the view when this
            // fade-in ends.
            v.animate().alpha(1.0F)
                    .setDuration(duration)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setListener(null)
                    .start();
        }
    }

    public static void fadeToVisibility(View v, boolean toVisible, boolean visibleGone) {
        if (toVisible) {
            fadeIn(v);
        } else {
            fadeOut(v, Config_ShortAnimTime, visibleGone);
        }
    }

    public static void fadeOut(final View v, int duration, final boolean visibleGone) {
        if (v.getVisibility() == View.VISIBLE && v.getAlpha() != 0.0F) {
            v.animate().alpha(0.0F)
                    .setDuration(duration)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        // onAnimationEnd also runs after a cancel. This flag keeps a fade-out that
                        // another animation interrupted, such as a fadeIn, from hiding the view.
                        private boolean mCanceled = false;
                        public void onAnimationCancel(Animator animation) {
                            this.mCanceled = true;
                        }

                        public void onAnimationEnd(Animator animation) {
                            if (!this.mCanceled) {
                                v.setVisibility(visibleGone ? View.GONE : View.INVISIBLE);
                            }
                        }
                    }).start();
        } else {
            // A view that is already hidden or transparent is hidden at once, and the zero-length
            // animation replaces any fade still running.
            v.animate().alpha(0.0F).setDuration(0L).start();
            v.setVisibility(visibleGone ? View.GONE : View.INVISIBLE);
        }
    }

}
