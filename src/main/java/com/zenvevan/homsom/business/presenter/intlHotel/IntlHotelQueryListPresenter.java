/*
 * Builds international hotel search requests and fetches results page by page, along with a
 * destination reminder and the guests' travel standards. getHotelList assembles a flat parameter
 * map from the caller's sort, price, star, facility and text choices, plus city, adult count and
 * travel type kept in Hawk storage. It then zips the list request with a reminder request so the
 * reminder travels on the list result. The private helpers turn filter selections into request
 * fields. Failures clear the loading state and toast the error message.
 */
package com.zenvevan.homsom.business.presenter.intlHotel;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.BasePresenter;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.intlHotel.IntlHotelQueryListContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.FilterStarPriceEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
import com.zenvevan.homsom.business.data.entity.intlHotel.GetIntlHotelInfoResult;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;
import com.zenvevan.homsom.business.data.params.RankTravelerParams;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class IntlHotelQueryListPresenter extends BasePresenter<IntlHotelQueryListContract.View> implements IntlHotelQueryListContract.Presenter {

    @Override
    public void getHotelList(long startTime, long endTime, int sort, List<HotelFilterBean> selectFilter, List<FilterStarPriceEntity> selectPriceStar, String QueryText, int page, boolean isLoadMore) {

        // For a load-more, the caller passes the current page and the request asks for the next
        // one, e.g. page 3 becomes 4. A fresh search uses the page as given and shows the loading
        // indicator.
        if (isLoadMore)
            page++;

        if (!isLoadMore)
            getView().customloading(true);

        // The map starts with the price and star fields, and the fixed fields below are appended
        // after them.
        Map<String, Object> params = getPriceAndStar(selectPriceStar);

        params.put("PageIndex", page);
        params.put("PageSize", 30);
        // City ID comes from Hawk with no fallback value, unlike the adult count and travel type
        // below.
        params.put("CityID", Hawk.get("HotelCityID"));
        params.put("CheckInDate", DateUtils.forYMD(startTime));
        params.put("CheckOutDate", DateUtils.forYMD(endTime));
        params.put("CheckInPersonAmount", Hawk.get("IntlAdultAmount", 2));//入住人数 默认2人
        params.put("HotelType", 0);
        params.put("Sort", sort);
        // Facility selections from getFilter are joined with commas into one string.
        params.put("Facilities", StrUtil.joinString(",", getFilter(selectFilter)));
        params.put("QueryText", QueryText);

        params.put("TravelType", Hawk.get("TravelType", 0));

        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        // Copied after the increment so the callbacks report the page that was actually requested.
        final int finalPageIndex = page;

        // Zip emits only after both the hotel list and the reminder response arrive, and an error
        // in either routes the call to onFailure. The reminder is requested for every page,
        // load-more included.
        addSubscribe(Observable.zip(NetHelper.getInstance().api().getIntlHotelList(body), getRemid(startTime, endTime),
                (baseResp, remidResult) -> {
                    if(baseResp != null && baseResp.getResultData()!=null)
                        baseResp.getResultData().setRemidResult(remidResult);//目的地提醒
                    return baseResp;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<GetIntlHotelInfoResult>() {

                    @Override
                    protected void onSuccess(BaseResp<GetIntlHotelInfoResult> o) throws Exception {
                        getView().customloading(false);

                        // A response without data produces no view callback beyond clearing the
                        // loading state.
                        if (o != null && o.getResultData() != null) {
                            getView().getHotelListSuccess(o.getResultData(), finalPageIndex, isLoadMore);

                            RemidResult remidResult = o.getResultData().getRemidResult();
                            // The reminder is shown only for page 1 with at least one travel tip,
                            // so it is not repeated while later pages load.
                            if (finalPageIndex == 1 && remidResult != null && remidResult.getTravelTips().size() > 0)
                                getView().showRemid(o.getResultData().getRemidResult());//目的地提醒
                        }

                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().customloading(false);
                        getView().getHotelFailed(isLoadMore);

                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }


    /**
     * Builds the destination reminder request for the stored hotel city and stay dates, flagged as
     * international.
     */
    private Observable<BaseResp<RemidResult>> getRemid(long startTime, long endTime) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("IsInternational", true);
        params.put("CityID", Hawk.get("HotelCityID"));
        params.put("CheckInDate", DateUtils.forYMD(startTime));
        params.put("CheckOutDate", DateUtils.forYMD(endTime));

        return NetHelper.getInstance().api().remidhotel(HsUtil.getRequestBody(params));
    }

    /**
     * Requests travel standards for the guest list stored in Hawk, using an empty list when none
     * is stored, and passes isShow back with the result.
     */
    @Override
    public void getHotelTravelStandards(boolean isShow) {
        getView().showLoading();

        RankTravelerParams params = new RankTravelerParams();
        params.setIntlHotelGuest(Hawk.get("BeforeIntlGuestList", new ArrayList<>()));
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));
        addSubscribe(NetHelper.getInstance().api().getIntlHotelTravelStandard(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> o) throws Exception {
                        getView().hideLoading();
                        getView().getHotelTravelStandardsSuccess(o.getResultData(), isShow);
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Scans the selections once. A selected type 1 entry adds its star value only when it is above
     * 1. A selected type 2 entry sets the low and high price, and a later selected price entry
     * overwrites an earlier one. Prices still at -1, or at 0, are left out of the map, while
     * StarRate is always present. Example: stars 3 and 5 plus a price range of 300 to 600 give
     * LowRate 300, HighRate 600 and StarRate "3,5".
     */
    private Map<String, Object> getPriceAndStar(List<FilterStarPriceEntity> selectFilter) {
        int highRate = -1, lowRate = -1;
        List<Integer> selectStar = new ArrayList<>();
        Map<String, Object> params = new LinkedHashMap<>();

        for (FilterStarPriceEntity filterStarPriceEntity : selectFilter) {
            if (filterStarPriceEntity.getType() == 1 && filterStarPriceEntity.isSelect())
                if (filterStarPriceEntity.getStar() > 1)
                    selectStar.add(filterStarPriceEntity.getStar());

            if (filterStarPriceEntity.getType() == 2 && filterStarPriceEntity.isSelect()) {
                lowRate = filterStarPriceEntity.getLowPrice();
                highRate = filterStarPriceEntity.getHighPrice();
            }
        }

        if (highRate > 0)
            params.put("HighRate", highRate);

        if (lowRate > 0)
            params.put("LowRate", lowRate);

        params.put("StarRate", StrUtil.join(",", selectStar));

        return params;
    }

    /**
     * Collects the items from getSelectItemAll for each filter group whose name equals the
     * localized infrastructure string resource. Other groups are ignored, and a null or empty list
     * yields an empty result.
     */
    private List<String> getFilter(List<HotelFilterBean> filter) {
        List<String> items = new ArrayList<>();
        if (filter != null && filter.size() > 0) {
            for (HotelFilterBean filterBean : filter) {
                if (StrUtil.equals(filterBean.getName(), AndroidUtils.getStr(R.string.infrastructure))) {
                    items.addAll(filterBean.getSelectItemAll());
                }
            }
        }

        return items;
    }

}
