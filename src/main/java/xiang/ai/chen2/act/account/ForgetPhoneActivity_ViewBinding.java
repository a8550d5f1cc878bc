/*
 * Wires ForgetPhoneActivity's code and phone fields and its get_code, next and to_login buttons.
 * All three buttons call Cick through debouncing listeners. Required lookups throw if an id is
 * missing or has the wrong type. unbind nulls the three view fields and detaches the three
 * listeners.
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

public class ForgetPhoneActivity_ViewBinding implements Unbinder {
  private ForgetPhoneActivity target;

  private View view2131231133;

  private View view2131230931;

  private View view2131231371;

  @UiThread
  public ForgetPhoneActivity_ViewBinding(ForgetPhoneActivity target) {
    // Searching from the decor view means the layout must already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPhoneActivity_ViewBinding(final ForgetPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // get_code is both the getCode field and a click target, so it is found once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'Cick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cick(p0);
      }
    });
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", EditText.class);
    // next and to_login are bound by method only and are not fields on the activity.
    view = Utils.findRequiredView(source, R.id.next, "method 'Cick'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "method 'Cick'");
    view2131231371 = view;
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
    ForgetPhoneActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.getCode = null;
    target.phonenum = null;

    // Detaching the listeners stops the views from referencing the activity after unbind.
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231371.setOnClickListener(null);
    view2131231371 = null;
  }
}
