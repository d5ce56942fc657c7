/*
 * Shows the list of train routes for one leg of a trip and lets the user query it again by date,
 * arrival city, sort order and filters. initData reads the intent extras and the TrainQuery bean
 * stored in Hawk, adds the list headers and footer, then calls onRefresh, which asks the presenter
 * for routes. The presenter answers through the TrainQueryListContract.View callbacks such as
 * queryTrainSuccess and queryTrainFailed. Sort taps and the filter dialog go through
 * filterWebDataTrains instead, which also sends the current sort, filters and seat flag. Date and
 * city changes write the updated bean back to Hawk before refreshing, and tapping a route opens
 * TrainQueryDetailsActivity with that route and the trip context.
 */
package com.zenvevan.homsom.business.activity.train;

import com.zenvevan.homsom.app.Config;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.recycleview.CenterLayoutManager;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.train.adapter.TrainAdapter;
import com.zenvevan.homsom.business.contract.train.TrainQueryListContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.entity.train.TrainFilterEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryBean;
import com.zenvevan.homsom.business.data.entity.train.TrainQueryResult;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteEntity;
import com.zenvevan.homsom.business.data.params.train.TrainQueryParams;
import com.zenvevan.homsom.business.presenter.train.TrainQueryListPresenter;
import com.zenvevan.homsom.business.widget.LoadingSpecialDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.train.TrainFilterDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.city.PickerCity;
import com.zenvevan.homsom.module.city.entity.CityMultiEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 火车票查询列表
 */

public class TrainQueryListActivity extends BaseHsActivity<TrainQueryListPresenter> implements OnRefreshListener,
        View.OnClickListener, TrainQueryListContract.View {
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.ll_sort_depart)
    LinearLayout llSortDepart;
    @BindView(R.id.iv_sort_depart)
    ImageView ivSortDepart;
    @BindView(R.id.tv_sort_depart)
    TextView tvSortDepart;
    @BindView(R.id.ll_sort_arrive)
    LinearLayout llSortArrive;
    @BindView(R.id.iv_sort_arrive)
    ImageView ivSortArrive;
    @BindView(R.id.tv_sort_arrive)
    TextView tvSortArrive;
    @BindView(R.id.ll_sort_time)
    LinearLayout llSortTime;
    @BindView(R.id.iv_sort_time)
    ImageView ivSortTime;
    @BindView(R.id.tv_sort_time)
    TextView tvSortTime;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_change_arrive_city)
    TextView tvChangeArriveCity;
    @BindView(R.id.ll_train_go_info_container)
    LinearLayout llTrainGoInfoContainer;
    @BindView(R.id.tv_train_info_go)
    TextView tvTrainInfoGo;
    @BindView(R.id.refreshLayout)
    RefreshLayout swipeRefreshView;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.lv_trains)
    ListView lvTrains;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_route_total)
    TextView tvRouteTotal;

    /**
     * When non-empty, the date strip ignores taps and greys every date except the selected one.
     */
    private String oaAuthCode;
    /**
     * Both OA bounds default to -1 when absent; oaStartDate is the calendar start for an outbound
     * leg, and oaEndDate replaces the computed last day only when it is positive.
     */
    private long oaStartDate;
    private long oaEndDate;
    /**
     * Bookable day count from Hawk, default 30; it sizes the date strip through the presenter and
     * sets the calendar's last day.
     */
    private int canBookDays;

    /**
     * True for the return leg: the query date and title use the return side, and dates are checked
     * against the outbound date.
     */
    boolean isBack;
    private List<TrainRouteEntity> trainRoutes;
    private TrainAdapter trainItemAdapter;
    /**
     * Filter options from the last plain query result, edited by TrainFilterDialog and sent with
     * filtered queries.
     */
    private List<TrainFilterEntity> trainFilters;
    private List<CityMultiEntity> cityTrainList;
    private TrainQueryBean trainQuery;
    private TravelRankResult travelRank;
    private boolean isEnglish;
    private boolean isOnlyHasSeats;
    /**
     * Sort code set by initSort; the pairs 0/1, 2/3 and 4/5 are the two directions of departure,
     * arrival and trip-time sorting.
     */
    private int filterSort;
    /**
     * One toggle shared by all three sort buttons, flipped before each sort tap to choose the
     * direction.
     */
    private boolean sortBoolean;
    TextView tvFootData;
    /**
     * Outbound route passed in as JSON when booking the return leg; its arrival time goes into
     * every query.
     */
    TrainRouteBean trainRouteGo;
    //查询条件日期
    private RecyclerView rvDatePick;
    private DateItemAdapter datePickAdapter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Non-null once a reminder header has been added, which stops further reminder headers.
     */
    private View headRemidView;
    private boolean isPrivate;
    private LoadingSpecialDialog loadingSpecial;

    /**
     * Creates the special loading dialog on first use; its listener finishes the activity.
     * hideLoading runs whether the dialog is shown or dismissed, so the base class indicator is
     * hidden in both cases.
     */
    @Override
    public void customloading(boolean loading) {
        if (loadingSpecial == null) {
            loadingSpecial = new LoadingSpecialDialog(this);
            loadingSpecial.setLoadingListener(this::finish);
            loadingSpecial.setDialogLabel(3);
        }
        if (loading) {
            loadingSpecial.show();
        } else {
            loadingSpecial.dismiss();
        }
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_train_query_list;
    }

    @Override
    protected TrainQueryListPresenter createPresenter() {
        return new TrainQueryListPresenter();
    }

    /**
     * Registers the click and refresh listeners, turns off load-more, and installs an empty
     * adapter, which also attaches the list's item click and scroll listeners.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        tvStandard.setOnClickListener(this);
        llSortDepart.setOnClickListener(this);
        llSortArrive.setOnClickListener(this);
        llSortTime.setOnClickListener(this);
        llScreen.setOnClickListener(this);
        tvChangeArriveCity.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setReboundDuration(200);
        swipeRefreshView.setEnableLoadMore(false);
        trainRoutes = new ArrayList<>();
        trainFilters = new ArrayList<>();
        setTrainAdapter(false, new ArrayList<>());
    }

    /**
     * Replaces the shown routes. The adapter and its listeners are created on the first call only;
     * later calls just hand the new list to the adapter. A null list becomes an empty one and is
     * also stored in the trainRoutes field, so callers can read trainRoutes.size() afterwards. The
     * empty view appears only when isEmpty is true and there are no rows, which keeps it hidden
     * while a reload clears the list. The footer is hidden on every call.
     */
    private void setTrainAdapter(boolean isEmpty, List<TrainRouteEntity> trainRoutes) {
        if (trainRoutes == null) {
            trainRoutes = new ArrayList<>();
        }
        this.trainRoutes = trainRoutes;
        if (trainItemAdapter == null) {
            trainItemAdapter = new TrainAdapter(context, trainRoutes);
            lvTrains.setAdapter(trainItemAdapter);
            lvTrains.setOnItemClickListener((parent, view, position, id) -> {
                if (ClickDelayUtils.isFastDoubleClick()) return;
                // Positions count the header rows (outbound summary, date strip, reminder), so the
                // header count is subtracted; a tap on a header gives a negative index and is
                // ignored.
                int newsPosition = position - lvTrains.getHeaderViewsCount();
                if (newsPosition >= 0 && trainItemAdapter != null && trainItemAdapter.getCount() > newsPosition) {
                    TrainRouteEntity trainRoute = trainItemAdapter.getItem(newsPosition);
                    skipRoutDetail(trainRoute);
                }
            });
            lvTrains.setOnScrollListener(new AbsListView.OnScrollListener() {
                // Is 1 on the first hide after a show and 2 for later scroll events, and goes back
                // to 1 once the menu is shown again. It is passed to HsUtil.bootomMenu together
                // with the menu height, which is measured when this listener is created.
                int scrollDirection = 1;
                int bottomHeight = AndroidUtils.getHeight(llBottomContainer);

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    boolean scroll = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
                            || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                    if (scroll) {
                        // Cancels any pending delayed show, so the menu does not come back while
                        // the list is still moving.
                        clearBeSubscribe();
                        //display the bottom menu，hidden effect
                        HsUtil.bootomMenu(llBottomContainer, bottomHeight, false, scrollDirection);
                        scrollDirection = 2;
                    } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // Shows the menu again 200 ms after scrolling stops; the Disposable is
                        // kept so that a new scroll can cancel it.
                        Disposable subscribe = Observable.timer(200, TimeUnit.MILLISECONDS)
                                .compose(RxUtils.rxSchedulerHelper())
                                .subscribe(delay -> {
                                    //display the bottom menu，display effect
                                    HsUtil.bootomMenu(llBottomContainer, bottomHeight, true, scrollDirection);
                                    scrollDirection = 1;
                                });
                        addBeSubscribe(subscribe);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The pinned outbound summary is visible only on the return leg with a known
                    // outbound route, and only once the first visible row is past index 0.
                    llTrainGoInfoContainer.setVisibility(!isBack || trainRouteGo == null || firstVisibleItem <= 0 ? View.INVISIBLE : View.VISIBLE);
                }
            });
        } else {
            trainItemAdapter.updateDate(trainRoutes);
        }
        if (llEmpty != null) {
            llEmpty.setVisibility((isEmpty && trainRoutes.size() == 0) ? View.VISIBLE : View.GONE);
        }
        if (tvFootData != null) {
            tvFootData.setVisibility(View.GONE);
        }
    }

    /**
     * Date of the current leg, or -1 before the query bean is loaded.
     */
    public long getCurDateDay() {
        return trainQuery != null ? trainQuery.getTrainDate(isBack) : -1;
    }

    /**
     * Hides the pinned outbound bar and, on the return leg, fills it and adds a list header with
     * the same summary; the bar's copy goes through StrUtil.toDBC. This runs before the date
     * header is added, so this header comes first in the list.
     */
    public void initGoTrainInfo() {
        llTrainGoInfoContainer.setVisibility(View.GONE);
        if (isBack && trainRouteGo != null) {
            String goTrainStr = HsUtil.getGoTrainStr(trainRouteGo);
            tvTrainInfoGo.setText(StrUtil.toDBC(goTrainStr));
            View headView = LayoutInflater.from(context).inflate(R.layout.layout_train_go_head, null);
            TextView tvTrainInfoGoHead = headView.findViewById(R.id.tv_train_info_go);
            tvTrainInfoGoHead.setText(goTrainStr);
            lvTrains.addHeaderView(headView);
        }
    }

    /**
     * The outbound route and its header are set up first, and the query bean must be loaded before
     * the title, the visibility flags and the date list use it. onRefresh runs before
     * setDatePickList, so the route query is sent before the date strip is requested.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        oaAuthCode = intent.getStringExtra("oaAuthCode");
        oaStartDate = intent.getLongExtra("oaStartDate", -1);
        oaEndDate = intent.getLongExtra("oaEndDate", -1);
        isBack = intent.getBooleanExtra("isBack", false);
        isEnglish = Hawk.get("isEnglish", false);
        if (intent.hasExtra("trainRouteGo") && intent.getStringExtra("trainRouteGo") != null) {
            trainRouteGo = JSONTools.jsonToBean(intent.getStringExtra("trainRouteGo"), TrainRouteBean.class);
        }
        initGoTrainInfo();

        trainQuery = Hawk.get("TrainQuery", new TrainQueryBean());
        tvTitle.setText(trainQuery.getTrainCityTitle(isBack, context));
        boolean isChangeId = trainQuery.isTrainChange();
        boolean isChangeStation = trainQuery.isCanChangeStation();
        // The arrival-city switch is shown only when both isTrainChange and isCanChangeStation are
        // true.
        tvChangeArriveCity.setVisibility(isChangeId && isChangeStation ? View.VISIBLE : View.GONE);
        int travelType = Hawk.get("TravelType", 0);
        isPrivate = travelType == 1;
        // The travel standard button is hidden when isTrainChange is true or when TravelType is 1.
        tvStandard.setVisibility(isChangeId || isPrivate ? View.GONE : View.VISIBLE);
        canBookDays = Hawk.get("TrainCanBookDays", 30);
        tvRouteTotal.setVisibility(View.GONE);
        lvTrains.addHeaderView(buildDateHeadView());
        lvTrains.addFooterView(buildFootView());
        onRefresh(swipeRefreshView);
        mPresenter.setDatePickList(getCurDateDay(), canBookDays);
    }

    /**
     * 筛选、排序后的网络请求
     */
    private void filterWebDataTrains() {
        // Ends any pull-to-refresh and clears the list before the filtered request, so old rows
        // are not shown under the new sort or filters.
        swipeRefreshView.finishRefresh(true);
        setTrainAdapter(false, new ArrayList<>());
        tvRouteTotal.setVisibility(View.GONE);
        TrainQueryParams params = new TrainQueryParams(isBack, trainQuery, isOnlyHasSeats,
                filterSort, trainFilters, trainRouteGo != null ? trainRouteGo.getArrivalDateTime() : "");
        mPresenter.filtTrain(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        swipeRefreshView.finishRefresh(true);
        setTrainAdapter(false, new ArrayList<>());
        initSort(false, 0);
        isOnlyHasSeats = false;
        tvRouteTotal.setVisibility(View.GONE);
        String arriveTime = trainRouteGo != null ? trainRouteGo.getArrivalDateTime() : "";
        TrainQueryParams params = new TrainQueryParams(isBack, trainQuery, arriveTime);
        mPresenter.queryTrain(params);
    }

    public View buildFootView() {
        View footView = LayoutInflater.from(context).inflate(R.layout.layout_query_list_foot, null);
        tvFootData = footView.findViewById(R.id.tv_foot_data);
        return footView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.tv_standard:
                // The first tap fetches the standard with isSkip true, so the dialog opens from
                // getTrainTravelStandardSuccess; later taps reuse the cached result.
                if (travelRank == null) {
                    mPresenter.getTrainTravelStandard(true);
                } else {
                    new TravelRankDialog(context, travelRank).build(3);
                }
                break;
            case R.id.ll_sort_depart:
                // Because sortBoolean is shared, the direction depends on the last sort tap of any
                // button. Starting from false, a first departure tap gives code 0 and a second
                // gives 1; an arrival tap after that flips the flag to true and gives 2.
                sortBoolean = !sortBoolean;
                initSort(true, sortBoolean ? 0 : 1);
                break;
            case R.id.ll_sort_arrive:
                sortBoolean = !sortBoolean;
                initSort(true, sortBoolean ? 2 : 3);
                break;
            case R.id.ll_sort_time:
                sortBoolean = !sortBoolean;
                initSort(true, sortBoolean ? 4 : 5);
                break;
            case R.id.ll_screen:
                if (trainFilters != null) {
                    // The callback replaces the filters and seat flag, turns the screen button red
                    // when the dialog reports active filters, and reruns the filtered query.
                    new TrainFilterDialog(context, trainFilters, isOnlyHasSeats, (entities, isOnlyHasSeats, isHighLightScreen) -> {
                        this.trainFilters = entities;
                        this.isOnlyHasSeats = isOnlyHasSeats;
                        ivScreen.setImageResource(isHighLightScreen ? R.mipmap.screen_red : R.mipmap.screen);
                        tvScreen.setTextColor(ContextCompat.getColor(context, isHighLightScreen ? R.color.red_0 : R.color.black_4));
                        filterWebDataTrains();
                    }).build();
                }
                break;
            case R.id.tv_change_arrive_city:
                chooseCity(true);
                break;
        }
    }

    /**
     * Resets all three sort buttons to their default icon, text and colour, then highlights the
     * one that matches position; any code outside 0 to 5 leaves all three plain. Only isSearch
     * true starts a filtered query, which lets onRefresh reset the buttons without sending a
     * second request.
     */
    public void initSort(boolean isSearch, int position) {
        filterSort = position;
        ivSortDepart.setImageResource(R.mipmap.sort_depart);
        tvSortDepart.setText(getResources().getString(R.string.sort_depart));
        tvSortDepart.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        ivSortArrive.setImageResource(R.mipmap.sort_arrive);
        tvSortArrive.setText(getResources().getString(R.string.sort_arrive));
        tvSortArrive.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        ivSortTime.setImageResource(R.mipmap.sort_time);
        tvSortTime.setText(getResources().getString(R.string.sort_time));
        tvSortTime.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        switch (position) {
            case 0:
                ivSortDepart.setImageResource(R.mipmap.sort_depart_red);
                tvSortDepart.setText(getResources().getString(R.string.depart_from_morning_till_night));
                tvSortDepart.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 1:
                ivSortDepart.setImageResource(R.mipmap.sort_depart_red);
                tvSortDepart.setText(getResources().getString(R.string.depart_from_late_to_early));
                tvSortDepart.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 2:
                ivSortArrive.setImageResource(R.mipmap.sort_arrive_red);
                tvSortArrive.setText(getResources().getString(R.string.arrive_from_morning_till_night));
                tvSortArrive.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 3:
                ivSortArrive.setImageResource(R.mipmap.sort_arrive_red);
                tvSortArrive.setText(getResources().getString(R.string.arrive_from_late_to_early));
                tvSortArrive.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 4:
                ivSortTime.setImageResource(R.mipmap.sort_time_red);
                tvSortTime.setText(getResources().getString(R.string.time_from_less_to_many));
                tvSortTime.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 5:
                ivSortTime.setImageResource(R.mipmap.sort_time_red);
                tvSortTime.setText(getResources().getString(R.string.time_from_many_to_less));
                tvSortTime.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
        }
        if (isSearch) {
            filterWebDataTrains();
        }
    }

    @Override
    public void getTrainTravelStandardSuccess(TravelRankResult travelRankResult, boolean isSkip) {
        this.travelRank = travelRankResult;
        if (isSkip && this.travelRank != null)
            new TravelRankDialog(context, this.travelRank).build(3);
    }

    @Override
    public void queryTrainSuccess(TrainQueryResult trainQueryResult) {
        if (trainQueryResult != null) {
            trainRoutes = trainQueryResult.getRoutes();
            trainFilters = trainQueryResult.getFilters();
            setTrainAdapter(true, trainRoutes);
            tvRouteTotal.setVisibility(View.VISIBLE);
            tvRouteTotal.setText(AndroidUtils.getInt(context, R.string.route_total, trainRoutes.size()));
            tvFootData.setVisibility(trainRoutes.size() > 0 ? View.VISIBLE : View.GONE);
        }
        swipeRefreshView.finishRefresh(true);
    }

    @Override
    public void showRemid(RemidResult result) {
        if (headRemidView == null) {
            headRemidView = LayoutInflater.from(context).inflate(R.layout.view_remid_head, null);
            lvTrains.addHeaderView(headRemidView);
            ViewBuild.buildHeadRemidView(headRemidView, result, context);
        }
    }

    @Override
    public void queryTrainFailed() {
        setTrainAdapter(true, trainRoutes);
        swipeRefreshView.finishRefresh(true);
        llBottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the city picker when the train city list is cached. Otherwise, if isReload is true, it
     * fetches the list, and getTrainCityListSuccess calls back with isReload false, so an empty
     * result triggers one fetch per tap, not a loop.
     */
    public void chooseCity(boolean isReload) {
        if (cityTrainList != null && cityTrainList.size() > 0) {
            PickerCity.getInstance()
                    .setDomesticCityList(cityTrainList)
                    .setIntlCityList(new ArrayList<>())
                    .setIntlInit(false)
                    .setBusinessType(10)
                    .setCityPopListener(cityEntity -> {
                        if (cityEntity != null) {
                            // The chosen city becomes the arrival station, is saved to Hawk, and
                            // the title is updated before the new query.
                            trainQuery.setArrivalStationCode(cityEntity.getCityCode());
                            trainQuery.setArrivalStationName(cityEntity.getCityName(isEnglish));
                            Hawk.put("TrainQuery", trainQuery);
                            tvTitle.setText(trainQuery.getTrainCityTitle(isBack, context));
                            onRefresh(swipeRefreshView);
                        }
                    })
                    .show(this, getResources().getString(R.string.arrive_city));
        } else if (isReload) {
            mPresenter.getTrainCityList();
        }
    }

    @Override
    public void getTrainCityListSuccess(List<CityEntity> cityEntityList) {
        cityTrainList = HsUtil.handleDomesticCityList(context, cityEntityList, 0);
        chooseCity(false);
    }

    @Override
    public void setDatePickSuccess(List<Long> arrayList, int position) {
        setDataPickAdapter(arrayList, position);
    }

    /**
     * Builds the horizontal date strip header; its more-dates button opens a full calendar for the
     * current leg.
     */
    public View buildDateHeadView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_date_head, null);
        rvDatePick = view.findViewById(R.id.rv_date);
        LinearLayout llMoreDate = view.findViewById(R.id.ll_more_date);

        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvDatePick.setLayoutManager(centerLayoutManager);
        llMoreDate.setOnClickListener(v -> {
            // The last bookable day counts today: with canBookDays 30 the end is now plus 29 days.
            // The calendar starts at the outbound date on the return leg and at oaStartDate
            // otherwise, and a positive oaEndDate replaces the computed end.
            long endDate = Calendar.getInstance().getTimeInMillis() + (canBookDays - 1) * Config.ONE_DAY_MIllIS;
            CalendarPicker.getInstance().initCalendar()
                    .setStartDate(isBack ? trainQuery.getTrainDate(false) : oaStartDate)
                    .setEndDate(oaEndDate > 0 ? oaEndDate : endDate)
                    .setCurDate(getCurDateDay())
                    .setTitle(getResources().getString(R.string.depart_date))
                    .setNeedPrice(false)
                    .setOnCalendarItemSelectListener(calendarEntity -> {
                        // The chosen date is set on the current leg and saved, and the strip is
                        // rebuilt around it before the new query.
                        trainQuery.setTrainDate(isBack, calendarEntity.getTimeInMillis());
                        Hawk.put("TrainQuery", trainQuery);
                        mPresenter.setDatePickList(getCurDateDay(), canBookDays);
                        onRefresh(swipeRefreshView);
                    }).show(this, 3);
        });
        return view;
    }

    /**
     * Creates the strip adapter once and afterwards only swaps its data, then smooth-scrolls so
     * the item at position is centred.
     */
    private void setDataPickAdapter(List<Long> arrayList, int position) {
        if (datePickAdapter == null) {
            datePickAdapter = new DateItemAdapter(arrayList);
            datePickAdapter.setOnItemClickListener((baseQuickAdapter, view, itemPosition) -> {
                // Dates are locked while an OA code is present. On the return leg, a date that
                // DateUtils.isCompareDay flags against the outbound date is skipped; convert greys
                // the same dates.
                if (StrUtil.isNotEmpty(oaAuthCode)) return;
                long timeInMillis = (Long) baseQuickAdapter.getItem(itemPosition);
                if (isBack && DateUtils.isCompareDay(trainQuery.getTrainDate(false), timeInMillis)) return;
                trainQuery.setTrainDate(isBack, timeInMillis);
                Hawk.put("TrainQuery", trainQuery);
                // The strip is rebuilt around the tapped date before the refresh.
                mPresenter.setDatePickList(timeInMillis, canBookDays);
                onRefresh(swipeRefreshView);
            });
            rvDatePick.setAdapter(datePickAdapter);
        } else {
            datePickAdapter.setNewData(arrayList);
        }
        if (centerLayoutManager != null) {
            centerLayoutManager.smoothScrollToPosition(rvDatePick, new RecyclerView.State(), position);
        }
    }

    private void skipRoutDetail(TrainRouteEntity trainRoute) {
        // HsUtil.judgeNearTime gets the departure time and 14, and the details screen is opened
        // from its callback. The OA extras are read again from the launching intent, so the
        // details screen gets the same values this screen was started with.
        HsUtil.judgeNearTime(context, trainRoute.getDepartureDateTime(), () -> {
            Intent intent = new Intent(context, TrainQueryDetailsActivity.class);
            intent.putExtra("trainRouteInfo", JSONTools.objectToJson(trainRoute));
            intent.putExtra("isBack", isBack);
            if (isBack && trainRouteGo != null) {
                intent.putExtra("trainRouteGo", JSONTools.objectToJson(trainRouteGo));
            }
            intent.putExtra("oaAuthCode", getIntent().getStringExtra("oaAuthCode"));
            intent.putExtra("oaStartDate", getIntent().getLongExtra("oaStartDate", -1));
            intent.putExtra("oaEndDate", getIntent().getLongExtra("oaEndDate", -1));
            startActivity(intent);
            overridePendingTransition(com.lib.app.core.R.anim.scale_show, R.anim.slide_still);
        }, 14);
    }

    /**
     * Renders each date in the strip as MM-dd plus its weekday.
     */
    class DateItemAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {

        private DateItemAdapter(@Nullable List<Long> data) {
            super(R.layout.adapter_date_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Long startTimeLong) {
            // A date is greyed when an OA code locks the dates or, on the return leg, when
            // isCompareDay flags it against the outbound date. The selected day overrides this
            // with a red background and white text.
            boolean isBackValidate = StrUtil.isNotEmpty(oaAuthCode) || (isBack && DateUtils.isCompareDay(trainQuery.getTrainDate(false), startTimeLong));
            String date = DateUtils.convertToStr(startTimeLong, "MM-dd");
            String weekStr = DateUtils.getWeekStr(startTimeLong);
            holder.setText(R.id.tv_date, date)
                    .setText(R.id.tv_week, weekStr);
            long curDateDay = getCurDateDay();
            if (DateUtils.isSameDay(curDateDay, startTimeLong)) {
                holder.setBackgroundRes(R.id.ll_date_container, R.drawable.bg_btn_red)
                        .setTextColor(R.id.tv_date, getResources().getColor(R.color.white))
                        .setTextColor(R.id.tv_week, getResources().getColor(R.color.white));
            } else {
                holder.setBackgroundRes(R.id.ll_date_container, R.drawable.bg_btn_white)
                        .setTextColor(R.id.tv_date, isBackValidate ? getResources().getColor(R.color.gray_7) : getResources().getColor(com.lib.app.core.R.color.black_0))
                        .setTextColor(R.id.tv_week, isBackValidate ? getResources().getColor(R.color.gray_7) : getResources().getColor(com.lib.app.core.R.color.black_0));
            }
        }
    }
}
