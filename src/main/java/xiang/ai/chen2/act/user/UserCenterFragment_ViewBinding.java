/*
 * Connects UserCenterFragment to its layout the way ButterKnife does. Each annotated field gets
 * its view from the given root, and thirteen ids get a click listener that calls Click. The
 * constructor must run before the fragment touches its fields. unbind must run only once, after
 * which the fields are null again.
 */
package xiang.ai.chen2.act.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import xiang.ai.chen2.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private UserCenterFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener; userHeader is both a field and
   * a click target.
   */
  private View viewUserHeader;

  private View viewState;

  private View viewTravel;

  private View viewWallet;

  private View viewReward;

  private View viewJien;

  private View viewPresent;

  private View viewAchievement;

  private View viewSetting;

  private View viewService;

  private View viewCompleteRateLine;

  private View viewXingjiScoreTab;

  private View viewXinyongScoreTab;

  /**
   * There is no constructor that takes only the fragment; the caller supplies the root view, since
   * a fragment has no window of its own to search.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent from the layout, and the quoted text names the
    // field and method for that message. castView throws if the view is not a RoundedImageView.
    view = Utils.findRequiredView(source, R.id.userHeader, "field 'userHeader' and method 'Click'");
    target.userHeader = Utils.castView(view, R.id.userHeader, "field 'userHeader'", RoundedImageView.class);
    viewUserHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    // Plain fields with no listener use the combined lookup-and-cast call.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.xinyongScore = Utils.findRequiredViewAsType(source, R.id.xinyong_score, "field 'xinyongScore'", TextView.class);
    target.xingjiScore = Utils.findRequiredViewAsType(source, R.id.xingji_score, "field 'xingjiScore'", TextView.class);
    target.stateIm = Utils.findRequiredViewAsType(source, R.id.state_im, "field 'stateIm'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.completeRate = Utils.findRequiredViewAsType(source, R.id.complete_rate, "field 'completeRate'", TextView.class);
    // From here each id is needed only for its click, so the view goes into a private field and
    // nothing is assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.state, "method 'Click'");
    viewState = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, which
    // helps stop a double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.travel, "method 'Click'");
    viewTravel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet, "method 'Click'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward, "method 'Click'");
    viewReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jien, "method 'Click'");
    viewJien = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.present, "method 'Click'");
    viewPresent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievement, "method 'Click'");
    viewAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'Click'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "method 'Click'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_rate_line, "method 'Click'");
    viewCompleteRateLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    // All thirteen listeners call the same Click, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.xingji_score_tab, "method 'Click'");
    viewXingjiScoreTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xinyong_score_tab, "method 'Click'");
    viewXinyongScoreTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.userHeader = null;
    target.nickName = null;
    target.xinyongScore = null;
    target.xingjiScore = null;
    target.stateIm = null;
    target.stateTv = null;
    target.completeRate = null;

    // Each listener is removed before its view reference is dropped; the listeners capture target,
    // so leaving them in place would keep the fragment reachable from the views.
    viewUserHeader.setOnClickListener(null);
    viewUserHeader = null;
    viewState.setOnClickListener(null);
    viewState = null;
    viewTravel.setOnClickListener(null);
    viewTravel = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewReward.setOnClickListener(null);
    viewReward = null;
    viewJien.setOnClickListener(null);
    viewJien = null;
    viewPresent.setOnClickListener(null);
    viewPresent = null;
    viewAchievement.setOnClickListener(null);
    viewAchievement = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewCompleteRateLine.setOnClickListener(null);
    viewCompleteRateLine = null;
    viewXingjiScoreTab.setOnClickListener(null);
    viewXingjiScoreTab = null;
    viewXinyongScoreTab.setOnClickListener(null);
    viewXinyongScoreTab = null;
  }
}
