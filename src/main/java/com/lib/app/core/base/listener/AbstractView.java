/*
 * View contract that presenters call to show or hide loading indicators and to report request
 * errors together with a MyCallback.
 */
package com.lib.app.core.base.listener;

import com.lib.app.core.listener.MyCallback;
import com.lib.app.core.net.base.HSThrowable;

public interface AbstractView {

    /**
     * 使用默认的loading
     */
    void showLoading();

    void showLoading(String str);

    /**
     * loading提示
     */
    void showLoading(boolean isShow);

    /**
     *
     * @param isShow 是否显示
     */
    void customloading(boolean isShow);
    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 隐藏
     *
     * @param isShow 是否隐藏其他
     */
    void hideLoading(boolean isShow);

    /**
     * 请求异常
     */
    void showErrorView(HSThrowable throwable, MyCallback callback);

    /**
     * msg sets the error dialog's button text in BaseFragment; the two-argument overload passes an
     * empty string.
     */
    void showErrorView(HSThrowable throwable, MyCallback callback, String msg);
}
