/*
 * Binds CancalAccountNoticActivity's nowNum text and forwards taps on ok, through a debounced
 * listener, to target.Click. The ok view is kept in its own field only so that unbind can remove
 * its listener. unbind also sets nowNum to null and throws IllegalStateException on a second call.
 */
package xiang.ai.chen2.act.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class CancalAccountNoticActivity_ViewBinding implements Unbinder {
  private CancalAccountNoticActivity target;

  private View view2131231147;

  @UiThread
  public CancalAccountNoticActivity_ViewBinding(CancalAccountNoticActivity target) {
    // The one-argument form searches the activity's decor view, so it works only after the layout
    // is attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancalAccountNoticActivity_ViewBinding(final CancalAccountNoticActivity target,
      View source) {
    this.target = target;

    View view;
    target.nowNum = Utils.findRequiredViewAsType(source, R.id.now_num, "field 'nowNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'Click'");
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancalAccountNoticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowNum = null;

    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
