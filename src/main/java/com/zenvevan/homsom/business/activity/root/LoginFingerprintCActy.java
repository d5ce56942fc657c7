/*
 * Fingerprint-login screen for a returning user: it shows the saved user's avatar and name and
 * starts fingerprint authentication as soon as it opens. login is handed to FingerprintManage as
 * its callback. When called, it rebuilds a request from the company, user name and password that
 * the password screen saved in Hawk, hashes the password and posts it, and success stores the
 * token and opens MainCActy. Every other path ends in startLogin, which opens LoginCActy and
 * finishes this screen: fingerprint unavailable, an exception, a failed request, back, switch
 * login or switch account.
 */
package com.zenvevan.homsom.business.activity.root;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.data.entity.LoginResult;
import com.zenvevan.homsom.business.presenter.LoginPresenter;
import com.zenvevan.homsom.module.fingerprint.FingerprintAndrM;
import com.zenvevan.homsom.module.fingerprint.FingerprintManage;
import com.zenvevan.homsom.module.fingerprint.FingerprintUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 指纹登录页
 */

public class LoginFingerprintCActy extends BaseHsActivity implements View.OnClickListener {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;

    @BindView(R.id.iv_person)
    ImageView ivPerson;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.tv_switch_login)
    TextView tvSwitchLogin;
    @BindView(R.id.tv_switch_account)
    TextView tvSwitchAccount;
    
    /**
     * Handle returned by FingerprintManage.authenticate, kept so onPause can dismiss it; it stays
     * null when authentication was never started.
     */
    private FingerprintAndrM fingerprintAndrM;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_login_fingerprint;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        llActionbarBack.setOnClickListener(this);
        ivLogin.setOnClickListener(this);
        tvSwitchLogin.setOnClickListener(this);
        tvSwitchAccount.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Gender defaults to true, so the male avatar is shown when nothing has been stored.
        ivPerson.setImageResource(Hawk.get("Gender", true) ? R.mipmap.head_male : R.mipmap.head_female);
        tvName.setText(Hawk.get("UserName", ""));

        startFingerprint();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login:             // 指纹
                startFingerprint();
                break;
            // Back does not just close this screen; it always leads to the password screen.
            case R.id.ll_actionbar_back:    // 返回
                startLogin();
                break;
            case R.id.tv_switch_login:      // 切换登录
                startLogin();
                break;
            case R.id.tv_switch_account:    //　切换账号
                // Clearing the stored name makes LoginCActy open with an empty user field.
                Hawk.put("UserName", "");
                startLogin();
                break;
        }
    }

    /**
     * 开启指纹
     */
    private void startFingerprint() {
        // Any exception while checking or starting authentication stores Fingerprint = 1 and falls
        // back to the password screen, the same as when the device cannot authenticate.
        try {
            boolean canAuthentication = FingerprintUtils.canAuthenticate(context);

            if (canAuthentication) {        // OK-> 进入指纹页
                // login is passed as a method reference, so the request below is sent from
                // FingerprintManage's callback and not from this screen directly.
                fingerprintAndrM =
                        FingerprintManage.authenticate(context, this::login, getString(R.string.fingerprint_login));
            } else {
                startLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Hawk.put("Fingerprint", 1);
            startLogin();
        }
    }

    /**
     * 密码登录页
     */
    private void startLogin() {
        // The transition is set right after startActivity so it applies to this switch, and finish
        // keeps back on LoginCActy from returning here.
        startActivity(new Intent(context, LoginCActy.class));
        ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
        overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
        finish();
    }

    /**
     * 请求登录接口
     */
    public void login() {
        // showLoading is balanced by hideLoading in both onSuccess and onFailure.
        showLoading();

        // LinkedHashMap keeps insertion order, so the JSON keys come out as CmpIdOrShortName,
        // UserName, Password.
        Map<String, Object> requestMap = new LinkedHashMap<>();
        requestMap.put("CmpIdOrShortName", Hawk.get("CmpName", ""));
        requestMap.put("UserName", Hawk.get("UserName", ""));
        // The password saved as typed by LoginCActy is hashed with SHAUtil before it goes into the
        // request.
        requestMap.put("Password", SHAUtil.encryptToSHA(Hawk.get("UserPwd", "")));

        String json = JSONTools.objectToJson(requestMap);
        RequestBody requestBody = HsUtil.getRequestBody(json);
        addSubscribe(NetHelper.getInstance().api()
                .login(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<LoginResult>() {

                    @Override
                    protected void onSuccess(BaseResp<LoginResult> baseResp) throws Exception {
                        hideLoading();


                        // 保存 Token、极光信息

                        Hawk.put("TOKEN", baseResp.getResultData().getResponseData());
                        Hawk.put("JPushTagInfo", baseResp.getResultData().getJPushInfo());

                        // 保存成功进入主页

                        Intent intent = new Intent(context, MainCActy.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
                        finish();
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        // The token is reset to an empty string so no earlier token survives a
                        // failed login.
                        Hawk.put("TOKEN", "");

                        // 登录失败回到密码登录页

                        startLogin();
                    }
                })
        );
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both checks must hold: the handle exists only if authenticate was reached, and dismiss
        // runs only when FingerprintUtils.isAboveAndrM() returns true.
        if (fingerprintAndrM != null && FingerprintUtils.isAboveAndrM()) {
            fingerprintAndrM.dismiss();
        }
    }
}
