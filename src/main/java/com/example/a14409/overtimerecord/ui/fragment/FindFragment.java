package com.example.a14409.overtimerecord.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.a14409.overtimerecord.presenter.Constents;

/**
 * The find tab: the page the server names as the home tab, or a note when it names none.
 */
public class FindFragment extends Fragment {

    /** The address the view shows, null before it shows one. */
    private String shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shown = null;
        return new FrameLayout(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        show();
    }

    /** Shows the page at the address the app has now; MainActivity calls it again when the address arrives. */
    public void show() {
        FrameLayout content = (FrameLayout) getView();
        if (content == null || (shown != null && shown.equals(Constents.URL_HOME))) {
            return;
        }
        shown = Constents.URL_HOME;
        content.removeAllViews();
        if (TextUtils.isEmpty(shown)) {
            TextView empty = new TextView(getContext());
            empty.setGravity(Gravity.CENTER);
            empty.setText("暂无内容");
            content.addView(empty);
            return;
        }
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(shown);
        content.addView(webView);
    }
}
