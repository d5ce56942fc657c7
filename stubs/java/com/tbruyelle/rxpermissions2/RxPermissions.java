/*
 * Stand-in for RxPermissions (RxJava 2 flavour), which no registry here serves: asks the
 * app's permission state for runtime permissions, written from the calls this app makes.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Answers permission requests for an activity or a fragment as an Observable.
 * <p>
 * The answer is the app's current grant state as {@link ContextCompat#checkSelfPermission}
 * reports it when the Observable is subscribed to; no system dialog is shown here, so a
 * permission the app has not been granted reads as refused.
 */
public class RxPermissions {

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Emits one value on subscription: true when every permission is granted, otherwise false.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            Context context = activity != null ? activity : fragment.requireContext();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            // With no permissions given, this stub emits true, whereas RxPermissions fails the
            // request with an IllegalArgumentException when it is given none.
            return true;
        });
    }
}
