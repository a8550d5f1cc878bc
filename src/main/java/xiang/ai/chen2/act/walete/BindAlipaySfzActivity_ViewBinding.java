/*
 * Binds BindAlipaySfzActivity's idcard field and routes clicks on ok to its Click method. unbind
 * reverses this once and throws on a repeat call. Both lookups are required, so the layout must
 * hold idcard and ok.
 */
package xiang.ai.chen2.act.walete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class BindAlipaySfzActivity_ViewBinding implements Unbinder {
  private BindAlipaySfzActivity target;

  private View view2131231147;

  @UiThread
  public BindAlipaySfzActivity_ViewBinding(BindAlipaySfzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipaySfzActivity_ViewBinding(final BindAlipaySfzActivity target, View source) {
    this.target = target;

    View view;
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'Click'");
    view2131231147 = view;
    // Debouncing ignores a tap that follows another too closely, so one press sends one ID check.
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
    BindAlipaySfzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind fails the null check above.
    this.target = null;

    target.idcard = null;

    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
