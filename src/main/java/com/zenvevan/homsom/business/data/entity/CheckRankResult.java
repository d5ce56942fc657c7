/*
 * Result of a travel rule check. It holds the violation flags, the reason codes, the handling
 * title and infos, and the violating passengers stored in one of three shapes: grouped per flight,
 * as outbound and return lists, or as a single guest list. getViolateName picks the shape from a
 * business type code, merges the passengers and removes duplicates by UpID before building a name
 * string. The other members are plain accessors.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.business.data.entity.user.RankTitleEntity;
import com.zenvevan.homsom.business.data.entity.user.ReasonCodesEntity;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CheckRankResult {

    private boolean IsViolate;//是否违反差旅规则
    private boolean IsDisplayOtherItem;//是否显示其他违反原因项，true显示
    private List<ReasonCodesEntity> ReasonCodes;//违反原因项
    private int ViolateRankResult;//当前审核结果===》》违规处理类型
    private String ViolateRankTitle;//违规处理标题
    private List<RankTitleEntity> ViolateRankInfos;//违规处理信息
    private List<CheckPassengerToFlightEntity> ReasonCodeCustomersToFlights;//违反差旅乘机人
    private List< RankPassengerEntity> GoPassengers;//去程违规乘机人
    private List< RankPassengerEntity> BackPassengers;//返程违规乘机人
    private List< RankPassengerEntity> GuestNames;//其他行程类型违规乘机人

    /**
     * Builds the name text through HsUtil.getViolateRankNames from the deduplicated passengers for
     * the given business type. Unlike CheckReasonCodeResult, no filter by violation result is
     * applied here.
     */
    public String getViolateName(int type){
       return HsUtil.getViolateRankNames(getViolateRankPassengers(type));
    }
    /**
     * Chooses the source lists from the type code: 1 or 13 reads every per-flight group, 2 or 11
     * reads GuestNames, and any other code reads GoPassengers followed by BackPassengers. Order is
     * kept, so outbound passengers come before return passengers.
     */
    private List<RankPassengerEntity> getViolateRankPassengers(int type){

        List< RankPassengerEntity> passengerEntities = new ArrayList<>();

        //机票，按航班分组的乘机人
        if (type == 1 || type == 13) {
            // A null flight list contributes nothing; each group's passenger list is null-guarded
            // by the helper below.
            if (ReasonCodeCustomersToFlights != null) {
                for (CheckPassengerToFlightEntity item : ReasonCodeCustomersToFlights) {
                    passengerEntities.addAll(getViolateRankPassengers(item.getPassengers()));
                }
            }
            //酒店
        } else if (type == 2 || type == 11) {
            passengerEntities.addAll(getViolateRankPassengers(GuestNames));
            //其余的为默认
        }else {
            passengerEntities.addAll(getViolateRankPassengers(GoPassengers));
            passengerEntities.addAll(getViolateRankPassengers(BackPassengers));
        }

        List< RankPassengerEntity> passenger = new ArrayList<>();
        // Observable.fromIterable with no scheduler emits synchronously, so passenger is fully
        // filled before subscribe returns and clear() can run at once. distinct keeps the first
        // entry for each UpID. For example, flights A [u1, u2] and B [u1] give [u1, u2].
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable<RankPassengerEntity> observable = Observable.fromIterable(passengerEntities);
        compositeDisposable.add(observable.distinct(RankPassengerEntity::getUpID).subscribe(passenger::add));
        compositeDisposable.clear();

        return passenger;
    }
    /**
     * Turns a null list into an empty one so the addAll calls above never receive null. A non-null
     * list is returned as is.
     */
    private List< RankPassengerEntity> getViolateRankPassengers( List< RankPassengerEntity> value){
        return value==null?new ArrayList<>():value;
    }
    public boolean isViolate() {
        return IsViolate;
    }

    public void setViolate(boolean violate) {
        IsViolate = violate;
    }

    public boolean isDisplayOtherItem() {
        return IsDisplayOtherItem;
    }

    public void setDisplayOtherItem(boolean displayOtherItem) {
        IsDisplayOtherItem = displayOtherItem;
    }

    public List<ReasonCodesEntity> getReasonCodes() {
        return ReasonCodes;
    }

    public void setReasonCodes(List<ReasonCodesEntity> reasonCodes) {
        ReasonCodes = reasonCodes;
    }

    public int getViolateRankResult() {
        return ViolateRankResult;
    }

    public void setViolateRankResult(int violateRankResult) {
        ViolateRankResult = violateRankResult;
    }


    public String getViolateRankTitle() {
        return ViolateRankTitle;
    }

    public void setViolateRankTitle(String violateRankTitle) {
        ViolateRankTitle = violateRankTitle;
    }

    public List<RankTitleEntity> getViolateRankInfos() {
        return ViolateRankInfos;
    }

    public void setViolateRankInfos(List<RankTitleEntity> violateRankInfos) {
        ViolateRankInfos = violateRankInfos;
    }

    public List<CheckPassengerToFlightEntity> getReasonCodeCustomersToFlights() {
        return ReasonCodeCustomersToFlights;
    }

    public void setReasonCodeCustomersToFlights(List<CheckPassengerToFlightEntity> reasonCodeCustomersToFlights) {
        ReasonCodeCustomersToFlights = reasonCodeCustomersToFlights;
    }

    public List< RankPassengerEntity> getGoPassengers() {
        return GoPassengers;
    }

    public void setGoPassengers(List< RankPassengerEntity> goPassengers) {
        GoPassengers = goPassengers;
    }

    public List< RankPassengerEntity> getBackPassengers() {
        return BackPassengers;
    }

    public void setBackPassengers(List< RankPassengerEntity> backPassengers) {
        BackPassengers = backPassengers;
    }

    public List< RankPassengerEntity> getGuestNames() {
        return GuestNames;
    }

    public void setGuestNames(List< RankPassengerEntity> guestNames) {
        GuestNames = guestNames;
    }
}
