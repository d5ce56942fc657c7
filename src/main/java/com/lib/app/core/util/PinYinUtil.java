/*
 * Maps the first character of a string to a one-letter index key. Latin letters are upper-cased. A
 * Chinese character is encoded in GB2312, and its section-and-position number is looked up in
 * ranges sorted by pinyin. Anything else gives "#".
 */
package com.lib.app.core.util;

import java.nio.charset.Charset;

/**
 * Pinyin initials of Chinese characters, read from their GB2312 position: the 3755 level-1
 * characters of GB2312 are ordered by pinyin, so each initial covers one range of positions.
 */
public class PinYinUtil {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * First position (section * 100 + position) of each initial, and one past the last
     * level-1 character.
     */
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

    /**
     * The initials in the same order; no pinyin syllable starts with I, U or V.
     */
    private static final char[] INITIALS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    /**
     * The class holds no mutable state, so one instance can serve every thread.
     */
    private static volatile PinYinUtil instance;

    private PinYinUtil() {
    }

    public static PinYinUtil getInstance() {
        if (instance == null) {
            synchronized (PinYinUtil.class) {
                if (instance == null) {
                    instance = new PinYinUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @return the upper-case initial of the first character: a Latin letter is returned as it is,
     * a Chinese character gives its pinyin initial ("北京" gives "B"), anything else "#".
     */
    public String getHeadCharPinYin(String str) {
        if (StrUtil.isEmpty(str)) {
            return "#";
        }
        // Leading spaces are skipped; a blank string becomes a space, which encodes to one byte
        // and so ends in "#".
        char c = str.trim().isEmpty() ? ' ' : str.trim().charAt(0);
        // Only ASCII letters match here; full-width letters and every other character go on to the
        // GB2312 lookup.
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        char initial = getInitial(c);
        return initial != 0 ? String.valueOf(initial) : "#";
    }

    /**
     * @return the pinyin initial of a level-1 GB2312 character, or 0 for any other character.
     */
    private char getInitial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return 0;
        }
        // Both bytes carry an offset of 0xA0, so subtracting 160 gives the section and the
        // position; for example, bytes 0xB1 0xB1 give section 17, position 17, code 1717.
        int section = (bytes[0] & 0xFF) - 160;
        int position = (bytes[1] & 0xFF) - 160;
        int code = section * 100 + position;
        // Finds the range with BOUNDS[i] <= code < BOUNDS[i + 1]; code 1717 lies between 1637 and
        // 1833 and gives 'B'. Codes below BOUNDS[0] or from the last bound on match no range and
        // give 0.
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return INITIALS[i];
            }
        }
        return 0;
    }
}
