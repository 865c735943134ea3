/*
 * Opens a web page under a title bar: startWebActivity puts the title and the URL into the
 * launching intent, and initView reads both back to set the title text and load the page in the
 * WebView.
 */
package com.belvira.cn.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvira.cn.R;
import com.belvira.cn.base.BaseActivity;
import com.belvira.cn.view.TitleBar;

/** Shows a web page (agreements, banners) under a title bar. */
public class WebViewActivity extends BaseActivity {
    /**
     * These extra keys tie startWebActivity to initView, so both sides must use the same names.
     */
    private static final String TITLE = "title";
    private static final String URL = "url";

    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(getIntent().getStringExtra(TITLE));
        WebView webView = findViewById(R.id.web_view);
        // With a plain WebViewClient set, links tapped inside the page load in this WebView and
        // are not handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
