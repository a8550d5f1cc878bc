/*
 * Connects NeedHelpActivity's fields to views in its layout and sends clicks on the msg, call and
 * sumit views to the activity's onClick method, following ButterKnife's Unbinder contract. The
 * two-argument constructor does every lookup and attaches every listener. unbind undoes that work
 * by nulling each bound field and detaching the three listeners, and it can succeed only once per
 * instance.
 */
package xiang.ai.chen2.act.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.view.auto.AutoTableRow;

public class NeedHelpActivity_ViewBinding implements Unbinder {
  private NeedHelpActivity target;

  /**
   * The clickable views are kept here, not only on the activity, so unbind can still detach their
   * listeners after the activity's fields are cleared.
   */
  private View viewMsg;

  private View viewCall;

  private View viewSumit;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set
   * before this runs, or the required lookups below fail.
   */
  @UiThread
  public NeedHelpActivity_ViewBinding(NeedHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeedHelpActivity_ViewBinding(final NeedHelpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing from source or the view is not of the given class. A layout change that drops or
    // retypes one of these views therefore fails at bind time rather than later.
    target.checkbo1 = Utils.findRequiredViewAsType(source, R.id.checkbo1, "field 'checkbo1'", CheckBox.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", AutoTableRow.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", AutoTableRow.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", AutoTableRow.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab_4, "field 'tab4'", AutoTableRow.class);
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", EditText.class);
    target.state1 = Utils.findRequiredViewAsType(source, R.id.state1, "field 'state1'", TextView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.state2, "field 'state2'", TextView.class);
    target.state3 = Utils.findRequiredViewAsType(source, R.id.state3, "field 'state3'", TextView.class);
    target.state4 = Utils.findRequiredViewAsType(source, R.id.state4, "field 'state4'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", TextView.class);
    // msg, call and sumit all route to the same onClick, so the handler has to tell them apart by
    // the view it receives. The debouncing listener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.msg, "method 'onClick'");
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener reaches the activity through the captured target, which is why unbind has
        // to clear these listeners.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'onClick'");
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumit, "method 'onClick'");
    viewSumit = view;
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
    NeedHelpActivity target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind fails here instead
    // of silently repeating the work. @CallSuper obliges any overriding subclass to call this
    // method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbo1 = null;
    target.tab1 = null;
    target.checkbox2 = null;
    target.tab2 = null;
    target.checkbox3 = null;
    target.tab3 = null;
    target.checkbox4 = null;
    target.tab4 = null;
    target.feedbackContent = null;
    target.state1 = null;
    target.state2 = null;
    target.state3 = null;
    target.state4 = null;
    target.introduce = null;

    // Removing the listeners drops the anonymous classes that still reference the activity, so
    // these views no longer keep it reachable.
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewSumit.setOnClickListener(null);
    viewSumit = null;
  }
}
