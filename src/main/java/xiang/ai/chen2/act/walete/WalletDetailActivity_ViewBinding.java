/*
 * Butter Knife binding for WalletDetailActivity. The constructor finds each annotated view under
 * the given root and stores it in the activity's field. It hooks six clickable views (month_day,
 * all_money, in_money, out_money, left_arr, right_arr) to the single onClick method through
 * debouncing listeners, and onClick tells them apart by view id. References to those six views are
 * kept so unbind can detach their listeners after nulling the activity's fields; a second unbind
 * throws.
 */
package xiang.ai.chen2.act.walete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.x.RefreshLayout.IRefreshLayout;

import xiang.ai.chen2.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  /**
   * Each of these six references exists only so unbind can remove the click listener set on that
   * view.
   */
  private View viewAllMoney;

  private View viewInMoney;

  private View viewOutMoney;

  private View viewMonthDay;

  private View viewLeftArr;

  private View viewRightArr;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", IRefreshLayout.class);
    // The spit views are plain View fields, so they are found without a type cast.
    target.spitView1 = Utils.findRequiredView(source, R.id.spitView1, "field 'spitView1'");
    target.spitView2 = Utils.findRequiredView(source, R.id.spitView2, "field 'spitView2'");
    target.spitView3 = Utils.findRequiredView(source, R.id.spitView3, "field 'spitView3'");
    // month_day is both a field and a click source. It is found once, cast to TextView for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.month_day, "field 'monthDay' and method 'onClick'");
    target.monthDay = Utils.castView(view, R.id.month_day, "field 'monthDay'", TextView.class);
    viewMonthDay = view;
    // Debouncing drops repeat taps until the listener re-enables on the main thread, so a quick
    // double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectType'", TextView.class);
    target.moneyRemain = Utils.findRequiredViewAsType(source, R.id.money_remain, "field 'moneyRemain'", TextView.class);
    // all_money, in_money and out_money have no fields; they are bound only for their clicks, and
    // onClick maps them to filter indexes 0, 1 and 2.
    view = Utils.findRequiredView(source, R.id.all_money, "method 'onClick'");
    viewAllMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_money, "method 'onClick'");
    viewInMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_money, "method 'onClick'");
    viewOutMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The arrows also go to onClick, which steps the selected day or month back or forward.
    view = Utils.findRequiredView(source, R.id.left_arr, "method 'onClick'");
    viewLeftArr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arr, "method 'onClick'");
    viewRightArr = view;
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
    WalletDetailActivity target = this.target;
    // Throws if unbind already ran, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xRefreshLayout = null;
    target.spitView1 = null;
    target.spitView2 = null;
    target.spitView3 = null;
    target.monthDay = null;
    target.selectType = null;
    target.moneyRemain = null;

    // Removing the listeners keeps these views from calling into the released activity.
    viewMonthDay.setOnClickListener(null);
    viewMonthDay = null;
    viewAllMoney.setOnClickListener(null);
    viewAllMoney = null;
    viewInMoney.setOnClickListener(null);
    viewInMoney = null;
    viewOutMoney.setOnClickListener(null);
    viewOutMoney = null;
    viewLeftArr.setOnClickListener(null);
    viewLeftArr = null;
    viewRightArr.setOnClickListener(null);
    viewRightArr = null;
  }
}
