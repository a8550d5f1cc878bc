/*
 * Settings menu. Each row opens account safety, trip safety, or one of three web pages chosen by a
 * key and title. The logout row asks for confirmation, calls the server logout, and on success
 * logs out of the chat SDK and clears the local session. It then restarts at the login screen in a
 * fresh task.
 */
package xiang.ai.chen2.act.Setting;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.App;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.act.account.AccountSafeActivity;
import xiang.ai.chen2.act.account.LoginActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.DialogUtil;
import xiang.ai.chen2.ww.util.RxUtil;

public class SettingActivity extends BaseActivity {
	@Override
	protected void initView() {
		setTitle("设置");
		getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
	}
	/**
	 * A bound id without a case below falls through to default and does nothing.
	 */
	@OnClick({R.id.safe, R.id.trip_safe,R.id.user_zhinan, R.id.legal_terms, R.id.about_us, R.id.check_update, R.id.logout})
	public void Onclick(View view) {
		switch (view.getId()) {
			case R.id.safe :
				startActivity(AccountSafeActivity.class);
				break;
			case R.id.trip_safe :
				startActivity(TripSafeActivity.class);
				break;
			case R.id.user_zhinan ://用户指南
				// The first argument is the key for the page content, and the second is the page
				// title.
				getWebIntroduce("pc.summary.driver.guide", "用户指南");
				break;
			case R.id.legal_terms :
				getWebIntroduce("pc.summary.law", "法律条款");
				break;
			case R.id.about_us :
				getWebIntroduce("pc.summary.about", "关于我们");
				break;

			case R.id.logout :
				LoginoOut();
				break;
			default :
				break;
		}
	}
	private void LoginoOut() {
		DialogUtil.showDialog(this, "", "您将退出登录!", "取消", "确定", null,
				view -> {
					X.getApp().app_loginout_aut()
							.compose(bindToLifecycle())
							.compose(RxUtil.io_main())
							.subscribe(new BaseSubscriber<Dto>(true) {
								@Override
								public void onSuccess(Dto dto) {
									// The chat logout runs asynchronously, and the local session
									// is cleared without waiting for its result.
									logoutEase();
									ToastUtils.showShort(dto.getMsg());
									// The token and the user are cleared before LoginActivity
									// starts, so the login screen finds no session.
									App.getInstance().saveToken("");
									saveUser(null);
									Intent intent = new Intent(SettingActivity.this,
											LoginActivity.class);
									// NEW_TASK together with CLEAR_TASK removes every existing
									// activity, so Back cannot return to signed-in screens.
									intent.addFlags(
											Intent.FLAG_ACTIVITY_NEW_TASK | Intent
													.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(intent);
								}
							});
				});
	}
	private void logoutEase() {
		// Success and failure are only logged, and neither one affects the local logout.
		EMClient.getInstance().logout(true, new EMCallBack() {

			@Override
			public void onSuccess() {
				LogUtils.e("环信退出登录onSuccess");
			}

			@Override
			public void onProgress(int progress, String status) {

			}

			@Override
			public void onError(int code, String message) {
				LogUtils.e("onError=     " + message);
			}
		});
	}
	@Override
	protected void initListener() {

	}
	@Override
	protected void initDate() {

	}
	@Override
	protected int getLayooutid() {
		return R.layout.act_setting;
	}
}
