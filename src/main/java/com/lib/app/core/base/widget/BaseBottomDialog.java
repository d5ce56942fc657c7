/*
 * Base bottom sheet dialog that sizes, positions and animates its window from overridable set*
 * methods, and runs the subclass init hooks when content is set. setContentView inflates the
 * layout, calls initView, initEvent and initData, then configures the BottomSheetBehavior of the
 * sheet container so that reaching the hidden state or setDismissState closes the dialog. Window
 * flags, gravity, size and animation are applied in onCreate, which the framework runs when the
 * dialog is first shown. dismiss hides the keyboard and the loading dialog and empties both
 * subscription holders before closing.
 */
package com.lib.app.core.base.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseBottomDialog extends BottomSheetDialog implements View.OnClickListener {
    private CompositeDisposable compositeDisposable;
    private CompositeDisposable requestDisposable;
    public LoadingDialog loading;
    /**
     * Kept as an Activity, not a plain Context, because getHeight needs its WindowManager.
     */
    protected Activity context;

    public abstract void initView();

    public abstract void initEvent();

    public abstract void initData();

    public BaseBottomDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public BaseBottomDialog(@NonNull Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window windowV = getWindow();
        if (windowV != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//沉浸式 状态栏
                windowV.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
                windowV.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//不绘制系统栏背景
            }
            windowV.setGravity(setGravity());
            // The default height is fullHeight(), the screen height minus the status bar, not
            // MATCH_PARENT.
            windowV.setLayout(setWidth(), setHeight());
            windowV.setWindowAnimations(setAnimation());
        }
        setCanceledOnTouchOutside(setCanceledOnTouchOutside());
        setCancelable(setCanceled());
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with a null parent and then given explicit LayoutParams from
        // setWidth and setHeight, because a view inflated without a parent gets no layout params
        // from its root attributes.
        View view = getLayoutInflater().inflate(layoutResID, null);
        super.setContentView(view, new ViewGroup.LayoutParams(setWidth(), setHeight()));
        initView();
        initEvent();
        initData();
        // The sheet is configured after the hooks, once super.setContentView has placed the view
        // inside the dialog's container, because BottomSheetBehavior is looked up on that parent.
        initBottomSheet(view);
        touchOutsideHide();
    }

    private void initBottomSheet(View view) {
        try {
            // BottomSheetBehavior.from throws when the parent's layout params carry no
            // BottomSheetBehavior; the catch below only prints the error, leaving the sheet with
            // its default behavior.
            BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
            from.setState(setState());
            from.setHideable(true);
            from.setPeekHeight(setPeekHeight());
            from.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // With the defaults, dragging the sheet down to STATE_COLLAPSED also dismisses
                    // the dialog, since setDismissState returns that state.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == setDismissState()) {
                        dismiss();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 非底部显示时隐藏外部触摸区域
     */
    private void touchOutsideHide() {
        if (setGravity() != Gravity.BOTTOM) {
            try {
                View touchOutside = findViewById(com.google.android.material.R.id.touch_outside);
                if (touchOutside != null) {
                    touchOutside.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void show() {
        // Guarding on isShowing makes repeated show calls a no-op.
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        hideInput();
        hideLoading();
        // clear, unlike dispose, leaves the holders usable, so the same dialog can be shown again
        // and accept new subscriptions.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (requestDisposable != null) {
            requestDisposable.clear();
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
            // animation_popup_right becomes animation_popup_right_exit. A style outside the three
            // known ones maps to 0.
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
     * These set* methods are overridden to supply values; onCreate, setContentView and
     * touchOutsideHide read them.
     */
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    public int setState() {
        return BottomSheetBehavior.STATE_EXPANDED;
    }

    public int setPeekHeight() {
        return 0;
    }

    /**
     * The sheet state that, besides STATE_HIDDEN, makes the bottom sheet callback dismiss the
     * dialog.
     */
    public int setDismissState() {
        return BottomSheetBehavior.STATE_COLLAPSED;
    }

    public int setWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public int setHeight() {
        return fullHeight();
    }

    public int setAnimation() {
        return com.lib.app.core.R.style.animation_popup_bottom;
    }

    private int setAnimationAgain() {
        if (setAnimation() == com.lib.app.core.R.style.animation_popup_bottom) {
            return com.lib.app.core.R.style.animation_popup_bottom_exit;
        } else if (setAnimation() == com.lib.app.core.R.style.animation_popup_right) {
            return com.lib.app.core.R.style.animation_popup_right_exit;
        } else if (setAnimation() == com.lib.app.core.R.style.animation_dialog_show) {
            return com.lib.app.core.R.style.animation_dialog_show_exit;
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
            // peekDecorView returns null until the decor view exists; in that case there is no
            // window token and the keyboard is left alone.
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
     * Lets a subclass cancel pending requests alone, leaving subscriptions added through
     * addSubscribe running; the holder is recreated on the next addRequestSubscribe.
     */
    protected void clearRequestSubscribe() {
        if (requestDisposable != null) {
            requestDisposable.clear();
            requestDisposable = null;
        }
    }

    private int fullHeight() {// 屏幕高度减去状态栏高度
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
     * For example, a 2340 px display with an 80 px status bar and per 0.5 gives (int)(2260 * 0.5)
     * = 1130 px. Failures and API levels below 17 give MATCH_PARENT.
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
        // getRealMetrics reports the full display size, including areas covered by system bars,
        // before the status bar height is subtracted.
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        height = metrics.heightPixels - AndroidUtils.getStatusBarHeight(context);
        return height;
    }

    protected String getString(@StringRes int id) {
        // Returns an empty string when there is no context or the id is 0.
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
