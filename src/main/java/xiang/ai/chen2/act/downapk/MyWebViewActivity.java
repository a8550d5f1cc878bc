package xiang.ai.chen2.act.downapk;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import xiang.ai.chen2.R;

/**
 * Replaces the app's screens with the web page under "url"; Back walks the page history first.
 */
public class MyWebViewActivity extends Activity {
   private WebView webView;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_my_web_view);
      webView = findViewById(R.id.webView);
      webView.getSettings().setJavaScriptEnabled(true);
      // Links open inside this view rather than in a browser.
      webView.setWebViewClient(new WebViewClient());
      webView.loadUrl(getIntent().getStringExtra("url"));
   }

   @Override
   public void onBackPressed() {
      if (webView.canGoBack()) {
         webView.goBack();
      } else {
         finish();
      }
   }
}
