/*
 * Binds ChangePassNextActivity's password field and the not_see icon, and sends taps on not_see
 * and ok to target.Cick through debounced listeners. not_see is found once and used both as the
 * notSee ImageView field and as a click source. unbind clears both fields, removes the two
 * listeners, and throws IllegalStateException if called again.
 */
package xiang.ai.chen2.act.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class ChangePassNextActivity_ViewBinding implements Unbinder {
  private ChangePassNextActivity target;

  private View view2131231139;

  private View view2131231147;

  @UiThread
  public ChangePassNextActivity_ViewBinding(ChangePassNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePassNextActivity_ViewBinding(final ChangePassNextActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.not_see, "field 'notSee' and method 'Cick'");
    // castView fails with an error naming notSee if the view under not_see is not an ImageView, so
    // the layout must keep that type.
    target.notSee = Utils.castView(view, R.id.not_see, "field 'notSee'", ImageView.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'Cick'");
    view2131231147 = view;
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
    ChangePassNextActivity target = this.target;
    // target doubles as the unbound marker: it is set to null just below, so a repeat call is
    // caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.notSee = null;

    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
