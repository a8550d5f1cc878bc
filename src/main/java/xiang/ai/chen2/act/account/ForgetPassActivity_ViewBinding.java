/*
 * Wires ForgetPassActivity's password field, eye icon and the ok and to_login buttons. All three
 * clickable views call Cick through debouncing listeners, which suppress rapid repeat clicks. Each
 * required lookup throws if its id is missing from the layout. unbind nulls the two view fields on
 * the activity and detaches the three listeners.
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

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  private View view2131231139;

  private View view2131231147;

  private View view2131231371;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // This form searches from the window's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // not_see is both the notSee field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.not_see, "field 'notSee' and method 'Cick'");
    target.notSee = Utils.castView(view, R.id.not_see, "field 'notSee'", ImageView.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cick(p0);
      }
    });
    // to_login and ok are bound by method only and are not fields on the activity.
    view = Utils.findRequiredView(source, R.id.to_login, "method 'Cick'");
    view2131231371 = view;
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
    ForgetPassActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.notSee = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
