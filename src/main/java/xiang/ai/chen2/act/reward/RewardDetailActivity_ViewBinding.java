/*
 * Connects RewardDetailActivity's description text, title text and day list fields to views in its
 * layout, and nulls them again on unbind. ButterKnife's findRequiredViewAsType fails when an id is
 * missing or the view has another type.
 */
package xiang.ai.chen2.act.reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

/**
 * Binds the description, the title and the day list of RewardDetailActivity.
 */
public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    // With no root given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDetailActivity_ViewBinding(RewardDetailActivity target, View source) {
    this.target = target;

    target.activity_desc = Utils.findRequiredViewAsType(source, R.id.activity_desc, "field 'activity_desc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // twice.
    this.target = null;

    target.activity_desc = null;
    target.title = null;
    target.recyclerView = null;
  }
}
