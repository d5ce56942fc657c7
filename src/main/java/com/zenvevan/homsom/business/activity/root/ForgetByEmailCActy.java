/*
 * Screen where a user asks to recover a password by email. The next button checks the company,
 * user name and email fields in that order. Once all checks pass, it sends the three values to the
 * password-by-email endpoint. The result of that request goes to ForgetByEmailObserver, which is
 * given this activity.
 */
package com.zenvevan.homsom.business.activity.root;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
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
 * 邮箱找回密码
 */
public class ForgetByEmailCActy extends BaseTopActivity {
    /**
     * These fields are assigned by ForgetByEmailCActy_ViewBinding from the matching IDs.
     */
    @BindView(R.id.et_company)     EditText etCompany;
    @BindView(R.id.et_user_name)   EditText etUserName;
    @BindView(R.id.et_email)       EditText etEmail;
    @BindView(R.id.ll_container)   LinearLayout llContainer;
    @BindView(R.id.tv_next)        TextView tvNext;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_forget_by_email;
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
        tvNext.setOnClickListener((v) -> {
            // Taps that isFastDoubleClick reports as too close together are ignored, so one double
            // tap does not send two requests.
            if (ClickDelayUtils.isFastDoubleClick()){
                return;
            }
            String company = AndroidUtils.getText(etCompany);
            String userName = AndroidUtils.getText(etUserName);
            String email = AndroidUtils.getText(etEmail);
            // Validation stops at the first failure with one toast, so an empty company is
            // reported even when the other fields are also empty. The email's format is checked
            // only after it is known to be non-empty.
            if (StrUtil.isEmpty(company)){
                ToastUtils.showShort(R.string.hint_company);
                return;
            }

            if (StrUtil.isEmpty(userName)){
                ToastUtils.showShort(R.string.hint_user);
                return;
            }

            if (StrUtil.isEmpty(email)){
                ToastUtils.showShort(R.string.hint_bind_email);
                return;
            }
            if (!RegexUtils.isValidEMail(email)){
                ToastUtils.showShort(R.string.show_email_error);
                return;
            }
            // The company text is passed in as cmpId.
            modifyPasswordByEmail(company, userName, email);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 邮箱找回密码
     */
    public void modifyPasswordByEmail(String cmpId, String userName, String email){
        showLoading();
        // LinkedHashMap keeps CmpId, UserName and Email in insertion order when the map is
        // iterated for JSON conversion.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("CmpId", cmpId);
        map.put("UserName", userName);
        map.put("Email", email);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        // The JSON body goes through the shared NetHelper API, and the common scheduler transform
        // is applied before ForgetByEmailObserver subscribes.
        Disposable disposable = NetHelper.getInstance().api()
                .modifyPasswordByEmail(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ForgetByEmailObserver(this));
    }
}
