/*
 * Wires SelectOpenCityActivity's views and click handlers the way ButterKnife does: the
 * constructor looks up each view by id and stores it in the activity's fields, and unbind reverses
 * that. now_ciyt and cancel both route their clicks to Cick, which tells them apart by view id.
 */
package xiang.ai.chen2.act.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.x.RefreshLayout.IRefreshLayout;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.view.ClearEditText;

public class SelectOpenCityActivity_ViewBinding implements Unbinder {
  private SelectOpenCityActivity target;

  private View viewNowCiyt;

  private View viewCancel;

  @UiThread
  public SelectOpenCityActivity_ViewBinding(SelectOpenCityActivity target) {
    // When only the activity is given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOpenCityActivity_ViewBinding(final SelectOpenCityActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", IRefreshLayout.class);
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.now_ciyt, "field 'nowCiyt' and method 'Cick'");
    target.nowCiyt = Utils.castView(view, R.id.now_ciyt, "field 'nowCiyt'", TextView.class);
    viewNowCiyt = view;
    // The debouncing listener drops a click that follows too quickly on one that is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Cick(clicked);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'Cick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Cick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOpenCityActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xRefreshLayout = null;
    target.nowCiyt = null;
    target.searchEdit = null;
    target.cancel = null;

    // The clicked views are held here so their listeners can be removed, which drops the anonymous
    // listeners' hold on the activity.
    viewNowCiyt.setOnClickListener(null);
    viewNowCiyt = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
