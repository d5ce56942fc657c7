/*
 * Shows a request-error dialog with the error message and a retry button. build takes the message
 * from the HSThrowable and shows the dialog. Retry calls the callback without dismissing. The top
 * area and the back key both finish the hosting activity. When a custom button label is set, the
 * top area is hidden and the label replaces the retry text.
 */
package com.lib.app.core.widget;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.MyCallback;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.StrUtil;

public class ErrorDialog extends BaseDialog {

    private TextView tvRequestInfo, tvAgainBtn;
    private RelativeLayout rlTopContainer;
    private String btnStr, title;


    private MyCallback callback;

    public ErrorDialog setBtnStr(String btnStr) {
        this.btnStr = btnStr;
        return this;
    }

    public ErrorDialog setCallback(MyCallback callback) {
        this.callback = callback;
        return this;
    }


    public void build(HSThrowable t) {
        // A null throwable gives an empty title, so the layout's default message stays.
        title = t != null ? t.getMessage() : "";
        setContentView(R.layout.core_dialog_error);
        show();
    }

    public ErrorDialog(@NonNull Activity context) {
        super(context, R.style.DialogErrorTheme);
    }


    @Override
    public void initEvent() {
        // Returning true consumes every key, so no key can dismiss the dialog by default. Back
        // finishes the host activity, and other keys do nothing.
        setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && context != null) {
                context.finish();
            }
            return true;
        });
    }

    @Override
    public void initView() {
        rlTopContainer = (RelativeLayout) findView(R.id.rl_top_container);
        tvRequestInfo = (TextView) findView(R.id.tv_request_info);
        tvAgainBtn = (TextView) findView(R.id.tv_try_again_btn);
        // Retry does not dismiss; closing the dialog is left to the callback.
        tvAgainBtn.setOnClickListener(view -> {
            if (callback != null) {
                callback.callback();
            }
        });
        rlTopContainer.setOnClickListener(view -> {
            if (context != null) {
                context.finish();
            }
        });
        // btnStr is read here, so it takes effect only if it is set before the views are
        // initialised.
        rlTopContainer.setVisibility(StrUtil.isNotEmpty(btnStr) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void initData() {
        if (StrUtil.isNotEmpty(title)) {
            tvRequestInfo.setText(title);
        }
        if (StrUtil.isNotEmpty(btnStr)) {
            tvAgainBtn.setText(btnStr);
        }
    }


    @Override
    public int setWidth() {
        return super.setWidth();
    }

    @Override
    public int setHeight() {
        return super.setHeight();
    }

    @Override
    public int setAnimation() {
        // An animation id of 0 means no style animation resource is supplied.
        return 0;
    }

    @Override
    public boolean setCanceled() {
        return false;
    }
}
