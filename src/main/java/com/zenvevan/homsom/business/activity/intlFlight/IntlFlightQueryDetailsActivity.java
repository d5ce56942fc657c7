/*
 * Lets the user pick and book a fare for the international itinerary chosen on the earlier
 * screens. initData reads the stored query, draws one view per leg and asks the presenter for the
 * fares; getFlightCabinsSuccess then fills the fare list or shows the empty view. A rule tap sends
 * the fare, together with the shared cabinParams, to the presenter, and its answer comes back to
 * showFlightCabinRule as a dialog. The intlFlightQuery loaded in initData is the same object that
 * skipBook changes and writes back, so it must be loaded before any fare row can be tapped.
 */
package com.zenvevan.homsom.business.activity.intlFlight;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.orhanobut.hawk.Hawk;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.contract.intlFilght.IntlFlightQueryDetailsContract;
import com.zenvevan.homsom.business.data.entity.intlFlight.FareInfoEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlSegmentBean;
import com.zenvevan.homsom.business.data.params.intlflight.IntlFlightCabinParams;
import com.zenvevan.homsom.business.presenter.intlFlight.IntlFlightQueryDetailsPresenter;
import com.zenvevan.homsom.business.widget.dialog.flight.SignLaggagePriceDialog;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.IntlFlightViewBuild;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票舱位选择界面
 * <p>
 * Reached from the last leg of IntlFlightQueryListActivity. Shows every chosen leg from the query
 * stored under "IntlFlightQueryInfo", loads the fares for those legs and lets the user read a
 * fare's baggage and change rules or book it. Booking stores the fare in the query and opens
 * IntlFlightBookActivity, which reads the query back from Hawk. This screen has no generated view
 * binding, so its views are looked up in initView.
 */
public class IntlFlightQueryDetailsActivity extends BaseHsActivity<IntlFlightQueryDetailsPresenter>
        implements IntlFlightQueryDetailsContract.View {

    /**
     * Looked up in initView; they are null before it runs.
     */
    LinearLayout llActionbarBack;
    TextView tvTitle;
    LinearLayout llSegmentContainer;
    RecyclerView rvCabins;
    LinearLayout llNotCabin;
    ImageView ivLoading;

    /**
     * Read from Hawk in initData and changed by skipBook; the adapter also takes its price title
     * from it.
     */
    private QueryIntlBean intlFlightQuery;
    /**
     * Built once in initData from the query and reused by every rule request.
     */
    private IntlFlightCabinParams cabinParams;
    /**
     * True when the prices shown include tax. It picks the price and the price title, and decides
     * whether the separate tax line is shown.
     */
    private boolean includedTax;

    private FareItemAdapter fareItemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_intl_flight_query_details;
    }

    @Override
    protected IntlFlightQueryDetailsPresenter createPresenter() {
        return new IntlFlightQueryDetailsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        llActionbarBack = (LinearLayout) findView(R.id.ll_actionbar_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        llSegmentContainer = (LinearLayout) findView(R.id.ll_segment_container);
        rvCabins = (RecyclerView) findView(R.id.rv_cabins);
        llNotCabin = (LinearLayout) findView(R.id.ll_not_cabin);
        ivLoading = (ImageView) findView(R.id.iv_loading);
    }

    /**
     * The fare request drives this indicator instead of the loading dialog.
     */
    @Override
    public void customloading(boolean isShow) {
        // The animation is loaded on every call, hiding included; the view is then shown, or
        // removed from the layout with GONE.
        Glide.with(context).load(com.lib.app.core.R.drawable.loading_query).into(ivLoading);
        ivLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The no-fare view stays hidden until a reply comes back with no fares.
        llNotCabin.setVisibility(View.GONE);
        llActionbarBack.setOnClickListener(v -> finish());

        fareItemAdapter = new FareItemAdapter(new ArrayList<>());
        rvCabins.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the fare list scrolls with the page around it.
        rvCabins.setNestedScrollingEnabled(false);
        rvCabins.setAdapter(fareItemAdapter);
        fareItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops repeated taps so a double tap cannot open two dialogs or two booking screens.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            FareInfoEntity fare = (FareInfoEntity) adapter.getItem(position);
            if (fare == null) {
                return;
            }
            switch (view.getId()) {
                // Asks the presenter for this fare's rules; the answer opens a dialog through
                // showFlightCabinRule.
                case R.id.ll_rule:
                    mPresenter.getFlightCabinRule(fare, cabinParams);
                    break;
                case R.id.tv_book:
                    skipBook(fare);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // The list passes whether prices include tax; the legs come from the stored query.
        includedTax = getIntent().getBooleanExtra("includedTax", true);
        intlFlightQuery = Hawk.get("IntlFlightQueryInfo", new QueryIntlBean());
        if (intlFlightQuery == null) {
            finish();
            return;
        }
        tvTitle.setText(getResources().getString(R.string.select_cabin));

        // Cleared first so that only the legs added below are shown.
        llSegmentContainer.removeAllViews();
        List<QueryIntlSegmentBean> segments = intlFlightQuery.getQuerySegmentList();
        // Each leg view is built with the query's segment type. The last flag is true only for the
        // final leg: with two legs, i=0 passes false and i=1 passes true. The segment list must
        // not be null here.
        for (int i = 0; i < segments.size(); i++) {
            llSegmentContainer.addView(IntlFlightViewBuild.buildSegmentDetailsView(context,
                    intlFlightQuery.getSegmentType(), segments.get(i), i == segments.size() - 1));
        }

        // The same params object is reused for the rule requests, which add the chosen fare ID.
        cabinParams = new IntlFlightCabinParams(intlFlightQuery);
        // The fares come back to getFlightCabinsSuccess.
        mPresenter.getFlightCabins(cabinParams);
    }

    @Override
    public void getFlightCabinsSuccess(List<FareInfoEntity> fareInfoList) {
        // A null reply counts as an empty list, which shows the no-fare view and clears the
        // adapter.
        if (fareInfoList == null) {
            fareInfoList = new ArrayList<>();
        }
        llNotCabin.setVisibility(fareInfoList.size() == 0 ? View.VISIBLE : View.GONE);
        fareItemAdapter.setNewData(fareInfoList);
    }

    /**
     * The free baggage comes with the fare, not with the rule answer, as on the booking screen.
     */
    @Override
    public void showFlightCabinRule(FareInfoEntity fareInfoReq, IntlFlightCabinRuleEntity cabinRuleRes) {
        if (cabinRuleRes != null && fareInfoReq != null) {
            // The baggage is copied only when both objects are present; the dialog below is built
            // in every case with whatever the presenter returned.
            cabinRuleRes.setFreeBaggage(fareInfoReq.getFreeBaggage());
        }
        new SignLaggagePriceDialog(context, cabinRuleRes).build();
    }

    /**
     * Stores the chosen fare in the query before opening the booking screen, since that screen
     * reads the fare and the legs from "IntlFlightQueryInfo".
     */
    private void skipBook(FareInfoEntity fare) {
        // This changes the same query object the screen holds, so booking another fare from here
        // overwrites the fare stored before.
        intlFlightQuery.setFarePrce(fare);
        Hawk.put("IntlFlightQueryInfo", intlFlightQuery);
        startActivity(new Intent(context, IntlFlightBookActivity.class));
    }

    class FareItemAdapter extends BaseQuickAdapter<FareInfoEntity, BaseViewHolder> {
        /**
         * Set once when the adapter is made in initEvent and not updated afterwards.
         */
        private boolean canBook;

        private FareItemAdapter(@Nullable List<FareInfoEntity> data) {
            super(R.layout.adapter_intl_fare_item, data);
            // Read once: private travel, or a traveller allowed to book international flights.
            canBook = HsUtil.canBook(6);
        }

        @Override
        protected void convert(BaseViewHolder holder, FareInfoEntity item) {
            // Every row reads the query's price title and includedTax, both of which initData sets
            // before the fares are requested. The tax line shows only when prices exclude tax. The
            // baggage and price source rows hide when their text is empty. The seat count shows
            // only from 1 to 8, so 0, or 9 and above, hides it. When booking is not allowed, the
            // book button turns INVISIBLE rather than GONE, which keeps the row's layout.
            holder.setText(R.id.tv_cabin_type, item.getCabinType())
                    .setText(R.id.tv_price_title, intlFlightQuery.getPriceTitle(context, includedTax))
                    .setText(R.id.tv_price, StrUtil.appendTo("￥", item.getPrice(includedTax)))
                    .setText(R.id.tv_tax, StrUtil.appendTo(context, R.string.tax, StrUtil.showPriceToStr(item.getAvgTax())))
                    .setGone(R.id.tv_tax, !includedTax)
                    .setText(R.id.tv_free_baggage, item.getFreeBaggage())
                    .setGone(R.id.tv_free_baggage, StrUtil.isNotEmpty(item.getFreeBaggage()))
                    .setText(R.id.tv_price_source, item.getPriceSourceDesc())
                    .setGone(R.id.tv_price_source, StrUtil.isNotEmpty(item.getPriceSourceDesc()))
                    .setText(R.id.tv_seat_count, AndroidUtils.getStr(context, R.string.ticket_count, String.valueOf(item.getTicketCount())))
                    .setGone(R.id.tv_seat_count, item.getTicketCount() > 0 && item.getTicketCount() < 9)
                    .setVisible(R.id.tv_book, canBook);
            // Registers the two child views whose taps reach the listener set in initEvent.
            holder.addOnClickListener(R.id.ll_rule)
                    .addOnClickListener(R.id.tv_book);
        }
    }
}
