package com.lib.app.core.base.presenter;

import com.lib.app.core.base.listener.AbstractView;

import io.reactivex.disposables.Disposable;

/**
 * MVP中的P
 *
 */

public interface AbstractPresenter<T extends AbstractView> {

    /**
     * 绑定View
     */
    void attachView(T view);

    /**
     * 解绑View
     */
    void detachView();

    /**
     * 添加RxBinding订阅
     */
    void addRxBindingSubscribe(Disposable disposable);
}
