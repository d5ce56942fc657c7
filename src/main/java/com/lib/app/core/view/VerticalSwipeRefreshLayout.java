/*
 * Refuses to intercept a gesture once it has moved past the touch slop more sideways than
 * vertically, leaving such drags to the children. It also overrides canChildScrollUp, which
 * SwipeRefreshLayout asks before turning a downward pull into a refresh. A view given through
 * setScrollUpChild replaces the default check, so a list nested several levels deep can decide. No
 * colours are set here.
 */
package com.lib.app.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that reacts to vertical drags only, so horizontal swipes reach the children,
 * and that can take the view deciding whether the content is at its top from anywhere inside it.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Scaled touch slop in pixels; movement below it is never classed as a horizontal drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once a gesture has moved further sideways than down; it stays set until the gesture ends.
     */
    private boolean isHorizontalDrag;
    /**
     * Null until set; while null, canChildScrollUp uses the parent's own check.
     */
    private View scrollUpChild;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The view whose scroll position decides whether a pull down refreshes: it does only while
     * this view cannot scroll further up. Without one the direct child is checked.
     */
    public void setScrollUpChild(View view) {
        this.scrollUpChild = view;
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollUpChild != null) {
            // -1 asks about scrolling toward the top. true means the content is not yet at its
            // top, so the pull scrolls it instead of refreshing.
            return scrollUpChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag) {
                    // Returning false keeps the remaining moves with the child until the next
                    // ACTION_DOWN clears the flag.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: with slop 16, a move of dx 20 and dy 5 is horizontal. dx 20 with dy 25
                // stays with the refresh logic.
                if (dx > touchSlop && dx > dy) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared at gesture end as well as on down, so a flag from a finished gesture
                // never carries into the next one.
                isHorizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
