/*
 * Dialog with a title and one text field: the confirm button passes the trimmed text to the
 * listener and closes. Callers chain setTitle, then call build(), which sets the layout and shows
 * the dialog. initData writes the stored title only once tvTitle has been found.
 */
package com.zenvevan.homsom.business.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;

public class AlertEditAddDialog extends BaseDialog {

    private AlertPopListener listener;
    private String titleName;
    private TextView tvTitle;
    private EditText etContent;
    private TextView tvConfirm;

    /**
     * Returns this so the call can be chained before build().
     */
    public AlertEditAddDialog setTitle(String title) {
        this.titleName = title;
        return this;
    }

    public void build() {
        setContentView(R.layout.dialog_show_alert_edit_add);
        show();
    }

    public AlertEditAddDialog(Activity context, AlertPopListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                // The text is trimmed, so input of only spaces arrives as an empty string.
                listener.onConfirm(etContent.getText().toString().trim());
            }
            // Closes even when no listener was given.
            dismiss();
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        if (tvTitle != null) {
            tvTitle.setText(titleName);
        }
    }

    @Override
    public int setWidth() {
        // Both sizes wrap the layout's content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onClick(View v) {

    }

    public interface AlertPopListener {
        void onConfirm(String content);
    }
}
