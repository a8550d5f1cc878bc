/*
 * Connects TripSafeActivity to its layout. It fills the contact and share-state label fields and
 * sends clicks on both of them to the activity's click method. unbind clears the fields and
 * listeners, and it may run only once.
 */
package xiang.ai.chen2.act.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import xiang.ai.chen2.R;

public class TripSafeActivity_ViewBinding implements Unbinder {
	private TripSafeActivity target;

	private View viewJinjiPeople;
	private View viewShareState;

	@UiThread
	public TripSafeActivity_ViewBinding(TripSafeActivity target) {
		// Searches the views in the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TripSafeActivity_ViewBinding(final TripSafeActivity target, View source) {
		this.target = target;

		View view;
		// Both labels are required views that act as fields and click targets, so each View is
		// also kept for unbind.
		view = Utils.findRequiredView(source, R.id.jinji_people, "field 'jinjiPeople' and method 'click'");
		target.jinjiPeople = Utils.castView(view, R.id.jinji_people, "field 'jinjiPeople'", TextView.class);
		viewJinjiPeople = view;
		// The debounced listener drops a quick second tap, so the picker or screen is not opened
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.share_state, "field 'share_state' and method 'click'");
		target.share_state = Utils.castView(view, R.id.share_state, "field 'share_state'", TextView.class);
		viewShareState = view;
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
		TripSafeActivity target = this.target;
		// A repeated unbind throws, because target was cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fields are cleared through the local copy, because this.target is already null by
		// this point.
		target.jinjiPeople = null;
		target.share_state = null;

		viewJinjiPeople.setOnClickListener(null);
		viewJinjiPeople = null;
		viewShareState.setOnClickListener(null);
		viewShareState = null;
	}
}
