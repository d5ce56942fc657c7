package com.hyphenate.chat;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: an image message.
 * Nothing is uploaded here, so the image is known by the path it was made from.
 */
public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    /**
     * Address of the image's thumbnail: its local path, as nothing is uploaded.
     */
    public String getThumbnailUrl() {
        return localUrl;
    }
}
