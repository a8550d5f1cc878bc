/*
 * Binds CancalAccountActivity's nowNum, code and getCode fields to their views and routes taps on
 * get_code and ok to target.Click. get_code is both a field and a click source, so a single lookup
 * feeds both castView and the listener. unbind sets the three fields to null, detaches both
 * listeners, and throws IllegalStateException if called a second time.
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

public class CancalAccountActivity_ViewBinding implements Unbinder {
  private CancalAccountActivity target;

  private View view2131230931;

  private View view2131231147;

  @UiThread
  public CancalAccountActivity_ViewBinding(CancalAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancalAccountActivity_ViewBinding(final CancalAccountActivity target, View source) {
    this.target = target;

    View view;
    target.nowNum = Utils.findRequiredViewAsType(source, R.id.now_num, "field 'nowNum'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'Click'");
    // castView checks that the found view is a TextView and otherwise fails with an error naming
    // getCode.
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131230931 = view;
    // The debounced listener drops a tap that arrives while an earlier debounced tap is still
    // pending on the main thread, so a double tap runs Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'Click'");
    view2131231147 = view;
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
    CancalAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nowNum = null;
    target.code = null;
    target.getCode = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
  }
}
