/*
 * Connects CarDetailActvivity's annotated view fields to the views in its layout and routes taps
 * on the change and delete buttons to its onClick. unbind undoes all of this. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. Each
 * required lookup throws if an id is missing or has the wrong view type.
 */
package xiang.ai.chen2.act.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class CarDetailActvivity_ViewBinding implements Unbinder {
  private CarDetailActvivity target;

  /**
   * Kept so unbind can remove the change-car listener; the field below does the same for the
   * delete button.
   */
  private View view2131230821;

  private View view2131230877;

  @UiThread
  public CarDetailActvivity_ViewBinding(CarDetailActvivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActvivity_ViewBinding(final CarDetailActvivity target, View source) {
    this.target = target;

    View view;
    target.carCard = Utils.findRequiredViewAsType(source, R.id.car_card, "field 'carCard'", TextView.class);
    target.carPinpai = Utils.findRequiredViewAsType(source, R.id.car_pinpai, "field 'carPinpai'", TextView.class);
    target.carMasterName = Utils.findRequiredViewAsType(source, R.id.car_master_name, "field 'carMasterName'", TextView.class);
    target.carRegistTime = Utils.findRequiredViewAsType(source, R.id.car_regist_time, "field 'carRegistTime'", TextView.class);
    target.dealState = Utils.findRequiredViewAsType(source, R.id.deal_state, "field 'dealState'", ImageView.class);
    target.failReasonLine = Utils.findRequiredViewAsType(source, R.id.fail_reason_line, "field 'failReasonLine'", LinearLayout.class);
    target.failReason = Utils.findRequiredViewAsType(source, R.id.fail_reason, "field 'failReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_car, "method 'onClick'");
    view2131230821 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two edit
    // screens or two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delte_car, "method 'onClick'");
    view2131230877 = view;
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
    CarDetailActvivity target = this.target;
    // Bindings can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, which marks this binding as spent even
    // if a later step fails.
    this.target = null;

    target.carCard = null;
    target.carPinpai = null;
    target.carMasterName = null;
    target.carRegistTime = null;
    target.dealState = null;
    target.failReasonLine = null;
    target.failReason = null;

    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
  }
}
