/*
 * Connects a ForgetSfzAct to its layout: it fills the activity's idcard field and routes clicks on
 * the next and to_login views to the activity's onClick through debouncing listeners. It keeps
 * both clickable views in fields so unbind can remove their listeners, and unbind can succeed only
 * once.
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

public class ForgetSfzAct_ViewBinding implements Unbinder {
  private ForgetSfzAct target;

  private View viewNext;

  private View viewToLogin;

  @UiThread
  public ForgetSfzAct_ViewBinding(ForgetSfzAct target) {
    // With no root view given, lookups start from the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetSfzAct_ViewBinding(final ForgetSfzAct target, View source) {
    this.target = target;

    View view;
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "method 'onClick'");
    viewToLogin = view;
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
    ForgetSfzAct target = this.target;
    // The target is cleared before anything else, so a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcard = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
  }
}
