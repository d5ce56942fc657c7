/*
 * Shows a URL in a full-screen dialog whose X5WebView fills the window, with JavaScript turned off
 * and a background taken from a color resource. A build call sets the layout and shows the dialog;
 * initView finds and wires the web view, and initData, which needs that view, styles it and loads
 * the page. The dialog closes on a click on the web view or on a short, still tap caught by the
 * inner touch listener, which shares the isMove and m_DownTime fields with the dialog.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.view.webview.X5WebView;

public class WebViweDialog extends BaseDialog {
    private String url;
    /**
     * A color resource id, not an ARGB value, because initData resolves it through
     * ContextCompat.getColor.
     */
    private int color = R.color.black_3;
    private X5WebView webView;

    public WebViweDialog(@NonNull Activity context, String url) {
        super(context, R.style.Dialog_Fullscreen);
        this.url = url;
    }

    public void build() {
        setContentView(com.homsom.jingsuanpan.R.layout.dialog_webview);
        show();
    }

    public void build(int color) {
        // The color passed here must also be a resource id such as R.color.black_3, since it is
        // resolved as a resource in initData.
        this.color = color;
        setContentView(com.homsom.jingsuanpan.R.layout.dialog_webview);
        show();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        webView = (X5WebView) findView(com.homsom.jingsuanpan.R.id.webview);
        webView.setOnClickListener(o -> dismiss());
        webView.setOnTouchListener(new CheckForClickTouchLister());
    }

    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(false);

        webView.setBackgroundColor(ContextCompat.getColor(context, color));
        webView.loadUrl(url);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setAnimation() {
        return 0;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置触摸事件
     */
    private boolean isMove;
    private long m_DownTime;

    class CheckForClickTouchLister implements View.OnTouchListener {
        private static final long MAX_TOUCH_DURATION = 200;           //最大触摸时长

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // isMove is true from a down until any move clears it, so on up it means the
                    // finger stayed still.
                    isMove = true;
                    m_DownTime = event.getEventTime();
                    break;
                case MotionEvent.ACTION_MOVE:
                    isMove = false;
                    // A move also restarts the timer, but with the flag cleared the up branch then
                    // does nothing.
                    m_DownTime = event.getEventTime();
                    break;
                case MotionEvent.ACTION_UP:
                    if (isMove) {
                        long upTime = event.getEventTime();
                        long touchTime = upTime - m_DownTime;
                        // Example: down at 1000 ms and up at 1150 ms gives 150 ms, within 200, so
                        // the dialog closes; up at 1250 ms gives 250 and it stays open.
                        if (touchTime <= MAX_TOUCH_DURATION) {
                            dismiss();
                        }
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the web view still scrolls and gets
            // its own clicks.
            return false;
        }
    }
}
