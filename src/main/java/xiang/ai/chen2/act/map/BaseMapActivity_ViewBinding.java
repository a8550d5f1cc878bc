/*
 * Fills BaseMapActivity's view fields from its layout when bound and nulls them again on unbind.
 * The constructor either finds every view or throws, so a layout without one of these ids fails at
 * bind time, not on first use. unbind may run only once, and the target reference doubles as the
 * "still bound" flag.
 */
package xiang.ai.chen2.act.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;

import xiang.ai.chen2.R;

/**
 * Binds the seventeen map and order views of BaseMapActivity. ButterKnife reaches it from a
 * subclass without a binding of its own by walking up to this superclass binding.
 */
public class BaseMapActivity_ViewBinding<T extends BaseMapActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  private T target;

  @UiThread
  public BaseMapActivity_ViewBinding(T target) {
    // Searches the whole window through the decor view, so the ids may sit anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception thrown when the id is missing or the
    // view has a different type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.naviIm = Utils.findRequiredViewAsType(source, R.id.navi_im, "field 'naviIm'", ImageView.class);
    // Plain View fields are bound without a type check, so any view type with this id is accepted.
    target.state_tv_tab = Utils.findRequiredView(source, R.id.state_tv_tab, "field 'state_tv_tab'");
    target.passenger_info = Utils.findRequiredView(source, R.id.passenger_info, "field 'passenger_info'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RoundedImageView.class);
    target.weihao_num = Utils.findRequiredViewAsType(source, R.id.weihao_num, "field 'weihao_num'", TextView.class);
    target.xingji_score = Utils.findRequiredViewAsType(source, R.id.xingji_score, "field 'xingji_score'", TextView.class);
    target.start_pos = Utils.findRequiredViewAsType(source, R.id.start_pos, "field 'start_pos'", TextView.class);
    target.end_pos = Utils.findRequiredViewAsType(source, R.id.end_pos, "field 'end_pos'", TextView.class);
    target.need_money = Utils.findRequiredViewAsType(source, R.id.need_money, "field 'need_money'", TextView.class);
    target.navi_hele_line = Utils.findRequiredView(source, R.id.navi_hele_line, "field 'navi_hele_line'");
    target.waitcar_notice_line = Utils.findRequiredView(source, R.id.waitcar_notice_line, "field 'waitcar_notice_line'");
    target.waitcarNoticeTv = Utils.findRequiredViewAsType(source, R.id.waitcar_notice_tv, "field 'waitcarNoticeTv'", TextView.class);
    target.navigationBut = Utils.findRequiredViewAsType(source, R.id.navigation_but, "field 'navigationBut'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.toMyPos = Utils.findRequiredViewAsType(source, R.id.toMyPos, "field 'toMyPos'", ImageView.class);
    target.toNeedHelp = Utils.findRequiredViewAsType(source, R.id.to_need_help, "field 'toNeedHelp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mMapView = null;
    target.naviIm = null;
    target.state_tv_tab = null;
    target.passenger_info = null;
    target.header = null;
    target.weihao_num = null;
    target.xingji_score = null;
    target.start_pos = null;
    target.end_pos = null;
    target.need_money = null;
    target.navi_hele_line = null;
    target.waitcar_notice_line = null;
    target.waitcarNoticeTv = null;
    target.navigationBut = null;
    target.stateTv = null;
    target.toMyPos = null;
    target.toNeedHelp = null;
  }
}
