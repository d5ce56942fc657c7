/*
 * Looks up the views of a HotelQueryActivity layout by resource id and stores each one in a field
 * of that activity, then clears those fields again on unbind. Construction binds the base class's
 * views first through the superclass constructor, then this class's own views; unbind clears this
 * class's fields first and then calls the superclass unbind, reversing that order. The one shared
 * state is the target reference: it is set during construction and nulled on the first unbind,
 * which makes any later unbind throw.
 */
package com.zenvevan.homsom.business.activity.hotel;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.activity.base.BaseQueryActivity_ViewBinding;

public class HotelQueryActivity_ViewBinding extends BaseQueryActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity's fields; null means the bindings are already
   * cleared.
   */
  private HotelQueryActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below find nothing and throw.
   */
  @UiThread
  public HotelQueryActivity_ViewBinding(HotelQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelQueryActivity_ViewBinding(HotelQueryActivity target, View source) {
    // The superclass binds its own views from the same source before any field of this class is
    // assigned.
    super(target, source);

    this.target = target;

    // Each lookup searches under source for the id and casts the view to the given class; the
    // quoted string only names the field in the error, and a missing id or a view of another type
    // throws instead of leaving the field null.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.llAllContainer = Utils.findRequiredViewAsType(source, R.id.ll_all_container, "field 'llAllContainer'", LinearLayout.class);
    target.rbDomestic = Utils.findRequiredViewAsType(source, R.id.rb_domestic, "field 'rbDomestic'", RadioButton.class);
    target.rbInternational = Utils.findRequiredViewAsType(source, R.id.rb_international, "field 'rbInternational'", RadioButton.class);
    target.rgHotel = Utils.findRequiredViewAsType(source, R.id.rg_hotel, "field 'rgHotel'", RadioGroup.class);
    // This lookup has no type argument, so the view is assigned as a plain View with no cast.
    target.viewTab = Utils.findRequiredView(source, R.id.view_tab, "field 'viewTab'");
    target.tvCheckInCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_in_city_title, "field 'tvCheckInCityTitle'", TextView.class);
    target.tvCheckInCity = Utils.findRequiredViewAsType(source, R.id.tv_check_in_city, "field 'tvCheckInCity'", TextView.class);
    target.llCheckInCity = Utils.findRequiredViewAsType(source, R.id.ll_check_in_city, "field 'llCheckInCity'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.llHotelDate = Utils.findRequiredViewAsType(source, R.id.ll_hotel_date, "field 'llHotelDate'", LinearLayout.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.tv_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckInWeek = Utils.findRequiredViewAsType(source, R.id.tv_check_in_week, "field 'tvCheckInWeek'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.tv_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.tvCheckOutWeek = Utils.findRequiredViewAsType(source, R.id.tv_check_out_week, "field 'tvCheckOutWeek'", TextView.class);
    target.etHotelKey = Utils.findRequiredViewAsType(source, R.id.et_hotel_key, "field 'etHotelKey'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvInfrastructure = Utils.findRequiredViewAsType(source, R.id.tv_infrastructure, "field 'tvInfrastructure'", TextView.class);
    target.llInfrastructure = Utils.findRequiredViewAsType(source, R.id.ll_infrastructure, "field 'llInfrastructure'", LinearLayout.class);
    target.ivRoomReduce = Utils.findRequiredViewAsType(source, R.id.iv_room_reduce, "field 'ivRoomReduce'", ImageView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.ivRoomAdd = Utils.findRequiredViewAsType(source, R.id.iv_room_add, "field 'ivRoomAdd'", ImageView.class);
    target.ivCustomerReduce = Utils.findRequiredViewAsType(source, R.id.iv_customer_reduce, "field 'ivCustomerReduce'", ImageView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.ivCustomerAdd = Utils.findRequiredViewAsType(source, R.id.iv_customer_add, "field 'ivCustomerAdd'", ImageView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
    target.llNationality = Utils.findRequiredViewAsType(source, R.id.ll_nationality, "field 'llNationality'", LinearLayout.class);
    target.llIntlHotelContainer = Utils.findRequiredViewAsType(source, R.id.ll_intl_hotel_container, "field 'llIntlHotelContainer'", LinearLayout.class);
    target.tvIntlInfrastructure = Utils.findRequiredViewAsType(source, R.id.tv_intl_infrastructure, "field 'tvIntlInfrastructure'", TextView.class);
    target.llIntlInfrastructure = Utils.findRequiredViewAsType(source, R.id.ll_intl_infrastructure, "field 'llIntlInfrastructure'", LinearLayout.class);
    target.rvGuest = Utils.findRequiredViewAsType(source, R.id.rv_guest, "field 'rvGuest'", RecyclerView.class);
    target.llSelectGuest = Utils.findRequiredViewAsType(source, R.id.ll_select_guest, "field 'llSelectGuest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's fields can still be cleared
    // below.
    HotelQueryActivity target = this.target;
    // A second call reaches this check with a null target and fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so an exception later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulling each field drops the activity's references to the views; any code that reads these
    // fields after unbind sees null.
    target.llActionbarBack = null;
    target.tvBusinessType = null;
    target.tvStandard = null;
    target.flBanner = null;
    target.llAllContainer = null;
    target.rbDomestic = null;
    target.rbInternational = null;
    target.rgHotel = null;
    target.viewTab = null;
    target.tvCheckInCityTitle = null;
    target.tvCheckInCity = null;
    target.llCheckInCity = null;
    target.llLocation = null;
    target.llHotelDate = null;
    target.tvCheckInDate = null;
    target.tvCheckInWeek = null;
    target.tvCheckOutDate = null;
    target.tvCheckOutWeek = null;
    target.etHotelKey = null;
    target.tvSearch = null;
    target.tvInfrastructure = null;
    target.llInfrastructure = null;
    target.ivRoomReduce = null;
    target.tvRoom = null;
    target.ivRoomAdd = null;
    target.ivCustomerReduce = null;
    target.tvCustomer = null;
    target.ivCustomerAdd = null;
    target.tvNationality = null;
    target.llNationality = null;
    target.llIntlHotelContainer = null;
    target.tvIntlInfrastructure = null;
    target.llIntlInfrastructure = null;
    target.rvGuest = null;
    target.llSelectGuest = null;

    // Runs last so the superclass clears its own fields after this class's, the reverse of the
    // order in the constructor.
    super.unbind();
  }
}
