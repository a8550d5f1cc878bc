/*
 * Binds ChangePassPhoneActivity's code, get_code and phone_top fields and routes taps on get_code
 * and next to target.Cick. get_code is looked up once and serves as both the TextView field and a
 * click source, while next is kept only for its listener. unbind sets the three fields to null,
 * detaches both listeners, and throws IllegalStateException on a repeat call.
 */
package xiang.ai.chen2.act.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class ChangePassPhoneActivity_ViewBinding implements Unbinder {
  private ChangePassPhoneActivity target;

  private View view2131230931;

  private View view2131231133;

  @UiThread
  public ChangePassPhoneActivity_ViewBinding(ChangePassPhoneActivity target) {
    // Searches the activity window's decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassPhoneActivity_ViewBinding(final ChangePassPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'Cick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cick(p0);
      }
    });
    // Each lookup stands alone, so binding phone_top after the get_code listener has no effect on
    // either.
    target.phone_top = Utils.findRequiredViewAsType(source, R.id.phone_top, "field 'phone_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'Cick'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.get_code = null;
    target.phone_top = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
  }
}
