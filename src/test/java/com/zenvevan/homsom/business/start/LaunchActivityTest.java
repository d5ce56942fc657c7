/*
 * Checks LaunchActivity's first-start consent and its routing. The policy dialog holds back any
 * navigation until it is answered. Accepting stores IsFirstStart as 1 in Hawk and opens login,
 * while declining finishes without storing anything. With consent already given and a stored
 * token, the launcher goes straight to the main screen. Hawk values last for the whole test, and
 * the second launch in the first test relies on that.
 */
package com.zenvevan.homsom.business.start;

import android.app.Dialog;
import android.content.Intent;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.root.LoginCActy;
import com.zenvevan.homsom.business.widget.PolicyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher asks for privacy consent once, then routes by login state.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private ActivityController<LaunchActivity> launch() {
        // setup runs the activity through create, start and resume, so the dialog and any start
        // have happened before get returns.
        return Robolectric.buildActivity(LaunchActivity.class).setup();
    }

    @Test
    public void firstStartShowsPolicyAndAcceptingOpensLoginOnce() {
        LaunchActivity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PolicyDialog);
        assertTrue(dialog.isShowing());
        // Nothing is started while the dialog is waiting for an answer.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.findViewById(R.id.confirm).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginCActy.class.getName(), next.getComponent().getClassName());
        assertEquals(1, (int) Hawk.get("IsFirstStart", 0));

        // Accepted once: the next start goes straight on without the dialog.
        ShadowDialog.reset();
        LaunchActivity again = launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginCActy.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningClosesTheApp() {
        LaunchActivity activity = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Reading the default of 0 shows that nothing was stored.
        assertEquals(0, (int) Hawk.get("IsFirstStart", 0));
    }

    @Test
    public void storedTokenOpensMainScreen() {
        Hawk.put("IsFirstStart", 1);
        Hawk.put("TOKEN", "token");

        LaunchActivity activity = launch().get();

        // This passes when no dialog appeared, or when one appeared but is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainCActy.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
