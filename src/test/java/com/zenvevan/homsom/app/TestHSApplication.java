/*
 * Prepares the JVM for the real application's onCreate, which runs last. It starts one booking
 * server for the whole run and publishes its URL as api.host. It writes the route table names
 * found on the class path into the preferences ARouter reads. It clears the static state an
 * earlier test's application left behind. The host property and the route cache must be in place
 * before super.onCreate runs.
 */
package com.zenvevan.homsom.app;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.MapLocation;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;

import server.BookingServer;

/**
 * The application Robolectric starts in tests and in the start harness (it picks the "Test"
 * class beside the manifest's application). It plays the device's part for ARouter: on a device
 * ARouter finds its generated route tables by scanning the APK's dex files, which a JVM has not
 * got, so this fills ARouter's own cache of table names from the class path before the app's
 * onCreate runs ARouter.init. It also starts the booking server's stand-in on loopback.
 */
public class TestHSApplication extends HSApplication {

    /**
     * The booking server's stand-in, started once for the whole test run; api.host points the
     * app's host at it before anything reads ApiHost.
     */
    public static BookingServer server;

    @Override
    public void onCreate() {
        // server is static, so only the first application made in a JVM starts it; later tests
        // reuse the same server, port and recorded requests.
        if (server == null) {
            try {
                // Port 0 is passed, and the URL is read back from the server rather than built
                // here, so the property always names the port actually used.
                server = BookingServer.start(0);
            } catch (IOException e) {
                // A server that cannot start stops the application's creation at once instead of
                // letting every request fail later.
                throw new IllegalStateException(e);
            }
            System.setProperty("api.host", server.hostUrl());
        }
        // Both steps come before super.onCreate so the application's own start-up sees a filled
        // cache and fresh statics.
        fillRouteCache();
        resetProcessState();
        super.onCreate();
    }

    /**
     * Robolectric makes a new application for every test in one JVM, but ARouter and EventBus keep
     * static state: ARouter (initialised once) would go on starting screens from the first test's
     * application, and the screens an earlier test left open would stay subscribed to the default
     * EventBus. Both are pointed at this test's application. The double-tap guard's time stamp
     * is cleared too, since each test's clock starts again, and the one-shot locator, which holds
     * the application it was made with.
     */
    private void resetProcessState() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            // mContext is static, so null is the target object; the current application replaces
            // the previous test's.
            context.set(null, this);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With the default instance set to null, the next EventBus.getDefault() builds a fresh
            // bus with no subscribers.
            bus.set(null, null);
            Field lastClick = ClickDelayUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            // Zero keeps the guard from treating the first click of a new test as a repeat of the
            // last test's click.
            lastClick.set(null, 0L);
            Field providerRoots = FileProvider.class.getDeclaredField("sCache");
            providerRoots.setAccessible(true);
            ((Map<?, ?>) providerRoots.get(null)).clear();
            Field location = MapLocation.class.getDeclaredField("instance");
            location.setAccessible(true);
            location.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void fillRouteCache() {
        Set<String> tables = new HashSet<>();
        // Each class-path entry is probed for the routes package as a directory; jars and entries
        // without that directory make list() return null and are skipped.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            String[] names = new File(entry, "com/alibaba/android/arouter/routes").list();
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(".class")) {
                        // Six characters strip .class, so a file X.class is stored as
                        // com.alibaba.android.arouter.routes.X; the set drops names found on two
                        // entries.
                        tables.add("com.alibaba.android.arouter.routes." + name.substring(0, name.length() - 6));
                    }
                }
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences.Editor editor = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit();
            editor.putStringSet("ROUTER_MAP", tables);
            // The installed package's version name and code are saved beside the set, so the cache
            // reads as current for this build.
            editor.putString("LAST_VERSION_NAME", info.versionName);
            editor.putInt("LAST_VERSION_CODE", info.versionCode);
            // commit() writes synchronously, so the values are stored before super.onCreate runs.
            editor.commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
