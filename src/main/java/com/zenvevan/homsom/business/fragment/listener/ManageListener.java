/*
 * Listener that asks for the management init data to be loaded again.
 */
package com.zenvevan.homsom.business.fragment.listener;

public interface ManageListener {

  void getUserManageInit(boolean isSwipe);
}
