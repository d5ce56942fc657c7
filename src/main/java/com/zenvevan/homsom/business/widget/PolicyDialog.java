/*
 * Full-screen dialog with confirm and cancel buttons that notify AlertClickListener and then
 * close. In initData, the first occurrences of the 《服务协议》 (service agreement) and 《隐私政策》 (privacy
 * policy) titles in its text become colored clickable spans, each opening its ApiHost page in a
 * web screen.
 */
package com.zenvevan.homsom.business.widget;

import com.lib.app.core.api.ApiHost;
import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.lib.app.core.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.AlertClickListener;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.Clickable;

public class PolicyDialog extends BaseDialog {

    private TextView btnConfirm;
    private TextView btnCancel;
    private TextView tvStartNext;

    private AlertClickListener clickListener;

    public PolicyDialog(Activity context, AlertClickListener listener) {
        // The theme comes from the core library's R, while layouts, ids and strings come from the
        // app's R, which is why those are written out in full.
        super(context, R.style.DialogStartTheme);
        this.clickListener = listener;
        // The content view is set in the constructor, so the dialog needs no build step.
        setContentView(com.homsom.jingsuanpan.R.layout.dialog_show_alert_policy);
    }

    @Override
    public void initView() {
        tvStartNext = findViewById(com.homsom.jingsuanpan.R.id.tv_start_next);
        btnConfirm = findViewById(com.homsom.jingsuanpan.R.id.confirm);
        btnCancel = findViewById(com.homsom.jingsuanpan.R.id.cancel);
    }

    @Override
    public void initEvent() {
        btnConfirm.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onConfirm();
            }
            dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCancel();
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
        String text = getString(com.homsom.jingsuanpan.R.string.tv_start_next);
        setTag(tvStartNext, text);
    }

    /**
     * 设置协议链接蓝色并设置点击事件
     *
     * @param textView 控件
     * @param text     控件原来的值
     */
    private void setTag(TextView textView, String text) {
        SpannableStringBuilder style1 = new SpannableStringBuilder(text);
        // Both calls add spans to the same builder; a keyword that is absent leaves it unchanged.
        style1 = spannableStringBuilder(style1, text, "《服务协议》", ApiHost.FWXYURL);
        style1 = spannableStringBuilder(style1, text, "《隐私政策》", ApiHost.YSZCURL);
        textView.setText(style1);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableStringBuilder spannableStringBuilder(SpannableStringBuilder style, String text, String keyword, String url) {
        int keyColor = getColor(R.color.blue_4);
        int pressColor = getColor(com.homsom.jingsuanpan.R.color.white);

        // indexOf finds only the first occurrence, so a keyword that appears twice is linked once.
        int ss1 = text.indexOf(keyword);
        if (ss1 < 0) {
            return style;
        }
        // Example: a 6-character keyword at index 10 spans 10 to 16, with the end index excluded.
        int ee1 = ss1 + keyword.length();

        ClickableSpan clickableSpan1 = new Clickable(v -> {
            // Rapid repeat taps are ignored, so one tap opens the page once.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            ARouterCenter.toWeb(getString(com.homsom.jingsuanpan.R.string.homsom), url, false);
        }, keyColor, pressColor);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        style.setSpan(clickableSpan1, ss1, ee1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }

    @Override
    public boolean setCanceled() {
        return false;
    }

    @Override
    public boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int setAnimation() {
        return 0;
    }

    @Override
    public int setHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int setGravity() {
        return Gravity.CENTER;
    }

}
