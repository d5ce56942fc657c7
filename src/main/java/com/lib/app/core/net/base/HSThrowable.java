/*
 * Throwable carrying a server error code and an isOverall flag. BaseObserver sets the flag to true
 * only for codes it also broadcasts.
 */
package com.lib.app.core.net.base;

import java.io.Serializable;


public class HSThrowable extends Throwable implements Serializable {

  /**
   * Sets the code but leaves isOverall false.
   */
  public HSThrowable(int errorCode, String message) {
    super(message);
    ErrorCode = errorCode;
  }

  public HSThrowable(boolean isOverall, int errorCode, String message) {
    super(message);
    this.isOverall = isOverall;
    ErrorCode = errorCode;
  }

  private boolean isOverall;
  private int ErrorCode;


  /**
   * The message-only form leaves ErrorCode at 0 and isOverall false.
   */
  public HSThrowable(String message) {
    super(message);
  }

  public int getErrorCode() {
    return ErrorCode;
  }

  public void setErrorCode(int errorCode) {
    ErrorCode = errorCode;
  }

  public boolean isOverall() {
    return isOverall;
  }

  public void setOverall(boolean overall) {
    isOverall = overall;
  }
}
