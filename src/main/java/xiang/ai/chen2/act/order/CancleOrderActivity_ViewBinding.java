/*
 * Binds the content text field and hooks the not_cancle and ok_cancle views to
 * CancleOrderActivity.onClick, which tells them apart by id. The clickable views are stored so
 * that unbind can remove their listeners. unbind throws if called a second time.
 */
package xiang.ai.chen2.act.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class CancleOrderActivity_ViewBinding implements Unbinder {
  private CancleOrderActivity target;

  private View view2131231137;

  private View view2131231148;

  @UiThread
  public CancleOrderActivity_ViewBinding(CancleOrderActivity target) {
    // The window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleOrderActivity_ViewBinding(final CancleOrderActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the content id is missing or the view is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.not_cancle, "method 'onClick'");
    view2131231137 = view;
    // Debounced listeners suppress a click that follows an accepted one too quickly, so a rapid
    // repeat tap does not reach onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_cancle, "method 'onClick'");
    view2131231148 = view;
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
    CancleOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind fails with IllegalStateException.
    this.target = null;

    target.content = null;

    // Each listener is removed before its view reference is dropped, since the listener holds the
    // activity.
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
  }
}
