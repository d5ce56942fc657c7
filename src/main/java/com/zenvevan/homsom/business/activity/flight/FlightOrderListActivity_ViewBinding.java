/*
 * Looks up the flight order list screen's views under a root view and stores them in the
 * activity's fields, then sets those fields back to null on unbind. It extends the shared
 * order-list binding, so the base class binds and clears its own fields around this class's work.
 * The lookups are ButterKnife required lookups, so a missing view or a view of the wrong type
 * makes construction fail. The quoted field name is used in that error message.
 */
package com.zenvevan.homsom.business.activity.flight;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity_ViewBinding;

public class FlightOrderListActivity_ViewBinding extends BaseOrderListActivity_ViewBinding {

    /**
     * Held only so unbind knows which activity to clear; null means the bindings have already been
     * cleared.
     */
    private FlightOrderListActivity target;

    @UiThread
    public FlightOrderListActivity_ViewBinding(FlightOrderListActivity target) {
        // Uses the window's decor view as the root, so call this only once the content view is
        // inflated, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FlightOrderListActivity_ViewBinding(FlightOrderListActivity target, View source) {
        // The base binding runs first, so the shared fields are bound before the ones below.
        super(target, source);

        this.target = target;
        target.llActionbarBack = Utils
                .findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.swTravel = Utils.findRequiredViewAsType(source, R.id.sw_travel, "field 'swTravel'", Switch.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rbOrderAll = Utils.findRequiredViewAsType(source, R.id.rb_order_all, "field 'rbOrderAll'", RadioButton.class);
        target.rbOrderPending = Utils.findRequiredViewAsType(source, R.id.rb_order_pending, "field 'rbOrderPending'", RadioButton.class);
        target.rbOrderInHand = Utils.findRequiredViewAsType(source, R.id.rb_order_in_hand, "field 'rbOrderInHand'", RadioButton.class);
        target.rbOrderComplete = Utils.findRequiredViewAsType(source, R.id.rb_order_complete, "field 'rbOrderComplete'", RadioButton.class);
        target.rbOrderCancel = Utils.findRequiredViewAsType(source, R.id.rb_order_cancel, "field 'rbOrderCancel'", RadioButton.class);
        target.rgTravel = Utils.findRequiredViewAsType(source, R.id.rg_travel, "field 'rgTravel'", RadioGroup.class);
        // This view is bound as a plain View, so no type cast is checked for it.
        target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
        target.rvFlightOrder = Utils.findRequiredViewAsType(source, R.id.rv_flight_order, "field 'rvFlightOrder'", RecyclerView.class);
        target.swipeRefreshView = Utils
                .findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FlightOrderListActivity target = this.target;
        // Unbinding is one-shot: a second call finds target null and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llActionbarBack = null;
        target.swTravel = null;
        target.etName = null;
        target.rbOrderAll = null;
        target.rbOrderPending = null;
        target.rbOrderInHand = null;
        target.rbOrderComplete = null;
        target.rbOrderCancel = null;
        target.rgTravel = null;
        target.viewTab = null;
        target.rvFlightOrder = null;
        target.swipeRefreshView = null;

        // The base class is cleared last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}
