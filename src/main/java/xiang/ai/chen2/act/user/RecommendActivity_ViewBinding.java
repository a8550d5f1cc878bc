/*
 * Connects RecommendActivity's content and choose_city text views and sends clicks on eight views
 * to its Click method: city chooser, rule, back, QR tab, QQ, Weibo, WeChat and WeChat circle. Each
 * click view is stored in its own field so unbind can remove the listener and drop the reference.
 * Click tells the views apart only by id, so the id set here must match the cases in Click.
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

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  private View chooseCityClickView;
  private View ruleClickView;
  private View backClickView;
  private View zxingTabClickView;
  private View qqShareClickView;
  private View weiboLineClickView;
  private View wechatClickView;
  private View wechatCircleClickView;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Lookups are rooted at the window's decor view when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
    this.target = target;

    View view;
    // content is bound as a field only and gets no click listener. A missing or wrongly typed view
    // fails with a message naming the field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // choose_city is both a field and a click target, so one lookup serves the typed cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.choose_city, "field 'choose_city' and method 'Click'");
    target.choose_city = Utils.castView(view, R.id.choose_city, "field 'choose_city'", TextView.class);
    chooseCityClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling Click. Every listener
    // in this constructor has the same body.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // The remaining seven views have no fields in the activity. They are looked up only to attach
    // a click listener, and each is stored for unbind.
    view = Utils.findRequiredView(source, R.id.rule, "method 'Click'");
    ruleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'Click'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zxing_tab, "method 'Click'");
    zxingTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQ_share, "method 'Click'");
    qqShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_line, "method 'Click'");
    weiboLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'Click'");
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_circle, "method 'Click'");
    wechatCircleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // unbind may run once. A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the two view fields drops the activity's references to the layout.
    target.content = null;
    target.choose_city = null;

    // Each of the eight stored views has its listener removed before being nulled, so later clicks
    // can't reach the unbound activity.
    chooseCityClickView.setOnClickListener(null);
    chooseCityClickView = null;
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    zxingTabClickView.setOnClickListener(null);
    zxingTabClickView = null;
    qqShareClickView.setOnClickListener(null);
    qqShareClickView = null;
    weiboLineClickView.setOnClickListener(null);
    weiboLineClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    wechatCircleClickView.setOnClickListener(null);
    wechatCircleClickView = null;
  }
}
