/*
 * Connects SettingActivity's seven clickable rows to its Onclick method through debounced
 * listeners. Each row's View is kept in a field so unbind can detach its listener. No views are
 * assigned to activity fields, so unbind touches only the listeners and target.
 */
package xiang.ai.chen2.act.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class SettingActivity_ViewBinding implements Unbinder {
	private SettingActivity target;

	private View viewSafe;
	private View viewTripSafe;
	private View viewUserZhinan;
	private View viewLegalTerms;
	private View viewAboutUs;
	private View viewCheckUpdate;
	private View viewLogout;

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target) {
		// Searches the views in the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingActivity_ViewBinding(final SettingActivity target, View source) {
		this.target = target;

		View view;
		// The view is required, so a layout without this id fails here rather than failing
		// silently later.
		view = Utils.findRequiredView(source, R.id.safe, "method 'Onclick'");
		viewSafe = view;
		// The debouncing listener drops a rapid repeat click, so a double tap does not, for
		// example, open the same screen twice. Every row calls the same Onclick, which switches on
		// the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.Onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.trip_safe, "method 'Onclick'");
		viewTripSafe = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.Onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.user_zhinan, "method 'Onclick'");
		viewUserZhinan = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.Onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.legal_terms, "method 'Onclick'");
		viewLegalTerms = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.Onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.about_us, "method 'Onclick'");
		viewAboutUs = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.Onclick(v);
			}
		});
		// The check-update row is bound like the others and reaches Onclick with its own id.
		view = Utils.findRequiredView(source, R.id.check_update, "method 'Onclick'");
		viewCheckUpdate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.Onclick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.logout, "method 'Onclick'");
		viewLogout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.Onclick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Calling unbind twice throws, because target is null after the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// Detaching each listener drops the reference to the activity that the listener holds.
		viewSafe.setOnClickListener(null);
		viewSafe = null;
		viewTripSafe.setOnClickListener(null);
		viewTripSafe = null;
		viewUserZhinan.setOnClickListener(null);
		viewUserZhinan = null;
		viewLegalTerms.setOnClickListener(null);
		viewLegalTerms = null;
		viewAboutUs.setOnClickListener(null);
		viewAboutUs = null;
		viewCheckUpdate.setOnClickListener(null);
		viewCheckUpdate = null;
		viewLogout.setOnClickListener(null);
		viewLogout = null;
	}
}
