/*
 * Provides the lifecycle skeleton that screens extend: onCreate always runs the same fixed
 * sequence, and onDestroy releases each resource it set up. Views are bound first, then the
 * presenter is created and attached, then the EventBus subscription is made, and the init hooks
 * run last, so each step can rely on the ones before it. Rx subscriptions are held in two groups:
 * one lives until destroy, and the other can be cleared early on demand. The loading and error
 * dialogs are created on first use and reused after that, and hideLoading decides which of them
 * close. EventBus registration follows the activity's resume and pause, unless preventEventBus
 * returns false.
 */
package com.lib.app.core.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.listener.MyCallback;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.widget.ErrorDialog;
import com.lib.app.core.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity base for MVP, the counterpart of BaseFragment: sets the layout, binds views, attaches
 * an optional presenter, runs initView, initEvent and initData in that order, keeps the
 * activity in ActivityCollector and on the EventBus, and implements the loading and error
 * dialogs of AbstractView.
 */
public abstract class BaseMVPActivity<T extends AbstractPresenter> extends AppCompatActivity implements AbstractView {

    /**
     * Set to this activity at the start of onCreate, and null before that.
     */
    public AppCompatActivity context;
    /**
     * Stays null unless createPresenter is overridden. It is assigned after onViewCreated, so that
     * hook cannot use it. It is detached and nulled in onDestroy.
     */
    protected T mPresenter;
    /**
     * Created on the first showLoading call and reused by every later call.
     */
    public LoadingDialog loading;
    /**
     * Created on the first showErrorView call. hideLoading(false) leaves it showing; only
     * hideLoading(true) dismisses it.
     */
    private ErrorDialog errorView;
    private Unbinder unBinder;
    /**
     * Cleared in onDestroy but not nulled. RxJava's clear disposes the current members and still
     * accepts new ones.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * A separate group that clearBeSubscribe can empty at any time without touching
     * compositeDisposable.
     */
    private CompositeDisposable beDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Added before anything else and removed at the very end of onDestroy, so the collector
        // holds the activity for its whole life.
        ActivityCollector.getInstance().addActivity(this);
        if (isStatusBarTransparent()) {
            // The status bar colour is only drawn when this flag is set, so the flag must come
            // before setStatusBarColor.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks up views in the layout that was
        // just set.
        unBinder = ButterKnife.bind(this);
        onViewCreated(savedInstanceState);
        // Created after binding, so the presenter and attachView can reach views that are already
        // bound.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Registered here, before onResume, so events posted from the init hooks still reach
        // onMessageEvent. The isRegistered check in registerEventBus turns the second call in
        // onResume into a no-op.
        registerEventBus();
        initView();
        initEvent();
        // Runs last, after views and listeners exist, so data that loads at once can be shown.
        initData();
    }

    /**
     * 返回当前界面布局id
     */
    protected abstract int getLayoutId();

    /**
     * Runs right after the layout is bound, before the presenter and the init hooks.
     */
    protected void onViewCreated(Bundle savedInstanceState) {
    }

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 初始化事件
     */
    protected void initEvent() {
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化presenter, 在setContentView之后调用
     */
    protected T createPresenter() {
        // With the null default, onCreate and onDestroy skip attachView and detachView.
        return null;
    }

    /**
     * Screens drawn under a transparent status bar return true.
     */
    protected boolean isStatusBarTransparent() {
        return false;
    }

    /**
     * The action bar's back button and the device's back key finish the screen only when this
     * returns true.
     */
    protected boolean onClickBackOperation() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (onClickBackOperation()) {
            // When onClickBackOperation returns false, the back press is consumed and nothing
            // happens here.
            super.onBackPressed();
        }
    }

    protected View findView(int id) {
        return findViewById(id);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        // Returns quietly when no view has focus, because there is then no window token to hide
        // the keyboard from.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void addSubscribe(Disposable d) {
        // The group is created on first use, so screens that never subscribe allocate nothing.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    protected void addBeSubscribe(Disposable d) {
        if (beDisposable == null) {
            beDisposable = new CompositeDisposable();
        }
        beDisposable.add(d);
    }

    public void clearBeSubscribe() {
        if (beDisposable != null) {
            beDisposable.clear();
            // Nulled after clearing, so the next addBeSubscribe starts a new group. Repeated
            // calls, or a call before any add, do nothing.
            beDisposable = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again after onPause removed the subscription.
        registerEventBus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the loading dialog closes on pause; an error dialog stays up.
        hideLoading();
        // Return false from preventEventBus to keep receiving events while paused.
        if (preventEventBus()) {
            unregisterEventBus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also dismisses the error dialog, so neither window outlives the activity.
        hideLoading(true);
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        clearBeSubscribe();
        // Unbinder.EMPTY is ButterKnife's no-op unbinder for a class with no bindings, so there is
        // nothing to unbind in that case.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        // Unregisters whatever preventEventBus returns, so a screen that kept its subscription
        // through pauses is still removed.
        unregisterEventBus();
        ActivityCollector.getInstance().onDestroy(this);
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected boolean preventEventBus() {
        // The default true unregisters on every pause, so a paused screen gets no events until
        // onResume.
        return true;
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so onEventListener may touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEventListener(event);
    }

    /**
     * Override to handle MessageEvent. The default ignores it.
     */
    protected void onEventListener(MessageEvent event) {
    }

    @Override
    public void showLoading() {
        if (loading == null) {
            loading = new LoadingDialog(this);
        }
        loading.show();
    }

    @Override
    public void showLoading(String str) {
        if (loading == null) {
            loading = new LoadingDialog(this);
        }
        // The label is set on each call. Because the dialog is reused, a later showLoading() with
        // no argument keeps the last label.
        loading.setDialogLabel(str);
        loading.show();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (loading == null) {
            loading = new LoadingDialog(this);
            // This listener is attached only when the dialog is first created, so the isShow of
            // that first call stays in effect for every later show of the same dialog.
            loading.setLoadingListener(() -> {
                if (isShow)
                    hideLoading();
            });
        }
        loading.show();
    }

    @Override
    public void customloading(boolean isShow) {
    }

    @Override
    public void hideLoading() {
        hideLoading(false);
    }

    @Override
    public void hideLoading(boolean isShow) {
        // isShowing is checked so that a dialog which was never shown, or is already gone, is not
        // dismissed again.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        if (isShow && errorView != null && errorView.isShowing()) {
            errorView.dismiss();
        }
    }

    @Override
    public void showErrorView(HSThrowable throwable, MyCallback callback) {
        // Passes an empty button label to the three-argument form.
        showErrorView(throwable, callback, "");
    }

    @Override
    public void showErrorView(HSThrowable throwable, MyCallback callback, String msg) {
        // Closes the loading dialog first, so it does not sit over the error dialog.
        hideLoading();
        // A finishing activity gets no dialog, since its window is going away.
        if (!isFinishing()) {
            if (errorView == null) {
                errorView = new ErrorDialog(this);
            }
            // The single reused dialog is set up again on each call with the button text, the
            // callback and the throwable.
            errorView.setBtnStr(msg).setCallback(callback).build(throwable);
        }
    }
}
