/*
 * Entry point that starts a fingerprint prompt only when the device can support it. It returns the
 * running session, or null when fingerprint use is unavailable.
 */
package com.zenvevan.homsom.module.fingerprint;

import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.lib.app.core.listener.MyCallback;
import com.lib.app.core.util.StrUtil;

/**
 * 指纹管理类
 */
public class FingerprintManage {

    /**
     * 指纹登陆
     * @param activity 上下文
     * @param callback 响应回调
     * @param title 标题
     */
    public static FingerprintAndrM authenticate(FragmentActivity activity, MyCallback callback, String title){
        FingerprintAndrM fingerprint = null;
        // Returns null when the API level is below 6.0, no sensor is present, no fingerprint is
        // enrolled or the lock screen is not secure; callers must handle null.
        if(FingerprintUtils.canAuthenticate(activity) && FingerprintUtils.isAboveAndrM()){
            fingerprint = FingerprintAndrM.newInstance();
            fingerprint.startFingerPrint(activity, callback, title);
        }
        return fingerprint;
    }

    /**
     * 是否为三星设备
     */
    private static boolean isAboveSamsung(){
        // Gives true when StrUtil.equals matches the brand to "samsung", and stays true if that
        // check throws.
        boolean isAbove = true;
        try{
            isAbove = StrUtil.equals(Build.BRAND, "samsung");
        }catch(Exception e){
            e.printStackTrace();
        }
        return isAbove;
    }

}
