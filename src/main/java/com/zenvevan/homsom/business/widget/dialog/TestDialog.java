/*
 * Placeholder dialog: build sets the test layout and shows it, and every lifecycle override does
 * nothing. The nested ClickListener interface declares no methods.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;

public class TestDialog extends BaseDialog {

    public void build() {

        setContentView(R.layout.dialog_test);
        show();
    }

    public TestDialog(@NonNull Activity activity) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }

    public interface ClickListener {

    }
}
