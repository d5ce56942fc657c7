/*
 * Holds the steps the management tests share. openCompany prepares a signed-in state, starts
 * MainCActy and waits until the company page has loaded. openMenu taps an entry in that page's
 * grid and returns the activity that was started. item, tap and count wrap view access so that
 * posted work has run and rows are laid out. Every helper runs on the Robolectric main looper, and
 * body reads what the application's server recorder last got for a path. openMenu and item throw a
 * NullPointerException when the page or the row is not there yet.
 */
package com.zenvevan.homsom.business.activity.manage;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.fragment.manage.ManageCFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the company-management tests: the signed-in main screen on its management tab,
 * a tap on a menu of the company page, and what the booking-server stand-in received.
 */
public final class ManageSteps {

    /**
     * The class holds only static steps and is never instantiated.
     */
    private ManageSteps() {
    }

    /**
     * Starts the main screen with a stored TOKEN after what LaunchActivity resets, opens the
     * management tab and waits until the company page has its menus.
     */
    public static MainCActy openCompany() {
        // The TOKEN is stored in Hawk before the activity starts, so the main screen starts signed
        // in.
        Hawk.put("TOKEN", "c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30");
        // Clearing the permissions makes the page wait for them to arrive from the server, as it
        // would after a fresh start.
        HSApplication.setPermissionsInfo(null);
        HSApplication.setCurrent(1);
        MainCActy main = Robolectric.buildActivity(MainCActy.class).setup().get();
        // Switches the bottom bar to the management tab.
        tap(main.findViewById(R.id.main_rb_bottom_check));
        // The company page is added once the permissions have come.
        AppTestUtil.waitUntil(() -> company(main) != null
                && count(company(main).findViewById(R.id.rv_staff_manage)) > 0);
        return main;
    }

    /**
     * The company page's view, or null while it is not added.
     */
    static View company(MainCActy main) {
        // Scans every added fragment; a ManageCFragment without a view yet counts as absent.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ManageCFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Taps the menu entry at the position of the company page's grid and opens its screen.
     */
    public static <T extends Activity> T openMenu(MainCActy main, int gridId, int position, Class<T> expected) {
        // company(main) must already be non-null here, which openCompany makes sure of.
        tap(item(company(main).findViewById(gridId), position));
        // Returns the next started activity, which must be of the expected class.
        return AppTestUtil.openNext(main, expected);
    }

    /**
     * The row at the adapter position, laid out.
     */
    public static View item(RecyclerView list, int position) {
        // Idling first applies any pending adapter updates before layout.
        shadowOf(list.getContext().getMainLooper()).idle();
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures itself freely
        // before the fixed layout below.
        list.measure(0, 0);
        // A 1080 by 10000 pixel frame is tall enough for every row in these tests to get a view
        // holder.
        list.layout(0, 0, 1080, 10000);
        // A position outside the laid-out rows gives a null holder, and this line then throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(RecyclerView list) {
        // Gives 0 while no adapter is set, so waitUntil can poll a list before it is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Taps the view a second after the previous tap, as a user would, and runs what it posted.
     */
    public static void tap(View view) {
        // Moving SystemClock forward before each click keeps at least a second between two taps,
        // even though the test itself runs instantly.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Idling runs the dialogs, activities and callbacks the click posted, so the caller can
        // read them right away.
        shadowOf(view.getContext().getMainLooper()).idle();
    }

    /**
     * The body of the last request to the API path.
     */
    public static String body(String path) {
        return TestHSApplication.server.lastBody(path);
    }
}
