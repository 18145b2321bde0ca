/*
 * Shows the page from the url extra in a WebView, with the title taken from the weburl_title
 * extra.
 */
package com.bririvio.app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bririvio.app.R;
import com.bririvio.app.base.SimpleActivity;

/**
 * 网页：加载 url，标题为 weburl_title
 */
public class MyWebviewActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText(getIntent().getStringExtra("weburl_title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
