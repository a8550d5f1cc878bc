/*
 * Binds PaymentDetailActivity's recycler view, refresh layout and total text view by id, and
 * unbind nulls them again. A missing or wrongly typed view fails at bind time, and a second unbind
 * throws.
 */
package xiang.ai.chen2.act.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.RefreshLayout.IRefreshLayout;

import xiang.ai.chen2.R;

public class PaymentDetailActivity_ViewBinding implements Unbinder {
  private PaymentDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the content layout must be set first.
   */
  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", IRefreshLayout.class);
    target.toallMoney = Utils.findRequiredViewAsType(source, R.id.toall_money, "field 'toallMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // Clearing target before the fields is what makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xRefreshLayout = null;
    target.toallMoney = null;
  }
}
