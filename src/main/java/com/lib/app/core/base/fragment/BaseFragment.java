/*
 * MVP base fragment that owns an optional presenter and implements the shared AbstractView loading
 * and error feedback. The presenter comes from createPresenter during
 * AbsBaseFragment.onCreateView, before initView runs, and it is detached before the superclass
 * unbinds the views. One LoadingDialog and one ErrorDialog are created lazily and reused. The
 * loading dialog is hidden on pause, on hide, on destroy and whenever an error is shown.
 */
package com.lib.app.core.base.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lib.app.core.R;
import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.listener.MyCallback;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.widget.ErrorDialog;
import com.lib.app.core.widget.LoadingDialog;

public abstract class BaseFragment<T extends AbstractPresenter> extends AbsBaseFragment implements AbstractView {

    public LoadingDialog loading;
    private ErrorDialog errorView;
    protected T mPresenter;

    /**
     * 对齐AppCompatActivity中的onCreate方法初始化化一些东西
     */
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // With the default createPresenter returning null, no presenter is attached and mPresenter
        // stays null.
        mPresenter = createPresenter();
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detaching first lets the presenter drop its view reference while the bound views still
        // exist.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
        }
        loading.show();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
            // The listener is attached only when this overload creates the dialog; if another
            // overload created it first, no listener is set. With isShow true, the listener calls
            // hideLoading.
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
    public void showLoading(String str) {
        if (loading == null) {
            loading = new LoadingDialog(getActivity());
        }
        loading.setDialogLabel(str);
        loading.show();
    }

    @Override
    public void showErrorView(HSThrowable throwable, MyCallback callback) {
        showErrorView(throwable, callback, "");
    }

    @Override
    public void showErrorView(HSThrowable throwable, MyCallback callback, String msg) {
        // The loading dialog is dismissed first so it is not left showing with the error dialog.
        // Nothing is shown while the fragment has no activity.
        hideLoading();
        if (getActivity() != null) {
            if (errorView == null) {
                errorView = new ErrorDialog(getActivity());
            }
            errorView.setBtnStr(msg).setCallback(callback).build(throwable);
        }
    }

    @Override
    public void hideLoading() {
        hideLoading(false);
    }

    @Override
    public void hideLoading(boolean isShow) {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // true also dismisses a showing error dialog; the no-argument hideLoading passes false.
        if (isShow) {
            if (errorView != null && errorView.isShowing()) {
                errorView.dismiss();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
    }

    @Override
    protected void onHiddenView() {
        super.onHiddenView();
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
    }

    protected void initSwipeRefreshStyle(SwipeRefreshLayout swipeRefresh) {
        swipeRefresh.setColorSchemeResources(R.color.red_0);
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
    }

    protected String getStr(int resId) {
        // Returns an empty string instead of calling into a missing activity when the fragment is
        // detached.
        if (getActivity() != null) {
            return getActivity().getString(resId);
        } else {
            return "";
        }
    }

    protected int getColor(int colorId) {
        return ContextCompat.getColor(getActivity(), colorId);
    }

    /**
     * 初始化presenter的方法, 在onViewCreated()中调用
     */
    protected T createPresenter() {
        return null;
    }

}
