/*
 * Builds, once when the class loads, an array of Emojicon pairs from two parallel tables. The code
 * text and the drawable resource at the same index belong together.
 */
package com.lib.app.kefu.emojicon;

import com.hyphenate.helpdesk.emojicon.Emojicon;
import com.lib.app.core.R;

/**
 * 默认表情
 * <p>
 * The chat's emoji set. Each emoji travels in the message text as its code, e.g. "[smile]", and
 * is shown as its drawable (SmileUtils turns codes into images, EmojiAdapter shows the picker).
 */
public class DefaultEmojiconDatas {

    /**
     * Must keep the same length and order as ICONS. createData walks ICONS and reads this array by
     * the same index, so a shorter table fails the class initialisation.
     */
    private static final String[] EMOJI_TEXTS = {
            "[smile]", "[laugh]", "[wink]", "[blush]",
            "[cool]", "[love]", "[kiss]", "[tongue]",
            "[surprised]", "[cry]", "[sad]", "[angry]",
            "[sleepy]", "[thumbs_up]", "[ok]", "[heart]"
    };

    private static final int[] ICONS = {
            R.drawable.emoji_smile, R.drawable.emoji_laugh, R.drawable.emoji_wink, R.drawable.emoji_blush,
            R.drawable.emoji_cool, R.drawable.emoji_love, R.drawable.emoji_kiss, R.drawable.emoji_tongue,
            R.drawable.emoji_surprised, R.drawable.emoji_cry, R.drawable.emoji_sad, R.drawable.emoji_angry,
            R.drawable.emoji_sleepy, R.drawable.emoji_thumbs_up, R.drawable.emoji_ok, R.drawable.emoji_heart
    };

    /**
     * Declared after both tables on purpose: static fields initialise in textual order, so the
     * tables are filled before createData reads them.
     */
    private static final Emojicon[] DATA = createData();

    private static Emojicon[] createData() {
        Emojicon[] data = new Emojicon[ICONS.length];
        for (int i = 0; i < ICONS.length; i++) {
            data[i] = new Emojicon(ICONS[i], EMOJI_TEXTS[i]);
        }
        return data;
    }

    /**
     * The emojis in picker order; the same array on every call.
     */
    public static Emojicon[] getData() {
        // Callers receive the shared array itself, so any write to it is seen by every later
        // caller.
        return DATA;
    }
}
