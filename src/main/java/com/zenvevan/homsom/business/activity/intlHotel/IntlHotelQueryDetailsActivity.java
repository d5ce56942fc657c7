/*
 * Shows an international hotel's detail screen. A header holds the banner, name and stars,
 * facilities, address, stay dates and filter chips; below it is an expandable list of room types
 * and their rate plans, and then a footer. The screen first shows the hotel parsed from the
 * launching intent and the dates stored in Hawk. onRefresh then fetches fresh details, applies the
 * breakfast and bed filters locally, and swaps in the new hotelInfo, banner images and list data.
 * buildHeadHotelDetails must run before initDateInfo, the filters or a response use the header
 * views it stores in fields. Picking dates, tapping a filter chip and receiving a bus event each
 * lead to onRefresh, and booking hands a HotelInfoBean and the OA auth code to the booking screen.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

import com.lib.app.core.api.ApiHost;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.intlHotel.adapter.IntlHotelRoomExpandableAdapter;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoBean;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlHotelRoomEntity;
import com.zenvevan.homsom.business.data.entity.intlHotel.IntlRatePlanEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.widget.dialog.flight.IntlHotelRatePlanDetailsDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelRoomImgDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.banner.HotelBannerUtils;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 国际酒店详情
 */
public class IntlHotelQueryDetailsActivity extends BaseHsActivity implements
        View.OnClickListener, OnRefreshListener {

    @BindView(R.id.ex_hotel_view)
    ExpandableListView exHotelView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    /**
     * The scroll listener enables this only while the list sits at its very top, so a pull gesture
     * mid-list scrolls instead of refreshing.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipeRefreshView;

    /**
     * These header views are assigned in buildHeadHotelDetails and stay null until it runs, which
     * is why initDateInfo and the response handler null-check them.
     */
    private TextView tvCheckInDate;
    private TextView tvCheckOutDate;
    private TextView tvNights;
    private LinearLayout llNoRoomType;
    private LinearLayout llFilterContainer;
    /**
     * This is the divider in the footer; initRoomExpandableAdapter shows it only when the hotel
     * has at least one room.
     */
    private View vHotelFootLine;

    private FrameLayout flBanner;
    private HotelBannerUtils hotelBannerUtils;
    private boolean isBreakfast;//是否含早查询
    /**
     * filterBed resets this to 0 when the chip that is already active is tapped again.
     */
    private int filterBedType; //0所有床型，1大床，2双床
    private IntlHotelRoomExpandableAdapter roomExpandableAdapter;
    /**
     * Both dates are epoch milliseconds read from the Hawk keys CheckInDate/CheckOutDate, and the
     * picker writes them back under the same keys.
     */
    long checkInDate;
    long checkOutDate;
    private String oaAuthCode;
    /**
     * Both OA limits are -1 when the intent lacks them; they are passed unchanged as the picker's
     * start and end bounds.
     */
    private long oaStartDate;
    private long oaEndDate;

    /**
     * Starts as the intent's copy or an empty entity, then is replaced by every successful
     * response, so bookings always use the latest fetched data.
     */
    IntlHotelInfoEntity hotelInfo;

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_query_details;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Load-more is disabled because the room list is loaded in one request with no paging.
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setEnableLoadMore(false);

        ivBack.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);

        exHotelView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt takes an index among visible children, and that index equals
                // firstVisibleItem only when it is 0, the sole case in which c is used.
                View c = view.getChildAt(firstVisibleItem);
                if (firstVisibleItem == 0 && c != null) {
                    //滚动距离
                    int distance = c.getTop() > 0 ? c.getTop() : -c.getTop();
                    boolean isShowTitle = AndroidUtils.px2dp(context, distance) < 188;
                    llTopBack.setVisibility(HsUtil.getVisibility(isShowTitle));
                    llTopContainer.setVisibility(HsUtil.getVisibility(!isShowTitle));
                }

                if (firstVisibleItem == 0 && (c == null || c.getTop() == 0))
                    swipeRefreshView.setEnabled(true);
                else
                    swipeRefreshView.setEnabled(false);
            }
        });
    }

    @Override
    protected void initData() {
        //获取当前选择时间
        checkInDate = Hawk.get("CheckInDate", 0L);
        checkOutDate = Hawk.get("CheckOutDate", 0L);

        Intent dataIntent = getIntent();
        oaAuthCode = dataIntent.getStringExtra("oaAuthCode");
        oaStartDate = dataIntent.getLongExtra("oaStartDate", -1);
        oaEndDate = dataIntent.getLongExtra("oaEndDate", -1);
        // The header is built from this intent copy so the screen has content before the network
        // reply arrives.
        if (dataIntent.hasExtra("hotelInfo"))
            hotelInfo = JSONTools.jsonToBean(dataIntent.getStringExtra("hotelInfo"), IntlHotelInfoEntity.class);
        else
            hotelInfo = new IntlHotelInfoEntity();
        tvTitle.setText(hotelInfo.getNameChn());
        // The header and footer are added here, before initRoomExpandableAdapter sets the adapter
        // on the list.
        exHotelView.addHeaderView(buildHeadHotelDetails(hotelInfo));
        exHotelView.addFooterView(buildHotelFootView());

        initRoomExpandableAdapter();
        // The first load goes through onRefresh directly, not through a pull gesture.
        onRefresh(swipeRefreshView);
    }

    /**
     * Runs both from buildHeadHotelDetails and from the picker callback; the null check skips the
     * update until the header views exist.
     */
    private void initDateInfo(long checkInDate, long checkOutDate) {
        if (tvCheckInDate != null && tvCheckOutDate != null && tvNights != null) {
            // Each date is shown as month and day at 1.3 times the text size, followed by the
            // weekday in gray.
            TextSpanUtil.create(context)
                    .addRelSizeSection(DateUtils.convertToStr(checkInDate, "MM月dd日"), 1.3f)
                    .addForeColorSection(" " + DateUtils.getWeekStr(checkInDate), com.lib.app.core.R.color.gray_0).showIn(tvCheckInDate);
            TextSpanUtil.create(context)
                    .addRelSizeSection(DateUtils.convertToStr(checkOutDate, "MM月dd日"), 1.3f)
                    .addForeColorSection(" " + DateUtils.getWeekStr(checkOutDate), com.lib.app.core.R.color.gray_0).showIn(tvCheckOutDate);
            // The nights count is whatever DateUtils.differentDays returns for the two stored
            // dates.
            tvNights.setText(AndroidUtils.getInt(context, R.string.total_of_nights, DateUtils.differentDays(checkInDate, checkOutDate)));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back ids come from the activity layout; the hotel-details, address and date ids
        // are header views wired up in buildHeadHotelDetails.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.ll_hotel_details: //酒店简介
                if (hotelInfo != null) {
                    Intent skipIntent = new Intent(context, IntlHotelIntroductionActivity.class);
                    // The introduction screen receives JSON of a new entity built from the current
                    // hotelInfo, not of the field itself.
                    skipIntent.putExtra("hotelInfo", JSONTools.objectToJson(new IntlHotelInfoEntity(hotelInfo)));
                    startActivity(skipIntent);
                }
                break;
            case R.id.iv_address: //地图导航
                if (hotelInfo != null) {
                    // The map page gets latitude, longitude and the Chinese hotel name as query
                    // parameters and opens in the in-app web view.
                    String webUrl = String.format(ApiHost.IntlHotelMap + "?Latitude=%s&Longitude=%s&Content=%s",
                            hotelInfo.getLatitude(),
                            hotelInfo.getLongitude(),
                            hotelInfo.getNameChn());
                    ARouterCenter.toWeb("", webUrl, false);
                }
                break;
            case R.id.ll_hotel_date:
                // The picker is bounded by the OA dates and preselects the current stay; choosing
                // a range stores it in Hawk, redraws the header dates and reloads the rooms for
                // the new dates.
                CalendarPicker.getInstance()
                        .initCalendar()
                        .setStartDate(oaStartDate)
                        .setEndDate(oaEndDate)
                        .setCurDate(checkInDate)
                        .setLeaveDate(checkOutDate)
                        .setTitle(getResources().getString(R.string.select_date))
                        .setNeedPrice(false)
                        .setInternational(true)
                        .setOnCalendarRangeChooseListener((curDate, leaveDate) -> {
                            //入离日期
                            checkInDate = curDate.getTimeInMillis();
                            checkOutDate = leaveDate.getTimeInMillis();
                            Hawk.put("CheckInDate", checkInDate);
                            Hawk.put("CheckOutDate", checkOutDate);
                            initDateInfo(checkInDate, checkOutDate);
                            onRefresh(swipeRefreshView);
                        }).show(this, 2);
                break;
        }
    }

    /**
     * The footer is disabled and only its divider is kept, for initRoomExpandableAdapter to
     * toggle.
     */
    public View buildHotelFootView() {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_foot_hotel_gray, null);
        vHotelFootLine = v.findViewById(R.id.v_hotel_line);
        v.setEnabled(false);
        return v;
    }

    /**
     * Inflates the list header and keeps its date, filter, no-room and banner views in fields for
     * later updates. It wires the filter chips and click targets, sizes the banner, and fills in
     * facilities, images, address, dates, name and stars. It reads the checkInDate and
     * checkOutDate fields, so initData loads them before calling it.
     */
    public View buildHeadHotelDetails(IntlHotelInfoEntity hotelInfo) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_hotel_room_details_head, null);
        flBanner = v.findViewById(R.id.fl_banner);
        FlexboxLayout flexHotelName = v.findViewById(R.id.flex_hotel_name);
        FlexboxLayout flexFacilitiesContainer = v.findViewById(R.id.flex_facilities_container);
        FlexboxLayout flexHotelTContaienr = v.findViewById(R.id.flex_hotel_tag_contaienr);
        LinearLayout llHotelDetails = v.findViewById(R.id.ll_hotel_details);
        TextView tvHotelAddress = v.findViewById(R.id.tv_hotel_address);
        ImageView ivAddress = v.findViewById(R.id.iv_address);
        LinearLayout llMobileContainer = v.findViewById(R.id.ll_mobile_container);

        //早餐，大床，双床
        TextView tvBreakfast = v.findViewById(R.id.tv_breakfast);
        TextView tvBigBed = v.findViewById(R.id.tv_big_bed);
        TextView tvDoubleBed = v.findViewById(R.id.tv_double_bed);

        //入离日期，房晚
        LinearLayout llHotelDate = v.findViewById(R.id.ll_hotel_date);
        tvCheckInDate = v.findViewById(R.id.tv_check_in_date);
        tvNights = v.findViewById(R.id.tv_nights);
        tvCheckOutDate = v.findViewById(R.id.tv_check_out_date);

        //无房间提示，过滤条件
        llNoRoomType = v.findViewById(R.id.ll_no_room_type);
        llFilterContainer = v.findViewById(R.id.ll_filter_container);

        //过滤条件事件监听
        tvBreakfast.setOnClickListener(v1 -> {
            isBreakfast = !isBreakfast;
            isFilterStyle(tvBreakfast, isBreakfast);
            onRefresh(swipeRefreshView);
        });
        // Both bed chips go through filterBed, so at most one bed type is active at a time.
        tvBigBed.setOnClickListener(v1 -> filterBed(tvBigBed, tvDoubleBed, 1));
        tvDoubleBed.setOnClickListener(v1 -> filterBed(tvBigBed, tvDoubleBed, 2));
        //隐藏电话
        llMobileContainer.setVisibility(View.GONE);

        llHotelDetails.setOnClickListener(this);//酒店介绍
        ivAddress.setOnClickListener(this);//地址
        llHotelDate.setOnClickListener(this);
        //入住时间
        llHotelDate.setOnClickListener(this);

        //酒店轮播
        ViewGroup.LayoutParams layoutParams = flBanner.getLayoutParams();
        // The banner height is half the screen width, e.g. 540px on a 1080px-wide screen.
        layoutParams.height = (int) (HSApplication.screenWidth * 0.5);
        flBanner.setLayoutParams(layoutParams);

        //酒店所有设施
        flexFacilitiesContainer.removeAllViews();
        // One view is added per facility code.
        for (Integer facilities : hotelInfo.getFacilities())
            flexFacilitiesContainer.addView(ViewBuild.buildFacilitiesView(context, facilities));

        //酒店标签
        flexHotelTContaienr.removeAllViews();

        // The first banner uses the intent's images; a successful response later clears it and
        // loads the new image list.
        hotelBannerUtils = new HotelBannerUtils(flBanner, context, hotelInfo.getHotelImgList(), false);

        //address
        tvHotelAddress.setText(hotelInfo.getAddress());

        // Safe to call now, because the three date TextViews were assigned above.
        initDateInfo(checkInDate, checkOutDate);

        //酒店名称酒店星级
        AndroidUtils.setFlexboxStr(context, flexHotelName, hotelInfo.getNameChn(), 1);
        HsUtil.setHotelStar(context, flexHotelName, hotelInfo.getStarRate(), hotelInfo.getHotelStarLicence());
        return v;
    }

    /**
     * Tapping the active chip clears the filter and tapping the other switches to it. E.g. with
     * filterBedType 1, tapping big bed (1) gives 0 and both chips turn gray, while tapping double
     * bed (2) gives 2, so double turns red and big turns gray.
     */
    private void filterBed(TextView tvBigBed, TextView tvDoubleBed, int bedType) {
        filterBedType = (filterBedType == bedType) ? 0 : bedType;
        isFilterStyle(tvBigBed, filterBedType == 1);
        isFilterStyle(tvDoubleBed, filterBedType == 2);
        onRefresh(swipeRefreshView);
    }

    /**
     * Active chips get the red border and red text, inactive ones the gray border and dark text.
     */
    private void isFilterStyle(TextView v, boolean isFilter) {
        if (isFilter) {
            v.setBackgroundResource(R.drawable.bg_border_red);
            v.setTextColor(ContextCompat.getColor(context, R.color.red_0));
        } else {
            v.setBackgroundResource(R.drawable.bg_border_gray_1);
            v.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull spinner is ended at once, and the loading indicator from showLoading covers the
        // request instead.
        swipeRefreshView.finishRefresh(true);
        showLoading(true);
        // Falls back to China as the guest nationality when none has been stored.
        NationEntity nation = Hawk.get("IntlhotelNation", new NationEntity("CN", "中国"));

        // LinkedHashMap keeps the keys in insertion order in the JSON body. Adult and room counts
        // default to 0 when Hawk holds nothing.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("CityID", hotelInfo != null ? hotelInfo.getCityID() : "");
        map.put("HotelID", hotelInfo != null ? hotelInfo.getHotelID() : "");
        map.put("CheckInDate", DateUtils.forYMD(checkInDate));
        map.put("CheckOutDate", DateUtils.forYMD(checkOutDate));
        map.put("AdultAmount", Hawk.get("IntlAdultAmount", 0));
        map.put("RoomAmount", Hawk.get("IntlRoomAmount", 0));
        map.put("NationalityCode", nation != null ? nation.getCode() : "");
        map.put("TravelType", Hawk.get("TravelType", 0));
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(map));

        addSubscribe(NetHelper.getInstance().api().getIntlHotelDetail(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<IntlHotelInfoEntity>() {
            @Override
            protected void onSuccess(BaseResp<IntlHotelInfoEntity> baseResp) throws Exception {
                hideLoading();
                // The no-room notice is hidden and the filter bar shown until the result decides
                // whether rooms exist.
                if (llNoRoomType != null) llNoRoomType.setVisibility(View.GONE);
                if (llFilterContainer != null) llFilterContainer.setVisibility(View.VISIBLE);

                IntlHotelInfoEntity tempHotelInfo = baseResp.getResultData();
                if (tempHotelInfo != null) {
                    // Filtering happens only on the client and only while a filter is active. A
                    // rate plan is kept when its bed type contains 大床 or 双床 as required and, with
                    // breakfast on, its breakfast value is not 无早 or 不含早餐. A room left with no
                    // plans is dropped; e.g. a room whose plans are 大床 without breakfast and 双床
                    // with breakfast disappears under big bed plus breakfast.
                    if (isBreakfast || filterBedType > 0) {
                        List<IntlHotelRoomEntity> filterRooms = new ArrayList<>();
                        for (IntlHotelRoomEntity oriRoom : tempHotelInfo.getRooms()) {
                            List<IntlRatePlanEntity> filterRatePlans = new ArrayList<>();
                            for (IntlRatePlanEntity ratePlan : oriRoom.getRatePlans()) {
                                // 过滤条件不符合
                                if (filterBedType == 1 && (StrUtil.isEmpty(ratePlan.getBedType()) || !ratePlan.getBedType().contains("大床")))
                                    continue;
                                if (filterBedType == 2 && (StrUtil.isEmpty(ratePlan.getBedType()) || !ratePlan.getBedType().contains("双床")))
                                    continue;
                                // Only these two exact breakfast strings count as no breakfast;
                                // any other value is kept.
                                if (isBreakfast && (StrUtil.equals(ratePlan.getBreadFast(), "无早") || StrUtil.equals(ratePlan.getBreadFast(), "不含早餐")))
                                    continue;
                                //过滤房型
                                filterRatePlans.add(ratePlan);
                            }

                            if (filterRatePlans.size() > 0) {
                                // The response's room objects are changed in place, so hotelInfo
                                // afterwards holds only the plans that passed the filters.
                                oriRoom.setRatePlans(filterRatePlans);
                                filterRooms.add(oriRoom);
                            }
                        }
                        tempHotelInfo.setRooms(filterRooms);
                    }

                    hotelInfo = tempHotelInfo;
                    // An existing banner helper has its handler cleared before it loads the new
                    // images, and a new helper is created only if none exists.
                    if (flBanner != null) {
                        if (hotelBannerUtils != null) {
                            hotelBannerUtils.clearHandler();
                            hotelBannerUtils.updateDate(context, hotelInfo.getHotelImgList(), true);
                        } else
                            hotelBannerUtils = new HotelBannerUtils(flBanner, context, hotelInfo.getHotelImgList(), true, true);

                        hotelBannerUtils.startAutoPlay();
                    }

                    // Rebinds the list to the new hotelInfo.
                    initRoomExpandableAdapter();

                    if (hotelInfo != null && hotelInfo.getRooms().size() > 0) //有房型
                        llNoRoomType.setVisibility(View.GONE);
                    else //无房型
                        llNoRoomType.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFailure(HSThrowable hsThrowable, boolean isNetError) throws Exception {
                // On failure the list keeps showing the previous data and only the error message
                // is toasted.
                hideLoading();
                ToastUtils.showShort(hsThrowable.getMessage());
            }
        }));
    }

    //房型信息列表
    public void initRoomExpandableAdapter() {
        // isBook is true only for more than one night according to differentDays, e.g. 1 night
        // gives false and 3 nights give true.
        boolean isBook = DateUtils.differentDays(checkInDate, checkOutDate) > 1;
        // The adapter is created once and set on the list; later calls pass the new data to
        // updateList instead of replacing it.
        if (roomExpandableAdapter == null) {
            roomExpandableAdapter = new IntlHotelRoomExpandableAdapter(context, hotelInfo, new IntlHotelRoomExpandableAdapter.ExpandableClickListener() {
                @Override
                public void showImgDetails(IntlHotelRoomEntity room) {
                    if (room != null && room.getRoomImgList() != null)
                        new HotelRoomImgDialog(context, room.getRoomImgList(), room.getRoomNameChn()).build();
                }

                @Override
                public void bookRoom(IntlHotelRoomEntity room, IntlRatePlanEntity rates) {
                    // hotelInfo is read when the row is tapped, so the booking uses the most
                    // recent response.
                    skipBook(new HotelInfoBean(hotelInfo, room, rates));
                }

                @Override
                public void showBookRoom(IntlHotelRoomEntity room, IntlRatePlanEntity rates) {
                    // The rate-plan dialog gets the nights count and a callback that books the
                    // same room and plan.
                    new IntlHotelRatePlanDetailsDialog(context, room, rates, () ->
                            skipBook(new HotelInfoBean(hotelInfo, room, rates)), DateUtils.differentDays(checkInDate, checkOutDate))
                            .build();
                }
            }, isBook);
            exHotelView.setAdapter(roomExpandableAdapter);
        } else
            roomExpandableAdapter.updateList(hotelInfo, isBook);
        // The footer divider is visible only when there is at least one room.
        if (vHotelFootLine != null) {
            boolean isShow = hotelInfo != null && hotelInfo.getRooms().size() > 0;
            vHotelFootLine.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    final void skipBook(HotelInfoBean bookHotel) {
        Intent intent = new Intent(context, IntlHotelBookActivity.class);
        // The bean goes as an extra, together with the OA auth code, which is null when the
        // launching intent did not carry it.
        intent.putExtra("hotelInfo", bookHotel);
        intent.putExtra("oaAuthCode", oaAuthCode);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner's auto-play is restarted on resume and stopped in onPause.
        if (hotelBannerUtils != null)
            hotelBannerUtils.startAutoPlay();
    }

    //停止轮播图
    @Override
    public void onPause() {
        super.onPause();
        if (hotelBannerUtils != null)
            hotelBannerUtils.stopAutoPlay();
    }

    @Override
    protected void onEventListener(MessageEvent event) {
        // Every message event reloads the rooms, whatever its type; the null check skips the
        // reload when the refresh layout is not bound.
        super.onEventListener(event);
        if (swipeRefreshView != null)
            onRefresh(swipeRefreshView);
    }

}
