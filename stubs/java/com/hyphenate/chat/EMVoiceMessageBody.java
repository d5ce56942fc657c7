package com.hyphenate.chat;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: a voice message.
 * Nothing is uploaded here, so the recording is known by the path it was made from.
 */
public class EMVoiceMessageBody extends EMMessageBody {

    private final String localUrl;
    private final int length;

    /**
     * @param localUrl path of the recording
     * @param length   its length in seconds
     */
    public EMVoiceMessageBody(String localUrl, int length) {
        this.localUrl = localUrl;
        this.length = length;
    }

    /**
     * Address of the recording: its local path, as nothing is uploaded.
     */
    public String getRemoteUrl() {
        return localUrl;
    }

    public int getLength() {
        return length;
    }
}
