/*
 * Connects ChangeRegistCityActivity's two text views and sends clicks on select_city and next to
 * its Cick method. The clicked views are kept so unbind can detach their listeners.
 */
package xiang.ai.chen2.act.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class ChangeRegistCityActivity_ViewBinding implements Unbinder {
  private ChangeRegistCityActivity target;

  private View selectCityClickView;
  private View nextClickView;

  @UiThread
  public ChangeRegistCityActivity_ViewBinding(ChangeRegistCityActivity target) {
    // Lookups default to the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRegistCityActivity_ViewBinding(ChangeRegistCityActivity target, View source) {
    this.target = target;

    View view;
    // select_city is both a field and a click target, so one lookup feeds the typed cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.select_city, "field 'selectCity' and method 'Cick'");
    target.selectCity = Utils.castView(view, R.id.select_city, "field 'selectCity'", TextView.class);
    selectCityClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks. Both listeners call Cick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cick(v);
      }
    });
    target.registCity = Utils.findRequiredViewAsType(source, R.id.registCity, "field 'registCity'", TextView.class);
    // next has no field. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.next, "method 'Cick'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeRegistCityActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCity = null;
    target.registCity = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the unbound activity.
    selectCityClickView.setOnClickListener(null);
    selectCityClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
