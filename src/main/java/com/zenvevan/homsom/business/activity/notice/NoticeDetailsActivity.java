/*
 * Shows one page in an X5WebView. onKeyDown handles the hardware back key and onClickBackOperation
 * handles the action bar back; both step back through the web view's history before leaving the
 * screen.
 */
package com.zenvevan.homsom.business.activity.notice;

import android.annotation.SuppressLint;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.webview.X5WebView;
import com.zenvevan.homsom.base.BaseTopActivity;

/**
 * 公告详情
 * <p>
 * Shows one notice's detail page, given under "url" by the home tab's notice flipper and by
 * NoticeListActivity. Back steps through the page history before the screen closes, as on the
 * other web screens. The web view is looked up in initView, as this screen has no generated
 * binding.
 */
public class NoticeDetailsActivity extends BaseTopActivity {

    /**
     * Assigned in initView; the back handlers check it for null before use.
     */
    X5WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_notice_details;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.notice_details);
    }

    @Override
    protected void initView() {
        super.initView();
        webView = (X5WebView) findView(R.id.webview);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        // The gray background shows behind the page while it loads.
        webView.setBackgroundColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_5));
        // The url extra is loaded exactly as given.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            // Returning true consumes the key, so the screen stays open while the page goes back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean onClickBackOperation() {
        // The action bar back goes back in the page first, like the hardware key.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // Returns false after stepping back in the page, and true only when no page history is
            // left.
            return false;
        }
        return true;
    }
}
