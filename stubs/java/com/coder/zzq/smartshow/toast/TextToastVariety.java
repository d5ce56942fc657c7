/*
 * Keeps a tag and leaves making the actual toast to each subclass.
 */
package com.coder.zzq.smartshow.toast;

import android.widget.Toast;

/**
 * Stand-in for the SmartShow toast library, which no registry here serves: a kind of toast that
 * shows a text, known by its tag (ToastTags); a variety makes its own toast.
 */
public abstract class TextToastVariety {

    private final int tag;

    protected TextToastVariety(int tag) {
        this.tag = tag;
    }

    /**
     * Makes the toast that shows the text.
     */
    protected abstract Toast createToast();
}
