/*
 * Resolves a standard public folder on shared external storage to an absolute path string, without
 * checking or creating the folder itself.
 */
package com.lib.app.core.util.file;

import android.os.Environment;

/**
 * Paths on the shared external storage.
 */
public class SDCardHelper {

    private SDCardHelper() {
    }

    /**
     * @param type a public folder such as Environment.DIRECTORY_DCIM
     * @return its absolute path, without a trailing slash
     */
    @SuppressWarnings("deprecation")
    public static String getSDCardPublicPath(String type) {
        return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
    }
}
