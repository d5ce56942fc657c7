/*
 * Positions a tab indicator by translationX. The constructor derives the pixel step between tabs
 * from the row width, the tab count and the screen density, and sizes the indicator to one tab.
 * Each startAnimation then slides the indicator to position times that step.
 */
package com.lib.app.core.util.anim;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tab indicator: a view one tab wide that slides under the selected tab.
 */
public class ViewAnimationHelper {

    private static final long DURATION = 200;

    private final View indicator;
    /**
     * Distance between two neighbouring tabs in pixels.
     */
    private final float tabStep;

    /**
     * @param indicator  the indicator view, placed under the first tab
     * @param tabCount   number of tabs
     * @param tabWidthDp width of one tab in dp, also used as the indicator width
     */
    public ViewAnimationHelper(Context context, View indicator, float tabCount, int tabWidthDp) {
        // Without a total width, the row is taken to be exactly tabCount tabs wide.
        this(context, indicator, tabCount, tabWidthDp, (int) (tabWidthDp * tabCount));
    }

    /**
     * @param totalWidthDp width in dp of the whole tab row, shared equally by the tabs
     */
    public ViewAnimationHelper(Context context, View indicator, float tabCount, int tabWidthDp, int totalWidthDp) {
        this.indicator = indicator;
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 4 tabs, a 360dp row and density 2 give 360 × 2 / 4 = 180 px per tab, so
        // position 2 targets 360 px.
        this.tabStep = totalWidthDp * density / tabCount;

        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        if (lp != null) {
            // Adding 0.5 before the int cast rounds to the nearest pixel: 45dp at density 1.5 is
            // 67.5 and becomes 68.
            lp.width = (int) (tabWidthDp * density + 0.5f);
            indicator.setLayoutParams(lp);
        }
    }

    /**
     * Slides the indicator under the tab at position (0 is the first).
     */
    public void startAnimation(int position) {
        // Starting from the current translation lets a new slide continue from wherever an
        // unfinished one left the indicator.
        ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, View.TRANSLATION_X,
                indicator.getTranslationX(), position * tabStep);
        animator.setDuration(DURATION);
        animator.start();
    }
}
