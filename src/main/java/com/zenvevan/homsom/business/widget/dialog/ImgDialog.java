/*
 * Full-screen dialog that shows one image, loaded by Glide from a URL with the app's shared
 * options; tapping the container closes it. build sets the layout, loads the URL into the image
 * view if initView has already bound it, then shows the dialog.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.util.HsUtil;

public class ImgDialog extends BaseDialog {

    private RelativeLayout rlContainer;
    private ImageView ivImg;

    public void build(String url) {
        setContentView(R.layout.dialog_img);

        // If ivImg is not bound yet, no load is started and the dialog shows without the image.
        if (ivImg != null) {
            Glide.with(context).load(url).apply(HsUtil.getGlideOptions()).into(ivImg);
        }

        show();
    }

    public ImgDialog(@NonNull Activity activity) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
    }

    @Override
    public void initView() {
        rlContainer = findViewById(R.id.rl_container);
        ivImg = findViewById(R.id.iv_img);
    }

    @Override
    public void initEvent() {
        // The whole container is the tap target, so a tap anywhere on it dismisses the dialog.
        rlContainer.setOnClickListener(view -> ImgDialog.this.dismiss());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setAnimation() {
        return R.style.animation_dialog_show;
    }
}
