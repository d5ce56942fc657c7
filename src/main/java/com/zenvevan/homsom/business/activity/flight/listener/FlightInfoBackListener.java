/*
 * Lets a flight details view hand the chosen flight of one segment back to its host.
 */
package com.zenvevan.homsom.business.activity.flight.listener;

import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;

/**
 * 航班详情回调：点击某航段的退改签政策时，回传该航段所选的航班。
 */
public interface FlightInfoBackListener {

    void callback(SelectedFlightBean selectedFlight);
}
