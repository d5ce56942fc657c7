/*
 * ViewPager whose touch handling depends on one flag. While the flag is off, both touch methods
 * return false without calling super, so the pager never starts a drag and touches pass to the
 * pages. The flag changes nothing for setCurrentItem.
 */
package com.lib.app.core.view.vp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势滑动的 ViewPager。Swiping is off until setScanScroll(true); pages can always be
 * changed from code with setCurrentItem.
 */
public class ScrollViewPager extends ViewPager {

    /**
     * Starts false, so a newly inflated pager ignores swipes until it is enabled.
     */
    private boolean isCanScroll = false;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以手势滑动
     */
    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips super while the flag is off, so no drag state is built up during
        // that time.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
