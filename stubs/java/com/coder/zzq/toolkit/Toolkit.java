/*
 * Keeps one application context in a static field, set by init and read back by getContext.
 */
package com.coder.zzq.toolkit;

import android.content.Context;

/**
 * Stand-in for the SmartShow toolkit, which no registry here serves: holds the application
 * context for the toast library.
 */
public class Toolkit {

    private static Context context;

    private Toolkit() {
    }

    /**
     * Keeps the application context of the given context.
     */
    public static void init(Context context) {
        Toolkit.context = context.getApplicationContext();
    }

    /**
     * The application context given to init, or null before it.
     */
    public static Context getContext() {
        return context;
    }
}
