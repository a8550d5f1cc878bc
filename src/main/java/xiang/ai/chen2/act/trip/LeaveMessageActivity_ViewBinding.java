/*
 * Binds LeaveMessageActivity's text field and routes clicks on the confirm view to its onClick
 * method. The one-argument constructor finds views from the window's decor view. The two-argument
 * form searches a given root. unbind removes the click listener and field references and refuses a
 * second call.
 */
package xiang.ai.chen2.act.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class LeaveMessageActivity_ViewBinding implements Unbinder {
  private LeaveMessageActivity target;

  private View view2131231149;

  @UiThread
  public LeaveMessageActivity_ViewBinding(LeaveMessageActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveMessageActivity_ViewBinding(final LeaveMessageActivity target, View source) {
    this.target = target;

    View view;
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    // Holds the clicked view in a field so unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.ok_rel, "method 'onClick'");
    view2131231149 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the current one
    // has finished dispatching, so a double tap does not submit twice.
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
    LeaveMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackContent = null;

    // Detaching the listener stops a late click from reaching an activity whose bindings are
    // already cleared.
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
  }
}
