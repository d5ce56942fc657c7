/*
 * Two-way alert callback, with one method for confirming and one for cancelling.
 */
package com.lib.app.core.listener;

public interface AlertClickListener {
  void onConfirm();

  void onCancel();
}
