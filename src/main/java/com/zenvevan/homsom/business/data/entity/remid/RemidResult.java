/*
 * Wraps the full list of travel tips and offers a filtered view of the ones marked for prompting.
 */
package com.zenvevan.homsom.business.data.entity.remid;

import java.util.ArrayList;
import java.util.List;

public class RemidResult {

    private List<RemidEntity> TravelTips;


    public List<RemidEntity> getShowTravelTips() {
        // Builds a new list on each call that holds only the flagged tips, in their original
        // order. A null or empty source gives an empty list. For example, flags true, false, true
        // yield two tips.
        List<RemidEntity> list = new ArrayList<>();
        if (TravelTips != null && TravelTips.size() > 0) {
            for (RemidEntity entity : TravelTips) {
                if (entity.isPrompt()) {
                    list.add(entity);
                }
            }
        }
        return list;
    }

    public List<RemidEntity> getTravelTips() {
        // Lazily stores an empty list, so items added to the returned list persist;
        // getShowTravelTips does not create one.
        if (TravelTips == null) {
            TravelTips = new ArrayList<>();
        }
        return TravelTips;
    }

    public void setTravelTips(List<RemidEntity> travelTips) {
        TravelTips = travelTips;
    }
}
