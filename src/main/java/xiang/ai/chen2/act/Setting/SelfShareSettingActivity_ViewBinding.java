/*
 * Connects SelfShareSettingActivity to its layout. It fills the switch and time-label fields and
 * sends clicks on the time label to the activity's click method. unbind reverses this, and it may
 * run only once.
 */
package xiang.ai.chen2.act.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import xiang.ai.chen2.R;

public class SelfShareSettingActivity_ViewBinding implements Unbinder {
	private SelfShareSettingActivity target;

	private View viewJinjiTime;

	@UiThread
	public SelfShareSettingActivity_ViewBinding(SelfShareSettingActivity target) {
		// Uses the activity window's decor view as the root in which the views are searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SelfShareSettingActivity_ViewBinding(final SelfShareSettingActivity target,
			View source) {
		this.target = target;

		View view;
		target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchButton.class);
		// The time label is both a bound field and a click target, so its View is also kept for
		// detaching the listener later.
		view = Utils.findRequiredView(source, R.id.jinji_time, "field 'jinji_time' and method 'click'");
		target.jinji_time = Utils.castView(view, R.id.jinji_time, "field 'jinji_time'", TextView.class);
		viewJinjiTime = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SelfShareSettingActivity target = this.target;
		// A second unbind throws, because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.switchButton = null;
		target.jinji_time = null;

		viewJinjiTime.setOnClickListener(null);
		viewJinjiTime = null;
	}
}
