/*
 * Drives the hotel search form, which switches between a domestic mode and an international mode
 * and keeps a separate city, city list and filter list for each. Data is loaded through the
 * presenter, and its get...Success callbacks store the results. Some callbacks then call back into
 * the method that asked, to reopen a picker or rerun the search once the data exists. Dates and
 * the chosen cities are stored in Hawk so a later visit can restore them. search() checks the
 * form, loads the city's filter conditions first when they are missing, and then routes to the
 * domestic or international result screen.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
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
import com.lib.app.core.util.MapLocation;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.util.anim.ViewAnimationHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.activity.base.BaseQueryActivity;
import com.zenvevan.homsom.business.contract.hotel.HotelQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.NationalityEntity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelGuestEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.hotel.HotelQueryPresenter;
import com.zenvevan.homsom.business.widget.dialog.NationalityDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelFilterConditionDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.city.PickerCity;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.module.city.entity.IntlCityMultiEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.banner.BannerUtils;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every tappable view in the form and as the contract view that
 * receives the presenter's results.
 */
public class HotelQueryActivity extends BaseQueryActivity<HotelQueryPresenter> implements View.OnClickListener, HotelQueryContract.View {

    @BindView(R.id.ll_all_container)
    LinearLayout llAllContainer;
    @BindView(R.id.rb_domestic)
    RadioButton rbDomestic;
    @BindView(R.id.rb_international)
    RadioButton rbInternational;

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_standard)
    TextView tvStandard;

    @BindView(R.id.fl_banner)
    FrameLayout flBanner;

    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_check_in_city)
    TextView tvCheckInCity;
    @BindView(R.id.ll_check_in_city)
    LinearLayout llCheckInCity;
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
    @BindView(R.id.et_hotel_key)
    EditText etHotelKey;
    @BindView(R.id.ll_infrastructure)
    LinearLayout llInfrastructure;
    @BindView(R.id.tv_infrastructure)
    TextView tvInfrastructure;
    @BindView(R.id.ll_intl_infrastructure)
    LinearLayout llIntlInfrastructure;
    @BindView(R.id.tv_intl_infrastructure)
    TextView tvIntlInfrastructure;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_tab)
    View viewTab;

    @BindView(R.id.iv_room_reduce)
    ImageView ivRoomReduce;
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.iv_room_add)
    ImageView ivRoomAdd;
    @BindView(R.id.iv_customer_reduce)
    ImageView ivCustomerReduce;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.iv_customer_add)
    ImageView ivCustomerAdd;
    @BindView(R.id.ll_nationality)
    LinearLayout llNationality;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;

    @BindView(R.id.ll_intl_hotel_container)
    LinearLayout llIntlHotelContainer;
    @BindView(R.id.rg_hotel)
    RadioGroup rgHotel;
    @BindView(R.id.tv_check_in_city_title)
    TextView tvCheckInCityTitle;
    @BindView(R.id.tv_business_type)
    TextView tvBusinessType;

    @BindView(R.id.ll_select_guest)
    LinearLayout llSelectGuest;
    @BindView(R.id.rv_guest)
    RecyclerView rvGuest;

    private BannerUtils bannerUtils;
    private ViewAnimationHelper viewAnimationHelper;
    /**
     * Filter conditions for the domestic city. Null or empty counts as not loaded, which makes
     * search() fetch them before it can proceed. The list is reset to empty whenever the domestic
     * city changes.
     */
    private List<HotelFilterBean> hotelFilterList;
    private CityEntity hotelCity;
    /**
     * Room count for international bookings; onClick keeps it within 1 to 5.
     */
    private int intlRoomAmount = 1;
    /**
     * Adult count for international bookings; onClick keeps it within 1 to 5.
     */
    private int intlAdultAmount = 2;
    private List<NationalityEntity> nationOriginList;
    private List<CityMultiEntity> domesticCityList;
    private List<IntlCityMultiEntity> intlCityList;
    private boolean isEnglish;
    private boolean isInternational;//是否国际
    /**
     * Epoch-millisecond timestamps, restored from Hawk in initData and written back whenever the
     * calendar picks a new range.
     */
    private long checkInDate, checkOutDate;
    /**
     * Defaults to China until the nationality dialog returns a choice; the chosen value is passed
     * to the international search.
     */
    private NationEntity hotelNation = new NationEntity("CN", "中国");
    private CityEntity intlHotelCity;
    /**
     * Filter conditions for the international city, with the same not-loaded rule as
     * hotelFilterList.
     */
    private List<HotelFilterBean> intlHotelFilterList;

    @Override
    protected HotelQueryPresenter createPresenter() {
        return new HotelQueryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_query;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        llActionbarBack.setOnClickListener(this);
        tvStandard.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        llCheckInCity.setOnClickListener(this);
        llHotelDate.setOnClickListener(this);
        ivRoomReduce.setOnClickListener(this);
        ivRoomAdd.setOnClickListener(this);
        ivCustomerReduce.setOnClickListener(this);
        ivCustomerAdd.setOnClickListener(this);
        llNationality.setOnClickListener(this);
        llInfrastructure.setOnClickListener(this);
        llIntlInfrastructure.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // A banner is created here, but getAdImgListSuccess only fills it with images once the ad
        // list arrives.
        bannerUtils = new BannerUtils(flBanner, context, true);

        // Tab strip width in dp is the screen width in dp minus 40. For example, 1080 px at
        // density 3 gives 360 dp, minus 40 makes 320, so each of the two tabs spans 160.
        int tabWidth = AndroidUtils.px2dp(context, HSApplication.screenWidth) - 40;

        viewAnimationHelper = new ViewAnimationHelper(context, viewTab, 2, tabWidth / 2, tabWidth);


        // These use whatever isInternational holds at this moment; the checked-change listener
        // below re-applies the same visibilities on every switch, plus llLocation.
        llIntlHotelContainer.setVisibility(isInternational ? View.VISIBLE : View.GONE);
        llInfrastructure.setVisibility(isInternational ? View.GONE : View.VISIBLE);
        llIntlInfrastructure.setVisibility(isInternational ? View.VISIBLE : View.GONE);


        // Runs on every mode switch, including when initData checks a button. It records the mode,
        // recolours the two tabs, and loads that mode's city list if it is missing.
        rgHotel.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_domestic) {

                isInternational = false;
                rbDomestic.setTextColor(getResources().getColor(R.color.red_0));
                rbInternational.setTextColor(getResources().getColor(com.lib.app.core.R.color.black_2));

                // A missing list is fetched with showActivity false, so the city picker does not
                // open by itself when the data arrives.
                if (domesticCityList == null || domesticCityList.size() == 0) {
                    mPresenter.getCityList(1, false);
                }
                // A cached domestic city is restored only when none has been chosen yet. Its
                // filter conditions are then fetched at once, so a search can run without opening
                // the picker.
                CityEntity cacheCity = Hawk.get("HotelCity", null);
                if (hotelCity == null && cacheCity != null && StrUtil.isNotEmpty(cacheCity.getCityCode())) {
                    hotelCity = cacheCity;
                    mPresenter.getHotelFilterCondition(cacheCity.getCityCode(), false);
                }

            } else if (checkedId == R.id.rb_international) {

                isInternational = true;
                rbDomestic.setTextColor(getResources().getColor(com.lib.app.core.R.color.black_2));
                rbInternational.setTextColor(getResources().getColor(R.color.red_0));
                if (intlCityList == null || intlCityList.size() == 0) {
                    mPresenter.getCityList(2, false);
                }
                // Same restore as the domestic branch, but from the IntlHotelCity key into
                // intlHotelCity.
                CityEntity cacheCity = Hawk.get("IntlHotelCity", null);
                if (intlHotelCity == null && cacheCity != null && StrUtil.isNotEmpty(cacheCity.getCityCode())) {
                    intlHotelCity = cacheCity;
                    mPresenter.getIntlHotelFilterCondition(cacheCity.getCityCode(), false);
                }

            }
            // fromLocation is false here, so a domestic city shows its city name rather than a
            // located address.
            initHotelCity(false, isInternational);
            viewAnimationHelper.startAnimation(isInternational ? 1 : 0);//动画

            llLocation.setVisibility(isInternational ? View.GONE : View.VISIBLE);
            llIntlHotelContainer.setVisibility(isInternational ? View.VISIBLE : View.GONE);
            llInfrastructure.setVisibility(isInternational ? View.GONE : View.VISIBLE);
            llIntlInfrastructure.setVisibility(isInternational ? View.VISIBLE : View.GONE);
            tvCheckInCityTitle.setText(getResources().getString(isInternational ? R.string.intl_destination : R.string.home_destination));

            // The traveler panel and the guest panel depend on the mode, so they are recomputed
            // after each switch.
            initTravelerVisibility();
        });

        //banner高度适配
        AndroidUtils.initBannerWidth(context, flBanner, 0);

        //设置人员界面的显示模式
        llSelectTraveler.setVisibility(View.GONE);
        // Both person panels stay hidden until getInitSettingSuccess supplies real settings.
        // Meanwhile the base class is set up with an empty setting object and the current room and
        // adult counts.
        llSelectGuest.setVisibility(View.GONE);
        super.initTraveler(new QueryInitSettingEnity(), 2, 9);
        super.intIntlGuest(intlRoomAmount,intlAdultAmount,rvGuest);

    }

    @Override
    protected void initData() {

        // A bookType of 2 selects international mode. Only bookType 0 shows the
        // domestic/international toggle container, so any other value fixes the mode, e.g. 1 stays
        // domestic with no way to switch.
        int bookType = getIntent().getIntExtra("bookType", 0);

        isInternational = bookType == 2;

        rbDomestic.setChecked(!isInternational);
        rbInternational.setChecked(isInternational);

        llAllContainer.setVisibility(bookType == 0 ? View.VISIBLE : View.GONE);

        tvRoom.setText(String.valueOf(intlRoomAmount));
        tvCustomer.setText(String.valueOf(intlAdultAmount));
        tvNationality.setText(hotelNation != null ? hotelNation.getName() : "");
        isEnglish = Hawk.get("isEnglish", false);

        // TravelType 1 means private travel. The travel-standard link is shown only for business
        // travel.
        boolean isPrivate = Hawk.get("TravelType", 0) == 1;

        //区分因私因公
        tvBusinessType.setText(getResources().getString(isPrivate ? R.string.private_travel : R.string.business_travel));

        // Stored dates default to 0 when absent, and HsUtil turns them into usable defaults before
        // they are shown. The check-out default is computed from the already-adjusted check-in.
        checkInDate = Hawk.get("CheckInDate", 0L);
        checkOutDate = Hawk.get("CheckOutDate", 0L);

        checkInDate = HsUtil.getDefaultCheckInTime(checkInDate);
        checkOutDate = HsUtil.getDefaultCheckOutTime(checkInDate, checkOutDate);

        initDateInfo(checkInDate, checkOutDate);

        tvStandard.setVisibility(HsUtil.getVisibility(!isPrivate));

        // Three independent loads. The settings result goes on to set up the traveler panels and
        // the quick-traveler request.
        mPresenter.getAdImgList();
        mPresenter.getNationList(false);
        mPresenter.getInitSetting();

    }

    /**
     * 刷新日期
     *
     * @param checkIn
     * @param checkOut
     */
    private void initDateInfo(long checkIn, long checkOut) {

        // Both lines are formatted from the same timestamps. The night count shown after check-out
        // is DateUtils.differentDays(checkIn, checkOut), inserted into the total_of_nights string.
        tvCheckInDate.setText(DateUtils.convertToStr(checkIn, "MM月dd日"));
        tvCheckInWeek.setText(DateUtils.getWeekStr(checkIn)
                + HsUtil.getSpace(isEnglish) + getResources().getString(R.string.check_in));

        tvCheckOutDate.setText(DateUtils.convertToStr(checkOut, "MM月dd日"));
        tvCheckOutWeek.setText(DateUtils.getWeekStr(checkOut)
                + HsUtil.getSpace(isEnglish) + getResources().getString(R.string.check_out) + " "
                + AndroidUtils.getInt(context, R.string.total_of_nights
                , DateUtils.differentDays(checkIn, checkOut)));
    }

    @Override
    public void onClick(View view) {
        // A second tap that comes too soon after the first is dropped, so a double tap cannot open
        // two dialogs or start two searches.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_room_reduce:

                // The count drops only when above 1, and the guest rows are rebuilt only when it
                // changes. The text is rewritten in either case, e.g. tapping minus at 1 leaves 1
                // shown.
                if (intlRoomAmount > 1) {
                    intlRoomAmount--;
                    initTravelerVisibility();
                }
                tvRoom.setText(String.valueOf(intlRoomAmount));
                break;
            case R.id.iv_room_add:

                // The upper bound is 5; tapping plus at 5 changes nothing and leaves 5 displayed.
                if (intlRoomAmount < 5) {
                    intlRoomAmount++;
                    initTravelerVisibility();
                }
                tvRoom.setText(String.valueOf(intlRoomAmount));
                break;
            case R.id.iv_customer_reduce:

                if (intlAdultAmount > 1) {
                    intlAdultAmount--;
                    initTravelerVisibility();
                }
                tvCustomer.setText(String.valueOf(intlAdultAmount));
                break;
            case R.id.iv_customer_add:
                if (intlAdultAmount < 5) {
                    intlAdultAmount++;
                    initTravelerVisibility();
                }
                tvCustomer.setText(String.valueOf(intlAdultAmount));
                break;
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.ll_location:
                locationCity();
                break;
            case R.id.ll_check_in_city:
                chooseChickInCity();
                break;
            case R.id.ll_hotel_date:
                chooseHotelDate();
                break;
            case R.id.ll_nationality:
                chooseNation(true);
                break;
            case R.id.ll_infrastructure:
                // Filters can only be chosen after they have loaded for the chosen city, otherwise
                // the user is asked to pick a destination first. The dialog's result replaces the
                // list, and every selected item name is joined with "、" into the summary text.
                if (hotelFilterList == null || hotelFilterList.size() <= 0) {
                    ToastUtils.showShort(R.string.select_destination);
                } else {
                    new HotelFilterConditionDialog(context, hotelFilterList, hotelFilterList -> {
                        this.hotelFilterList = hotelFilterList;

                        List<String> strParam = new ArrayList<>();
                        if (this.hotelFilterList != null && this.hotelFilterList.size() > 0) {
                            for (HotelFilterBean filterBean : this.hotelFilterList) {
                                strParam.addAll(filterBean.getSelectItemNameAll());
                            }
                        }
                        tvInfrastructure.setText(StrUtil.joinString("、", strParam));
                    }).build();
                }
                break;
            case R.id.ll_intl_infrastructure:
                if (intlHotelFilterList == null || intlHotelFilterList.size() <= 0) {
                    ToastUtils.showShort(R.string.select_destination);
                } else {
                    // The international dialog only stores the returned list and leaves the
                    // summary text as it is.
                    new HotelFilterConditionDialog(context, intlHotelFilterList, intlHotelFilterList -> {
                        this.intlHotelFilterList = intlHotelFilterList;
                    }).build();
                }
                break;
            case R.id.tv_standard:
                // The ranks of the chosen travelers for the current mode are sent, and
                // getHotelTravelStandardsSuccess shows the result in a dialog.
                mPresenter.getHotelTravelStandards(getRankTraveler(isInternational), isInternational);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    /**
     * 刷新目的地
     *
     * @param fromLocation
     * @param isInternational
     */
    private void initHotelCity(boolean fromLocation, boolean isInternational) {

        // International mode always shows the city name. In domestic mode, fromLocation picks
        // getName, which locationCity has overwritten with the street address, instead of the
        // plain city name.
        if (isInternational) {
            tvCheckInCity.setText(intlHotelCity != null ? intlHotelCity.getCityName(isEnglish) : "");
        } else if (fromLocation) {
            tvCheckInCity.setText(hotelCity != null ? hotelCity.getName(isEnglish) : "");
        } else {
            tvCheckInCity.setText(hotelCity != null ? hotelCity.getCityName(isEnglish) : "");
        }

        // Text shorter than 20 characters gets the larger size, anything longer the smaller one.
        // For example, a 25-character located address drops to sp_per_90.
        int length = tvCheckInCity.getText().toString().length();
        AndroidUtils.setTextSize(tvCheckInCity, length < 20 ? com.lib.app.core.R.dimen.sp_per_150 : R.dimen.sp_per_90);
    }


    /**
     * 选择城市
     */
    public void chooseChickInCity() {

        // When the current mode's list is still null, it is fetched with showActivity true. The
        // success callback then calls this method again, finds the list present and opens the
        // picker. An empty but non-null list opens the picker directly.
        if (isInternational && intlCityList == null) {

            mPresenter.getCityList(2, true);

        } else if (!isInternational && domesticCityList == null) {

            mPresenter.getCityList(1, true);

        } else {

            // The picker receives only the current mode's list and an empty list for the other
            // mode, so it cannot offer a city from the other mode.
            PickerCity.getInstance()
                    .setDomesticCityList(isInternational ? new ArrayList<>() : domesticCityList)
                    .setIntlCityList(isInternational ? intlCityList : new ArrayList<>())
                    .setIntlInit(isInternational)
                    .setBusinessType(2)
                    .setCityPopListener(intlHotelCity -> {

                        // The lambda parameter shadows the intlHotelCity field and carries the
                        // picked city in both modes. It is saved under the current mode's cache
                        // key so the mode listener can restore it next time.
                        if (intlHotelCity != null) {

                            Hawk.put(isInternational ? "IntlHotelCity" : "HotelCity", intlHotelCity);

                            if (isInternational) {
                                // A new city invalidates the old filters, so the list and its
                                // summary are cleared and fresh conditions are requested without
                                // starting a search.
                                rbInternational.setChecked(true);
                                this.intlHotelCity = intlHotelCity;
                                intlHotelFilterList = new ArrayList<>();
                                AndroidUtils.setText(tvIntlInfrastructure, "");
                                mPresenter.getIntlHotelFilterCondition(this.intlHotelCity.getCityCode(), false);
                            } else {
                                rbDomestic.setChecked(true);
                                hotelCity = intlHotelCity;
                                hotelFilterList = new ArrayList<>();
                                AndroidUtils.setText(tvInfrastructure, "");
                                mPresenter.getHotelFilterCondition(hotelCity.getCityCode(), false);
                                // Picking a city by hand wipes the stored coordinates, so an
                                // earlier located position no longer goes with the new city.
                                Hawk.put("Latitude", "");
                                Hawk.put("Longitude", "");
                            }
                            initHotelCity(false, isInternational);
                        }

                    })
                    .show(this, getResources().getString(R.string.select_city));
        }

    }

    /**
     * 选择入住日期
     */
    public void chooseHotelDate() {
        // The calendar opens on the current range. Its callback stores the new timestamps,
        // refreshes the labels and saves both to Hawk so initData restores them next time.
        CalendarPicker.getInstance()
                .initCalendar()
                .setStartDate(-1)
                .setCurDate(checkInDate)
                .setLeaveDate(checkOutDate)
                .setTitle(getResources().getString(R.string.select_date))
                .setNeedPrice(false)
                .setInternational(isInternational)
                .setOnCalendarRangeChooseListener((checkInEntity, checkOutEntity) -> {
                    checkInDate = checkInEntity.getTimeInMillis();
                    checkOutDate = checkOutEntity.getTimeInMillis();
                    HotelQueryActivity.this.initDateInfo(checkInDate, checkOutDate);

                    Hawk.put("CheckInDate", checkInDate);
                    Hawk.put("CheckOutDate", checkOutDate);
                }).show(this, 2);
    }

    /**
     * 选择国籍
     */
    public void chooseNation(boolean showActivity) {

        // While the list is null it is fetched; getNationalitySuccess then calls back here with
        // the same showActivity flag. With the flag false, the call only loads the list, as
        // initData does.
        if (nationOriginList == null) {
            mPresenter.getNationList(showActivity);
        } else if (showActivity) {

            new NationalityDialog(context, (nationality) -> {

                MyLog.i("国籍=" + (nationality != null ? nationality.toString() : ""));

                //选择国籍
                hotelNation = nationality;
                tvNationality.setText(hotelNation != null ? hotelNation.getName() : "");

            }, nationOriginList).build();
        }
    }

    /**
     * 定位当前城市
     */
    public void locationCity() {

        // Location runs only after the fine-location permission is granted; a refusal shows a
        // toast instead.
        addSubscribe(new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        MapLocation.getInstance(context).startLocation(aMapLocation -> {

                            //定位成功
                            if (aMapLocation != null && StrUtil.isNotEmpty(aMapLocation.getCity()) && domesticCityList != null && domesticCityList.size() > 0) {

                                // The first city whose name matches the located city exactly wins.
                                // The loop stops there, so later entries with the same name are
                                // ignored.
                                for (CityMultiEntity multiEntity : domesticCityList) {

                                    CityEntity cityEntity = multiEntity.getCityEntity();

                                    if (cityEntity != null) {

                                        if (StrUtil.equals(cityEntity.getCityName(), aMapLocation.getCity())) {
                                            // A copy is edited, so the entry in the picker list
                                            // keeps its own name. The name becomes the street
                                            // address and the English name "Current Location",
                                            // which initHotelCity(true, ...) then displays.
                                            hotelCity = new CityEntity(cityEntity);

                                            // These coordinates go with the located city; picking
                                            // a city by hand in chooseChickInCity clears them
                                            // again.
                                            Hawk.put("Latitude", aMapLocation.getLatitude());
                                            Hawk.put("Longitude", aMapLocation.getLongitude());

                                            hotelCity.setName(aMapLocation.getAddress());
                                            hotelCity.setEName("Current Location");
                                            initHotelCity(true, isInternational);

                                            this.hotelFilterList = new ArrayList<>();
                                            mPresenter.getHotelFilterCondition(hotelCity.getCityCode(), false);

                                            hotelFilterList = new ArrayList<>();
                                            if (tvInfrastructure != null) {
                                                tvInfrastructure.setText("");
                                            }
                                            // The cached domestic city entry is cleared, so the
                                            // mode listener's restore, which needs a non-null
                                            // cached city, has nothing to bring back over the
                                            // located one.
                                            Hawk.put("HotelCity", null);

                                            break;
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort(R.string.not_location_jurisdiction);
                    }
                }));
    }

    @Override
    public void getInitSettingSuccess(QueryInitSettingEnity setting) {
        // Rebuilds the traveler setup with the real settings in place of the empty placeholder
        // used in initEvent, then shows or hides the panels for the current mode.
        super.initTraveler(setting, 2, 9);
        initTravelerVisibility();//调整人员界面显示与否
        // Asked for after the settings, whose initTraveler empties the quick list.
        mPresenter.quickFrequentTraveler(false);
    }

    /**
     * The domestic traveler panel shows only in domestic mode and the guest panel only in
     * international mode, each only when isNeedTraveler reports it is needed. The guest rows are
     * then rebuilt from the current room and adult counts.
     */
    public void initTravelerVisibility() {
        llSelectTraveler.setVisibility(isNeedTraveler(false) && !isInternational ? View.VISIBLE : View.GONE);
        llSelectGuest.setVisibility(isNeedTraveler(true) && isInternational ? View.VISIBLE : View.GONE);
        super.intIntlGuest(intlRoomAmount,intlAdultAmount,rvGuest);
    }

    @Override
    public void quickFrequentTravelerSuccess(List<TravelerEntity> travelerList) {
        super.initQuickTraveler(travelerList);
    }

    @Override
    public void getDomesticCityListSuccess(List<CityEntity> recommendCityList, boolean showActivity) {
        // The raw list is converted into picker entries. When the fetch came from
        // chooseChickInCity, that method is called again to open the picker.
        domesticCityList = HsUtil.handleDomesticCityList(context, recommendCityList, 0);

        if (showActivity) {
            chooseChickInCity();
        }
    }

    @Override
    public void getIntlCityListSuccess(List<CityEntity> recommendCityList, boolean showActivity) {
        // Same as the domestic callback; the international list is built with the language flag.
        intlCityList = HsUtil.handleInitlCityList(context, recommendCityList, isEnglish, 0);

        if (showActivity) {
            chooseChickInCity();
        }
    }

    @Override
    public void getNationalitySuccess(List<NationalityEntity> nationOriginList, boolean showActivity) {
        // Stores the list before calling chooseNation again, so that call sees a non-null list and
        // opens the dialog, or does nothing when showActivity is false.
        hideLoading();
        this.nationOriginList = nationOriginList;
        chooseNation(showActivity);
    }

    @Override
    public void getHotelTravelStandardsSuccess(TravelRankResult rankResult, boolean isInternational) {
        new TravelRankDialog(context, rankResult).build(2);
    }

    /**
     * The result goes to the list named by the presenter's flag, not by the current mode. A search
     * runs again only when query is true and the result is non-empty. Because of that, search()
     * fetching empty filters cannot loop: an empty result simply stops.
     */
    @Override
    public void getHotelFilterConditionSuccess(List<HotelFilterBean> result, boolean isInternational, boolean query) {
        if (isInternational) {
            this.intlHotelFilterList = result;
        } else {
            this.hotelFilterList = result;
        }

        if (result != null && result.size() > 0 && query) {
            search();
        }
    }

    @Override
    public void getAdImgListSuccess(List<AdImgEntity> adImgList) {

        // A banner that already exists has its pending handler cleared before the new images are
        // set and autoplay restarts.
        if (bannerUtils != null) {
            bannerUtils.clearHandler();
            bannerUtils.setDate(adImgList);
            bannerUtils.startAutoPlay();
        } else {
            bannerUtils = new BannerUtils(flBanner, context, true);
            bannerUtils.setAutoPlayDuration(5000);
        }
    }

    @Override
    public void onResume() {
        // Banner autoplay runs only while the screen is in the foreground. onPause stops it and
        // also hides any loading indicator left showing.
        super.onResume();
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
        hideLoading();
    }

    /**
     * 查询酒店入口
     */
    private void search() {

        // The checks run in order: city chosen, filters loaded, guests valid. For example, with a
        // city chosen but no filters, the conditions are fetched with query true, and on a
        // non-empty result getHotelFilterConditionSuccess calls search() again, this time reaching
        // the routing step.
        if (isInternational) {

            if (intlHotelCity == null) {
                ToastUtils.showShort(R.string.select_destination);
            } else if (intlHotelFilterList == null || intlHotelFilterList.size() == 0) {
                mPresenter.getIntlHotelFilterCondition(this.intlHotelCity.getCityCode(), true);
            } else {

                List<IntlHotelGuestEntity> guestList = new ArrayList<>();

                // When guests are required, an empty guest list stops the search. Each row that
                // has a person gets its room number copied onto that person and its name replaced
                // by the English name before it is sent.
                if (isNeedTraveler(true)) {

                    if (this.guestList == null || this.guestList.size() == 0) {
                        ToastUtils.showShort(R.string.show_guest_not_empty);
                        return;
                    } else {
                        List<IntlHotelGuestEntity> mainTravelerList = new ArrayList<>();

                        for (IntlHotelGuestEntity guestEntity : this.guestList) {

                            if (guestEntity.getGuest() != null) {
                                guestEntity.getGuest().setGuestToRoomNo(guestEntity.getGuestToRoomNo());
                                guestEntity.getGuest().setName(guestEntity.getGuest().getNameEng());
                                guestList.add(guestEntity);
                            }
                            // Main-guest rows are collected whether or not a person has been
                            // filled in, so the room check below can find the empty ones.
                            if(guestEntity.isMainGuest()){
                                mainTravelerList.add(guestEntity);
                            }
                        }
                        //如果出差房间数对应的主要旅客为空，则需要填写
                        for(int i=0;i<intlRoomAmount;i++){
                            if(mainTravelerList.size()>i){
                                IntlHotelGuestEntity mainEntity=mainTravelerList.get(i);
                                if(mainEntity.getGuest()==null){
                                    ToastUtils.showShort(AndroidUtils.getInt(context, R.string.show_room_guest_at_least_need,i+1));
                                    return;
                                }
                            }
                        }

                    }

                }

                //客人
                List<IntlHotelGuestEntity> sendGuestList = !isNeedTraveler(true) ? new ArrayList<>() : guestList;

                // The keyword is trimmed; the Google key is always empty here.
                String key = etHotelKey.getText().toString().trim();
                String googleKey = "";
                RouterCenter.toQueryIntlHotel(context, intlHotelCity.getCityCode(), intlHotelCity.getCityName(isEnglish),
                        checkInDate, checkOutDate, sendGuestList, key, intlHotelFilterList, intlRoomAmount, intlAdultAmount
                        , hotelNation, null, googleKey);
            }
        } else {

            if (hotelCity == null) {
                ToastUtils.showShort(R.string.select_destination);
            } else if (hotelFilterList == null || hotelFilterList.size() == 0) {
                mPresenter.getHotelFilterCondition(this.hotelCity.getCityCode(), true);
            } else {

                // Domestic search needs at least one traveler when travelers are required;
                // otherwise an empty list is sent in their place.
                if (isNeedTraveler(false) && (travelerList == null || travelerList.size() == 0)) {
                    ToastUtils.showShort(R.string.show_guest_not_empty);
                    return;
                }

                //客人
                List<TravelerEntity> sendTravelerList = isNeedTraveler(false) ? travelerList : new ArrayList<>();

                String key = etHotelKey.getText().toString().trim();
                String googleKey = "";
                RouterCenter.toQueryHotel(context, hotelCity.getCityCode(), hotelCity.getCityName(isEnglish),
                        checkInDate, checkOutDate, sendTravelerList, key, hotelFilterList, null, googleKey);
            }
        }
    }


}
