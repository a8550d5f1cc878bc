/*
 * Trip safety screen. It shows whether auto-sharing is on and who the emergency contact is, both
 * read from the login user in onResume. Tapping the share state opens SelfShareSettingActivity.
 * Tapping the contact opens the system contact picker. The picked contact's phone number is looked
 * up, stripped of separators and sent to the server, and the label changes only after the user
 * info has been refreshed.
 */
package xiang.ai.chen2.act.Setting;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.x.click.BackClick;

import xiang.ai.chen2.R;
import xiang.ai.chen2.act.BaseActivity;
import xiang.ai.chen2.ww.http.BaseSubscriber;
import xiang.ai.chen2.ww.http.X;
import xiang.ai.chen2.ww.http.rx_retrofit.bean.Dto;
import xiang.ai.chen2.ww.util.RxUtil;

/*
行程安全设置
 */
public class TripSafeActivity extends BaseActivity {
	@BindView(R.id.jinji_people)
	TextView jinjiPeople;
	@BindView(R.id.share_state)
	TextView share_state;
	@Override
	protected int getLayooutid() {
		return R.layout.act_trip_safe;
	}
	@Override
	protected void initView() {
		setTitle("行程安全");
		getLeftTitleImage(R.mipmap.ic_arr_left_gray, new BackClick(this));
	}
	/**
	 * The labels are refreshed in onResume rather than once, so returning from the sharing screen
	 * shows its updated flag. If the flag or contact is empty, the layout's text stays.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (EmptyUtils.isNotEmpty(getLoginUser().getIs_enable_share())) {
			if (1 == getLoginUser().getIs_enable_share()) {
				share_state.setText("已开启");
			} else {
				share_state.setText("已关闭");
			}
		}
		if (EmptyUtils.isNotEmpty(getLoginUser().getEmerg_contatc_people())) {
			jinjiPeople.setText(getLoginUser().getEmerg_contatc_people());
		}
	}
	@Override
	protected void initDate() {

	}
	@Override
	protected void initListener() {

	}
	@OnClick({R.id.share_state, R.id.jinji_people})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.share_state :
				startActivity(SelfShareSettingActivity.class);
				break;
			case R.id.jinji_people :
				Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
				// Request code 1 links this picker to the check in onActivityResult.
				startActivityForResult(intent, 1);
				break;
		}
	}


	/**
	 * Holds the chosen contact's display name and one phone number.
	 */
	private class Contact {
		public String name;
		public String number;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		// A cancelled pick, which gives a result other than RESULT_OK, is ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				Uri                  contactData = data.getData();
				// The cursor points at the contact row that the picker returned, and it is moved
				// to its first row before the columns are read.
				Cursor               cursor      = managedQuery(contactData, null, null, null, null);
				cursor.moveToFirst();
				Contact contact = this.getContactPhone(cursor);
				// contact without a phone number
				if (contact == null) {
					return;
				}
				LogUtils.e(contact.name + "===" + contact.number);
				SetJinJi(contact);
			}
		}
	}
	private void SetJinJi(Contact contact) {

		// Only the name and number are filled in. Hyphens and all whitespace are removed, so
		// "123-45 67" becomes "1234567".
		X.getApp().app_update_aut("", "", "", "", "", "", "", contact.name, contact.number.replaceAll("-", "").replaceAll("\\s", "").trim(), "", "", "")
				.compose(RxUtil.io_main())
				.compose(bindToLifecycle())
				.subscribe(new BaseSubscriber<Dto>(true) {
					@Override
					public void onSuccess(Dto dto) {
						ToastUtils.showShort(dto.getMsg());
						// The label changes only after the refreshed user info arrives, which
						// keeps it in step with the stored contact.
						UpdateUserInfo(() -> {
							jinjiPeople.setText(contact.name);
						});
					}
				});
	}

	private Contact getContactPhone(Cursor cursor) {
		int hasPhoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
		// A contact without a phone number returns null, and the caller then stops.
		int hasPhoneNumber = cursor.getInt(hasPhoneColumn);
		if (hasPhoneNumber > 0) {
			// 获得联系人的ID号
			int idColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
			String contactId = cursor.getString(idColumn);
			// 获得联系人的电话号码列表
			Cursor phones =
					getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
			if (phones.moveToFirst()) {
				Contact contact = null;
				// Each row overwrites the contact, so for a contact with several numbers the last
				// row is returned.
				for (; !phones.isAfterLast(); phones.moveToNext()) {
					int numberIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
					contact = new Contact();
					contact.number = phones.getString(numberIndex);
					contact.name = phones.getString(nameIndex);
				}
				if (!phones.isClosed()) {
					phones.close();
				}
				return contact;
			}
			// This is reached only when the phone query has no rows, and the method then returns
			// null.
			phones.close();
		}
		return null;
	}
}
