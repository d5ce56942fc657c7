/*
 * Entry screen for password recovery that offers two routes. Tapping the email option opens
 * ForgetByEmailCActy, and tapping the phone option opens ForgetStepOneActivity.
 */
package com.zenvevan.homsom.business.activity.root;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.ClickDelayUtils;
import com.zenvevan.homsom.base.BaseTopActivity;

/**
 * 忘记密码入口页面
 */
public class ForgetCActy extends BaseTopActivity implements View.OnClickListener {
    @BindView(R.id.ll_by_phone)   LinearLayout llByPhone;
    @BindView(R.id.ll_by_email)   LinearLayout llByEmail;
    @Override
    protected int getLayoutId() {
        return R.layout.acty_forget_password;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.forget_password);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Both options share this activity's onClick, which tells them apart by view ID.
        llByPhone.setOnClickListener(this);
        llByEmail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastDoubleClick reports as too close together are ignored, so one double tap
        // cannot open the next screen twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_by_email:
                startActivity(new Intent(context, ForgetByEmailCActy.class));
                break;
            case R.id.ll_by_phone:
                startActivity(new Intent(context, ForgetStepOneActivity.class));
                break;
            // Any other view ID does nothing.
            default:
                break;
        }
    }
}
