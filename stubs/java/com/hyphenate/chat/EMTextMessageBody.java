package com.hyphenate.chat;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: a text message.
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
