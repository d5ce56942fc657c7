/*
 * Drives the change-password screen from settings and checks the hashed request, the return to
 * sign-in and the refusals for bad input. Each submit fills the three fields, clears the recorded
 * dialogs and taps confirm. Valid input opens a confirmation dialog whose right button sends
 * modifyPassword. Invalid input is stopped with a toast before any dialog or request.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.widget.EditText;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.AppTestUtil;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.root.LoginCActy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings → change password (modifyPassword) → sign in again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * Kept from open() so the tests can check that the main screen survives the password change.
     */
    private MainCActy main;

    /**
     * Goes main screen, "me" tab, settings, change password, and returns the screen that opens.
     */
    private ChangePasswordActivity open() {
        main = MineSteps.openMe();
        SettingActivity settings = MineSteps.openFromMe(main, R.id.ll_settings, SettingActivity.class);
        return MineSteps.tapAndOpen(settings, R.id.ll_change_password, ChangePasswordActivity.class);
    }

    private static void submit(ChangePasswordActivity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.et_new_password_again)).setText(again);
        // Clears earlier dialogs so that getLatestDialog afterwards is null unless this submit
        // opened one.
        ShadowDialog.reset();
        screen.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void changedPasswordLeadsToSignInAgain() {
        ChangePasswordActivity screen = open();
        submit(screen, "123456", "abc12345", "abc12345");
        // The right button of the confirmation dialog is what sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        AppTestUtil.waitUntil(screen::isFinishing);

        // SHA-1 of 123456 and of abc12345.
        assertEquals("{\"OldPassword\":\"7c823c1ddd340d38026b9262b73043c4591dd1b0\","
                        + "\"NewPassword\":\"70919e17688cab77425e1077d42a4167bdc5a15f\"}",
                server.lastBody("user/modifyPassword"));
        // After the change the screen starts the sign-in screen, yet the main screen below stays
        // open.
        assertEquals(LoginCActy.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
        assertEquals(screen.getString(R.string.password_update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mismatchedOrShortNewOrWrongOldPasswordShowTheirMessages() {
        ChangePasswordActivity screen = open();
        // The request count before the bad submits, which must not change while the input is
        // refused.
        long sent = MineSteps.sent("user/modifyPassword");

        // Differing new passwords are refused first, before any length check, with no dialog and
        // no request.
        submit(screen, "654321", "abc12345", "abc1234");
        assertEquals(screen.getString(R.string.hint_differ_new_password), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(sent, MineSteps.sent("user/modifyPassword"));

        // A five-character new password is refused with hint_new_password_length, while the
        // eight-character one in the other test passes.
        submit(screen, "654321", "abc12", "abc12");
        assertEquals(screen.getString(R.string.hint_new_password_length), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        submit(screen, "654321", "abc12345", "abc12345");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // For this old password the server answers with an error, and its message reaches a toast;
        // the screen stays open and starts nothing.
        AppTestUtil.waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
