/*
 * Lets the user choose which legs of a booked flight ticket to reschedule, and on which dates,
 * then opens a flight search for them. onRefresh sends the ItktID and PnrID extras to the
 * change-init endpoint and rebuilds up to two segment rows with buildFlightView. Tapping a row
 * flips its segment's select flag and shows or hides the matching date row. The calendar pickers
 * and the query button share the goDate and backDate fields. The query button turns the selected
 * segments into a QueryFlightBean, stores the ids in Hawk and routes to the search screen.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.view.VerticalSwipeRefreshLayout;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightChangeInitEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightOrderSegmentsEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightCabinRuleDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.FlightViewBuild;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlightChangeActivity extends BaseHsActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refreshLayout)
    VerticalSwipeRefreshLayout swipeRefreshView;

    @BindView(R.id.sl_container)
    ScrollView slContainer;

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;
    @BindView(R.id.ll_go_time_container)
    LinearLayout llGoTimeContainer;
    @BindView(R.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R.id.ll_back_time_container)
    LinearLayout llBackTimeContaner;
    @BindView(R.id.tv_back_date)
    TextView tvBackDate;
    @BindView(R.id.tv_query)
    TextView tvQuery;


    /**
     * Identifiers read from the launching Intent. Each becomes an empty string when its extra is
     * absent. Both are sent with the init request and put into Hawk before searching.
     */
    private String PnrID;
    private String ItktID;


    /**
     * Epoch milliseconds for the departure and return date rows. Picking a departure date resets
     * backDate to one day later, but the return picker may later move backDate on its own.
     */
    private long goDate;
    private long backDate;


    /**
     * Segments from the last successful init response, null until one arrives. Row taps flip their
     * select flags, and the query button reads those flags and the segments' positions in this
     * list.
     */
    private List<FlightOrderSegmentsEntity> segments;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_change;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        llActionbarBack.setOnClickListener(this);
        llGoTimeContainer.setOnClickListener(this);
        llBackTimeContaner.setOnClickListener(this);

        tvQuery.setOnClickListener(this);

        swipeRefreshView.setScrollUpChild(slContainer);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);


        // Both date rows start hidden. buildFlightView shows a row only while its segment is
        // selected.
        llGoTimeContainer.setVisibility(View.GONE);
        llBackTimeContaner.setVisibility(View.GONE);


    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // Missing extras become empty strings, so the request map below never gets null for these
        // keys.
        PnrID = intent.hasExtra("PnrID") ? getIntent().getStringExtra("PnrID") : "";
        ItktID = intent.hasExtra("ItktID") ? getIntent().getStringExtra("ItktID") : "";


        // Defaults to tomorrow and the day after. 1000*60*60*24 is 86,400,000 ms, which still fits
        // in an int, so goDate is now + 86,400,000 and backDate is goDate + 86,400,000.
        goDate = DateUtils.currentTimeMillis() + 1000 * 60 * 60 * 24;
        backDate = goDate + 1000 * 60 * 60 * 24;

        initDateInfo(true, goDate);
        initDateInfo(false, backDate);

        // Loads the segments as soon as the screen starts, by the same path a pull-to-refresh
        // takes.
        onRefresh();

    }


    /**
     * Stores a date into goDate or backDate, as isGoDate selects, and renders it in the matching
     * label as a yyyy-MM-dd section followed by the weekday in gray. When isGoDate is false, the
     * goDate parameter carries the return date. It shadows the field, which is why the fields are
     * written through this.
     */
    public void initDateInfo(boolean isGoDate, long goDate) {
        if (isGoDate) {
            this.goDate = goDate;

            TextSpanUtil.create(context)
                    .addRelSizeSection(DateUtils.convertToStr(this.goDate, "yyyy-MM-dd"), 1)
                    .addForeColorSection(" " + DateUtils.getWeekStr(this.goDate), com.lib.app.core.R.color.gray_0)
                    .showIn(tvGoDate);


        } else {
            this.backDate = goDate;

            TextSpanUtil.create(context)
                    .addRelSizeSection(DateUtils.convertToStr(this.backDate, "yyyy-MM-dd"), 1)
                    .addForeColorSection(" " + DateUtils.getWeekStr(this.backDate), com.lib.app.core.R.color.gray_0)
                    .showIn(tvBackDate);

        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;

            case R.id.ll_go_time_container:
                // Choosing a departure date also moves the return date to exactly 24 hours later,
                // so the return row never lags behind the new departure.
                CalendarPicker.getInstance()
                        .initCalendar()
                        .setCurDate(this.goDate)
                        .setTitle(getResources().getString(R.string.depart_date))
                        .setOnCalendarItemSelectListener(calendarEntity -> {
                            goDate = calendarEntity.getTimeInMillis();
                            backDate = goDate + 24 * 60 * 60 * 1000;

                            initDateInfo(true, goDate);
                            initDateInfo(false, backDate);

                        })
                        .show(this, 1);
                break;

            case R.id.ll_back_time_container:
                // The return picker is opened with goDate as its start date and updates only
                // backDate. goDate is left unchanged.
                CalendarPicker.getInstance()
                        .initCalendar()
                        .setStartDate(this.goDate)
                        .setCurDate(this.backDate)
                        .setTitle(getResources().getString(R.string.arrive_date))
                        .setOnCalendarItemSelectListener(calendarEntity -> {
                            backDate = calendarEntity.getTimeInMillis();

                            initDateInfo(false, backDate);
                        })
                        .show(this, 1);
                break;
            case R.id.tv_query:

                // Gathers the selected segments and their IDs in list order. A null or empty list
                // selects nothing and ends in the toast below.
                List<String> SegmentIDList = new ArrayList<>();
                List<FlightOrderSegmentsEntity> selectSegments = new ArrayList<>();
                if (segments != null && segments.size() > 0) {
                    for (FlightOrderSegmentsEntity segment : segments) {
                        if (segment.isSelect()) {
                            selectSegments.add(segment);
                            SegmentIDList.add(segment.getID());
                        }
                    }
                }

                if (selectSegments.size() > 0) {
                    boolean isRoundTrip = false;
                    // The first selected segment supplies both cities. A second selected segment
                    // only adds its ID, which makes the trip a round trip.
                    FlightOrderSegmentsEntity goSegment = selectSegments.get(0);
                    // Each code field gets the segment's city code, and each name field, the
                    // English ones included, gets its city name.
                    CityEntity goDeparCity = new CityEntity(1);
                    goDeparCity.setCityCode(goSegment.getDepartCityCode());
                    goDeparCity.setCode(goSegment.getDepartCityCode());
                    goDeparCity.setCityName(goSegment.getDepartCityName());
                    goDeparCity.setCityEName(goSegment.getDepartCityName());
                    goDeparCity.setName(goSegment.getDepartCityName());
                    goDeparCity.setEName(goSegment.getDepartCityName());
                    CityEntity goArriveCity = new CityEntity(1);
                    goArriveCity.setCityCode(goSegment.getArrivalCityCode());
                    goArriveCity.setCode(goSegment.getArrivalCityCode());
                    goArriveCity.setCityName(goSegment.getArrivalCityName());
                    goArriveCity.setCityEName(goSegment.getArrivalCityName());
                    goArriveCity.setName(goSegment.getArrivalCityName());
                    goArriveCity.setEName(goSegment.getArrivalCityName());

                    List<QuerySegmentBaseBean> querys = new ArrayList<>();
                    // Query leg 1 uses the first selected segment's cities, and the return date
                    // when that segment is the return one (only its date row shows then).
                    querys.add(new QuerySegmentBaseBean(1, segments.indexOf(goSegment) == 1 ? backDate : goDate, goDeparCity, goArriveCity));

                    // Two selected IDs make a round trip, and leg 2 reverses leg 1's cities on
                    // backDate. Example: with A→B and B→A both selected, leg 1 is A→B on goDate
                    // and leg 2 is B→A on backDate.
                    if (SegmentIDList.size() > 1) {
                        querys.add(new QuerySegmentBaseBean(2, backDate, goArriveCity, goDeparCity));
                        isRoundTrip = true;
                    }


                    QueryFlightBean queryFlightBean = new QueryFlightBean(isRoundTrip, querys);

                    // The ids and selected segment IDs are stored in Hawk under these keys instead
                    // of being passed to the route call.
                    Hawk.put("ItktID", ItktID);
                    Hawk.put("PnrID", PnrID);
                    Hawk.put("SegmentIDList", SegmentIDList);

                    RouterCenter.toQueryFlight(context, queryFlightBean, "", new ArrayList<>(), true);
                } else {
                    ToastUtils.showShort(R.string.show_select_rescheduled_route);
                }
                break;

        }
    }

    /**
     * Inflates one segment row: the route label for rotueIndex, the segment's title, the base
     * flight info, and a bottom area whose callback opens a FlightCabinRuleDialog with the
     * segment's rule. rotueIndex 2 ties the row to the return date row. Any other value, 0 or 1 as
     * onRefresh passes, ties it to the departure date row.
     */
    public View buildFlightView(FlightOrderSegmentsEntity segmentsEntity, int rotueIndex) {
        View flightView = LayoutInflater.from(context).inflate(R.layout.layout_flight_info_change, null);
        TextView tvTrip = flightView.findViewById(R.id.tv_trip);
        TextView tvDateInfo = flightView.findViewById(R.id.tv_date_info);

        tvTrip.setText(HsUtil.getRouteName(rotueIndex));
        tvDateInfo.setText(segmentsEntity.getRouteTitle());

        LinearLayout llBase = flightView.findViewById(R.id.ll_flight_base_contianer);
        FlightViewBuild.initFlightInfoBase(context, llBase, segmentsEntity);

        //底部
        LinearLayout llBottom = flightView.findViewById(R.id.ll_flight_bottom_contianer);
        FlightViewBuild.initflightBottom(llBottom, segmentsEntity, () -> {
            FlightCabinRuleEntity reasonsEntity = new FlightCabinRuleEntity();
            reasonsEntity.setUnNormalCabinRule(segmentsEntity.getRule());
            new FlightCabinRuleDialog(context, reasonsEntity).build();
        });

        CheckBox cbSelect = flightView.findViewById(R.id.cb_select);
        // The checkbox only mirrors the entity's flag. The query button reads the entity, not the
        // checkbox.
        cbSelect.setChecked(segmentsEntity.isSelect());

        //改签日期显示
        if (rotueIndex == 2) {
            // The date row's visibility is set at build time too, so a preselected single segment
            // shows its departure row at once.
            llBackTimeContaner.setVisibility(segmentsEntity.isSelect() ? View.VISIBLE : View.GONE);
        } else {
            llGoTimeContainer.setVisibility(segmentsEntity.isSelect() ? View.VISIBLE : View.GONE);
        }


        // A tap anywhere on the row flips the selection and keeps the entity flag, the checkbox
        // and the date row's visibility in step.
        flightView.setOnClickListener(view -> {

            segmentsEntity.setSelect(!segmentsEntity.isSelect());
            cbSelect.setChecked(segmentsEntity.isSelect());

            if (rotueIndex == 2) {
                llBackTimeContaner.setVisibility(segmentsEntity.isSelect() ? View.VISIBLE : View.GONE);
            } else {
                llGoTimeContainer.setVisibility(segmentsEntity.isSelect() ? View.VISIBLE : View.GONE);
            }

        });


        return flightView;
    }

    @Override
    public void onRefresh() {

        showLoading();
        // Stops the swipe spinner at once, since showLoading covers the wait for the request.
        swipeRefreshView.setRefreshing(false);

        Map<String, Object> map = new HashMap<>();
        map.put("ItktID", ItktID);
        map.put("PnrID", PnrID);

        addSubscribe(NetHelper.getInstance().api().getChangeSelectInitInfo(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<FlightChangeInitEntity>() {
                    @Override
                    protected void onSuccess(BaseResp<FlightChangeInitEntity> resp) throws Exception {

                        hideLoading();
                        // Replaces the cached list, so selections made before a refresh are lost
                        // along with the old rows.
                        segments = resp.getResultData().getSegments();

                        //添加视图
                        llFlightContainer.removeAllViews();

                        //只有一个航段时默认选中
                        if (segments.size() > 0) {
                            // With exactly one segment, that segment is selected and gets route
                            // index 0. With two, neither is selected, and they get indexes 1 and
                            // 2. Any segment after the second stays in the list but gets no row.
                            segments.get(0).setSelect(segments.size() == 1);
                            llFlightContainer.addView(buildFlightView(segments.get(0), segments.size() == 1 ? 0 : 1));
                        }

                        if (segments.size() > 1) {
                            llFlightContainer.addView(buildFlightView(segments.get(1), 2));
                        }

                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        // A failure only hides the loader and shows the message. The earlier rows
                        // and segments stay as they were.
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));


    }
}
