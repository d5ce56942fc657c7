/*
 * Base class for popups inflated from a layout id that dim the activity behind them while showing.
 * The constructor only inflates the view. Nothing appears until a subclass calls
 * initPopupWindow(), which runs initView, then initEvent, then shows the window, then initData.
 * Subclasses override setWidth, setHeight, setGravity and setAnimation to change size
 * (match-parent by default), placement and animation. Dismissing clears subscriptions registered
 * through addSubscribe and undims the activity.
 */
package com.lib.app.core.base.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lib.app.core.R;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.widget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener,
    PopupWindow.OnDismissListener {
  private CompositeDisposable compositeDisposable;
  public LoadingDialog loading;

  protected Activity activity;
  private View contentView;

  public BasePopupWindow(Activity activity, int layoutResID) {
    super(activity);
    this.activity = activity;
    contentView = LayoutInflater.from(activity).inflate(layoutResID, null);
  }

  /**
   * Views and listeners are set up before the window is shown, and initData runs only after it is
   * showing. If no layout view was inflated, none of these steps run.
   */
  protected void initPopupWindow() {
    if (contentView != null) {
      initView(contentView);
      initEvent();
      initPopupWindow(contentView);
      initData();
    }
  }

  /**
   * This constructor leaves activity and the layout view unset, so initPopupWindow() does nothing
   * for popups built this way.
   */
  protected BasePopupWindow(View contentView, int width, int height) {
    super(contentView, width, height);
  }

  // Shows the popup and dims the activity window behind it.
  private void initPopupWindow(View view) {
    setContentView(view);
    setWidth(setWidth());
    setHeight(setHeight());
    setFocusable(true);
    setAnimationStyle(setAnimation());
    this.setBackgroundDrawable(new BitmapDrawable());
    // The popup registers itself as dismiss listener, so onDismiss undoes the dimming however the
    // popup is closed.
    this.setOnDismissListener(this);
    // It is anchored to the decor view with zero offsets, so setGravity() alone decides where it
    // sits in the window.
    showAtLocation(activity.getWindow().getDecorView(), setGravity(), 0, 0);
    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
    attributes.alpha = 0.5f;
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    activity.getWindow().setAttributes(attributes);
  }

  public abstract void initView(View v);

  public abstract void initEvent();

  public abstract void initData();

  @Override
  public void onDismiss() {
    // clear() disposes every added subscription but leaves the container usable, so a popup shown
    // again can add new ones.
    if (compositeDisposable != null) {
      if (compositeDisposable.size() > 0) {
        MyLog.i("123", "清除Popup");
      }
      compositeDisposable.clear();
    }
    // This reverses the alpha change and flag set in initPopupWindow(View).
    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
    attributes.alpha = 1f;
    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    activity.getWindow().setAttributes(attributes);
  }


  /**
   * Despite the set prefix, these hooks return values that initPopupWindow(View) reads when the
   * popup is shown.
   */
  public int setAnimation() {
    return R.style.animation_popup_bottom;
  }

  public int setGravity() {
    return Gravity.CENTER;
  }

  public int setHeight() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  public int setWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  /**
   * The dialog is created on first use and the same instance is reused by both showLoading
   * variants.
   */
  public void showLoading() {
    if (loading == null) {
      loading = new LoadingDialog(activity);
    }
    loading.show();
  }

  public void showLoading(String msg) {
    if (loading == null) {
      loading = new LoadingDialog(activity);
    }
    loading.setDialogLabel(msg);
    loading.show();
  }

  /**
   * Does nothing if no dialog was ever created or it is not currently showing.
   */
  public void hideLoading() {
    if (loading != null && loading.isShowing() == true) {
      loading.dismiss();
    }
  }

  /**
   * The container is created on the first add and emptied in onDismiss.
   */
  protected void addSubscribe(Disposable subscription) {
    if (compositeDisposable == null) {
      compositeDisposable = new CompositeDisposable();
    }
    compositeDisposable.add(subscription);
  }

}
