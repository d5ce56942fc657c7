/*
 * Robolectric tests of the main screen. They cover tab switching and the push alias and tags set
 * from stored data. They also cover the version check that offers nothing, double back to leave,
 * and the fingerprint offer made once. startMain stores a token, resets two HSApplication statics
 * and builds the screen. shown and offers then inspect the fragments and dialogs it produced.
 */
package com.zenvevan.homsom.business.activity;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertUpdateDialog;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.data.entity.JPushInfoEntity;
import com.zenvevan.homsom.business.fragment.HomeFragment;
import com.zenvevan.homsom.business.fragment.KefuFragment;
import com.zenvevan.homsom.business.fragment.MgFragment;
import com.zenvevan.homsom.business.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after log-in, started with a stored token as LaunchActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCActyTest {

    private static MainCActy startMain() {
        Hawk.put("TOKEN", "token");
        // Clearing the permission info and setting current to 1 keep each start from inheriting
        // the tab or permissions an earlier start left in HSApplication's statics.
        HSApplication.setPermissionsInfo(null);
        HSApplication.setCurrent(1);
        return Robolectric.buildActivity(MainCActy.class).setup().get();
    }

    private static Fragment shown(MainCActy main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the main_fl container count; a second visible one there fails the
            // test, so the result is the one tab shown, or null.
            if (f.getId() == R.id.main_fl && !f.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static int offers() {
        int offers = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only showing instances of the library's AlertDialog count, the type the fingerprint
            // test treats as an offer.
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                offers++;
            }
        }
        return offers;
    }

    @Test
    public void bottomTabsSwitchFragmentsAndBackTwiceLeaves() {
        JPushInfoEntity push = new JPushInfoEntity();
        push.setAlias("HDJM_zhangwei");
        push.setTags(Arrays.asList("HDJM", "android"));
        Hawk.put("JPushTagInfo", push);
        // The server's request list spans the whole run, so only requests after this index belong
        // to this test.
        int before = TestHSApplication.server.requests().size();

        MainCActy main = startMain();
        // The company name being filled shows the screen's start-up replies have arrived.
        waitUntil(() -> ((TextView) main.findViewById(R.id.tv_company_name)).length() > 0);

        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("HDJM_zhangwei", JPushInterface.getAlias());
        assertEquals(new HashSet<>(Arrays.asList("HDJM", "android")), JPushInterface.getTags());

        int[] buttons = {R.id.main_rb_bottom_check, R.id.main_rb_bottom_service, R.id.main_rb_bottom_me, R.id.main_rb_bottom_home};
        Class<?>[] tabs = {MgFragment.class, KefuFragment.class, MineFragment.class, HomeFragment.class};
        // Expected HSApplication.getCurrent after each click, in button order: check 2, service 3,
        // me 4, home 1.
        int[] current = {2, 3, 4, 1};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Idling runs the fragment transaction the click posted before the visible tab is
            // read.
            shadowOf(main.getMainLooper()).idle();
            assertEquals(tabs[i], shown(main).getClass());
            assertEquals(current[i], HSApplication.getCurrent());
        }

        // The version check answered version 1.0, the app's own: nothing is offered or said.
        waitUntil(() -> TestHSApplication.server.requests().subList(before, TestHSApplication.server.requests().size())
                .stream().anyMatch(r -> r.getPath().equals("home/GetVersionInfo")));
        shadowOf(main.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlertUpdateDialog);
        }
        // No toast has been shown yet, so the one read after the first back press can only come
        // from it.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Back once only warns; a second press within 2 s leaves.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Both presses happen at the same clock time, so the second falls inside the exit window.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fingerprintLoginIsOfferedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);

        startMain();
        assertEquals(1, offers());
        // Showing the offer stores Fingerprint 1, and the second start offers nothing.
        assertEquals(1, (int) Hawk.get("Fingerprint", 0));

        // reset forgets earlier dialogs, so offers() counts only what the second start shows.
        ShadowDialog.reset();
        startMain();
        assertEquals(0, offers());
    }
}
