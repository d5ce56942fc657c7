/*
 * Binds the train order list screen's views to the activity's fields: the base binding runs first,
 * then each id is looked up under the given root view and assigned. unbind releases them again,
 * and the binding can be cleared only once.
 */
package com.zenvevan.homsom.business.activity.train;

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

public class TrainOrderListActivity_ViewBinding extends BaseOrderListActivity_ViewBinding {
    /**
     * Kept only until unbind. Once it is null the binding counts as cleared, so a second unbind
     * throws.
     */
    private TrainOrderListActivity target;

    @UiThread
    public TrainOrderListActivity_ViewBinding(TrainOrderListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainOrderListActivity_ViewBinding(TrainOrderListActivity target, View source) {
        // The base binding fills its own fields first. unbind reverses this by clearing this
        // class's fields before calling super.unbind.
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is not found under source or the view is of
        // another type. The quoted field name appears in the exception message.
        target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
        target.swTravel = Utils.findRequiredViewAsType(source, R.id.sw_travel, "field 'swTravel'", Switch.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rbOrderAll = Utils.findRequiredViewAsType(source, R.id.rb_order_all, "field 'rbOrderAll'", RadioButton.class);
        target.rbOrderPending = Utils.findRequiredViewAsType(source, R.id.rb_order_pending, "field 'rbOrderPending'", RadioButton.class);
        target.rbOrderInHand = Utils.findRequiredViewAsType(source, R.id.rb_order_in_hand, "field 'rbOrderInHand'", RadioButton.class);
        target.rbOrderComplete = Utils.findRequiredViewAsType(source, R.id.rb_order_complete, "field 'rbOrderComplete'", RadioButton.class);
        target.rbOrderCancel = Utils.findRequiredViewAsType(source, R.id.rb_order_cancel, "field 'rbOrderCancel'", RadioButton.class);
        target.rgTravel = Utils.findRequiredViewAsType(source, R.id.rg_travel, "field 'rgTravel'", RadioGroup.class);
        // Fetched as a plain View with no type cast, so any view class in the layout is accepted.
        target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
        target.rvTrainOrder = Utils.findRequiredViewAsType(source, R.id.rv_train_order, "field 'rvTrainOrder'", RecyclerView.class);
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TrainOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated call fails at the
        // check above instead of touching the activity again.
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
        target.rvTrainOrder = null;
        target.swipeRefreshView = null;

        // The base class releases its own fields last.
        super.unbind();
    }
}
