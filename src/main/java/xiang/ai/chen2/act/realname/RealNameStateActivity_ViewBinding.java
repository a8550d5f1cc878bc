/*
 * Binds RealNameStateActivity's form views to its layout and sends every clickable view's
 * debounced click to a single onViewClicked method, which must tell the views apart by id.
 * Nineteen views are stored in activity fields, and thirteen views get click listeners, five of
 * them also stored as fields. unbind nulls the fields first, then removes each listener and drops
 * the held view references.
 */
package xiang.ai.chen2.act.realname;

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

public class RealNameStateActivity_ViewBinding implements Unbinder {
  private RealNameStateActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener. Eight of them (the six image rows,
   * ad_close and to_message) have no field on the activity, so these references are the only way to reach
   * them.
   */
  private View viewToMessage;

  private View viewRegistCity;

  private View viewCarType;

  private View viewCarRegistTime;

  private View viewGetJiashiCardTime;

  private View viewSubmit;

  private View viewJiaoqiangLine;

  private View viewJiashiCardImgLine;

  private View viewIdcardZmImgLine;

  private View viewIdcardFmImgLine;

  private View viewXingshiCardImgLine;

  private View viewPersionImgLine;

  private View viewAdClose;

  /**
   * Convenience entry that searches the whole window. The activity's content view must already be
   * inflated, since every lookup here is a required one and throws when its id is absent.
   */
  @UiThread
  public RealNameStateActivity_ViewBinding(RealNameStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; each of them calls
   * onViewClicked on it directly.
   */
  @UiThread
  public RealNameStateActivity_ViewBinding(final RealNameStateActivity target, View source) {
    this.target = target;

    View view;
    target.notic = Utils.findRequiredViewAsType(source, R.id.notic, "field 'notic'", RelativeLayout.class);
    // to_message only receives a listener. Its description string names just the method, and that
    // text is what the failure message reports if the id is missing.
    view = Utils.findRequiredView(source, R.id.to_message, "method 'onViewClicked'");
    viewToMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup and cast are split so the same View instance becomes both the registCity field and
    // the listener holder. A wrong widget type fails in castView, naming the field.
    view = Utils.findRequiredView(source, R.id.regist_city, "field 'registCity' and method 'onViewClicked'");
    target.registCity = Utils.castView(view, R.id.regist_city, "field 'registCity'", TextView.class);
    viewRegistCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Input fields such as carCard are only bound here; no listener is attached to them.
    target.carCard = Utils.findRequiredViewAsType(source, R.id.car_card, "field 'carCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_type, "field 'carType' and method 'onViewClicked'");
    target.carType = Utils.castView(view, R.id.car_type, "field 'carType'", TextView.class);
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.carMasterName = Utils.findRequiredViewAsType(source, R.id.car_master_name, "field 'carMasterName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.car_regist_time, "field 'carRegistTime' and method 'onViewClicked'");
    target.carRegistTime = Utils.castView(view, R.id.car_regist_time, "field 'carRegistTime'", TextView.class);
    viewCarRegistTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The document ImageView fields (xingshiCardImg, idcardZmImg and the rest) are bound without
    // listeners. Taps on those rows arrive through the separate views with ids ending in _line,
    // bound further down.
    target.xingshiCardImg = Utils.findRequiredViewAsType(source, R.id.xingshi_card_img, "field 'xingshiCardImg'", ImageView.class);
    target.relName = Utils.findRequiredViewAsType(source, R.id.rel_name, "field 'relName'", EditText.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idcard, "field 'idcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_jiashi_card_time, "field 'getJiashiCardTime' and method 'onViewClicked'");
    target.getJiashiCardTime = Utils.castView(view, R.id.get_jiashi_card_time, "field 'getJiashiCardTime'", TextView.class);
    viewGetJiashiCardTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.idcardZmImg = Utils.findRequiredViewAsType(source, R.id.idcard_zm_img, "field 'idcardZmImg'", ImageView.class);
    target.idcardFmImg = Utils.findRequiredViewAsType(source, R.id.idcard_fm_img, "field 'idcardFmImg'", ImageView.class);
    target.jiashiCardImg = Utils.findRequiredViewAsType(source, R.id.jiashi_card_img, "field 'jiashiCardImg'", ImageView.class);
    target.jiaoqiang = Utils.findRequiredViewAsType(source, R.id.jiaoqiang, "field 'jiaoqiang'", ImageView.class);
    // submit is cast to Button, so the layout must declare a Button, or a subclass of it, under
    // this id or the cast throws.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.persionImg = Utils.findRequiredViewAsType(source, R.id.persion_img, "field 'persionImg'", ImageView.class);
    target.shilitv = Utils.findRequiredViewAsType(source, R.id.shilitv, "field 'shilitv'", TextView.class);
    target.errorCheliang = Utils.findRequiredViewAsType(source, R.id.error_cheliang, "field 'errorCheliang'", TextView.class);
    target.errorDriver = Utils.findRequiredViewAsType(source, R.id.error_driver, "field 'errorDriver'", TextView.class);
    // This and the next five bindings attach listeners to row views with no activity field.
    // onViewClicked can only distinguish them by id, e.g. jiaoqiang_line versus
    // jiashi_card_img_line.
    view = Utils.findRequiredView(source, R.id.jiaoqiang_line, "method 'onViewClicked'");
    viewJiaoqiangLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiashi_card_img_line, "method 'onViewClicked'");
    viewJiashiCardImgLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_zm_img_line, "method 'onViewClicked'");
    viewIdcardZmImgLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_fm_img_line, "method 'onViewClicked'");
    viewIdcardFmImgLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.xingshi_card_img_line, "method 'onViewClicked'");
    viewXingshiCardImgLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.persion_img_line, "method 'onViewClicked'");
    viewPersionImgLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ad_close is the last binding; it likewise has no field and only reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ad_close, "method 'onViewClicked'");
    viewAdClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameStateActivity target = this.target;
    // A repeated call throws, since target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen activity fields are nulled first. The clickable views remain reachable through
    // this binding's own fields until the block below runs.
    target.notic = null;
    target.registCity = null;
    target.carCard = null;
    target.carType = null;
    target.carMasterName = null;
    target.carRegistTime = null;
    target.xingshiCardImg = null;
    target.relName = null;
    target.idcard = null;
    target.getJiashiCardTime = null;
    target.idcardZmImg = null;
    target.idcardFmImg = null;
    target.jiashiCardImg = null;
    target.jiaoqiang = null;
    target.submit = null;
    target.persionImg = null;
    target.shilitv = null;
    target.errorCheliang = null;
    target.errorDriver = null;

    // Each of the thirteen held views has its listener removed, breaking the link from the view to
    // the captured activity, and then its reference is dropped.
    viewToMessage.setOnClickListener(null);
    viewToMessage = null;
    viewRegistCity.setOnClickListener(null);
    viewRegistCity = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewCarRegistTime.setOnClickListener(null);
    viewCarRegistTime = null;
    viewGetJiashiCardTime.setOnClickListener(null);
    viewGetJiashiCardTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewJiaoqiangLine.setOnClickListener(null);
    viewJiaoqiangLine = null;
    viewJiashiCardImgLine.setOnClickListener(null);
    viewJiashiCardImgLine = null;
    viewIdcardZmImgLine.setOnClickListener(null);
    viewIdcardZmImgLine = null;
    viewIdcardFmImgLine.setOnClickListener(null);
    viewIdcardFmImgLine = null;
    viewXingshiCardImgLine.setOnClickListener(null);
    viewXingshiCardImgLine = null;
    viewPersionImgLine.setOnClickListener(null);
    viewPersionImgLine = null;
    viewAdClose.setOnClickListener(null);
    viewAdClose = null;
  }
}
