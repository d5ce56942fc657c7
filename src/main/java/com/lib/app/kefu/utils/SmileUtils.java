/*
 * Scans a text once for each emoji code with a literal regex and lays an ImageSpan over every
 * match. The span size is converted from dp to pixels once per call.
 */
package com.lib.app.kefu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.hyphenate.helpdesk.emojicon.Emojicon;
import com.lib.app.kefu.emojicon.DefaultEmojiconDatas;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情文字转换
 * <p>
 * Shows the emoji codes of DefaultEmojiconDatas (e.g. "[smile]") inside a text as their images.
 */
public class SmileUtils {

    /**
     * Emoji images are drawn this many dp square, about the height of a line of chat text.
     */
    private static final int EMOJI_SIZE_DP = 20;

    /**
     * A copy of the text, its spans kept (links stay links), with an image span over every emoji
     * code; the characters themselves are unchanged, so toString() still gives the codes.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        // Rounds to the nearest pixel. Example: at density 2.75, 20 * 2.75 + 0.5 = 55.5, which
        // truncates to 55.
        int size = (int) (EMOJI_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        for (Emojicon emojicon : DefaultEmojiconDatas.getData()) {
            // Pattern.quote makes the square brackets literal; unquoted, "[smile]" would be a
            // character class matching any single one of those letters.
            Matcher matcher = Pattern.compile(Pattern.quote(emojicon.getEmojiText())).matcher(spannable);
            while (matcher.find()) {
                Drawable drawable = ContextCompat.getDrawable(context, emojicon.getIcon());
                if (drawable == null) {
                    // A missing drawable ends only this code's loop; the remaining emojis are
                    // still processed.
                    break;
                }
                drawable.setBounds(0, 0, size, size);
                // Exclusive on both ends, so text typed right next to an emoji does not become
                // part of its span.
                spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
