/*
 * Builds hotel search requests for the hotel list screen and passes the results to the view.
 * getHotelList turns the selected star and price options and the named filter groups (through
 * getFilter) into a JSON body. It adds the city, location and travel type read from Hawk storage.
 * It then zips the hotel list call with the travel reminder call from getRemid, so one response
 * carries both. getHotelTravelStandards separately posts the stored traveler list to fetch travel
 * standards. Every request is registered with addSubscribe and composed with
 * RxUtils.rxSchedulerHelper, and both callbacks clear the loading indicator.
 */
package com.zenvevan.homsom.business.presenter.hotel;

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
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.contract.hotel.HotelQueryListContract;
import com.zenvevan.homsom.business.data.entity.TravelRankResult;
import com.zenvevan.homsom.business.data.entity.hotel.FilterStarPriceEntity;
import com.zenvevan.homsom.business.data.entity.hotel.GetHotelInfoResult;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;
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

public class HotelQueryListPresenter extends BasePresenter<HotelQueryListContract.View>
        implements HotelQueryListContract.Presenter {

    @Override
    public void getHotelList(long checkInDate, long checkOutDate, int sort, List<HotelFilterBean> filterBeanList, List<FilterStarPriceEntity> starPriceEntityList, String QueryText, int pageIndex, boolean isLoadmore) {
        // On load more, the incoming index is the page already shown, so it is raised by one (2
        // becomes 3). Page captures this value so the callbacks report the page actually
        // requested.
        if (isLoadmore) {
            pageIndex++;
        }
        // Only a fresh search shows the custom loading view; load more relies on the list's own
        // indicator. Both callbacks call customloading(false).
        if (!isLoadmore) {
            getView().customloading(true);
        }
        List<Integer> starList = new ArrayList<>();
        int max = -1;
        int min = -1;
        // Type 1 entries are star options, and only selected ones with a star above 1 are sent.
        // Type 2 entries are price ranges; if several are selected, the last one in the list wins.
        // If none is selected, min and max stay -1.
        for (FilterStarPriceEntity starPriceEntity : starPriceEntityList) {
            if (starPriceEntity.getType() == 1 && starPriceEntity.isSelect() && starPriceEntity.getStar() > 1) {
                starList.add(starPriceEntity.getStar());
            }
            if (starPriceEntity.getType() == 2 && starPriceEntity.isSelect()) {
                min = starPriceEntity.getLowPrice();
                max = starPriceEntity.getHighPrice();
            }
        }
        // Keys appear only for filter groups whose names matched in getFilter. Absent keys keep
        // the empty-string defaults set below.
        Map<String, String> filterStrMap = getFilter(filterBeanList);
        String BusinessZoomId = "";
        String DistrictId = "";
        String Facilities = "";
        String ThemeIds = "";
        String BrandId = "";
        if (filterStrMap.containsKey("BusinessZoomId")) {
            BusinessZoomId = filterStrMap.get("BusinessZoomId");
        }
        if (filterStrMap.containsKey("DistrictId")) {
            DistrictId = filterStrMap.get("DistrictId");
        }
        if (filterStrMap.containsKey("Facilities")) {
            Facilities = filterStrMap.get("Facilities");
        }
        if (filterStrMap.containsKey("ThemeIds")) {
            ThemeIds = filterStrMap.get("ThemeIds");
        }
        if (filterStrMap.containsKey("BrandId")) {
            BrandId = filterStrMap.get("BrandId");
        }
        final int Page = pageIndex;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("PageIndex", pageIndex);
        // The page size is fixed at 30, so PageIndex counts pages of 30 hotels.
        map.put("PageSize", 30);
        map.put("CityID", Hawk.get("HotelCityID"));
        map.put("CheckInDate", DateUtils.forYMD(checkInDate));
        map.put("CheckOutDate", DateUtils.forYMD(checkOutDate));
        map.put("HotelType", 0);
        map.put("Sort", sort);
        // The null checks guarantee that each filter key is sent as a string, never as null.
        map.put("BusinessZoomId", BusinessZoomId == null ? "" : BusinessZoomId);
        map.put("DistrictId", DistrictId == null ? "" : DistrictId);
        map.put("Facilities", Facilities == null ? "" : Facilities);
        map.put("ThemeIds", ThemeIds == null ? "" : ThemeIds);
        map.put("BrandId", BrandId == null ? "" : BrandId);
        map.put("QueryText", QueryText);//搜索 可空
        // Only positive bounds are sent. With no price range selected, both stay -1 and neither
        // HighRate nor LowRate is added. A range with low price 0 sends only HighRate.
        if (max > 0) {
            map.put("HighRate", max);
        }
        if (min > 0) {
            map.put("LowRate", min);
        }
        // Selected stars are joined with commas, so choosing 3 and 5 sends "3,5".
        map.put("StarRate", StrUtil.join(",", starList));
        map.put("Latitude", Hawk.get("Latitude", ""));
        map.put("Longitude", Hawk.get("Longitude", ""));
        map.put("TravelType", Hawk.get("TravelType", 0));
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(map));
        // zipWith waits for both the hotel list and the reminder response and pairs them. The
        // reminder is attached to the hotel result data, so onSuccess receives both in one object.
        // If either request errors, the zipped stream errors and onFailure runs.
        addSubscribe(NetHelper.getInstance().api().getHotelList(requestBody).zipWith(getRemid(checkInDate, checkOutDate), (resp, remidResult) -> {
            if (resp != null && resp.getResultData() != null) {
                resp.getResultData().setRemidResult(remidResult);
            }
            return resp;
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<GetHotelInfoResult>() {

                    @Override
                    protected void onSuccess(BaseResp<GetHotelInfoResult> resp) throws Exception {
                        getView().customloading(false);
                        if (resp != null && resp.getResultData() != null) {
                            getView().getHotelListSuccess(resp.getResultData(), Page, isLoadmore);
                            RemidResult remidResult = resp.getResultData().getRemidResult();
                            // The reminder dialog is shown only for page 1 and only when there is
                            // at least one travel tip, so loading more pages does not show it
                            // again.
                            if (Page == 1 && remidResult != null && remidResult.getTravelTips().size() > 0) {
                                getView().showRemid(resp.getResultData().getRemidResult());
                            }
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean netWork) throws Exception {
                        getView().customloading(false);
                        // isLoadmore tells the view whether the first load or an extra page
                        // failed.
                        getView().getHotelFailed(isLoadmore);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Builds the reminder request for the same city and dates as the hotel search, with
     * IsInternational set to false. Its Observable is returned unsubscribed, so it only runs as
     * part of the zip in getHotelList.
     */
    private Observable<BaseResp<RemidResult>> getRemid(long checkInDate, long checkOutDate) {
        Map<String, Object> remid = new LinkedHashMap<>();
        remid.put("IsInternational", false);
        remid.put("CityID", Hawk.get("HotelCityID"));
        remid.put("CheckInDate", DateUtils.forYMD(checkInDate));
        remid.put("CheckOutDate", DateUtils.forYMD(checkOutDate));
        RequestBody remidbody = HsUtil.getRequestBody(remid);
        return NetHelper.getInstance().api().remidhotel(remidbody);
    }

    @Override
    public void getHotelTravelStandards(boolean isShowLoading) {
        getView().showLoading();
        // Travelers come from Hawk under "BeforeTravelerList", or from an empty list if nothing is
        // stored.
        List<TravelerEntity> userIdList = Hawk.get("BeforeTravelerList", new ArrayList<>());
        RankTravelerParams rankTravelerParams = new RankTravelerParams(userIdList);
        RequestBody requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(rankTravelerParams));
        addSubscribe(NetHelper.getInstance().api().getHotelTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TravelRankResult>() {

                    @Override
                    protected void onSuccess(BaseResp<TravelRankResult> resp) throws Exception {
                        getView().hideLoading();
                        getView().getHotelTravelStandardsSuccess(resp.getResultData(), isShowLoading);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean netWork) throws Exception {
                        getView().hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * Maps each filter group to a request key by comparing the group's name with localized string
     * resources, so a group is picked up only when its name equals that resource text. The group's
     * selected items are joined with commas. A null or empty list yields an empty map. A later
     * group with the same name overwrites the earlier entry.
     */
    private Map<String, String> getFilter(List<HotelFilterBean> items) {
        Map<String, String> filter = new LinkedHashMap<>();
        if (items != null && items.size() > 0) {
            for (HotelFilterBean item : items) {
                if (StrUtil.equals(item.getName(), AndroidUtils.getStr(R.string.business_zone))) {
                    filter.put("BusinessZoomId", StrUtil.joinString(",", item.getSelectItemAll()));
                }
                if (StrUtil.equals(item.getName(), AndroidUtils.getStr(R.string.administrative_area))) {
                    filter.put("DistrictId", StrUtil.joinString(",", item.getSelectItemAll()));
                }
                if (StrUtil.equals(item.getName(), AndroidUtils.getStr(R.string.infrastructure))) {
                    filter.put("Facilities", StrUtil.joinString(",", item.getSelectItemAll()));
                }
                if (StrUtil.equals(item.getName(), AndroidUtils.getStr(R.string.characteristic))) {
                    filter.put("ThemeIds", StrUtil.joinString(",", item.getSelectItemAll()));
                }
                if (StrUtil.equals(item.getName(), AndroidUtils.getStr(R.string.brand))) {
                    filter.put("BrandId", StrUtil.joinString(",", item.getSelectItemAll()));
                }
            }
        }
        return filter;
    }
}
