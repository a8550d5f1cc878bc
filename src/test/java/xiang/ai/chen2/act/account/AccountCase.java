package xiang.ai.chen2.act.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;
import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;

/** The account tests' shared steps: asking for an SMS code, confirming a dialog. */
public abstract class AccountCase extends AppCase {

    /** Clicks get_code, waits for the countdown that follows a sent code, and returns the code. */
    public static String code(Activity a, String phone) throws Exception {
        click(a, R.id.get_code);
        waitFor(() -> !a.findViewById(R.id.get_code).isEnabled());
        return Server.lastCode(phone);
    }

    /** Waits until the last toast is this one. */
    public static void expectToast(String text) throws Exception {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks 确定 in the confirm dialog that is showing. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
