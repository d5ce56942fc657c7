/*
 * TextView that every constructor sets up through init() as a one-line marquee that loops, so the
 * XML needs no extra attributes for it.
 */
package com.lib.app.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯TextView
 * <p>
 * A single-line TextView that scrolls text too long for it without needing focus: it always
 * reports itself focused, which is what the marquee waits for.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee for ever.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // Because every focus query on this view goes through this override, several
        // MarqueeTextViews on one screen can all scroll at once.
        return true;
    }
}
