package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for the Umeng share SDK, which no registry here serves: an image of a share, here a
 * drawable resource.
 */
public class UMImage {

    private final int resId;

    /**
     * @param context context the resource belongs to
     * @param resId   drawable resource of the image
     */
    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
