/*
 * Drives the forgotten-password screens on a simulated main looper by typing into fields and
 * clicking views, then checks what the test application's server recorded. Each flow starts at
 * login, opens the choice screen and moves forward with openNext, so every step relies on the
 * screen before it having started the next one. The SMS flow passes through three step screens in
 * order and ends back at login, with every earlier screen finishing. The e-mail flow ends on a
 * warning dialog whose confirm closes both of its screens. A separate test builds the step screens
 * directly to check that bad input stops them with a toast.
 */
package com.zenvevan.homsom.business.activity.root;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.SHAUtil;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.app.TestHSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reset the password by SMS in three steps, or by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * Replaces the field's whole text in one call. The id must name an EditText in the activity's
     * layout, or the cast fails.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps after the half second the screens' double-tap guard waits for.
     */
    private static void tap(Activity activity, int id) {
        // Advancing the main looper's clock by 600 ms puts each click past the 500 ms guard, so
        // two taps in a row on one screen are not dropped as a double tap. It also runs any posted
        // work that has come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
    }

    /**
     * Builds and fully sets up a new login screen, clicks its forgotten-password link, and returns
     * the choice screen that the click started.
     */
    private static ForgetCActy openForget() {
        LoginCActy login = Robolectric.buildActivity(LoginCActy.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        return openNext(login, ForgetCActy.class);
    }

    @Test
    public void smsResetInThreeStepsReturnsToLogin() {
        ForgetCActy forget = openForget();
        tap(forget, R.id.ll_by_phone);
        ForgetStepOneActivity one = openNext(forget, ForgetStepOneActivity.class);
        type(one, R.id.et_company, "HDJM");
        type(one, R.id.et_user_name, "zhangwei");
        type(one, R.id.et_phone, "13812345678");
        tap(one, R.id.tv_next);
        // The next step starts only after the step's request is answered, so the test waits for a
        // started activity before opening it.
        waitUntil(() -> shadowOf(one).peekNextStartedActivity() != null);

        ForgetStepTwoActivity two = openNext(one, ForgetStepTwoActivity.class);
        // The second step shows the phone number entered in step one, so that number has been
        // carried forward.
        assertTrue(((TextView) two.findViewById(R.id.tv_info)).getText().toString().contains("13812345678"));
        type(two, R.id.et_verification_code, "386521");
        tap(two, R.id.tv_next);
        waitUntil(() -> shadowOf(two).peekNextStartedActivity() != null);

        ForgetStepThreeActivity three = openNext(two, ForgetStepThreeActivity.class);
        type(three, R.id.et_password, "hs2027");
        type(three, R.id.et_password_again, "hs2027");
        tap(three, R.id.tv_confirm);
        // The third screen finishes only once the reset answer has been handled, so the recorded
        // body is read after this wait.
        waitUntil(three::isFinishing);

        // The reset body must carry the company, phone and code from the earlier steps, together
        // with the new password as its SHAUtil hash.
        String body = TestHSApplication.server.lastBody("user/resetPassword");
        assertTrue(body, body.contains("\"CmpId\":\"HDJM\"") && body.contains("\"Mobile\":\"13812345678\"")
                && body.contains("\"Code\":\"386521\"") && body.contains(SHAUtil.encryptToSHA("hs2027")));
        // A successful reset closes the whole chain, not just the last step, and login is started
        // again from the third screen.
        assertTrue(forget.isFinishing() && one.isFinishing() && two.isFinishing());
        openNext(three, LoginCActy.class);
    }

    @Test
    public void stepsStopAtABadPhoneOrPassword() {
        // Built on its own, without the choice screen, so only its input checks are exercised.
        ForgetStepOneActivity one = Robolectric.buildActivity(ForgetStepOneActivity.class).setup().get();
        type(one, R.id.et_company, "HDJM");
        type(one, R.id.et_user_name, "zhangwei");
        // Seven digits are too few for a mobile number, so the phone check fails and shows its
        // toast.
        type(one, R.id.et_phone, "1381234");
        tap(one, R.id.tv_next);
        assertEquals(one.getString(R.string.show_phone_error), ShadowToast.getTextOfLatestToast());

        ForgetStepThreeActivity three = Robolectric.buildActivity(ForgetStepThreeActivity.class).setup().get();
        type(three, R.id.et_password, "hs2027");
        // Two different passwords produce the mismatch message.
        type(three, R.id.et_password_again, "hs2028");
        tap(three, R.id.tv_confirm);
        assertEquals(three.getString(R.string.hint_differ_new_password), ShadowToast.getTextOfLatestToast());
        // Two equal four-character passwords are then rejected for their length.
        type(three, R.id.et_password, "hs27");
        type(three, R.id.et_password_again, "hs27");
        tap(three, R.id.tv_confirm);
        assertEquals(three.getString(R.string.hint_new_password_length), ShadowToast.getTextOfLatestToast());
        // Pending main-thread work is run first, so any late start from step one would be seen
        // before asserting that none happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(one).getNextStartedActivity());
    }

    @Test
    public void emailResetClosesBothScreensAfterConfirm() {
        ForgetCActy forget = openForget();
        // Choosing e-mail opens the single e-mail screen instead of the three steps.
        tap(forget, R.id.ll_by_email);
        ForgetByEmailCActy email = openNext(forget, ForgetByEmailCActy.class);
        type(email, R.id.et_company, "HDJM");
        type(email, R.id.et_user_name, "zhangwei");
        type(email, R.id.et_email, "zhangwei@hdjm.com.cn");
        tap(email, R.id.tv_next);
        // Success appears as a warning dialog rather than a new screen, so the test waits for that
        // dialog type.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertWarnDialog);

        // The body is compared as a whole string, so the field order matters and no other field
        // may appear.
        assertEquals("{\"CmpId\":\"HDJM\",\"UserName\":\"zhangwei\",\"Email\":\"zhangwei@hdjm.com.cn\"}",
                TestHSApplication.server.lastBody("user/modifyPasswordByEmail"));
        // Confirming the dialog closes the e-mail screen and the choice screen together.
        ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.confirm).performClick();
        assertTrue(email.isFinishing() && forget.isFinishing());
    }
}
