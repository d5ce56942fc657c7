/*
 * Connects the car booking screen's annotated fields to views in a layout and releases them again.
 * Each constructor first lets the base booking binding fill the inherited fields. It then looks up
 * every field of CarBookActivity by ID with ButterKnife's required lookups, which fail when a view
 * is missing or has the wrong type. unbind reverses this: it nulls each field, then calls the base
 * unbind, and it refuses to run twice.
 */
package com.zenvevan.homsom.business.activity.car;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.view.CustomScrollView;
import com.zenvevan.homsom.business.activity.base.BaseBookActivity_ViewBinding;

public class CarBookActivity_ViewBinding extends BaseBookActivity_ViewBinding {
  /**
   * Activity whose fields are bound; unbind sets it to null, which marks the binding as cleared.
   */
  private CarBookActivity target;

  /**
   * Binds against the activity window's decor view, so every ID is searched in the whole inflated
   * content. The activity's layout must already be set when this runs.
   */
  @UiThread
  public CarBookActivity_ViewBinding(CarBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBookActivity_ViewBinding(CarBookActivity target, View source) {
    // Base fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // The string argument names the field in the error raised when the view is absent or has the
    // wrong class.
    target.llActionbarBack = Utils.findRequiredViewAsType(source, R.id.ll_actionbar_back, "field 'llActionbarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivBottomPrice = Utils.findRequiredViewAsType(source, R.id.iv_bottom_price, "field 'ivBottomPrice'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.ll_bottom_price, "field 'llBottomPrice'", LinearLayout.class);
    target.scPriceDetailsContainer = Utils.findRequiredViewAsType(source, R.id.sc_price_details_container, "field 'scPriceDetailsContainer'", CustomScrollView.class);
    target.llPriceShowContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_show_container, "field 'llPriceShowContainer'", LinearLayout.class);
    // The backdrop field is typed as a plain View, so the lookup without a cast is used.
    target.vBackgroundGray = Utils.findRequiredView(source, R.id.v_background_gray, "field 'vBackgroundGray'");
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
    target.tvFromAdress = Utils.findRequiredViewAsType(source, R.id.tv_from_adress, "field 'tvFromAdress'", TextView.class);
    target.tvFromAdressDesc = Utils.findRequiredViewAsType(source, R.id.tv_from_adress_desc, "field 'tvFromAdressDesc'", TextView.class);
    target.tvToAdress = Utils.findRequiredViewAsType(source, R.id.tv_to_adress, "field 'tvToAdress'", TextView.class);
    target.tvToAdressDesc = Utils.findRequiredViewAsType(source, R.id.tv_to_adress_desc, "field 'tvToAdressDesc'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvBaseServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_service_price, "field 'tvBaseServicePrice'", TextView.class);
    target.tvCustomItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_item_title, "field 'tvCustomItemTitle'", TextView.class);
    target.tvCustomItem = Utils.findRequiredViewAsType(source, R.id.tv_custom_item, "field 'tvCustomItem'", TextView.class);
    target.llCustomItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_custom_item_container, "field 'llCustomItemContainer'", LinearLayout.class);
    target.etPurpose = Utils.findRequiredViewAsType(source, R.id.et_purpose, "field 'etPurpose'", EditText.class);
    target.llPurposeContainer = Utils.findRequiredViewAsType(source, R.id.ll_purpose_container, "field 'llPurposeContainer'", LinearLayout.class);
    target.tvAuthorizationTitle = Utils.findRequiredViewAsType(source, R.id.tv_authorization_title, "field 'tvAuthorizationTitle'", TextView.class);
    target.etAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.et_authorization_code, "field 'etAuthorizationCode'", EditText.class);
    target.llAuthorizationCode = Utils.findRequiredViewAsType(source, R.id.ll_authorization_code, "field 'llAuthorizationCode'", LinearLayout.class);
    target.tvVetting = Utils.findRequiredViewAsType(source, R.id.tv_vetting, "field 'tvVetting'", TextView.class);
    target.llVetting = Utils.findRequiredViewAsType(source, R.id.ll_vetting_container, "field 'llVetting'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.llPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_container, "field 'llPayContainer'", LinearLayout.class);
    target.llBaseInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_base_info_container, "field 'llBaseInfoContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarBookActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be collected once the activity is unbound, even if
    // the activity object itself lives on.
    target.llActionbarBack = null;
    target.tvTitle = null;
    target.tvTotalPrice = null;
    target.ivBottomPrice = null;
    target.tvNext = null;
    target.llBottomPrice = null;
    target.scPriceDetailsContainer = null;
    target.llPriceShowContainer = null;
    target.vBackgroundGray = null;
    target.tvCarTitle = null;
    target.tvFromAdress = null;
    target.tvFromAdressDesc = null;
    target.tvToAdress = null;
    target.tvToAdressDesc = null;
    target.tvCarType = null;
    target.tvBaseServicePrice = null;
    target.tvCustomItemTitle = null;
    target.tvCustomItem = null;
    target.llCustomItemContainer = null;
    target.etPurpose = null;
    target.llPurposeContainer = null;
    target.tvAuthorizationTitle = null;
    target.etAuthorizationCode = null;
    target.llAuthorizationCode = null;
    target.tvVetting = null;
    target.llVetting = null;
    target.tvPay = null;
    target.llPayContainer = null;
    target.llBaseInfoContainer = null;

    // Base fields are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
