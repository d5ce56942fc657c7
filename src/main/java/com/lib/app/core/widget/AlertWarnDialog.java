/*
 * Shows a warning dialog with a single confirm button that calls the listener and then dismisses.
 * Content comes from a string resource, a plain string or a styled SpannableStringBuilder. In
 * initData, styled content goes straight into a TextView with clickable links. Plain text is
 * instead laid out in a FlexboxLayout, either as one TextView when it contains a line break or as
 * one TextView per character so lines can wrap between any two characters. Back presses and
 * touches outside the dialog do not cancel it.
 */
package com.lib.app.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.AlertListener;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.LPUtils;
import com.lib.app.core.util.StrUtil;

public class AlertWarnDialog extends BaseDialog {
    private String title,   //标题
            contentStr;     //提示内容
    private AlertListener listener; //监听事件
    /**
     * When this is non-null it takes precedence over contentStr in initData.
     */
    private SpannableStringBuilder builderContent; //可携带其它样式的内容
    private boolean isHideByImgPrompt;//是否显示顶部提示图片
    private RelativeLayout rlImgPrompt;
    private TextView tvTitle, btnConfirm, tvContent; //弹窗view
    private FlexboxLayout flexContainer;

    /**
     * 构造方法
     * @param context   上下文
     * @param contentId 提示内容id
     */
    public AlertWarnDialog(Activity context, int contentId) {
        super(context, R.style.DialogTheme);
        contentStr = getString(contentId);
    }


    /**
     * 构造方法
     * @param context    上下文
     * @param contentStr 提示内容
     */
    public AlertWarnDialog(Activity context, String contentStr) {
        super(context, R.style.DialogTheme);
        this.contentStr = contentStr;
    }

    public AlertWarnDialog(Activity context, SpannableStringBuilder builderContent) {
        super(context, R.style.DialogTheme);
        // Setting contentStr to empty keeps the plain-text path from running alongside the styled
        // content.
        contentStr = "";
        this.builderContent = builderContent;
    }

    public AlertWarnDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertWarnDialog setListener(AlertListener listener) {
        this.listener = listener;
        return this;
    }


    public AlertWarnDialog setHideImgPrompt(boolean isHideByImgPrompt) {
        this.isHideByImgPrompt = isHideByImgPrompt;
        return this;
    }


    @Override
    public void initView() {
        rlImgPrompt = findViewById(R.id.rl_img_prompt);
        tvTitle = findViewById(R.id.tv_title);
        flexContainer = findViewById(R.id.flex_container);
        tvContent = findViewById(R.id.tv_content);
        btnConfirm = findViewById(R.id.confirm);
    }

    @Override
    public void initEvent() {
        btnConfirm.setOnClickListener(view -> {
            if (null != listener) {
                listener.onConfirm();
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
        rlImgPrompt.setVisibility(isHideByImgPrompt ? View.GONE : View.VISIBLE);
        if (StrUtil.isNotEmpty(title)) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }
        // Styled content goes to tvContent with LinkMovementMethod, so clickable spans respond to
        // taps.
        if (null != builderContent) {
            tvContent.setText(builderContent);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (StrUtil.isNotEmpty(contentStr) && flexContainer != null && context != null) {
            // Clearing the container first means a repeated initData does not add the characters
            // twice.
            flexContainer.removeAllViews();
            if (contentStr.contains("\n")) {
                // With a line break the text is kept whole in one full-width TextView, so the
                // breaks show as written.
                flexContainer.setLayoutParams(LPUtils.getLP(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                TextView textView = getTextView(context);
                textView.setText(contentStr);
                flexContainer.addView(textView);

            } else {
                // Splitting on the empty regex gives single characters, for example four
                // characters become four TextViews, so the flexbox can wrap at any point.
                String[] array = contentStr.split("");
                for (String str : array) {
                    TextView textView = getTextView(context);
                    textView.setText(str);
                    flexContainer.addView(textView);
                }
            }
        }
        // The confirm label is always reset to the confirm string, replacing any text from the
        // layout.
        btnConfirm.setText(getString(R.string.confirm));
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

    /**
     * 创建textView
     */
    private static TextView getTextView(Context context) {
        // Each piece gets the same styling: no font padding, 1px padding with 8px at the bottom,
        // the black_4 color, the sp_per_90 text size and wrap_content size.
        TextView tView = new TextView(context);
        tView.setIncludeFontPadding(false);
        tView.setPadding(1, 1, 1, 8);
        tView.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        tView.setLayoutParams(LPUtils.getGP(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AndroidUtils.setTextSize(tView, R.dimen.sp_per_90);
        return tView;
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
        setContentView(R.layout.core_dialog_show_alert_warn);
        show();
    }
}
