/*
 * Links a list of passenger names to the one TravelRankEntity that applies to them. Both are plain
 * references, set and returned without copying or checks.
 */
package com.zenvevan.homsom.business.data.entity;

import java.util.List;

/* 差标检测的结果，对应到具体的人 */
public class TravelRankToTravelerEntity {
    private List<String> PsgNames;
    private TravelRankEntity TravelRank;

    public List<String> getPsgNames() {
        return PsgNames;
    }

    public void setPsgNames(List<String> psgNames) {
        this.PsgNames = psgNames;
    }

    public TravelRankEntity getTravelRank() {
        return TravelRank;
    }

    public void setTravelRank(TravelRankEntity travelRank) {
        this.TravelRank = travelRank;
    }
}
