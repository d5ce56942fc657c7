/*
 * Drives a business-trip flight search screen with single, round-trip and multi-city tabs, limited
 * to the cities and date window that an OA approval returns. On start it asks the presenter for
 * that approval data and for banner images. The success callback fills the default cities, dates,
 * segments and travellers. Clicks then edit either the fromCity/toCity/goDate/backDate fields
 * (single and round trip) or the queryMulti list (multi-city). The search button validates the
 * route, then the travellers, and builds a segment list for the domestic or international flight
 * query route, carrying the approval code from the intent.
 */
package com.zenvevan.homsom.business.activity.oa;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.business.activity.base.BaseOAQueryActivity;
import com.zenvevan.homsom.business.contract.oa.OaFlightQueryContract;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.QuerySegmentBaseBean;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.oa.OAFlightQueryInit;
import com.zenvevan.homsom.business.data.entity.oa.OaFlightQueryEntity;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.business.presenter.oa.OaFlightQueryPresenter;
import com.zenvevan.homsom.business.widget.dialog.TravelRankDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.picker.ItemSelectDialog;
import com.zenvevan.homsom.util.banner.BannerUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class OaFlightQueryActivity extends BaseOAQueryActivity<OaFlightQueryPresenter>
        implements View.OnClickListener, OaFlightQueryContract.View {

    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;

    @BindView(R.id.tv_from_city)
    TextView tvFromCity;
    @BindView(R.id.tv_from_city_en)
    TextView tvFromCityEn;

    @BindView(R.id.tv_to_city)
    TextView tvToCity;
    @BindView(R.id.tv_to_city_en)
    TextView tvToCityEn;

    @BindView(R.id.iv_change_single)
    ImageView ivChangeSingle;
    @BindView(R.id.iv_change_flight_single)
    ImageView ivChangeFlightSingle;

    @BindView(R.id.tv_depart_date)
    TextView tvDepartDate;
    @BindView(R.id.tv_depart_date_week)
    TextView tvDepartDateWeek;

    @BindView(R.id.tv_back_date)
    TextView tvBackDate;
    @BindView(R.id.tv_back_date_week)
    TextView tvBackDateWeek;

    @BindView(R.id.tv_total_day)
    TextView tvTotalDay;
    @BindView(R.id.ll_select_traveler)
    LinearLayout llSelectTraveler;

    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.rv_traveler)
    RecyclerView rvTraveler;
    @BindView(R.id.rv_quick_traveler)
    RecyclerView rvQuickTraveler;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.ll_segment_container)
    LinearLayout llSegmentContainer;

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.ll_from_city)
    LinearLayout llFromCity;
    @BindView(R.id.ll_to_city)
    LinearLayout llToCity;
    @BindView(R.id.ll_date_container)
    LinearLayout llDateContainer;
    @BindView(R.id.ll_single_container)
    LinearLayout llSingleContainer;
    @BindView(R.id.ll_multi_container)
    LinearLayout llMultiContainer;
    @BindView(R.id.ll_back_date_container)
    LinearLayout llBackDateContainer;
    @BindView(R.id.ll_add_segment)
    LinearLayout llAddSegment;

    /**
     * Values match the tab order added in initData: 0 single trip, 1 round trip, 2 multi-city;
     * every branch on this field relies on that order.
     */
    private int tabPostion;// tab切换位置 0 单程 1 往返 2 多程
    /**
     * Approval data from the presenter; stays null until getOaFlgihtQueryInitSuccess runs, so
     * every reader goes through a null-checking helper.
     */
    private OAFlightQueryInit queryInit;

    private boolean isEnglish;// 当前语言 true 英文 false 中文
    private BannerUtils bannerUtils;// banner工具类

    // 单程、往返
    private int businessType;//业务类型 国内国际
    private CityEntity fromCity, toCity;// 出发城市 到达位置
    /**
     * Epoch milliseconds; backDate is also used as a sentinel, where 0 or less clears the return
     * date labels.
     */
    private long goDate, backDate;// 出发时间 到达时间

    // 多程
    private List<QuerySegmentBaseBean> queryMulti;// 多程查询

    /**
     * Cached after the first successful fetch, so later taps on the standard button show the
     * dialog without another request.
     */
    private TravelRankResult travelRank;// 差标信息

    // 获取出差查询信息
    private OaFlightQueryEntity getFlightQuery() {
        // Null before the approval data arrives or when it has no segment, which makes date
        // pickers and city checks either return early or skip the approval limits.
        return queryInit != null ? queryInit.getSegment() : null;
    }

    @Override
    protected OaFlightQueryPresenter createPresenter() {
        return new OaFlightQueryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_oa_flight_query;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        tvStandard.setOnClickListener(this);
        llActionbarBack.setOnClickListener(this);
        llAddSegment.setOnClickListener(this);

        llFromCity.setOnClickListener(this);
        llToCity.setOnClickListener(this);

        ivChangeSingle.setOnClickListener(this);
        ivChangeFlightSingle.setOnClickListener(this);

        llDateContainer.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // Hidden until approval data loads; getOaFlgihtQueryInitSuccess shows it only for a
        // non-null result.
        llContainer.setVisibility(View.GONE);

        bannerUtils = new BannerUtils(flBanner, context, true);

        // Clears any placeholder rows so that segment views come only from initSegment.
        llSegmentContainer.removeAllViews();

        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selection changes arrive here; reselecting the current tab does nothing.
                initTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shows the single/round-trip form for tabs 0 and 1 and the multi-city list for tab 2; the
     * return date and day count appear only for tab 1.
     */
    public void initTab(int position) {
        this.tabPostion = position;
        llSingleContainer.setVisibility(position != 2 ? View.VISIBLE : View.GONE);
        llMultiContainer.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        llBackDateContainer.setVisibility(tabPostion == 1 ? View.VISIBLE : View.GONE);
        tvTotalDay.setVisibility(tabPostion == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // Tabs are rebuilt on every call, including a retry after a load failure, and their order
        // defines the tabPostion codes.
        tlTabs.removeAllTabs();
        tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.single_trip)));
        tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.round_trip)));
        tlTabs.addTab(tlTabs.newTab().setText(getResources().getString(R.string.multi)));

        isEnglish = Hawk.get("isEnglish");
        businessType = getIntent().getIntExtra("businessType", 1);
        tvStandard.setVisibility(businessType == 1 ? View.VISIBLE : View.GONE);
        // Sets up the traveller area with an empty settings object first, so it exists before the
        // approval data arrives and replaces it.
        super.initTraveler(new QueryInitSettingEnity(), businessType, 9);
        // The approval code read from the intent here is read again in both jump methods and
        // attached to the outgoing query.
        mPresenter.getOaFlgihtQueryInit(businessType, getIntent().getStringExtra("oaAuthCode"));
        mPresenter.getAdImgList();
    }

    /**
     * 初始化城市信息
     */
    public void initCityInfo(TextView tvCity, TextView tvCityEn, CityEntity city) {
        // Segment rows look up their views by id, so a missing view in a layout makes this return
        // quietly instead of throwing.
        if (tvCity == null || tvCityEn == null) return;
        if (city != null) {
            // English mode shows the city code and Chinese mode shows the name; the English name
            // is always written to the second view.
            tvCity.setText(isEnglish ? city.getCode() : city.getName());
            tvCityEn.setText(city.getEName());

            // Size is chosen from the text actually shown: English, or fewer than 5 characters,
            // uses sp_per_150; for example a 4-character name stays large, while a 5-character one
            // drops to sp_per_110.
            int citySize = tvCity.getText().toString().length();
            AndroidUtils.setTextSize(tvCity, isEnglish || citySize < 5
                    ? com.lib.app.core.R.dimen.sp_per_150 : R.dimen.sp_per_110);
        } else {
            tvCity.setText("");
            tvCityEn.setText("");
        }
        AndroidUtils.setVisibilityTextView(tvCityEn, isEnglish);
    }

    /**
     * 初始化时间信息
     */
    private void initDateInfo(boolean isDepart, long mills) {
        if (isDepart) {
            goDate = mills;
            tvDepartDate.setText(DateUtils.convertToStr(goDate, "MM月dd日"));
            tvDepartDateWeek.setText(AndroidUtils.getStr(context, R.string.depart_week, DateUtils.getWeekStr(goDate)));
        } else {
            backDate = mills;
            // A backDate of 0 or less leaves both return labels empty instead of formatting the
            // epoch.
            tvBackDate.setText(backDate > 0 ? DateUtils.convertToStr(backDate, "MM月dd日") : "");
            tvBackDateWeek.setText(backDate > 0 ? AndroidUtils.getStr(context, R.string.arrive_week, DateUtils.getWeekStr(backDate)) : "");
        }

        int totalDay = DateUtils.differentDays(goDate, backDate);
        // The day count appears only when the difference is positive; a zero or negative result
        // clears the label.
        tvTotalDay.setText(totalDay > 0 ? AndroidUtils.getInt(context, R.string.total_of_day, totalDay) : "");
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickDelayUtils treats as a fast double click, so a double tap cannot
        // open two pickers or start two searches.
        if (ClickDelayUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.iv_change_flight_single://单程城市对调
                exchangeAction(ivChangeFlightSingle);
                break;
            case R.id.iv_change_single://单程城市对调
                exchangeAction(ivChangeSingle);
                break;
            case R.id.ll_actionbar_back:
                finish();
                break;
            case R.id.ll_add_segment://添加城市
                // Existing segments must pass validation before another can be added; a failure
                // shows a toast for the first bad segment and adds nothing.
                if (!judgetSegment() || queryMulti == null) return;
                int size = queryMulti.size();
                // The list is capped at 6; initSegment also hides the add button at that size, so
                // this check only guards a tap that arrives before the rebuild.
                if (size < 6)
                    queryMulti.add(new QuerySegmentBaseBean(size, getFlightQuery()));// 后边加城市

                initSegment();
                break;
            case R.id.ll_date_container:
                selectDate();
                break;
            case R.id.ll_from_city://出发地点
                selectCity((object) -> {
                    // Only a CityEntity payload is accepted; anything else leaves the current
                    // departure city unchanged.
                    if (object.getData() != null
                            && object.getData() instanceof CityEntity) {
                        fromCity = (CityEntity) object.getData();
                        initCityInfo(tvFromCity, tvFromCityEn, fromCity);
                    }
                }, true);
                break;
            case R.id.ll_to_city://到达地点
                selectCity((object) -> {
                    if (object.getData() != null
                            && object.getData() instanceof CityEntity) {
                        toCity = (CityEntity) object.getData();
                        initCityInfo(tvToCity, tvToCityEn, toCity);
                    }
                }, false);
                break;
            case R.id.tv_search:
                // Multi-city validates the segment list here, while single and round trip validate
                // inside searchAction; both paths then pass through skipQuery, which checks
                // travellers.
                if (tabPostion == 2) {
                    if (!judgetSegment()) return;
                    skipQuery(queryMulti);
                } else {
                    searchAction();
                }
                break;
            case R.id.tv_standard:
                if (travelRank != null) {
                    new TravelRankDialog(context, travelRank).build(1);
                    return;
                }
                // With no cached standard, the presenter fetches it and
                // getFlightTravelStandardSuccess both caches it and shows the dialog.
                mPresenter.getFlightTravelStandard(queryInit);
                break;
        }
    }

    /**
     * 互换位置的动画
     */
    private void exchangeAction(ImageView imageView) {
        AndroidUtils.startAnimRotate(context, imageView);

        if (StrUtil.isNotEmpty(tvFromCity.getText().toString())
                && StrUtil.isEmpty(tvToCity.getText().toString())) {
            toCity = fromCity;
            fromCity = null;
        } else if (StrUtil.isEmpty(tvFromCity.getText().toString())
                && StrUtil.isNotEmpty(tvToCity.getText().toString())) {
            fromCity = toCity;
            toCity = null;
        } else if (StrUtil.isNotEmpty(tvFromCity.getText().toString())
                && StrUtil.isNotEmpty(tvToCity.getText().toString())) {
            CityEntity temp = fromCity;
            fromCity = toCity;
            toCity = temp;
        }
        initCityInfo(tvFromCity, tvFromCityEn, fromCity);
        initCityInfo(tvToCity, tvToCityEn, toCity);
    }

    /**
     * Seeds two segments when the list is null or empty, then redraws every row, so each row's
     * click handlers capture its current position after any add or removal.
     */
    private void initSegment() {
        if (queryMulti == null || queryMulti.size() == 0) {
            queryMulti = new ArrayList<>();
            queryMulti.add(new QuerySegmentBaseBean(1, getFlightQuery()));
            queryMulti.add(new QuerySegmentBaseBean(2, getFlightQuery()));
        }

        // At 6 segments the add button is hidden; below that it shows.
        llAddSegment.setVisibility(queryMulti.size() < 6 ? View.VISIBLE : View.GONE);

        llSegmentContainer.removeAllViews();
        for (int i = 0; i < queryMulti.size(); i++) {
            QuerySegmentBaseBean bean = queryMulti.get(i);
            llSegmentContainer.addView(getSegmentView(i, bean));
        }
    }

    private ConfigureEntity getConfigureInfo() {
        // Falls back to an empty ConfigureEntity so traveller completeness checks never receive
        // null before the approval data loads.
        return queryInit != null ? queryInit.getConfigureInfo() : new ConfigureEntity();
    }

    /**
     * 获取多程段视图
     */
    public View getSegmentView(final int index, final QuerySegmentBaseBean bean) {
        // Inflated with no parent; the caller adds it to llSegmentContainer.
        View segmentView = LayoutInflater.from(context).inflate(R.layout.view_multi_query_flight, null);
        ViewHolder holder = new ViewHolder(segmentView);

        // Segment numbers shown to the user start at 1, while index starts at 0.
        holder.tvIndex.setText(String.valueOf(index + 1));
        holder.tvGoDate.setText(DateUtils.convertToStr(bean.getDepartDay(), "MM月dd日"));
        holder.tvGoDateWeek.setText(AndroidUtils.getStr(context, R.string.depart_week, DateUtils.getWeekStr(bean.getDepartDay())));

        // The remove button is hidden when only one segment exists.
        holder.llClose.setVisibility(queryMulti != null && queryMulti.size() > 1 ? View.VISIBLE : View.GONE);

        CityEntity departCity = bean.getCityInfo(1);
        initCityInfo(holder.tvDepartCity, holder.tvDepartCityEn, departCity);

        CityEntity arriveCity = bean.getCityInfo(2);
        initCityInfo(holder.tvArriveCity, holder.tvArriveCityEn, arriveCity);

        //出发地点
        holder.llDepartCity.setOnClickListener((v) -> selectCity((object) -> {
            if (object.getData() != null
                    && object.getData() instanceof CityEntity) {
                CityEntity cityInfo = (CityEntity) object.getData();
                // The picked city is written into the bean first, so a later search reads it from
                // queryMulti and not from the view.
                bean.setCityInfo(cityInfo, true);
                initCityInfo(holder.tvDepartCity, holder.tvDepartCityEn, cityInfo);
            }
        }, true));

        //到达地点
        holder.llArriveCity.setOnClickListener((v) -> selectCity((object) -> {
            if (object.getData() != null
                    && object.getData() instanceof CityEntity) {
                CityEntity cityInfo = (CityEntity) object.getData();
                bean.setCityInfo(cityInfo, false);
                initCityInfo(holder.tvArriveCity, holder.tvArriveCityEn, cityInfo);
            }
        }, false));

        //选择段日期
        holder.llGoDateContainer.setOnClickListener((v) -> selectDate(holder.tvGoDate, holder.tvGoDateWeek, index, bean));

        //关闭段
        holder.llClose.setOnClickListener((v) -> {
            // Removes by the captured index, then rebuilds; if the list ever becomes empty,
            // initSegment reseeds two default segments.
            if (queryMulti != null && queryMulti.size() > index)
                queryMulti.remove(index);// 删除城市
            initSegment();
        });

        //对调段城市
        holder.ivChange.setOnClickListener((v) -> exchangeAction(bean, holder, 1));

        //对调段城市 航班切换样式
        holder.ivChangeFlight.setOnClickListener((v) -> exchangeAction(bean, holder, 2));

        return segmentView;
    }

    /**
     * Segment rows are inflated at runtime, so their views are found by id here rather than
     * through the activity's bindings.
     */
    public class ViewHolder {
        ImageView ivChange;
        TextView tvDepartCity;
        TextView tvDepartCityEn;
        LinearLayout llDepartCity;
        ImageView ivChangeFlight;
        TextView tvArriveCity;
        TextView tvArriveCityEn;
        LinearLayout llArriveCity;
        TextView tvGoDate;
        TextView tvGoDateWeek;
        LinearLayout llGoDateContainer;
        LinearLayout llClose;
        TextView tvIndex;

        private ViewHolder(View view) {
            tvDepartCity = view.findViewById(R.id.tv_depart_city);
            tvDepartCityEn = view.findViewById(R.id.tv_depart_city_en);
            llDepartCity = view.findViewById(R.id.ll_depart_city);

            ivChangeFlight = view.findViewById(R.id.iv_change_flight);
            tvArriveCity = view.findViewById(R.id.tv_arrive_city);
            tvArriveCityEn = view.findViewById(R.id.tv_arrive_city_en);
            llArriveCity = view.findViewById(R.id.ll_arrive_city);

            ivChange = view.findViewById(R.id.iv_change);

            tvGoDate = view.findViewById(R.id.tv_go_date);
            tvGoDateWeek = view.findViewById(R.id.tv_go_date_week);
            llGoDateContainer = view.findViewById(R.id.ll_go_date_container);

            llClose = view.findViewById(R.id.ll_close);
            tvIndex = view.findViewById(R.id.tv_index);
        }
    }

    /**
     * type 1 animates ivChange and any other value animates ivChangeFlight; the bean swaps its own
     * cities and both views are redrawn from it; a null holder leaves the bean unchanged.
     */
    private void exchangeAction(QuerySegmentBaseBean bean, ViewHolder holder, int type) {
        if (holder != null) {
            AndroidUtils.startAnimRotate(context, type == 1 ? holder.ivChange : holder.ivChangeFlight);

            bean.exchangeCity();
            CityEntity departCity = bean.getCityInfo(1);
            initCityInfo(holder.tvDepartCity, holder.tvDepartCityEn, departCity);
            CityEntity arriveCity = bean.getCityInfo(2);
            initCityInfo(holder.tvArriveCity, holder.tvArriveCityEn, arriveCity);
        }
    }

    /**
     * 获取起始时间（前一段）
     */
    private long getPreviousDateTime(int index) {
        if (index > 0 && queryMulti != null && queryMulti.size() > index - 1)
            return queryMulti.get(index - 1).getDepartDay();
        else if (getFlightQuery() != null && StrUtil.isNotEmpty(getFlightQuery().getDepartStartDate()))
            return getFlightQuery().getDepartStart();

        return DateUtils.currentTimeMillis();
    }

    /**
     * 获取截止时间（后一段）
     */
    private long getNextDateTime(int index) {
        if (index >= 0 && queryMulti != null && queryMulti.size() > index + 1)
            return queryMulti.get(index + 1).getDepartDay();

        return DateUtils.currentTimeMillis();
    }

    /**
     * 多程选择时间
     */
    private void selectDate(final TextView tvGoDate, final TextView tvGoDateWeek, int i, final QuerySegmentBaseBean bean) {
        // Without approval data there is no end date to bound the picker, so the tap is ignored.
        if (getFlightQuery() == null) return;
        CalendarPicker.getInstance().initCalendar()
                .setStartDate(getPreviousDateTime(i))
                .setEndDate(getFlightQuery().getDepartEnd())
                .setCurDate(bean.getDepartDay())
                .setTitle(getResources().getString(R.string.depart_date))
                .setOnCalendarItemSelectListener((object) -> {
                    bean.setDepartDay(object.getTimeInMillis());

                    tvGoDate.setText(DateUtils.convertToStr(bean.getDepartDay(), "MM月dd日"));
                    tvGoDateWeek.setText(AndroidUtils.getStr(context, R.string.depart_week, DateUtils.getWeekStr(bean.getDepartDay())));
                    // When isCompareDay(chosen, next segment's day) holds, every later segment is
                    // moved to the chosen day and the list is rebuilt; otherwise only this row's
                    // labels change.
                    if (DateUtils.isCompareDay(object.getTimeInMillis(), getNextDateTime(i))) {
                        // 后续各段的出发日期同步为当前所选日期
                        for (int next = i + 1; next < queryMulti.size(); next++) {
                            queryMulti.get(next).setDepartDay(object.getTimeInMillis());
                        }
                        initSegment();
                    }
                }).show(context, 1);
    }

    /**
     * 单程往返选择时间
     */
    private void selectDate() {
        // Both the single and the round-trip picker need the approval window, so nothing opens
        // before it loads.
        if (getFlightQuery() == null) return;
        // 单线往返选择日期
        CalendarPicker.getInstance().initCalendar()
                .setStartDate(getFlightQuery().getDepartStart())
                .setEndDate(getFlightQuery().getDepartEnd())
                .setCurDate(goDate)
                .setNeedPrice(false)
                .setOnCalendarItemSelectListener((object) -> {
                    long mills = object.getTimeInMillis();
                    // A single pick always sets the departure; the return date is also moved to it
                    // when isCompareDay(picked, backDate) holds.
                    initDateInfo(true, mills);
                    if (DateUtils.isCompareDay(mills, backDate))
                        initDateInfo(false, mills);
                })
                .setTitle(getResources().getString(R.string.select_date))
                .setLeaveDate(tabPostion == 1 ? backDate : 0)
                .setRoundTrip(tabPostion == 1)
                .setOnCalendarRangeChooseListener((beginData, endData) -> {
                    // A range pick sets departure first so that the day count computed while
                    // setting the return date uses the new start.
                    initDateInfo(true, beginData.getTimeInMillis());
                    initDateInfo(false, endData.getTimeInMillis());
                })
                .show(this, 1);
    }

    /**
     * 选择城市
     */
    private void selectCity(ItemSelectDialog.DialogListener<CityEntity> listener, final boolean isDepart) {
        List<BusinessItemEntity> cityList = new ArrayList<>();
        if (getFlightQuery() != null && getFlightQuery().getCityList(isDepart).size() > 0) {
            for (CityEntity entity : getFlightQuery().getCityList(isDepart)) {
                cityList.add(new BusinessItemEntity(entity.getCode(), entity.getName(), entity));
            }
        }

        new ItemSelectDialog<CityEntity>(context, listener)
                .setItemList(cityList)
                .setBottom(true)
                .build(isDepart ? getResources().getString(R.string.depart_city)
                        : getResources().getString(R.string.arrive_city));
    }

    /**
     * 判断段信息
     */
    private boolean judgetSegment() {
        if (queryMulti == null) return false;

        for (int i = 0; i < queryMulti.size(); i++) {
            QuerySegmentBaseBean baseBean = queryMulti.get(i);
            CityEntity departCity = baseBean.getCityInfo(1);
            CityEntity arriveCity = baseBean.getCityInfo(2);
            if (departCity == null) {
                ToastUtils.showShort(AndroidUtils.getInt(context, R.string.select_route_depart_city, i + 1));
                return false;
            }

            if (arriveCity == null) {
                ToastUtils.showShort(AndroidUtils.getInt(context, R.string.select_route_arrive_city, i + 1));
                return false;
            }

            // Cities are compared by city code, so two entries with the same code count as the
            // same city.
            if (StrUtil.equals(departCity.getCityCode(), arriveCity.getCityCode())) {
                ToastUtils.showShort(R.string.show_select_city_not_same);
                return false;
            }

            // These allowed-city checks run only when approval data exists; without it any city
            // passes.
            if (getFlightQuery() != null && !getFlightQuery().isContains(true, departCity)) {
                ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x, departCity.getCityName(),
                        getResources().getString(R.string.depart_city)));
                return false;
            }

            if (getFlightQuery() != null && !getFlightQuery().isContains(false, arriveCity)) {
                ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x, arriveCity.getCityName(),
                        getResources().getString(R.string.arrive_city)));
                return false;
            }

            if (baseBean.getDepartDay() == 0 && !DateUtils.isCompareDay(baseBean.getDepartDay(), System.currentTimeMillis())) {
                ToastUtils.showShort(AndroidUtils.getInt(context, R.string.select_route_go_date, i + 1));
                return false;
            }
        }
        return true;
    }

    @Override
    public void getOaFlgihtQueryInitSuccess(OAFlightQueryInit object) {
        // Called by the presenter with the approval data; a null result keeps the form hidden.
        queryInit = object;
        if (queryInit != null) {
            llContainer.setVisibility(View.VISIBLE);
            // Cities and dates must be filled before initSegment, and both read the approval data
            // stored just above.
            initCityAndDate();
            initSegment();
            List<TravelerEntity> quickList = new ArrayList<>();
            // Every approved passenger is marked selected before being handed to the quick-select
            // list.
            for (TravelerEntity entity : queryInit.getPassengers()) {
                entity.setSelect(true);
                quickList.add(entity);
            }
            //常旅客
            super.initTraveler(queryInit, businessType, 9);
            //快速选择常旅客
            super.initQuickTraveler(quickList);
        } else
            llContainer.setVisibility(View.GONE);
    }

    /**
     * 初始化城市和日期
     */
    private void initCityAndDate() {
        if (getFlightQuery() == null) return;

        goDate = getFlightQuery().getDepartStart();
        backDate = getFlightQuery().getDepartStart();
        initDateInfo(true, goDate);
        initDateInfo(false, backDate);

        // Argument 1 asks for the default departure city and 2 for the default arrival city, the
        // same codes getCityInfo uses on segments.
        fromCity = getFlightQuery().getDefaultCityInfo(1);
        toCity = getFlightQuery().getDefaultCityInfo(2);

        initCityInfo(tvFromCity, tvFromCityEn, fromCity);
        initCityInfo(tvToCity, tvToCityEn, toCity);
    }

    @Override
    public void getOaFlgihtQueryInitFail(HSThrowable e) {
        // The retry action re-runs initData, which rebuilds the tabs and requests the approval
        // data and banners again.
        showErrorView(e, this::initData);
    }

    @Override
    public void getAdImgListSuccess(List<AdImgEntity> list) {
        // An existing banner helper has its handler cleared before new data is set and auto-play
        // restarts; otherwise a new helper is created with a 5000 ms auto-play duration.
        if (bannerUtils != null) {
            bannerUtils.clearHandler();
            bannerUtils.setDate(list);
            bannerUtils.startAutoPlay();
        } else {
            bannerUtils = new BannerUtils(flBanner, context, true);
            bannerUtils.setAutoPlayDuration(5000);
        }
    }

    @Override
    public void getFlightTravelStandardSuccess(TravelRankResult object) {
        travelRank = object;
        // A null result neither caches nor shows anything, so the next tap fetches again.
        if (travelRank != null)
            new TravelRankDialog(context, travelRank).build(1);
    }
    // -------------------- oa独立单程跳转 -------------------- //

    /**
     * 查询事件
     */
    private void searchAction() {
        // Both the field and the shown text are checked, so a city cleared on screen by a swap
        // counts as missing.
        if (fromCity == null || StrUtil.isEmpty(tvFromCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_go_city);
            return;
        }

        if (toCity == null || StrUtil.isEmpty(tvToCity.getText().toString())) {
            ToastUtils.showShort(R.string.show_select_arrive_city);
            return;
        }

        if (toCity == null || fromCity == null
                || StrUtil.equals(fromCity.getCityName(isEnglish), toCity.getCityName(isEnglish))) {
            ToastUtils.showShort(R.string.show_select_city_not_same);
            return;
        }

        if (getFlightQuery() != null && !getFlightQuery().isContains(true, fromCity)) {
            ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x, fromCity.getCityName(),
                    getResources().getString(R.string.depart_city)));
            return;
        }

        if (getFlightQuery() != null && !getFlightQuery().isContains(false, toCity)) {
            ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x, toCity.getCityName(),
                    getResources().getString(R.string.arrive_city)));
            return;
        }

        // A round trip flies back from the arrival to the departure city, so each city must also
        // be allowed in the opposite role.
        if (tabPostion == 1) {
            if (getFlightQuery() != null && !getFlightQuery().isContains(true, toCity)) {
                ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x,
                        toCity.getCityName(), getResources().getString(R.string.depart_city)));
                return;
            }

            if (getFlightQuery() != null && !getFlightQuery().isContains(false, fromCity)) {
                ToastUtils.showShort(AndroidUtils.getTwoStr(context, R.string.x_select_city_x,
                        fromCity.getCityName(), getResources().getString(R.string.arrive_city)));
                return;
            }
        }

        if (StrUtil.isEmpty(tvDepartDate.getText().toString())
                || tvDepartDate.getText().toString().equals(getResources().getString(R.string.depart_date))) {
            ToastUtils.showShort(R.string.show_select_go_date);
            return;
        }

        if (tabPostion == 1 && StrUtil.isEmpty(tvBackDate.getText().toString()) ||
                tvBackDate.getText().toString().equals(getResources().getString(R.string.arrive_date))) {
            ToastUtils.showShort(R.string.show_select_arrive_date);
            return;
        }

        List<QuerySegmentBaseBean> segment = new ArrayList<>();
        // Segment 1 is the outbound leg; for a round trip segment 2 reverses the cities and uses
        // backDate.
        segment.add(new QuerySegmentBaseBean(1, goDate, fromCity, toCity));
        if (tabPostion == 1)
            segment.add(new QuerySegmentBaseBean(2, backDate, toCity, fromCity));

        skipQuery(segment);
    }

    /**
     * 出行人信息完整性判断
     */
    private boolean judgeTraveler(int type) {
        if (travelerList == null || travelerList.size() == 0) {
            ToastUtils.showShort(R.string.not_need_depart_passenger);
            return false;
        }

        for (int i = 0; i < travelerList.size(); i++) {
            final int travelerIndex = i;
            TravelerEntity traveler = travelerList.get(i);
            if (traveler.isIncompleteInformation(getConfigureInfo(), type)) {
                new AlertDialog(context, AndroidUtils.getStr(R.string.incomplete_information_by_edit_person, traveler.getName()))
                        .setListener(() -> RouterCenter.toTravelerDetails(context, type, traveler,
                                getConfigureInfo(), travelerIndex, false))
                        .setRightId(R.string.edit)
                        .build();
                return false;
            }
        }
        return true;
    }

    /**
     * Travellers are checked after the route, so route errors show first; businessType 1 goes to
     * the domestic query and any other value goes to the international query.
     */
    private void skipQuery(List<QuerySegmentBaseBean> segment) {
        if (!judgeTraveler(businessType)) return;
        if (businessType == 1) {
            // Multi-city uses the list-only constructors; otherwise the flag passed in tells the
            // query whether the segments are a round trip.
            if (tabPostion == 2)
                skipDomesticAction(new QueryFlightBean(segment));
            else
                skipDomesticAction(new QueryFlightBean(tabPostion == 1, segment));
        } else {
            if (tabPostion == 2)
                skipIntlAction(new QueryIntlBean(2, segment));
            else
                skipIntlAction(new QueryIntlBean(tabPostion == 1, segment));
        }
    }

    /**
     * 国内跳转
     */
    private void skipDomesticAction(QueryFlightBean query) {
        query.setOaAuthCode(getIntent().getStringExtra("oaAuthCode"));
        // 获取OA限制时间
        if (getFlightQuery() != null)
            query.setOALimtDate(getFlightQuery().getDepartStart(), getFlightQuery().getDepartEnd());

        RouterCenter.toQueryFlight(context, query, "", travelerList, false);
    }

    /**
     * 国际跳转
     */
    private void skipIntlAction(QueryIntlBean query) {
        query.setOaAuthCode(getIntent().getStringExtra("oaAuthCode"));
        // The international route also receives the traveller count, taken from the same list it
        // is given.
        RouterCenter.toQueryIntlFlight(context, query, "",
                travelerList, travelerList.size());
    }
    // -------------------- oa独立单程跳转 -------------------- //
}
