/*
 * Builds a two-button alert dialog on top of BaseDialog. Setters store the title, button labels,
 * title size, prompt-image flag and listener, and each returns the dialog so calls can be chained.
 * build inflates the layout and shows it. initView looks up the views, initEvent wires the buttons
 * and initData fills them from the stored fields. The left button only dismisses, while the right
 * button calls the listener and then dismisses.
 */
package com.lib.app.core.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.AlertListener;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;

/**
 * 功能描述：dialog工具类
 */

public class AlertDialog extends BaseDialog {
    private String title;   //标题
    private AlertListener listener; //监听事件
    /**
     * Dimension resource id for the title size; 0 means keep the size set in the layout.
     */
    private int titleSizeId;
    private SpannableStringBuilder builderContent;     //提示内容
    private String leftStr, rightStr;  //左侧按钮、右侧按钮的显示文本

    /**
     * True hides the prompt image container, and the default false shows it.
     */
    private boolean isHideByImgPrompt;//是否显示顶部提示图片

    private RelativeLayout rlImgPrompt;
    private TextView tvTitle, tvContent, btnLeft, btnRight; //弹窗view

    /**
     * 构造方法
     * @param context 上下文
     * @param contentId  提示内容id
     */
    public AlertDialog(Activity context, int contentId) {
        super(context, R.style.DialogTheme);
        // getString resolves the resource id, and init then sets the default confirm and cancel
        // labels.
        String content = getString(contentId);
        init(content);
    }

    public AlertDialog(Activity context, String content) {
        super(context, R.style.DialogTheme);
        init(content);
    }

    /**
     * This constructor skips init, so leftStr and rightStr stay null and both buttons keep the
     * text from the layout. hasStyle only chooses between the DialogBase and DialogTheme styles.
     */
    public AlertDialog(Activity context, SpannableStringBuilder builder, boolean hasStyle) {
        super(context, hasStyle ? R.style.DialogBase : R.style.DialogTheme);
        this.builderContent = builder;
    }


    private void init(String content) {
        rightStr = getString(R.string.confirm);
        leftStr = getString(R.string.cancel);
        // Plain text is wrapped in a SpannableStringBuilder so that both content paths reach the
        // TextView the same way.
        builderContent = new SpannableStringBuilder(content);
    }


    public AlertDialog setListener(AlertListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置左侧按钮文本
     *
     * @param resId 文本id
     */
    public AlertDialog setLeftId(int resId) {
        leftStr = getString(resId);
        return this;
    }

    /**
     * 设置右侧按钮文本
     *
     * @param rightId 文本id
     */
    public AlertDialog setRightId(int rightId) {
        rightStr = getString(rightId);
        return this;
    }

    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialog setTitleSize(int titleSizeId) {
        this.titleSizeId = titleSizeId;
        return this;
    }

    public AlertDialog setHideImgPrompt(boolean isHideByImgPrompt) {
        this.isHideByImgPrompt = isHideByImgPrompt;
        return this;
    }

    @Override
    public void initView() {
        rlImgPrompt = findViewById(R.id.rl_img_prompt);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnLeft = findViewById(R.id.tv_left);
        btnRight = findViewById(R.id.tv_right);
    }

    @Override
    public void initEvent() {
        // The listener is notified only from the right button, so cancel just closes the dialog.
        btnLeft.setOnClickListener(view -> dismiss());
        btnRight.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        });
    }

    @Override
    public void initData() {
        rlImgPrompt.setVisibility(isHideByImgPrompt ? View.GONE : View.VISIBLE);
        if (StrUtil.isNotEmpty(title)) {
            // Bold is applied only together with a non-empty title, so an empty title leaves the
            // layout's text and style unchanged.
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }
        if (titleSizeId != 0) {
            AndroidUtils.setTextSize(tvTitle, titleSizeId);
        }
        tvContent.setText(builderContent);
        // LinkMovementMethod makes clickable spans in the content respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // An empty or null label keeps the button text from the layout.
        if (!TextUtils.isEmpty(leftStr)) {
            btnLeft.setText(leftStr);
        }
        if (!TextUtils.isEmpty(rightStr)) {
            btnRight.setText(rightStr);
        }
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

    /**
     * The layout must be set before show, because initView looks up views that exist only in this
     * layout.
     */
    public void build() {
        setContentView(R.layout.core_dialog_show_alert);
        show();
    }
}
