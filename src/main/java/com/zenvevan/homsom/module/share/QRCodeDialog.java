/*
 * Shows a centered dialog with a QR code for a share link, a close icon and a bottom button that
 * opens ShareDialog for the same link. build stores the link, creates the bitmap, sets the layout
 * and shows the dialog. initView finds the views, and initData fills them with the bitmap and link
 * that build stored.
 */
package com.zenvevan.homsom.module.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.QRCodeUntils;

public class QRCodeDialog extends BaseDialog {


    private ImageView ivClose;
    private ImageView ivQrCode;
    private TextView tvButtom;

    private String shareUrl;
    private Bitmap bitmap;

    public void build(String url) {
        this.shareUrl = url;
        // 650 is passed to the generator as the size of the QR bitmap.
        bitmap = QRCodeUntils.createQRCodeBitmap(url, 650);
        setContentView(R.layout.dialog_qr_code);
        show();
    }

    public QRCodeDialog(@NonNull Activity context) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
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
    public void initView() {


        ivClose = findViewById(R.id.iv_close);
        ivQrCode = findViewById(R.id.iv_qr_code);
        tvButtom = findViewById(R.id.tv_buttom);
    }

    @Override
    public void initData() {
        ivQrCode.setImageBitmap(bitmap);
        ivClose.setOnClickListener(v -> dismiss());
        // The QR dialog is not dismissed, so it stays under the share sheet, which opens with its
        // animated style.
        tvButtom.setOnClickListener(v -> new ShareDialog(context, true).build(shareUrl));
    }

    @Override
    public void initEvent() {

    }

}
