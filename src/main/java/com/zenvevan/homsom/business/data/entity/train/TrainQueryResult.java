/*
 * Holds the routes and filters of a train search and a reminder result taken from a response
 * wrapper. setRemidResult unwraps the BaseResp and ignores a null response, keeping the earlier
 * value. getRoutes and getFilters create and store an empty list when theirs is null, so neither
 * returns null.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.lib.app.core.net.base.BaseResp;
import com.zenvevan.homsom.business.data.entity.remid.RemidResult;

import java.util.ArrayList;
import java.util.List;

public class TrainQueryResult {
    private RemidResult remidResult;

    private List<TrainRouteEntity> Routes;
    private List<TrainFilterEntity> Filters;

    public RemidResult getRemidResult() {
        return remidResult;
    }

    public void setRemidResult(BaseResp<RemidResult> result) {
        if (result != null)
            this.remidResult = result.getResultData();
    }

    public List<TrainRouteEntity> getRoutes() {
        if (Routes == null) {
            Routes = new ArrayList<>();
        }
        return Routes;
    }

    public void setRoutes(List<TrainRouteEntity> routes) {
        Routes = routes;
    }

    public List<TrainFilterEntity> getFilters() {
        if (Filters == null) {
            Filters = new ArrayList<>();
        }
        return Filters;
    }

    public void setFilters(List<TrainFilterEntity> filters) {
        Filters = filters;
    }
}
