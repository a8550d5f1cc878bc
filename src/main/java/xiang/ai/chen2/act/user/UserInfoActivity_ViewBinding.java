/*
 * Connects UserInfoActivity's annotated fields and its Cick handler to views under a root, and
 * unbind undoes that. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root view. Every lookup is required, so a layout missing one of the
 * five ids fails at binding with the quoted field name in the message.
 */
package xiang.ai.chen2.act.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import xiang.ai.chen2.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view2131231229;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // regist_city is both a field and a click source, so it is fetched once, cast for the field
    // and kept in view2131231229 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.regist_city, "field 'registCity' and method 'Cick'");
    target.registCity = Utils.castView(view, R.id.regist_city, "field 'registCity'", TextView.class);
    view2131231229 = view;
    // A debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Cick(p0);
      }
    });
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.userHeader, "field 'userHeader'", RoundedImageView.class);
    target.reallName = Utils.findRequiredViewAsType(source, R.id.reall_name, "field 'reallName'", TextView.class);
    target.chexing = Utils.findRequiredViewAsType(source, R.id.chexing, "field 'chexing'", TextView.class);
    target.carCard = Utils.findRequiredViewAsType(source, R.id.car_card, "field 'carCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registCity = null;
    target.userHeader = null;
    target.reallName = null;
    target.chexing = null;
    target.carCard = null;

    // Removing the listener drops the view's hold on the activity through the inner listener
    // class.
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
  }
}
