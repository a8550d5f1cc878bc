/*
 * Shows a download layout and at once hands the "url" intent extra to InstallUtils.updateApk; if
 * there is no extra, getStringExtra passes null.
 */
package xiang.ai.chen2.act.downapk;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import xiang.ai.chen2.R;

public class DownApkActivity extends Activity {
   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_down_apk);
      InstallUtils.updateApk(this,getIntent().getStringExtra("url"));
   }
}
