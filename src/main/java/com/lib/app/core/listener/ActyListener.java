/*
 * Callback mirroring an activity result, carrying the request code, result code and returned
 * intent.
 */
package com.lib.app.core.listener;

import android.content.Intent;

public interface ActyListener {
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
