/*
 * Empty marker event: it holds no state, so subscribers react only to its arrival.
 */
package com.lib.app.core.event;

/**
 * Posted on EventBus after an order changes (booked, paid, cancelled, approved, refunded ...);
 * it carries nothing, every subscribed screen simply reloads its data.
 */
public class MessageEvent {

    public MessageEvent() {
    }
}
