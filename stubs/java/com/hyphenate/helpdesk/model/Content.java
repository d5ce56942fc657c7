package com.hyphenate.helpdesk.model;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: extra information
 * that can be attached to a message (see Message.addContent).
 */
public interface Content {
}
