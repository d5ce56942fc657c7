package com.hyphenate.helpdesk.model;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: the agent queue a
 * message is meant for.
 */
public class QueueIdentityInfo implements Content {

    private String queueName;

    QueueIdentityInfo() {
    }

    public QueueIdentityInfo queueName(String queueName) {
        this.queueName = queueName;
        return this;
    }
}
