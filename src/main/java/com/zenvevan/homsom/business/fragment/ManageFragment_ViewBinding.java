/*
 * Binds fifteen views from an inflated layout into the fields of a ManageFragment and later clears
 * them. The constructor looks up each view by resource id in the given root view and assigns it to
 * the matching field. unbind releases the fragment and nulls every one of those fields, and it may
 * be called only once per binding.
 */
package com.zenvevan.homsom.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.homsom.jingsuanpan.R;

public class ManageFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as released, which is how a
   * second unbind call is detected.
   */
  private ManageFragment target;

  /**
   * Each lookup is required: if an id is absent from the source view or the view has another type,
   * ButterKnife's Utils throws, and the quoted field text names the field in that error. The two
   * divider lines are bound as plain View without a cast.
   */
  @UiThread
  public ManageFragment_ViewBinding(ManageFragment target, View source) {
    this.target = target;

    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    target.llManagerInfo = Utils.findRequiredViewAsType(source, R.id.ll_manager_info, "field 'llManagerInfo'", LinearLayout.class);
    target.tvPendingApproval = Utils.findRequiredViewAsType(source, R.id.tv_pending_approval, "field 'tvPendingApproval'", TextView.class);
    target.llPendingApproval = Utils.findRequiredViewAsType(source, R.id.ll_pending_approval, "field 'llPendingApproval'", LinearLayout.class);
    target.vApprovalLine = Utils.findRequiredView(source, R.id.v_approval_line, "field 'vApprovalLine'");
    target.tvLaunchApproval = Utils.findRequiredViewAsType(source, R.id.tv_launch_approval, "field 'tvLaunchApproval'", TextView.class);
    target.llLaunchApproval = Utils.findRequiredViewAsType(source, R.id.ll_launch_approval, "field 'llLaunchApproval'", LinearLayout.class);
    target.vManageLine = Utils.findRequiredView(source, R.id.v_manage_line, "field 'vManageLine'");
    target.llTravelerManager = Utils.findRequiredViewAsType(source, R.id.ll_traveler_manager, "field 'llTravelerManager'", LinearLayout.class);
    target.llContactManager = Utils.findRequiredViewAsType(source, R.id.ll_contact_manager, "field 'llContactManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFragment target = this.target;
    // Guards against double unbinding: the reference is read into a local and cleared before the
    // fields are touched, so any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is no longer in
    // use.
    target.swipeRefreshView = null;
    target.ivBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvCompanyInfo = null;
    target.llManagerInfo = null;
    target.tvPendingApproval = null;
    target.llPendingApproval = null;
    target.vApprovalLine = null;
    target.tvLaunchApproval = null;
    target.llLaunchApproval = null;
    target.vManageLine = null;
    target.llTravelerManager = null;
    target.llContactManager = null;
  }
}
