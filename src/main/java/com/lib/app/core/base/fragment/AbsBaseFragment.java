/*
 * Base fragment that fixes the order in which subclasses build their screen, and ties RxJava
 * subscriptions, ButterKnife bindings and EventBus registration to the fragment lifecycle. Two
 * lazily created CompositeDisposable holders collect subscriptions and are emptied when the view
 * is destroyed or the fragment is hidden. EventBus registration is renewed in onResume and dropped
 * in onPause (unless preventEventBus returns false) and in onDestroy. FragEvent posts reach
 * subclasses through onEventListener on the main thread.
 */
package com.lib.app.core.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.app.core.event.FragEvent;
import com.lib.app.core.util.MyLog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类
 */
public abstract class AbsBaseFragment extends Fragment {
    private Unbinder unBinder;
    /**
     * Tracks show and hide transitions only; it is set in onHiddenChanged and is not touched by
     * setUserVisibleHint.
     */
    protected boolean isVisible;
    /**
     * Set true only after every init hook in onCreateView has run, so visibleToUser is not called
     * for a view that has not been built yet.
     */
    protected boolean isprepared;
    private CompositeDisposable compositeDisposable;
    private CompositeDisposable beDisposable;

    /**
     * attachToRoot is false because the fragment manager adds the returned view itself. Binding
     * runs before the hooks so bound fields are usable in them. onViewCreated(Bundle) is this
     * class's own hook, not the framework's onViewCreated(View, Bundle).
     */
    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        registerEventBus();
        onViewCreated(savedInstanceState);
        initView(view);
        initEvent();
        initData();
        isprepared = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null after unbinding stops onDestroy from unbinding the same binder
        // a second time.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        clearSubscribe();
    }

    /**
     * ViewPager和fragment结合时判断显示状态，如果是显示状态则加载数据，子类只需重写visibleToUser
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads getUserVisibleHint after the super call so it sees the new value; hints that
        // arrive before the view is prepared are ignored.
        if (isprepared && this.getUserVisibleHint()) {
            visibleToUser();
        }
    }

    /**
     * 显示隐藏状态改变时触发的回调
     *
     * @param hidden 隐藏返回true
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            isVisible = false;
            onHiddenView();
        } else {
            isVisible = true;
            onVisibleView();
        }
    }

    /**
     * 当前界面隐藏时触发的回调
     */
    protected void onHiddenView() {
        clearSubscribe();
    }

    /**
     * 当前Fragment可见时触发
     */
    protected void onVisibleView() {

    }

    /**
     * 返回当前Fragment布局id
     */
    protected abstract int getLayoutId();

    /**
     * 对齐AppCompatActivity中的onCreate方法初始化化一些东西
     */
    protected abstract void onViewCreated(Bundle savedInstanceState);

    /**
     * 初始化View
     */
    protected void initView(View rootView) {
    }

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 在viewpager中控制加载数据是否走懒加载
     */
    protected void visibleToUser() {
    }

    /**
     * Created on first use, and again after clearSubscribe has set it to null.
     */
    protected void addSubscribe(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    /**
     * Disposes the contents of both holders and drops them, so later adds start with fresh
     * holders.
     */
    private void clearSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        clearBeSubscribe();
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
            beDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (preventEventBus()) {
            unregisterEnentBus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // beDisposable is cleared here without being set to null, and a cleared
        // CompositeDisposable still accepts new disposables.
        if (beDisposable != null) {
            beDisposable.clear();
        }
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
        unregisterEnentBus();
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            MyLog.i("F事件注册EventBus==" + getClass().getSimpleName());
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEnentBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            MyLog.i("F事件解绑EventBus==" + getClass().getSimpleName());
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returning false keeps the fragment registered while paused; it is still unregistered in
     * onDestroy.
     */
    protected boolean preventEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FragEvent event) {
        onEventListener(event);
    }

    protected void onEventListener(FragEvent event) {

    }
}
