/*
 * Shows one hotel's details and room list, and lets the user change stay dates, filter rooms by
 * breakfast and bed type, view room and rate-plan dialogs, and start a booking. initData reads the
 * stored dates and the intent extras, adds a header and a footer to the ExpandableListView,
 * creates the room adapter and then calls onRefresh. onRefresh posts a hotel-detail request; on
 * success it flattens the images, applies the active filters on the client, replaces hotelInfo and
 * refreshes the banner, the adapter and the empty-state view. A date change, a filter tap, a
 * pull-to-refresh or any incoming MessageEvent reruns onRefresh. The header views are kept in
 * fields that stay null until buildHeadHotelDetails runs, which is why several methods check them
 * first.
 */
package com.zenvevan.homsom.business.activity.hotel;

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
import com.zenvevan.homsom.business.activity.hotel.adapter.HotelRoomExpandableAdapter;
import com.zenvevan.homsom.business.data.entity.hotel.HotelImageEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoBean;
import com.zenvevan.homsom.business.data.entity.hotel.HotelInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelLabelEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelRoomInfoEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelRoomRatePlanEntity;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelRatePlanDetailsDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelRoomDetailsDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelRoomImgDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.banner.HotelBannerUtils;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 酒店详情
 */

public class HotelQueryDetailsActivity extends BaseHsActivity implements View.OnClickListener, OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;
    @BindView(R.id.ll_top_back)
    LinearLayout llTopBack;
    /**
     * Current hotel shown by the screen; onRefresh replaces it on each successful fetch, and the
     * adapter callbacks read the field when they fire, so bookings use the latest data.
     */
    HotelInfoEntity hotelInfo;
    private HotelBannerUtils hotelBannerUtils;
    @BindView(R.id.ex_hotel_view)
    ExpandableListView exHotelView;
    @BindView(R.id.refreshLayout)
    RefreshLayout swipeRefreshView;
    /**
     * Check-in and check-out times in epoch milliseconds, read from Hawk (0 when never stored) and
     * updated by the calendar picker.
     */
    long checkInDate;
    long checkOutDate;
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    HotelRoomExpandableAdapter roomExpandableAdapter;
    private FrameLayout flBanner;
    private TextView tvCheckInDate;
    private TextView tvNights;
    private TextView tvCheckOutDate;
    private LinearLayout llNoRoomType;
    /**
     * Breakfast filter toggle; when true, onRefresh drops each rate plan whose breakfast text
     * equals "无早", and then drops rooms left without plans.
     */
    private boolean isBreakfast;
    private LinearLayout llFilterContainer;
    /**
     * 1-大床，2-双床
     */
    private int filterBedType;
    /**
     * Passed on unchanged to the booking screen in skipBook.
     */
    private String oaAuthCode;
    /**
     * Calendar bounds taken from the intent, -1 when the extra is absent.
     */
    private long oaStartDate;
    private long oaEndDate;
    /**
     * Divider in the footer, shown only while the room list is non-empty.
     */
    private View vHotelFootLine;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_query_details;
    }

    @Override
    protected boolean preventEventBus() {
        return false;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setEnableLoadMore(false);
        ivBack.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);

        // Swaps the two top bars by how far the header has scrolled.
        exHotelView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Only used when the first visible item is 0, so child 0 is the header view
                // itself.
                View c = absListView.getChildAt(i);
                if (i == 0 && c != null) {
                    //根据头部滑动距离切换标题栏
                    int top;
                    // Uses the absolute offset, so the sign of getTop does not matter.
                    if (c.getTop() > 0) {
                        top = c.getTop();
                    } else {
                        top = -c.getTop();
                    }
                    // Below 188 dp of offset, llTopBack is driven by true and llTopContainer by
                    // false; past it the two swap. For example, 300 px on a 2.0-density screen is
                    // 150 dp, so showTitle is true.
                    boolean showTitle = AndroidUtils.px2dp(context, top) < 188;
                    llTopBack.setVisibility(HsUtil.getVisibility(showTitle));
                    llTopContainer.setVisibility(HsUtil.getVisibility(!showTitle));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Dates shared through Hawk under these keys; the calendar callback writes them back, so
        // the last choice is the default next time.
        checkInDate = Hawk.get("CheckInDate", 0L);
        checkOutDate = Hawk.get("CheckOutDate", 0L);

        Intent intent = getIntent();
        oaAuthCode = intent.getStringExtra("oaAuthCode");
        oaStartDate = intent.getLongExtra("oaStartDate", -1);
        oaEndDate = intent.getLongExtra("oaEndDate", -1);
        // The hotel arrives as a JSON string and is parsed back into an entity.
        if (intent.hasExtra("hotelInfo")) {
            hotelInfo = JSONTools.jsonToBean(intent.getStringExtra("hotelInfo"), HotelInfoEntity.class);
        }

        // Falls back to an empty entity so the header builder and the request below have an object
        // to read.
        if (hotelInfo == null) {
            hotelInfo = new HotelInfoEntity();
        }
        tvTitle.setText(hotelInfo.getHotelName());
        // The header must be built before initRoomExpandableAdapter and onRefresh, because it
        // assigns the date, banner, filter and empty-state fields they use.
        exHotelView.addHeaderView(buildHeadHotelDetails(hotelInfo));
        exHotelView.addFooterView(buildHotelFootView());

        initRoomExpandableAdapter();

        // Fetches rooms for the stored dates right away; the list stays empty until the response
        // arrives.
        onRefresh(swipeRefreshView);
    }

    /**
     * Writes both dates as "MM月dd日" plus the weekday, and the night count from
     * DateUtils.differentDays.
     */
    private void initDateInfo(long in_date, long out_date) {
        // Does nothing before buildHeadHotelDetails has assigned these views.
        if (tvCheckInDate == null || tvCheckOutDate == null || tvNights == null) {
            return;
        }
        //设置入住时间
        TextSpanUtil.create(context).addRelSizeSection(DateUtils.convertToStr(in_date, "MM月dd日"), 1.3f)
                .addForeColorSection(" " + DateUtils.getWeekStr(in_date),
                        com.lib.app.core.R.color.gray_0).showIn(tvCheckInDate);
        //设置离店时间
        TextSpanUtil.create(context).addRelSizeSection(DateUtils.convertToStr(out_date, "MM月dd日"), 1.3f)
                .addForeColorSection(" " + DateUtils.getWeekStr(out_date),
                        com.lib.app.core.R.color.gray_0).showIn(tvCheckOutDate);
        //设置间夜
        tvNights.setText(AndroidUtils.getInt(context, R.string.total_of_nights,
                DateUtils.differentDays(in_date, out_date)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.ll_actionbar_back:
                finish();
                break;
            // Opens the introduction screen with a new entity built from hotelInfo and passed as
            // JSON.
            case R.id.ll_hotel_details:
                //查看酒店详情
                if (hotelInfo != null) {
                    Intent intent = new Intent(context, HotelIntroductionActivity.class);
                    intent.putExtra("hotelInfo", JSONTools.objectToJson(new HotelInfoEntity(hotelInfo)));
                    startActivity(intent);
                }
                break;
            case R.id.iv_call_mobile:
                if (hotelInfo != null) {
                    HsUtil.cellPhone(context, hotelInfo.getPhone());
                }
                break;
            case R.id.iv_address:
                if (hotelInfo != null) {
                    Intent intent = new Intent(context, HotelMapActivity.class);
                    intent.putExtra("name", hotelInfo.getHotelName());
                    intent.putExtra("latitude", hotelInfo.getLatitude());
                    intent.putExtra("longitude", hotelInfo.getLongitude());
                    startActivity(intent);
                }
                break;
            // Opens the calendar limited to oaStartDate and oaEndDate, which are -1 when the
            // intent gave none, with the current stay preselected.
            case R.id.ll_hotel_date:
                //修改入住离店日期
                CalendarPicker.getInstance().initCalendar()
                        .setStartDate(oaStartDate).setEndDate(oaEndDate)
                        .setCurDate(checkInDate).setLeaveDate(checkOutDate)
                        .setTitle(getResources().getString(R.string.select_date))
                        .setNeedPrice(false)
                        .setOnCalendarRangeChooseListener((start_entity, end_entity) -> {

                            // Updates the fields before redrawing and storing, so onRefresh below
                            // requests the new range.
                            checkInDate = start_entity.getTimeInMillis();
                            checkOutDate = end_entity.getTimeInMillis();

                            initDateInfo(checkInDate, checkOutDate);

                            //将时间存到本地
                            Hawk.put("CheckInDate", checkInDate);
                            Hawk.put("CheckOutDate", checkOutDate);

                            onRefresh(swipeRefreshView);
                        })
                        .show(this, 2);
                break;
        }
    }

    /**
     * Inflated without a parent and disabled; the divider reference is kept so
     * initRoomExpandableAdapter can hide it when there are no rooms.
     */
    public View buildHotelFootView() {
        View footView = LayoutInflater.from(context).inflate(R.layout.layout_foot_hotel_gray, null);
        vHotelFootLine = footView.findViewById(R.id.v_hotel_line);
        footView.setEnabled(false);
        return footView;
    }

    /**
     * 设置头视图数据
     */
    public View buildHeadHotelDetails(HotelInfoEntity hotelInfoEntity) {
        View headView = LayoutInflater.from(context).inflate(R.layout.view_hotel_room_details_head, null);
        FlexboxLayout flex_hotel_name = headView.findViewById(R.id.flex_hotel_name);
        FlexboxLayout flex_facilities_container = headView.findViewById(R.id.flex_facilities_container);
        FlexboxLayout flex_hotel_tag_contaienr = headView.findViewById(R.id.flex_hotel_tag_contaienr);
        LinearLayout ll_hotel_details = headView.findViewById(R.id.ll_hotel_details);
        TextView tv_hotel_address = headView.findViewById(R.id.tv_hotel_address);
        ImageView iv_address = headView.findViewById(R.id.iv_address);
        TextView tv_hotel_mobile = headView.findViewById(R.id.tv_hotel_mobile);
        ImageView iv_call_mobile = headView.findViewById(R.id.iv_call_mobile);
        TextView tv_breakfast = headView.findViewById(R.id.tv_breakfast);
        TextView tv_big_bed = headView.findViewById(R.id.tv_big_bed);
        TextView tv_double_bed = headView.findViewById(R.id.tv_double_bed);
        LinearLayout ll_hotel_date = headView.findViewById(R.id.ll_hotel_date);
        flBanner = headView.findViewById(R.id.fl_banner);
        tvCheckInDate = headView.findViewById(R.id.tv_check_in_date);
        tvNights = headView.findViewById(R.id.tv_nights);
        tvCheckOutDate = headView.findViewById(R.id.tv_check_out_date);
        llNoRoomType = headView.findViewById(R.id.ll_no_room_type);
        llFilterContainer = headView.findViewById(R.id.ll_filter_container);

        // Toggles breakfast filtering, restyles the button and reloads, because filtering works on
        // a fresh response.
        tv_breakfast.setOnClickListener(v -> {
            isBreakfast = !isBreakfast;
            isFilterStyle(tv_breakfast, isBreakfast);
            onRefresh(swipeRefreshView);
        });
        tv_big_bed.setOnClickListener(v -> {
            filterBed(tv_big_bed, tv_double_bed, 1);
        });
        tv_double_bed.setOnClickListener(v -> {
            filterBed(tv_big_bed, tv_double_bed, 2);
        });

        // These header views share the activity's onClick, which dispatches on view id.
        ll_hotel_details.setOnClickListener(this);
        iv_address.setOnClickListener(this);
        iv_call_mobile.setOnClickListener(this);
        ll_hotel_date.setOnClickListener(this);

        // Banner height is half the screen width, so a 1080 px wide screen gives a 540 px banner.
        ViewGroup.LayoutParams llp = flBanner.getLayoutParams();
        llp.height = (int) (HSApplication.screenWidth * 0.5);
        flBanner.setLayoutParams(llp);

        //设置酒店配套
        flex_facilities_container.removeAllViews();
        // Iterates getFacilities with no null check, so the entity must return a list.
        for (int resource : hotelInfoEntity.getFacilities()) {
            flex_facilities_container.addView(ViewBuild.buildFacilitiesView(context, resource));
        }
        //设置源头标签
        flex_hotel_tag_contaienr.removeAllViews();
        if (hotelInfoEntity.getSourceLabels() != null && hotelInfoEntity.getSourceLabels().size() > 0) {
            for (HotelLabelEntity labelEntity : hotelInfoEntity.getSourceLabels()) {
                flex_hotel_tag_contaienr.addView(HsUtil.setHotelTag(context, labelEntity));
            }
        }

        //添加广告图片轮播
        hotelBannerUtils = new HotelBannerUtils(flBanner, context, hotelInfoEntity.getHotelImgList(), false, true);

        tv_hotel_address.setText(hotelInfoEntity.getAddress());
        tv_hotel_mobile.setText(StrUtil.appendTo(getResources().getString(R.string.hotel_contact), "：", hotelInfoEntity.getPhone()));
        //设置时间范围
        initDateInfo(checkInDate, checkOutDate);
        //设置酒店名称和星级
        AndroidUtils.setFlexboxStr(context, flex_hotel_name, hotelInfoEntity.getHotelName(), 1);
        HsUtil.setHotelStar(context, flex_hotel_name, hotelInfoEntity.getStarRate(), hotelInfoEntity.getHotelStarLicence());

        return headView;
    }

    /**
     * Tapping the active type clears it, otherwise switches to it. From 0, tapping big bed gives
     * 1; tapping it again gives 0; tapping double bed while at 1 gives 2. Both buttons are
     * restyled, so at most one shows as active.
     */
    private void filterBed(TextView tv_big_bet, TextView tv_2x2_bed, int bedType) {
        filterBedType = filterBedType == bedType ? 0 : bedType;
        isFilterStyle(tv_big_bet, filterBedType == 1);
        isFilterStyle(tv_2x2_bed, filterBedType == 2);
        onRefresh(swipeRefreshView);
    }

    /**
     * Red border and red text for an active filter, gray border and black text otherwise.
     */
    private void isFilterStyle(TextView tvView, boolean isFilter) {
        if (isFilter) {
            tvView.setBackgroundResource(R.drawable.bg_border_red);
            tvView.setTextColor(ContextCompat.getColor(context, R.color.red_0));
        } else {
            tvView.setBackgroundResource(R.drawable.bg_border_gray_1);
            tvView.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Ends the pull indicator at once; progress is shown by the loading overlay instead.
        swipeRefreshView.finishRefresh();
        //显示加载提示
        showLoading(true);

        // A LinkedHashMap keeps the keys in insertion order in the JSON body.
        Map<String, Object> map = new LinkedHashMap<>();
        // Dates are sent as year-month-day strings; TravelType comes from Hawk, 0 if unset.
        map.put("HotelID", hotelInfo != null ? hotelInfo.getHotelId() : "");
        map.put("CheckInDate", DateUtils.forYMD(checkInDate));
        map.put("CheckOutDate", DateUtils.forYMD(checkOutDate));
        map.put("TravelType", Hawk.get("TravelType", 0));
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        addSubscribe(NetHelper.getInstance().api().getHotelDetail(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<HotelInfoEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<HotelInfoEntity> resp) throws Exception {
                        hideLoading();
                        // Hides the empty-state view and shows the filters before the result is
                        // checked; the block below shows the empty view again if no rooms remain.
                        if (llNoRoomType != null) {
                            llNoRoomType.setVisibility(View.GONE);
                        }
                        if (llFilterContainer != null) {
                            llFilterContainer.setVisibility(View.VISIBLE);
                        }
                        HotelInfoEntity hotelInfoEntity = resp.getResultData();
                        if (hotelInfoEntity != null) {
                            List<String> imgList;
                            imgList = new ArrayList<>();
                            // Flattens each image group into one list of URLs for the banner.
                            if (hotelInfoEntity.getImageList() != null) {
                                for (HotelImageEntity imageEntity : hotelInfoEntity.getImageList()) {
                                    imgList.addAll(imageEntity.getImages());
                                }
                            }
                            hotelInfoEntity.setHotelImgList(imgList);

                            // Filters the fresh response on the client, so turning a filter off
                            // restores rooms on the next fetch. Without any active filter, rooms
                            // are kept as returned.
                            if (isBreakfast || filterBedType > 0) {
                                List<HotelRoomInfoEntity> hotelRooms = new ArrayList<>();
                                for (HotelRoomInfoEntity roomInfo : hotelInfoEntity.getRoomList()) {
                                    // A room is skipped when the selected bed type is 1 or 2 and
                                    // its bed text is empty or lacks "大床" or "双床" respectively.
                                    if ((filterBedType == 1 && (StrUtil.isEmpty(roomInfo.getBedType()) ||
                                            !roomInfo.getBedType().contains("大床"))) ||
                                            (filterBedType == 2 && (StrUtil.isEmpty(roomInfo.getBedType()) ||
                                                    !roomInfo.getBedType().contains("双床")))) {
                                        continue;
                                    }
                                    if (isBreakfast) {
                                        List<HotelRoomRatePlanEntity> roomRatePlan = new ArrayList<>();
                                        for (HotelRoomRatePlanEntity ratePlanEntity : roomInfo.getRatePlanList()) {
                                            if (StrUtil.equals(ratePlanEntity.getBreakFast(), "无早")) {
                                                continue;
                                            }
                                            roomRatePlan.add(ratePlanEntity);
                                        }
                                        // Replaces the room's plan list in the response entity
                                        // with the filtered one.
                                        roomInfo.setRatePlanList(roomRatePlan);
                                    }
                                    // Rooms with no remaining rate plans are dropped, for example
                                    // a room whose only plan is "无早" while the breakfast filter is
                                    // on.
                                    if (roomInfo.getRatePlanList().size() > 0) {
                                        hotelRooms.add(roomInfo);
                                    }
                                }
                                hotelInfoEntity.setRoomList(hotelRooms);
                            }


                            hotelInfo = hotelInfoEntity;

                            if (flBanner != null) {
                                // Clears the running banner's handler before swapping images, then
                                // autoplay restarts on the new list.
                                if (hotelBannerUtils != null) {
                                    hotelBannerUtils.clearHandler();
                                    //更新头图
                                    hotelBannerUtils.updateDate(context, hotelInfo.getHotelImgList(), true);
                                } else {
                                    //添加广告图片轮播
                                    hotelBannerUtils = new HotelBannerUtils(flBanner,
                                            context, hotelInfo.getHotelImgList(), true, true);
                                }
                                hotelBannerUtils.startAutoPlay();
                            }
                            // Pushes the new hotelInfo into the adapter and updates the footer
                            // divider.
                            initRoomExpandableAdapter();
                            if (hotelInfo != null && hotelInfo.getRoomList().size() > 0) {
                                llNoRoomType.setVisibility(View.GONE);
                            } else {
                                llNoRoomType.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        // On failure the earlier hotelInfo and list stay on screen; only a toast
                        // is shown.
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Creates the adapter once and sets it on the list; later calls only pass in the new hotel and
     * flag. The flag is true for stays of more than one night, for example check-in on the 1st and
     * check-out on the 3rd gives 2 nights.
     */
    public void initRoomExpandableAdapter() {
        if (roomExpandableAdapter == null) {
            roomExpandableAdapter = new HotelRoomExpandableAdapter(context, hotelInfo,
                    new HotelRoomExpandableAdapter.ExpandableClickListener() {
                        @Override
                        public void showImgDetails(HotelRoomInfoEntity roomInfo) {
                            // The image dialog opens only when the room has an image list.
                            if (roomInfo != null && roomInfo.getImageList() != null) {
                                new HotelRoomImgDialog(context, roomInfo.getImageList(), roomInfo.getName()).build();
                            }
                        }

                        @Override
                        public void showDetails(HotelRoomInfoEntity roomInfo, int position) {
                            new HotelRoomDetailsDialog(context, roomInfo,
                                    groupPosition -> {
                                        // The dialog asks to expand a group; it is expanded only
                                        // if that index still exists in the adapter.
                                        if (exHotelView != null &&
                                                roomExpandableAdapter != null &&
                                                roomExpandableAdapter.getGroupCount() > groupPosition) {
                                            exHotelView.expandGroup(groupPosition);
                                        }
                                    }, position).build();
                        }

                        @Override
                        public void bookRoom(HotelRoomInfoEntity roomInfo, HotelRoomRatePlanEntity roomRateInfo) {
                            skipBook(new HotelInfoBean(hotelInfo, roomInfo, roomRateInfo));
                        }

                        @Override
                        public void showBookRoom(HotelRoomInfoEntity roomInfo, HotelRoomRatePlanEntity roomRatePlanEntity) {
                            // Shows the rate-plan dialog with the night count; confirming it books
                            // the same way as bookRoom.
                            new HotelRatePlanDetailsDialog(context, roomInfo, roomRatePlanEntity, () -> {
                                skipBook(new HotelInfoBean(hotelInfo, roomInfo, roomRatePlanEntity));
                            }, DateUtils.differentDays(checkInDate, checkOutDate)).build();
                        }
                    }, DateUtils.differentDays(checkInDate, checkOutDate) > 1);
            exHotelView.setAdapter(roomExpandableAdapter);
        } else {
            //开始刷新
            roomExpandableAdapter.updateList(hotelInfo, DateUtils.differentDays(checkInDate, checkOutDate) > 1);
        }

        if (vHotelFootLine != null) {
            // The divider shows only when the current hotel has rooms; getRoomList is called
            // without a null check.
            boolean isHead = hotelInfo != null && hotelInfo.getRoomList().size() > 0;
            vHotelFootLine.setVisibility(isHead ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hands the selected hotel, room and rate plan to the booking screen, together with the OA
     * auth code.
     */
    final void skipBook(HotelInfoBean hotelInfoBean) {
        Intent intent = new Intent(context, HotelBookActivity.class);
        intent.putExtra("hotelInfo", hotelInfoBean);
        intent.putExtra("oaAuthCode", oaAuthCode);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner plays only while the screen is in the foreground; onPause stops it.
        if (hotelBannerUtils != null) {
            hotelBannerUtils.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (hotelBannerUtils != null) {
            hotelBannerUtils.stopAutoPlay();
        }
    }

    @Override
    protected void onEventListener(MessageEvent event) {
        super.onEventListener(event);
        if (swipeRefreshView != null) {
            onRefresh(swipeRefreshView);
        }
    }
}
