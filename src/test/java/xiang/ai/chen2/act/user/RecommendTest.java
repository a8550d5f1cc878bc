/*
 * Drives the referral screen that home opens: open() logs the driver in through
 * AchievementTest.home(), clicks the present entry and waits for the Beijing campaign text, and
 * each of the three tests starts from it. From there the tests switch the campaign city through
 * the open-city list, decode the invite QR code from its dialog with ZXing and compare it with the
 * invitation link built from the server's port, check that the rules page carries the server's
 * config text, and check the toasts the share buttons give.
 */
package xiang.ai.chen2.act.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xiang.ai.chen2.act.user.AchievementTest.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;
import xiang.ai.chen2.act.WebViewActivity;

public class RecommendTest extends AppCase {

    private RecommendActivity open() throws Exception {
        MainActivity home = home();
        click(home, R.id.present);
        RecommendActivity screen = next(home, RecommendActivity.class);
        // The campaign text is filled in after the screen opens, so asserting before this wait
        // could read text that is not set yet.
        waitFor(() -> text(screen, R.id.content).startsWith("北京:"));
        return screen;
    }

    @Test
    public void campaignOfTheCityThenOfAnotherPickedCity() throws Exception {
        RecommendActivity screen = open();
        assertEquals("北京市", text(screen, R.id.choose_city));

        // openList waits for exactly 4 rows before the click; picking row 1 must finish the picker
        // and make the referral screen show the Shanghai campaign and city name.
        SelectOpenCityActivity cities = AchievementTest.openList(screen, R.id.choose_city, SelectOpenCityActivity.class, 4);
        assertEquals(1, ((RecyclerView) cities.findViewById(R.id.recyclerView)).getItemDecorationCount());
        ((RecyclerView) cities.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(cities.isFinishing());
        waitFor(() -> text(screen, R.id.content).startsWith("上海:"));
        assertEquals("上海市", text(screen, R.id.choose_city));
    }

    @Test
    public void inviteQrCodeCarriesTheDriversLinkAndRulesOpen() throws Exception {
        RecommendActivity screen = open();
        click(screen, R.id.zxing_tab);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Bitmap qr = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.zxing_im)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The PURE_BARCODE hint tells the reader that the image holds only the code, so it can
        // read the modules directly; the decoded text must equal the invitation page on the
        // loopback address with the driver id D10001.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("http://127.0.0.1:" + server.port() + "/CarHailing/app/share/dInvitation.html?d_id=D10001", link);
        dialog.findViewById(R.id.im_close).performClick();
        assertFalse(dialog.isShowing());

        click(screen, R.id.rule);
        // The page starts some time after the click, so the test peeks until an intent is queued
        // and only then takes it, because getNextStartedActivity removes the intent from the
        // queue.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The rules text is handed to the web page as an extra, equal to the server's config
        // entry.
        assertEquals(((Map<?, ?>) server.db.get("config")).get("pc.summary.driver.rules"), page.getStringExtra(WebViewActivity.FUWEBEN));
    }

    @Test
    public void shareButtonsHandTheInviteToTheSdks() throws Exception {
        RecommendActivity screen = open();
        click(screen, R.id.wechat);
        // This toast is asserted without waiting, so the WeChat click must show it before
        // returning.
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.QQ_share);
        waitFor(() -> "分享出错".equals(ShadowToast.getTextOfLatestToast()));
        // The QQ and Weibo failures show the same text, so the last toast is cleared here;
        // otherwise the wait below would pass on the QQ toast alone.
        ShadowToast.reset();
        click(screen, R.id.weibo_line);
        // The Weibo message goes out once the share picture has come from the server.
        waitFor(() -> "分享出错".equals(ShadowToast.getTextOfLatestToast()));
    }
}
