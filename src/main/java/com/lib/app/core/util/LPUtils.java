/*
 * Builds layout params from a width and a height, so a view made in code gets the params type of
 * the parent it is added to.
 */
package com.lib.app.core.util;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Layout-param factories; width and height are pixels or MATCH_PARENT / WRAP_CONTENT.
 */
public class LPUtils {

    private LPUtils() {
    }

    /**
     * Params for a child of a LinearLayout.
     */
    public static LinearLayout.LayoutParams getLP(int width, int height) {
        // This constructor leaves the weight at 0, so the child takes only the size it is given.
        return new LinearLayout.LayoutParams(width, height);
    }

    /**
     * Params for a child of a RelativeLayout.
     */
    public static RelativeLayout.LayoutParams getRP(int width, int height) {
        return new RelativeLayout.LayoutParams(width, height);
    }

    /**
     * Plain ViewGroup params, which any parent converts to its own kind.
     */
    public static ViewGroup.LayoutParams getGP(int width, int height) {
        // Converted params start with zero margins and no weight; use getLP or getRP when those
        // are needed.
        return new ViewGroup.LayoutParams(width, height);
    }
}
