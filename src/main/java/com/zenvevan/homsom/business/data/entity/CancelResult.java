/*
 * Result of a cancel request: a success flag (false until set) and a message.
 */
package com.zenvevan.homsom.business.data.entity;

public class CancelResult {

    private boolean IsSuccess;//是否成功
    private String Message;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
