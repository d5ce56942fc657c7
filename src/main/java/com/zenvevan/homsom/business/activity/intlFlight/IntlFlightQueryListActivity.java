/*
 * Shows one leg of an international flight search as a paged list that can be sorted and filtered.
 * It reads the shared query bean from Hawk under "IntlFlightQueryInfo" and the 1-based leg number
 * from the intent, then asks the presenter for flights; results come back through
 * getFlightsSuccess or getFlightsFailed. Picking a flight records it on the bean and saves the
 * bean to Hawk, then opens this activity again for the next leg or the details page. Refresh, sort
 * and filter all clear the list and restart at page 1, while load-more asks for pageIndex + 1.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.view.MarqueeTextView;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.intlFlight.adatepr.IntlFlightAdapter;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightQueryListContract;
import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightQueryResult;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlSegmentBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.SegmentEntity;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.params.intlflight.IntlQueryParams;
import com.zenvevan.homsom.business.presenter.intlFlight.IntlFlightQueryListPresenter;
import com.zenvevan.homsom.business.widget.LoadingSpecialDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.IntlFlightFilterConditionDialog;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.IntlFlightViewBuild;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 国际机票查询列表页
 */

public class IntlFlightQueryListActivity extends BaseHsActivity<IntlFlightQueryListPresenter> implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener, IntlFlightQueryListContract.View {
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.ll_segment_container)
    LinearLayout llSegmentContainer;
    @BindView(R.id.ll_cur_route_container)
    LinearLayout llCurRouteContainer;
    @BindView(R.id.ll_top_container)
    LinearLayout llTopContainer;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.ll_direct_flight)
    LinearLayout llDirectFlight;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_route_name)
    TextView tvRouteName;
    @BindView(R.id.tv_route_time)
    TextView tvRouteTime;
    @BindView(R.id.iv_direct_flight)
    ImageView ivDirectFlight;
    @BindView(R.id.tv_direct_flight)
    TextView tvDirectFlight;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_cabin_total)
    TextView tvCabinTotal;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout swipeRefreshView;
    @BindView(R.id.lv_flights)
    ListView lvFlight;

    /**
     * Inflated at most once, and only on leg 1. It becomes a list header, which shifts item
     * positions by the header count.
     */
    private View headRemidView;
    /**
     * Footer text, shown only once the last page has loaded and the list is not empty. Every
     * setFlightAdapter call hides it again.
     */
    TextView tvFootData;

    /**
     * One toggle shared by the time and price buttons. Time gives true→1 and false→2, price gives
     * true→7 and false→8. So after one time click (true, code 1), a price click flips it to false
     * and sorts with 8.
     */
    private boolean sortBoolean;
    /**
     * Current sort code (0, 1, 2, 7 or 8), sent to the presenter in every IntlQueryParams.
     */
    private int filterSort;
    /**
     * Read from the intent in initData and replaceable by the filter dialog. It is passed to the
     * adapter, the price title and the query params.
     */
    private boolean includedTax = true;//是否含税
    /**
     * pageIndex is the last page the presenter confirmed. curSegmentIndex is the 1-based leg
     * shown, taken from the "segmentIndex" extra.
     */
    private int pageIndex, curSegmentIndex;

    private LoadingSpecialDialog loadingSpecial;
    /**
     * Shared search state that travels between screens through Hawk.
     */
    private QueryIntlBean intlFlightQuery;
    private IntlFlightAdapter intlFlightItemAdapter;
    /**
     * Rows currently shown; later pages are appended to this list.
     */
    private List<SegmentEntity> segments;
    /**
     * Filter options from the latest successful response. It stays null until one arrives, so the
     * filter button does nothing before then.
     */
    private List<FilterEntity> filterList;

    /**
     * The dialog is created lazily on first use, and its loading listener is wired to finish the
     * activity. The base activity's own loading indicator is hidden whether the dialog is shown or
     * dismissed.
     */
    @Override
    public void customloading(boolean isShow) {
        if (loadingSpecial == null) {
            loadingSpecial = new LoadingSpecialDialog(this);
            loadingSpecial.setLoadingListener(this::finish);
            loadingSpecial.setDialogLabel(4);
        }
        if (isShow) {
            loadingSpecial.show();
        } else {
            loadingSpecial.dismiss();
        }
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_intl_flight_querylist;
    }

    @Override
    protected IntlFlightQueryListPresenter createPresenter() {
        return new IntlFlightQueryListPresenter();
    }

    /**
     * The footer is added before the first setFlightAdapter call, which creates the adapter and
     * installs the list listeners.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        llEmpty.setVisibility(View.GONE);
        llSegmentContainer.setVisibility(View.GONE);

        llActionbarBack.setOnClickListener(this);
        llDirectFlight.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        llScreen.setOnClickListener(this);

        swipeRefreshView.setEnableAutoLoadMore(true);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setOnLoadMoreListener(this);
        lvFlight.addFooterView(buildFootView());
        setFlightAdapter(false, new ArrayList<>());//设置一个空适配器
    }

    /**
     * A null list becomes empty. The first call creates the adapter and installs the click and
     * scroll listeners once; later calls only hand the new list to updateDate. The empty
     * placeholder shows only when closeLoading is true and the list is empty, so resets with false
     * keep it hidden while a request is pending.
     */
    public void setFlightAdapter(boolean closeLoading, List<SegmentEntity> segments) {
        if (segments == null) segments = new ArrayList<>();
        this.segments = segments;

        if (intlFlightItemAdapter == null) {
            intlFlightItemAdapter = new IntlFlightAdapter(context, segments, includedTax);
            lvFlight.setAdapter(intlFlightItemAdapter);
            lvFlight.setOnItemClickListener((parent, view, position, id) -> {
                if (ClickDelayUtils.isFastDoubleClick()) return;
                // Removes the header offset: with the remid header present, position 1 maps to
                // item 0.
                int index = position - lvFlight.getHeaderViewsCount();
                if (index < 0
                        || intlFlightItemAdapter == null
                        || intlFlightItemAdapter.getCount() <= index) return;

                SegmentEntity item = intlFlightItemAdapter.getItem(index);
                if (intlFlightQuery == null || item == null) return;

                Intent intent = new Intent();
                // The choice is stored on the bean and the whole bean is saved before the next
                // screen starts, because that screen reads it back from Hawk in initData.
                intlFlightQuery.setSelectIntlFlightIndex(item, curSegmentIndex);
                Hawk.put("IntlFlightQueryInfo", intlFlightQuery);
                // isNext decides the target. For example, on leg 1 of a two-leg trip this opens
                // another list with segmentIndex 2.
                if (intlFlightQuery.isNext(curSegmentIndex)) {//查询下一个航程页面
                    intent.setClass(context, IntlFlightQueryListActivity.class);
                    intent.putExtra("segmentIndex", curSegmentIndex + 1);
                } else {//查询结束，跳转机票详情页面
                    intent.setClass(context, IntlFlightQueryDetailsActivity.class);
                }
                intent.putExtra("includedTax", includedTax);
                startActivity(intent);
            });

            // Measured once, when the adapter is first created from initEvent. Every later
            // bootomMenu call uses this height.
            bottomHeight = AndroidUtils.getHeight(llBottomContainer);
            lvFlight.setOnScrollListener(new AbsListView.OnScrollListener() {
                private boolean isBottom;//是否访问到底部

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // While touching, flinging, or at the bottom with more pages left, any pending
                    // show timer is cancelled and the bottom menu is hidden. The old
                    // scrollDirection is passed before it is set to 2 (hidden).
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING || isBottom) { //交互中
                        clearBeSubscribe();
                        HsUtil.bootomMenu(llBottomContainer, bottomHeight, false, scrollDirection);
                        scrollDirection = 2;
                    } else {//空闲状态
                        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                            // On idle, the menu is shown again after 200 ms. A new scroll before
                            // then cancels the timer through clearBeSubscribe.
                            addBeSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .compose(RxUtils.rxSchedulerHelper())
                                    .subscribe(aLong -> {
                                        HsUtil.bootomMenu(llBottomContainer, bottomHeight, true, scrollDirection);
                                        scrollDirection = 1;
                                    }));
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // For example, first visible 25 plus 5 visible equals 30 total, so it is true
                    // unless lastPage is already set.
                    isBottom = totalItemCount == firstVisibleItem + visibleItemCount && !lastPage;
                }
            });

        } else {
            intlFlightItemAdapter.updateDate(segments, includedTax);
        }
        if (llEmpty != null) llEmpty.setVisibility(closeLoading && segments.size() == 0 ? View.VISIBLE : View.GONE);
        if (tvFootData != null) tvFootData.setVisibility(View.GONE);//隐藏页脚
    }

    /**
     * Returns null when no query bean is held.
     */
    public QueryIntlSegmentBean getCurQuerySegment() {
        return intlFlightQuery != null ? intlFlightQuery.getQuerySegment(curSegmentIndex) : null;
    }

    @Override
    protected void initData() {
        includedTax = getIntent().getBooleanExtra("includedTax", true);
        intlFlightQuery = Hawk.get("IntlFlightQueryInfo", new QueryIntlBean());
        // Defaults to 1, so an intent without the extra shows the first leg.
        curSegmentIndex = getIntent().getIntExtra("segmentIndex", 1);
        QueryIntlSegmentBean querySegment = getCurQuerySegment();
        tvTitle.setText(querySegment != null ? querySegment.getQueryTitle(context) : "");
        tvPriceTitle.setText(intlFlightQuery != null ? intlFlightQuery.getPriceTitle(context, includedTax) : "");//机票价格
        MyLog.i("当前下标请求segmentIndex=" + curSegmentIndex);
        if (intlFlightQuery == null) intlFlightQuery = new QueryIntlBean();

        llSegmentContainer.removeAllViews();
        for (int i = 0; i < intlFlightQuery.getQuerySegmentList().size(); i++) {//显示已经选择的航程
            // Only legs before the current one are summarised. On leg 3 that is indices 0 and 1;
            // on leg 1 nothing is added and the container stays GONE.
            if (i < curSegmentIndex - 1) {
                QueryIntlSegmentBean childSegment = intlFlightQuery.getQuerySegmentList().get(i);
                View view = IntlFlightViewBuild.buildSegmentQueryView(context, intlFlightQuery.getSegmentType(), childSegment);
                llSegmentContainer.addView(view);
                llSegmentContainer.setVisibility(View.VISIBLE);
            }
        }

        boolean english = Hawk.get("isEnglish", false);
        tvIndex.setText(String.valueOf(curSegmentIndex));//当前航程序号

        if (intlFlightQuery != null && querySegment != null) {
            String city = HsUtil.getSegmentTitle(context, intlFlightQuery.getSegmentType(), querySegment.getSegmentIndex(), true);
            tvRouteName.setText(StrUtil.appendTo(english ? "Select " : "选", city));
            // Departure date formatted as "MM月dd日", followed by its weekday.
            tvRouteTime.setText(StrUtil.appendTo(DateUtils.convertToStr(querySegment.getDepartDay(), "MM月dd日")
                    , " ", DateUtils.getWeekStr(querySegment.getDepartDay())));
        } else {
            tvRouteName.setText("");
            tvRouteTime.setText("");
        }
        // The first query runs through the same path as a pull-to-refresh.
        onRefresh(swipeRefreshView);
    }

    /**
     * 过滤网页数据
     */
    private void filterWebDataFlights() {
        swipeRefreshView.finishRefresh(true);
        swipeRefreshView.finishLoadMore(true);
        setFlightAdapter(false, new ArrayList<>());
        pageIndex = 1;
        tvCabinTotal.setText(AndroidUtils.getInt(context, R.string.cabin_total, 0));
        mPresenter.filterFlights(new IntlQueryParams(intlFlightQuery, curSegmentIndex, filterSort, includedTax), pageIndex, filterList);
    }

    int scrollDirection = 1;//底部菜单状态，默认1. 1显示,2隐藏
    /**
     * Height of the bottom menu, set in setFlightAdapter when the adapter is first built.
     */
    int bottomHeight;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        swipeRefreshView.finishRefresh(true);
        swipeRefreshView.finishLoadMore(true);
        setFlightAdapter(false, new ArrayList<>());
        pageIndex = 1;
        sortBoolean = false;
        initSort(false, 0);
        tvCabinTotal.setText(AndroidUtils.getInt(context, R.string.cabin_total, 0));
        mPresenter.queryFlights(new IntlQueryParams(intlFlightQuery, curSegmentIndex, filterSort, includedTax), intlFlightQuery);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        HsUtil.bootomMenu(llBottomContainer, bottomHeight, false, scrollDirection);
        scrollDirection = 2;
        mPresenter.filterFlights(new IntlQueryParams(intlFlightQuery, curSegmentIndex, filterSort, includedTax), pageIndex + 1, filterList);
    }

    public View buildFootView() {
        // Inflated without a parent, and its text view is kept so paging can show or hide it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_query_list_foot, null);
        tvFootData = view.findViewById(R.id.tv_foot_data);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before any sort or filter request goes out.
        if (ClickDelayUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_actionbar_back://返回
                onClickBackOperation();
                break;
            case R.id.ll_direct_flight://直达优先
                sortBoolean = false;
                initSort(true, 0);
                break;
            case R.id.ll_time://时间由高到低，时间由低到高
                sortBoolean = !sortBoolean;
                initSort(true, sortBoolean ? 1 : 2);
                break;
            case R.id.ll_price://价格由高到低 ，价格由低到高
                sortBoolean = !sortBoolean;
                initSort(true, sortBoolean ? 7 : 8);
                break;
            case R.id.ll_screen://过滤条件
                // The dialog opens only after a response has supplied filterList.
                if (filterList != null && swipeRefreshView != null) {//过滤
                    // The lambda parameters shadow the fields, so "this." writes the dialog's
                    // choices back. The list then reloads from page 1 with the new filters and tax
                    // setting.
                    new IntlFlightFilterConditionDialog(context, filterList,includedTax, (filterList, isHaveFilter,includedTax) -> {
                        this.filterList = filterList;
                        this.includedTax = includedTax;
                        ivScreen.setImageResource(isHaveFilter ? R.mipmap.screen_red : R.mipmap.screen);
                        tvScreen.setTextColor(ContextCompat.getColor(context, isHaveFilter ? R.color.red_0 : R.color.black_4));
                        tvPriceTitle.setText(intlFlightQuery != null ? intlFlightQuery.getPriceTitle(context, includedTax) : "");
                        filterWebDataFlights();
                    }).build();
                }
                break;
        }
    }

    /**
     * Resets all three sort buttons to unselected, then highlights the one matching the code; any
     * other code leaves all three unselected. With onlySort true it reloads from page 1; onRefresh
     * passes false because it sends its own query.
     */
    public void initSort(boolean onlySort, int filterSort) {
        this.filterSort = filterSort;
        ivDirectFlight.setImageResource(R.mipmap.nonstop);
        tvDirectFlight.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        ivTime.setImageResource(R.mipmap.time);
        tvTime.setText(getResources().getString(R.string.sort_depart));
        tvTime.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        ivPrice.setImageResource(R.mipmap.price);
        tvPrice.setText(getResources().getString(R.string.price));
        tvPrice.setTextColor(ContextCompat.getColor(context, R.color.black_4));
        switch (filterSort) {
            case 0://直达航班
                ivDirectFlight.setImageResource(R.mipmap.nonstop_red);
                tvDirectFlight.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 1://时间由早到晚
                ivTime.setImageResource(R.mipmap.time_red);
                tvTime.setText(getResources().getString(R.string.from_morning_till_night));
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 2://时间由晚到早
                ivTime.setImageResource(R.mipmap.time_red);
                tvTime.setText(getResources().getString(R.string.from_late_to_early));
                tvTime.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 7://价格由低到高
                ivPrice.setImageResource(R.mipmap.price_red);
                tvPrice.setText(getResources().getString(R.string.from_low_to_high));
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
            case 8://价格由高到低
                ivPrice.setImageResource(R.mipmap.price_red);
                tvPrice.setText(getResources().getString(R.string.from_high_to_low));
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                break;
        }
        if (!onlySort) return;
        filterWebDataFlights();//切换筛选条件
    }

    /**
     * Set by each successful response and read by the scroll listener and load-more enabling.
     */
    boolean lastPage;//最后页

    @Override
    public void getFlightsSuccess(IntlFlightQueryResult listResult, int pageIndex) {
        if (listResult == null) listResult = new IntlFlightQueryResult();
        if (segments == null) segments = new ArrayList<>();
        filterList = listResult.getIntlFlightFilters();

        this.pageIndex = pageIndex;
        // Page 1 replaces the list, and later pages are appended to it.
        if (pageIndex == 1) {
            segments = listResult.getSegments();
        } else {
            segments.addAll(listResult.getSegments());
        }
        setFlightAdapter(true, segments);
        tvCabinTotal.setText(AndroidUtils.getInt(context, R.string.cabin_total, listResult.getTotalCount()));
        swipeRefreshView.finishRefresh(true);
        swipeRefreshView.finishLoadMore(true);
        // A page with fewer than 30 rows counts as the last. For example, 30 rows keep load-more
        // enabled, while 12 disable it and show the footer if the list has rows.
        lastPage = listResult.getSegments().size() < 30;
        swipeRefreshView.setEnableLoadMore(!lastPage);
        if (lastPage && tvFootData != null && segments.size() > 0)
            tvFootData.setVisibility(View.VISIBLE);//最后一页，显示页脚
        // The bottom menu is shown again after every successful load.
        HsUtil.bootomMenu(llBottomContainer, bottomHeight, true, scrollDirection);
        scrollDirection = 1;
        ivScreen.setImageResource(listResult.isHaveFilter() ? R.mipmap.screen_red : R.mipmap.screen);
        tvScreen.setTextColor(ContextCompat.getColor(context, listResult.isHaveFilter() ? R.color.red_0 : R.color.black_4));
    }

    @Override
    public void showRemid(RemidResult listResult) {
        if (headRemidView == null && curSegmentIndex == 1) {
            headRemidView = LayoutInflater.from(context).inflate(R.layout.view_remid_head, null);
            lvFlight.addHeaderView(headRemidView);
            ViewBuild.buildHeadRemidView(headRemidView, listResult, context);
        }
    }

    @Override
    public void getFlightsFailed() {
        setFlightAdapter(true, segments);
        swipeRefreshView.finishRefresh(true);
        swipeRefreshView.finishLoadMore(false);
        HsUtil.bootomMenu(llBottomContainer, bottomHeight, true, scrollDirection);
        scrollDirection = 1;
    }

    @Override
    protected boolean onClickBackOperation() {
        if (intlFlightQuery != null)
            intlFlightQuery.removeSelectIntlFlightIndex(curSegmentIndex);
        finish();
        return false;
    }

}
