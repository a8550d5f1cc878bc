/*
 * Butter Knife binding for BindWeChatSjhActivity. It injects the code field and the get_code
 * field, and routes clicks on get_code and next to Click through debouncing listeners. unbind()
 * undoes all of it.
 */
package xiang.ai.chen2.act.walete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class BindWeChatSjhActivity_ViewBinding implements Unbinder {
  private BindWeChatSjhActivity target;

  /**
   * The clicked views are kept here so unbind() can remove their listeners.
   */
  private View view2131230931;

  private View view2131231133;

  @UiThread
  public BindWeChatSjhActivity_ViewBinding(BindWeChatSjhActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWeChatSjhActivity_ViewBinding(final BindWeChatSjhActivity target, View source) {
    this.target = target;

    View view;
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'get_code' and method 'Click'");
    target.get_code = Utils.castView(view, R.id.get_code, "field 'get_code'", TextView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // next is bound only for clicks and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.next, "method 'Click'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWeChatSjhActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code = null;
    target.get_code = null;

    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
  }
}
