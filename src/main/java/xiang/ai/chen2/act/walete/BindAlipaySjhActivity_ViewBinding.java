/*
 * Binds BindAlipaySjhActivity's code and get_code fields and sends clicks on get_code and next to
 * its single Click method, which tells them apart by view id. unbind clears the fields, detaches
 * both listeners and throws if called twice. Every lookup is required.
 */
package xiang.ai.chen2.act.walete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class BindAlipaySjhActivity_ViewBinding implements Unbinder {
  private BindAlipaySjhActivity target;

  private View view2131230931;

  private View view2131231133;

  @UiThread
  public BindAlipaySjhActivity_ViewBinding(BindAlipaySjhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipaySjhActivity_ViewBinding(final BindAlipaySjhActivity target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // get_code is both a field and a click source, so one lookup feeds both the cast and the
    // stored view.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'Click'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // next only takes clicks. The local view variable is reused, while view2131231133 keeps this
    // second view for unbind.
    view = Utils.findRequiredView(source, R.id.next, "method 'Click'");
    view2131231133 = view;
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
    BindAlipaySjhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.get_code = null;

    // Both stored views need their listeners removed, since each listener holds the activity.
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
  }
}
