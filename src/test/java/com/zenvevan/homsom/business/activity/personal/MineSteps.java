/*
 * Holds the shared navigation steps of the personal-centre tests: sign in by storing a TOKEN, open
 * the main screen on its "me" tab, and tap rows that start the next screen. openMe must run first,
 * because the other steps look up the MineFragment that the "me" tab shows. Taps and request
 * counts go through AppTestUtil, so all tests share its tap spacing and its request counts.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.fragment.MineFragment;

import org.robolectric.Robolectric;

/**
 * Shared steps of the personal-centre tests: the signed-in main screen on its "me" tab, and a tap
 * on a row that opens the next screen.
 */
public final class MineSteps {

    /**
     * Only static steps, so no instance is made.
     */
    private MineSteps() {
    }

    /**
     * Starts the main screen with a stored TOKEN, as after a sign-in, switches to the "me" tab and
     * waits until the user centre has loaded (the header shows the user's name).
     */
    public static MainCActy openMe() {
        // The stored TOKEN makes the main screen start signed in, so its calls to the test server
        // are made as that user.
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        return showMe(Robolectric.buildActivity(MainCActy.class).setup().get());
    }

    /**
     * Switches the main screen to the "me" tab and waits until the user centre has loaded.
     */
    static MainCActy showMe(MainCActy main) {
        ((RadioButton) main.findViewById(R.id.main_rb_bottom_me)).performClick();
        // The header name comes from the user-centre answer, so seeing it means the fragment's
        // load has finished.
        AppTestUtil.waitUntil(() -> "张伟".contentEquals(((TextView) mine(main).getView().findViewById(R.id.tv_name)).getText()));
        return main;
    }

    /**
     * Searches the fragments the main screen currently holds and returns the first MineFragment.
     */
    public static MineFragment mine(MainCActy main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        // Fails the test if the "me" tab has not added its fragment yet.
        throw new AssertionError("no MineFragment");
    }

    /**
     * Taps the row of the "me" tab and opens the screen it starts.
     */
    static <T extends Activity> T openFromMe(MainCActy main, int rowId, Class<T> expected) {
        // The row lives in the fragment's view, but the next activity is started by the main
        // screen, so openNext reads it from main.
        tap(mine(main).getView().findViewById(rowId));
        return AppTestUtil.openNext(main, expected);
    }

    /**
     * Taps the view of the activity and opens the screen it starts.
     */
    static <T extends Activity> T tapAndOpen(Activity from, int viewId, Class<T> expected) {
        // Unlike openFromMe, the view is looked up on the activity itself.
        tap(from.findViewById(viewId));
        return AppTestUtil.openNext(from, expected);
    }

    /**
     * Taps the view a second after the previous tap, as a user would.
     */
    static void tap(View view) {
        // Delegates so that every step here spaces its taps the same way AppTestUtil does.
        AppTestUtil.tap(view);
    }

    /**
     * How many requests to the API path the booking-server stand-in has received.
     */
    static long sent(String path) {
        // Tests compare this count before and after an action to tell whether it sent a request.
        return AppTestUtil.sent(path);
    }
}
