/*
 * Shows a web page as a TitleFragment. The "url" argument is loaded into the WebView, and the
 * "title" argument gives the title bar text.
 */
package com.proj.change.frg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.proj.change.R;

/**
 * 网页页面: 参数 "title" 为标题, "url" 为要打开的网址
 */
public class WebFragment extends TitleFragment {
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    @Override
    public String getTitleName() {
        // No arguments, or no "title" among them, gives an empty title.
        return getArguments() == null ? "" : getArguments().getString(KEY_TITLE, "");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_web, container, false);
        WebView webView = (WebView) rootView.findViewById(R.id.webView);
        // 页面内的链接仍在本页打开, 不跳到浏览器
        webView.setWebViewClient(new WebViewClient());
        // Without arguments, nothing is loaded and the WebView stays blank.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString(KEY_URL));
        }
        return rootView;
    }
}
