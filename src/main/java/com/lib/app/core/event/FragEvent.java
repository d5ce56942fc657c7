/*
 * Immutable holder of one int chosen by whoever posts it; the class itself gives the value no
 * meaning.
 */
package com.lib.app.core.event;

/**
 * Posted on EventBus to the fragments (AbsBaseFragment subscribes); type tells which fragment it
 * is meant for, each fragment compares it with its own.
 */
public class FragEvent {
    private final int type;

    public FragEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
