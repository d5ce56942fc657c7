/*
 * Connects each view field of MineFragment to the view with the matching ID in the inflated
 * layout, and clears those links again in unbind. The constructor needs a layout that contains
 * every listed ID with the expected view type, and unbind may run only once per binding.
 */
package com.zenvevan.homsom.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the ID is absent or the view has
    // another type, so the layout and these IDs must change together.
    target.ivThemeBg = Utils.findRequiredViewAsType(source, R.id.iv_theme_bg, "field 'ivThemeBg'", ImageView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    target.rvOrderMenu = Utils.findRequiredViewAsType(source, R.id.rv_order_menu, "field 'rvOrderMenu'", RecyclerView.class);
    target.llSettings = Utils.findRequiredViewAsType(source, R.id.ll_settings, "field 'llSettings'", LinearLayout.class);
    target.llContactHomsom = Utils.findRequiredViewAsType(source, R.id.ll_contact_homsom, "field 'llContactHomsom'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llApplicationOrder = Utils.findRequiredViewAsType(source, R.id.ll_application_order, "field 'llApplicationOrder'", LinearLayout.class);
    target.llPrePaymentContainer = Utils.findRequiredViewAsType(source, R.id.ll_pre_payment_container, "field 'llPrePaymentContainer'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the fragment reachable.
    this.target = null;

    // After these assignments every bound field is null, so fragment code that touches them after
    // unbind gets null.
    target.ivThemeBg = null;
    target.swipeRefreshView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvCompanyInfo = null;
    target.rvOrderMenu = null;
    target.llSettings = null;
    target.llContactHomsom = null;
    target.llAboutUs = null;
    target.llApplicationOrder = null;
    target.llPrePaymentContainer = null;
  }
}
