/*
 * Shows a page in a WebView, with a back button that closes the screen. The address comes from the
 * Constant.INTENT_WEB_URL extra. The custom WebViewClient overrides only onReceivedSslError and
 * cancels any load whose certificate check fails, so such a page does not render. All other
 * navigation keeps the default WebViewClient handling.
 */
package com.ai.aiaudiovideoeva.ui;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.Constant;

public class WebActivity extends AppCompatActivity {
    public WebView webView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webView);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回上一页面
                finish();
            }
        });
        // Its callers (AgreeDialogActivity, LoginActivity and MineFragment) all pass the fixed
        // privacy address.
        String url = getIntent().getStringExtra(Constant.INTENT_WEB_URL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();// 证书校验失败时停止加载
            }
        });
        webView.loadUrl(url);
    }
}
