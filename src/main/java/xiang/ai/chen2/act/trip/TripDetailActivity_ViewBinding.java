/*
 * Connects TripDetailActivity's ten view fields to views found by id, and sends clicks on
 * to_message and to_call to target.onClick. The one-argument constructor searches the window's
 * decor view. unbind undoes every field assignment and listener, and may run only once per
 * binding.
 */
package xiang.ai.chen2.act.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

import xiang.ai.chen2.R;

public class TripDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TripDetailActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231369;
  private View view2131231372;

  @UiThread
  public TripDetailActivity_ViewBinding(TripDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripDetailActivity_ViewBinding(final TripDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw when a view is missing or has a different type. A
    // layout that lacks any of these ids therefore fails at bind time, not later.
    target.notPinglunViewStub = Utils.findRequiredViewAsType(source, R.id.not_pinglun_ViewStub, "field 'notPinglunViewStub'", ViewStub.class);
    target.hadPinglunViewStub = Utils.findRequiredViewAsType(source, R.id.had_pinglun_ViewStub, "field 'hadPinglunViewStub'", ViewStub.class);
    target.drivercancle_ViewStub = Utils.findRequiredViewAsType(source, R.id.driver_cancle_ViewStub, "field 'drivercancle_ViewStub'", ViewStub.class);
    target.passenger_cancle_ViewStub = Utils.findRequiredViewAsType(source, R.id.passenger_cancle_ViewStub, "field 'passenger_cancle_ViewStub'", ViewStub.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RoundedImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.xingji_score = Utils.findRequiredViewAsType(source, R.id.xingji_score, "field 'xingji_score'", TextView.class);
    target.startPos = Utils.findRequiredViewAsType(source, R.id.start_pos, "field 'startPos'", TextView.class);
    target.endPos = Utils.findRequiredViewAsType(source, R.id.end_pos, "field 'endPos'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.to_message, "method 'onClick'");
    view2131231372 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the next frame,
    // so onClick is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_call, "method 'onClick'");
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notPinglunViewStub = null;
    target.hadPinglunViewStub = null;
    target.drivercancle_ViewStub = null;
    target.passenger_cancle_ViewStub = null;
    target.header = null;
    target.nickName = null;
    target.xingji_score = null;
    target.startPos = null;
    target.endPos = null;
    // After this, mMapView is null, which is why onDestroy checks it before forwarding.
    target.mMapView = null;

    // Removing the listeners stops them from holding on to the activity through target.
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
  }
}
