package com.coder.zzq.smartshow.toast;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SmartShow toast library, which no registry here serves: a kind of toast that
 * shows a text, registered under its tag (ToastTags). Each variety makes its toast once and
 * reuses it, so a new text replaces the one on screen.
 */
public abstract class TextToastVariety {

    private static final Map<Integer, TextToastVariety> VARIETIES = new HashMap<>();

    private final int tag;
    private Toast toast;

    /**
     * Registers this variety under its tag.
     */
    protected TextToastVariety(int tag) {
        this.tag = tag;
        synchronized (VARIETIES) {
            VARIETIES.put(tag, this);
        }
    }

    /**
     * The variety registered under the tag; the source variety (ToastTags.TOAST_TAG_SRC) is made
     * on first use. Null for an unknown tag.
     */
    public static TextToastVariety get(int tag) {
        synchronized (VARIETIES) {
            if (!VARIETIES.containsKey(tag) && tag == ToastTags.TOAST_TAG_SRC) {
                new SrcToastVariety();
            }
            return VARIETIES.get(tag);
        }
    }

    public int getTag() {
        return tag;
    }

    /**
     * Makes the toast that shows the text.
     */
    protected abstract Toast createToast();

    /**
     * Shows the text, replacing what this variety shows.
     *
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public void show(CharSequence text, int duration) {
        if (toast == null) {
            toast = createToast();
        }
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }
}
