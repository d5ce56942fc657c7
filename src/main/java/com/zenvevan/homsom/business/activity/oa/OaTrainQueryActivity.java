/*
 * Drives the train search form that is opened with an OA authorization code: it asks the presenter
 * for the allowed route, defaults and passengers, and for banner images, then fills the form from
 * the results. Departure and arrival cities, the go and return dates and the round-trip flag live
 * in fields; the views only mirror them, though some checks read the shown text. Pickers are
 * limited to the loaded route's city lists and date range, so they offer nothing until the init
 * call succeeds. A search passes a chain of checks before it opens the result screen with the same
 * authorization code.
 */
package com.zenvevan.homsom.business.activity.oa;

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
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.ViewAnimationHelper;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.activity.base.BaseOAQueryActivity;
import com.zenvevan.homsom.business.contract.oa.OaTrainQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.oa.OATrainQueryInit;
import com.zenvevan.homsom.business.data.entity.oa.OaTrainQueryEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.oa.OaTrainQueryPresenter;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;
import com.zenvevan.homsom.util.banner.BannerUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter callback below only updates fields and views. The traveler list and its helpers
 * (initTraveler, initQuickTraveler, travelerList) come from BaseOAQueryActivity.
 */
public class OaTrainQueryActivity extends BaseOAQueryActivity<OaTrainQueryPresenter>
        implements View.OnClickListener, OaTrainQueryContract.View {
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.rb_single_trip)
    RadioButton rbSingleTrip;
    @BindView(R.id.rb_round_trip)
    RadioButton rbRoundTrip;
    @BindView(R.id.rg_train)
    RadioGroup rgTrain;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.ll_depart_city)
    LinearLayout llDepartCity;
    @BindView(R.id.tv_depart_city)
    TextView tvDepartCity;
    @BindView(R.id.tv_depart_city_en)
    TextView tvDepartCityEn;
    @BindView(R.id.ll_arrive_city)
    LinearLayout llArriveCity;
    @BindView(R.id.tv_arrive_city)
    TextView tvArriveCity;
    @BindView(R.id.tv_arrive_city_en)
    TextView tvArriveCityEn;
    @BindView(R.id.ll_date_container)
    LinearLayout llDateContainer;
    @BindView(R.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R.id.tv_go_date_week)
    TextView tvGoDateWeek;
    @BindView(R.id.ll_back_date_container)
    LinearLayout llBackDateContainer;
    @BindView(R.id.tv_back_date)
    TextView tvBackDate;
    @BindView(R.id.tv_back_date_week)
    TextView tvBackDateWeek;
    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.ll_select_traveler)
    LinearLayout llSelectTraveler;

    @BindView(R.id.rv_quick_traveler)
    RecyclerView rvQuickTraveler;
    @BindView(R.id.rv_traveler)
    RecyclerView rvTraveler;
    @BindView(R.id.view_tab)
    View viewTab;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.iv_change_train)
    ImageView ivChangeTrain;
    @BindView(R.id.cb_high_speed_rail)
    CheckBox cbHighSpeedRail;

    @BindView(R.id.ll_high_speed_rail)
    LinearLayout llHighSpeedRail;

    /**
     * Starts false, which matches the single-trip tab, so the return-date views start hidden.
     */
    private boolean isRoundTrip = false;
    private boolean isEnglish;
    /**
     * Both dates are epoch milliseconds; a return date of 0 or less shows as blank text.
     */
    private long goDate;
    private long backDate;

    private CityEntity departCity;
    private CityEntity arriveCity;

    private BannerUtils bannerUtils;
    private ViewAnimationHelper viewAnimationHelper;
    /**
     * Stays null until getOaTrainQueryInitSuccess runs, and every route-dependent path checks for
     * that.
     */
    private OATrainQueryInit queryInit;

    @Override
    protected OaTrainQueryPresenter createPresenter() {
        return new OaTrainQueryPresenter();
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

        // The form stays hidden until the init call brings back a route.
        llContainer.setVisibility(View.GONE);

        bannerUtils = new BannerUtils(flBanner, context, true);

        // The tab strip is the screen width in dp minus 40, split over two tabs. For example, a
        // 400 dp screen gives 360, so each indicator step is 180.
        int width = AndroidUtils.px2dp(context, HSApplication.screenWidth) - 40;
        viewAnimationHelper = new ViewAnimationHelper(context, viewTab, 2, width / 2, width);

        llBackDateContainer.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
        tvTotalDay.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);

        // Both labels are reset to black first, so only the chosen tab ends up red. The indicator
        // then moves to index 0 or 1, and the return-date views follow the new flag.
        rgTrain.setOnCheckedChangeListener((group, checkedId) -> {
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
            llBackDateContainer.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
            tvTotalDay.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
        });

        AndroidUtils.initBannerWidth(context, flBanner, 0);

        // Sets up the traveler section with an empty settings object so it works before the server
        // data arrives. It is called again with the loaded init on success.
        initTraveler(new QueryInitSettingEnity(), 10, 5);
    }

    /**
     * Returns null both before init and when the init has no train route, so callers must check it
     * each time.
     */
    private OaTrainQueryEntity getTrainQuery() {
        return queryInit != null ? queryInit.getTrainRoute() : null;
    }

    @Override
    protected void initData() {
        // Read once per load. It decides whether cities show their code or their display name, and
        // which name the same-city check compares.
        isEnglish = Hawk.get("isEnglish", false);
        // The same intent extra is read again in searchAction and passed on to the result screen.
        mPresenter.getOaTrainQueryInit(getIntent().getStringExtra("oaAuthCode"));
        mPresenter.getAdImgList();
    }

    /**
     * Sets one of the two dates and saves it to Hawk under TrainGoDate or TrainBackDate. Only the
     * return side blanks its texts when the value is 0 or less. The total is always recomputed
     * from both fields, so changing either date refreshes it.
     */
    public void initDateInfo(boolean isGoDate, long time) {
        if (isGoDate) {
            goDate = time;
            Hawk.put("TrainGoDate", goDate);
            tvGoDate.setText(DateUtils.convertToStr(goDate, "MM月dd日"));
            tvGoDateWeek.setText(AndroidUtils.getStr(context, R.string.depart_week, DateUtils.getWeekStr(goDate)));
        } else {
            backDate = time;
            Hawk.put("TrainBackDate", backDate);
            tvBackDate.setText(backDate > 0 ? DateUtils.convertToStr(backDate, "MM月dd日") : "");
            tvBackDateWeek.setText(backDate > 0 ? AndroidUtils.getStr(context, R.string.arrive_week, DateUtils.getWeekStr(backDate)) : "");
        }

        int totalDay = DateUtils.differentDays(goDate, backDate);
        // When DateUtils.differentDays gives 0 or less, the text is cleared rather than showing a
        // zero-day total.
        tvTotalDay.setText(totalDay > 0 ? AndroidUtils.getInt(context, R.string.total_of_day, totalDay) : "");
    }

    /**
     * In English mode the main line shows the city code and the English-name line is made visible.
     * Otherwise the display name is shown. A null city clears both lines and hides the English
     * one.
     */
    public void initCityInfo(TextView tvCity, TextView tvCityEn, CityEntity cityEntity) {
        if (cityEntity != null) {
            tvCity.setText(isEnglish ? cityEntity.getCode() : cityEntity.getDisplayName());
            tvCityEn.setText(cityEntity.getDisplayEName());
            AndroidUtils.setVisibilityTextView(tvCityEn, isEnglish);
        } else {
            tvCity.setText("");
            tvCityEn.setText("");
            tvCityEn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A second tap inside ClickDelayUtils' window is dropped before dispatch, so pickers and
        // dialogs are not opened twice.
        if (ClickDelayUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.ll_depart_city:
                selectCity(true);
                break;
            case R.id.ll_arrive_city:
                selectCity(false);
                break;
            case R.id.ll_date_container:
                selectDate();
                break;
            case R.id.iv_change:
                exchangeAction(ivChange);
                break;
            case R.id.iv_change_train:
                exchangeAction(ivChangeTrain);
                break;
            case R.id.ll_high_speed_rail:
                // Tapping the whole row flips the checkbox; its state is read only when a search
                // is built.
                cbHighSpeedRail.setChecked(!cbHighSpeedRail.isChecked());
                break;
            case R.id.tv_search:
                searchAction();
                break;
            case R.id.tv_standard:
                // A cached standard is shown at once. Otherwise the presenter fetches it, and
                // getTrainTravelStandardSuccess caches it and shows it.
                if (travelRank != null) {
                    new TravelRankDialog(context, travelRank)
                            .build(3);
                } else {
                    mPresenter.getTrainTravelStandard(queryInit);
                }
                break;
            default:
                break;

        }
    }

    /**
     * The case is chosen from the shown city text, not from the fields. With only a departure
     * shown, it moves to arrival; with only an arrival shown, it moves to departure; with both
     * shown, they swap; with neither shown, nothing moves. Both sides are then redrawn and saved
     * to Hawk in every case.
     */
    private void exchangeAction(ImageView imageView) {
        AndroidUtils.startAnimRotate(context, imageView);
        if (StrUtil.isNotEmpty(tvDepartCity.getText().toString()) && StrUtil.isEmpty(tvArriveCity.getText().toString())) {
            arriveCity = departCity;
            departCity = null;
        } else if (StrUtil.isEmpty(tvDepartCity.getText().toString()) && StrUtil.isNotEmpty(tvArriveCity.getText().toString())) {
            departCity = arriveCity;
            arriveCity = null;
        } else if (StrUtil.isNotEmpty(tvDepartCity.getText().toString()) && StrUtil.isNotEmpty(tvArriveCity.getText().toString())) {
            CityEntity temp = departCity;
            departCity = arriveCity;
            arriveCity = temp;
        }
        initCityInfo(tvDepartCity, tvDepartCityEn, departCity);
        initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity);

        Hawk.put("TrainDepartCity", departCity);
        Hawk.put("TrainArriveCity", arriveCity);
    }

    /**
     * 选择日期
     */
    private void selectDate() {
        // With no route loaded the tap does nothing, since the calendar's selectable range comes
        // from the route's DepartStart and DepartEnd.
        if (getTrainQuery() != null) {
            CalendarPicker.getInstance().initCalendar()
                    .setStartDate(getTrainQuery().getDepartStart()).setEndDate(getTrainQuery().getDepartEnd())
                    .setCurDate(goDate).setNeedPrice(false)
                    .setOnCalendarItemSelectListener(calendarEntity -> {
                        long time = calendarEntity.getTimeInMillis();

                        initDateInfo(true, time);
                        //按日期比较结果，返回日期同步为所选出发日期
                        if (DateUtils.isCompareDay(time, backDate)) {
                            // The return date is replaced by the new go date whenever
                            // DateUtils.isCompareDay is true for them, which stops the return day
                            // from falling outside what the go date allows.
                            initDateInfo(false, time);
                        }
                    })
                    .setTitle(getResources().getString(R.string.select_date))
                    .setLeaveDate(isRoundTrip ? backDate : 0)
                    .setRoundTrip(isRoundTrip)
                    .setOnCalendarRangeChooseListener((startEntity, endEntity) -> {
                        initDateInfo(true, startEntity.getTimeInMillis());
                        initDateInfo(false, endEntity.getTimeInMillis());
                    })
                    .show(OaTrainQueryActivity.this, 3);
        }
    }

    /**
     * 选择城市
     *
     * @param isDepart 是否选择出发城市
     */
    private void selectCity(boolean isDepart) {
        // Each allowed city becomes an item keyed by its code and carrying the entity itself.
        // Before init the list stays empty and the dialog still opens.
        List<BusinessItemEntity> itemList = new ArrayList<>();

        if (getTrainQuery() != null && getTrainQuery().getCityList(isDepart).size() > 0) {
            for (CityEntity cityEntity : getTrainQuery().getCityList(isDepart)) {
                itemList.add(new BusinessItemEntity(cityEntity.getCode(), cityEntity.getName(), cityEntity));
            }
        }

        new ItemSelectDialog(context, itemSelectEntity -> {
            // Only items that carry a CityEntity are applied, and only the side being picked
            // changes.
            if (itemSelectEntity.getData() != null && itemSelectEntity.getData() instanceof CityEntity) {
                CityEntity cityEntity = (CityEntity) itemSelectEntity.getData();
                if (isDepart) {
                    departCity = cityEntity;
                    initCityInfo(tvDepartCity, tvDepartCityEn, departCity);
                } else {
                    arriveCity = cityEntity;
                    initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity);
                }
            }
        }).setItemList(itemList).setBottom(true)
                .build(getResources().getString(isDepart ? R.string.depart_city : R.string.arrive_city));
    }

    @Override
    public void getOaTrainQueryInitSuccess(OATrainQueryInit queryInit) {
        // Stored even when null, so getTrainQuery reflects the latest response.
        this.queryInit = queryInit;

        if (this.queryInit != null && getTrainQuery() != null) {
            llContainer.setVisibility(View.VISIBLE);
            //城市信息
            departCity = getTrainQuery().getDefaultCityInfo(1);
            initCityInfo(tvDepartCity, tvDepartCityEn, departCity);
            arriveCity = getTrainQuery().getDefaultCityInfo(2);
            initCityInfo(tvArriveCity, tvArriveCityEn, arriveCity);
            //时间信息
            goDate = getTrainQuery().getDepartStart();
            // Both dates start at the route's first allowed day, so the day total starts at 0 and
            // its text is blank.
            backDate = getTrainQuery().getDepartStart();
            initDateInfo(true, goDate);
            initDateInfo(false, backDate);
            //出行人信息
            List<TravelerEntity> quickTravelerList = new ArrayList<>();
            // Every passenger returned by init is marked selected before being offered as a quick
            // traveler.
            for (TravelerEntity traveler : this.queryInit.getPassengers()) {
                traveler.setSelect(true);
                quickTravelerList.add(traveler);
            }
            initTraveler(queryInit, 10, 5);
            initQuickTraveler(quickTravelerList);
        }
    }

    @Override
    public void getOaTrainQueryInitFail(HSThrowable t) {
        // Retrying reruns initData, which requests both the route init and the banner images
        // again.
        showErrorView(t, this::initData);
    }

    @Override
    public void getAdImgListSuccess(List<AdImgEntity> adImgList) {
        // The handler is cleared before the new images are set, then auto-play is restarted. The
        // else branch only builds a banner and sets a 5000 ms duration.
        if (bannerUtils != null) {
            bannerUtils.clearHandler();
            bannerUtils.setDate(adImgList);
            bannerUtils.startAutoPlay();
        } else {
            bannerUtils = new BannerUtils(flBanner, context, true);
            bannerUtils.setAutoPlayDuration(5000);
        }
    }

    /**
     * Null until the first standard fetch succeeds; after that it is reused on each tap.
     */
    private TravelRankResult travelRank;

    private ConfigureEntity getConfigureInfo() {
        // Returns an empty ConfigureEntity rather than null, so the traveler checks always get an
        // object.
        return queryInit != null ? queryInit.getConfigureInfo() : new ConfigureEntity();
    }

    @Override
    public void getTrainTravelStandardSuccess(TravelRankResult result) {
        travelRank = result;
        if (travelRank != null) {
            new TravelRankDialog(context, travelRank)
                    .build(3);
        }
    }

    /**
     * 搜索
     */
    private void searchAction() {
        // The checks run in order and the first failure shows a toast and ends the search. Cities
        // must exist both as fields and as shown text, and each must be in its direction's allowed
        // list. A round trip also needs the arrival city allowed as a departure and the departure
        // city allowed as an arrival.
        if (departCity == null || StrUtil.isEmpty(tvDepartCity.getText().toString()))
            ToastUtils.showShort(R.string.show_select_go_city);
        else if (arriveCity == null || StrUtil.isEmpty(tvArriveCity.getText().toString()))
            ToastUtils.showShort(R.string.show_select_arrive_city);
        else if (getTrainQuery() != null && !getTrainQuery().isContains(true, departCity)) {
            ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x, departCity.getCityName(), getResources().getString(R.string.depart_city)));
        } else if (getTrainQuery() != null && !getTrainQuery().isContains(false, arriveCity)) {
            ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x, arriveCity.getCityName(), getResources().getString(R.string.arrive_city)));
        } else if (isRoundTrip && getTrainQuery() != null && !getTrainQuery().isContains(true, arriveCity)) {
            ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x, arriveCity.getCityName(), getResources().getString(R.string.depart_city)));
        } else if (isRoundTrip && getTrainQuery() != null && !getTrainQuery().isContains(false, departCity)) {
            ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x, departCity.getCityName(), getResources().getString(R.string.arrive_city)));
        } else if (StrUtil.isEmpty(tvGoDate.getText().toString()) || tvGoDate.getText().toString().equals(getResources().getString(R.string.depart_date)))
            ToastUtils.showShort(R.string.show_select_go_date);
        else if ((isRoundTrip && StrUtil.isEmpty(tvBackDate.getText().toString())) || tvBackDate.getText().toString().equals(getResources().getString(R.string.arrive_date)))
            ToastUtils.showShort(R.string.show_select_arrive_date);
        else if (arriveCity != null && departCity != null && StrUtil.equals(departCity.getCityName(isEnglish), arriveCity.getCityName(isEnglish)))
            ToastUtils.showShort(R.string.show_select_city_not_same);
            //判断出行人
        else if (travelerList == null || travelerList.size() == 0)
            ToastUtils.showShort(R.string.not_need_depart_passenger);
        else {
            // The first traveler whose details are incomplete opens a dialog that routes to their
            // details with their list index, and the return stops the search. Later travelers are
            // checked only on a later tap.
            for (int i = 0; i < travelerList.size(); i++) {
                TravelerEntity traveler = travelerList.get(i);
                if (traveler.isIncompleteInformation(getConfigureInfo(), 10)) {
                    int index = i;
                    new AlertDialog(context, AndroidUtils.getStr(R.string.incomplete_information_by_edit_person, traveler.getName()))
                            .setListener(() -> {
                                RouterCenter.toTravelerDetails(context, 10,
                                        traveler, getConfigureInfo(), index, false);
                            }).setRightId(R.string.edit).build();
                    return;
                }
            }

            String oaAuthCode = getIntent().getStringExtra("oaAuthCode");

            // The checkbox state is read at this moment, and the last argument is always false
            // here.
            TrainQueryBean trainQuery = new TrainQueryBean(isEnglish, departCity, arriveCity, isRoundTrip, goDate, backDate, cbHighSpeedRail.isChecked(), false);
            RouterCenter.toQueryTrain(context, trainQuery, 30, travelerList, getTrainQuery(), oaAuthCode);
        }
    }

    /**
     * This is the layout that the bound views above must exist in.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.acty_oa_train_query;
    }
}
