/*
 * Turns each query segment of a QueryIntlBean into a FlightQueryBaseParams, in the same order, and
 * holds the resulting list.
 */
package com.zenvevan.homsom.business.data.params.intlflight;

import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlSegmentBean;
import com.zenvevan.homsom.business.data.params.flight.FlightQueryBaseParams;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightQueryRemidParams {
    private List<FlightQueryBaseParams> Segments;

    public IntlFlightQueryRemidParams(QueryIntlBean queryIntlBean) {
        Segments = new ArrayList<>();

        // A null bean gives an empty list. A non-null bean must return a non-null segment list,
        // because size() is called on it directly.
        if(queryIntlBean != null && queryIntlBean.getQuerySegmentList().size() > 0){
            for(QueryIntlSegmentBean intlSegmentBean:queryIntlBean.getQuerySegmentList()){
                Segments.add(new FlightQueryBaseParams(intlSegmentBean));
            }
        }
    }

    public List<FlightQueryBaseParams> getSegments() {
        return Segments;
    }

    public void setSegments(List<FlightQueryBaseParams> segments) {
        Segments = segments;
    }
}
