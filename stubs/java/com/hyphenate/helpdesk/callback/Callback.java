package com.hyphenate.helpdesk.callback;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: the answer to an
 * operation that gives no value (register, login, logout, sending a message).
 */
public interface Callback {

    void onSuccess();

    /**
     * @param code  error code of the failed operation
     * @param error its description
     */
    void onError(int code, String error);

    void onProgress(int progress, String status);
}
