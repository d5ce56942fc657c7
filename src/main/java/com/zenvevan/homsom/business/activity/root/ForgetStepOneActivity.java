/*
 * Collects the company id, user name and mobile number for a password reset, checks them locally,
 * and asks the server to send a reset code. On a true result it opens ForgetStepTwoActivity with
 * the three values as extras. The click listener set in initEvent does the validation and then
 * calls getForgotPasswordCode. That method's observer hides the loading view on both success and
 * failure. Layout and title come from getLayoutId and setTitle.
 */
package com.zenvevan.homsom.business.activity.root;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 忘记密码
 */

public class ForgetStepOneActivity extends BaseTopActivity {

    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_next)
    TextView tvNext;


    /**
     * Nothing to prepare here; all work starts from the next button wired in initEvent.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Checks run in a fixed order and stop at the first failure, so only one toast shows per
        // tap: empty company, then empty user name, then empty phone, then phone format. A fully
        // filled form whose phone RegexUtils rejects passes the three emptiness checks and stops
        // at the last one.
        tvNext.setOnClickListener(v -> {
            // 防抖
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

            String cmpId = AndroidUtils.getText(etCompany);
            String userName = AndroidUtils.getText(etUserName);
            String phone = AndroidUtils.getText(etPhone);

            if (StrUtil.isEmpty(cmpId)) {
                ToastUtils.showShort(R.string.hint_company);
                return;
            }

            if (StrUtil.isEmpty(userName)) {
                ToastUtils.showShort(R.string.hint_user);
                return;
            }

            if (StrUtil.isEmpty(phone)) {
                ToastUtils.showShort(R.string.hint_phone);
                return;
            }

            if (!RegexUtils.isValidEMobile(phone)) {
                ToastUtils.showShort(R.string.show_phone_error);
                return;
            }

            getForgotPasswordCode(cmpId, userName, phone);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_forget_step_one;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.forget_password);
    }

    /**
     * Posts the three fields as a JSON body under the keys CmpId, UserName and Mobile.
     * ForgetStepTwoActivity sends the same keys again when the user asks for a new code.
     */
    public void getForgotPasswordCode(final String cmpId, final String userName, final String phone) {
        showLoading();
        // 请求参数
        final Map<String, Object> userSign = new LinkedHashMap<>();
        userSign.put("CmpId", cmpId);
        userSign.put("UserName", userName);
        userSign.put("Mobile", phone);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(userSign));
        Disposable disposable = NetHelper.getInstance().api().getForgotPasswordCode(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        hideLoading();
                        // Only a non-null response whose result data is true counts as sent. A
                        // false result shows the send-failure toast and keeps the user on this
                        // screen.
                        if (resp != null && resp.getResultData()) {
                            Intent intent = new Intent(context, ForgetStepTwoActivity.class);
                            // These extra keys must match the names ForgetStepTwoActivity reads in
                            // its initData.
                            intent.putExtra("cmpId", cmpId);
                            intent.putExtra("userName", userName);
                            intent.putExtra("phone", phone);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(R.string.send_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        // Network and server errors both end here and show the message carried by
                        // the HSThrowable.
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }
}
