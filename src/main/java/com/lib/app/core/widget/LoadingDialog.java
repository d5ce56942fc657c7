/*
 * Shows a small centered loading dialog that cannot be cancelled. The constructor makes the window
 * a transparent 110dp square, inflates the layout and sets the default loading text. Back presses
 * are consumed and passed to an optional LoadingListener instead of closing the dialog. All other
 * keys go through normal handling.
 */
package com.lib.app.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lib.app.core.R;
import com.lib.app.core.util.AndroidUtils;

/**
 * <pre>
 *     desc  : 悬浮网络加载弹窗，可设置提醒文字，带返回事件监听
 * </pre>
 */

public class LoadingDialog extends Dialog {

    //加载动画文字
    private TextView loadingLabel;

    //结束监听
    private LoadingListener loadingListener;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public LoadingDialog(Context context) {
        super(context, R.style.progress_dialog);
        // With cancelable set to false, neither back nor touches outside close the dialog, so
        // closing it is up to the caller or the listener.
        setCancelable(false); //设置点击空白地方dialog不消失

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // The transparent background leaves only the layout's own content visible.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); //去除主体区域背景
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Width and height are converted from 110dp to pixels, so the size stays the same
            // across screen densities.
            lp.width = AndroidUtils.dp2px(context, 110f);
            lp.height = AndroidUtils.dp2px(context, 110f);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        setContentView(R.layout.core_dialog_my);
        loadingLabel = findViewById(R.id.id_tv_loadingmsg);
        // The label exists from construction on, so setDialogLabel can be called before show.
        loadingLabel.setText(R.string.loading);

        // 点击后退按钮停止动画
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (null != loadingListener) {
                        loadingListener.finishLoading();
                    }
                    // Back is consumed even without a listener, and the dialog itself is not
                    // dismissed here.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 设置加载中的文字
     *
     * @param label 显示的文字
     */
    public void setDialogLabel(String label) {
        loadingLabel.setText(label);
    }


    /**
     * Getter and Setter
     */
    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * 事件回调
     */
    public interface LoadingListener {

        /**
         * Called on a back press while the dialog is showing, so the owner can stop loading and
         * close the dialog.
         */
        void finishLoading();

    }
}
