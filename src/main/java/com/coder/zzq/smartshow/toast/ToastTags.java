package com.coder.zzq.smartshow.toast;

/**
 * Tags of the toast varieties.
 *
 */
public interface ToastTags {

    /**
     * Toast tag for source toast variety
     */
    int TOAST_TAG_SRC = -1;
}
