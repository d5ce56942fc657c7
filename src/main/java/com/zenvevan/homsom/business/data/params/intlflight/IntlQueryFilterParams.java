/*
 * Pairs an international query with the filters the user picked, converting each FilterEntity into
 * a SelectedFilterParams in list order.
 */
package com.zenvevan.homsom.business.data.params.intlflight;

import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.params.flight.SelectedFilterParams;

import java.util.ArrayList;
import java.util.List;

public class IntlQueryFilterParams {

    private IntlQueryParams SearchParams;
    private List<SelectedFilterParams> IntlFlightFilters;

    public IntlQueryFilterParams(IntlQueryParams searchParams, List<FilterEntity> filterEntityList){
         // The query object is stored by reference without a null check, so later changes to it
         // show up here.
         SearchParams = searchParams;
         IntlFlightFilters = new ArrayList<>();

         // A null filter list gives an empty filter list, not null.
         if(filterEntityList != null){
             for(FilterEntity filterEntity:filterEntityList){
                 IntlFlightFilters.add(new SelectedFilterParams(filterEntity));
             }
         }
    }

    public IntlQueryParams getSearchParams() {
        return SearchParams;
    }

    public void setSearchParams(IntlQueryParams searchParams) {
        SearchParams = searchParams;
    }

    public List<SelectedFilterParams> getIntlFlightFilters() {
        return IntlFlightFilters;
    }

    public void setIntlFlightFilters(List<SelectedFilterParams> intlFlightFilters) {
        IntlFlightFilters = intlFlightFilters;
    }
}
