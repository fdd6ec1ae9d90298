/*
 * Shows a web page under a title bar. Callers build the Intent with getLauncherIntent, and
 * initData reads the title and URL back from its extras by the same keys. The activity has no
 * presenter, so setupActivityComponent injects nothing.
 */
package com.brivarex.doctor.service.mvp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * Shows a web page under the title bar.
 */
public class WebActivity extends YBaseActivity<IPresenter> {
    /**
     * Keys shared by getLauncherIntent and initData; changing one side alone loses the extra.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    public static Intent getLauncherIntent(Context context, String title, String url) {
        return new Intent(context, WebActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title = findViewById(R.id.tv_titlebar_title);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        // Back goes through onBackPressed, so it acts as the system back key does.
        findViewById(R.id.tv_back).setOnClickListener(v -> onBackPressed());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
