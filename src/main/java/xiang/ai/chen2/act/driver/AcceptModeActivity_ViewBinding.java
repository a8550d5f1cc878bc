/*
 * Binds AcceptModeActivity's annotated fields to layout views and routes clicks on choose_pos,
 * submit and clear_rel to its onClick. The constructor looks up each id with ButterKnife's
 * findRequired helpers, which throw when a view is missing or of the wrong type. Clickable views
 * are kept in fields so that unbind can detach their listeners after nulling the target's fields.
 */
package xiang.ai.chen2.act.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;
import xiang.ai.chen2.ww.view.auto.AutoRadioGroup;
import xiang.ai.chen2.ww.view.auto.AutoTableRow;

public class AcceptModeActivity_ViewBinding implements Unbinder {
  private AcceptModeActivity target;

  private View viewChoosePos;

  private View viewSubmit;

  private View viewClearRel;

  @UiThread
  public AcceptModeActivity_ViewBinding(AcceptModeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptModeActivity_ViewBinding(final AcceptModeActivity target, View source) {
    this.target = target;

    View view;
    // choose_pos is both a bound field and a click target, so a single lookup serves both, and its
    // error text names both.
    view = Utils.findRequiredView(source, R.id.choose_pos, "field 'choosePos' and method 'onClick'");
    target.choosePos = Utils.castView(view, R.id.choose_pos, "field 'choosePos'", TextView.class);
    viewChoosePos = view;
    // ButterKnife's debouncing listener ignores further taps until the main thread re-enables it,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chooseTab = Utils.findRequiredViewAsType(source, R.id.choose_tab, "field 'chooseTab'", AutoTableRow.class);
    target.clear_im = Utils.findRequiredViewAsType(source, R.id.clear_im, "field 'clear_im'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", AutoRadioGroup.class);
    target.qiangdan = Utils.findRequiredViewAsType(source, R.id.qiangdan, "field 'qiangdan'", RadioButton.class);
    target.paidan = Utils.findRequiredViewAsType(source, R.id.paidan, "field 'paidan'", RadioButton.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RadioButton.class);
    // submit and clear_rel have no field on the activity; they are kept here only so that unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_rel, "method 'onClick'");
    viewClearRel = view;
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
    AcceptModeActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosePos = null;
    target.chooseTab = null;
    target.clear_im = null;
    target.radioGroup = null;
    target.qiangdan = null;
    target.paidan = null;
    target.all = null;

    // Removing the listeners stops these views from holding a reference to the finished activity.
    viewChoosePos.setOnClickListener(null);
    viewChoosePos = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClearRel.setOnClickListener(null);
    viewClearRel = null;
  }
}
