/*
 * Shows the booking-success page from a BookSuccessBean passed as the Serializable extra
 * "bookSuccess", or from an empty bean when the extra is absent. initData fills the order-number,
 * route and original-route lists, the success text, and the traveler title and name. It then
 * requests ad images, which feed a banner set up in initEvent. The banner's looping is started in
 * onResume and stopped in onPause. The order-details button opens an order list chosen by business
 * type, unless entryType is 1, and then closes this screen.
 */
package com.zenvevan.homsom.business.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.flight.FlightOrderListActivity;
import com.zenvevan.homsom.business.activity.hotel.HotelOrderListActivity;
import com.zenvevan.homsom.business.activity.intlFlight.IntlFlightOrderListActivity;
import com.zenvevan.homsom.business.activity.train.TrainOrderListActivity;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.glide.ImageNetAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 预订成功
 */
@Route(path = "/order/success")
public class SuccessActivity extends BaseHsActivity implements View.OnClickListener {
    @BindView(R.id.tv_book_success)
    TextView tvBookSuccess;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_order_number_contaienr)
    LinearLayout llOrderNumberContaienr;
    @BindView(R.id.ll_route_container)
    LinearLayout llRouteContainer;
    @BindView(R.id.tv_traveler_title)
    TextView tvTravelerTitle;
    @BindView(R.id.tv_traveler_name)
    TextView tvTravelerName;
    @BindView(R.id.fl_banner)
    FrameLayout flBanner;
    @BindView(R.id.banner)
    Banner<AdImgEntity, ImageNetAdapter> banner;
    @BindView(R.id.ll_origin_route_container)
    LinearLayout llOriginRouteContainer;
    @BindView(R.id.ll_origin_contaienr)
    LinearLayout llOriginContaienr;
    @BindView(R.id.ll_order_contaienr)
    LinearLayout llOrderContaienr;
    @BindView(R.id.tv_order_details)
    TextView tvOrderDetails;
    @BindView(R.id.tv_route_title)
    TextView tvRouteTitle;

    /**
     * The booking summary shown on this page, set in initData and never null afterwards because an
     * empty bean replaces a missing extra. The order-details click handler and skipNext both read
     * it.
     */
    private BookSuccessBean bookSuccess;


    @Override
    protected int getLayoutId() {
        return R.layout.acty_success;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        tvComplete.setOnClickListener(v -> finish());
        // With entryType 1 the handler only closes the page; with any other entryType it first
        // opens the matching order list. Both paths end in finish.
        tvOrderDetails.setOnClickListener(view -> {
            if (bookSuccess != null) {
                if (bookSuccess.getEntryType() != 1) {
                    skipNext(bookSuccess.getBusinessType());
                }
            }
            finish();
        });

        AndroidUtils.initBannerWidth(context, flBanner, 30);
        initBanner();
    }

    /**
     * The banner starts with an empty adapter; getAdImgListSuccess supplies the images later. It
     * loops every 5000 ms with an alpha page transition, 6 dp rounded corners and a rectangle
     * indicator.
     */
    private void initBanner() {
        banner.setAdapter(new ImageNetAdapter(new ArrayList<>()));
        banner.addBannerLifecycleObserver(this);
        banner.setLoopTime(5000);
        banner.addPageTransformer(new AlphaPageTransformer());
        banner.setBannerRound(BannerUtils.dp2px(6));
        banner.setIndicator(new RectangleIndicator(this))
                .setIndicatorGravity(1);

        //广告图片跳转
        banner.setOnBannerListener((data, position) -> {
            // Drops taps that ClickDelayUtils treats as a fast double click. A link opens only if
            // it is non-empty and contains "http", which covers https too. Other items, and links
            // without it, do nothing.
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            if (data instanceof AdImgEntity) {
                AdImgEntity item = (AdImgEntity) data;
                if (StrUtil.isNotEmpty(item.getLinkUrl())) {
                    if (item.getLinkUrl().contains("http")) {
                        ARouterCenter.toWeb(item.getTitle(), item.getLinkUrl(), false);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // 设置标题
        Intent intent = getIntent();
        // getSerializableExtra needs a cast; a missing extra falls through to the empty bean built
        // with 0.
        if (intent.hasExtra("bookSuccess")) {
            bookSuccess = (BookSuccessBean) intent.getSerializableExtra("bookSuccess");
        }
        if (bookSuccess == null) {
            bookSuccess = new BookSuccessBean(0);
        }
        // The order block shows only when at least one order number exists.
        llOrderContaienr.setVisibility(bookSuccess.getOrderNoList().size() > 0 ? View.VISIBLE : View.GONE);
        // Business type 13 marks a change booking. It shows the original-route block and switches
        // the success text. For example, type 13 with vetting true gives
        // book_change_success_pending, while type 1 with vetting false gives book_success.
        boolean isChangeType = bookSuccess.getBusinessType() == 13;
        llOriginContaienr.setVisibility(isChangeType ? View.VISIBLE : View.GONE);
        if (isChangeType) {
            tvBookSuccess.setText(getResources().getString(bookSuccess.isVetting() ? R.string.book_change_success_pending : R.string.book_change_success));
        } else {
            tvBookSuccess.setText(getResources().getString(bookSuccess.isVetting() ? R.string.book_success_pending : R.string.book_success));
        }

        // 设置内容
        addViews(llOrderNumberContaienr, bookSuccess.getOrderNoList());
        addViews(llRouteContainer, bookSuccess.getRouteList());

        addViews(llOriginRouteContainer, bookSuccess.getOriginRouteList());
        boolean hotel = bookSuccess.isHotel();
        // Title precedence: a hotel booking shows "hotel" first. Otherwise a change booking shows
        // "change trip", and anything else shows "route". The traveler title is "guest" for hotels
        // and "passenger" otherwise.
        tvRouteTitle.setText(getResources().getString(hotel ? R.string.hotel : (isChangeType ? R.string.change_trip : R.string.route)));
        tvTravelerTitle.setText(getResources().getString(hotel ? R.string.guest : R.string.passenger));
        tvTravelerName.setText(bookSuccess.getName());

        getAdImgList();
    }


    /**
     * Replaces the container's rows with one inflated row per string. Clearing first keeps a
     * repeated call from duplicating rows. A null or empty list leaves the container empty, and a
     * null container is skipped.
     */
    private void addViews(LinearLayout container, List<String> contents) {
        if (container != null) {
            container.removeAllViews();
            if (contents != null && contents.size() > 0) {
                for (String content : contents) {
                    container.addView(buildTagView(content));
                }
            }
        }
    }

    private View buildTagView(String content) {
        // Inflating with a null parent means the layout_* attributes on the row's root are not
        // applied until addView gives it the container's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_book_success, null);
        TextView name = view.findViewById(R.id.tv_name);
        name.setText(content);
        return view;
    }

    @Override
    protected boolean onClickBackOperation() {
        finish();
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Chooses the order list from the business type. Types 1 and 13 go to the domestic flight list
     * and 6 to the international flight list. Type 2 goes to the hotel list, and 11 to the same
     * list with "isInternational" true. Type 10 goes to the train list. Any other type starts
     * nothing. Every target receives "isPrivate" from the bean, false if the bean is null.
     */
    private void skipNext(int type) {
        Intent intent = new Intent();
        intent.putExtra("isPrivate", bookSuccess != null ? bookSuccess.isPrivate() : false);
        switch (type) {
            case 1: {
                intent.setClass(context, FlightOrderListActivity.class);
                startActivity(intent);
                break;
            }
            case 6: {
                intent.setClass(context, IntlFlightOrderListActivity.class);
                startActivity(intent);
                break;
            }
            case 13: {
                intent.setClass(context, FlightOrderListActivity.class);
                startActivity(intent);
                break;
            }
            case 2: {
                intent.setClass(context, HotelOrderListActivity.class);
                startActivity(intent);
                break;
            }
            case 11: {
                intent.setClass(context, HotelOrderListActivity.class);
                intent.putExtra("isInternational", true);
                startActivity(intent);
                break;
            }
            case 10: {
                intent.setClass(context, TrainOrderListActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    public void getAdImgList() {
        Map<String, Object> map = new LinkedHashMap<>();
        // Requests the ad list with adType 6. A failure is ignored, so the banner keeps its empty
        // data and flBanner keeps its layout visibility.
        map.put("adType", 6);
        addSubscribe(NetHelper.getInstance().api().getAdImgList(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<AdImgEntity>>() {
                    @Override
                    protected void onSuccess(BaseResp<List<AdImgEntity>> baseResp) throws Exception {
                        getAdImgListSuccess(baseResp.getResultData());
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                    }
                }));
    }

    public void getAdImgListSuccess(List<AdImgEntity> data) {
        if (flBanner != null) {
            // An empty result uses INVISIBLE rather than GONE, so the banner area keeps its space
            // in the layout.
            flBanner.setVisibility(data.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        banner.setDatas(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stop in onPause, so the banner loops only while the page is in the
        // foreground.
        banner.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stop();
        hideLoading();
    }
}
