/*
 * Turns fingerprint log-in on and off from the security screen under settings, on a device made to
 * look fingerprint-ready. The state lives in Hawk under "Fingerprint", which the test expects to
 * go from 1 to 2 after a successful scan and back to 1 after confirming the switch-off. A second
 * test checks that the log-in icon on that screen leaves the stored TOKEN as it was.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.homsom.jingsuanpan.R;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings → security → fingerprint log-in on (after a scan) and off (after confirming).
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityManageActivityTest {

    @Test
    public void fingerprintLoginTurnsOnAfterAScanAndOffAfterConfirming() {
        Application app = RuntimeEnvironment.getApplication();
        // The settings screen shows the security row only when the device reports a fingerprint
        // feature; without it the row is gone, as SettingActivityTest checks.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint, so a scan can succeed.
        sensor.setDefaultFingerprints(1);
        // A secure lock screen completes the setup a scan needs here.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        // The main screen has offered fingerprint log-in once already.
        Hawk.put("Fingerprint", 1);

        SettingActivity settings = MineSteps.openFromMe(MineSteps.openMe(), R.id.ll_settings, SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_safety_manage).getVisibility());
        SecurityManageActivity screen = MineSteps.tapAndOpen(settings, R.id.ll_safety_manage, SecurityManageActivity.class);
        Switch toggle = screen.findViewById(R.id.sw_fingerprint_login);
        // With the value at 1 the switch starts off.
        assertFalse(toggle.isChecked());

        toggle.performClick();
        // The tap alone does not turn the switch on; it opens the scan dialog, and the switch
        // waits for the result.
        assertFalse(toggle.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        sensor.authenticationSucceeds();
        // Runs the main looper so the success callback reaches the screen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) Hawk.get("Fingerprint", 0));
        assertTrue(toggle.isChecked());
        // The success both stores 2 and closes the scan dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        toggle.performClick();
        // Turning off needs the confirmation dialog's right button; no scan is asked for.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals(1, (int) Hawk.get("Fingerprint", 0));
        assertFalse(toggle.isChecked());
    }

    @Test
    public void theLoginIconLeavesTheSessionTokenAlone() {
        Hawk.put("TOKEN", "T-20001");
        SecurityManageActivity screen = Robolectric.buildActivity(SecurityManageActivity.class).setup().get();
        screen.findViewById(R.id.iv_login).performClick();
        // The default "" in Hawk.get makes a removed TOKEN fail the check too.
        assertEquals("T-20001", Hawk.get("TOKEN", ""));
    }
}
