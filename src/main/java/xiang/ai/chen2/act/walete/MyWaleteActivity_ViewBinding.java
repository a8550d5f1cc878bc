/*
 * Butter Knife binding for MyWaleteActivity. It injects five TextView fields and routes clicks on
 * eight views to onClick through debouncing listeners. zhifubao and weixin are both stored as
 * fields and wired for clicks; money_remain, money_day and money_month are only stored; the other
 * six ids are only wired for clicks. unbind() clears the fields and detaches every listener, and
 * it can run only once.
 */
package xiang.ai.chen2.act.walete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class MyWaleteActivity_ViewBinding implements Unbinder {
  private MyWaleteActivity target;

  /**
   * Each of these fields holds one clicked view so unbind() can remove its listener later. They
   * are named after the numeric resource ids.
   */
  private View view2131231455;

  private View view2131231438;

  private View view2131230918;

  private View view2131231277;

  private View view2131230735;

  private View view2131231147;

  private View view2131231116;

  private View view2131231377;

  @UiThread
  public MyWaleteActivity_ViewBinding(MyWaleteActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWaleteActivity_ViewBinding(final MyWaleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method bound to it. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'onClick'");
    target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", TextView.class);
    view2131231455 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'onClick'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", TextView.class);
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only read and written, not clicked, so they go through
    // findRequiredViewAsType and no listener is kept.
    target.moneyRemain = Utils.findRequiredViewAsType(source, R.id.money_remain, "field 'moneyRemain'", TextView.class);
    target.moneyDay = Utils.findRequiredViewAsType(source, R.id.money_day, "field 'moneyDay'", TextView.class);
    target.moneyMonth = Utils.findRequiredViewAsType(source, R.id.money_month, "field 'moneyMonth'", TextView.class);
    // From here on, the views are bound only for clicks. They are never stored on the activity,
    // only in this binding's fields.
    view = Utils.findRequiredView(source, R.id.fencheng_rule, "method 'onClick'");
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_rul, "method 'onClick'");
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_detail, "method 'onClick'");
    view2131230735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_container, "method 'onClick'");
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today_line, "method 'onClick'");
    view2131231377 = view;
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
    MyWaleteActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they no longer point to views after unbinding.
    target.zhifubao = null;
    target.weixin = null;
    target.moneyRemain = null;
    target.moneyDay = null;
    target.moneyMonth = null;

    // The listeners are detached so the views no longer call back into the activity.
    view2131231455.setOnClickListener(null);
    view2131231455 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131230735.setOnClickListener(null);
    view2131230735 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
  }
}
