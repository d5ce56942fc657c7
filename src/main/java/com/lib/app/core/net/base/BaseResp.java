/*
 * Generic response envelope holding a success flag, error code and message, typed result data, and
 * version and redirect strings. BaseObserver branches on isSuccess and reads the code and message
 * on failure. No setter validates its input, and unset fields stay false, 0 or null.
 */
package com.lib.app.core.net.base;

public class BaseResp<T> {
  private String ErrMsg;
  private boolean IsSuccess;
  private int ErrorCode;
  /**
   * This is the payload that onSuccess handlers read through getResultData. Nothing checks it for
   * null.
   */
  private T ResultData;
  private String Version;
  private String RedirectUrl;

  public BaseResp() {
  }


  public boolean isSuccess() {
    return IsSuccess;
  }

  public void setSuccess(boolean success) {
    IsSuccess = success;
  }

  public String getErrMsg() {
    return ErrMsg;
  }

  public void setErrMsg(String errMsg) {
    ErrMsg = errMsg;
  }

  public int getErrorCode() {
    return ErrorCode;
  }

  public void setErrorCode(int errorCode) {
    ErrorCode = errorCode;
  }

  public T getResultData() {
    return ResultData;
  }

  public void setResultData(T resultData) {
    ResultData = resultData;
  }

  public String getVersion() {
    return Version;
  }

  public void setVersion(String version) {
    Version = version;
  }

  public String getRedirectUrl() {
    return RedirectUrl;
  }

  public void setRedirectUrl(String redirectUrl) {
    RedirectUrl = redirectUrl;
  }
}
