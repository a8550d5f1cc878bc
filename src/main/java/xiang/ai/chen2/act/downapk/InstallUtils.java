/*
 * Downloads an apk over HTTP on a new thread, writes it into the app's cache directory, and then,
 * back on the main thread, opens the system installer on it or shows a failure toast. Every
 * download overwrites the same file.
 */
package xiang.ai.chen2.act.downapk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an update apk and hands it to the system installer.
 */
public class InstallUtils {

   public static void updateApk(Activity activity, String url) {
      // The external cache directory is null when shared storage is unavailable, so the internal
      // cache is used instead.
      File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
      File apk = new File(dir, "update.apk");
      Handler main = new Handler(Looper.getMainLooper());
      new Thread(() -> {
         try {
            download(url, apk);
            // The installer and the toast both need the main thread, so the worker posts them to
            // the main looper.
            main.post(() -> install(activity, apk));
         } catch (Exception e) {
            main.post(() -> ToastUtils.showShort("下载失败,请稍后重试"));
         }
      }).start();
   }

   private static void download(String url, File apk) throws Exception {
      HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
      try {
         if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IllegalStateException("HTTP " + conn.getResponseCode());
         }
         // Both streams close even on failure, and the finally block below then disconnects; a
         // partly written file stays on disk.
         try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
               out.write(buf, 0, n);
            }
         }
      } finally {
         conn.disconnect();
      }
   }

   private static void install(Activity activity, File apk) {
      // targetSdk 22: a file Uri may be handed to the installer as it is.
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
      // Needed in case the activity passed in is not the one on top when the post runs.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
   }
}
