/*
 * Entry screen that runs its checks again on every resume. It resets some session state, then asks
 * for privacy-policy consent until consent is stored, and then routes onward. Declining exits the
 * app. Accepting stores "IsFirstStart" = 1 so later launches skip the dialog. With a non-empty
 * stored "TOKEN" the next screen is AdActivity when isLanchAd allows it and MainCActy otherwise;
 * without a token it is login. Separately, initData starts loading the X5 web kernel through QbSdk
 * with a callback that only logs.
 */
package com.zenvevan.homsom.business.start;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.listener.AlertClickListener;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.root.LoginCActy;
import com.zenvevan.homsom.business.data.entity.RecommendAdEntity;
import com.zenvevan.homsom.business.widget.PolicyDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/homsom/Launch")
public class LaunchActivity extends BaseHsActivity {

    /**
     * Kept in a field so that later resumes show the same dialog again rather than building a new
     * one each time.
     */
    private PolicyDialog privacyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_launch;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected void initData() {
        initX5();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored "isEnglish" flag, false when unset, selects the app language before anything
        // is shown.
        HsUtil.setLanguage(context, Hawk.get("isEnglish", false), false);

        HSApplication.setPermissionsInfo(null);//权限

        // The stored "Mobile" value is set to an empty string on every resume.
        Hawk.put("Mobile", "");
        HSApplication.setCurrent(1);

        // Because this runs in onResume, coming back to the screen before consent brings the
        // policy check up again.
        isFirstStart();
    }

    private void isFirstStart() {
        //是否第一次开始
        if (Hawk.get("IsFirstStart", 0) == 0) {//隐私
            // An existing dialog that is already showing is left alone, so resumes never stack a
            // second copy on screen.
            if (privacyDialog != null && !privacyDialog.isShowing()) {
                privacyDialog.show();
            } else if (privacyDialog == null) {
                privacyDialog = new PolicyDialog(context, new AlertClickListener() {
                    @Override
                    public void onConfirm() {
                        //同意后 赋值：1不在显示
                        Hawk.put("IsFirstStart", 1);
                        // The flag is stored before routing, so the consent survives even though
                        // this screen finishes right away.
                        satart();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                        ActivityCollector.getInstance().exitApp();
                    }
                });
                privacyDialog.show();
            }
        } else {
            satart();
        }
    }

    /**
     * Like AdActivity, this finishes the launch screen.
     */
    private void satart() {

        // The ad check is evaluated before the token check; only the logged-in branch uses it.
        boolean isLanchAd = isLanchAd();

        if (StrUtil.isNotEmpty(Hawk.get("TOKEN", ""))) {
            //已登录：广告页或首页
            startActivity(new Intent(context, isLanchAd ? AdActivity.class : MainCActy.class));
            overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
        } else {
            startActivity(new Intent(context, LoginCActy.class));//login
            overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
        }
        // Both branches finish this screen, so back from the next screen does not return here.
        finish();
    }

    /**
     * True only when a cached ad exists, its needAd is true and its beOverdue is false. For
     * example, a cached ad with needAd true but beOverdue true gives false, and a logged-in user
     * goes straight to MainCActy.
     */
    private boolean isLanchAd() {
        RecommendAdEntity recommendAd = Hawk.get("RecommendAd", null);
        boolean isLanch = true;

        if (recommendAd == null) {
            isLanch = false;
        }
        else if (!recommendAd.needAd()) {
            isLanch = false;
        }
        else if (recommendAd.beOverdue()) {
            isLanch = false;
        }

        return isLanch;
    }

    /**
     * 自定义加载X5监听类：
     */
    QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {
            // Logs the boolean that QbSdk passes when view initialization finishes.
            MyLog.i("123", "X5内核加载=內核初始化完成的回调" + b);
        }

        @Override
        public void onCoreInitFinished() {
        }
    };

    /**
     * X5内核优化加载
     */
    public void initX5() {
        // Exceptions from QbSdk setup are reported through MobclickAgent.reportError with their
        // message and are not rethrown, so launch routing goes on regardless.
        try {
            //非wifi环境下是否可加载x5
            QbSdk.setDownloadWithoutWifi(true);
            //加载x5内核
            QbSdk.initX5Environment(getApplicationContext(), callback);

        } catch (Exception e) {
            MobclickAgent.reportError(context, "X5内核加载失败=" + e.getMessage());
        }
    }
}
