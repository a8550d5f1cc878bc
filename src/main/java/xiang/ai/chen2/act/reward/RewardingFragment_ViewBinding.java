/*
 * Wires RewardingFragment's RecyclerView and refresh layout fields to views found by id under the
 * fragment's root. unbind clears them, and it may run only once per binding.
 */
package xiang.ai.chen2.act.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.RefreshLayout.IRefreshLayout;

import xiang.ai.chen2.R;

public class RewardingFragment_ViewBinding implements Unbinder {
  private RewardingFragment target;

  @UiThread
  public RewardingFragment_ViewBinding(RewardingFragment target, View source) {
    this.target = target;

    // Both lookups throw at bind time if the layout lacks the id or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshLayoutid = Utils.findRequiredViewAsType(source, R.id.xRefreshLayoutid, "field 'xRefreshLayoutid'", IRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardingFragment target = this.target;
    // A repeated unbind throws instead of silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xRefreshLayoutid = null;
  }
}
