/*
 * Sets the static instance and fills the static device fields first, so anything reached from the
 * setup calls after them can already read getApplication() and the device facts. It then starts
 * Hawk, ARouter, the greenDAO database, the crash handler and the foreground X5 service, in that
 * order, on every onCreate. isMainProcess lets subclasses tell the main process from other
 * processes of the app, each of which runs its own onCreate.
 */
package com.lib.app.core.base.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.greendao.db.helper.GreenDaoUtil;
import com.lib.app.core.view.webview.X5NetService;
import com.orhanobut.hawk.Hawk;

/**
 * Application base: holds the device facts sent with every request and sets up what the app
 * relies on (Hawk storage, ARouter, the greenDAO database, the crash handler and the X5 pre-download service).
 */
public class CoreApplication extends Application {

    /**
     * Null until onCreate has run; every static helper that calls getApplication() depends on
     * that.
     */
    private static CoreApplication application;

    /**
     * The static device fields stay at their defaults ("" or 0) until initDeviceInfo runs. The
     * screen sizes are read once, in pixels, at start-up, so they do not follow later rotation.
     */
    public static String APP_VERSION_NAME = "";
    public static String DeviceInformation = "";
    public static String SystemVersion = "";
    public static int screenHeight;
    public static int screenWidth;

    public static CoreApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        initDeviceInfo();
        Hawk.init(this).build();
        ARouter.init(this);
        GreenDaoUtil.init(this);
        // The callback given to the crash handler closes every activity tracked by
        // ActivityCollector.
        CrashHandler.getInstance().init(this, () -> ActivityCollector.getInstance().removeAllActivity(this));
        // ContextCompat calls startForegroundService on Android 8 and later and startService below
        // that; on 8+ the service must call startForeground soon after it starts.
        ContextCompat.startForegroundService(this, new Intent(this, X5NetService.class));
    }

    private void initDeviceInfo() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the lookup throws, APP_VERSION_NAME keeps "". versionName itself can also be null
            // when the manifest sets none.
            APP_VERSION_NAME = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        DeviceInformation = Build.BRAND + " " + Build.MODEL;
        SystemVersion = "Android " + Build.VERSION.RELEASE;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否主进程
     */
    protected boolean isMainProcess() {
        // If the process list is unavailable or does not contain this pid, the method falls
        // through and returns true, so such a process counts as the main one.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    // Only the main process has a name equal to the package name; other processes
                    // carry a ":suffix".
                    return getPackageName().equals(process.processName);
                }
            }
        }
        return true;
    }
}
