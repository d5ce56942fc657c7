/*
 * Runs the X5 WebView core setup on the IntentService worker thread. On Android O and later it
 * first goes to the foreground, allows the core to download without Wi-Fi, pre-initialises the
 * core if it is not yet set up, and then starts environment setup with a callback that logs the
 * load result.
 */
package com.lib.app.core.view.webview;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.NotificationUtils;
import com.tencent.smtt.sdk.QbSdk;

public class X5NetService extends IntentService {
    public static final String TAG = "x5webview";

    public X5NetService() {
        super(TAG);
    }

    public X5NetService(String name) {
        super(TAG);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        initX5Web();
    }


    /**
     * Runs inside onHandleIntent, so it is off the main thread and the service stops once the call
     * returns.
     */
    public void initX5Web() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Starting in the foreground on O and later lets the service keep running while it
            // initialises; the notification id is 100.
            startForeground(100, new NotificationUtils(this).getBuilder().build());
        }
        MyLog.i("123", "X5内核加载=非wifi情况下，主动下载x5内核");
        QbSdk.setDownloadWithoutWifi(true);
        if (!QbSdk.isTbsCoreInited()) {
            // 设置X5初始化完成的回调接口
            MyLog.i("123", "X5内核加载=设置X5初始化完成的回调接口");
            // The pre-init step is skipped when the core reports it is already set up.
            QbSdk.preInit(getApplicationContext(), null);
        }
        QbSdk.initX5Environment(getApplicationContext(), initCallback);
        MyLog.i("123", "X5内核加载=x5内核初始化接口");
    }

    /**
     * 回调：X5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核
     */
    QbSdk.PreInitCallback initCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean isX5Loaded) {
            // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            MyLog.i("123", "X5内核加载=" + isX5Loaded);
        }

        @Override
        public void onCoreInitFinished() {
        }
    };
}
