/*
 * Finds the recycler view, refresh layout and completion-rate text under the source view and
 * assigns them to CompletionRateActivity's fields. None of them is clickable, so unbind only
 * clears those fields. A second unbind throws IllegalStateException.
 */
package xiang.ai.chen2.act.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.x.RefreshLayout.IRefreshLayout;

import xiang.ai.chen2.R;

public class CompletionRateActivity_ViewBinding implements Unbinder {
  private CompletionRateActivity target;

  @UiThread
  public CompletionRateActivity_ViewBinding(CompletionRateActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletionRateActivity_ViewBinding(CompletionRateActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", IRefreshLayout.class);
    target.completion_rate = Utils.findRequiredViewAsType(source, R.id.completion_rate, "field 'completion_rate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletionRateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail.
    this.target = null;

    target.recyclerView = null;
    target.xRefreshLayout = null;
    target.completion_rate = null;
  }
}
