/*
 * Final step of the password reset: the user types a new password twice, and it is sent with the
 * company id, user name, phone and verification code carried over from ForgetStepTwoActivity.
 * initEvent reads those extras into fields and wires the confirm button, and resetPassword builds
 * the request from those fields. On a true result the login screen is opened, the activity stack
 * is trimmed back to MainCActy, and this screen finishes.
 */
package com.zenvevan.homsom.business.activity.root;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.SHAUtil;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 忘记密码
 * <p>
 * 重置密码
 */

public class ForgetStepThreeActivity extends BaseTopActivity {

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Filled from the intent extras in initEvent before the confirm listener is set, so every
     * reset request reads values already loaded.
     */
    private String cmpId;
    private String userName;
    private String phone;
    private String verificationCode;

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        Intent intent = getIntent();
        cmpId = intent.getStringExtra("cmpId");
        userName = intent.getStringExtra("userName");
        phone = intent.getStringExtra("phone");
        verificationCode = intent.getStringExtra("verificationCode");

        tvConfirm.setOnClickListener(view -> {
            // 防抖
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            String password = AndroidUtils.getText(etPassword);
            String passwordAgain = AndroidUtils.getText(etPasswordAgain);
            // Matching is checked before length, so two different short entries report the
            // mismatch, not the length. A matching "abc12" has 5 characters and is rejected, while
            // "abc123" passes.
            if (!StrUtil.equals(password, passwordAgain)) {
                ToastUtils.showShort(R.string.hint_differ_new_password);
                return;
            }
            if (password.length() < 6) {
                ToastUtils.showShort(R.string.hint_new_password_length);
                return;
            }
            resetPassword(password);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_forget_step_three;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.forget_password);
    }

    public void resetPassword(final String newPassword) {
        showLoading();
        // 请求参数
        final Map<String, Object> userSign = new LinkedHashMap<>();
        userSign.put("CmpId", cmpId);
        userSign.put("UserName", userName);
        userSign.put("Mobile", phone);
        // The password goes out as the string SHAUtil.encryptToSHA returns rather than as typed.
        // Code is the value step two already had accepted by the server.
        userSign.put("NewPwd", SHAUtil.encryptToSHA(newPassword));
        userSign.put("Code", verificationCode);
        userSign.put("IsSign", true);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(userSign));
        // The subscription is handed to addSubscribe from the base activity instead of being kept
        // in this class.
        addSubscribe(NetHelper.getInstance().api().resetPassword(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        hideLoading();
                        // A null response or false result leaves the user here with a failure
                        // toast, so the same inputs can be submitted again.
                        if (resp != null && resp.getResultData()) {
                            Intent intent = new Intent(context, LoginCActy.class);
                            startActivity(intent);
                            // 关闭之前的activity，回到主页
                            ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
                            // This screen is finished here whatever removeActivityToHome closes.
                            ForgetStepThreeActivity.this.finish();
                        } else {
                            ToastUtils.showShort(R.string.reset_password_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

    }
}
