/*
 * Adds a single listener hook to ScrollView. Each scroll position change is forwarded after the
 * framework's own handling, to whichever listener was set last. Offsets are in pixels. Nothing is
 * filtered or throttled, so the listener runs for every frame of a fling.
 */
package com.lib.app.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll position change to a listener.
 */
public class CustomScrollView extends ScrollView {

    /**
     * Null until set; while null, scroll changes are handled by ScrollView alone.
     */
    private ScrollViewListener scrollViewListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, null removes it.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Passes the view itself, so one listener can serve several scroll views.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 滑动监听
     */
    public interface ScrollViewListener {
        /**
         * Called after the scroll position changed from (oldx, oldy) to (x, y).
         */
        void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
