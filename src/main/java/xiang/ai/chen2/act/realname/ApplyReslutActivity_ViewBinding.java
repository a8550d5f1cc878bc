/*
 * Wires ApplyReslutActivity's four view fields to the inflated layout and routes debounced clicks
 * on the reapply view to its Click method. unbind reverses this and may run only once.
 */
package xiang.ai.chen2.act.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class ApplyReslutActivity_ViewBinding implements Unbinder {
  private ApplyReslutActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View viewReapple;

  @UiThread
  public ApplyReslutActivity_ViewBinding(ApplyReslutActivity target) {
    // Searches from the window's decor view, so the activity's content must already be inflated or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReslutActivity_ViewBinding(final ApplyReslutActivity target, View source) {
    this.target = target;

    View view;
    target.showIm = Utils.findRequiredViewAsType(source, R.id.show_im, "field 'showIm'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    // One lookup serves both the field and the click handler. A missing id fails here with a
    // message naming both, and a wrong widget type fails in castView.
    view = Utils.findRequiredView(source, R.id.reapple, "field 'reapply' and method 'Click'");
    target.reapply = Utils.castView(view, R.id.reapple, "field 'reapply'", TextView.class);
    viewReapple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Click(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReslutActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showIm = null;
    target.content = null;
    target.reason = null;
    target.reapply = null;

    viewReapple.setOnClickListener(null);
    viewReapple = null;
  }
}
