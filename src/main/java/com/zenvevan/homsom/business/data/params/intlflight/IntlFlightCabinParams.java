/*
 * Carries the search conditions and selected segment IDs taken from a QueryIntlBean for a cabin
 * request. The fare ID field has accessors but is filled only through its setter.
 */
package com.zenvevan.homsom.business.data.params.intlflight;

import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;

import java.util.List;

public class IntlFlightCabinParams{

    private IntlQueryBaseParams SearchParams;
    private String SelectedFareInfoID;
    private List<String> SelectedSegmentIDs;

    public IntlFlightCabinParams(QueryIntlBean queryIntlBean) {

        // A null bean leaves both fields null rather than empty.
        if(queryIntlBean != null){
            // A fresh IntlQueryBaseParams also picks up the stored adult count and cabin class.
            this.SearchParams = new IntlQueryBaseParams(queryIntlBean);
            this.SelectedSegmentIDs = queryIntlBean.getSelectedSegmentIDs();
        }
    }

    public IntlQueryBaseParams getSearchParams() {
        return SearchParams;
    }

    public void setSearchParams(IntlQueryBaseParams searchParams) {
        SearchParams = searchParams;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public String getSelectedFareInfoID() {
        return SelectedFareInfoID;
    }

    public void setSelectedFareInfoID(String selectedFareInfoID) {
        SelectedFareInfoID = selectedFareInfoID;
    }
}
