/*
 * Shows the company management screen: a company header (logo, name, code, consultant entry) and
 * three grids of menu entries for staff, company and approval management, each gated by
 * permissions read from HSApplication. In initEvent the fragment registers itself with the
 * MgFragment in the same fragment manager; when setUserManageInit later runs, the base class calls
 * initCompanyManage, which fills the header and rebuilds all three grids. Pull-to-refresh asks
 * that MgFragment, as a ManageListener, to reload with isSwipe set to true. Tapping a grid item
 * starts the matching activity, with extras taken from the stored company permission and company
 * info.
 */
package com.zenvevan.homsom.business.fragment.manage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.glide.GlideRoundTransform;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.manage.ItemMangeActivity;
import com.zenvevan.homsom.business.activity.manage.RcMangeActity;
import com.zenvevan.homsom.business.activity.manage.SettingMangeActity;
import com.zenvevan.homsom.business.activity.manage.TicketManageActivity;
import com.zenvevan.homsom.business.activity.manage.approval.ApprovalManageActivity;
import com.zenvevan.homsom.business.activity.manage.approval.BindListActivity;
import com.zenvevan.homsom.business.activity.manage.rank.TravelRankMangeActity;
import com.zenvevan.homsom.business.activity.manage.role.RoleManageActivity;
import com.zenvevan.homsom.business.activity.manage.staff.StaffManageActivity;
import com.zenvevan.homsom.business.data.entity.CompanyInfoEntity;
import com.zenvevan.homsom.business.data.entity.OrderMenuEntity;
import com.zenvevan.homsom.business.data.entity.UserManageInitEntity;
import com.zenvevan.homsom.business.data.entity.permissions.ManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.CompanyApprovalInfoPermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.CompanyInfoPermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.CompanyManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.CompanyStaffPermissionEntity;
import com.zenvevan.homsom.business.fragment.MgFragment;
import com.zenvevan.homsom.business.fragment.listener.ManageListener;
import com.zenvevan.homsom.business.options.ItemOptions;
import com.zenvevan.homsom.business.options.MenuMangeOptions;
import com.zenvevan.homsom.business.widget.dialog.ExclusiveConsultantDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class ManageCFragment extends BaseMgFragment
    implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

  @BindView(R.id.refreshLayout) SwipeRefreshLayout swipeRefreshView;
  @BindView(R.id.iv_logo) ImageView ivLogo;
  @BindView(R.id.tv_company_name) TextView tvCompanyName;
  @BindView(R.id.tv_company_code) TextView tvCompanyCode;
  @BindView(R.id.tv_company_tc) TextView tvCompanyTc;
  @BindView(R.id.rv_staff_manage) RecyclerView rvStaffManage;
  @BindView(R.id.ll_staff_manage) LinearLayout llStaffManage;
  @BindView(R.id.rv_company_manage) RecyclerView rvCompanyManage;
  @BindView(R.id.ll_company_manage) LinearLayout llCompanyManage;
  @BindView(R.id.rv_approval_manage) RecyclerView rvApprovalManage;
  @BindView(R.id.ll_approval_manage) LinearLayout llApprovalManage;
  /**
   * Set on each initCompanyManage call and read later by the menu click handler; it stays null
   * before the first data arrives or when the company-info permission is missing.
   */
  private CompanyInfoPermissionEntity companyPermission;

  public static ManageCFragment newInstance() {
    return new ManageCFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_manage_c;
  }

  @Override protected void initEvent() {
    super.initEvent();

    tvCompanyTc.setOnClickListener(this);

    swipeRefreshView.setOnRefreshListener(this);
    swipeRefreshView.setColorSchemeResources(R.color.red_0);
    swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
    swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);
    // If no MgFragment is in the fragment manager yet, no callback is registered, and this screen
    // gets no data from it unless it is set elsewhere.
    MgFragment mgFragment = getMgFragment();
    if (mgFragment != null) {
      mgFragment.setCompanyCallBack(this);
    }
  }

  /**
   * Nothing is loaded here; the screen is filled when setUserManageInit runs.
   */
  @Override protected void initData() {

  }

  /**
   * Falls back to an empty entity, so the RC, RANK and STAFF extras take that entity's default
   * values when no permission is stored.
   */
  private CompanyInfoPermissionEntity getCompanyPermission() {
    return companyPermission != null ? companyPermission : new CompanyInfoPermissionEntity();
  }

  /**
   * Each of the three sections follows the same steps: look up the permission through null-checked
   * getters, collect its menu items if it exists, then show the section only when the permission
   * exists and isEnable is true.
   */
  @Override protected void initCompanyManage(UserManageInitEntity manageInitInfo) {
    initCompanyinfo(manageInitInfo.getCompanyInfo());

    // 菜单权限
    ManagePermissionEntity managePermission = HSApplication.getManagePermissionsInfo();

    // A missing ManagePermissionEntity makes every lookup below null, so all three sections are
    // hidden with empty lists.
    CompanyManagePermissionEntity companyManagePermission =
        managePermission != null ? managePermission.getCompanyManagePermission() : null;

    // 员工权限
    CompanyStaffPermissionEntity companyStaffPermission =
        companyManagePermission != null ? companyManagePermission.getUnitPersonInfoPermission()
            : null;

    // A section with no permission still gets an adapter, backed by an empty list.
    List<OrderMenuEntity> pieses = new ArrayList<>();
    if (companyStaffPermission != null) {
      pieses.addAll(companyStaffPermission.getStaffMenu(getActivity()));
    }
    initMangeMenu(
        companyStaffPermission != null && companyStaffPermission.isEnable(),
        llStaffManage,
        rvStaffManage,
        pieses);

    // 公司信息权限
    companyPermission =
        companyManagePermission != null ? companyManagePermission.getCompanyInfoPermission() : null;
    // A new list for each section, so the list already handed to the staff grid is not changed by
    // the company items.
    pieses = new ArrayList<>();
    if (companyPermission != null) {
      // Unlike the other two menus, the company menu also depends on the init data passed in.
      pieses.addAll(companyPermission.getCompanyMenu(getActivity(), manageInitInfo));
    }
    initMangeMenu(
        companyPermission != null && companyPermission.isEnable(),
        llCompanyManage,
        rvCompanyManage,
        pieses);

    //审批信息权限
    CompanyApprovalInfoPermissionEntity companyApprovalInfoPermission =
        companyManagePermission != null ? companyManagePermission.getApprovalInfoPermission()
            : null;
    pieses = new ArrayList<>();
    if (companyApprovalInfoPermission != null) {
      pieses.addAll(companyApprovalInfoPermission.getVettingMenu(getActivity()));
    }
    initMangeMenu(
        companyApprovalInfoPermission != null && companyApprovalInfoPermission.isEnable(),
        llApprovalManage,
        rvApprovalManage,
        pieses);
  }

  @Override public void onClick(View v) {
    // Taps that come too soon after the previous one are dropped.
    if (ClickDelayUtils.isFastDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.tv_company_tc:

        // getCompanyInfo never returns null, so the dialog gets an empty entity when no company
        // info is loaded.
        new ExclusiveConsultantDialog(getActivity(), getCompanyInfo()).build();

        break;
    }
  }

  @Override public void onRefresh() {
    // The spinner is stopped at once rather than when the reload finishes; if no listener is
    // found, nothing is reloaded.
    swipeRefreshView.setRefreshing(false);
    ManageListener listener = getListener();
    if (listener != null) {
      listener.getUserManageInit(true);
    }
  }

  /**
   * A null entity makes the whole header INVISIBLE, so it keeps its layout space instead of
   * collapsing.
   */
  private void initCompanyinfo(CompanyInfoEntity companyInfoEntity) {
    if (companyInfoEntity != null) {
      tvCompanyName.setText(companyInfoEntity.getCompanyName());
      tvCompanyCode.setText(
          AndroidUtils.getStr(R.string.company_code_x, companyInfoEntity.getCompanyCode()));
      // The code line is removed with GONE when the code is empty, even though its formatted text
      // was set just above.
      tvCompanyCode.setVisibility(
          StrUtil.isNotEmpty(companyInfoEntity.getCompanyCode()) ? View.VISIBLE : View.GONE);

      // The current drawable is the placeholder, so a reload keeps the old logo on screen until
      // the new one loads; a failed load shows company_logo.
      RequestOptions requestOptions = new RequestOptions().placeholder(ivLogo.getDrawable())
          .error(R.mipmap.company_logo)
          .error(R.mipmap.company_logo)
          .skipMemoryCache(false)
          .dontAnimate()
          .centerCrop()
          .transform(new GlideRoundTransform(25));
      Glide.with(getActivity())
          .load(companyInfoEntity.getCompanyLogoUrl())
          .apply(requestOptions)
          .into(ivLogo);

      tvCompanyName.setVisibility(View.VISIBLE);
      tvCompanyTc.setVisibility(View.VISIBLE);
      ivLogo.setVisibility(View.VISIBLE);
    } else {
      tvCompanyName.setVisibility(View.INVISIBLE);
      tvCompanyCode.setVisibility(View.INVISIBLE);
      tvCompanyTc.setVisibility(View.INVISIBLE);
      ivLogo.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Builds a new adapter and layout manager on every call, replacing whatever the grid showed
   * before, and sets the click handler that opens each menu target.
   */
  private void initMangeMenu(boolean isShow, LinearLayout ll, RecyclerView recyclerView,
      List<OrderMenuEntity> orderMenuList) {

    ll.setVisibility(isShow ? View.VISIBLE : View.GONE);

    OrderMenuAdapter orderMenuAdapter = new OrderMenuAdapter(orderMenuList);
    // Reads the stored isEnglish flag, with false as the default: 3 columns when it is true, 4
    // otherwise.
    boolean isEnglish = Hawk.get("isEnglish", false);
    int ver = isEnglish ? 3 : 4;
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), ver));
    recyclerView.setHasFixedSize(true);
    // With nested scrolling off, the grid scrolls together with the enclosing layout instead of on
    // its own.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setAdapter(orderMenuAdapter);
    // Clicks are ignored when they come too fast, when the item is null or not clickable, or when
    // the fragment has no activity; item types not matched by the switch do nothing.
    orderMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (ClickDelayUtils.isFastDoubleClick()) {
        return;
      }
      OrderMenuEntity item = ((OrderMenuAdapter) adapter).getItem(position);
      if (item == null) return;
      if (!item.isClick()) return;
      if (getActivity() == null) return;
      Intent intent = new Intent();
      switch (item.getType()) {
        case MenuMangeOptions.APPROVAL_SETTING:
          intent.setClass(getActivity(), ApprovalManageActivity.class);
          startActivity(intent);

          break;
        case MenuMangeOptions.Customization:
          skipItemMange(ItemOptions.CustomItem, getManageInitInfo().getCustomItemName());
          break;
        case MenuMangeOptions.BusinessUnit:
          skipItemMange(ItemOptions.BusinessUnitItem, getManageInitInfo().getBusinessUnitName());
          break;
        case MenuMangeOptions.RC:
          intent.setClass(getActivity(), RcMangeActity.class);
          // The four reason-code flags come from the company permission stored during the last
          // initCompanyManage call.
          intent.putExtra("isFlight", getCompanyPermission().isEnableReasonCodeFlightManage());
          intent.putExtra("isLowPrice", getCompanyPermission().isEnableReasonCodeFlightLowestPrice());
          intent.putExtra("isHotel", getCompanyPermission().isEnableReasonCodeHotelManage());
          intent.putExtra("isTrain", getCompanyPermission().isEnableReasonCodeTrainManage());
          startActivity(intent);
          break;
        case MenuMangeOptions.Ticket:
          intent.setClass(getActivity(), TicketManageActivity.class);
          startActivity(intent);
          break;
        case MenuMangeOptions.RANK:
          intent.setClass(getActivity(), TravelRankMangeActity.class);
          intent.putIntegerArrayListExtra("rankTypes", getCompanyPermission().getRankPermission());
          startActivity(intent);
          break;
        case MenuMangeOptions.STAFF:
          intent.setClass(getActivity(), StaffManageActivity.class);
          // STAFF and UNSTAFDF open the same activity and differ only in staffType (0 versus 1);
          // only STAFF also passes the rank permission list.
          intent.putExtra("staffType", 0);
          intent.putIntegerArrayListExtra("rankTypes", getCompanyPermission().getRankPermission());
          startActivity(intent);
          break;
        case MenuMangeOptions.UNSTAFDF:
          intent.setClass(getActivity(), StaffManageActivity.class);
          intent.putExtra("staffType", 1);
          startActivity(intent);
          break;
        case MenuMangeOptions.ROLE:
          intent.setClass(getActivity(), RoleManageActivity.class);
          startActivity(intent);
          break;
        case MenuMangeOptions.COMPNAY_SETTING:
          intent.setClass(getActivity(), SettingMangeActity.class);
          // All four values come from getCompanyInfo, so each may be the default of an empty
          // entity when no company info is loaded.
          intent.putExtra("companyCode", getCompanyInfo().getCompanyCode());
          intent.putExtra("companyName", getCompanyInfo().getCompanyName());
          intent.putExtra("companyNameAbbr", getCompanyInfo().getAbbreviation());
          intent.putExtra("companyLogUrl", getCompanyInfo().getCompanyLogoUrl());
          startActivity(intent);
          break;
        case MenuMangeOptions.DEPARTMENT:
          skipItemMange(ItemOptions.DepartmentItem, getResources().getString(R.string.m_department));
          break;
        case MenuMangeOptions.CONST_CENTER:
          skipItemMange(ItemOptions.CostCenterItem, getResources().getString(R.string.cost_center));
          break;
        case MenuMangeOptions.APPROVAL_WHITE:
          intent.setClass(getActivity(), BindListActivity.class);
          intent.putExtra("bindType", 2);
          intent.putExtra("title", getResources().getString(R.string.approval_white));
          startActivity(intent);
          break;
      }
    });
  }

  /***
   * @param type 1 部门 2 成本中心 3 业务单元 4 定制项
   */
  private void skipItemMange(int type, String title) {
    // The title comes from the caller, either a name from the init data or a string resource,
    // while defaultName is always the current company name.
    Intent intent = new Intent();
    intent.setClass(getActivity(), ItemMangeActivity.class);
    intent.putExtra("itemType", type);
    intent.putExtra("title", title);
    intent.putExtra("defaultName",getCompanyInfo().getCompanyName());
    startActivity(intent);
  }

  /**
   * Grid adapter that binds each entry's icon and name into layout_manage_menu_item.
   */
  class OrderMenuAdapter extends BaseQuickAdapter<OrderMenuEntity, BaseViewHolder> {

    private OrderMenuAdapter(@Nullable List<OrderMenuEntity> data) {
      super(R.layout.layout_manage_menu_item, data);
    }

    @Override protected void convert(BaseViewHolder helper, OrderMenuEntity item) {

      helper.setImageResource(R.id.iv_menu, item.getDrawable())
          .setText(R.id.tv_menu, item.getName());
    }
  }
}
