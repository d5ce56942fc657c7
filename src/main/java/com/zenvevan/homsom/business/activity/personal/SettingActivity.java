/*
 * Settings screen whose rows open the profile, password, security and phone-binding screens,
 * switch the language, check for updates, clear the cache and log out. Stored values drive the
 * display: "isEnglish" picks which language tab is highlighted, "Mobile" fills the bound-phone
 * text on each resume, and fingerprint support decides whether the security row is shown at all.
 * Cache size is computed through an Rx observable on load and again after clearing. Logout calls
 * the server, and loginExit then runs whether the call succeeds or fails.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.DataCleanManager;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.module.fingerprint.FingerprintUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.Map;

public class SettingActivity extends BaseTopActivity implements View.OnClickListener {

    @BindView(R.id.ll_person_info)
    LinearLayout llPersonInfo;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.ll_safety_manage)
    LinearLayout llSafetyManage;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
	@BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.ll_language)
    LinearLayout llLanguage;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.ll_update_version)
    LinearLayout llUpdateVersion;

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_setting;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.my_settings);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llPersonInfo.setOnClickListener(this);
        llChangePassword.setOnClickListener(this);
        llSafetyManage.setOnClickListener(this);
        tvLoginOut.setOnClickListener(this);
	    llBindPhone.setOnClickListener(this);
        //清除缓存
        llCache.setOnClickListener(view -> new AlertDialog(context,R.string.alert_clear_cache).setListener(()->clearAppCache()).build());
        // The security row is hidden when the device cannot authenticate by fingerprint; onClick
        // checks again before opening it.
        llSafetyManage.setVisibility(FingerprintUtils.canAuthenticate(context) ? View.VISIBLE : View.GONE);

        //切换语言
        llLanguage.setOnClickListener(view -> {
            HSApplication.setCurrent(1);
            // Passes the opposite of the stored flag, so each tap toggles the language; with no
            // stored value the default false makes the tap choose English.
            HsUtil.setLanguage(context,!Hawk.get("isEnglish",false),true);
        });

        //更新版本
        llUpdateVersion.setOnClickListener(view -> updateVersion(false));


        // The selected language tab is drawn red and the other white; with no stored flag Chinese
        // is highlighted.
        isEnglish = Hawk.<Boolean>get("isEnglish",false);
        if (isEnglish) {
            tvChinese.setBackgroundResource(R.drawable.tab_language_white);
            tvEnglish.setBackgroundResource(R.drawable.tab_language_red);
        }else{
            tvChinese.setBackgroundResource(R.drawable.tab_language_red);
            tvEnglish.setBackgroundResource(R.drawable.tab_language_white);
        }
    }

    private boolean isEnglish;

    @Override
    protected void initData() {
        // Shows the version name after the localized label, joined by a full-width colon.
        tvVersion.setText(StrUtil.appendTo(this.getResources().getString(R.string.current_version),"：",HSApplication.APP_VERSION_NAME));
        try {
            // The emitter sends a single size string and never completes; the subscription is
            // added through addBeSubscribe alongside the activity's other subscriptions.
            addBeSubscribe(Observable.create(emitter -> emitter.onNext(DataCleanManager.getTotalCacheSize(getApplication())))
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(cach->tvCache.setText((String)cach)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in initData, so a number changed in the bind-phone
        // flow shows on return; an empty value shows the unbound text instead.
        phone = Hawk.get("Mobile", "");
        tvBindPhone.setText(StrUtil.isNotEmpty(phone) ? phone : getResources().getString(R.string.unbind));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_person_info:
                //个人资料
                startActivity(new Intent(context, PersonInfoActivity.class));
                break;
            case R.id.ll_change_password:
                //修改密码
                startActivity(new Intent(context, ChangePasswordActivity.class));
                break;
            case R.id.ll_safety_manage:
                //安全管理
                if (FingerprintUtils.canAuthenticate(context)) {
                    startActivity(new Intent(context, SecurityManageActivity.class));
                }
                break;
            case R.id.ll_bind_phone:
                Intent intent = new Intent(context, ChangeBindPhoneStep1Activity.class);
                // The current number, which may be empty, is handed to the first bind-phone step.
                intent.putExtra("phone",phone);
                startActivity(intent);
                break;
            case R.id.tv_login_out:
                //退出登录
                new AlertDialog(context, R.string.dialog_sign_out).setListener(()-> loginOut()).build();
                break;
        }
    }


    /**
     * Sends isConfirm=true to the logout endpoint; both onSuccess and onFailure hide the loading
     * view and call loginExit, so the local logout happens even when the request fails or the
     * network is down.
     */
    private void loginOut() {
        showLoading();
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("isConfirm", true);
        addSubscribe(NetHelper.getInstance().api()
                .loginExit(HsUtil.getRequestBody(param))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> baseResp) throws Exception {
                        hideLoading();
                        loginExit();
                    }
                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        loginExit();
                    }
                }));
    }

    /**
     * 清除App缓存
     */
    private void  clearAppCache() {
        try {
            // Clearing and re-measuring run inside one emission, so the text shows the size left
            // after clearing rather than the old value.
            addBeSubscribe(Observable.create(emitter -> {
                //清除缓存
                DataCleanManager.clearAllCache(getApplicationContext());
                //计算清除后的缓存
                emitter.onNext(DataCleanManager.getTotalCacheSize(getApplication()));
            }).compose(RxUtils.rxSchedulerHelper()).subscribe(cache->tvCache.setText((String)cache)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
