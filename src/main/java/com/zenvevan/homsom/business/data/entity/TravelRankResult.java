/*
 * Pairs a travel-policy text with a list of per-traveler rank results. getRanks returns the stored
 * list itself, so null stays null and changes made through it show in this object.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.List;

/**
 * @描述 检查差标的结果，返回给前台的数据
 */
public class TravelRankResult {
    private String TravelPolicy;
    private List<TravelRankToTravelerEntity> Ranks;

    public List<TravelRankToTravelerEntity> getRanks() {
        return Ranks;
    }


    public String getTravelPolicy() {
        return TravelPolicy;
    }

    public void setTravelPolicy(String travelPolicy) {
        this.TravelPolicy = travelPolicy;
    }

    public void setRanks(List<TravelRankToTravelerEntity> ranks) {
        this.Ranks = ranks;
    }
}
