package com.hyphenate.helpdesk.callback;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: the answer to an
 * operation that gives a value.
 */
public interface ValueCallBack<T> {

    void onSuccess(T value);

    void onError(int code, String error);
}
