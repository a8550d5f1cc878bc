/*
 * Wires views from a ChangeCarActivity layout into the activity's fields and sends clicks on six
 * views to the activity's single onClick handler; unbind undoes both. The constructor finds each
 * view by resource id under the source view and casts it when a field needs a specific widget
 * type. It also keeps each clickable view in its own field so that unbind can detach that view's
 * listener. Three of the clickable views also fill activity fields, while the two "_line" views
 * and ad_close are click targets only. unbind works once and throws on a second call.
 */
package xiang.ai.chen2.act.mycar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class ChangeCarActivity_ViewBinding implements Unbinder {
  private ChangeCarActivity target;

  /**
   * Each of these six fields holds one clickable view, so unbind can remove its listener and drop
   * the reference.
   */
  private View view2131230815;

  private View view2131230814;

  private View view2131231329;

  private View view2131231451;

  private View view2131231042;

  private View view2131230759;

  @UiThread
  public ChangeCarActivity_ViewBinding(ChangeCarActivity target) {
    // The one-argument form binds against the window's decor view, so ids are searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCarActivity_ViewBinding(final ChangeCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.xingshiCardImg = Utils.findRequiredViewAsType(source, R.id.xingshi_card_img, "field 'xingshiCardImg'", ImageView.class);
    target.jiaoqiang = Utils.findRequiredViewAsType(source, R.id.jiaoqiang, "field 'jiaoqiang'", ImageView.class);
    target.carCard = Utils.findRequiredViewAsType(source, R.id.car_card, "field 'carCard'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.car_type, "field 'carType' and method 'onClick'");
    target.carType = Utils.castView(view, R.id.car_type, "field 'carType'", TextView.class);
    view2131230815 = view;
    // DebouncingOnClickListener suppresses clicks that follow an accepted click too quickly. Every
    // listener here passes the clicked view on, so onClick can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.carMasterName = Utils.findRequiredViewAsType(source, R.id.car_master_name, "field 'carMasterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_regist_time, "field 'carRegistTime' and method 'onClick'");
    target.carRegistTime = Utils.castView(view, R.id.car_regist_time, "field 'carRegistTime'", TextView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.notic = Utils.findRequiredViewAsType(source, R.id.notic, "field 'notic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no activity field; only the stored reference and the listener exist.
    view = Utils.findRequiredView(source, R.id.xingshi_card_img_line, "method 'onClick'");
    view2131231451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoqiang_line, "method 'onClick'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_close, "method 'onClick'");
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCarActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail fast instead of running the
    // clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it stops holding views from this layout.
    target.xingshiCardImg = null;
    target.jiaoqiang = null;
    target.carCard = null;
    target.carType = null;
    target.carMasterName = null;
    target.carRegistTime = null;
    target.notic = null;
    target.submit = null;

    // Listeners are removed before the stored references are dropped, because each anonymous
    // listener holds the activity.
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231451.setOnClickListener(null);
    view2131231451 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
  }
}
