/*
 * Result of a travel rule and reason code check for a booking. It holds the violation flags, the
 * reason codes, an unbookable description, and violating passengers stored per flight, as outbound
 * and return lists, or as a guest list. Two public queries share one selection path: pick the
 * passenger lists by business type code, keep those with a given violation result, then remove
 * duplicates by UpID. getNotBook uses result 2 and getViolateName uses result 1. initTrainCode
 * records train codes for the outbound and return legs.
 */
package com.zenvevan.homsom.business.data.entity;

import android.content.Context;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.business.data.entity.train.TrainRouteBean;
import com.zenvevan.homsom.business.data.entity.user.RankTitleEntity;
import com.zenvevan.homsom.business.data.entity.user.ReasonCodesEntity;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CheckReasonCodeResult {

    private boolean IsViolate;//是否违反差旅规则
    private boolean IsDisplayOtherItem;//是否显示其他违反原因项，true显示
    private int ViolateRankResult;//当前审核结果===》》违规处理类型

    /**
     * A null route stores an empty string for that leg, so neither train code is null after this
     * call.
     */
    public void initTrainCode(TrainRouteBean goTrain,TrainRouteBean backTrain){

        trainCodeGo = goTrain!=null?goTrain.getTrainCode():"";
        trainCodeBack = backTrain!=null?backTrain.getTrainCode():"";
    }
    //train 火车特殊字段
    private String trainCodeGo;
    private String trainCodeBack;

    /**
     * Returns the passengers whose violation result is 2, deduplicated by UpID, for the given
     * business type code.
     */
    public List< RankPassengerEntity> getNotBook(int type){
 return getViolateRankPassengers(type, 2);
    }

    /**
     * Formats, through HsUtil.getViolateRankNames, the passengers whose violation result is 1 for
     * the given business type code.
     */
    public String getViolateName(int type){
       return  HsUtil.getViolateRankNames(getViolateRankPassengers(type, 1));
    }

    /**
     * Same type routing as in CheckRankResult: 1 or 13 reads the flight groups, 2 or 11 reads
     * GuestNames, and anything else reads outbound then return. Each source is first filtered by
     * result, with -1 keeping everyone. The fields are read directly, not through the lazy
     * getters, so null lists are handled by the filters rather than replaced.
     */
    private List< RankPassengerEntity> getViolateRankPassengers(int type,int result){

        List< RankPassengerEntity> passengerEntities = new ArrayList<>();


        //机票，按航班分组的乘机人
        if (type == 1 || type == 13) {
            if (ReasonCodeCustomersToFlights != null) {
                for (CheckPassengerToFlightEntity item : ReasonCodeCustomersToFlights) {
                    // Each flight group does its own null check and filtering, so a group with no
                    // passengers adds nothing.
                    passengerEntities.addAll(item.getViolateRankPassengers(result));
                }
            }
            //酒店
        } else if (type == 2 || type == 11) {
            passengerEntities.addAll(getViolateRankPassengers(GuestNames, result));
            //其余的为默认
        }else {
            passengerEntities.addAll(getViolateRankPassengers(GoPassengers, result));
            passengerEntities.addAll(getViolateRankPassengers(BackPassengers, result));
        }

        List< RankPassengerEntity> passenger = new ArrayList<>();
// The stream is synchronous, so the list is complete before clear(). Duplicates across flights or
// legs collapse to the first entry per UpID. For example, outbound [u1(1), u2(2)] and return
// [u1(1)] with result 1 give [u1].
CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable<RankPassengerEntity> observable = Observable.fromIterable(passengerEntities);
        compositeDisposable.add(observable.distinct(RankPassengerEntity::getUpID).subscribe(passenger::add));
        compositeDisposable.clear();

        return passenger;
    }

    /**
     * 根据业务类型获取违规原因项的标题
     *
     * @param result 业务类型
     * @return 标题
     */
    public List<RankTitleEntity> getReasonCodeTitleList(Context context,int result) {

        List<RankTitleEntity> titles = new ArrayList<>();
        Resources resources = context.getResources();
        //机票，按航班分组的乘机人
        if (result == 1 || result == 13) {

            if (ReasonCodeCustomersToFlights != null) {
                for (CheckPassengerToFlightEntity item : ReasonCodeCustomersToFlights) {
                    int violateCount = item.getViolateRankPassengers(-1).size();
                    if (violateCount > 0) {
                        AndroidUtils.getStr(R.string.violation_of_travel_rank_flight,item.getSelectedFlight()!=null?item.getSelectedFlight().getFlightNo():"");

                    }
                }
            }
            //酒店
        } else if (result == 2 || result == 11) {
            getViolateRankPassengers(GuestNames, -1);
            resources.getString(R.string.violation_of_travel_rank_personnel);
            //其余的为默认
        }else {

            int go = getViolateRankPassengers(GoPassengers, -1).size();
            int back = getViolateRankPassengers(BackPassengers, -1).size();
        }

        return titles;
    }
    /**
     * Null-safe filter that always returns a new list. -1 keeps every passenger; any other value
     * keeps only passengers whose getViolateRankResult() matches it exactly.
     */
    private List< RankPassengerEntity> getViolateRankPassengers(List< RankPassengerEntity> value,int result){
        List< RankPassengerEntity> data = new ArrayList<>();
        if(value!=null&&value.size()>0) {
            for (RankPassengerEntity item : value) {
                if (result == -1) {
                    data.add(item);
                } else if (item.getViolateRankResult() == result) {
                    data.add(item);
                }
            }
        }
        return data;
    }

    private String UnBookableDesc;//不能预订原因中文描述

    public String getUnBookableDesc() {
        return UnBookableDesc;
    }

    public void setUnBookableDesc(String unBookableDesc) {
        UnBookableDesc = unBookableDesc;
    }

    private List< RankPassengerEntity> GuestNames;//其他行程类型乘机人列表
    public List< RankPassengerEntity> getGuestNames() {
        return GuestNames;
    }

    public void setGuestNames(List< RankPassengerEntity> guestNames) {
        GuestNames = guestNames;
    }



    public boolean isViolate() {
        return IsViolate;
    }

    public void setViolate(boolean violate) {
        IsViolate = violate;
    }

    public int getViolateRankResult() {
        return ViolateRankResult;
    }

    public void setViolateRankResult(int violateRankResult) {
        ViolateRankResult = violateRankResult;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    private List< RankPassengerEntity> GoPassengers;//去程违规乘机人

    /**
     * Creates and stores an empty list on first access, so this getter never returns null and
     * callers can add to the result directly. getBackPassengers and getReasonCodes behave the same
     * way.
     */
    public List< RankPassengerEntity> getGoPassengers() {
        if (GoPassengers == null) {
            GoPassengers = new ArrayList<>();
        }
        return GoPassengers;
    }

    public void setGoPassengers(List< RankPassengerEntity> goPassengers) {
        GoPassengers = goPassengers;
    }

    private List< RankPassengerEntity> BackPassengers;//返程违规乘机人

    public List< RankPassengerEntity> getBackPassengers() {
        if (BackPassengers == null) {
            BackPassengers = new ArrayList<>();
        }
        return BackPassengers;
    }

    public void setBackPassengers(List< RankPassengerEntity> backPassengers) {
        BackPassengers = backPassengers;
    }

    private List<ReasonCodesEntity> ReasonCodes;//违反原因项

    public List<ReasonCodesEntity> getReasonCodes() {
        if (ReasonCodes == null) {
            ReasonCodes = new ArrayList<>();
        }
        return ReasonCodes;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        ReasonCodes = reasonCodes;
    }

    private List<CheckPassengerToFlightEntity> ReasonCodeCustomersToFlights;//违反差旅乘机人

    /**
     * This getter does not create a list lazily and may return null. getViolateRankPassengers
     * checks for null itself before iterating.
     */
    public List<CheckPassengerToFlightEntity> getReasonCodeCustomersToFlights() {
        return ReasonCodeCustomersToFlights;
    }

    public void setReasonCodeCustomersToFlights(List<CheckPassengerToFlightEntity> reasonCodeCustomersToFlights) {
        ReasonCodeCustomersToFlights = reasonCodeCustomersToFlights;
    }
}
