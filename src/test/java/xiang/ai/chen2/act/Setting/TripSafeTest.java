/*
 * Tests the trip-safety settings: choosing an emergency contact from the phone's contacts, and the
 * auto-share switch with its time window. Each change is checked against the driver record on the
 * stub server. Contacts is a content provider registered under the contacts authority and answers
 * both the contact lookup and the phone-number lookup. tripSafe registers it and walks from the
 * home drawer through Settings to the trip-safety screen; pick answers the contact picker, and
 * time confirms the newest time picker.
 */
package xiang.ai.chen2.act.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.user.UserCenterTest;

public class TripSafeTest extends AppCase {

    /** The phone's address book: contact 7 is 李四 with one number, contact 8 has none. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone lookups return a number row only when the selection is exactly CONTACT_ID plus
            // "=7"; any other selection gets an empty cursor.
            if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME});
                if ((Phone.CONTACT_ID + "=7").equals(selection)) c.addRow(new Object[]{"138-0000 1234", "李四"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{Phone._ID, Phone.DISPLAY_NAME, Phone.HAS_PHONE_NUMBER});
            // Any other URI is taken as a contact URI ending in a numeric id; a last segment that
            // is not a number makes parseLong throw.
            long id = Long.parseLong(uri.getLastPathSegment());
            // Contact 7 reports a phone number as 李四; every other id reports none, as 王五.
            c.addRow(new Object[]{id, id == 7 ? "李四" : "王五", id == 7 ? 1 : 0});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static TripSafeActivity tripSafe() throws Exception {
        // Registered before navigating, so the screen's queries to the contacts authority reach
        // this provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity home = UserCenterTest.drawer();
        click(home, R.id.setting);
        SettingActivity setting = next(home, SettingActivity.class);
        click(setting, R.id.trip_safe);
        return next(setting, TripSafeActivity.class);
    }

    /** Taps the contact entry and answers the picker with the given contact (null: backed out). */
    static void pick(TripSafeActivity safe, Integer contact) {
        click(safe, R.id.jinji_people);
        ShadowActivity.IntentForResult asked = shadowOf(safe).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        // A chosen contact comes back as the contacts URI with its id appended; a backed-out pick
        // returns RESULT_CANCELED with no data.
        Intent data = contact == null ? null : new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "" + contact));
        shadowOf(safe).receiveResult(asked.intent, contact == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    @Test
    public void emergencyContactComesFromThePhonesContacts() throws Exception {
        TripSafeActivity safe = tripSafe();
        ShadowToast.reset();
        pick(safe, 7);
        assertEquals("修改成功", toast());
        waitFor(() -> text(safe, R.id.jinji_people).equals("李四"));
        Map<String, Object> driver = server.driverByPhone(UserCenterTest.PHONE);
        assertEquals("李四", driver.get("emerg_contatc_people"));
        // The contact's "138-0000 1234" is saved without its dash and space, as 13800001234.
        assertEquals("13800001234", driver.get("emerg_contatc_people_phone"));
    }

    @Test
    public void contactWithoutNumberOrCancelledPickChangesNothing() throws Exception {
        TripSafeActivity safe = tripSafe();
        ShadowToast.reset();
        pick(safe, 8);
        pick(safe, null);
        waitFor(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The server's empty string shows that neither the contact without a number nor the
        // cancelled pick saved anything.
        assertEquals("", server.driverByPhone(UserCenterTest.PHONE).get("emerg_contatc_people"));
    }

    /** Sets the latest time dialog and confirms it. */
    static void time(int hour, int minute) {
        // The newest dialog must be a TimePickerDialog, or the cast throws. The positive button
        // delivers the time, and idling runs what follows, such as opening the next picker.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void autoShareTurnsOnWithItsTimeWindow() throws Exception {
        TripSafeActivity safe = tripSafe();
        assertEquals("已关闭", text(safe, R.id.share_state));
        click(safe, R.id.share_state);
        SelfShareSettingActivity share = next(safe, SelfShareSettingActivity.class);
        // Switching on saves at once, and the window defaults to an end time of "24:00" on the
        // server.
        click(share, R.id.switchButton);
        assertEquals("设置成功", toast());
        Map<String, Object> driver = server.driverByPhone(UserCenterTest.PHONE);
        assertEquals(1, driver.get("is_enable_share"));
        assertEquals("24:00", driver.get("share_end_time"));

        ShadowToast.reset();
        // One tap opens a start picker and then an end picker. 8:00 and 20:30 are saved
        // zero-padded as "08:00" and "20:30" and shown as "08:00--20:30" once spaces are removed.
        click(share, R.id.jinji_time);
        time(8, 0);
        time(20, 30);
        assertEquals("设置成功", toast());
        assertEquals("08:00", driver.get("share_begin_time"));
        assertEquals("20:30", driver.get("share_end_time"));
        assertEquals("08:00--20:30", text(share, R.id.jinji_time).replace(" ", ""));
    }

    @Test
    public void shareWindowEndingBeforeItsStartIsRefused() throws Exception {
        TripSafeActivity safe = tripSafe();
        click(safe, R.id.share_state);
        SelfShareSettingActivity share = next(safe, SelfShareSettingActivity.class);
        click(share, R.id.jinji_time);
        // A 20:00 start with an 08:00 end is refused on the device, so share_begin_time on the
        // server stays empty.
        time(20, 0);
        time(8, 0);
        assertEquals("开始时间大于结束时间!\n保存失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.driverByPhone(UserCenterTest.PHONE).get("share_begin_time"));
    }
}
