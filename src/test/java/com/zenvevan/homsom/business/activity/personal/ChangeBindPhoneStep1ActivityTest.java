/*
 * Walks the bound-phone change through its three screens and checks the requests they send, then
 * checks the refusals and the resend countdown of step 3. The first test starts from the "me" tab
 * through the MineSteps helpers, so the signed-in profile number is what step 1 and step 2 show.
 * The second test builds step 2 and step 3 directly with the "phone" extra, so it can drive the
 * main looper clock for the countdown without the earlier screens. Both read request bodies from
 * the shared test server by API path.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.AppTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings → change the bound phone in three steps (sendBindMobileValidCode, bindMobile).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeBindPhoneStep1ActivityTest {

    /**
     * Reads the visible text of a TextView, as a plain String, on any of the three screens.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void boundPhoneChangesInThreeSteps() {
        SettingActivity settings = MineSteps.openFromMe(MineSteps.openMe(), R.id.ll_settings, SettingActivity.class);
        ChangeBindPhoneStep1Activity step1 = MineSteps.tapAndOpen(settings, R.id.ll_bind_phone, ChangeBindPhoneStep1Activity.class);
        // The number shown on step 1 is the profile's bound number that the signed-in "me" tab
        // loaded.
        assertEquals("13812345678", text(step1, R.id.tv_phone));

        ChangeBindPhoneStep2Activity step2 = MineSteps.tapAndOpen(step1, R.id.tv_change_phone, ChangeBindPhoneStep2Activity.class);
        assertTrue(text(step2, R.id.tv_info).endsWith("13812345678"));
        ((EditText) step2.findViewById(R.id.et_phone)).setText("13998765432");
        step2.findViewById(R.id.tv_next).performClick();
        // Step 2 opens step 3 only after the code request returns, so the test waits for a started
        // activity before reading the request body.
        AppTestUtil.waitUntil(() -> shadowOf(step2).peekNextStartedActivity() != null);
        // Step 2 sends the new number, not the old one, under the lower-case key "mobile".
        assertEquals("{\"mobile\":\"13998765432\"}", server.lastBody("user/sendBindMobileValidCode"));

        // Step 3 is built from the intent step 2 started, so it gets the new number as its extra.
        ChangeBindPhoneStep3Activity step3 = AppTestUtil.openNext(step2, ChangeBindPhoneStep3Activity.class);
        assertTrue(text(step3, R.id.tv_info).contains("13998765432"));
        ((EditText) step3.findViewById(R.id.et_verification_code)).setText("386204");
        step3.findViewById(R.id.tv_next).performClick();
        // A successful bind finishes step 3, which is the signal that the bindMobile answer has
        // been handled.
        AppTestUtil.waitUntil(step3::isFinishing);

        // bindMobile uses capitalised keys, unlike the code request, and carries both the typed
        // code and the new number.
        assertEquals("{\"Code\":\"386204\",\"Mobile\":\"13998765432\"}", server.lastBody("user/bindMobile"));
        // The new number is also written to local storage under "Mobile".
        assertEquals("13998765432", Hawk.get("Mobile"));
        // Finishing step 3 closes step 1 and step 2 too, but the settings screen underneath stays
        // open.
        assertTrue(step1.isFinishing());
        assertTrue(step2.isFinishing());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void wrongNumberOrEmptyCodeIsRefusedAndCodeIsSentAgainAfterTheCountdown() {
        // Counts the code requests so far, so the later resend can be told apart from the requests
        // of earlier screens.
        long sent = MineSteps.sent("user/sendBindMobileValidCode");
        ChangeBindPhoneStep2Activity step2 = Robolectric.buildActivity(ChangeBindPhoneStep2Activity.class,
                new Intent().putExtra("phone", "13812345678")).setup().get();
        // An empty number field is refused with the hint_phone toast and no request.
        step2.findViewById(R.id.tv_next).performClick();
        assertEquals(step2.getString(R.string.hint_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) step2.findViewById(R.id.et_phone)).setText("2399876543");
        step2.findViewById(R.id.tv_next).performClick();
        assertEquals(step2.getString(R.string.show_phone_error), ShadowToast.getTextOfLatestToast());

        // Step 3 as step 2 opens it.
        ChangeBindPhoneStep3Activity step3 = Robolectric.buildActivity(ChangeBindPhoneStep3Activity.class,
                new Intent().putExtra("phone", "13998765432")).setup().get();
        // An empty code field is refused before any bindMobile request.
        step3.findViewById(R.id.tv_next).performClick();
        assertEquals(step3.getString(R.string.hint_verification_code), ShadowToast.getTextOfLatestToast());
        TextView info = step3.findViewById(R.id.tv_info);
        // After 30 seconds of main-looper time the countdown is still running, and the label ends
        // with the wait text formatted with "29".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        String waiting = step3.getString(R.string.resend_wait, "29");
        assertTrue(info.getText().toString().endsWith(waiting));
        // During the countdown the label does nothing.
        tapText(info, waiting);
        // The tap during the countdown must not send another code request, so the count is
        // unchanged.
        assertEquals(sent, MineSteps.sent("user/sendBindMobileValidCode"));

        // After 61 seconds in all the countdown is over and the label ends with click_to_resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        String resend = step3.getString(R.string.click_to_resend);
        assertTrue(info.getText().toString().endsWith(resend));
        tapText(info, resend);
        // The resend goes out in the background, so the test waits for the request count to rise
        // before checking the body.
        AppTestUtil.waitUntil(() -> MineSteps.sent("user/sendBindMobileValidCode") > sent);
        assertEquals("{\"mobile\":\"13998765432\"}", server.lastBody("user/sendBindMobileValidCode"));
        // The sent toast appears only after the resend answer arrives, so it is waited for too.
        AppTestUtil.waitUntil(() -> step3.getString(R.string.verification_code_sent).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Taps the link on the given part of the text.
     */
    private static void tapText(TextView view, String part) {
        // The label's text must be a Spanned, because the link is a ClickableSpan inside it, not a
        // click listener on the view.
        Spanned text = (Spanned) view.getText();
        // lastIndexOf finds the part at the end of the label, where the callers have just asserted
        // it stands.
        int at = text.toString().lastIndexOf(part);
        // Moves the system clock on a second before the click, the same spacing MineSteps.tap
        // gives its taps.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Takes the first ClickableSpan covering the part; if none covers it, the array is empty
        // and indexing it throws.
        text.getSpans(at, at + part.length(), ClickableSpan.class)[0].onClick(view);
    }
}
