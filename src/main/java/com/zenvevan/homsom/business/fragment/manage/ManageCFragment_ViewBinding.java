/*
 * Connects ManageCFragment's eleven view fields to views found by id under a root view, and
 * releases them again on unbind. The constructor fills the fields, and unbind sets them back to
 * null and can run only once.
 */
package com.zenvevan.homsom.business.fragment.manage;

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

public class ManageCFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private ManageCFragment target;

  @UiThread
  public ManageCFragment_ViewBinding(ManageCFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has another type, so the layout must contain all eleven ids.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.tvCompanyTc = Utils.findRequiredViewAsType(source, R.id.tv_company_tc, "field 'tvCompanyTc'", TextView.class);
    target.rvStaffManage = Utils.findRequiredViewAsType(source, R.id.rv_staff_manage, "field 'rvStaffManage'", RecyclerView.class);
    target.llStaffManage = Utils.findRequiredViewAsType(source, R.id.ll_staff_manage, "field 'llStaffManage'", LinearLayout.class);
    target.rvCompanyManage = Utils.findRequiredViewAsType(source, R.id.rv_company_manage, "field 'rvCompanyManage'", RecyclerView.class);
    target.llCompanyManage = Utils.findRequiredViewAsType(source, R.id.ll_company_manage, "field 'llCompanyManage'", LinearLayout.class);
    target.rvApprovalManage = Utils.findRequiredViewAsType(source, R.id.rv_approval_manage, "field 'rvApprovalManage'", RecyclerView.class);
    target.llApprovalManage = Utils.findRequiredViewAsType(source, R.id.ll_approval_manage, "field 'llApprovalManage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields, such as onRefresh or
    // initCompanyinfo, would hit null views.
    target.swipeRefreshView = null;
    target.ivLogo = null;
    target.tvCompanyName = null;
    target.tvCompanyCode = null;
    target.tvCompanyTc = null;
    target.rvStaffManage = null;
    target.llStaffManage = null;
    target.rvCompanyManage = null;
    target.llCompanyManage = null;
    target.rvApprovalManage = null;
    target.llApprovalManage = null;
  }
}
