/*
 * Keeps the attached view and a CompositeDisposable that is created on first use. Every
 * subscription, from RxBinding or from a request, goes into that one container. detachView
 * disposes them all and drops the container, and the next add creates a fresh one, so the
 * presenter can be attached again.
 */
package com.lib.app.core.base.presenter;

import com.lib.app.core.base.listener.AbstractView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base: holds the attached view and cancels the presenter's requests when it detaches.
 */
public class BasePresenter<T extends AbstractView> implements AbstractPresenter<T> {

    private T view;
    private CompositeDisposable compositeDisposable;

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        if (compositeDisposable != null) {
            // clear() disposes every held subscription. Nulling the field afterwards means a later
            // addSubscribe builds a new container and does not add to the old one.
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    @Override
    public void addRxBindingSubscribe(Disposable disposable) {
        addSubscribe(disposable);
    }

    protected void addSubscribe(Disposable disposable) {
        // Created on first use. After detachView it is null again, so adding a subscription after
        // detaching still works and opens a new container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * A request whose answer the presenter no longer wants once the view detaches.
     */
    protected void addRequestSubscribe(Disposable disposable) {
        addSubscribe(disposable);
    }

    /**
     * False once the view has detached, so callbacks of outside SDKs can skip the view.
     */
    protected boolean isViewAttach() {
        return view != null;
    }

    public T getView() {
        return view;
    }
}
