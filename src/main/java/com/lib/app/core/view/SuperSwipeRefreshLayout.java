/*
 * Before SwipeRefreshLayout decides whether to take over a gesture, this layout records where the
 * finger went down. On each move it checks whether the drag has passed the touch slop mostly
 * sideways. Once it has, the layout refuses to intercept for the rest of the gesture, so the child
 * keeps the events. Vertical drags fall through to the normal pull-to-refresh logic.
 */
package com.lib.app.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lib.app.core.R;

/**
 * SwipeRefreshLayout that comes with the app's progress colours (red on white, default size) and
 * leaves horizontal drags to its children, e.g. a banner or a sideways list inside the page.
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Scaled touch slop in pixels; a smaller movement never counts as a sideways drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set once a gesture has moved further sideways than down; it stays set until the gesture ends.
     */
    private boolean isHorizontalDrag;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeResources(R.color.red_0);
        setProgressBackgroundColorSchemeResource(R.color.white);
        setSize(DEFAULT);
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
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Example: with slop 16, dx 30 and dy 10 mark the gesture horizontal. dx 30 with
                // dy 40 does not, and dx 10 is below the slop. A tie (dx == dy) is left to the
                // parent.
                if (dx > touchSlop && dx > dy) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;
            default:
                break;
        }
        // Down, up and undecided moves still reach super, which needs them to track the gesture
        // for its own pull logic.
        return super.onInterceptTouchEvent(ev);
    }
}
