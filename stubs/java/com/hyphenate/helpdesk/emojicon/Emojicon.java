package com.hyphenate.helpdesk.emojicon;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: one emoji of the
 * chat input, an icon resource and the text that stands for it in a message.
 */
public class Emojicon {

    private final int icon;
    private final String emojiText;

    /**
     * @param icon      drawable resource of the emoji
     * @param emojiText text put into the message for it
     */
    public Emojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
    }

    public int getIcon() {
        return icon;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
