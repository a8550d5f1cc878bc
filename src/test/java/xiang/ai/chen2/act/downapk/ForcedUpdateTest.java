/*
 * Checks the remote switch that is read when the home screen starts. Each test writes a switch
 * object to a temporary JSON file, points the xiang.leancloud system property at it and logs in.
 * With openUrl true, home finishes and a web view loads the given URL. With openUp true, home
 * finishes and DownApkActivity downloads the APK from the test server and starts an install intent
 * for the saved file.
 */
package xiang.ai.chen2.act.downapk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import xiang.ai.chen2.AppCase;
import xiang.ai.chen2.R;
import xiang.ai.chen2.act.MainActivity;

/** The remote switch that MainActivity reads from LeanCloud on every start. */
public class ForcedUpdateTest extends AppCase {

    @After
    public void clearSwitch() {
        System.clearProperty("xiang.leancloud");
    }

    /** Writes the switch object where the LeanCloud stand-in looks, then logs in to reach the home screen. */
    private MainActivity homeWithSwitch(String fields) throws Exception {
        File file = File.createTempFile("leancloud", ".json");
        file.deleteOnExit();
        // Nests the given fields under the switch collection and one fixed object id, e.g. fields
        // "openUrl":true give {"switch":{<id>:{"openUrl":true}}}.
        String json = "{\"switch\":{\"5c9d9b1242cda600688aef73\":{" + fields + "}}}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // The property is set before homeOf logs in, so the switch is already in place when the
        // home screen starts and reads it.
        System.setProperty("xiang.leancloud", file.getPath());
        return homeOf("13800000001");
    }

    private String base() {
        // Points at the local test server's port, so both the page and the APK are served from
        // within the test.
        return "http://127.0.0.1:" + server.port() + "/CarHailing/app/";
    }

    @Test
    public void openUrlReplacesHomeWithThePage() throws Exception {
        MainActivity home = homeWithSwitch("\"openUrl\":true,\"url\":\"" + base() + "page/notice.html\"");
        MyWebViewActivity page = next(home, MyWebViewActivity.class);
        assertTrue(home.isFinishing());
        WebView web = page.findViewById(R.id.webView);
        assertEquals(base() + "page/notice.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void openUpDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // openUrl is set false explicitly so that the download branch is the one taken.
        MainActivity home = homeWithSwitch("\"openUrl\":false,\"openUp\":true,\"urlUp\":\"" + base() + "download/driver.apk\"");
        DownApkActivity down = next(home, DownApkActivity.class);
        assertTrue(home.isFinishing());
        Intent[] install = new Intent[1];
        // The download runs off the main thread, so the install intent is polled for; the
        // one-element array lets the lambda hand back the intent it found.
        waitFor(() -> (install[0] = shadowOf(down).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // A non-empty file at the intent's path shows the APK was actually written before it was
        // handed to the installer.
        assertTrue(new File(install[0].getData().getPath()).length() > 0);
    }
}
