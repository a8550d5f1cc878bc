/*
 * Connects AchievementActivity's recycler view, refresh layout and its two summary text views
 * (order count and total money) to views in the activity's layout. unbind clears all four fields.
 */
package xiang.ai.chen2.act.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.RefreshLayout.IRefreshLayout;

import xiang.ai.chen2.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // Without a given source view, lookups are rooted at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field if the id is absent or the view
    // has another type. The activity therefore can't run with a layout that lacks any of these
    // four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", IRefreshLayout.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // unbind works once. A repeat call throws, since target is nulled here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.recyclerView = null;
    target.xRefreshLayout = null;
    target.orderNum = null;
    target.totalMoney = null;
  }
}
