/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.lib.app.core.listener;

public interface MyCallback {
    void callback();
}
