// Stand-in for CircularAnim: circular reveal to show a view, or to hide it (ends INVISIBLE).
package top.wefor.circularanim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public class CircularAnim {

    private static final long DURATION = 618;

    public static VisibleBuilder show(View view) {
        return new VisibleBuilder(view, true);
    }

    public static VisibleBuilder hide(View view) {
        return new VisibleBuilder(view, false);
    }

    public static class VisibleBuilder {
        private final View view;
        private final boolean show;

        VisibleBuilder(View view, boolean show) {
            this.view = view;
            this.show = show;
        }

        public void go() {
            view.setVisibility(View.VISIBLE);
            // Without a window (or before API 21) there is nothing to animate: the end state is set at once.
            if (Build.VERSION.SDK_INT < 21 || !view.isAttachedToWindow()) {
                if (!show) view.setVisibility(View.INVISIBLE);
                return;
            }
            int cx = view.getWidth() / 2;
            int cy = view.getHeight() / 2;
            float radius = (float) Math.hypot(cx, cy);
            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, show ? 0 : radius, show ? radius : 0);
            anim.setDuration(DURATION);
            if (!show) {
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.INVISIBLE);
                    }
                });
            }
            anim.start();
        }
    }
}
