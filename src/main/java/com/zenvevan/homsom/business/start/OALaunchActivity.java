/*
 * Handles a launch from a URI that carries an "accesscode" query parameter. It resets the
 * language, the permissions info and the stored "Mobile", then posts the code as a single "Code"
 * field to oaLogin. On success it stores the token and the push tag info in Hawk and applies the
 * result's language. It then opens MainCActy with the login type and the authorization code as
 * extras. On failure it shows an error view whose back_home action returns to a fresh MainCActy.
 */
package com.zenvevan.homsom.business.start;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.data.entity.OaLoginResult;
import com.zenvevan.homsom.business.presenter.TestPresenter;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class OALaunchActivity extends BaseHsActivity {

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.iv)
    ImageView iv;

    @Override
    protected TestPresenter createPresenter() {
        return new TestPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_oa_launch;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initData() {
        HsUtil.setLanguage(context, Hawk.get("isEnglish", false), false);

        HSApplication.setPermissionsInfo(null);//权限

        Hawk.put("Mobile", "");

        Uri data = getIntent().getData();
        // Without launch data the code is an empty string. When a URI lacks the parameter,
        // Uri.getQueryParameter returns null, and that null goes into the request unchanged.
        String accesscode = data != null ? data.getQueryParameter("accesscode") : "";

        login(accesscode);
    }

    public void login(String accessCode) {
        pbLoading.setVisibility(View.VISIBLE);
        // The map holds one key, "Code", and is serialized with JSONTools into the request body.
        Map<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("Code", accessCode);

        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(paramsMap));
        addSubscribe(NetHelper.getInstance().api()
                .oaLogin(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<OaLoginResult>() {
                    @Override
                    protected void onSuccess(BaseResp<OaLoginResult> resp) throws Exception {
                        hideLoading(true);
                        OaLoginResult result = resp.getResultData();
                        // With null result data nothing further runs: no token is stored and the
                        // screen does not navigate.
                        if (result != null) {
                            // The token is stored before skipActivity starts MainCActy, so the new
                            // screen can read it from Hawk.
                            Hawk.put("TOKEN", result.getToken());
                            Hawk.put("JPushTagInfo", result.getJPushInfo());
                            // A language value of 2 becomes the same boolean flag that
                            // LaunchActivity feeds from the stored "isEnglish" setting.
                            HsUtil.setLanguage(context, result.getLanguage() == 2, false);
                            skipActivity(result);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean logout) throws Exception {
                        // The error view's action clears activities down to home, starts a new
                        // MainCActy and finishes this screen.
                        showErrorView(throwable, () -> {
                            ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);

                            Intent intent = new Intent(context, MainCActy.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
                            finish();
                        }, getResources().getString(R.string.back_home));
                    }
                }));
    }

    /**
     * Removes any MainCActy still tracked by ActivityCollector before starting a new one, so the
     * OA extras reach a fresh instance. A null result falls back to login type 0 and an empty
     * authorization code.
     */
    final void skipActivity(OaLoginResult result) {
        pbLoading.setVisibility(View.GONE);

        ActivityCollector.getInstance().removeActivity(MainCActy.class);

        Intent intent = new Intent(context, MainCActy.class);//首页
        intent.putExtra("oaSkipType", result != null ? result.getLoginType() : 0);
        intent.putExtra("oaAuthCode", result != null ? result.getAuthorizationCode() : "");
        startActivity(intent);
        finish();
    }

}
