/*
 * Binds ConfirmBilActivity's twelve annotated fields to layout views and routes clicks on six
 * views (the three add-fee buttons, message, call and login) to its onClick. Every lookup uses
 * ButterKnife's findRequired helpers, which throw at bind time when an id is absent or the cast
 * fails, so each listed id must exist in the layout. Each clickable view is held in its own field.
 * unbind nulls the target's fields, detaches all six listeners, and refuses a second call.
 */
package xiang.ai.chen2.act.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import xiang.ai.chen2.R;

public class ConfirmBilActivity_ViewBinding implements Unbinder {
  private ConfirmBilActivity target;

  private View viewGaosuAdd;

  private View viewQitaAdd;

  private View viewTingcheAdd;

  private View viewToMessage;

  private View viewToCall;

  private View viewLogin;

  @UiThread
  public ConfirmBilActivity_ViewBinding(ConfirmBilActivity target) {
    // Searches the whole activity window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmBilActivity_ViewBinding(final ConfirmBilActivity target, View source) {
    this.target = target;

    View view;
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    target.gaosuTv = Utils.findRequiredViewAsType(source, R.id.gaosu_tv, "field 'gaosuTv'", TextView.class);
    target.tingcheTv = Utils.findRequiredViewAsType(source, R.id.tingche_tv, "field 'tingcheTv'", TextView.class);
    target.qitaTv = Utils.findRequiredViewAsType(source, R.id.qita_tv, "field 'qitaTv'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RoundedImageView.class);
    target.weihaoNum = Utils.findRequiredViewAsType(source, R.id.weihao_num, "field 'weihaoNum'", TextView.class);
    target.xingjiScore = Utils.findRequiredViewAsType(source, R.id.xingji_score, "field 'xingjiScore'", TextView.class);
    target.startPos = Utils.findRequiredViewAsType(source, R.id.start_pos, "field 'startPos'", TextView.class);
    target.endPos = Utils.findRequiredViewAsType(source, R.id.end_pos, "field 'endPos'", TextView.class);
    target.keyunfuwu = Utils.findRequiredViewAsType(source, R.id.keyunfuwu, "field 'keyunfuwu'", TextView.class);
    // passenger_info is typed as a plain View, so it is fetched without a cast.
    target.passenger_info = Utils.findRequiredView(source, R.id.passenger_info, "field 'passenger_info'");
    target.ganxiefei = Utils.findRequiredViewAsType(source, R.id.ganxiefei, "field 'ganxiefei'", TextView.class);
    // Each click view is stored only so that unbind can later clear its listener; the activity has
    // no field for it.
    view = Utils.findRequiredView(source, R.id.gaosu_add, "method 'onClick'");
    viewGaosuAdd = view;
    // The debouncing listener drops repeated taps until the main thread re-enables clicks, which
    // keeps a double tap from opening two fee dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qita_add, "method 'onClick'");
    viewQitaAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tingche_add, "method 'onClick'");
    viewTingcheAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_message, "method 'onClick'");
    viewToMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_call, "method 'onClick'");
    viewToCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // login leads to Submit in the activity's onClick, so debouncing here also guards against a
    // double submission from one quick double tap.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    viewLogin = view;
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
    ConfirmBilActivity target = this.target;
    // Nulling target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all_money = null;
    target.gaosuTv = null;
    target.tingcheTv = null;
    target.qitaTv = null;
    target.header = null;
    target.weihaoNum = null;
    target.xingjiScore = null;
    target.startPos = null;
    target.endPos = null;
    target.keyunfuwu = null;
    target.passenger_info = null;
    target.ganxiefei = null;

    // Clearing the listeners drops the views' references to the activity before the fields are
    // nulled.
    viewGaosuAdd.setOnClickListener(null);
    viewGaosuAdd = null;
    viewQitaAdd.setOnClickListener(null);
    viewQitaAdd = null;
    viewTingcheAdd.setOnClickListener(null);
    viewTingcheAdd = null;
    viewToMessage.setOnClickListener(null);
    viewToMessage = null;
    viewToCall.setOnClickListener(null);
    viewToCall = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
