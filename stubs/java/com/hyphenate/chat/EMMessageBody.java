package com.hyphenate.chat;

import java.io.Serializable;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: the content of a
 * message; its subclass tells the kind.
 */
public abstract class EMMessageBody implements Serializable {
}
