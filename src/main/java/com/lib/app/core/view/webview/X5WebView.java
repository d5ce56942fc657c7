/*
 * WebView from the smtt SDK that configures itself in both constructors. It installs one client
 * whose two shouldInterceptRequest overloads both route through blockAd. A URL that
 * ADFilterTool.hasAd matches gets an empty stream in place of a network load. Every other request
 * goes to the SDK's default handling.
 */
package com.lib.app.core.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.lib.app.core.util.MyLog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.ByteArrayInputStream;

/**
 * X5内核WebView
 * <p>
 * Comes set up for the app's H5 pages: JavaScript and DOM storage on, pages fitted to the screen,
 * links opened inside this view, and requests to the URLs listed in R.array.adBlockUrl answered
 * with an empty body (see ADFilterTool).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        // Callers that show static content only turn JavaScript off again after construction.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // A wide viewport together with overview mode lays a page out at its own viewport width
        // and then zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Zoom is off, so pinch gestures do not scale the page.
        settings.setSupportZoom(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // LOAD_DEFAULT uses the cache according to the responses' normal HTTP cache headers.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // client is a field initializer. Java runs those after super() returns and before the
        // constructor body calls this method, so client is already set here.
        setWebViewClient(client);
        setWebChromeClient(new WebChromeClient());
    }

    /**
     * Setting a client keeps links inside this view; it also filters out ad requests.
     */
    private final WebViewClient client = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse blocked = blockAd(view, url);
            return blocked != null ? blocked : super.shouldInterceptRequest(view, url);
        }

        // Both overloads are overridden so the filter applies whichever one the engine calls.
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse blocked = blockAd(view, request.getUrl().toString());
            return blocked != null ? blocked : super.shouldInterceptRequest(view, request);
        }
    };

    /**
     * An empty response for a URL on the ad list, or null to load it normally.
     */
    private static WebResourceResponse blockAd(WebView view, String url) {
        if (ADFilterTool.hasAd(view.getContext(), url)) {
            MyLog.i("123", "拦截广告=" + url);
            // The response has no MIME type or encoding and a zero-length body, so the page gets
            // empty content for this URL.
            return new WebResourceResponse(null, null, new ByteArrayInputStream(new byte[0]));
        }
        return null;
    }
}
