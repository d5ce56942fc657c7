/*
 * Static checks that decide whether fingerprint authentication can be offered: API level, sensor
 * hardware, enrolled fingerprints and a secure lock screen.
 */
package com.zenvevan.homsom.module.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * 指纹验证工具类
 */
public class FingerprintUtils {

    //判断是否支持指纹
    public static boolean canAuthenticate(Context context) {
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        //判断手机是否存在指纹传感器
        return isAboveAndrM()
                && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints()
                && isKeyguardSecure(context);
    }

    /**
     * 判断是否安卓9.0
     */
    public static boolean isAboveAndrP() {
        boolean isAbove;
        // P is API 28, so this is true on Android 9.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            isAbove = true;
        else
            isAbove = false;
        return isAbove;
    }

    /**
     * 判断是否安卓6.0
     */
    public static boolean isAboveAndrM() {
        boolean isAbove;
        // M is API 23, the level required by the keystore and fingerprint classes used in this
        // package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            isAbove = true;
        else
            isAbove = false;
        return isAbove;
    }

    /**
     * 判断是否有设置锁屏密码
     */
    private static boolean isKeyguardSecure(Context context) {
        boolean isKeyguardSecure = false;
        // A PIN, pattern or password must be set, because keystore keys that require user
        // authentication cannot be created without a secure lock screen.
        KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // 判断设备是否处于安全保护中(设置有锁屏密码)
        if (mKeyguardManager.isKeyguardSecure()) {
            isKeyguardSecure = true;
        }
        return isKeyguardSecure;
    }

}
