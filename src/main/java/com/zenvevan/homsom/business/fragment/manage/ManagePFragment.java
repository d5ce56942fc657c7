/*
 * Shows the user's personal management page: a profile header, a travel consultant contact, two
 * approval counters and a menu grid, each shown or hidden by permission data. initEvent wires the
 * click and pull-to-refresh listeners, starts the menu empty and registers the fragment as the
 * personal callback on the MgFragment. initData passes the current init info to initPersonal,
 * which also reads permissions from HSApplication and rebuilds the menu from them. A pull to
 * refresh hands the reload to the ManageListener. Taps on the approval rows and menu cells open
 * activities, and each tap is first checked for being a fast double tap.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.personal.VettingManageActivity;
import com.zenvevan.homsom.business.activity.user.ContactManagerActivity;
import com.zenvevan.homsom.business.activity.user.TravelerManageActivity;
import com.zenvevan.homsom.business.data.entity.OrderMenuEntity;
import com.zenvevan.homsom.business.data.entity.UserManageInitEntity;
import com.zenvevan.homsom.business.data.entity.permissions.ManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.ContactManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.PersonManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.TravelerManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.VettingManagePermissionEntity;
import com.zenvevan.homsom.business.fragment.MgFragment;
import com.zenvevan.homsom.business.fragment.listener.ManageListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * The same instance handles approval-row clicks and refresh gestures, because it implements both
 * listener interfaces.
 */
public class ManagePFragment extends BaseMgFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    //个人信息
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    //待审批
    @BindView(R.id.tv_pending_approval)
    TextView tvPendingApproval;
    @BindView(R.id.ll_pending_approval)
    LinearLayout llPendingApproval;
    /**
     * Divider between the two approval rows; it is visible only when both rows are.
     */
    @BindView(R.id.v_approval_line)
    View vApprovalLine;
    //发起审批
    @BindView(R.id.tv_launch_approval)
    TextView tvLaunchApproval;
    @BindView(R.id.ll_launch_approval)
    LinearLayout llLaunchApproval;
    //管理列表
    @BindView(R.id.rv_personal_manage)
    RecyclerView rvPersonalManage;
    /**
     * Holds the menu grid; it is hidden whenever the menu list is empty.
     */
    @BindView(R.id.ll_personal_manage)
    LinearLayout llPersonalManage;


    public static ManagePFragment newInstance() {
        return new ManagePFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manage_p;
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        llPendingApproval.setOnClickListener(this);
        llLaunchApproval.setOnClickListener(this);

        // 初始化下拉刷新
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);//进度样式
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);//进样上的背景颜色
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);//进度圈的大小


        // An empty list hides the menu container until initManagePermissions supplies real
        // entries.
        initMangeMenu(llPersonalManage, rvPersonalManage, new ArrayList<OrderMenuEntity>());

        // Registers this fragment only when an MgFragment is returned; otherwise no callback is
        // set.
        MgFragment mgFragment = getMgFragment();
        if (mgFragment != null) {
            mgFragment.setPersonalCallBack(this);
        }
    }

    @Override
    protected void initData() {
        // The result may be null, which initPersonal handles by blanking the header and showing
        // zero counts.
        UserManageInitEntity manageInitInfo = getManageInitInfo();

        initPersonal(manageInitInfo);
    }

    @Override
    public void initPersonal(UserManageInitEntity initInfo) {
        if (initInfo != null && initInfo.getUserInfo() != null) {
            // isGender() true selects the male avatar, false the female one.
            ivHead.setImageResource(initInfo.getUserInfo().isGender() ? R.mipmap.head_male : R.mipmap.head_female);
            tvName.setText(initInfo.getUserInfo().getName());
            tvCompanyName.setText(initInfo.getUserInfo().getCompanyName());

            if (initInfo.getTcInfo() != null) {
                tvCompanyInfo.setVisibility(View.VISIBLE);
                // Produces two lines, e.g. "<consultant label> - Name" and then "<mobile label>:
                // number".
                TextSpanUtil.create(getActivity())
                        .addSection(getResources().getString(R.string.your_exclusive_travel_consultant) + " - ")
                        .addSection(initInfo.getTcInfo().getName())
                        .addSection("\n" + getResources().getString(R.string.mobile) + ": ")
                        .addSection(initInfo.getTcInfo().getMobile())
                        .showIn(tvCompanyInfo);
            } else {
                // GONE frees the row's space, while the no-info branch below uses INVISIBLE, which
                // keeps it.
                tvCompanyInfo.setText("");
                tvCompanyInfo.setVisibility(View.GONE);
            }

            // Counts are shown as plain numbers, so a count of 5 shows "5".
            tvPendingApproval.setText(String.valueOf(initInfo.getMeProcessVettingCount()));
            tvLaunchApproval.setText(String.valueOf(initInfo.getMeStartVettingCount()));
        } else {
            // Without info the header is blanked and both counters read "0", but the avatar is
            // left as it was.
            tvName.setText("");
            tvCompanyName.setText("");
            tvPendingApproval.setText("0");
            tvLaunchApproval.setText("0");

            tvCompanyInfo.setVisibility(View.INVISIBLE);
        }

        //初始化权限
        ManagePermissionEntity managePermissionsInfo = HSApplication.getManagePermissionsInfo();
        // Permissions are read on every call, so a refresh reapplies them; a missing entity passes
        // null and hides both approval rows.
        initManagePermissions(managePermissionsInfo != null ? managePermissionsInfo.getPersonManagePermission() : null);
    }

    /**
     * Turns permission flags into row visibility and into the menu list; type ids 1 and 2 must
     * match the cases in the menu click handler.
     */
    private void initManagePermissions(PersonManagePermissionEntity managePermission) {
        if (managePermission != null) {
            //权限存在
            VettingManagePermissionEntity vettingManagePermission = managePermission.getVettingManagePermission();
            //待审批
            llPendingApproval.setVisibility(vettingManagePermission != null && vettingManagePermission.isEnableMyWaitVetting() ? View.VISIBLE : View.GONE);
            //发起审批
            llLaunchApproval.setVisibility(vettingManagePermission != null && vettingManagePermission.isEnableMyStartVetting() ? View.VISIBLE : View.GONE);
            //分割线
            boolean showLine = vettingManagePermission != null && vettingManagePermission.isEnableMyWaitVetting() && vettingManagePermission.isEnableMyStartVetting();
            // Example: with waiting enabled and start disabled, only the pending row shows and the
            // divider stays hidden.
            vApprovalLine.setVisibility(showLine ? View.VISIBLE : View.GONE);

            //菜单
            List<OrderMenuEntity> list = new ArrayList<>();
            //乘机人管理
            TravelerManagePermissionEntity travelerManagePermission = managePermission.getTravelerManagePermission();
            if (travelerManagePermission != null && travelerManagePermission.isEnable()) {
                // Entries are added in a fixed order, so the traveler entry always precedes the
                // contact entry when both are enabled.
                list.add(new OrderMenuEntity(1, getResources().getString(R.string.traveler), R.mipmap.traveler_manager));
            }
            //常用联系人
            ContactManagePermissionEntity contactManagePermission = managePermission.getContactManagePermission();
            if (contactManagePermission != null && contactManagePermission.isEnable()) {
                list.add(new OrderMenuEntity(2, getResources().getString(R.string.contact_user), R.mipmap.contact_user));
            }

            // A list with no enabled entries hides the whole menu block.
            initMangeMenu(llPersonalManage, rvPersonalManage, list);
        } else {
            //未获取到权限
            llPendingApproval.setVisibility(View.GONE);
            // In this branch the menu is not rebuilt, so it keeps whatever list was last applied.
            llLaunchApproval.setVisibility(View.GONE);
            vApprovalLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped, so a double tap cannot open
        // the activity twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_pending_approval: {
                Intent intent = new Intent(getActivity(), VettingManageActivity.class);
                // The pending row sends querySource 0 and the launch row sends 1;
                // VettingManageActivity tells the two cases apart by this extra.
                intent.putExtra("querySource", 0);
                startActivity(intent);
                break;
            }
            case R.id.ll_launch_approval: {
                Intent intent = new Intent(getActivity(), VettingManageActivity.class);
                intent.putExtra("querySource", 1);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the reload finishes.
        swipeRefreshView.setRefreshing(false);

        ManageListener listener = getListener();
        if (listener != null) {
            // With no listener, a pull only hides the spinner.
            listener.getUserManageInit(true);
        }
    }


    /********** 初始化UI ***************************************************************************/

    private void initMangeMenu(LinearLayout linearLayout, RecyclerView recyclerView, final List<OrderMenuEntity> list) {
        // A null or empty list hides the container, but an adapter is still attached.
        linearLayout.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
        OrderMenuAdapter menuAdapter = new OrderMenuAdapter(list);
        // The language flag is read from Hawk on each call and defaults to false.
        boolean isEnglish = Hawk.get("isEnglish", false);

        // English uses 3 columns and other languages use 4; two entries therefore fill two of the
        // four cells in one row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), isEnglish ? 3 : 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // This stops the grid from scrolling on its own, so it scrolls with the surrounding page.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(menuAdapter);

        // Each call creates a new adapter and listener, so the previous menu state is replaced
        // completely.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            OrderMenuEntity entity = (OrderMenuEntity) adapter.getItem(position);
            // Items marked not clickable are ignored, as are taps after the fragment has left its
            // activity.
            if (entity != null && entity.isClick() && getActivity() != null) {
                Intent intent = new Intent();
                // Types other than 1 and 2 fall through without starting anything.
                switch (entity.getType()) {
                    case 1:
                        //乘机人管理
                        intent.setClass(getActivity(), TravelerManageActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        //常用联系人管理
                        intent.setClass(getActivity(), ContactManagerActivity.class);
                        startActivity(intent);
                        break;

                }
            }

        });
    }

    /**
     * 个人菜单
     */
    class OrderMenuAdapter extends BaseQuickAdapter<OrderMenuEntity, BaseViewHolder> {

        /**
         * A null list is accepted, as the annotation shows.
         */
        private OrderMenuAdapter(@Nullable List<OrderMenuEntity> data) {
            super(R.layout.layout_manage_menu_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderMenuEntity item) {
            // Each cell shows only the entry's icon and name.
            helper.setImageResource(R.id.iv_menu, item.getDrawable())
                    .setText(R.id.tv_menu, item.getName())
            ;
        }
    }
}
