// Stand-in for CircularAnim: shows a view (VISIBLE) or hides it (INVISIBLE) at once, without the reveal animation.
package top.wefor.circularanim;

import android.view.View;

public class CircularAnim {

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
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
