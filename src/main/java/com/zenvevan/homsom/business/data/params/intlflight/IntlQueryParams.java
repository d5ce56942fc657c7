/*
 * Extends the base search conditions with paging, sorting, the segment being requested and the
 * segments already chosen, for fetching one leg's flight list. The constructor fills the base part
 * first and starts at page 1 with 30 items per page. It also reads the travel type from Hawk
 * storage.
 */
package com.zenvevan.homsom.business.data.params.intlflight;

import com.zenvevan.homsom.business.data.entity.intlFlight.QueryIntlBean;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class IntlQueryParams extends IntlQueryBaseParams{

    private int RequestSegmentIndex;
    /**
     * The constructor does not set this, so it stays null until its setter runs.
     */
    private String SelectedSegmentID;
    private int PageIndex;
    private int PageSize;
    private int Sort;
    private List<String> SelectedSegmentIDs;
    private boolean IsDisplayAvgPriceWithoutTax;
    private int TravelType;

    public IntlQueryParams(QueryIntlBean queryIntlBean, int RequestSegmentIndex, int Sort, boolean IsDisplayAvgPriceWithoutTax){
        super(queryIntlBean);
        this.Sort = Sort;
        // Stores the negation of the argument, so passing true stores false.
        this.IsDisplayAvgPriceWithoutTax = !IsDisplayAvgPriceWithoutTax;
        this.RequestSegmentIndex = RequestSegmentIndex;
        this.PageIndex = 1;
        this.PageSize = 30;
        // Unlike the base constructor, this line calls the bean directly, so queryIntlBean must
        // not be null here. The IDs are the ones the bean returns for the requested segment index.
        this.SelectedSegmentIDs = queryIntlBean.getSelectedSegmentIDs(RequestSegmentIndex);

        // Read from Hawk with 0 as the default when nothing is stored, rather than from a
        // constructor argument as in the booking and order classes.
        TravelType = Hawk.get("TravelType", 0);
    }

    public int getRequestSegmentIndex() {
        return RequestSegmentIndex;
    }

    public void setRequestSegmentIndex(int requestSegmentIndex) {
        RequestSegmentIndex = requestSegmentIndex;
    }

    public String getSelectedSegmentID() {
        return SelectedSegmentID;
    }

    public void setSelectedSegmentID(String selectedSegmentID) {
        SelectedSegmentID = selectedSegmentID;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public List<String> getSelectedSegmentIDs() {
        return SelectedSegmentIDs;
    }

    public void setSelectedSegmentIDs(List<String> selectedSegmentIDs) {
        SelectedSegmentIDs = selectedSegmentIDs;
    }

    public boolean isDisplayAvgPriceWithoutTax() {
        return IsDisplayAvgPriceWithoutTax;
    }

    public void setDisplayAvgPriceWithoutTax(boolean displayAvgPriceWithoutTax) {
        IsDisplayAvgPriceWithoutTax = displayAvgPriceWithoutTax;
    }

    public int getTravelType() {
        return TravelType;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }
}
