/*
 * Gives app activities shared handling for server error codes, logout and app updates. API error
 * codes arrive as APIRespEvent on the EventBus main thread. onResume and onPause keep isStackTop
 * so that only the resumed activity reacts. That activity picks one handler by code: an update
 * prompt, a login-expiry dialog, a per-product expiry dialog, or a back-home error view. Expiry
 * handlers remove the affected screens through ActivityCollector, then reopen the query list or
 * finish. Logout paths call clearCache before opening a login screen. The update code and
 * updateVersion share one lazily created UpdateSoftware, which onActivityResult uses to continue
 * installation.
 */
package com.zenvevan.homsom.base;

import android.content.Intent;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.lib.app.core.R;
import com.lib.app.core.api.UpdateSoftware;
import com.lib.app.core.base.activity.BaseMVPActivity;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.event.APIRespEvent;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.net.base.ApiRespCode;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.MainCActy;
import com.zenvevan.homsom.business.activity.flight.FlightQueryDetailsActivity;
import com.zenvevan.homsom.business.activity.flight.FlightQueryListActivity;
import com.zenvevan.homsom.business.activity.hotel.HotelBookActivity;
import com.zenvevan.homsom.business.activity.intlFlight.IntlFlightQueryDetailsActivity;
import com.zenvevan.homsom.business.activity.intlFlight.IntlFlightQueryListActivity;
import com.zenvevan.homsom.business.activity.intlHotel.IntlHotelBookActivity;
import com.zenvevan.homsom.business.activity.root.ForgetByEmailCActy;
import com.zenvevan.homsom.business.activity.root.ForgetCActy;
import com.zenvevan.homsom.business.activity.root.ForgetStepOneActivity;
import com.zenvevan.homsom.business.activity.root.ForgetStepThreeActivity;
import com.zenvevan.homsom.business.activity.root.ForgetStepTwoActivity;
import com.zenvevan.homsom.business.activity.root.LoginCActy;
import com.zenvevan.homsom.business.activity.root.LoginFingerprintCActy;
import com.zenvevan.homsom.business.activity.train.TrainBookActivity;
import com.zenvevan.homsom.business.activity.train.TrainQueryDetailsActivity;
import com.zenvevan.homsom.business.activity.train.TrainQueryListActivity;
import com.zenvevan.homsom.business.data.entity.JPushInfoEntity;
import com.zenvevan.homsom.business.data.entity.VersionEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.db.ChatTableUtils;
import com.zenvevan.homsom.module.fingerprint.FingerprintUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * activity基类 - 包含错误码处理等
 * <p>
 */
public abstract class BaseHsActivity<T extends AbstractPresenter> extends BaseMVPActivity<T> {

    /**
     * Created on first need by handleErrorCode or downloadUrl and then reused, so onActivityResult
     * calls installProcess on the same instance.
     */
    protected UpdateSoftware updateSoftware;

    /**
     * 栈顶显示标志
     */
    private boolean isStackTop;

    /**
     * Kept so loginExpiration can tell whether a login-expired dialog is already showing.
     */
    private AlertWarnDialog warnDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // isStackTop is true only between onResume and onPause, which limits error handling to the
        // visible activity.
        isStackTop = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isStackTop = false;
    }

    /**
     * 统一处理错误码
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void handleErrorCode(APIRespEvent event) {
        // Every subscribed activity of this type receives the event. Returning when not resumed
        // means one response code yields one dialog from the foreground screen, not one per
        // activity in the back stack.
        if (!isStackTop) {
            return;
        }

        // The update prompt runs only when the event carries a non-empty version. This path passes
        // isForcedUpdate false to downloadUrl, while updateVersion passes true.
        if (event.getCode() == ApiRespCode.UpdateMandatory && StrUtil.isNotEmpty(event.getVersion())) {
            //检查更新
            if (updateSoftware == null) {
                updateSoftware = new UpdateSoftware();
            }
            String info = getResources().getString(R.string.update_content);
            downloadUrl(event.getVersion(), event.getDownloadUrl(), info, false);
        } else if (event.getCode() == ApiRespCode.LogonExpiration && !(this instanceof LoginCActy)) {
            //登录失效
            loginExpiration();
        } else if (event.getCode() == ApiRespCode.DomesticFlihgtExpiration) {
            //国内机票
            domesticFlightBeOverdue();
        } else if (event.getCode() == ApiRespCode.IntlFlihgtExpiration) {
            //国际机票
            intlFlightBeOverdue();
        } else if (event.getCode() == ApiRespCode.HotelExpiration) {
            //过期酒店
            hotelBeOverdue();
        } else if (event.getCode() == ApiRespCode.TrainExpiration) {
            //火车过期
            trainBeOverdue();
        } else if (event.getCode() == ApiRespCode.BACKHOME) {
            backHome(event);
        }
    }

    private void backHome(APIRespEvent event) {
        // Main, login, fingerprint login and password-recovery screens are excluded, so a BACKHOME
        // code shows nothing there.
        boolean isLoginPage = this instanceof MainCActy
                || this instanceof LoginCActy
                || this instanceof ForgetCActy
                || this instanceof ForgetByEmailCActy
                || this instanceof ForgetStepOneActivity
                || this instanceof ForgetStepTwoActivity
                || this instanceof ForgetStepThreeActivity
                || this instanceof LoginFingerprintCActy;
        if (!isLoginPage) {
            showErrorView(new HSThrowable(event.getMessage()),
                    () -> {
                        // The retry action clears the activity stack down to MainCActy through
                        // ActivityCollector. It then starts a fresh MainCActy and finishes this
                        // activity with scale and still animations.
                        ActivityCollector.getInstance().removeActivityToHome(context, MainCActy.class);
                        startActivity(new Intent(context, MainCActy.class));
                        overridePendingTransition(com.homsom.jingsuanpan.R.anim.scale_enter, com.homsom.jingsuanpan.R.anim.slide_still);
                        finish();
                    },
                    getResources().getString(com.homsom.jingsuanpan.R.string.back_home));
        }
    }

    //登录失效
    protected void loginExpiration() {
        // A new dialog is built only when none exists or the last one is no longer showing.
        // Several expired-login responses in a row therefore show a single prompt.
        if (warnDialog == null || !warnDialog.isShowing()) {
            warnDialog = new AlertWarnDialog(context, getResources().getString(com.homsom.jingsuanpan.R.string.login_expired)).setListener(() -> {
                // Fingerprint login is chosen only when the device can authenticate and the stored
                // Fingerprint setting equals 2. Any other value, including the default 0, falls
                // back to loginExit.
                if (FingerprintUtils.canAuthenticate(context)
                        && Hawk.get("Fingerprint", 0) == 2) {
                    // clearCache runs first on both paths, before any login screen starts.
                    clearCache();
                    //指纹登录
                    Intent intent = new Intent(context, LoginFingerprintCActy.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(com.homsom.jingsuanpan.R.anim.scale_enter, com.homsom.jingsuanpan.R.anim.slide_still);
                    finish();
                } else {
                    loginExit();
                }
            });
            warnDialog.build();
        }
    }

    //退出登录
    protected void loginExit() {
        // Clears cached state, starts LoginCActy, then blanks TOKEN and resets Gender to true in
        // Hawk before finishing this activity.
        clearCache();
        Intent intent = new Intent(context, LoginCActy.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Hawk.put("TOKEN", "");
        Hawk.put("Gender", true);
        overridePendingTransition(com.homsom.jingsuanpan.R.anim.scale_enter, com.homsom.jingsuanpan.R.anim.slide_still);
        finish();
    }


    //清空缓存
    protected void clearCache() {
        // All cleanup shares one try block. If any step throws, the exception is printed and the
        // remaining steps are skipped, but both callers still go on to a login screen.
        try {
            ActivityCollector.getInstance().removeAllActivity(context);
            //重置当前的预定模块
            HSApplication.setCurrent(1);
            //清空个人权限
            HSApplication.setPermissionsInfo(null);
            //清空最低价原因
            HSApplication.setLowPriceMap(new ArrayList<>());
            //清空推送标签
            Hawk.put("JPushTagInfo", new JPushInfoEntity());
            JPushInterface.deleteAlias(context, 1);
            JPushInterface.cleanTags(context, 2);
            JPushInterface.clearAllNotifications(this);
            //清空聊天记录
            ChatTableUtils.deleteAllQA();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //过期 - 国内机票
    protected void domesticFlightBeOverdue() {
        MyLog.i("过期国内机票");
        // A new dialog is built on every call, with no check for one already showing.
        AlertWarnDialog mErrorDialog = new AlertWarnDialog(context, com.homsom.jingsuanpan.R.string.dialog_be_overdue_by_flight);
        mErrorDialog.setListener(() -> {
            // Removes the flight list and detail screens before starting a fresh list.
            // segmentIndex 1 matches what toQueryFlight passes.
            ActivityCollector.getInstance().removeActivity(FlightQueryListActivity.class, FlightQueryDetailsActivity.class);
            Intent intent = new Intent(context, FlightQueryListActivity.class);
            intent.putExtra("segmentIndex", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.scale_show, com.homsom.jingsuanpan.R.anim.slide_still);
            finish();
        }).build();
    }

    //过期 - 国际机票
    protected void intlFlightBeOverdue() {
        MyLog.i("过期国际机票");
        AlertWarnDialog mErrorDialog = new AlertWarnDialog(context, com.homsom.jingsuanpan.R.string.dialog_be_overdue_by_flight);
        mErrorDialog.setListener(() -> {
            ActivityCollector.getInstance().removeActivity(IntlFlightQueryListActivity.class, IntlFlightQueryDetailsActivity.class);
            // Here finish runs before the relaunch. The stored IntlFlightQueryInfo is replaced by
            // a new QueryIntlBean built from only its segment type and segment list. When nothing
            // is stored, an empty QueryIntlBean is the source.
            finish();
            QueryIntlBean intlBean = Hawk.get("IntlFlightQueryInfo", new QueryIntlBean());
            Hawk.put("IntlFlightQueryInfo", new QueryIntlBean(intlBean.getSegmentType(), intlBean.getQuerySegmentList()));
            Intent intent = new Intent(context, IntlFlightQueryListActivity.class);
            intent.putExtra("segmentIndex", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.scale_show, com.homsom.jingsuanpan.R.anim.slide_still);
        }).build();
    }

    //过期 - 酒店
    private void hotelBeOverdue() {
        MyLog.i("过期酒店");
        AlertWarnDialog mErrorDialog = new AlertWarnDialog(context, com.homsom.jingsuanpan.R.string.dialog_be_overdue_by_hotel);
        mErrorDialog.setListener(() -> {
            // Removes both domestic and international booking screens. It then finishes this one
            // and posts a bare MessageEvent on the default EventBus instead of opening a new
            // screen.
            ActivityCollector.getInstance().removeActivity(HotelBookActivity.class, IntlHotelBookActivity.class);
            finish();
            EventBus.getDefault().post(new MessageEvent());
        }).build();
    }

    //过期 - 火车票
    private void trainBeOverdue() {
        MyLog.i("过期火车票");
        AlertWarnDialog mErrorDialog = new AlertWarnDialog(context, com.homsom.jingsuanpan.R.string.dialog_be_overdue_by_train);
        mErrorDialog.setListener(() -> {
            // Removes the train list, detail and booking screens, then opens a new
            // TrainQueryListActivity without extras.
            ActivityCollector.getInstance().removeActivity(TrainQueryListActivity.class, TrainQueryDetailsActivity.class, TrainBookActivity.class);
            Intent intent = new Intent(context, TrainQueryListActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.scale_show, com.homsom.jingsuanpan.R.anim.slide_still);
            finish();
        }).build();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installation continues only for an OK result with request code 10086 and an existing
        // UpdateSoftware. This class ignores other results after the super call.
        if (resultCode == RESULT_OK) {
            //继续安装
            if (requestCode == 10086 && updateSoftware != null) {
                updateSoftware.installProcess(context);
            }
        }
    }

    /**
     * 检查更新
     *
     * @param autoUpdate 自动检测时不提示已是最新版本
     */
    protected void updateVersion(boolean autoUpdate) {
        addSubscribe(NetHelper.getInstance().api().getVersionInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<VersionEntity>() {

                    @Override
                    protected void onSuccess(BaseResp<VersionEntity> value) throws Exception {
                        VersionEntity entity = value.getResultData();
                        // HsUtil.isAppUpdate decides from the entity and autoUpdate whether to
                        // prompt, and a prompt from here is always forced. When no update is due,
                        // the up-to-date toast shows only for a manual check. A null entity or a
                        // failed request shows nothing.
                        if (entity != null && HsUtil.isAppUpdate(entity, autoUpdate)) {
                            downloadUrl(entity.getVersionNumber(), entity.getFilePath(), entity.getInfo(), true);
                        } else if (entity != null) {
                            if (autoUpdate) {
                                return;
                            }
                            ToastUtils.showShort(com.homsom.jingsuanpan.R.string.new_version);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {

                    }

                }));

    }

    private void downloadUrl(String versionNumber, String filePath, String info, boolean isForcedUpdate) {
        // Lazy creation here keeps a single UpdateSoftware per activity, shared with
        // handleErrorCode and onActivityResult.
        if (updateSoftware == null) {
            updateSoftware = new UpdateSoftware();
        }
        updateSoftware.showNoticeDialog(versionNumber, filePath, this, info, isForcedUpdate);
    }

}
