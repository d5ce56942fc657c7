/*
 * Checks that starting the app requests X5NetService, then builds that service from the recorded
 * intent and runs its work by hand. After onHandleIntent it asserts the foreground notification,
 * its id and channel, and that the channel exists. It also asserts that the SDK's flag for
 * downloading without Wi-Fi was switched on, and checks the foreground type declared for the
 * service in the manifest.
 */
package com.lib.app.core.view.webview;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.lib.app.core.util.NotificationUtils;
import com.tencent.smtt.sdk.QbSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start launches the X5 pre-download service, which goes into the foreground
 * with the app's notification and sets up the X5 core, also over mobile data.
 */
@RunWith(RobolectricTestRunner.class)
public class X5NetServiceTest {

    @Test
    public void appStartRunsServiceInForeground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application's onCreate has already run when the test starts, so the service start is
        // already recorded on its shadow.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the app's start launched no service", started);
        assertEquals(X5NetService.class.getName(), started.getComponent().getClassName());

        // Clearing the flag first means the later assertTrue proves the service itself set it.
        QbSdk.setDownloadWithoutWifi(false);
        X5NetService service = Robolectric.buildIntentService(X5NetService.class, started).create().get();
        // onHandleIntent is called directly because building and creating the service does not run
        // its work.
        service.onHandleIntent(started);

        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        assertNotNull("the service did not go into the foreground", notification);
        // The service must still be in the foreground after its work is done.
        assertFalse(shadow.isForegroundStopped());
        assertEquals(100, shadow.getLastForegroundNotificationId());
        assertEquals(NotificationUtils.CHANNEL_ID, notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(NotificationUtils.CHANNEL_ID));
        assertTrue(QbSdk.getDownloadWithoutWifi());
        // From target SDK 34 a service may only go into the foreground with a declared type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                app.getPackageManager().getServiceInfo(started.getComponent(), 0).getForegroundServiceType());
    }
}
