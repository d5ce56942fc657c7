/*
 * Robolectric tests of behaviour shared by all screens. The version update flow runs from the main
 * screen through the install right to the install intent. The dialogs for two server error codes
 * are checked, and the expired-login path is tried with and without stored fingerprint login.
 * Every test starts signed in, drives screens by clicking views, and reads the next activity from
 * the activity's shadow. Server replies and recorded request bodies come from the shared
 * TestHSApplication server.
 */
package com.zenvevan.homsom.base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.SHAUtil;
import com.lib.app.core.widget.AlertUpdateDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.lib.app.core.widget.ErrorDialog;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.root.LoginCActy;
import com.zenvevan.homsom.business.activity.root.LoginFingerprintCActy;
import com.zenvevan.homsom.business.start.LaunchActivity;
import com.zenvevan.homsom.business.start.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.nio.file.Files;

import static com.zenvevan.homsom.AppTestUtil.answer;
import static com.zenvevan.homsom.AppTestUtil.openNext;
import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app update, the error codes every screen handles and the fingerprint
 * log-in offered when the login has expired.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseHsActivityTest {

    @Before
    public void signedIn() {
        // Set before every test so each screen starts from the signed-in state; the logout test
        // checks that TOKEN is cleared from this value.
        Hawk.put("IsFirstStart", 1);
        Hawk.put("TOKEN", "token");
    }

    @Test
    public void mainOffersNewVersionAndInstallsTheDownloadThroughFileProvider() throws Exception {
        // A version below the 1.0 the server answers makes the main screen offer the update.
        HSApplication.APP_VERSION_NAME = "0.9";
        // Storage rights are granted up front so the download is written to external storage
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Install rights start refused so the flow must pass through the unknown-sources settings
        // screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        MainCActy main = openNext(Robolectric.buildActivity(LaunchActivity.class).setup().get(), MainCActy.class);

        waitUntil(() -> showing(AlertUpdateDialog.class) != null);
        // Accepting the offer stores the offered version as LastAppVersion.
        showing(AlertUpdateDialog.class).findViewById(com.lib.app.core.R.id.ll_right).performClick();
        assertEquals("1.0", Hawk.get("LastAppVersion"));

        // Downloaded, the package needs the right to install apps first.
        Dialog downloading = showing(AlertDialog.class);
        waitUntil(() -> showing(AlertDialog.class) != null && showing(AlertDialog.class) != downloading);
        showing(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work so the settings intent has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // The right is granted first and then the settings result is delivered, so the screen
        // carries on to the install intent.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI of the app's FileProvider authority, not as a
        // file path.
        assertEquals("com.soldelio.homsomLive.fileprovider", install.getData().getAuthority());
        // The file sits in hs under external storage, named by the URI's last segment, and its
        // bytes must equal the server's download fixture.
        File apk = new File(new File(Environment.getExternalStorageDirectory(), "hs"), install.getData().getLastPathSegment());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/download/app-release.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
    }

    /**
     * The dialog of that type shown last and still showing (the main screen's loading dialogs
     * come and go beside it).
     */
    private static <T extends Dialog> T showing(Class<T> type) {
        // Later matches overwrite earlier ones, so with two live dialogs of the type the one shown
        // last wins; null when none is showing.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = type.cast(dialog);
            }
        }
        return found;
    }

    private static WebViewActivity openWeb() {
        // about:blank loads nothing, giving a plain screen that still handles error codes.
        return Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "about:blank")).setup().get();
    }

    @Test
    public void backHomeCodeOffersHomeExceptOnLoginScreens() {
        ActivityController<LoginCActy> login = Robolectric.buildActivity(LoginCActy.class).setup();
        answer(99996, "订单已失效");
        // On the login screen code 99996 opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        // Pausing and stopping the login screen takes it out of the foreground before the web
        // screen receives the same code.
        login.pause().stop();

        WebViewActivity web = openWeb();
        answer(99996, "订单已失效");
        ErrorDialog error = (ErrorDialog) ShadowDialog.getLatestDialog();
        assertEquals("订单已失效", ((TextView) error.findViewById(com.lib.app.core.R.id.tv_request_info)).getText().toString());
        // The dialog's button finishes the current screen and starts the main screen.
        error.findViewById(com.lib.app.core.R.id.tv_try_again_btn).performClick();
        assertTrue(web.isFinishing());
        assertEquals(MainCActy.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginExpiredCodeLogsOutWithoutFingerprint() {
        WebViewActivity web = openWeb();
        answer(101, "登录已失效");
        ((AlertWarnDialog) ShadowDialog.getLatestDialog()).findViewById(com.lib.app.core.R.id.confirm).performClick();

        // No fingerprint setting is stored in this test, so confirming clears the token to an
        // empty string and sends the user to login.
        assertEquals("", Hawk.get("TOKEN"));
        assertTrue(web.isFinishing());
        assertEquals(LoginCActy.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginExpiredCodeOffersFingerprintLogin() {
        // The stored fingerprint setting and credentials, with the device state below (sensor
        // present, one print enrolled, secure lock screen), are the conditions under which
        // confirming leads to fingerprint login.
        Hawk.put("Fingerprint", 2);
        Hawk.put("CmpName", "HDJM");
        Hawk.put("UserName", "zhangwei");
        Hawk.put("UserPwd", "123456");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);

        WebViewActivity web = openWeb();
        answer(101, "登录已失效");
        ShadowDialog.getLatestDialog().findViewById(com.lib.app.core.R.id.confirm).performClick();
        LoginFingerprintCActy fingerprint = openNext(web, LoginFingerprintCActy.class);
        assertEquals("zhangwei", ((TextView) fingerprint.findViewById(R.id.tv_name)).getText().toString());

        sensor.authenticationSucceeds();
        waitUntil(fingerprint::isFinishing);
        // A successful scan logs in with the stored credentials: the password is sent as its SHA
        // hash, and the token the server returns replaces the old one.
        assertTrue(TestHSApplication.server.lastBody("Login/UserLogin").contains(SHAUtil.encryptToSHA("123456")));
        assertEquals("c3f1a9e27b4d4e0f8a6b5d2c1e9f7a30", Hawk.get("TOKEN"));
        assertEquals(MainCActy.class.getName(), shadowOf(fingerprint).getNextStartedActivity().getComponent().getClassName());
    }
}
