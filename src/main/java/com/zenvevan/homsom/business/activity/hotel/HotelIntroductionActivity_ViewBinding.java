/*
 * Binds the seven views of the hotel introduction screen onto its activity's fields by resource
 * id, and clears them in unbind. Each lookup throws if the view is missing or of the wrong type.
 * unbind succeeds only once, because it nulls the stored activity first.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class HotelIntroductionActivity_ViewBinding implements Unbinder {
  private HotelIntroductionActivity target;

  @UiThread
  public HotelIntroductionActivity_ViewBinding(HotelIntroductionActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelIntroductionActivity_ViewBinding(HotelIntroductionActivity target, View source) {
    this.target = target;

    target.rlFacility = Utils.findRequiredViewAsType(source, R.id.rl_facility, "field 'rlFacility'", RelativeLayout.class);
    target.rvFacility = Utils.findRequiredViewAsType(source, R.id.rv_facility, "field 'rvFacility'", RecyclerView.class);
    target.llServiceFacilities = Utils.findRequiredViewAsType(source, R.id.ll_service_facilities, "field 'llServiceFacilities'", LinearLayout.class);
    target.tvServiceFacilities = Utils.findRequiredViewAsType(source, R.id.tv_service_facilities, "field 'tvServiceFacilities'", TextView.class);
    target.tvHotelIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_hotel_introduction, "field 'tvHotelIntroduction'", TextView.class);
    target.tvContactHotel = Utils.findRequiredViewAsType(source, R.id.tv_contact_hotel, "field 'tvContactHotel'", TextView.class);
    target.tvHotelStar = Utils.findRequiredViewAsType(source, R.id.tv_hotel_star, "field 'tvHotelStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelIntroductionActivity target = this.target;
    // A second unbind throws here; the field nulling below is the whole cleanup, with no super
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFacility = null;
    target.rvFacility = null;
    target.llServiceFacilities = null;
    target.tvServiceFacilities = null;
    target.tvHotelIntroduction = null;
    target.tvContactHotel = null;
    target.tvHotelStar = null;
  }
}
