/*
 * Shows the cabin (fare) options of one flight for the current segment of a multi-segment flight
 * query and lets the user pick one to book. initData reads the segment index, the shared query
 * stored in Hawk under "FlightQuery", and the flight and filter JSON from the intent. It then
 * either uses the flight's own cabins or asks the presenter to fetch them, with the result
 * arriving in getFlightCabinsSuccess. initCabinInfo splits the cabins into two groups that the
 * radio tabs switch between through initCabinAdapter. A booking tap goes through the presenter's
 * seat check into checkLeftSeatSuccess, and from there to skipBook, which writes the choice back
 * to the shared query and opens the next screen.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.anim.ViewAnimationHelper;
import com.lib.app.core.view.MarqueeTextView;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.contract.flight.FlightQueryDetailsContract;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.flight.FlightCheckCabinResult;
import com.zenvevan.homsom.business.data.entity.flight.FlightInfoEntity;
import com.zenvevan.homsom.business.data.entity.flight.LowestPriceFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightBean;
import com.zenvevan.homsom.business.data.entity.flight.QueryFlightSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.zenvevan.homsom.business.data.params.flight.CabinQueryFilterParams;
import com.zenvevan.homsom.business.presenter.flight.FlightQueryDetailsPresenter;
import com.zenvevan.homsom.business.widget.dialog.ReasonCodeDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightCabinRuleDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.FlightFeatureOfProductDialog;
import com.zenvevan.homsom.business.widget.dialog.flight.LowPriceDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.FlightViewBuild;
import com.orhanobut.hawk.Hawk;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择航班仓位信息界面
 */
public class FlightQueryDetailsActivity extends BaseHsActivity<FlightQueryDetailsPresenter>
        implements FlightQueryDetailsContract.View {

    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;
    /**
     * Holds the flight summary header; it is emptied and rebuilt in initData.
     */
    @BindView(R.id.ll_flight_container)
    LinearLayout llFlightContainer;
    /**
     * Holds the recommended cheaper-flight card; it is emptied in initData and again on every
     * cabin fetch result so cards never pile up.
     */
    @BindView(R.id.ll_flight_low_price_container)
    LinearLayout llFlightLowPriceContainer;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_first_class)
    RadioButton rbFirstClass;
    @BindView(R.id.rb_economy_class)
    RadioButton rbEconomyClass;
    @BindView(R.id.rg_cabin)
    RadioGroup rgCabin;
    /**
     * Underline indicator that viewAnimationHelper slides between the three tab positions.
     */
    @BindView(R.id.view_tab)
    View viewTab;
    /**
     * Tab row; initCabinInfo shows it only when both cabin groups are non-empty.
     */
    @BindView(R.id.ll_cabin)
    LinearLayout llCabin;
    @BindView(R.id.rv_cabins)
    RecyclerView rvCabins;
    /**
     * Empty-state view, shown when the fetched cabin list is null or empty.
     */
    @BindView(R.id.ll_not_cabin)
    LinearLayout llNotCabin;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Created at the end of initEvent; the tab listener moves the indicator to index 0, 1 or 2
     * with it.
     */
    private ViewAnimationHelper viewAnimationHelper;

    /**
     * Parsed from the "flightInfo" extra; initCabinInfo replaces its cabin list, so the "all" tab
     * always shows the latest list.
     */
    private FlightInfoEntity selectedFlight;

    /**
     * Filled by initCabinInfo; the first list holds both first-class and business-class cabins,
     * the second everything else.
     */
    private List<FlightCabinEntity> firstClassCabin, economyClassCabin;//头等舱，经济舱
    private CabinQueryFilterParams queryCabinInfo;
    /**
     * Segment of the query this screen serves; it picks the title, the slot for the selection and
     * the next segment in skipBook.
     */
    private int curSegmentIndex;

    /**
     * Built lazily on the first initCabinAdapter call and reused afterwards.
     */
    private CabinItemAdapter cabinItemAdapter;
    /**
     * Query shared across segment screens; loaded from Hawk in initData and written back in
     * skipBook.
     */
    private QueryFlightBean flightQuery;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_flight_query_details;
    }

    @Override
    protected FlightQueryDetailsPresenter createPresenter() {
        return new FlightQueryDetailsPresenter();
    }

    @Override
    public void customloading(boolean isShow) {
        // Reloads the animated loading drawable on every call, then only toggles visibility.
        Glide.with(context).load(com.lib.app.core.R.drawable.loading_query).into(ivLoading);
        ivLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llNotCabin.setVisibility(View.GONE);
        llActionbarBack.setOnClickListener(v -> finish());

        // Recolors every tab (red for the checked one, black for the rest), then slides the
        // indicator and swaps the list shown.
        rgCabin.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < rgCabin.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) rgCabin.getChildAt(i);
                if (radioButton.getId() == checkedId) {
                    radioButton.setTextColor(ContextCompat.getColor(context, R.color.red_0));
                } else {
                    radioButton.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_1));
                }
            }
            switch (checkedId) {
                case R.id.rb_all:
                    viewAnimationHelper.startAnimation(0);
                    // The "all" tab shows the flight's cabin list itself, as last set by
                    // initCabinInfo.
                    initCabinAdapter(selectedFlight.getCabins());
                    break;
                case R.id.rb_first_class:
                    viewAnimationHelper.startAnimation(1);
                    initCabinAdapter(firstClassCabin);
                    break;
                case R.id.rb_economy_class:
                    viewAnimationHelper.startAnimation(2);
                    initCabinAdapter(economyClassCabin);
                    break;
                default:
                    break;
            }

        });
        // Colors the child at index 0 red and the rest black before any check change, so the first
        // tab starts highlighted.
        for (int i = 0; i < rgCabin.getChildCount(); i++) {
            RadioButton childAt = (RadioButton) rgCabin.getChildAt(i);
            if (i == 0) {
                childAt.setTextColor(ContextCompat.getColor(context, R.color.red_0));
            } else {
                childAt.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_1));
            }
        }
        // Indicator width is one third of the screen, converted from px to dp; the 3 matches the
        // three tabs. For example, a 1080 px screen gives 360 px per tab before conversion.
        viewAnimationHelper = new ViewAnimationHelper(context, viewTab, 3, AndroidUtils.px2dp(context, HSApplication.screenWidth / 3));

    }

    /**
     * Falls back to segment type 0 when query is null and returns an empty string when there is no
     * segment for index.
     */
    public String getQueryTitle(QueryFlightBean query, int index) {
        int segmentType = query != null ? query.getSegmentType() : 0;
        QueryFlightSegmentBean querySegment = query != null ? query.getQuerySegment(index) : null;
        return querySegment != null ? querySegment.getQueryTitle(context, segmentType) : "";
    }


    @SuppressLint("WrongConstant")
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra yields segment 1.
        curSegmentIndex = intent.getIntExtra("segmentIndex", 1);
        // Hawk returns the supplied empty QueryFlightBean when nothing is stored under the key.
        flightQuery = Hawk.get("FlightQuery", new QueryFlightBean());
        tvTitle.setText(getQueryTitle(flightQuery, curSegmentIndex));

        // The extra must be present and non-null; otherwise queryCabinInfo stays null and is still
        // passed to the presenter below.
        if (intent.hasExtra("queryCabinInfo") && intent.getStringExtra("queryCabinInfo") != null) {
            queryCabinInfo = JSONTools.jsonToBean(intent.getStringExtra("queryCabinInfo"), CabinQueryFilterParams.class);

        }
        if (intent.hasExtra("flightInfo") && intent.getStringExtra("flightInfo") != null) {
            selectedFlight = JSONTools.jsonToBean(intent.getStringExtra("flightInfo"), FlightInfoEntity.class);

        }
        // Without a flight there is nothing to show; returning here stops the view setup that
        // dereferences selectedFlight.
        if (selectedFlight == null || flightQuery == null) {
            finish();
            return;
        }

        llFlightLowPriceContainer.removeAllViews();

        llFlightContainer.removeAllViews();
        llFlightContainer.addView(FlightViewBuild.buildQueryDetailsView(context, selectedFlight, flightQuery.getSegmentType(), curSegmentIndex));

        // A screen opened for a recommended flight already carries that flight's cabins, so no
        // fetch is made and the loader is hidden; otherwise the presenter fetches cabins and
        // answers through getFlightCabinsSuccess.
        if (intent.getBooleanExtra("lowPriceFlight", false)) {
            llNotCabin.setVisibility(View.GONE);

            initCabinInfo(selectedFlight.getCabins());
            customloading(false);
        } else {
            mPresenter.getFlightCabins(queryCabinInfo);
        }

    }


    /**
     * Stores the list on selectedFlight first, because the loop and the "all" tab read the cabins
     * back from there.
     */
    public void initCabinInfo(List<FlightCabinEntity> cabins) {

        selectedFlight.setCabins(cabins);
        economyClassCabin = new ArrayList<>();
        firstClassCabin = new ArrayList<>();
        List<FlightCabinEntity> firstCabinEntities = new ArrayList<>();
        List<FlightCabinEntity> businessCabinEntities = new ArrayList<>();
        for (FlightCabinEntity entity : selectedFlight.getCabins()) {
            // Classifies by exact cabin type text: first-class and business-class labels go to
            // both their own counter list and firstClassCabin; any other value goes to economy.
            if (StrUtil.equals(entity.getCabinType(), "头等舱")) {
                firstCabinEntities.add(entity);
                firstClassCabin.add(entity);
            } else if (StrUtil.equals(entity.getCabinType(), "公务舱")) {
                businessCabinEntities.add(entity);
                firstClassCabin.add(entity);
            } else {
                economyClassCabin.add(entity);
            }
        }

        // Tab label choice: only first-class cabins gives the first-class label, only business
        // gives the business label, and both or neither gives the combined label. For example, 2
        // first and 0 business gives first_class.
        if (firstCabinEntities.size() > 0 && businessCabinEntities.size() == 0) {
            rbFirstClass.setText(getResources().getString(R.string.first_class));
        } else if (firstCabinEntities.size() == 0 && businessCabinEntities.size() > 0) {
            rbFirstClass.setText(getResources().getString(R.string.business_class));
        } else {
            rbFirstClass.setText(getResources().getString(R.string.first_business_class));
        }
        // For example, 0 first/business and 5 economy cabins hides the tab row.
        llCabin.setVisibility(firstClassCabin.size() == 0 || economyClassCabin.size() == 0 ? View.GONE : View.VISIBLE);
        // Resets the list to all cabins; the radio group's checked tab is not changed here.
        initCabinAdapter(selectedFlight.getCabins());

    }

    /**
     * A null list becomes empty. The first call builds the adapter, footer, layout manager and
     * click handler; later calls only swap data with setNewData, so the listener is registered
     * once.
     */
    public void initCabinAdapter(List<FlightCabinEntity> cabins) {
        if (cabins == null) {
            cabins = new ArrayList<>();
        }
        if (cabinItemAdapter == null) {
            cabinItemAdapter = new CabinItemAdapter(cabins);
            cabinItemAdapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.layout_foot_gray, null));
            rvCabins.setLayoutManager(new LinearLayoutManager(context));
            rvCabins.setHasFixedSize(true);
            rvCabins.setNestedScrollingEnabled(false);
            rvCabins.setAdapter(cabinItemAdapter);
            // Ignores fast repeated taps, then resolves the tapped row's cabin; only the three
            // children registered in convert reach this handler.
            cabinItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                FlightCabinEntity cabinItem = (FlightCabinEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_withdrawal_policy:
                        // The rule comes back through showFlightCabinRule.
                        mPresenter.getFlightCabinRule(new SelectedFlightBean(selectedFlight, cabinItem));
                        break;
                    case R.id.ll_book:
                        // The seat check result comes back through checkLeftSeatSuccess.
                        mPresenter.checkLeftSeat(new SelectedFlightBean(selectedFlight, cabinItem));
                        break;
                    case R.id.tv_product_description:
                        new FlightFeatureOfProductDialog(context, cabinItem).build();
                        break;
                    default:
                        break;
                }
            });
        } else {
            cabinItemAdapter.setNewData(cabins);
        }

    }

    /**
     * Builds the cheaper alternative from the check result using the selected search key, or an
     * empty key when selected is null, and offers three actions in one dialog.
     */
    private void showLowPrice(SelectedFlightBean selected, FlightCheckCabinResult flightBean) {
        SelectedFlightBean lowPriceSelectedFlight = flightBean.getLowPriceSelectedFlight(selected != null ? selected.getSearchKey() : "");
        LowPriceDialog lowPriceDialog = new LowPriceDialog(context, new LowPriceDialog.DialogClickListener() {
            @Override
            public void bookLowPrice(SelectedFlightBean selected, LowPriceDialog dialog) {

                // Asks for confirmation; on confirm it dismisses the low-price dialog and books
                // the cheaper selection the dialog passed in, with no reason attached.
                SpannableStringBuilder message = new SpannableStringBuilder(getResources().getString(R.string.change_low_cabin));
                new AlertDialog(context, message, true).setListener(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    skipBook(selected, null);
                }).build();
            }

            @Override
            public void continueBookOrigin() {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return;
                }
                // Keeping the original choice requires a reason. The chosen reason is packed with
                // the rejected cheaper flight and the floor time range, and then goes to skipBook.
                new ReasonCodeDialog(context, (dialog, selectedReason) -> {
                    LowestPriceFlightBean bookInfoBean = new LowestPriceFlightBean(lowPriceSelectedFlight, selectedReason, flightBean.getFloorTimeRange());
                    skipBook(selected, bookInfoBean);
                }, flightBean.getReasonCodes())
                        .setTitle(getResources().getString(R.string.not_select_low_price_reason))
                        .setBookName(getResources().getString(R.string.continue_book))
                        .setReasonTitle(getResources().getString(R.string.not_select_low_price_reason_to_select))
                        .build(flightBean.isDisplayOtherItem());
            }

            @Override
            public void cabinRule(SelectedFlightBean flight) {
                // The rule dialog is opened later by showFlightCabinRule.
                mPresenter.getFlightCabinRule(flight);
            }
        }, lowPriceSelectedFlight);
        lowPriceDialog.build();


    }

    @Override
    public void getFlightCabinsSuccess(FlightCabinResult findCabinResult) {
        llFlightLowPriceContainer.removeAllViews();
        if (findCabinResult != null && findCabinResult.getRecommendFlightInfo() != null) {
            // initQueryCode runs with the current flight before the recommended flight is read and
            // turned into a card.
            findCabinResult.initQueryCode(selectedFlight);
            FlightInfoEntity recommendFlight = findCabinResult.getRecommendFlightInfo();
            llFlightLowPriceContainer.addView(FlightViewBuild.buildQueryDetailsLowPriceView(context, findCabinResult.getRecommendFlightTitle(), recommendFlight, () -> {
                // Re-parses the original filter from the intent, so the queryCabinInfo field stays
                // unchanged. Only the flight number is swapped, and this screen is reopened in
                // low-price mode with the recommended flight, whose cabins are used directly.
                CabinQueryFilterParams queryCabinInfo = JSONTools.jsonToBean(getIntent().getStringExtra("queryCabinInfo"), CabinQueryFilterParams.class);
                if (queryCabinInfo != null) {
                    queryCabinInfo.setFlightNo(recommendFlight.getFlightNo());
                    Intent intent = new Intent(context, FlightQueryDetailsActivity.class);
                    intent.putExtra("flightInfo", JSONTools.objectToJson(recommendFlight));
                    intent.putExtra("queryCabinInfo", JSONTools.objectToJson(queryCabinInfo));
                    intent.putExtra("segmentIndex", curSegmentIndex);
                    intent.putExtra("lowPriceFlight", true);
                    startActivity(intent);
                }
            }));

        }
        // A null result is treated as an empty list, which shows the empty state.
        List<FlightCabinEntity> cabins = findCabinResult != null ? findCabinResult.getCabinList() : new ArrayList<FlightCabinEntity>();
        llNotCabin.setVisibility(cabins == null || cabins.size() <= 0 ? View.VISIBLE : View.GONE);
        initCabinInfo(cabins);
    }

    @Override
    public void showFlightCabinRule(FlightCabinRuleEntity result) {
        // Serves rule requests from both the cabin list and the low-price dialog.
        new FlightCabinRuleDialog(context, result).build();
    }

    @Override
    public void checkLeftSeatSuccess(SelectedFlightBean flight, FlightCheckCabinResult result) {
        // No seats shows the insufficient-ticket warning and finishes. Seats but not bookable
        // shows the server message and finishes. A lowest-price violation with a recommended
        // flight opens the low-price dialog. Any other case books directly.
        if (result.isHaveLeftSeat()) {
            if (!result.isBookable()) {
                new AlertWarnDialog(context, result.getMessage()).setListener(this::finish).build();
            } else if (result.isViolateLowestPrice() && result.getRecommendFlightInfo() != null) {
                showLowPrice(flight, result);
            } else {
                skipBook(flight, null);
            }
        } else {
            new AlertWarnDialog(context, R.string.insufficient_ticket).setListener(this::finish).build();
        }
    }

    /**
     * The "IsFlightChange" flag in Hawk chooses the change-booking screen over the normal booking
     * screen. The reason (null when none) is attached, and the selection is stored in the query
     * slot for curSegmentIndex. The query is saved to Hawk before the next screen starts. When
     * isNext reports another segment, the list opens for the following one; for example, from
     * segment 1 it receives segmentIndex 2.
     */
    public void skipBook(SelectedFlightBean selected, LowestPriceFlightBean reasonBean) {
        boolean isFlightChange = Hawk.get("IsFlightChange", false);
        Class<?> cls = isFlightChange ? FlightChangeBookActivity.class : FlightBookActivity.class;

        Intent intent = new Intent();
        selected.setLowestPriceFlightInfo(reasonBean);
        flightQuery.setSelectFlightIndex(selected, curSegmentIndex);
        Hawk.put("FlightQuery", flightQuery);
        if (flightQuery.isNext(curSegmentIndex)) {
            intent.setClass(context, FlightQueryListActivity.class);
            intent.putExtra("segmentIndex", curSegmentIndex + 1);
        } else {
            intent.setClass(context, cls);
        }
        startActivity(intent);

    }

    /**
     * Binds one row per cabin. canBook is read once in the constructor, so every row of this
     * adapter uses the same value.
     */
    class CabinItemAdapter extends BaseQuickAdapter<FlightCabinEntity, BaseViewHolder> {
        private boolean canBook;

        private CabinItemAdapter(@Nullable List<FlightCabinEntity> data) {
            super(R.layout.adapter_cabin_item, data);
            canBook = HsUtil.canBook(1);
        }

        @Override
        protected void convert(BaseViewHolder holder, FlightCabinEntity item) {
            // Builds the credential-limit text from the names of the cabin's limited credential
            // types.
            String limitCredential = AndroidUtils.getStr(context, R.string.limit_credential_type, HsUtil.getLimitCredentialTypeName(item.getLimitCredentialTypes()));

            // In this adapter library, setGone shows the view when its flag is true and removes it
            // otherwise, while setVisible hides without freeing space. The seat count shows only
            // for a non-empty count below 9: "5" shows and "9" hides.
            holder.setText(R.id.tv_price, StrUtil.showPriceToStr(item.getSalePrice()))
                    .setText(R.id.tv_cabin_name, item.getCabinName())
                    .setText(R.id.tv_negotiated_rate, item.getClientCabinPriceTypeDesc())
                    .setGone(R.id.tv_negotiated_rate, StrUtil.isNotEmpty(item.getClientCabinPriceTypeDesc()))
                    .setText(R.id.tv_product_description, item.getFeatureOfProduct())
                    .setGone(R.id.tv_product_description, StrUtil.isNotEmpty(item.getFeatureOfProduct()))
                    .setText(R.id.tv_limit_credential_type, limitCredential)
                    .setGone(R.id.ll_limits_container, item.getLimitCredentialTypes() != null && item.getLimitCredentialTypes().size() > 0)
                    .setVisible(R.id.ll_book, canBook)
                    .setGone(R.id.tv_seat_count, StrUtil.isNotEmpty(item.getTicketsCount()) && StrUtil.strToInt(item.getTicketsCount()) < 9)
                    .setText(R.id.tv_seat_count, AndroidUtils.getStr(context, R.string.ticket_count, item.getTicketsCount()))
                    .setGone(R.id.ll_tips, item.getViolateRankItemDescs() != null && item.getViolateRankItemDescs().size() > 0)
                    .setText(R.id.tv_tips, item.getViolateRankDescs());

            // Policy line: a fixed label, then " | " and the baggage/refund text when present,
            // always ending with " >".
            StringBuilder builder = new StringBuilder();
            builder.append(getResources().getString(R.string.refund_and_renew_signatures));
            if (StrUtil.isNotEmpty(item.getBaggageAndRefundRuleDesc())) {
                builder.append(" | ").append(item.getBaggageAndRefundRuleDesc());
            }
            holder.setText(R.id.tv_withdrawal_policy, builder.append(" >").toString());

            TextView tvJcNegotiated = holder.getView(R.id.tv_save_price);
            TextView tvJcPrice = holder.getView(R.id.tv_origin_price);

            // When the adult eco price is above zero, the saving text and the struck-through
            // origin price show. Otherwise both are cleared and hidden, so recycled rows never
            // keep another cabin's prices.
            if (item.getPolicyInfo() != null && item.getPolicyInfo().getEcoPrice() != null && item.getPolicyInfo().getEcoPrice().getAdult() > 0) {

                String priceStr = StrUtil.appendTo(getResources().getString(R.string.province), StrUtil.showPriceToStr(item.getPolicyInfo().getEcoPrice().getAdult()));
                tvJcNegotiated.setText(priceStr);
                tvJcNegotiated.setVisibility(View.VISIBLE);

                tvJcPrice.setText(StrUtil.showPriceToStr(item.getOriginPrice()));
                tvJcPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvJcPrice.setVisibility(View.VISIBLE);

            } else {
                tvJcNegotiated.setText("");
                tvJcNegotiated.setVisibility(View.GONE);
                tvJcPrice.setText("");
                tvJcPrice.setVisibility(View.GONE);
            }

            // Registers the three clickable children so the item-child listener set in
            // initCabinAdapter receives their taps.
            holder.addOnClickListener(R.id.ll_book)
                    .addOnClickListener(R.id.ll_withdrawal_policy)
                    .addOnClickListener(R.id.tv_product_description);
        }
    }
}
