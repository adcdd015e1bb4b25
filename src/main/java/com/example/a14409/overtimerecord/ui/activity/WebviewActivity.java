/*
 * Loads the "url" extra in a WebView with JavaScript and DOM storage turned on, under the title
 * from the "title" extra. When a "class" extra is present, that class is built with its
 * no-argument constructor and exposed to page scripts under the name "sm".
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.a14409.overtimerecord.R;

/**
 * Shows the page of the "url" extra under the "title" extra; a "class" extra is given to the page
 * as its "sm" bridge.
 */
public class WebviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        Class<?> bridge = (Class<?>) getIntent().getSerializableExtra("class");
        if (bridge != null) {
            // Any failure to build the object is printed, for example no no-argument constructor
            // or a constructor that throws, and the page then loads without the bridge.
            try {
                webView.addJavascriptInterface(bridge.getDeclaredConstructor().newInstance(), "sm");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
