/*
 * Lets the user turn automatic trip sharing on or off and set the daily time window for it.
 * initDate loads the saved flag and window from the login user, and only then attaches the switch
 * listener. Any toggle, or a new window saved while the switch is on, goes through OpenShare,
 * which sends the flag and window to the server and refreshes the user info. The window comes from
 * two time pickers shown one after the other: the start picker opens the end picker.
 */
package xiang.ai.chen2.act.Setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.Date;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;
import xiang.ai.chen2.ww.util.TimeUtils;

/*
自动分享行程
 */
public class SelfShareSettingActivity extends BaseActivity {
	@BindView(R.id.switchButton)
	SwitchButton switchButton;
	@BindView(R.id.jinji_time)
	TextView     jinji_time;

	/**
	 * Start and end of the sharing window as "HH:mm" text. These defaults are sent only if the
	 * login user has no stored window and none has been picked.
	 */
	private String Share_begin_time = "00:00";
	private String Share_end_time   = "24:00";
	/**
	 * Set by the two picker callbacks. The start pick must happen first, because the end callback
	 * compares against startDate.
	 */
	Date startDate;
	Date endDate;
	@Override
	protected void initView() {
		setTitle("自动分享行程");
		getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
	}
	/**
	 * Maps the switch state to 1 (on) or -1 (off) and sends it as a string together with the
	 * current window fields, so a toggle also re-sends the last window.
	 */
	private void OpenShare(boolean isChecked) {
		int shareNumber;
		if (isChecked) {
			shareNumber = 1;
		} else {
			shareNumber = -1;
		}
		X.getApp().app_set_autoshare_aut(shareNumber + "",
				Share_begin_time,
				Share_end_time)
				.compose(bindToLifecycle())
				.compose(RxUtil.io_main())
				.subscribe(new BaseSubscriber<Dto>(true) {
					@Override
					public void onSuccess(Dto dto) {
						ToastUtils.showShort(dto.getMsg());
						// The user info is refreshed so that other screens, such as the trip
						// safety page on resume, read the new flag and window.
						UpdateUserInfo(() -> {

						});
					}
				});
	}
	@Override
	protected void initDate() {
		// A missing flag counts as off, the same as any value other than 1.
		if (EmptyUtils.isNotEmpty(getLoginUser().getIs_enable_share())) {
			if (1 == getLoginUser().getIs_enable_share()) {
				switchButton.setChecked(true);
			} else {
				switchButton.setChecked(false);
			}
		} else {
			switchButton.setChecked(false);
		}
		if (EmptyUtils.isNotEmpty(getLoginUser().getShare_begin_time())) {
			jinji_time.setText(getLoginUser().getShare_begin_time() + "--" +
					getLoginUser().getShare_end_time());
		}

		if (EmptyUtils.isNotEmpty(getLoginUser().getShare_begin_time())) {
			Share_begin_time = getLoginUser().getShare_begin_time();
		}
		if (EmptyUtils.isNotEmpty(getLoginUser().getShare_end_time())) {
			Share_end_time = getLoginUser().getShare_end_time();
		}
		// The listener is attached after setChecked, so restoring the saved state does not trigger
		// a server call.
		switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
			OpenShare(isChecked);
		});
	}
	@OnClick(R.id.jinji_time)
	public void click(View view) {
		switch (view.getId()) {
			case R.id.jinji_time :
				SelectTime();
				break;
		}
	}
	private void SelectTime() {
		TimePickerView.Builder builder = new TimePickerView.Builder(this,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {//选中事件回调
						startDate = date;
						// The end picker opens only after a start time is chosen, so startDate is
						// set before it is used.
						SelectEndTime();
					}
				});
		// Only the hour and minute columns are shown.
		builder.setType(new boolean[] { false, false, false, true, true, false });
		builder.setTitleText("分享开始时间");
		builder.build().show();
	}
	private void SelectEndTime() {
		TimePickerView.Builder builder = new TimePickerView.Builder(this,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {//选中事件回调
						endDate = date;
						// The end must be strictly later than the start. Start 08:30 and end 18:00
						// store "08:30" and "18:00". Equal times, or an end before the start, are
						// rejected and nothing is changed.
						if (startDate.getTime() < endDate.getTime()) {
							Share_begin_time =
									TimeUtils.getTimeByFormat(startDate, " HH:mm").trim();
							Share_end_time =
									TimeUtils.getTimeByFormat(endDate, " HH:mm").trim();
							// With the switch off, the new window is kept only in the fields and
							// the label. It reaches the server at the next toggle on.
							if (switchButton.isChecked()) {
								OpenShare(true);
							}
							jinji_time.setText(
									TimeUtils.getTimeByFormat(startDate, " HH:mm")
											+ "--" +
											TimeUtils.getTimeByFormat(endDate, " HH:mm")
							);
						} else {
							ToastUtils.showShort("开始时间大于结束时间!\n保存失败");
						}
					}
				});
		builder.setType(new boolean[] { false, false, false, true, true, false });
		builder.setTitleText("分享结束时间");
		builder.build().show();
	}
	@Override
	protected void initListener() {
	}
	@Override
	protected int getLayooutid() {
		return R.layout.act_self_share_setting;
	}
}
