/*
 * Lets a signed-in user change the password. A confirm tap checks the three inputs in a fixed
 * order, and a confirmation dialog then calls `modifyPassword`. That method sends SHA hashes of
 * the old and new passwords as JSON. On success it opens the login screen, clears the collector
 * back to `MainCActy` and finishes; on failure only a toast shows.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.SHAUtil;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.root.LoginCActy;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 密码修改
 */
public class ChangePasswordActivity extends BaseTopActivity {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_cahnge_password;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.change_password);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The checks stop at the first failure. For example, "abc" typed twice passes the empty
        // and match checks, then fails the length check because 3 < 6.
        tvConfirm.setOnClickListener(v -> {
            String oldPassword = etOldPassword.getText().toString().trim();
            String newPassword = etNewPassword.getText().toString().trim();
            String newPasswordAgain = etNewPasswordAgain.getText().toString().trim();

            if (StrUtil.isEmpty(oldPassword)) {
                ToastUtils.showShort(R.string.hint_old_password);
                return;
            }
            if (StrUtil.isEmpty(newPassword)) {
                ToastUtils.showShort(R.string.hint_new_password);
                return;
            }
            if (StrUtil.isEmpty(newPasswordAgain)) {
                ToastUtils.showShort(R.string.hint_new_password_again);
                return;
            }
            // Both values were trimmed above, so they are compared without leading or trailing
            // spaces.
            if (!StrUtil.equals(newPassword, newPasswordAgain)) {
                ToastUtils.showShort(R.string.hint_differ_new_password);
                return;
            }
            // The minimum of 6 characters is counted after trimming.
            if (newPassword.length() < 6) {
                ToastUtils.showShort(R.string.hint_new_password_length);
                return;
            }

            // Nothing is sent until the user confirms in the dialog.
            new AlertDialog(context, R.string.dialog_update_password).setListener(() -> {
                // Passing `newPasswordAgain` is equivalent to `newPassword`, since the two were
                // already checked equal.
                modifyPassword(oldPassword, newPasswordAgain);
            }).setRightId(R.string.sure).build();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void modifyPassword(String oldPassword, String newPassword) {
        showLoading();
        Map<String, String> params = new LinkedHashMap<>();
        // Only SHA hashes go into the JSON body, never the plain passwords.
        params.put("OldPassword", SHAUtil.encryptToSHA(oldPassword));
        params.put("NewPassword", SHAUtil.encryptToSHA(newPassword));
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().modifyPassword(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> baseResp) throws Exception {
                        hideLoading();
                        // A response with a false result falls through to the failure toast.
                        if (baseResp != null && baseResp.getResultData()) {
                            // After a successful change the login screen is started, and the
                            // collector is then trimmed down to `MainCActy`.
                            Intent intent = new Intent(context, LoginCActy.class);
                            startActivity(intent);
                            ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
                            finish();

                            ToastUtils.showShort(R.string.password_update_success);
                        } else {
                            ToastUtils.showShort(R.string.password_update_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

}
