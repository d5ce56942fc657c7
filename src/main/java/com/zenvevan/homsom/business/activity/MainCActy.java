/*
 * Hosts the main screen, whose four bottom tabs are backed by four fragments. TabRgUtils swaps the
 * fragments into main_fl as the radio group changes, and this class recolours the tab labels and
 * records the tab number in its checked-change callback. Setup in initData builds the tabs, starts
 * calendar date setup on a background thread, registers the push alias and tags, offers
 * fingerprint login, checks for an update and may forward to an OA screen named by launch extras.
 * Flags that persist across launches are kept in Hawk under fixed string keys, and leaving the app
 * takes two back presses within two seconds.
 */
package com.zenvevan.homsom.business.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.net.ThreadUtil;
import com.lib.app.core.util.MapLocation;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TabRgUtils;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.glide.GlideUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.oa.OaDetailsActivity;
import com.zenvevan.homsom.business.activity.oa.OaFlightQueryActivity;
import com.zenvevan.homsom.business.activity.oa.OaHotelQueryActivity;
import com.zenvevan.homsom.business.activity.oa.OaOrderListActivity;
import com.zenvevan.homsom.business.activity.oa.OaTrainQueryActivity;
import com.zenvevan.homsom.business.data.entity.JPushInfoEntity;
import com.zenvevan.homsom.business.fragment.HomeFragment;
import com.zenvevan.homsom.business.fragment.KefuFragment;
import com.zenvevan.homsom.business.fragment.MgFragment;
import com.zenvevan.homsom.business.fragment.MineFragment;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.fingerprint.FingerprintAndrM;
import com.zenvevan.homsom.module.fingerprint.FingerprintManage;
import com.zenvevan.homsom.module.fingerprint.FingerprintUtils;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/homsom/home")
public class MainCActy extends BaseHsActivity implements TabRgUtils.OnRgsExtraCheckedChangedListener, View.OnClickListener {

    @BindView(R.id.main_fl)
    FrameLayout         mainFl;
    @BindView(R.id.main_rb_bottom_home)
    RadioButton         mainRbBottomHome;
    @BindView(R.id.main_rb_bottom_check)
    RadioButton         mainRbBottomCheck;
    @BindView(R.id.main_rb_bottom_service)
    RadioButton         mainRbBottomService;
    @BindView(R.id.main_rb_bottom_me)
    RadioButton         mainRbBottomMe;
    @BindView(R.id.rg_main_bottomMenu)
    RadioGroup          rgMainBottomMenu;
    @BindView(R.id.tv_help_know)
    TextView            tvHelpKnow;
    @BindView(R.id.tv_help_no_reminder)
    TextView            tvHelpNoReminder;
    @BindView(R.id.ll_help_tips)
    LinearLayout llHelpTips;
    @BindView(R.id.fl_help)
    FrameLayout flHelp;

    /**
     * Tab fragments in bottom-menu order (home, check, service, me), handed as one list to
     * TabRgUtils in initData.
     */
    private List<Fragment> fragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first back press always shows the toast.
     */
    private long        exitTime;
    private TabRgUtils  tabUtils;
    /**
     * Holds the fingerprint prompt created from the opening dialog so that onPause can dismiss it.
     * It stays null until the user accepts that dialog.
     */
    private FingerprintAndrM fingerprintAndrM;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_main;
    }

    @Override
    protected boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        flHelp.setOnClickListener(this);
        tvHelpKnow.setOnClickListener(this);
        tvHelpNoReminder.setOnClickListener(this);
        // Stores travel type 0 in Hawk each time the listeners are set up.
        Hawk.put("TravelType", 0);

        // The help overlay starts hidden; the onClick cases are the only code here that sets its
        // visibility again.
        flHelp.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // List order matters: TabRgUtils receives fragments and the radio group together, so each
        // position here pairs with the tab at the same position.
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MgFragment.newInstance());
        fragments.add(KefuFragment.newInstance());
        fragments.add(MineFragment.newInstance());

        //初始化TabUtils
        tabUtils = new TabRgUtils(getSupportFragmentManager(), fragments, R.id.main_fl, rgMainBottomMenu);
        // Registers OnRgsExtraCheckedChanged so label colours and the current tab follow every tab
        // change.
        tabUtils.setOnRgsExtraCheckedChangedListener(this);

        // 初始化日期
        ThreadUtil.execute(() -> CalendarPicker.getInstance().initDate(0));

        // The steps below run in order on every creation. skipOA reads the launch intent, so a
        // launch that carries an OA type opens that screen on top of the tabs.
        initJPush();

        //打开指纹
        initFingerprint();
        skipOA();
        updateVersion(true);
    }

    /**
     * Builds a two-state tab icon from two image URLs. Observable.zip waits until both Glide loads
     * have emitted, then pairs them into one StateListDrawable. The unchecked image is registered
     * under the negated state_checked and the checked image under state_checked, so the icon
     * follows the button's checked state. The result is set as the button's top compound drawable.
     */
    private void setRadioButtonSelectorDrawable(RadioButton button, String uncheckedUrl, String checkedUrl) {
        addSubscribe(Observable.zip(
                GlideUtils.getDrawable(context, uncheckedUrl),
                GlideUtils.getDrawable(context, checkedUrl),
                (uncheckedDrawable, checkedDrawable) -> {
                    StateListDrawable drawable2 = new StateListDrawable();
                    drawable2.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
                    drawable2.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
                    return drawable2;
                })
                .subscribe(result -> button.setCompoundDrawablesWithIntrinsicBounds(null, (StateListDrawable) result, null, null))
        );
    }

    /**
     * Resets all four labels to black_4, then paints only the checked tab red_0 and passes its
     * number to HSApplication.setCurrent. Home is 1, check is 2, service is 3 and me is 4. An
     * unknown checkedId leaves every label black and the stored number unchanged.
     */
    @Override
    public void OnRgsExtraCheckedChanged(android.widget.RadioGroup radioGroup, int checkedId, int index) {
        mainRbBottomHome.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        mainRbBottomCheck.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        mainRbBottomService.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        mainRbBottomMe.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        switch (checkedId) {
            case R.id.main_rb_bottom_home:
                HSApplication.setCurrent(1);
                mainRbBottomHome.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case R.id.main_rb_bottom_check:
                HSApplication.setCurrent(2);
                mainRbBottomCheck.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case R.id.main_rb_bottom_service:
                HSApplication.setCurrent(3);
                mainRbBottomService.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case R.id.main_rb_bottom_me:
                HSApplication.setCurrent(4);
                mainRbBottomMe.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            default:
                break;
        }
    }


    @Override
    protected boolean onClickBackOperation() {
        // Double-press exit. If the first press is at time t, a press at t+1500 ms is within 2000
        // ms, so it finishes the activity and asks ActivityCollector to exit the app. A press at
        // t+2500 ms instead shows the toast again and restarts the window from that time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort(R.string.exit_app);
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            ActivityCollector.getInstance().exitApp();
        }
        return false;
    }


    /**
     * Reads the stored push registration under "JPushTagInfo", falling back to an empty entity,
     * and sends its alias and tag list to JPush. The numbers 1 and 2 are the sequence values JPush
     * returns with each call's result, so the two requests can be told apart.
     */
    public void initJPush() {
        JPushInfoEntity infoEntity = Hawk.get("JPushTagInfo", new JPushInfoEntity());
        if (null != infoEntity) {
            JPushInterface.setAlias(context, 1, infoEntity.getAlias());
            JPushInterface.setTags(context, 2, infoEntity.getTagList());
        }
    }

    /**
     * Clears the saved city before asking for fine location, so no earlier city survives if
     * permission is refused or the fix lacks a city. Only a non-null location with a non-empty
     * city name is written back.
     */
    private void startLocationCity() {
        Hawk.put("LocationCityName", "");
        addSubscribe(new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        MapLocation.getInstance(context).startLocation(location -> {
                            if (null != location && StrUtil.isNotEmpty(location.getCity())) {
                                Hawk.put("LocationCityName", location.getCity());
                            }
                        });
                    }
                }));
    }


    //开启指纹
    private void initFingerprint() {
        // "Fingerprint" works as a three-state flag. 0 means the user was never asked, 1 means the
        // dialog was shown, and 2 means authentication succeeded. It is set to 1 before the dialog
        // appears, so the offer is made only once even if the user declines or fails.
        if (Hawk.get("Fingerprint", 0) == 0) {
            // The offer is made only on devices where FingerprintUtils reports that authentication
            // is possible; otherwise the flag stays 0 and is checked again on the next creation.
            if (FingerprintUtils.canAuthenticate(context)) {
                Hawk.put("Fingerprint", 1);
                new AlertDialog(context, R.string.alert_fingerprint_login_open)
                        .setListener(() -> {
                            // The success callback is the only place that raises the flag to 2 and
                            // shows the confirmation toast.
                            fingerprintAndrM = FingerprintManage.authenticate(context, () -> {
                                Hawk.put("Fingerprint", 2);
                                ToastUtils.showShort(R.string.fingerprint_successful_opening);
                            }, getString(R.string.fingerprint_setting));
                        })
                        .setRightId(R.string.opening)
                        .build();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Both help buttons hide the overlay; they differ only in the value stored under
        // "IsHomeHelp", true for "know" and false for "no reminder". Other clicks, including a
        // click on flHelp itself, do nothing.
        switch (v.getId()) {
            case R.id.tv_help_know: {
                flHelp.setVisibility(View.GONE);
                Hawk.put("IsHomeHelp", true);
                break;
            }
            case R.id.tv_help_no_reminder: {
                flHelp.setVisibility(View.GONE);
                Hawk.put("IsHomeHelp", false);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses a fingerprint prompt still open when the screen loses focus. The dismiss call
        // runs only on the OS versions where FingerprintUtils.isAboveAndrM is true.
        if (fingerprintAndrM != null && FingerprintUtils.isAboveAndrM()) {
            fingerprintAndrM.dismiss();
        }
    }

    /**
     * Maps the launch extra "oaSkipType" to a target screen and business type. For example, 3
     * opens OaFlightQueryActivity with businessType 6, and 5 opens OaHotelQueryActivity with 11.
     * The value 1 also checks the "me" tab before opening OaOrderListActivity. A missing extra
     * reads as 0, and 0 or any unlisted value opens nothing.
     */
    private void skipOA() {
        // 根据业务类型判断跳转到相应的页面
        int oaSkipType = getIntent().getIntExtra("oaSkipType", 0);

        MyLog.i("跳转=" + oaSkipType);

        if (oaSkipType == 12) {//OA申请单
            skip(OaDetailsActivity.class, -1);
        } else if (oaSkipType == 2) {//国内机票
            skip(OaFlightQueryActivity.class, 1);
        } else if (oaSkipType == 3) {//国际机票
            skip(OaFlightQueryActivity.class, 6);
        } else if (oaSkipType == 4) {//国内酒店
            skip(OaHotelQueryActivity.class, 2);
        } else if (oaSkipType == 5) {//国际酒店
            skip(OaHotelQueryActivity.class, 11);
        } else if (oaSkipType == 6) {//火车票
            skip(OaTrainQueryActivity.class, 10);
        } else if (oaSkipType == 1) {//我的
            mainRbBottomMe.setChecked(true);
            skip(OaOrderListActivity.class, -1);
        }
    }

    /**
     * 跳转逻辑
     *
     * @param cls  跳转的activity
     * @param type 业务类型
     */
    private void skip(Class<?> cls, int type) {
        // The forward happens only when the launch intent carries a non-empty "oaAuthCode";
        // without it no screen is opened, even for a listed type. The code is passed on unchanged
        // together with the business type.
        String authCode = getIntent().getStringExtra("oaAuthCode");
        if (StrUtil.isNotEmpty(authCode)) {
            Intent intent = new Intent();
            intent.putExtra("oaAuthCode", authCode);
            intent.putExtra("businessType", type);
            intent.setClass(context, cls);
            startActivity(intent);
            overridePendingTransition(R.anim.scale_enter, R.anim.slide_still);
        }
    }
}
