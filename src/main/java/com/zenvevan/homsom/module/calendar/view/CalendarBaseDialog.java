/*
 * Fetches flight lowest-price calendars for the dialogs built on it and stores the result
 * application-wide. getFlightLowPrice reads the saved departure and arrival cities and builds
 * request bodies with getMap. For a round trip it zips an outbound and a return query through
 * getZipLowPrice. The observer from getObserver puts the resulting list into HSApplication's low
 * price map and then calls getLowPriceBack, the hook that subclasses override to redraw. Failures
 * are ignored, so the map keeps whatever it held before.
 */
package com.zenvevan.homsom.module.calendar.view;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.lib.app.core.base.widget.BaseBottomDialog;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.CalendarInfoEntity;
import com.zenvevan.homsom.business.data.entity.city.CityEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public abstract class CalendarBaseDialog extends BaseBottomDialog {
    public CalendarBaseDialog(@NonNull Activity context, @StyleRes int theme) {
        super(context, theme);
    }

    protected void getFlightLowPrice(long departDate, boolean isRoundTrip) {
        // Both cities come from Hawk storage, and a missing city yields an empty code; the method
        // returns without any request when either code is empty or both codes are the same.
        CityEntity departCity = Hawk.get("FlightDepartCity", null);
        CityEntity arriveCity = Hawk.get("FlightArriveCity", null);
        String departCode = departCity != null ? departCity.getCode() : "";
        String arriveCode = arriveCity != null ? arriveCity.getCode() : "";

        if (!StrUtil.isNotEmpty(departCode) || !StrUtil.isNotEmpty(arriveCode) || StrUtil.equals(departCode, arriveCode)) {
            return;
        }

        if (isRoundTrip) {
            // The outbound leg queries departure to arrival for the single day departDate; the
            // return leg swaps the cities and uses the range getMap builds with isStart false.
            addSubscribe(getZipLowPrice(NetHelper.getInstance().api().getRouteLowestPrice(getMap(departCode, arriveCode, departDate, true)),
                    NetHelper.getInstance().api().getRouteLowestPrice(getMap(arriveCode, departCode, departDate, false)))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(getObserver()));
        } else {
            addSubscribe(NetHelper.getInstance().api().getRouteLowestPrice(getMap(departCode, arriveCode, departDate, false))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(getObserver()));
        }
    }

    /**
     * 往返获取最低价zip
     */
    private Observable<BaseResp<List<CalendarInfoEntity>>> getZipLowPrice(Observable<BaseResp<List<CalendarInfoEntity>>> go,
                                                                          Observable<BaseResp<List<CalendarInfoEntity>>> back) {
        return Observable.zip(go, back,
                (goEntity, backEntity) -> {
                    // Only the first outbound entry's price is used, and it is 0 when that list is
                    // missing or empty.
                    int goFirstLowPrice = goEntity.getResultData() != null && goEntity.getResultData().size() > 0 ?
                            goEntity.getResultData().get(0).getLowestPrice() : 0;
                    List<CalendarInfoEntity> data = new ArrayList<>();
                    // Each return entry with a positive price is changed in place to hold the
                    // round trip total. For example, an outbound 500 with return prices 300, 0 and
                    // 420 yields two entries, 800 and 920, and the zero entry is dropped. If the
                    // outbound price is 0, the list comes back empty.
                    if (goFirstLowPrice > 0 && backEntity.getResultData() != null && backEntity.getResultData().size() > 0) {
                        for (CalendarInfoEntity bean : backEntity.getResultData()) {
                            if (bean != null && bean.getLowestPrice() > 0) {
                                bean.setLowestPrice(bean.getLowestPrice() + goFirstLowPrice);
                                data.add(bean);
                            }
                        }
                    }
                    // The return response object is reused as the carrier, so its other fields
                    // pass through unchanged.
                    backEntity.setResultData(data);
                    return backEntity;
                });
    }

    private BaseObserver<List<CalendarInfoEntity>> getObserver() {
        return new BaseObserver<List<CalendarInfoEntity>>() {
            @Override
            protected void onSuccess(BaseResp<List<CalendarInfoEntity>> resp) throws Exception {
                HSApplication.setLowPriceMap(resp.getResultData());
                getLowPriceBack();
            }

            @Override
            protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
            }
        };
    }

    private RequestBody getMap(String departCityCode, String arriveCityCode, long departDate, boolean isStart) {
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("DepartCode", departCityCode);
        param.put("ArrivalCode", arriveCityCode);
        param.put("StartDate", DateUtils.forYMD(departDate));
        // With isStart the end date equals the start date; otherwise the end comes from
        // DateUtils.getTimeYMD with an offset of 1.
        param.put("EndDate", isStart ? DateUtils.forYMD(departDate) : DateUtils.getTimeYMD(departDate, 1));
        return HsUtil.getRequestBody(param);
    }

    /**
     * Reached only on the success path, after the shared map has been replaced; it does nothing
     * here.
     */
    protected void getLowPriceBack() {

    }
}
