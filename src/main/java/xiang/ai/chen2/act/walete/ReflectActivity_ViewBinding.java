/*
 * Butter Knife binding for ReflectActivity. The constructor looks up each annotated view under the
 * given root, stores it in the activity's field and routes the ok button's clicks to Click; unbind
 * reverses this so the activity no longer holds its views.
 */
package xiang.ai.chen2.act.walete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.view.auto.AutoTableRow;

public class ReflectActivity_ViewBinding implements Unbinder {
  private ReflectActivity target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View viewOk;

  @UiThread
  public ReflectActivity_ViewBinding(ReflectActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReflectActivity_ViewBinding(final ReflectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
    target.wechatCheckbox = Utils.findRequiredViewAsType(source, R.id.wechat_checkbox, "field 'wechatCheckbox'", CheckBox.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.alipayTab = Utils.findRequiredViewAsType(source, R.id.alipay_tab, "field 'alipayTab'", AutoTableRow.class);
    target.wechatTab = Utils.findRequiredViewAsType(source, R.id.wechat_tab, "field 'wechatTab'", AutoTableRow.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'Click'");
    viewOk = view;
    // The debouncing listener ignores repeat taps until it re-enables on the main thread, so a
    // quick double tap calls Click once.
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
    ReflectActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_money = null;
    target.alipayCheckbox = null;
    target.wechatCheckbox = null;
    target.money = null;
    target.alipayTab = null;
    target.wechatTab = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
