/*
 * Shows the page at the "url" intent extra in an X5WebView. The "title" extra picks the header: a
 * non-empty title shows the action bar with that title, and an empty one shows only the standalone
 * back control. The "toHome" extra decides whether leaving clears every activity and opens a new
 * MainCActy. Both the hardware back key and the base back handling first step back through the web
 * history.
 */
package com.zenvevan.homsom.business.start;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.view.webview.X5WebView;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;

/**
 * h5页面
 */
@Route(path = "/skip/web")
public class WebViewActivity extends BaseHsActivity {

    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    X5WebView webView;

    /**
     * Read once from the intent in initData, and used by both onClickBackOperation and toBack.
     */
    private boolean toHome;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_web_view;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        llActionbarBack.setOnClickListener(v -> toBack());
        rlBack.setOnClickListener(v -> toBack());
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        webView.setBackgroundColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_5));

        final Intent intent = getIntent();

        String title = intent.getStringExtra("title");
        toHome = intent.getBooleanExtra("toHome", false);
        tvTitle.setText(title);
        webView.loadUrl(intent.getStringExtra("url"));

        // Exactly one of the two back controls is visible at a time, and both call toBack.
        rlActionbar.setVisibility(StrUtil.isNotEmpty(title) ? View.VISIBLE : View.GONE);
        rlBack.setVisibility(StrUtil.isNotEmpty(title) ? View.GONE : View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when the web view has history to go back to; otherwise the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();

                return true;
            }

            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false when it handles navigation itself, by going back in the history or through
     * toBack when toHome is set. It returns true only when neither case applies.
     */
    @Override
    protected boolean onClickBackOperation() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }

        if (toHome) {
            toBack();
            return false;
        } else {
            return true;
        }
    }

    /**
     * When toHome is set, every activity is removed and MainCActy is started. In both cases this
     * screen finishes.
     */
    private void toBack() {
        if (toHome) {
            ActivityCollector.getInstance().removeAllActivity(context);

            Intent intent = new Intent(context, MainCActy.class);
            startActivity(intent);
            overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
        }

        finish();
    }
}
