/*
 * Loads the page at ApiHost.NameExplainURL into an X5WebView. The hardware back key and the
 * action-bar back both step back through the page's history before the screen is left. onCreate
 * binds the views with ButterKnife after the base setup.
 */
package com.zenvevan.homsom.business.activity.user;

import com.lib.app.core.api.ApiHost;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.webview.X5WebView;
import com.zenvevan.homsom.base.BaseHsActivity;

public class NameExplainWebActivity extends BaseHsActivity {
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.webview)
    X5WebView webView;

    @Override
    protected void initEvent() {
        super.initEvent();
        // The action-bar back arrow closes the screen directly, without stepping back through web
        // history.
        llActionbarBack.setOnClickListener(view -> finish());
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        webView.setBackgroundColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_5));
        webView.loadUrl(ApiHost.NameExplainURL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If the page has history, back goes one page back and returns true so the key is
        // consumed. Otherwise the default handling runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (null != webView && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                } else
                    return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected boolean onClickBackOperation() {
        // Matches the hardware back key: with history it goes back one page and returns false, and
        // with none it returns true.
        if (null != webView && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_explain_web_view;
    }
}
