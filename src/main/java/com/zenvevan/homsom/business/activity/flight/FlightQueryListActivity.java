/*
 * Lists the flights for one segment of a multi-segment flight search that is kept in Hawk under
 * "FlightQuery", with the segment index taken from the launching intent. initData puts header rows
 * above the list (flights already chosen for other segments, then a strip of dates) and starts the
 * first query. Results come back from the presenter through getFlightsSuccess or getFlightsFailed,
 * and dates come back through setDateSuccess. SearchKey, filterSort, filterList and pageIndex are
 * shared between refresh, filter, sort and load-more requests. Tapping a row opens
 * FlightQueryDetailsActivity with the flight and the current query settings.
 */
package com.zenvevan.homsom.business.activity.flight;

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
import com.lib.app.core.view.MarqueeTextView;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.flight.adapter.FlightAdapter;
import com.zenvevan.homsom.business.contract.flight.FlightQueryListContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightInfoEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightQueryResult;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.params.flight.CabinQueryFilterParams;
import com.zenvevan.homsom.business.data.params.flight.FlightQueryFilterParams;
import com.zenvevan.homsom.business.presenter.flight.FlightQueryListPresenter;
import com.zenvevan.homsom.business.widget.LoadingSpecialDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightFilterConditionDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as its own click, refresh and load-more listener, and as the presenter's view
 * callback.
 */
public class FlightQueryListActivity extends BaseHsActivity<FlightQueryListPresenter>
  implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, FlightQueryListContract.View {
  @BindView(R.id.tv_title) MarqueeTextView tvTitle;
  @BindView(R.id.ll_actionbar_back) LinearLayout llActionbarBack;
  @BindView(R.id.tv_cabin_total) TextView tvCabinTotal;
  @BindView(R.id.iv_time) ImageView ivTime;
  @BindView(R.id.tv_time) TextView tvTime;
  @BindView(R.id.ll_time) LinearLayout llTime;
  @BindView(R.id.iv_price) ImageView ivPrice;
  @BindView(R.id.tv_price) TextView tvPrice;
  @BindView(R.id.ll_price) LinearLayout llPrice;
  @BindView(R.id.iv_screen) ImageView ivScreen;
  @BindView(R.id.tv_screen) TextView tvScreen;
  @BindView(R.id.ll_screen) LinearLayout llScreen;
  @BindView(R.id.lv_flights) ListView lvFlights;
  @BindView(R.id.refreshLayout) RefreshLayout swipeRefreshView;
  /**
   * Taken from the latest result and sent back with every filter and paging request; onRefresh
   * does not send it.
   */
  private String SearchKey;
  private FlightAdapter flightItemAdapter;
  private QueryFlightBean flightQuery;
  private List<FlightInfoEntity> flightList;
  private List<FilterEntity> filterList;
  private DateItemAdapter dateItemAdapter;
  /**
   * True once a page came back with fewer than 30 flights; it turns off load-more and stops the
   * scroll listener from treating the list end as "more to load".
   */
  boolean lastPage;
  private String oaAuthCode;
  /**
   * oaStartDate is the earliest date for the first segment; oaEndDate is the last date the
   * calendar offers.
   */
  private long oaStartDate, oaEndDate;
  /**
   * pageIndex holds the last page that loaded successfully, so load-more asks for pageIndex + 1.
   * filterSort codes: 0 and 1 sort by departure time, 4 and 5 sort by price. curSegmentIndex
   * defaults to 1 when the intent has no extra.
   */
  private int pageIndex, filterSort, curSegmentIndex;
  private TravelRankResult travelRank;
  private CenterLayoutManager centerLayoutManager;
  private RecyclerView rvDate;
  /**
   * One toggle shared by the price and time buttons, reset to false by onRefresh. Example: after a
   * refresh, tapping price gives true and code 4, tapping price again gives false and code 5, then
   * tapping time gives true and code 0.
   */
  private boolean sortBoolean;
  @BindView(R.id.ll_bottom_container) LinearLayout llBottomContainer;
  @BindView(R.id.ll_empty) LinearLayout llEmpty;
  /**
   * Passed to HsUtil.bootomMenu; set to 2 after each hide and to 1 after each show.
   */
  int bottomHeight, scrollDirection = 1; // 过渡类型 1 底部 2 顶部
  @BindView(R.id.tv_standard) TextView tvStandard;
  /**
   * Footer text, shown only after the last page has loaded and the list is not empty.
   */
  TextView tvFootData;
  private LoadingSpecialDialog loadingSpecial;
  /**
   * Inflated and added as a header at most once.
   */
  private View headRemidView;

  @Override protected int getLayoutId() {
    return R.layout.acty_flight_querylist;
  }

  /**
   * Creates the special dialog on first use; its loading listener finishes the activity. The base
   * loading indicator is hidden whether the dialog is shown or dismissed.
   */
  @Override public void customloading(boolean show) {
    if (loadingSpecial == null) {
      loadingSpecial = new LoadingSpecialDialog(this);
      loadingSpecial.setLoadingListener(this::finish);
      loadingSpecial.setDialogLabel(1);
    }
    if (show){
      loadingSpecial.show();
    }else {
      loadingSpecial.dismiss();
    }

    hideLoading();
  }

  @Override protected FlightQueryListPresenter createPresenter() {
    return new FlightQueryListPresenter();
  }

  @Override protected void initEvent() {
    super.initEvent();
    llEmpty.setVisibility(View.GONE);

    llActionbarBack.setOnClickListener(this);
    tvStandard.setOnClickListener(this);
    llTime.setOnClickListener(this);
    llPrice.setOnClickListener(this);
    llScreen.setOnClickListener(this);

    swipeRefreshView.setEnableAutoLoadMore(true);
    swipeRefreshView.setOnRefreshListener(this);
    swipeRefreshView.setOnLoadMoreListener(this);

    // Starts with an empty list so the adapter and the list listeners exist before any results
    // arrive.
    setFlightAdapter(false, new ArrayList<>());
  }

  /**
   * The first call creates the adapter and installs the click and scroll listeners; later calls
   * only swap in the new data.
   */
  private void setFlightAdapter(boolean isNoData, List<FlightInfoEntity> flightList) {
    if (flightList == null) flightList = new ArrayList<>();
    this.flightList = flightList;
    if (flightItemAdapter == null) {
      flightItemAdapter = new FlightAdapter(context, flightList);
      lvFlights.setAdapter(flightItemAdapter);
      lvFlights.setOnItemClickListener((parent, view, position, id) -> {
        // 防抖动
        if (ClickDelayUtils.isFastDoubleClick()) {
          return;
        }
        // Row positions count the header views (chosen segments, date strip, reminder). Example:
        // with 3 headers, a tap at position 3 is item 0, and a tap on a header gives a negative
        // index and is ignored.
        int grid = position - lvFlights.getHeaderViewsCount();
        if (grid < 0
          || flightItemAdapter == null
          || flightItemAdapter.getCount() <= grid) {
          return;
        }
        FlightInfoEntity flightInfo = flightItemAdapter.getItem(grid);
        skipCabinDetail(flightInfo);
      });

      // Measured once, when the adapter is first created, and reused for every hide and show of
      // the bottom bar.
      bottomHeight = AndroidUtils.getHeight(llBottomContainer);
      lvFlights.setOnScrollListener(new AbsListView.OnScrollListener() {
        private boolean isBottom;

        @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
          // While the user drags or flings, or when the end is reached with more pages to load,
          // any pending delayed show is cancelled and the bottom bar is hidden.
          if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
            || isBottom){
            clearBeSubscribe();
            // 滑动中或已到底部，隐藏菜单
            HsUtil.bootomMenu(llBottomContainer, bottomHeight, false, scrollDirection);
            scrollDirection = 2;
          } else{
            // 停止滑动后延时显示底部栏
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
              // Shows the bar 200 ms after scrolling stops; if scrolling starts again first,
              // clearBeSubscribe above cancels the timer.
              addBeSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper()).subscribe(t -> {
                  HsUtil.bootomMenu(llBottomContainer, bottomHeight, true, scrollDirection);
                  scrollDirection = 1;
                }));
            }
          }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
          // Example: first visible item 20 plus 10 visible items equals a total of 30, so the end
          // is reached, and this counts only while lastPage is false.
          isBottom = totalItemCount == visibleItemCount + firstVisibleItem && !lastPage;
        }
      });
    } else {
      flightItemAdapter.updateDate(flightList);
    }
    // The empty view appears only when isNoData is true, so clearing the list before a reload
    // (isNoData false) does not flash the empty state.
    if (llEmpty != null)
      llEmpty.setVisibility(isNoData && flightList.size() == 0 ? View.VISIBLE : View.GONE);
    // Hidden on every update; getFlightsSuccess shows it again once the last page is known.
    if (tvFootData != null) tvFootData.setVisibility(View.GONE);
  }

  public long getCurDateDay() {
    QueryFlightSegmentBean segment = getCurQuerySegment();
    // Returns -1 when there is no current segment.
    return segment != null ? segment.getDepartDay() : -1;
  }

  public long getLastDateDay() {
    // The previous segment's departure day is the earliest date allowed for this one; if there is
    // no segment at curSegmentIndex - 1, oaStartDate is used instead.
    QueryFlightSegmentBean segment = flightQuery != null ? flightQuery.getQuerySegment(curSegmentIndex - 1) : null;
    return segment != null ? segment.getDepartDay() : oaStartDate;
  }

  public QueryFlightSegmentBean getCurQuerySegment() {
    return flightQuery != null ? flightQuery.getQuerySegment(curSegmentIndex) : null;
  }

  @Override
  protected void initData() {
    curSegmentIndex = getIntent().getIntExtra("segmentIndex", 1);
    // Falls back to a new, empty query if nothing is stored.
    flightQuery = Hawk.get("FlightQuery", new QueryFlightBean());
    oaAuthCode = flightQuery.getOaAuthCode();
    oaStartDate = flightQuery.getOAStartDate();
    oaEndDate = flightQuery.getOAEndDate();
    int segmentType = flightQuery.getSegmentType();

    // 根据当前选择航班清除已选航班
    flightQuery.removeSelectFlightIndex(curSegmentIndex);
    if (flightQuery.getSegmentCount() > 0) {
      for (QueryFlightSegmentBean segment : flightQuery.getQuerySegmentList()) {
        if (segment == null || segment.getSelectedFlight() == null) continue;
        // One header for each segment that has a selected flight; segments without one are
        // skipped.
        lvFlights.addHeaderView(buildHeadFlightView(segment, segmentType));
      }
    }

    int travelType = Hawk.get("TravelType", Integer.valueOf(0));
    QueryFlightSegmentBean object = this.getCurQuerySegment();
    tvTitle.setText(object != null ? object.getQueryTitle(context, segmentType) : "");
    // Travel type 1 hides the travel-standard button; the same visibility decides the prefetch
    // below.
    tvStandard.setVisibility(travelType == 1 ? View.GONE : View.VISIBLE);
    // Shows a total of 0 until the first result arrives.
    tvCabinTotal.setText(AndroidUtils.getInt(context, R.string.cabin_total, 0));
    // The date strip goes below the chosen-segment headers; a reminder header may be added later
    // by showRemid.
    lvFlights.addHeaderView(buildDateHeadView());
    lvFlights.addFooterView(buildFootView());
    // Starts the first full query, then asks for the date list; setDateSuccess fills the strip.
    this.onRefresh(swipeRefreshView);
    mPresenter.setDateList(getCurDateDay());
    // 差旅标准
    if (tvStandard.getVisibility() == View.VISIBLE) {
      // Prefetches without a dialog, so a later tap on the button can open the dialog at once from
      // travelRank.
      mPresenter.getFlightTravelStandard(false);
    }
  }

  /**
   * 重新筛选
   */
  private void filterWebDataFlights() {
    // Clears the list and resets to page 1, but keeps the current sort, filters and SearchKey. It
    // uses filterFlights, whereas onRefresh uses queryFlights.
    swipeRefreshView.finishRefresh(true);
    swipeRefreshView.finishLoadMore(true);
    setFlightAdapter(false, new ArrayList<>());
    pageIndex = 1;
    tvCabinTotal.setText(AndroidUtils.getInt(context, R.string.cabin_total, 0));
    mPresenter.filterFlights(getCurQuerySegment(),
      new FlightQueryFilterParams(SearchKey, filterSort, filterList), pageIndex);
  }

  /**
   * 下拉刷新
   */
  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Ends any running refresh or load-more animation before the list is rebuilt.
    swipeRefreshView.finishRefresh(true);
    swipeRefreshView.finishLoadMore(true);
    setFlightAdapter(false, new ArrayList<>());
    pageIndex = 1;
    sortBoolean = false;
    // Sets sort code 0 and restyles the buttons without reloading; the full query below does the
    // reload.
    initSort(false, 0);
    tvCabinTotal.setText(AndroidUtils.getInt(context, R.string.cabin_total, 0));
    // filterList is not cleared here; the next result replaces it.
    mPresenter.queryFlights(flightQuery, curSegmentIndex);
  }

  /**
   * 上拉加载更多
   */
  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Hides the bottom bar while the next page loads; the success and failure callbacks show it
    // again.
    HsUtil.bootomMenu(llBottomContainer, bottomHeight, false, scrollDirection);
    scrollDirection = 2;
    // Does not change pageIndex; only getFlightsSuccess moves it forward, so a failed page is
    // asked for again next time.
    mPresenter.filterFlights(getCurQuerySegment(),
      new FlightQueryFilterParams(SearchKey, filterSort, filterList),
      pageIndex + 1);
  }

  public View buildFootView() {
    View footView = LayoutInflater.from(context).inflate(R.layout.layout_query_list_foot, null);
    tvFootData = footView.findViewById(R.id.tv_foot_data);
    return footView;
  }

  public View buildDateHeadView() {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_date_head, null);
    // rvDate and centerLayoutManager are kept in fields, so this header must be built before
    // setDataPickAdapter runs.
    rvDate = view.findViewById(R.id.rv_date);
    LinearLayout ll_more_date = view.findViewById(R.id.ll_more_date);
    centerLayoutManager = new CenterLayoutManager(this, CenterLayoutManager.HORIZONTAL, false);
    rvDate.setLayoutManager(centerLayoutManager);
    ll_more_date.setOnClickListener(v -> {
      // Offers days from the previous segment's date, or oaStartDate, up to oaEndDate, with the
      // current day marked.
      CalendarPicker.getInstance()
        .initCalendar()
        .setStartDate(getLastDateDay())
        .setEndDate(oaEndDate)
        .setCurDate(getCurDateDay())
        .setOnCalendarItemSelectListener(calendar -> {
          // Writes the chosen day into the query and saves it back to Hawk, then rebuilds the date
          // strip and reloads the flights.
          flightQuery.setQuerySegmentDateIndex(curSegmentIndex, calendar.getTimeInMillis());
          Hawk.put("FlightQuery", flightQuery);
          mPresenter.setDateList(getCurDateDay());
          this.onRefresh(swipeRefreshView);
        })
        .show(this, 1);
    });
    return view;
  }

  public View buildHeadFlightView(QueryFlightSegmentBean queryFlightSegment, int segmentType) {
    // The segment must have a selected flight; initData only calls this for such segments.
    View flightView = LayoutInflater.from(context).inflate(R.layout.view_flight_head, null);
    ((TextView) flightView.findViewById(R.id.tv_tag)).setText(
      HsUtil.getSegmentTitle(context, segmentType, queryFlightSegment.getSegmentIndex(), true));
    ((TextView) flightView.findViewById(R.id.tv_flight_info)).setText(
      queryFlightSegment.getSelectedFlight().getSegmentHeadInfo());
    return flightView;
  }

  @Override
  public void onClick(View v) {
    // 防抖动
    if (ClickDelayUtils.isFastDoubleClick()) return;
    switch (v.getId()) {
      case R.id.ll_actionbar_back:// 返回
        this.finish();
        break;
      case R.id.ll_screen://筛选
        // Opens only after a result has supplied a non-empty filter list. The callback keeps the
        // chosen filters, marks the icon red when any filter is set, and filters again from page
        // 1.
        if (filterList != null && filterList.size() > 0)
          new FlightFilterConditionDialog(context, filterList, (filters, haveFilter) -> {
            filterList = filters;
            ivScreen.setImageResource(haveFilter ? R.mipmap.screen_red : R.mipmap.screen);
            tvScreen.setTextColor(
              ContextCompat.getColor(context, haveFilter ? R.color.red_0 : com.lib.app.core.R.color.gray_9));
            this.filterWebDataFlights();
          }).build();
        break;
      case R.id.ll_price:
        sortBoolean = !sortBoolean;
        initSort(true, sortBoolean ? 4 : 5);
        break;
      case R.id.ll_time:
        sortBoolean = !sortBoolean;
        // Time uses the opposite mapping to price: the first tap after a refresh gives code 0 and
        // the next gives code 1.
        initSort(true, !sortBoolean ? 1 : 0);
        break;
      // 差旅标准
      case R.id.tv_standard:
        // Fetches the standard with a dialog if it is not cached yet; otherwise it shows the
        // cached one.
        if (travelRank == null)
          mPresenter.getFlightTravelStandard(true);
        else
          new TravelRankDialog(context, travelRank).build(1);
        break;
    }
  }

  /**
   * 设置排序和筛选
   */
  public void initSort(boolean reload, int filterSort) {
    // Both buttons are first reset to neutral and then only the button matching the code is
    // highlighted; any code other than 0, 1, 4 or 5 leaves both neutral.
    this.filterSort = filterSort;
    ivTime.setImageResource(R.mipmap.time);
    tvTime.setText(getResources().getString(R.string.sort_depart));
    tvTime.setTextColor(ContextCompat.getColor(context, R.color.black_4));
    ivPrice.setImageResource(R.mipmap.price);
    tvPrice.setText(getResources().getString(R.string.price));
    tvPrice.setTextColor(ContextCompat.getColor(context, R.color.black_4));
    switch (filterSort) {
      case 5:
        ivPrice.setImageResource(R.mipmap.price_red);
        tvPrice.setText(getResources().getString(R.string.from_high_to_low));
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red_0));
        break;
      case 4:
        ivPrice.setImageResource(R.mipmap.price_red);
        tvPrice.setText(getResources().getString(R.string.from_low_to_high));
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red_0));
        break;
      case 1:
        ivTime.setImageResource(R.mipmap.time_red);
        tvTime.setText(getResources().getString(R.string.from_late_to_early));
        tvTime.setTextColor(ContextCompat.getColor(context, R.color.red_0));
        break;
      case 0:
        ivTime.setImageResource(R.mipmap.time_red);
        tvTime.setText(getResources().getString(R.string.from_morning_till_night));
        tvTime.setTextColor(ContextCompat.getColor(context, R.color.red_0));
        break;
    }
    if (reload) filterWebDataFlights();
  }

  /**
   * Always caches the result; the dialog opens only when the request came from a tap and the
   * result is not null.
   */
  @Override public void getFlightTravelStandardSuccess(TravelRankResult travelRank, boolean isDialog) {
    this.travelRank = travelRank;
    if (isDialog && this.travelRank != null)
      new TravelRankDialog(context, this.travelRank).build(1);
  }

  @Override public void getFlightsSuccess(FlightQueryResult flightInfo, int pageIndex) {
    // A null result is treated as an empty one.
    flightInfo = flightInfo != null ? flightInfo : new FlightQueryResult();
    SearchKey = flightInfo.getSearchKey();
    if (flightList == null) flightList = new ArrayList<>();
    this.pageIndex = pageIndex;
    // The filters always come from the latest page, replacing any earlier list including a user's
    // selection.
    filterList = flightInfo.getFlightFilters();
    // Page 1 replaces the list and later pages are appended to it.
    if (pageIndex == 1)
      flightList = flightInfo.getFlights();
    else
      flightList.addAll(flightInfo.getFlights());

    this.setFlightAdapter(true, flightList);
    tvCabinTotal.setText(
      AndroidUtils.getInt(context, R.string.cabin_total, flightInfo.getTotalCount()));
    swipeRefreshView.finishRefresh(true);
    swipeRefreshView.finishLoadMore(true);
    // The page size is treated as 30. Example: 30 flights back means more may follow; 12 means
    // this is the last page and load-more is turned off.
    lastPage = flightInfo.getFlights().size() < 30;
    swipeRefreshView.setEnableLoadMore(!lastPage);
    if (lastPage && tvFootData != null && flightList.size() > 0)
      tvFootData.setVisibility(View.VISIBLE);
    HsUtil.bootomMenu(llBottomContainer, bottomHeight, true, scrollDirection);
    scrollDirection = 1;
    // The filter icon follows the server's isHaveFilter flag rather than the local filter list.
    ivScreen.setImageResource(flightInfo.isHaveFilter() ? R.mipmap.screen_red : R.mipmap.screen);
    tvScreen.setTextColor(
      ContextCompat.getColor(context, flightInfo.isHaveFilter() ? R.color.red_0 : R.color.black_4));
  }

  @Override public void showRemid(RemidResult data) {
    // Only the first reminder is shown; later data is ignored once the header exists.
    if (headRemidView == null){
      headRemidView = LayoutInflater.from(context).inflate(R.layout.view_remid_head, null);
      lvFlights.addHeaderView(headRemidView);
      ViewBuild.buildHeadRemidView(headRemidView, data, context);
    }
  }

  /**
   * 查询航班失败的时候执行
   */
  @Override public void getFlightsFailed() {
    // Keeps whatever is already loaded; with isNoData true, the empty view shows if nothing has
    // been loaded.
    this.setFlightAdapter(true, flightList);
    swipeRefreshView.finishRefresh(true);
    // Reports the load-more as failed, unlike the success path.
    swipeRefreshView.finishLoadMore(false);
    HsUtil.bootomMenu(llBottomContainer, bottomHeight, true, scrollDirection);
    scrollDirection = 1;
  }

  @Override public void setDateSuccess(List<Long> dateList, int position) {
    setDataPickAdapter(dateList, position);
  }

  /**
   * 设置日期适配器
   */
  private void setDataPickAdapter(List<Long> dateList, int position) {
    // The first call creates the adapter and its click handler; later calls only replace the
    // dates.
    if (dateItemAdapter == null) {
      dateItemAdapter = new DateItemAdapter(dateList);
      dateItemAdapter.setOnItemClickListener((adapter, view, position1) -> {
        // 授权出行不可切换日期
        if (StrUtil.isNotEmpty(oaAuthCode)) return;
        long item = ((long) adapter.getItem(position1));
        // The same isCompareDay check that greys a date in convert also blocks clicking it.
        if (DateUtils.isCompareDay(getLastDateDay(), item)) return;
        // Saves the new date to Hawk, rebuilds the strip around it and reloads from page 1.
        flightQuery.setQuerySegmentDateIndex(curSegmentIndex, item);
        Hawk.put("FlightQuery", flightQuery);
        mPresenter.setDateList(item);
        this.onRefresh(swipeRefreshView);
      });

      rvDate.setAdapter(dateItemAdapter);
    } else
      dateItemAdapter.setNewData(dateList);

    // Scrolls the strip so the date at the given position is centered.
    if (centerLayoutManager != null)
      centerLayoutManager.smoothScrollToPosition(rvDate, new RecyclerView.State(), position);
  }

  /**
   * 跳转舱位详情
   */
  @Override public void skipCabinDetail(FlightInfoEntity flightInfo) {
    if (flightInfo == null) return;
    // 传递授权码
    flightInfo.setAuthorizationCode(oaAuthCode);
    // The navigation runs as the callback given to HsUtil.judgeNearTime with the departure time.
    HsUtil.judgeNearTime(context, flightInfo.getDepartDateTime(), () -> {
      // Carries the current segment, sort code and filters, so the details screen can query cabins
      // with the same settings.
      CabinQueryFilterParams queryCabinInfo =
        new CabinQueryFilterParams(getCurQuerySegment(),
          filterSort,
          filterList);
      queryCabinInfo.setAuthorizationCode(oaAuthCode);
      queryCabinInfo.setSearchKey(flightInfo.getSearchKey());
      queryCabinInfo.setFlightNo(flightInfo.getFlightNo());
      Intent intent = new Intent(context, FlightQueryDetailsActivity.class);
      intent.putExtra("flightInfo", JSONTools.objectToJson(flightInfo));
      intent.putExtra("queryCabinInfo", JSONTools.objectToJson(queryCabinInfo));
      intent.putExtra("segmentIndex", curSegmentIndex);
      startActivity(intent);
    }, 1);
  }

  /**
   * Adapter for the date strip; it reads oaAuthCode, the previous segment's date and the current
   * date from the activity at bind time.
   */
  class DateItemAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {

    DateItemAdapter(@Nullable List<Long> data) {
      super(R.layout.adapter_date_item, data);
    }

    @Override protected void convert(BaseViewHolder helper, Long item) {
      // 判断该日期是否不可用
      boolean isUnavailable = false;
      // A date is unavailable for every date when the trip is authorized, or for a single date
      // when isCompareDay against the previous segment's day holds.
      if (StrUtil.isNotEmpty(oaAuthCode) || DateUtils.isCompareDay(getLastDateDay(), item)) {
        isUnavailable = true;
      }

      String date = DateUtils.convertToStr(item, "MM-dd");
      String week = DateUtils.getWeekStr(item);
      helper.setText(R.id.tv_date, date).setText(R.id.tv_week, week);
      boolean isSameDay = DateUtils.isSameDay(getCurDateDay(), item);
      // The current day is always drawn red with white text, even when it is unavailable; other
      // days are grey when unavailable and black otherwise.
      if (isSameDay) {
        helper.setBackgroundRes(R.id.ll_date_container, R.drawable.bg_btn_red)
          .setTextColor(R.id.tv_date, getResources().getColor(R.color.white))
          .setTextColor(R.id.tv_week, getResources().getColor(R.color.white));
      } else {
        helper.setBackgroundRes(R.id.ll_date_container, R.drawable.bg_btn_white)
          .setTextColor(R.id.tv_date, ContextCompat.getColor(context,
            isUnavailable ? R.color.gray_7 : com.lib.app.core.R.color.black_0))
          .setTextColor(R.id.tv_week,
            ContextCompat.getColor(context, isUnavailable ? R.color.gray_7 : com.lib.app.core.R.color.black_0));
      }
    }
  }
}
