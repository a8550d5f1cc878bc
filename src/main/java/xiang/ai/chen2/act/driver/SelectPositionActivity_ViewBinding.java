/*
 * Connects SelectPositionActivity to its layout. Each annotated field is looked up by id in the
 * source view and cast to its declared type. Three views get debounced click listeners that all
 * forward to the activity's Click method. unbind reverses this by nulling the fields and detaching
 * the listeners.
 */
package xiang.ai.chen2.act.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.view.ClearEditText;

public class SelectPositionActivity_ViewBinding implements Unbinder {
  private SelectPositionActivity target;

  private View seeCityContainerView;

  private View nowCiytView;

  private View cancelView;

  @UiThread
  public SelectPositionActivity_ViewBinding(SelectPositionActivity target) {
    // With no source view given, the activity window's decor view is searched, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPositionActivity_ViewBinding(final SelectPositionActivity target, View source) {
    this.target = target;

    View view;
    // A view that cannot be found, or that has the wrong type, fails here; the quoted text names
    // the field in that error message.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cityEdit = Utils.findRequiredViewAsType(source, R.id.city_edit, "field 'cityEdit'", ClearEditText.class);
    target.recyclerViewCity = Utils.findRequiredViewAsType(source, R.id.recyclerView_city, "field 'recyclerViewCity'", RecyclerView.class);
    target.posContainer = Utils.findRequiredViewAsType(source, R.id.pos_container, "field 'posContainer'", NestedScrollView.class);
    // The view is fetched once and then cast, because the same instance both fills the field and
    // receives the listener that is kept for unbind.
    view = Utils.findRequiredView(source, R.id.see_city_container, "field 'seeCityContainer' and method 'Click'");
    target.seeCityContainer = Utils.castView(view, R.id.see_city_container, "field 'seeCityContainer'", LinearLayout.class);
    seeCityContainerView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap does not run Click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    target.cityNestedScrollView = Utils.findRequiredViewAsType(source, R.id.city_NestedScrollView, "field 'cityNestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.now_ciyt, "field 'nowCiyt' and method 'Click'");
    target.nowCiyt = Utils.castView(view, R.id.now_ciyt, "field 'nowCiyt'", TextView.class);
    nowCiytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    target.selecedCity = Utils.findRequiredViewAsType(source, R.id.seleced_city, "field 'selecedCity'", TextView.class);
    // cancel is bound only for its click, so it is kept in this class and never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'Click'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPositionActivity target = this.target;
    // unbind works only once; calling it a second time throws, because target is cleared on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.recyclerView = null;
    target.cityEdit = null;
    target.recyclerViewCity = null;
    target.posContainer = null;
    target.seeCityContainer = null;
    target.cityNestedScrollView = null;
    target.nowCiyt = null;
    target.selecedCity = null;

    // Detaching the listeners drops the references they hold to the activity, so the views no
    // longer keep it reachable.
    seeCityContainerView.setOnClickListener(null);
    seeCityContainerView = null;
    nowCiytView.setOnClickListener(null);
    nowCiytView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
