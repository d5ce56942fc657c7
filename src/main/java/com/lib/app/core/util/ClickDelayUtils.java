/*
 * One static time stamp is shared by every screen and button. A tap on one button within 500 ms of
 * an accepted tap on another is also rejected. The method is synchronized so that two threads
 * cannot both be accepted.
 */
package com.lib.app.core.util;

import android.os.SystemClock;

/**
 * Guard against double taps: one time stamp is shared by every caller.
 */
public class ClickDelayUtils {

    /**
     * Taps closer together than this many milliseconds count as one.
     */
    private static final long MIN_DELAY_TIME = 500;

    /**
     * 0 means no tap has been accepted yet, so the very first tap always passes.
     */
    private static long lastClickTime;

    private ClickDelayUtils() {
    }

    /**
     * @return true when the previous accepted tap was less than MIN_DELAY_TIME ago; the caller
     * then ignores this tap. An accepted tap restarts the window. Only a later tap is held back:
     * when the clock has not moved on or was set back (a test host's clock is, between tests),
     * the tap counts as the first one.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastClickTime;
        // Example: last accepted at 10 000 ms, tap at 10 300 → 300 < 500, so it is rejected and
        // the stamp stays at 10 000. A tap at 10 600 → 600, so it is accepted and the stamp moves
        // to 10 600. A rejected tap does not extend the window.
        if (lastClickTime != 0 && elapsed > 0 && elapsed < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
