/*
 * Binds the eight view fields of FlightSeatActivity to their layout IDs, using ButterKnife's
 * generated-binding pattern, and clears them on unbind. The activity's fields must be bound before
 * its init methods use them.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class FlightSeatActivity_ViewBinding implements Unbinder {
    private FlightSeatActivity target;

    @UiThread
    public FlightSeatActivity_ViewBinding(FlightSeatActivity target) {
        // Uses the window's decor view as the root to search, so every ID in the activity layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlightSeatActivity_ViewBinding(FlightSeatActivity target, View source) {
        this.target = target;

        // Each lookup is required and cast-checked, so a missing ID or a wrong view type fails
        // here instead of later.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.tvFlightNo = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tvFlightNo'", TextView.class);
        target.tvSeatSum = Utils.findRequiredViewAsType(source, R.id.tv_seat_sum, "field 'tvSeatSum'", TextView.class);
        target.tvCabinInfo = Utils.findRequiredViewAsType(source, R.id.tv_cabin_info, "field 'tvCabinInfo'", TextView.class);
        target.rvSeat = Utils.findRequiredViewAsType(source, R.id.rv_seat, "field 'rvSeat'", RecyclerView.class);
        target.llPassengerContainer = Utils.findRequiredViewAsType(source, R.id.ll_passenger_container, "field 'llPassengerContainer'", LinearLayout.class);
        target.rvPassenger = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'rvPassenger'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightSeatActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing fields means the activity is no longer held by
        // this binding after unbind.
        this.target = null;

        target.llActionbarBack = null;
        target.tvComplete = null;
        target.tvFlightNo = null;
        target.tvSeatSum = null;
        target.tvCabinInfo = null;
        target.rvSeat = null;
        target.llPassengerContainer = null;
        target.rvPassenger = null;
    }
}
