/*
 * Connects AccountSafeActivity to its layout. The constructor finds phonenum and the three
 * tappable rows under a root view, and forwards every tap to target.onCLICK. Each row is kept in a
 * field so unbind can later detach its listener and drop the reference; unbind also sets the
 * activity's phonenum to null. Binding must happen before phonenum is used, and unbind may run
 * only once.
 */
package xiang.ai.chen2.act.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  private View view2131231176;

  private View view2131231182;

  private View view2131230808;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    // With no explicit root, this searches the activity window's decor view, so the layout must
    // already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", TextView.class);
    // findRequiredView fails with an error quoting this description when the layout lacks the id,
    // rather than returning null.
    view = Utils.findRequiredView(source, R.id.password_set, "method 'onCLICK'");
    view2131231176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLICK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_tab, "method 'onCLICK'");
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLICK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tab, "method 'onCLICK'");
    view2131230808 = view;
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
    AccountSafeActivity target = this.target;
    // The first call sets target to null just below, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phonenum = null;

    view2131231176.setOnClickListener(null);
    view2131231176 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
