/*
 * Base centered dialog that binds ButterKnife fields, runs the subclass init hooks and applies
 * window gravity, size, animation and cancel rules from overridable set* methods, all inside
 * setContentView. setContentView ends by calling show, so setting the content displays the dialog
 * at once. dismiss hides the keyboard and the loading dialog, empties both subscription holders
 * and unbinds the views; show binds them again before the dialog reappears. The sizing and
 * exit-animation logic match BaseBottomDialog.
 */
package com.lib.app.core.base.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lib.app.core.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    private CompositeDisposable compositeDisposable;
    private CompositeDisposable requestDisposable;
    public LoadingDialog loading;
    protected Activity context;
    private Unbinder unBinder;

    public abstract void initEvent();

    public abstract void initData();

    public BaseDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public BaseDialog(@NonNull Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setContentView(int res) {
        super.setContentView(res);
        // Binding needs the content to be set already, so it follows super.setContentView and
        // comes before initView, which may use the bound fields.
        unBinder = ButterKnife.bind(this);
        initView();
        initEvent();
        initData();
        // Window settings are applied here rather than in onCreate, so they are in place before
        // the show call below.
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(setGravity());
            window.setLayout(setWidth(), setHeight());
            window.setWindowAnimations(setAnimation());
        }
        setCanceledOnTouchOutside(setCanceledOnTouchOutside());
        setCancelable(setCanceled());
        show();
    }

    @Override
    public void onClick(View v) {
    }

    public void initView() {
    }

    @Override
    public void show() {
        if (!isShowing()) {
            // Only Unbinder.EMPTY, which dismiss sets, triggers rebinding; before setContentView
            // the field is null and nothing is bound.
            if (unBinder == Unbinder.EMPTY) {
                unBinder = ButterKnife.bind(this);
            }
            super.show();
        }
    }

    @Override
    public void dismiss() {
        hideInput();
        hideLoading();
        // clear keeps the holders usable for the next time the dialog is shown.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (requestDisposable != null) {
            requestDisposable.clear();
        }
        // The views are unbound on dismiss and bound again the next time the dialog is shown.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = Unbinder.EMPTY;
        }
        super.dismiss();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (!hasFocus && window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Each loss of focus swaps in the exit style paired with setAnimation; for example,
            // animation_dialog_show becomes animation_dialog_show_exit. Other styles map to 0.
            attributes.windowAnimations = setAnimationAgain();
            window.setAttributes(attributes);
        }
    }

    protected <T extends View> T findView(int res) {
        return super.findViewById(res);
    }

    public boolean setCanceled() {
        return true;
    }

    public boolean setCanceledOnTouchOutside() {
        return true;
    }

    /**
     * The default gravity is CENTER, while setAnimation still defaults to the bottom popup style.
     */
    public int setGravity() {
        return Gravity.CENTER;
    }

    public int setWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Defaults to fullHeight(), the display height minus the status bar height, so unless this is
     * overridden the window is nearly as tall as the screen.
     */
    public int setHeight() {
        return fullHeight();
    }

    public int setAnimation() {
        return R.style.animation_popup_bottom;
    }

    private int setAnimationAgain() {
        if (setAnimation() == R.style.animation_popup_bottom) {
            return R.style.animation_popup_bottom_exit;
        } else if (setAnimation() == R.style.animation_popup_right) {
            return R.style.animation_popup_right_exit;
        } else if (setAnimation() == R.style.animation_dialog_show) {
            return R.style.animation_dialog_show_exit;
        }

        return 0;
    }

    public void showLoading() {
        if (loading == null) {
            loading = new LoadingDialog(context);
        }
        loading.show();
    }

    public void showLoading(String str) {
        if (loading == null) {
            loading = new LoadingDialog(context);
        }
        loading.setDialogLabel(str);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    protected void hideInput() {
        View view = null;
        if (getWindow() != null) {
            // peekDecorView returns null until the decor view exists; then there is no window
            // token and the keyboard call is skipped.
            view = getWindow().peekDecorView();
        }
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void addSubscribe(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    protected void addRequestSubscribe(Disposable d) {
        if (requestDisposable == null) {
            requestDisposable = new CompositeDisposable();
        }
        requestDisposable.add(d);
    }

    /**
     * Cancels only the request subscriptions and drops their holder; subscriptions from
     * addSubscribe keep running until dismiss.
     */
    protected void clearRequestSubscribe() {
        if (requestDisposable != null) {
            requestDisposable.clear();
            requestDisposable = null;
        }
    }

    /**
     * Protected here so subclasses can call it. Measuring errors and API levels below 17 fall back
     * to MATCH_PARENT (-1).
     */
    protected int fullHeight() {// 屏幕高度减去状态栏高度
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return getHeight();
            } else {
                return WindowManager.LayoutParams.MATCH_PARENT;
            }
        } catch (Exception e) {
            return WindowManager.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * For example, a 1920 px display with a 60 px status bar and per 0.7 gives (int)(1860 * 0.7) =
     * 1302 px.
     */
    protected int fullHeight(double per) {// 按比例取屏幕高度减去状态栏高度
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return (int) (getHeight() * per);
            } else {
                return WindowManager.LayoutParams.MATCH_PARENT;
            }
        } catch (Exception e) {
            return WindowManager.LayoutParams.MATCH_PARENT;
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getHeight() {
        int height = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full display height, including system bar areas; the status bar
        // height is then subtracted.
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        height = metrics.heightPixels - AndroidUtils.getStatusBarHeight(context);
        return height;
    }

    /**
     * Returns an empty string when the context is missing or the id is 0, instead of calling
     * getResources.
     */
    protected String getString(@StringRes int id) {
        if (context != null && id != 0) {
            return context.getResources().getString(id);
        } else {
            return "";
        }
    }

    protected int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
