/*
 * Shows an app update prompt whose title is built from the version string. Both buttons store that
 * version in Hawk under LastAppVersion. The left button, shown only when cancel is enabled, just
 * dismisses. The right button requests storage read and write permissions. On grant it calls the
 * listener and dismisses, unless the tap counts as a fast double click. On denial it shows a toast
 * and the dialog stays open. Back presses and touches outside the dialog are not allowed to cancel
 * it.
 */
package com.lib.app.core.widget;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.AlertListener;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 功能：App版本升级弹窗
 */

public class AlertUpdateDialog extends BaseDialog {
    private String title;     //标题
    private String contentStr;     //提示内容
    private AlertListener listener; //监听事件
    private FragmentActivity activity;
    private String version; //版本
    /**
     * Defaults to false, so the left button is hidden unless setCancel(true) is called.
     */
    private boolean isCancel; //是否显示左侧按钮

    private LinearLayout llLeftBtn, llRightBtn; //左右按钮显隐
    private TextView tvTitle, tvContent; //标题、内容

    public AlertUpdateDialog(FragmentActivity activity, String version) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.version = version;
        // The version is put into the update_title string resource, and setTitle can replace the
        // result later.
        title = AndroidUtils.getStr(R.string.update_title, version);
    }


    public AlertUpdateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertUpdateDialog setContentStr(String content) {
        this.contentStr = content;
        return this;
    }

    /**
     * 设置左侧按钮是否显示
     *
     * @param isCancel 是否显示
     */
    public AlertUpdateDialog setCancel(boolean isCancel) {
        this.isCancel = isCancel;
        // Before the layout is inflated the view is still null, so the flag is only stored and
        // initData applies it.
        if (llLeftBtn != null) {
            llLeftBtn.setVisibility(isCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }


    public AlertUpdateDialog setListener(AlertListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        llLeftBtn = findViewById(R.id.ll_left);
        llRightBtn = findViewById(R.id.ll_right);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void initEvent() {
        llLeftBtn.setOnClickListener(view -> {
            // The version is stored on either button, so this prompt is recorded as handled
            // whichever choice is made.
            Hawk.put("LastAppVersion", version);
            dismiss();
        });
        llRightBtn.setOnClickListener(view -> {
            Hawk.put("LastAppVersion", version);
            // addSubscribe keeps the permission subscription with the dialog. The result is true
            // only if both permissions are granted.
            addSubscribe(new RxPermissions(activity).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(isGranted -> {
                if (isGranted) {
                    // A fast second tap is ignored and leaves the dialog open, so the listener is
                    // not called twice.
                    if (!ClickDelayUtils.isFastDoubleClick()) {
                        if (null != listener) {
                            listener.onConfirm();
                        }
                        dismiss();
                    }

                } else {
                    // On denial the dialog stays open, so the user can grant the permissions in
                    // settings and tap again.
                    ToastUtils.showShort("您没有授权读写SD卡权限，请在设置中打开授权");
                }
            }));

        });
    }

    @Override
    public void initData() {
        llLeftBtn.setVisibility(isCancel ? View.VISIBLE : View.GONE);
        if (StrUtil.isNotEmpty(title)) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }
        // Content is set even when it is null, unlike the title, which is set only when it is
        // non-empty.
        tvContent.setText(contentStr);
    }

    @Override
    public int setWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int setAnimation() {
        return R.style.animation_dialog_show;
    }

    @Override
    public boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean setCanceled() {
        return false;
    }

    public void build() {
        setContentView(R.layout.core_dialog_show_update_alert);
        show();
    }
}
