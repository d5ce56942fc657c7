/*
 * Connects the fragment's annotated view fields to the views in its inflated layout and releases
 * them later. The constructor looks up each id in the source view and assigns the fragment field.
 * unbind nulls those same fields and can run only once per binding.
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

public class ManagePFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; it is null after unbind.
   */
  private ManagePFragment target;

  @UiThread
  public ManagePFragment_ViewBinding(ManagePFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is absent from the layout or the view has the wrong type,
    // and the quoted field name appears in that error.
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipeRefreshView'", SwipeRefreshLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tvCompanyInfo'", TextView.class);
    target.tvPendingApproval = Utils.findRequiredViewAsType(source, R.id.tv_pending_approval, "field 'tvPendingApproval'", TextView.class);
    target.llPendingApproval = Utils.findRequiredViewAsType(source, R.id.ll_pending_approval, "field 'llPendingApproval'", LinearLayout.class);
    // This field is a plain View, so no cast is needed.
    target.vApprovalLine = Utils.findRequiredView(source, R.id.v_approval_line, "field 'vApprovalLine'");
    target.tvLaunchApproval = Utils.findRequiredViewAsType(source, R.id.tv_launch_approval, "field 'tvLaunchApproval'", TextView.class);
    target.llLaunchApproval = Utils.findRequiredViewAsType(source, R.id.ll_launch_approval, "field 'llLaunchApproval'", LinearLayout.class);
    target.rvPersonalManage = Utils.findRequiredViewAsType(source, R.id.rv_personal_manage, "field 'rvPersonalManage'", RecyclerView.class);
    target.llPersonalManage = Utils.findRequiredViewAsType(source, R.id.ll_personal_manage, "field 'llPersonalManage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagePFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the fragment.
    this.target = null;

    // Nulling the fields stops the fragment from holding its destroyed view tree.
    target.swipeRefreshView = null;
    target.ivBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvCompanyInfo = null;
    target.tvPendingApproval = null;
    target.llPendingApproval = null;
    target.vApprovalLine = null;
    target.tvLaunchApproval = null;
    target.llLaunchApproval = null;
    target.rvPersonalManage = null;
    target.llPersonalManage = null;
  }
}
