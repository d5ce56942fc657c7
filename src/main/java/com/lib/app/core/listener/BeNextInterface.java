/*
 * Single-method callback that a caller invokes to move on to the next step.
 */
package com.lib.app.core.listener;

public interface BeNextInterface {

    void nextStep();

}
