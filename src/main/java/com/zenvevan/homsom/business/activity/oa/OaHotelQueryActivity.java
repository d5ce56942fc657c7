/*
 * Runs a hotel search form opened with an authorization code from the intent. On start it asks the
 * presenter for the initial query data and banner images; the success callback then fills in the
 * city, the stay dates and the preselected travellers, and reveals the form. Taps on the standard,
 * filters and nationality rows fetch their data from the presenter first when it is not yet
 * cached; the matching success callback stores it and, where a flag says so, carries on with the
 * original action. Search checks the city, the filters, the traveller list and each traveller's
 * details in turn, then routes to the domestic search when businessType is 2 and to the
 * international search otherwise.
 */
package com.zenvevan.homsom.business.activity.oa;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.activity.base.BaseOAQueryActivity;
import com.zenvevan.homsom.business.contract.oa.OaHotelQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.oa.OAHotelQueryInit;
import com.zenvevan.homsom.business.data.entity.oa.OaHotelQueryEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.oa.OaHotelQueryPresenter;
import com.zenvevan.homsom.business.widget.dialog.NationalityDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelFilterConditionDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.banner.BannerUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class OaHotelQueryActivity extends BaseOAQueryActivity<OaHotelQueryPresenter> implements View.OnClickListener,
        OaHotelQueryContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.boot_banner_dot)
    LinearLayout bootBannerDot;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_check_in_city)
    LinearLayout llCheckInCity;
    @BindView(R.id.tv_check_in_city_title)
    TextView tvCheckInCityTitle;
    @BindView(R.id.tv_check_in_city)
    TextView tvCheckInCity;
    @BindView(R.id.ll_hotel_date)
    LinearLayout llHotelDate;
    @BindView(R.id.tv_check_in_date)
    TextView tvCheckInDate;
    @BindView(R.id.tv_check_in_week)
    TextView tvCheckInWeek;
    @BindView(R.id.tv_check_out_date)
    TextView tvCheckOutDate;
    @BindView(R.id.tv_check_out_week)
    TextView tvCheckOutWeek;
    @BindView(R.id.ll_nationality)
    LinearLayout llNationality;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.ll_infrastructure)
    LinearLayout llInfrastructure;
    @BindView(R.id.tv_infrastructure)
    TextView tvInfrastructure;
    @BindView(R.id.et_hotel_key)
    EditText etHotelKey;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private BannerUtils bannerUtils;
    /**
     * Cached after the first successful standard request, so later taps on the standard row show
     * the dialog without another request.
     */
    private TravelRankResult travelRank;
    /**
     * Null until the init callback stores it; getHotelQuery and getConfigureInfo check for that.
     */
    private OAHotelQueryInit queryInit;
    private CityEntity hotelCity;
    private boolean isEnglish;
    /**
     * Check-in and check-out times in milliseconds, seeded from the init data and replaced
     * whenever the calendar range is chosen.
     */
    private long checkInDate;
    private long checkOutDate;
    /**
     * A null or empty list means no filters are loaded for the current city; both the filter row
     * and search then request them from the presenter.
     */
    private List<HotelFilterBean> hotelFilterList;
    /**
     * Loaded lazily on the first nationality request and kept for the life of the screen.
     */
    private List<NationalityEntity> nationOriginList;
    /**
     * Starts as "CN" so the international search has a nationality even if the user never opens
     * the dialog.
     */
    private NationEntity hotelNation = new NationEntity("CN", "中国");
    /**
     * Read from the intent in initData; 2 selects the domestic title, hides nationality and uses
     * the domestic search route.
     */
    private int businessType;

    @Override
    protected OaHotelQueryPresenter createPresenter() {
        return new OaHotelQueryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_oa_hotel_query;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tvStandard.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        llCheckInCity.setOnClickListener(this);
        llHotelDate.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        llInfrastructure.setOnClickListener(this);
        llNationality.setOnClickListener(this);

        // Hidden until getOaHotelQueryInitSuccess makes it visible, so the form cannot be used
        // before the init data arrives.
        llContainer.setVisibility(View.GONE);

        // Created here so getAdImgListSuccess normally finds an existing banner and fills it.
        bannerUtils = new BannerUtils(flBanner, context, true);
    }

    private OaHotelQueryEntity getHotelQuery() {
        return queryInit != null ? queryInit.getHotelInfo() : null;
    }

    @Override
    protected void initData() {
        isEnglish = Hawk.get("isEnglish");

        // Defaults to 2 when the extra is missing, so the screen falls back to the domestic
        // layout.
        businessType = getIntent().getIntExtra("businessType", 2);
        tvCheckInCityTitle.setText(getResources().getString(businessType == 2
                ? R.string.home_destination : R.string.intl_destination));
        llNationality.setVisibility(businessType == 2 ? View.GONE : View.VISIBLE);

        // Sets up the traveller area before any init data exists; getOaHotelQueryInitSuccess
        // repeats this call and then adds the preselected travellers.
        super.initTraveler(new QueryInitSettingEnity(), businessType, 9);

        // The reply arrives in getOaHotelQueryInitSuccess or getOaHotelQueryInitFail.
        mPresenter.getOaHotelQueryInit(businessType, getIntent().getStringExtra("oaAuthCode"));

        mPresenter.getAdImgList();
    }

    private void initDateInfo(long checkIn, long checkOut) {
        tvCheckInDate.setText(DateUtils.convertToStr(checkIn, "MM月dd日"));
        // The check-in week line is the weekday, a space chosen by HsUtil for the current
        // language, and the check-in label.
        String str = DateUtils.getWeekStr(checkIn) + HsUtil.getSpace(isEnglish)
                + getResources().getString(R.string.check_in);
        tvCheckInWeek.setText(str);


        // The check-out line adds, after one space, the night count:
        // DateUtils.differentDays(checkIn, checkOut) formatted into the total_of_nights string.
        String stringBuilder = DateUtils.getWeekStr(checkOut) +
                HsUtil.getSpace(isEnglish) +
                getResources().getString(R.string.check_out) +
                " " +
                AndroidUtils.getInt(context, R.string.total_of_nights,
                        DateUtils.differentDays(checkIn, checkOut));
        tvCheckOutDate.setText(DateUtils.convertToStr(checkOut, "MM月dd日"));
        tvCheckOutWeek.setText(stringBuilder);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped, so dialogs and requests
        // are not started twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.tv_standard:
                // Shows the cached standard if present; otherwise requests it for the init
                // passengers, and getHotelTravelStandardSuccess shows the dialog.
                if (travelRank != null) {
                    new TravelRankDialog(context, travelRank).build(2);
                } else {
                    mPresenter.getHotelTravelStandard(queryInit.getPassengers(businessType));
                }
                break;
            case R.id.ll_check_in_city:
                selectCity();
                break;
            case R.id.ll_hotel_date:
                chooseHotelDate();
                break;
            case R.id.ll_infrastructure:
                if (hotelFilterList != null && hotelFilterList.size() > 0) {
                    // The dialog's callback replaces the filter list with the returned one and
                    // writes all selected item names, joined with "、", into the row; an empty
                    // selection leaves the row blank.
                    new HotelFilterConditionDialog(context, hotelFilterList, hotel_filters -> {
                        hotelFilterList = hotel_filters;
                        List<String> selectItemNameList = new ArrayList<>();
                        if (hotelFilterList != null && hotelFilterList.size() > 0) {
                            for (HotelFilterBean hotelFilterBean : hotelFilterList) {
                                selectItemNameList.addAll(hotelFilterBean.getSelectItemNameAll());
                            }
                        }
                        tvInfrastructure.setText(StrUtil.joinString("、", selectItemNameList));
                    }).build();
                } else {
                    // Fetches with isSearch false, so the callback only stores the filters; a
                    // second tap then opens the dialog. Without a city the user is asked to choose
                    // one first.
                    if (hotelCity != null)
                        mPresenter.getHotelFilterCondition(businessType, hotelCity.getCityCode(), false);
                    else
                        ToastUtils.showShort(R.string.select_destination);
                }
                break;
            case R.id.ll_nationality:
                //酒店-国籍
                chooseNation(true);
                break;
            case R.id.tv_search:
                searchAction();
                break;
        }
    }

    /**
     * 选择国籍
     *
     * @param needShow 是否显示弹框让用户选择
     */
    public void chooseNation(boolean needShow) {
        // On the first call the list is requested; getNationalitySuccess stores it and calls back
        // here with the same needShow, so the second pass can show the dialog.
        if (nationOriginList == null) {
            mPresenter.getNationList(needShow);
        } else if (needShow) {
            // The lambda parameter shadows the field, so the choice is stored through
            // this.hotelNation; a null choice stores null and clears the label.
            new NationalityDialog(context, hotelNation -> {
                MyLog.i("国籍=" + (hotelNation != null ? hotelNation.toString() : ""));
                this.hotelNation = hotelNation;
                tvNationality.setText((hotelNation != null ? hotelNation.getName() : ""));
            }, nationOriginList).build();
        }
    }

    // 酒店日期
    public void chooseHotelDate() {
        // Does nothing until the init data is loaded. Selectable dates are bounded by the init
        // check-in and check-out values, and the current stay is preselected.
        if (getHotelQuery() != null)
            CalendarPicker.getInstance().initCalendar()
                    .setStartDate(getHotelQuery().getCheckIn())
                    .setEndDate(getHotelQuery().getCheckOut())
                    .setCurDate(checkInDate)
                    .setLeaveDate(checkOutDate)
                    .setTitle(getResources().getString(R.string.select_date))
                    .setNeedPrice(false)
                    .setOnCalendarRangeChooseListener((curDateCa, leaveDateCa) -> {
                        // Both ends are replaced together, then the labels and night count are
                        // rebuilt from them.
                        checkInDate = curDateCa.getTimeInMillis();
                        checkOutDate = leaveDateCa.getTimeInMillis();
                        initDateInfo(checkInDate, checkOutDate);
                    }).show(this, 2);
    }

    private void selectCity() {
        // Built from the init city list, each entry carrying its CityEntity as data; with no init
        // data or no cities the dialog opens with an empty list.
        List<BusinessItemEntity> cityList = new ArrayList<>();
        if (getHotelQuery() != null && getHotelQuery().getCityList().size() > 0) {
            for (CityEntity cityEntity : getHotelQuery().getCityList()) {
                cityList.add(new BusinessItemEntity(cityEntity.getCode(), cityEntity.getName(), cityEntity));
            }
        }

        new ItemSelectDialog<CityEntity>(context, val -> {
            // Picking a city stores it and at once requests that city's filters with isSearch
            // false, so filters chosen for the old city are replaced when the callback runs.
            if (val.getData() != null && val.getData() instanceof CityEntity) {
                hotelCity = val.getData();
                tvCheckInCity.setText((hotelCity != null ? hotelCity.getCityName(isEnglish) : ""));
                mPresenter.getHotelFilterCondition(businessType, hotelCity.getCityCode(), false);
            }
        }).setItemList(cityList).setBottom(true).build(getResources().getString(R.string.select_city));
    }

    @Override
    public void getOaHotelQueryInitSuccess(OAHotelQueryInit queryInit) {
        // Stored even when null; returning early then keeps the form hidden.
        this.queryInit = queryInit;
        if (queryInit == null || getHotelQuery() == null)
            return;
        llContainer.setVisibility(View.VISIBLE);

        // 城市
        hotelCity = getHotelQuery().getDefaultCityInfo();
        tvCheckInCity.setText((hotelCity != null ? hotelCity.getCityName(isEnglish) : ""));

        checkInDate = getHotelQuery().getCheckIn();
        checkOutDate = getHotelQuery().getCheckOut();
        initDateInfo(checkInDate, checkOutDate);

        // Every init passenger is marked selected and offered as a quick traveller after the
        // traveller area is reset.
        List<TravelerEntity> passengerSelect = new ArrayList<>();
        List<TravelerEntity> passengers = queryInit.getPassengers(businessType);
        for (TravelerEntity traveler : passengers) {
            traveler.setSelect(true);
            passengerSelect.add(traveler);
        }
        super.initTraveler(new QueryInitSettingEnity(), businessType, 9);
        super.initQuickTraveler(passengerSelect);
    }

    @Override
    public void getOaHotelQueryInitFail(HSThrowable throwable) {
        // The retry re-runs initData, which repeats the init and banner requests.
        showErrorView(throwable, this::initData);
    }

    @Override
    public void getNationalitySuccess(List<NationalityEntity> list, boolean showDialog) {
        hideLoading();
        // The list is stored before calling chooseNation, so that call takes the dialog branch
        // instead of fetching again.
        this.nationOriginList = list;
        chooseNation(showDialog);
    }


    private ConfigureEntity getConfigureInfo() {
        // Before init data arrives, traveller checks get an empty ConfigureEntity instead of null.
        return queryInit != null ? queryInit.getConfigureInfo() : new ConfigureEntity();
    }

    @Override
    public void getHotelFilterConditionSuccess(List<HotelFilterBean> hotelFilters, boolean isSearch) {
        this.hotelFilterList = hotelFilters;
        // isSearch is true only when searchAction made the request; the search resumes only if
        // some filters came back, so an empty reply does not start another request.
        if (isSearch && hotelFilterList != null && hotelFilterList.size() > 0) {
            searchAction();
        }
    }

    @Override
    public void getAdImgListSuccess(List<AdImgEntity> list) {
        // The usual path, since initEvent already created the banner: stop the running handler,
        // set the new images and restart autoplay.
        if (bannerUtils != null) {
            bannerUtils.clearHandler();
            bannerUtils.setDate(list);
            bannerUtils.startAutoPlay();
        } else {
            bannerUtils = new BannerUtils(flBanner, context, true);
            // 5*1000 sets a 5000 ms autoplay interval.
            bannerUtils.setAutoPlayDuration(5*1000);
        }
    }

    private void searchAction() {
        // Checks run in a fixed order: destination, loaded filters, non-empty travellers, then
        // each traveller's details. The first failure stops the search.
        if (hotelCity == null) {
            ToastUtils.showShort(R.string.select_destination);
            return;
        }
        if (hotelFilterList == null || hotelFilterList.size() == 0) {
            // Missing filters are fetched with isSearch true, so getHotelFilterConditionSuccess
            // calls searchAction again once they arrive.
            mPresenter.getHotelFilterCondition(businessType, hotelCity.getCityCode(), true);
            return;
        }

        if (travelerList == null || travelerList.size() == 0) {
            ToastUtils.showShort(R.string.not_need_depart_passenger);
            return;
        }
        for (int i = 0; i < travelerList.size(); i++) {
            TravelerEntity traveler = travelerList.get(i);
            // Copies the loop index into a local so the dialog's edit action can pass the
            // traveller's position.
            int index = i;
            if (traveler.isIncompleteInformation(getConfigureInfo(), 2)) {
                // Only the first incomplete traveller is reported; its dialog's edit action opens
                // that traveller's details.
                new AlertDialog(context, AndroidUtils.getStr(R.string.incomplete_information_by_edit_person, traveler.getName())).setListener(() -> {
                    RouterCenter.toTravelerDetails(context, 2, traveler, getConfigureInfo(), index, false);
                }).setRightId(R.string.edit).build();
                return;
            }
        }

        // Trimmed keyword; it may be empty, and it is passed on as it is.
        String hotelKey = etHotelKey.getText().toString().trim();
        String oaAuthCode = getIntent().getStringExtra("oaAuthCode");
        // The domestic route passes the selected travellers; the international route passes
        // guests, room count, adult count and nationality instead.
        if (businessType == 2) {
            RouterCenter.toQueryHotel(context, hotelCity.getCityCode(),
                    hotelCity.getCityName(isEnglish), checkInDate, checkOutDate,
                    travelerList, hotelKey, hotelFilterList, getHotelQuery(), oaAuthCode);
        } else {
            RouterCenter.toQueryIntlHotel(context, hotelCity.getCityCode(),
                    hotelCity.getCityName(isEnglish), checkInDate, checkOutDate,
                    queryInit.getIntlGuests(), hotelKey, hotelFilterList, queryInit.getIntlRoomAmount(),
                    queryInit.getIntlAdultAmount(), hotelNation, getHotelQuery(), oaAuthCode);
        }
    }

    @Override
    public void getHotelTravelStandardSuccess(TravelRankResult travelRank) {
        // Stored even when null; the dialog opens only for a non-null result, and the next tap on
        // the standard row requests it again.
        this.travelRank = travelRank;
        if (travelRank != null)
            new TravelRankDialog(context, travelRank).build(2);
    }

}
