/*
 * Connects a LoginActivity to its layout. It fills the phonenum and password fields and routes
 * clicks on regist, forget and login to the activity's onClick. Each listener is a debouncing
 * listener that passes the clicked view through, and the activity then switches on that view's id.
 * The three views are kept in fields so unbind can detach their listeners. Because the target is
 * cleared first, a second unbind throws.
 */
package xiang.ai.chen2.act.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewRegist;

  private View viewForget;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups start from the decor view, so the activity must have set its content view before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails binding at this point, instead of leaving a
    // null field that would fail later in Login.
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The view is kept in a field only so unbind can remove the listener afterwards.
    view = Utils.findRequiredView(source, R.id.regist, "method 'onClick'");
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means the bindings were already cleared, so repeated calls are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and the listeners releases the activity and its views after unbinding.
    target.phonenum = null;
    target.password = null;

    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
