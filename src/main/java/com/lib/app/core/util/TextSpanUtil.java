/*
 * Accumulates text in one SpannableStringBuilder. Each add call appends a section and, for a
 * styled section, attaches a single span over exactly the characters just appended. Calls chain by
 * returning the same instance, and showIn hands the finished builder to a TextView. The context is
 * used to resolve string and colour resources.
 */
package com.lib.app.core.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Builds a styled text from sections appended in order, then shows it in a TextView:
 * TextSpanUtil.create(context).addSection("a").addForeColorSection("b", R.color.red).showIn(tv).
 * A null section is skipped.
 */
public class TextSpanUtil {

    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    private TextSpanUtil(Context context) {
        this.context = context;
    }

    public static TextSpanUtil create(Context context) {
        return new TextSpanUtil(context);
    }

    /**
     * Plain text.
     */
    public TextSpanUtil addSection(String text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    /**
     * Plain text from a string resource.
     */
    public TextSpanUtil addSection(int strId) {
        // getString throws Resources.NotFoundException when strId is not a string resource.
        return addSection(context.getResources().getString(strId));
    }

    /**
     * Text in a colour resource.
     */
    public TextSpanUtil addForeColorSection(String text, int colorId) {
        // ContextCompat resolves the colour for the context's theme across API levels.
        return append(text, new ForegroundColorSpan(ContextCompat.getColor(context, colorId)));
    }

    /**
     * Text scaled relative to the TextView's size, e.g. 1.3f for 30% larger.
     */
    public TextSpanUtil addRelSizeSection(String text, float proportion) {
        return append(text, new RelativeSizeSpan(proportion));
    }

    /**
     * Text in a Typeface style such as Typeface.BOLD.
     */
    public TextSpanUtil addStyleSection(String text, int style) {
        return append(text, new StyleSpan(style));
    }

    public void showIn(TextView textView) {
        if (textView != null) {
            textView.setText(builder);
        }
    }

    private TextSpanUtil append(String text, Object span) {
        // Empty styled text is skipped as well as null, so no zero-length span is ever attached.
        if (text == null || text.length() == 0) {
            return this;
        }
        int start = builder.length();
        builder.append(text);
        // Exclusive-exclusive bounds keep later sections out of the span: after "a", adding
        // coloured "bc" colours the range [1, 3), and a following "d" stays plain.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
