/*
 * Base for the domestic and international hotel search lists. It keeps the query state (stay
 * dates, sort code, star and price choices, extra filters and keyword), the paged adapter and the
 * bottom filter bar. Subclasses supply the presenter calls, the row binding and the details
 * screen. initData reads the state and fires the first load, and every later change of date, sort,
 * filter or keyword goes through onRefresh, which clears the list and asks getHotelList for page
 * 1. Results come in through showHotels, getHotelFailed, getHotelTravelStandardsSuccess and
 * showRemid.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.IntentHelper;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.FilterStarPriceEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.widget.LoadingSpecialDialog;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelFilterConditionDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.HotelSortDialog;
import com.zenvevan.homsom.business.widget.dialog.hotel.StarPriceDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 酒店查询列表 (domestic and international). City and stay dates come from Hawk (RouterCenter
 * stores them), the filters, keyword and OA limits from the intent; rows open the details screen
 * that the subclass names. The views are public because the bindings of both subclasses, one in
 * another package, set them.
 *
 * @param <T> the hotel row entity
 */
public abstract class BaseHotelQueryListActivity<P extends AbstractPresenter, T> extends BaseHsActivity<P>
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * ButterKnife sets these fields through the subclass bindings; they are null until binding has
     * run.
     */
    @BindView(R.id.ll_actionbar_back)
    public LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_hotel_info)
    public TextView tvHotelInfo;
    @BindView(R.id.tv_standard)
    public TextView tvStandard;
    @BindView(R.id.ll_date_container)
    public LinearLayout llDateContainer;
    @BindView(R.id.tv_check_in_date)
    public TextView tvCheckInDate;
    @BindView(R.id.tv_check_out_date)
    public TextView tvCheckOutDate;
    @BindView(R.id.et_hotel_key)
    public EditText etHotelKey;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.rv_hotels)
    public RecyclerView rvHotels;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    @BindView(R.id.iv_sort_down)
    public ImageView ivSortDown;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.ll_sort)
    public LinearLayout llSort;
    @BindView(R.id.iv_star_price)
    public ImageView ivStarPrice;
    @BindView(R.id.tv_star_price)
    public TextView tvStarPrice;
    @BindView(R.id.ll_star_price)
    public LinearLayout llStarPrice;
    @BindView(R.id.iv_screen)
    public ImageView ivScreen;
    @BindView(R.id.tv_screen)
    public TextView tvScreen;
    @BindView(R.id.ll_screen)
    public LinearLayout llScreen;
    @BindView(R.id.ll_bottom_container)
    public LinearLayout llBottomContainer;

    /**
     * The OA values come from the intent and are passed unchanged to the details screen; the dates
     * also bound the calendar.
     */
    protected String oaAuthCode;
    protected long oaStartDate;
    protected long oaEndDate;
    /**
     * Stay dates in epoch milliseconds, read from Hawk with 0 when missing; a calendar choice
     * writes the new values back to Hawk.
     */
    protected long checkInDate;
    protected long checkOutDate;
    /**
     * Never null after initData, because a missing intent value and a null dialog result are both
     * replaced by an empty list.
     */
    protected List<HotelFilterBean> hotelFilterList;
    /**
     * The same list object is handed to StarPriceDialog, which changes the selection of its
     * entries in place.
     */
    protected List<FilterStarPriceEntity> starPriceList;
    /**
     * Sort code of HotelSortDialog: 0 default, 1 star high to low, 2 price low to high, 3 price
     * high to low.
     */
    protected int sortType;
    /**
     * Page last loaded; the presenter asks for the next one on load more.
     */
    private int pageIndex = 1;
    /**
     * Cached travel policy; it stays null until a successful fetch with a non-null result, so a
     * tap on tv_standard fetches it first.
     */
    private TravelRankResult travelRank;
    private HotelItemAdapter hotelAdapter;
    /**
     * Created on the first showRemid only; later reminder results do not change it.
     */
    private View headRemidView;
    private LoadingSpecialDialog loadingSpecial;
    /**
     * Height of the bottom bar, measured once in initEvent and used to slide the bar out and back.
     */
    private int bottomHeight;
    /**
     * Direction handed to HsUtil.bootomMenu: it starts at 1, becomes 2 after a hide and returns to
     * 1 after a show.
     */
    private int scrollDirection = 1;

    /**
     * Label of the loading tips shown while a fresh list loads.
     */
    protected abstract int getLoadingLabel();

    /**
     * Whether the calendar picks international stay dates.
     */
    protected abstract boolean isInternational();

    /**
     * Asks the presenter for a page of hotels with the current dates, sort, filters and keyword.
     */
    protected abstract void getHotelList(String queryText, int page, boolean isLoadMore);

    /**
     * Asks the presenter for the travel policy; isShow opens it once it arrives.
     */
    protected abstract void getHotelTravelStandards(boolean isShow);

    /**
     * The details screen a row opens.
     */
    protected abstract Class<?> getDetailsClass();

    /**
     * Fills a row: the texts beside the name, and through bindHotel the name, stars, price and
     * picture.
     */
    protected abstract void convertHotel(BaseViewHolder helper, T item);

    @Override
    public void customloading(boolean isShow) {
        // The hotel loading tips are shown while a fresh list loads; cancelling it leaves the
        // screen.
        if (loadingSpecial == null) {
            // Built once, on first use, and reused for every later load.
            loadingSpecial = new LoadingSpecialDialog(this);
            loadingSpecial.setLoadingListener(this::finish);
            loadingSpecial.setDialogLabel(getLoadingLabel());
        }
        if (isShow) {
            loadingSpecial.show();
        } else {
            loadingSpecial.dismiss();
        }
        // hideLoading runs in both branches, so the plain loading indicator is never shown
        // together with the hotel tips.
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_hotel_query_list;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        tvStandard.setOnClickListener(this);
        llDateContainer.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llStarPrice.setOnClickListener(this);
        llScreen.setOnClickListener(this);
        // The keyboard's search action works like the search button: it hides the keyboard and
        // reloads page 1.
        etHotelKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideInput();
                onRefresh();
                return true;
            }
            return false;
        });

        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);

        hotelAdapter = new HotelItemAdapter(new ArrayList<>());
        // The load-more listener is bound to rvHotels, and the adapter calls onLoadMoreRequested
        // when the list nears its end.
        hotelAdapter.setOnLoadMoreListener(this, rvHotels);
        hotelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            T hotelInfo = hotelAdapter.getItem(position);
            if (hotelInfo != null) {
                skipDetails(hotelInfo);
            }
        });
        rvHotels.setLayoutManager(new LinearLayoutManager(context));
        rvHotels.setAdapter(hotelAdapter);

        // Measured before the scroll listener is added, because the listener slides the bar by
        // this height.
        bottomHeight = AndroidUtils.getHeight(llBottomContainer);
        rvHotels.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Hides the bar while the list moves and drops a pending show.
                    clearBeSubscribe();
                    HsUtil.bootomMenu(llBottomContainer, bottomHeight, false, scrollDirection);
                    scrollDirection = 2;
                } else {
                    // The bar comes back 200 ms after the list stops.
                    addBeSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribe(t -> {
                                HsUtil.bootomMenu(llBottomContainer, bottomHeight, true, scrollDirection);
                                scrollDirection = 1;
                            }));
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        oaAuthCode = intent.getStringExtra("oaAuthCode");
        // -1 means no OA limit; both go to the calendar as its selectable range.
        oaStartDate = intent.getLongExtra("oaStartDate", -1);
        oaEndDate = intent.getLongExtra("oaEndDate", -1);
        // A missing list is replaced by an empty one, so initScreenStyle and the filter dialog
        // always get a list.
        hotelFilterList = IntentHelper.getSerializableExtra(intent, "hotelFilterList", null);
        if (hotelFilterList == null) {
            hotelFilterList = new ArrayList<>();
        }
        // The keyword from the intent fills the box before onRefresh, so the first load already
        // uses it.
        etHotelKey.setText(intent.getStringExtra("queryText"));

        tvTitle.setText(Hawk.get("HotelCityName", ""));
        checkInDate = Hawk.get("CheckInDate", 0L);
        checkOutDate = Hawk.get("CheckOutDate", 0L);
        initDateInfo();

        // starPriceList must exist before initStarPriceStyle loops over it, and all three styles
        // are set before the first load.
        starPriceList = buildStarPriceList();
        initSort(0);
        initStarPriceStyle();
        initScreenStyle();

        // The travel policy is for business trips only (TravelType 1 is private).
        boolean isPrivate = Hawk.get("TravelType", 0) == 1;
        tvStandard.setVisibility(isPrivate ? View.GONE : View.VISIBLE);

        // The first load starts before the policy request; that request uses isShow false, so it
        // only fills the cache and opens no dialog.
        onRefresh();
        if (!isPrivate) {
            getHotelTravelStandards(false);
        }
    }

    /**
     * Star levels (only those above 1 are sent, so "any" carries 0) and the price ranges, whose
     * bounds HsUtil reads from their names.
     */
    private List<FilterStarPriceEntity> buildStarPriceList() {
        List<FilterStarPriceEntity> list = new ArrayList<>();
        list.add(new FilterStarPriceEntity(StarPriceDialog.MultiViewType.TITLE, getString(R.string.hotel_star)));
        list.add(new FilterStarPriceEntity(StarPriceDialog.MultiViewType.FILTERSTAR, getString(R.string.any), 0, true));
        list.add(new FilterStarPriceEntity(StarPriceDialog.MultiViewType.FILTERSTAR, getString(R.string.hotel_star_economy), 2, false));
        list.add(new FilterStarPriceEntity(StarPriceDialog.MultiViewType.FILTERSTAR, getString(R.string.hotel_star_three), 3, false));
        list.add(new FilterStarPriceEntity(StarPriceDialog.MultiViewType.FILTERSTAR, getString(R.string.hotel_star_four), 4, false));
        list.add(new FilterStarPriceEntity(StarPriceDialog.MultiViewType.FILTERSTAR, getString(R.string.hotel_star_five), 5, false));
        list.add(new FilterStarPriceEntity(StarPriceDialog.MultiViewType.TITLE, getString(R.string.price)));
        // Index 0 is "any", and only that price entry starts selected, as the star "any" entry
        // does.
        int[] priceNames = {R.string.any, R.string.hotel_price_below_150, R.string.hotel_price_151_300,
                R.string.hotel_price_301_450, R.string.hotel_price_451_600, R.string.hotel_price_601_1000,
                R.string.hotel_price_over_1000};
        for (int i = 0; i < priceNames.length; i++) {
            String name = getString(priceNames[i]);
            // The range bounds come from the displayed name, so the names must keep a form that
            // HsUtil can read.
            list.add(new FilterStarPriceEntity(StarPriceDialog.MultiViewType.FILTEPRICE, name,
                    HsUtil.getLowPrice(name), HsUtil.getHighPrice(name), i == 0));
        }
        return list;
    }

    private void initDateInfo() {
        // The dates show as month-day, so a check-in on the 15th of March reads as the check-in
        // label followed by "03-15".
        tvCheckInDate.setText(StrUtil.appendTo(getString(R.string.check_in), " ",
                DateUtils.convertToStr(checkInDate, "MM-dd")));
        tvCheckOutDate.setText(StrUtil.appendTo(getString(R.string.check_out), " ",
                DateUtils.convertToStr(checkOutDate, "MM-dd")));
    }

    @Override
    public void onClick(View v) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.tv_standard:
                // A tap before the policy is cached requests it with isShow true, so the dialog
                // opens when it arrives. Later taps use the cache without a request.
                if (travelRank == null) {
                    getHotelTravelStandards(true);
                } else {
                    new TravelRankDialog(context, travelRank).build(2);
                }
                break;
            case R.id.ll_date_container:
                // The range the calendar allows is set by the OA dates, and the current stay
                // preselects the chosen range.
                CalendarPicker.getInstance().initCalendar()
                        .setStartDate(oaStartDate).setEndDate(oaEndDate)
                        .setCurDate(checkInDate).setLeaveDate(checkOutDate)
                        .setTitle(getString(R.string.select_date))
                        .setInternational(isInternational())
                        .setNeedPrice(false)
                        .setOnCalendarRangeChooseListener((start, end) -> {
                            checkInDate = start.getTimeInMillis();
                            checkOutDate = end.getTimeInMillis();
                            // The details screen reads the dates from the same keys.
                            Hawk.put("CheckInDate", checkInDate);
                            Hawk.put("CheckOutDate", checkOutDate);
                            initDateInfo();
                            onRefresh();
                        })
                        .show(this, 2);
                break;
            case R.id.tv_search:
                hideInput();
                onRefresh();
                break;
            case R.id.ll_sort:
                // The dialog opens on the current sortType; a chosen code updates the label and
                // reloads page 1.
                new HotelSortDialog(context, sortType, sort -> {
                    initSort(sort);
                    onRefresh();
                }).build();
                break;
            case R.id.ll_star_price:
                // The dialog edits starPriceList in place.
                new StarPriceDialog(context, starPriceList, list -> {
                    initStarPriceStyle();
                    onRefresh();
                }).build();
                break;
            case R.id.ll_screen:
                new HotelFilterConditionDialog(context, hotelFilterList, list -> {
                    // A null result from the dialog means no filters, which keeps the list
                    // non-null.
                    hotelFilterList = list != null ? list : new ArrayList<>();
                    initScreenStyle();
                    onRefresh();
                }).build();
                break;
        }
    }

    private void initSort(int sort) {
        sortType = sort;
        int textId;
        switch (sort) {
            case 1:
                textId = R.string.hotel_sort_star;
                break;
            case 2:
                textId = R.string.from_low_to_high;
                break;
            case 3:
                textId = R.string.from_high_to_low;
                break;
            default:
                textId = R.string.hotel_sort_default;
                break;
        }
        tvSort.setText(getString(textId));
        // Every non-default sort (codes 1 to 3) is shown in red with the selected arrow; the
        // default sort (0) is not highlighted.
        tvSort.setTextColor(ContextCompat.getColor(context, sort != 0 ? R.color.red_0 : R.color.black_4));
        ivSortDown.setImageResource(sort != 0 ? R.mipmap.arrow_bottom_select : R.mipmap.arrow_bottom);
    }

    /**
     * Highlighted when a star level or a price range other than "any" is chosen.
     */
    private void initStarPriceStyle() {
        boolean isSelect = false;
        for (FilterStarPriceEntity entity : starPriceList) {
            // Title rows are skipped, and a selected entry named "any" does not count. With star
            // "any" and price 151 to 300 selected, the price entry sets the highlight.
            if (entity.getType() != StarPriceDialog.MultiViewType.TITLE && entity.isSelect()
                    && !StrUtil.equals(entity.getName(), getString(R.string.any))) {
                isSelect = true;
            }
        }
        ivStarPrice.setImageResource(isSelect ? R.mipmap.price_red : R.mipmap.price);
        tvStarPrice.setTextColor(ContextCompat.getColor(context, isSelect ? R.color.red_0 : R.color.black_4));
    }

    private void initScreenStyle() {
        boolean isSelect = false;
        for (HotelFilterBean filterBean : hotelFilterList) {
            // getSelectItemAll is read without a null check; any filter group with at least one
            // chosen item highlights the button.
            if (filterBean.getSelectItemAll().size() > 0) {
                isSelect = true;
            }
        }
        ivScreen.setImageResource(isSelect ? R.mipmap.screen_red : R.mipmap.screen);
        tvScreen.setTextColor(ContextCompat.getColor(context, isSelect ? R.color.red_0 : R.color.black_4));
    }

    /**
     * Reloads page 1 with the current dates, sort, filters and keyword.
     */
    @Override
    public void onRefresh() {
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        // The old rows are cleared and the empty view is hidden before the request, so neither
        // shows while page 1 loads.
        hotelAdapter.setNewData(new ArrayList<>());
        llEmpty.setVisibility(View.GONE);
        getHotelList(etHotelKey.getText().toString().trim(), pageIndex, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The keyword is read again here, so an edit typed since the last refresh applies to the
        // pages that follow.
        getHotelList(etHotelKey.getText().toString().trim(), pageIndex, true);
    }

    /**
     * Shows a loaded page: appended on load more, else in place of the list.
     */
    protected void showHotels(List<T> pageHotels, int totalCount, int page, boolean isLoadMore) {
        // The page number reported by the presenter becomes the page the next load more asks from.
        pageIndex = page;
        List<T> hotels = new ArrayList<>();
        if (isLoadMore) {
            // On load more the current rows are copied and the new page is appended; otherwise the
            // page replaces the list.
            hotels.addAll(hotelAdapter.getData());
        }
        hotels.addAll(pageHotels);
        hotelAdapter.setNewData(hotels);
        // A short page, or every hotel of TotalCount shown, ends the paging.
        if (pageHotels.size() < 30
                || (totalCount > 0 && hotels.size() >= totalCount)) {
            hotelAdapter.loadMoreEnd();
        } else {
            hotelAdapter.loadMoreComplete();
        }
        // The total from the response is shown as it is, even when it is 0.
        tvHotelInfo.setText(AndroidUtils.getInt(context, R.string.hotel_total, totalCount));
        llEmpty.setVisibility(hotels.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public void getHotelFailed(boolean isLoadMore) {
        if (isLoadMore) {
            hotelAdapter.loadMoreFail();
        } else {
            // A failed refresh follows onRefresh, which cleared the list, so the empty view
            // normally appears.
            llEmpty.setVisibility(hotelAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        }
        // The bar may have been hidden by a scroll just before the failure.
        llBottomContainer.setVisibility(View.VISIBLE);
    }

    public void getHotelTravelStandardsSuccess(TravelRankResult rankRs, boolean isShow) {
        travelRank = rankRs;
        // A null result opens nothing and leaves travelRank null, so the next tap requests the
        // policy again.
        if (isShow && travelRank != null) {
            new TravelRankDialog(context, travelRank).build(2);
        }
    }

    public void showRemid(RemidResult rs) {
        // The reminder header is added once, above the hotels.
        if (headRemidView == null) {
            // The header is built from the first result only; later results, whatever their
            // content, leave it unchanged.
            headRemidView = LayoutInflater.from(context).inflate(R.layout.view_remid_head, null);
            hotelAdapter.addHeaderView(headRemidView);
            ViewBuild.buildHeadRemidView(headRemidView, rs, context);
        }
    }

    private void skipDetails(T hotelInfo) {
        Intent intent = new Intent(context, getDetailsClass());
        // The row entity travels as a JSON string; the stay dates are not sent, because they are
        // in Hawk.
        intent.putExtra("hotelInfo", JSONTools.objectToJson(hotelInfo));
        intent.putExtra("oaAuthCode", oaAuthCode);
        intent.putExtra("oaStartDate", oaStartDate);
        intent.putExtra("oaEndDate", oaEndDate);
        startActivity(intent);
    }

    /**
     * Name with its stars, the lowest price and the picture, the same in both lists.
     */
    protected void bindHotel(BaseViewHolder helper, String name, int starRate, int starLicence,
                             double lowRate, String thumbNailUrl) {
        // The lowest price is shown as a "from" amount in yuan.
        helper.setText(R.id.tv_price, AndroidUtils.getStr(context, R.string.x_yuan_start,
                StrUtil.doubleToStr(lowRate)));

        // Recycled rows keep their old name and star views, so the box is emptied first.
        FlexboxLayout flexName = helper.getView(R.id.flex_hotel_name);
        flexName.removeAllViews();
        AndroidUtils.setFlexboxStr(context, flexName, name, 1);
        // The star icons are appended after the name inside the same flexbox.
        HsUtil.setHotelStar(context, flexName, starRate, starLicence);

        // Glide loads the picture into the row with the shared hotel image options.
        Glide.with(context).load(thumbNailUrl)
                .apply(HsUtil.getHotelGlideOptions())
                .into((ImageView) helper.getView(R.id.iv_hotel));
    }

    /**
     * The adapter is a non-static inner class so that convert can call the activity's abstract
     * convertHotel with the row's type T.
     */
    class HotelItemAdapter extends BaseQuickAdapter<T, BaseViewHolder> {

        private HotelItemAdapter(@Nullable List<T> data) {
            super(R.layout.adapter_hotel_query_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            convertHotel(helper, item);
        }
    }
}
