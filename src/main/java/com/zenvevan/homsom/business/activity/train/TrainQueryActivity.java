/*
 * Runs the train ticket search form. It restores the last depart and arrive cities and dates from
 * Hawk storage, shows them, and lets the user change them through city and calendar pickers,
 * writing each change back to Hawk. initData asks the presenter for banner images and the query
 * init. A successful init sets the booking window and traveler settings, then requests the city
 * list and the quick traveler list. searchAction checks the form in order and routes to the
 * results screen with a TrainQueryBean, the booking window and the traveler list.
 */
package com.zenvevan.homsom.business.activity.train;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.ViewAnimationHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.activity.base.BaseQueryActivity;
import com.zenvevan.homsom.business.contract.train.TrainQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryInitResult;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.train.TrainQueryPresenter;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.city.PickerCity;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.banner.BannerUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 火车票查询页面
 */
public class TrainQueryActivity extends BaseQueryActivity<TrainQueryPresenter> implements View.OnClickListener,
        TrainQueryContract.View {
    /**
     * 本地缓存国内火车城市列表
     */
    private List<CityMultiEntity> cityTrainList;
    /**
     * 轮播图工具类
     */
    private BannerUtils bannerUtils;
    /**
     * 是否往返,默认为单程
     */
    private boolean isRoundTrip = false;
    /**
     * 往返Tab切换动画
     */
    private ViewAnimationHelper viewAnimationHelper;
    /**
     * Read from Hawk in initData. When true, city labels show the city code and the English name
     * line is shown.
     */
    private boolean isEnglish;
    /**
     * 选择出发地Model
     */
    private CityEntity departCity;
    /**
     * 选择目地地Model
     */
    private CityEntity arriveCity;
    /**
     * 选择的出发日期
     */
    private long goDate;
    /**
     * 选择的返程日期
     */
    private long backDate;
    /**
     * Booking window in days, 30 until a successful init result replaces it. selectDate caps the
     * calendar at now plus canBookDays minus one days, and searchAction forwards it.
     */
    private int canBookDays = 30;

    @BindView(R.id.rb_single_trip)
    RadioButton rbSingleTrip;
    @BindView(R.id.rb_round_trip)
    RadioButton rbRoundTrip;
    @BindView(R.id.rg_train)
    RadioGroup rgTrain;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_depart_city)
    TextView tvDepartCity;
    @BindView(R.id.tv_depart_city_en)
    TextView tvDepartCityEn;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_arrive_city)
    TextView tvArriveCity;
    @BindView(R.id.tv_arrive_city_en)
    TextView tvArriveCityEn;
    @BindView(R.id.view_tab)
    View viewTab;
    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R.id.tv_go_date_week)
    TextView tvGoDateWeek;
    @BindView(R.id.tv_back_date)
    TextView tvBackDate;
    @BindView(R.id.tv_back_date_week)
    TextView tvBackDateWeek;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_quick_traveler)
    RecyclerView rvQuickTraveler;
    @BindView(R.id.rv_traveler)
    RecyclerView rvTraveler;
    @BindView(R.id.cb_high_speed_rail)
    CheckBox cbHighSpeedRail;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.ll_depart_city)
    LinearLayout llDepartCity;
    @BindView(R.id.ll_arrive_city)
    LinearLayout llArriveCity;
    @BindView(R.id.ll_date_container)
    LinearLayout llDateContainer;
    @BindView(R.id.ll_back_date_container)
    LinearLayout llBackDateContainer;
    @BindView(R.id.iv_change_train)
    ImageView ivChangeTrain;
    @BindView(R.id.ll_high_speed_rail)
    LinearLayout llHighSpeedRail;
    @BindView(R.id.ll_select_traveler)
    LinearLayout llSelectTraveler;

    @Override
    protected TrainQueryPresenter createPresenter() {
        return new TrainQueryPresenter();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        tvStandard.setOnClickListener(this);
        llDepartCity.setOnClickListener(this);
        llArriveCity.setOnClickListener(this);
        llDateContainer.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivChange.setOnClickListener(this);
        ivChangeTrain.setOnClickListener(this);
        llHighSpeedRail.setOnClickListener(this);

        // Created here and reused by getAdImgListSuccess and the resume/pause handlers.
        bannerUtils = new BannerUtils(flBanner, context, true);
        int screenWidth = AndroidUtils.px2dp(context, HSApplication.screenWidth);
        // Passes half and all of the usable width, the screen width in dp less 40. For a 400 dp
        // screen that is 180 and 360, and startAnimation(0) or (1) picks the tab below.
        viewAnimationHelper = new ViewAnimationHelper(context, viewTab, 2.0F, (screenWidth - 40) / 2, (screenWidth - 40));
        // isRoundTrip starts false, so the back date row and day count start hidden until the
        // round trip tab is checked.
        llBackDateContainer.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
        tvTotalDay.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);

        rgTrain.setOnCheckedChangeListener((group, checkedId) -> {
            // Both tabs are reset to black before the checked one is turned red, so only one stays
            // highlighted.
            rbSingleTrip.setTextColor(getResources().getColor(com.lib.app.core.R.color.black_2));
            rbRoundTrip.setTextColor(getResources().getColor(com.lib.app.core.R.color.black_2));
            if (checkedId == R.id.rb_single_trip) {
                isRoundTrip = false;
                rbSingleTrip.setTextColor(getResources().getColor(R.color.red_0));
                viewAnimationHelper.startAnimation(0);
            } else if (checkedId == R.id.rb_round_trip) {
                isRoundTrip = true;
                rbRoundTrip.setTextColor(getResources().getColor(R.color.red_0));
                viewAnimationHelper.startAnimation(1);
            }
            // Runs after the flag is updated, so the back date row follows the newly checked tab.
            llBackDateContainer.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
            tvTotalDay.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
        });
        AndroidUtils.initBannerWidth(context, flBanner, 0);

        // Hidden until getTrainQueryInitSuccess decides from the real settings through
        // isNeedTraveler.
        llSelectTraveler.setVisibility(View.GONE);
        // A blank setting object lets the traveler lists be set up before the init result arrives.
        // getTrainQueryInitSuccess calls this again with the settings from the server.
        super.initTraveler(new QueryInitSettingEnity(), 10, 5);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_query;
    }

    @Override
    protected void initData() {
        this.isEnglish = Hawk.get("isEnglish", false);
        // A stored TravelType of 1 means private travel, which shows the private label and hides
        // the travel standard link. Any other value, including the default 0, counts as business
        // travel.
        boolean isPrivateType = (Hawk.get("TravelType", 0)) == 1;
        tvBusinessType.setText(getResources().getString(isPrivateType ? R.string.private_travel : R.string.business_travel));
        tvStandard.setVisibility(isPrivateType ? View.GONE : View.VISIBLE);
        // The go date comes from the saved one through HsUtil, and the back date is derived from
        // that go date and the saved back date.
        goDate = HsUtil.getDefaultGoTime(Hawk.get("TrainGoDate", 0L));
        backDate = HsUtil.getDefaultBackTime(goDate, Hawk.get("TrainBackDate", 0L));
        // initDateInfo sets the fields, saves them again and fills the labels, so the restored
        // values are written back to Hawk.
        initDateInfo(true, goDate);
        initDateInfo(false, backDate);
        // Both cities default to null when nothing is saved, and initCityInfo then blanks their
        // labels.
        departCity = Hawk.get("TrainDepartCity", null);
        arriveCity = Hawk.get("TrainArriveCity", null);
        initCityInfo(tvDepartCity, tvDepartCityEn, departCity);
        initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity);

        // Banner and query init load in parallel. The city list and frequent travelers are
        // requested later, after the init succeeds.
        mPresenter.getAdImgList();
        mPresenter.getTrainQueryInit();
    }

    /**
     * 初始化日期
     *
     * @param timeMillis 时间
     */
    public void initDateInfo(boolean isGo, long timeMillis) {
        // Each call updates one date field, saves it to Hawk and redraws its labels, leaving the
        // other date as it is.
        if (isGo) {
            goDate = timeMillis;
            Hawk.put("TrainGoDate", goDate);
            tvGoDate.setText(DateUtils.convertToStr(goDate, "MM月dd日"));
            tvGoDateWeek.setText(AndroidUtils.getStr(context, R.string.depart_week, DateUtils.getWeekStr(goDate)));
        } else {
            backDate = timeMillis;
            Hawk.put("TrainBackDate", backDate);
            // A back date of zero or less shows empty labels instead of a formatted date.
            tvBackDate.setText(backDate > 0 ? DateUtils.convertToStr(backDate, "MM月dd日") : "");
            tvBackDateWeek.setText(backDate > 0 ? AndroidUtils.getStr(context, R.string.arrive_week,
                    DateUtils.getWeekStr(backDate)) : "");
        }
        // Recomputed on either branch from the current values of both fields. Only a positive
        // count is shown; zero or a negative count leaves the label blank.
        int days = DateUtils.differentDays(goDate, backDate);
        tvTotalDay.setText(days > 0 ? AndroidUtils.getInt(context, R.string.total_of_day, days) : "");
    }

    /**
     * 初始化出发地机到达地默认值
     */
    public void initCityInfo(TextView tvCN, TextView tvEN, CityEntity cityModel) {
        // In English mode the main label shows the city code. isEnglish is also passed to
        // setVisibilityTextView to decide whether the English name line is shown.
        if (cityModel != null) {
            tvCN.setText(isEnglish ? cityModel.getCode() : cityModel.getDisplayName());
            tvEN.setText(cityModel.getDisplayEName());
            AndroidUtils.setVisibilityTextView(tvEN, isEnglish);
        } else {
            tvCN.setText("");
            tvEN.setText("");
            tvEN.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored for every control.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.iv_change:
                exchangeAction(ivChange);
                break;
            case R.id.tv_standard:
                // The standard is looked up for the traveler returned by getRankTraveler(false).
                // The reply opens a dialog in getTrainTravelStandardSuccess.
                mPresenter.getTrainTravelStandard(getRankTraveler(false));
                break;
            case R.id.ll_depart_city://出发地选择
                selectCity(true);
                break;
            case R.id.ll_arrive_city://到达地选择
                selectCity(false);
                break;
            case R.id.ll_date_container://日期选择
                selectDate();
                break;
            case R.id.tv_search:
                searchAction();
                break;
            case R.id.iv_change_train:
                exchangeAction(ivChangeTrain);
                break;
            case R.id.ll_high_speed_rail:
                // A tap anywhere on the row flips the checkbox.
                cbHighSpeedRail.setChecked(!cbHighSpeedRail.isChecked());
                break;
        }
    }

    private void selectCity(boolean isDepartCity) {
        // If the city list has not loaded yet, the tap only requests it and no picker opens. The
        // user must tap again after getTrainCityListSuccess has filled the cache.
        if (cityTrainList == null || cityTrainList.size() <= 0) {
            mPresenter.getTrainCityList();
            return;
        }
        // Only the cached domestic list is offered; the international list is empty and its init
        // is turned off.
        PickerCity.getInstance()
                .setDomesticCityList(cityTrainList)
                .setIntlCityList(new ArrayList<>())
                .setIntlInit(false)
                .setBusinessType(10)
                .setCityPopListener(domesticCity -> {
                    // isDepartCity is captured from the call, so the chosen city goes to the field
                    // that was tapped, is shown and is saved.
                    if (isDepartCity) {
                        departCity = domesticCity;
                        initCityInfo(tvDepartCity, tvDepartCityEn, departCity);
                        Hawk.put("TrainDepartCity", departCity);
                    } else {
                        arriveCity = domesticCity;
                        initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity);
                        Hawk.put("TrainArriveCity", arriveCity);
                    }
                })
                .show(TrainQueryActivity.this, getResources()
                        .getString(isDepartCity ? R.string.depart_city : R.string.arrive_city));
    }

    /**
     * 切换地址动画
     */
    private void exchangeAction(ImageView iv) {
        AndroidUtils.startAnimRotate(context, iv);
        CityEntity tempCity;
        // The case is chosen from the displayed text, not the fields. A city shown on one side
        // only moves to the other side and leaves the first empty; cities on both sides swap; two
        // empty sides change nothing.
        if (StrUtil.isNotEmpty(tvDepartCity.getText().toString()) && StrUtil
                .isEmpty(tvArriveCity.getText().toString())) {
            arriveCity = departCity;
            departCity = null;
        } else if (StrUtil.isEmpty(tvDepartCity.getText().toString()) && StrUtil
                .isNotEmpty(tvArriveCity.getText().toString())) {
            departCity = arriveCity;
            arriveCity = null;
        } else if (StrUtil.isNotEmpty(tvDepartCity.getText().toString()) && StrUtil
                .isNotEmpty(tvArriveCity.getText().toString())) {
            tempCity = departCity;
            departCity = arriveCity;
            arriveCity = tempCity;
        }
        initCityInfo(tvDepartCity, tvDepartCityEn, departCity);
        initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity);
        // Saved even when a side is now null, so the cleared side stays cleared on the next
        // launch.
        Hawk.put("TrainDepartCity", departCity);
        Hawk.put("TrainArriveCity", arriveCity);
    }

    /**
     * 选择日期
     */
    private void selectDate() {
        // The 1000L factor makes the product long, so it cannot overflow int. With 30 bookable
        // days the end is now plus 29 × 86,400,000 ms.
        long endTime = Calendar.getInstance().getTimeInMillis() + (canBookDays - 1) * 1000L * 60 * 60 * 24;
        CalendarPicker.getInstance().initCalendar().setStartDate(-1L)
                .setCurDate(goDate).setEndDate(endTime)
                .setNeedPrice(false)
                .setOnCalendarItemSelectListener(calendarEntity -> {
                    long time = calendarEntity.getTimeInMillis();
                    initDateInfo(true, time);
                    // A single date always becomes the go date. When DateUtils.isCompareDay(time,
                    // backDate) holds, the back date is set to the same day.
                    if (DateUtils.isCompareDay(time, backDate)) {
                        initDateInfo(false, time);
                    }
                })
                .setTitle(getResources().getString(R.string.calendar))
                .setLeaveDate(isRoundTrip ? backDate : 0L)
                .setRoundTrip(isRoundTrip).setOnCalendarRangeChooseListener((start, end) -> {
            // In range mode the picker gives both ends, and each one goes through initDateInfo so
            // the labels, Hawk and the day count all update.
            initDateInfo(true, start.getTimeInMillis());
            initDateInfo(false, end.getTimeInMillis());
        }).show(this, 3);
    }

    @Override
    public void getInitInfoFailed() {

    }

    @Override
    public void quickFrequentTravelerSuccess(List<TravelerEntity> list) {
        super.initQuickTraveler(list);
    }

    @Override
    public void getTrainCityListSuccess(List<CityEntity> list) {
        // The converted list replaces the cache that selectCity checks, so the next city tap opens
        // the picker.
        cityTrainList = HsUtil.handleDomesticCityList(context, list, 0);
    }

    @Override
    public void getTrainQueryInitSuccess(TrainQueryInitResult trainQueryModel) {
        // A null result is ignored. canBookDays then stays at 30 and the traveler section stays
        // hidden.
        if (trainQueryModel != null) {
            canBookDays = trainQueryModel.getCanBookDays();
            mPresenter.getTrainCityList();
            super.initTraveler(trainQueryModel.getQuerySetting(), 10, 5);
            // Asked for once the settings are set, since initTraveler empties the quick list.
            mPresenter.quickFrequentTraveler(false);
            // Decided after the real settings are applied, so isNeedTraveler reads them.
            llSelectTraveler.setVisibility(isNeedTraveler(false) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getAdImgListSuccess(List<AdImgEntity> list) {
        // bannerUtils is created in initEvent, so normally this branch runs. The old handler is
        // cleared, the new images are set, and auto play restarts.
        if (bannerUtils != null) {
            bannerUtils.clearHandler();
            bannerUtils.setDate(list);
            bannerUtils.startAutoPlay();
        } else {
            bannerUtils = new BannerUtils(flBanner, context, true);
            bannerUtils.setAutoPlayDuration(5000);
        }
    }

    @Override
    public void getTrainTravelStandardSuccess(TravelRankResult baseResult) {
        if (baseResult != null) {
            TravelRankDialog dialog = new TravelRankDialog(context, baseResult);
            dialog.build(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto play follows the lifecycle: it starts on resume and stops on pause.
        if (bannerUtils != null) {
            bannerUtils.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerUtils != null) {
            bannerUtils.stopAutoPlay();
        }
        // Any loading indicator still showing is hidden when the screen loses the foreground.
        hideLoading();
    }

    /**
     * 搜索按钮点击事件
     */
    public void searchAction() {
        // Checks run in a fixed order, and the first failure shows its toast and stops the search.
        // A city counts only when both the field and its label are non-empty.
        if ((departCity == null || StrUtil.isEmpty(tvDepartCity.getText().toString()))) {
            ToastUtils.showShort(R.string.show_select_go_city);
            return;
        }
        if ((arriveCity == null || StrUtil.isEmpty(tvArriveCity.getText().toString()))) {
            ToastUtils.showShort(R.string.show_select_arrive_city);
            return;
        }
        // A go date label equal to the placeholder string counts as unset.
        if (StrUtil.isEmpty(tvGoDate.getText().toString()) ||
                tvGoDate.getText().toString().equals(getResources().getString(R.string.depart_date))) {
            ToastUtils.showShort(R.string.show_select_go_date);
            return;
        }
        // The placeholder comparison sits outside the isRoundTrip condition, so it also stops a
        // single trip search when the back label shows that text.
        if ((isRoundTrip && StrUtil.isEmpty(tvBackDate.getText().toString()))
                || tvBackDate.getText().toString().equals(getResources().getString(R.string.arrive_date))) {
            ToastUtils.showShort(R.string.show_select_arrive_date);
            return;
        }

        // Cities are compared by name in the current language; equal names block the search.
        if (arriveCity != null && departCity != null && StrUtil.equals(departCity.getCityName(isEnglish),
                arriveCity.getCityName(isEnglish))) {
            ToastUtils.showShort(R.string.show_select_city_not_same);
            return;
        }

        // Travelers are required only when the settings need them. Otherwise an empty list is
        // forwarded instead of travelerList.
        if (isNeedTraveler(false) && (travelerList == null || travelerList.size() == 0)) {
            ToastUtils.showShort(R.string.show_passenger_not_empty);
            return;
        }
        List<TravelerEntity> travelers = isNeedTraveler(false) ? travelerList : new ArrayList<>();
        TrainQueryBean trainQueryModel = new TrainQueryBean(isEnglish, departCity, arriveCity, isRoundTrip, goDate,
                backDate, cbHighSpeedRail.isChecked(), false);
        // canBookDays is forwarded so the results screen uses the same booking window.
        RouterCenter.toQueryTrain(context, trainQueryModel, canBookDays, travelers, null, "");
    }
}
