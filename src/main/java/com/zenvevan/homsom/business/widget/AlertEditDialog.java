/*
 * Dialog with a title, a text field and two buttons: the left one just closes, and the right one
 * passes the trimmed text to the listener and closes. The title is fixed at construction. build()
 * only sets the content view, so the caller must call show() itself.
 */
package com.zenvevan.homsom.business.widget;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;

public class AlertEditDialog extends BaseDialog {
  private AlertPopListener alertPopListener;
  private TextView btnLeft;
  private TextView btnRight;
  private String title;
  private TextView tvTitle;
  private EditText etContent;

  public void build() {
    setContentView(R.layout.dialog_show_alert_edit);
  }

  public AlertEditDialog(Activity context, String title, AlertPopListener alertPopListener) {
    super(context, R.style.DialogTheme);
    this.title = title;
    this.alertPopListener = alertPopListener;
  }

  public interface AlertPopListener {
    void onConfirm(String content);
  }

  public int setAnimation() {
    return R.style.animation_dialog_show;
  }

  public int setHeight() {
    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both height and width.
    return -2;
  }

  public int setWidth() {
    return -2;
  }

  public int setGravity() {
    // 17 is Gravity.CENTER, that is CENTER_VERTICAL (16) combined with CENTER_HORIZONTAL (1).
    return 17;
  }

  public void initView() {
    this.etContent = (EditText)findViewById(R.id.et_content);
    this.tvTitle = (TextView)findViewById(R.id.tv_title);
    this.btnLeft = (TextView)findViewById(R.id.tv_left);
    this.btnRight = (TextView)findViewById(R.id.tv_right);
  }

  public void initEvent() {
    // The left button never calls the listener.
    this.btnLeft.setOnClickListener(view -> {
          dismiss();
        });
    this.btnRight.setOnClickListener(view -> {
          if (this.alertPopListener != null)
            this.alertPopListener.onConfirm(this.etContent.getText().toString().trim());
          dismiss();
        });
  }

  public void initData() {
    // Needs initView to have found tvTitle first.
    this.tvTitle.setText(this.title);
  }

  public void onClick(View v) {}
}
