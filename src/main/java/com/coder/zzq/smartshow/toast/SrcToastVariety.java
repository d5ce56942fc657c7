/*
 * Supplies the plain toast variety under tag TOAST_TAG_SRC by building a short-duration platform
 * Toast with empty text from the Toolkit context.
 */
package com.coder.zzq.smartshow.toast;

import android.widget.Toast;

import com.coder.zzq.toolkit.Toolkit;

/**
 * Src toast
 *
 */
final class SrcToastVariety extends TextToastVariety {

    public SrcToastVariety() {
        super(ToastTags.TOAST_TAG_SRC);
    }


    @Override
    protected Toast createToast() {
        return Toast.makeText(Toolkit.getContext(), "", Toast.LENGTH_SHORT);
    }
}
