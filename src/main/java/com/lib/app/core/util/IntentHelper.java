/*
 * Reads extras from an Intent that may itself be null, and never returns null: a missing
 * serializable or int extra gives the caller's default, a missing list gives an empty list, and a
 * missing string gives "".
 */
package com.lib.app.core.util;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe reads of intent extras with defaults.
 */
public class IntentHelper {

    private IntentHelper() {
    }

    /**
     * @return the extra cast to the caller's type, or defaultValue when the intent or extra is
     * missing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSerializableExtra(Intent intent, String key, T defaultValue) {
        if (intent == null) {
            return defaultValue;
        }
        Serializable value = intent.getSerializableExtra(key);
        // The cast is unchecked because of erasure, so a stored value of another type is not
        // caught here; it fails at the caller's first use of it as T.
        return value != null ? (T) value : defaultValue;
    }

    /**
     * @return the list, or an empty list when it is missing.
     */
    public static List<Integer> getIntegerArrayListExtra(Intent intent, String key) {
        ArrayList<Integer> list = intent != null ? intent.getIntegerArrayListExtra(key) : null;
        // A missing list gives a new empty ArrayList on each call, so callers can add to it
        // without sharing it.
        return list != null ? list : new ArrayList<>();
    }

    /**
     * @return the string, or "" when it is missing.
     */
    public static String getString(Intent intent, String key) {
        String value = intent != null ? intent.getStringExtra(key) : null;
        return value != null ? value : "";
    }

    public static int getInt(Intent intent, String key, int defaultValue) {
        // getIntExtra already falls back to the default for a missing key, so only a null intent
        // needs its own check.
        return intent != null ? intent.getIntExtra(key, defaultValue) : defaultValue;
    }
}
