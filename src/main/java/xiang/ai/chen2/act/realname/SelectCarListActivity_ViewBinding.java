/*
 * Looks up SelectCarListActivity's refresh layout, list and side bar in the inflated view tree and
 * assigns them to its fields. No click listeners are set. unbind clears the fields and may run
 * only once.
 */
package xiang.ai.chen2.act.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.RefreshLayout.IRefreshLayout;
import com.gjiazhe.wavesidebar.WaveSideBar;

import xiang.ai.chen2.R;

public class SelectCarListActivity_ViewBinding implements Unbinder {
  private SelectCarListActivity target;

  @UiThread
  public SelectCarListActivity_ViewBinding(SelectCarListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarListActivity_ViewBinding(SelectCarListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", IRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarListActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xRefreshLayout = null;
    target.sideBar = null;
  }
}
