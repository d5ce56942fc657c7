/*
 * Finds each view of HotelOrderListActivity by id, in the window's decor view or in a given source
 * view, and stores it in the activity's matching field after the base class binds its own. A
 * missing id or a view of the wrong class makes findRequiredViewAsType throw, so the layout must
 * keep these ids and types. unbind nulls the fields and works once: a second call throws
 * IllegalStateException.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.base.BaseOrderListActivity_ViewBinding;

public class HotelOrderListActivity_ViewBinding extends BaseOrderListActivity_ViewBinding {
  /**
   * Set while bound; null means unbind has already run.
   */
  private HotelOrderListActivity target;

  @UiThread
  public HotelOrderListActivity_ViewBinding(HotelOrderListActivity target) {
    // Searches the whole activity layout through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelOrderListActivity_ViewBinding(HotelOrderListActivity target, View source) {
    // Base-class fields are bound before this class's own.
    super(target, source);

    this.target = target;

    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.swTravel = Utils.findRequiredViewAsType(source, R.id.sw_travel, "field 'swTravel'", Switch.class);
    target.llActionbar = Utils.findRequiredViewAsType(source, com.lib.app.core.R.id.ll_actionbar, "field 'llActionbar'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbOrderAll = Utils.findRequiredViewAsType(source, R.id.rb_order_all, "field 'rbOrderAll'", RadioButton.class);
    target.rbOrderPending = Utils.findRequiredViewAsType(source, R.id.rb_order_pending, "field 'rbOrderPending'", RadioButton.class);
    target.rbOrderInHand = Utils.findRequiredViewAsType(source, R.id.rb_order_in_hand, "field 'rbOrderInHand'", RadioButton.class);
    target.rbOrderComplete = Utils.findRequiredViewAsType(source, R.id.rb_order_complete, "field 'rbOrderComplete'", RadioButton.class);
    target.rbOrderClose = Utils.findRequiredViewAsType(source, R.id.rb_order_close, "field 'rbOrderClose'", RadioButton.class);
    target.rgTravel = Utils.findRequiredViewAsType(source, R.id.rg_travel, "field 'rgTravel'", RadioGroup.class);
    // viewTab is used only as a plain View, so no cast is needed.
    target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    target.rvHotelOrder = Utils.findRequiredViewAsType(source, R.id.rv_hotel_order, "field 'rvHotelOrder'", RecyclerView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotelOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llActionbarBack = null;
    target.tvActionbarTitle = null;
    target.swTravel = null;
    target.llActionbar = null;
    target.etName = null;
    target.rbOrderAll = null;
    target.rbOrderPending = null;
    target.rbOrderInHand = null;
    target.rbOrderComplete = null;
    target.rbOrderClose = null;
    target.rgTravel = null;
    target.viewTab = null;
    target.rvHotelOrder = null;
    target.swipeRefreshView = null;

    // Base fields are cleared last, the reverse of binding order.
    super.unbind();
  }
}
