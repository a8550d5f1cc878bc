/*
 * Connects a RegistPassActivity to its layout. It fills password and notSee and routes clicks on
 * not_see, ok and to_login to the activity's Click method through debouncing listeners. The
 * clickable views are kept so unbind can remove their listeners. Because unbind clears the target
 * first, a second call throws.
 */
package xiang.ai.chen2.act.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class RegistPassActivity_ViewBinding implements Unbinder {
  private RegistPassActivity target;

  private View viewNotSee;

  private View viewOk;

  private View viewToLogin;

  @UiThread
  public RegistPassActivity_ViewBinding(RegistPassActivity target) {
    // The decor view is used as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistPassActivity_ViewBinding(final RegistPassActivity target, View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // not_see serves as both a field and a click target. It is looked up once, cast to ImageView
    // for notSee, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.not_see, "field 'notSee' and method 'Click'");
    target.notSee = Utils.castView(view, R.id.not_see, "field 'notSee'", ImageView.class);
    viewNotSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'Click'");
    viewOk = view;
    // All three listeners call the same Click method, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_login, "method 'Click'");
    viewToLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistPassActivity target = this.target;
    // Calling unbind twice is rejected here, because the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    // Nulling the fields and listeners releases the activity and its views once unbinding is done.
    target.notSee = null;

    viewNotSee.setOnClickListener(null);
    viewNotSee = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewToLogin.setOnClickListener(null);
    viewToLogin = null;
  }
}
