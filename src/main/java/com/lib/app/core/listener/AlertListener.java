/*
 * Alert callback with only a confirm method and no cancel counterpart.
 */
package com.lib.app.core.listener;

public interface AlertListener {
  void onConfirm();
}
