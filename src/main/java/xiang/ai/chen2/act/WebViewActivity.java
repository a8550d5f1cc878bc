package xiang.ai.chen2.act;

import android.webkit.WebView;

import xiang.ai.chen2.R;

/**
 * Shows rich text (HTML) handed over under FUWEBEN, with the title under TITLE.
 */
public class WebViewActivity extends BaseActivity {
    public static final String FUWEBEN = "FUWEBEN";
    public static final String TITLE = "TITLE";

    @Override
    protected int getLayooutid() {
        return R.layout.act_web_view;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra(TITLE));
        getLeftTitleImage(R.mipmap.ic_arr_left_gray, v -> finish());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initDate() {
        WebView webView = findViewById(R.id.webView);
        // The content is an HTML fragment, not a URL.
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra(FUWEBEN), "text/html", "utf-8", null);
    }
}
