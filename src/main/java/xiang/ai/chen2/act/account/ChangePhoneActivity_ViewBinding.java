/*
 * Wires ChangePhoneActivity's views and clicks using the Butter Knife pattern. The constructor
 * looks up each required view under source and stores it in the activity's field. get_code and
 * next are both routed to onCLICK through debouncing listeners, which suppress rapid repeat
 * clicks. unbind undoes all of this.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view2131230931;

  private View view2131231133;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // This form searches from the window's decor view, so the activity's layout must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has the wrong type.
    target.now_num = Utils.findRequiredViewAsType(source, R.id.now_num, "field 'now_num'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // get_code is both a bound field and a click target, so it is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'onCLICK'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLICK(p0);
      }
    });
    // next is bound by method only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.next, "method 'onCLICK'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLICK(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.now_num = null;
    target.idcard = null;
    target.code = null;
    target.get_code = null;

    // Detaching the listeners stops these views from holding references back to the activity after
    // it is unbound.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
  }
}
