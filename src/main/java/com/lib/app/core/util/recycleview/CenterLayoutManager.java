/*
 * Replaces LinearLayoutManager's smooth scroll with a LinearSmoothScroller that overrides two
 * hooks: the distance to move, which aligns the item's centre with the list's centre, and the time
 * per pixel. Instant jumps such as scrollToPosition keep the parent behaviour.
 */
package com.lib.app.core.util.recycleview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll stops with the target item centred in the list.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is created per call, so an earlier smooth scroll still in progress is
        // replaced by this one.
        RecyclerView.SmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Distance that puts the centre of the item on the centre of the list.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: for a list box 0..1000 and an item at 1200..1400 the result is 500 - 1300 =
            // -800, moving the item 800 px back so its centre lands at 500. snapPreference is
            // ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        /**
         * Slower than the default so the move can be followed.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // At 480 dpi this is about 0.21 ms per pixel. LinearSmoothScroller's default of 25 ms
            // per inch makes this four times slower.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
