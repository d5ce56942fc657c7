package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: makes the contents
 * that can be attached to a message.
 */
public class ContentFactory {

    private ContentFactory() {
    }

    /**
     * @param message message to attach the new info to, or null to leave it unattached
     */
    public static VisitorInfo createVisitorInfo(Message message) {
        VisitorInfo info = new VisitorInfo();
        if (message != null) {
            message.addContent(info);
        }
        return info;
    }

    /**
     * @param message message to attach the new info to, or null to leave it unattached
     */
    public static QueueIdentityInfo createQueueIdentityInfo(Message message) {
        QueueIdentityInfo info = new QueueIdentityInfo();
        if (message != null) {
            message.addContent(info);
        }
        return info;
    }
}
