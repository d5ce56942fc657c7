/*
 * Runs one-off ObjectAnimators on a view's translation or rotation. Enter and exit slide
 * vertically and share the auto-cancel behaviour, so the latest one wins. The right slide moves
 * the view horizontally, and shake rocks it around its pivot. A view is made visible before it
 * enters and set to GONE only after an exit completes.
 */
package com.lib.app.core.util.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slide and shake animations of views, run with property animators.
 */
public class AnimUtil {

    private AnimUtil() {
    }

    /**
     * Shows the view and slides it up from distance pixels below its place, e.g. a bottom panel as
     * tall as distance.
     */
    public static void doAnimEnter(View view, float distance, long duration) {
        if (view == null) {
            return;
        }
        // The view is made visible first so it is on screen from the first frame, drawn distance
        // pixels lower.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, distance, 0f);
        animator.setDuration(duration);
        // Stops an exit still running on the view, so it cannot hide the view afterwards.
        animator.setAutoCancel(true);
        animator.start();
    }

    /**
     * Slides the view down by distance pixels and then hides it (GONE), resetting the offset.
     */
    public static void doAnimExit(View view, float distance, long duration) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, distance);
        animator.setDuration(duration);
        animator.setAutoCancel(true);
        // Android calls onAnimationEnd after onAnimationCancel as well, so the flag is what tells
        // a finished exit from an interrupted one.
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled exit (an enter took over) leaves the view as the enter sets it.
                if (!cancelled) {
                    view.setVisibility(View.GONE);
                    // The offset is reset so that the next enter, or a plain VISIBLE, shows the
                    // view in its place.
                    view.setTranslationY(0f);
                }
            }
        });
        animator.start();
    }

    /**
     * Shows the view and slides it in from distance pixels to the right, e.g. a delete button.
     */
    public static void doAnimRight(View view, float distance, long duration) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, distance, 0f);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Short left-right wobble that draws the eye to the view.
     */
    public static void doAnimShake(View view) {
        if (view == null) {
            return;
        }
        // Angles are in degrees; the eight values make seven segments of about 114 ms each over
        // 800 ms, narrowing from 15 to 5 before returning to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION,
                0f, -15f, 15f, -10f, 10f, -5f, 5f, 0f);
        animator.setDuration(800);
        animator.start();
    }
}
