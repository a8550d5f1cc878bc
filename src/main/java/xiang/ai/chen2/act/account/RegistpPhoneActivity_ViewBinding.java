/*
 * Wires RegistpPhoneActivity's views for ButterKnife. The constructor looks up the phone and code
 * inputs and the get-code text view and stores them in the activity's fields. It sends clicks on
 * four views (get code, next, to login, falv_tv) to the activity's single Cick handler, which has
 * to branch on the view id. Each clickable view is kept here only so that unbind can detach its
 * listener. unbind may run once, and after it the activity's bound fields are null.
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

public class RegistpPhoneActivity_ViewBinding implements Unbinder {
  private RegistpPhoneActivity target;

  private View viewGetCode;

  private View viewNext;

  private View viewToLogin;

  private View viewFalvTv;

  @UiThread
  public RegistpPhoneActivity_ViewBinding(RegistpPhoneActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // already be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistpPhoneActivity_ViewBinding(final RegistpPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // get_code is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'Cick'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not call Cick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'Cick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "method 'Cick'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.falv_tv, "method 'Cick'");
    viewFalvTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistpPhoneActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonenum = null;
    target.code = null;
    target.get_code = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
    viewFalvTv.setOnClickListener(null);
    viewFalvTv = null;
  }
}
