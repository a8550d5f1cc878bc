/*
 * Connects MainActivity's annotated view fields and its onClick handler to views in the layout,
 * and undoes that in unbind. The constructor looks up each required view, casts it to the field's
 * type and, for the five clickable ids, adds a DebouncingOnClickListener that passes clicks on to
 * target.onClick. The clickable views are kept in fields so unbind can remove their listeners.
 * unbind may run once; a second call throws IllegalStateException.
 */
package xiang.ai.chen2.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.x.RefreshLayout.IRefreshLayout;

import xiang.ai.chen2.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230898;

  private View view2131231311;

  private View view2131231284;

  private View view2131230836;

  private View view2131231077;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view, ids are looked up in the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // startCar and endCar are both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.startCar, "field 'startCar' and method 'onClick'");
    target.startCar = Utils.castView(view, R.id.startCar, "field 'startCar'", TextView.class);
    view2131231311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.startCaring = Utils.findRequiredViewAsType(source, R.id.startCaring, "field 'startCaring'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endCar, "field 'endCar' and method 'onClick'");
    target.endCar = Utils.castView(view, R.id.endCar, "field 'endCar'", TextView.class);
    view2131230898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", IRefreshLayout.class);
    target.driverCompCount = Utils.findRequiredViewAsType(source, R.id.driver_comp_count, "field 'driverCompCount'", TextView.class);
    target.completeRate = Utils.findRequiredViewAsType(source, R.id.complete_rate, "field 'completeRate'", TextView.class);
    // set_accept_mode, chongdan_tab and map_tab have no field in the activity and are kept here
    // only so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.set_accept_mode, "method 'onClick'");
    view2131231284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongdan_tab, "method 'onClick'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_tab, "method 'onClick'");
    view2131231077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails at once instead of
    // running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startCar = null;
    target.startCaring = null;
    target.endCar = null;
    target.drawerLayout = null;
    target.recyclerView = null;
    target.xRefreshLayout = null;
    target.driverCompCount = null;
    target.completeRate = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // forwarding listeners.
    view2131231311.setOnClickListener(null);
    view2131231311 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131230898.setOnClickListener(null);
    view2131230898 = null;
  }
}
