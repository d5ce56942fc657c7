/*
 * Shows the user's management page: name, company, an optional travel-consultant line, and counts
 * of approvals waiting on the user and started by the user. It also shows entries to the traveler,
 * contact and approval screens, each appearing only when permitted. getUserManageInfo waits for
 * both the global permissions response and the user-management response, stores the permissions in
 * HSApplication, then hands the payload to initUserInfo. initUserInfo fills the header and calls
 * initManagePermissions with the manage permissions HSApplication holds. The fetch runs on swipe
 * refresh, on each onVisibleView, in onResume under its conditions, and from initData when nothing
 * is cached.
 */
package com.zenvevan.homsom.business.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.fragment.BaseFragment;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.activity.personal.VettingManageActivity;
import com.zenvevan.homsom.business.activity.user.ContactManagerActivity;
import com.zenvevan.homsom.business.activity.user.TravelerManageActivity;
import com.zenvevan.homsom.business.data.entity.UserManageInitEntity;
import com.zenvevan.homsom.business.data.entity.permissions.ManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.ContactManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.PersonManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.TravelerManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.VettingManagePermissionEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 描述 我的
 *
 */
public class ManageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.ll_manager_info)
    LinearLayout llManagerInfo;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_info)
    TextView tvCompanyInfo;
    @BindView(R.id.ll_pending_approval)
    LinearLayout llPendingApproval;
    @BindView(R.id.tv_pending_approval)
    TextView tvPendingApproval;
    @BindView(R.id.ll_launch_approval)
    LinearLayout llLaunchApproval;
    @BindView(R.id.tv_launch_approval)
    TextView tvLaunchApproval;
    @BindView(R.id.v_approval_line)
    View vApprovalLine;
    @BindView(R.id.ll_traveler_manager)
    LinearLayout llTravelerManager;
    @BindView(R.id.ll_contact_manager)
    LinearLayout llContactManager;
    @BindView(R.id.v_manage_line)
    View vManageLine;
    /**
     * Set only when a response carries user info. A later response without user info leaves this
     * value in place, even though initUserInfo blanks the views.
     */
    private UserManageInitEntity userManageInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manger;
    }

    public static ManageFragment newInstance() {
        return new ManageFragment();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llTravelerManager.setOnClickListener(this);
        llContactManager.setOnClickListener(this);
        llPendingApproval.setOnClickListener(this);
        llLaunchApproval.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);
    }

    @Override
    protected void initData() {
        // Renders the cached data, or the empty state when nothing is cached, before deciding
        // whether a fetch is needed.
        initUserInfo(userManageInfo);
        if (userManageInfo == null) {
            onRefresh();
        }
    }

    /**
     * Fills the header only when both the payload and its user info are present; otherwise it
     * shows blank names and zero counts. Permission-based visibility is applied in both cases.
     */
    public void initUserInfo(UserManageInitEntity userManageInfo) {
        if (userManageInfo != null&&userManageInfo.getUserInfo() != null) {
            this.userManageInfo = userManageInfo;
            // isGender true selects the male avatar, and false selects the female one.
            ivHead.setImageResource(userManageInfo.getUserInfo().isGender() ? R.mipmap.head_male : R.mipmap.head_female);
            tvName.setText(userManageInfo.getUserInfo().getName());
            tvCompanyName.setText(userManageInfo.getUserInfo().getCompanyName());
            if(userManageInfo.getTcInfo() != null){
                tvCompanyInfo.setVisibility(View.VISIBLE);
                // Example: a consultant named X with mobile M renders as the consultant label with
                // " - X", then a new line with the mobile label and ": M".
                TextSpanUtil.create(getActivity())
                        .addSection(getResources().getString(R.string.your_exclusive_travel_consultant)+" - ")
                        .addSection(userManageInfo.getTcInfo().getName())
                        .addSection("\n"+getResources().getString(R.string.mobile)+": ")
                        .addSection(userManageInfo.getTcInfo().getMobile())
                        .showIn(tvCompanyInfo);
            }else {
                // Cleared and set to GONE so the text does not keep a previous consultant after a
                // response without one.
                tvCompanyInfo.setText("");
                tvCompanyInfo.setVisibility(View.GONE);
            }
            tvPendingApproval.setText(String.valueOf(userManageInfo.getMeProcessVettingCount()));
            tvLaunchApproval.setText(String.valueOf(userManageInfo.getMeStartVettingCount()));

        } else {
            tvName.setText("");
            tvCompanyName.setText("");
            tvPendingApproval.setText("0");
            tvLaunchApproval.setText("0");
            // INVISIBLE here, unlike the GONE used when only the consultant is missing, so the
            // view still takes up its space in the empty state.
            tvCompanyInfo.setVisibility(View.INVISIBLE);
        }

        ManagePermissionEntity managePermissionsInfo = HSApplication.getManagePermissionsInfo();

        // A missing ManagePermissionEntity is passed on as null, which hides every
        // permission-gated entry.
        initManagePermissions(managePermissionsInfo!=null?managePermissionsInfo.getPersonManagePermission():null);
    }

    /**
     * Each entry is visible only when its sub-permission object exists and its flag is true; a
     * null sub-permission hides it. Each divider is shown only when both entries of its pair are
     * visible. Example: waiting approvals enabled but started approvals disabled shows
     * llPendingApproval and hides both llLaunchApproval and vApprovalLine.
     */
    public void initManagePermissions(PersonManagePermissionEntity managePermissions){
       if (managePermissions != null) {
            VettingManagePermissionEntity vettingManagePermission = managePermissions.getVettingManagePermission();
            llPendingApproval.setVisibility(vettingManagePermission != null
                    && vettingManagePermission.isEnableMyWaitVetting()? View.VISIBLE : View.GONE);
            llLaunchApproval.setVisibility(vettingManagePermission != null
                    && vettingManagePermission.isEnableMyStartVetting()? View.VISIBLE : View.GONE);
            boolean showApprovalLine = vettingManagePermission != null && vettingManagePermission.isEnableMyWaitVetting() && vettingManagePermission.isEnableMyStartVetting();
            vApprovalLine.setVisibility(showApprovalLine? View.VISIBLE : View.GONE);

            TravelerManagePermissionEntity travelerManagePermission = managePermissions.getTravelerManagePermission();
            llTravelerManager.setVisibility(travelerManagePermission != null
                    && travelerManagePermission.isEnable()? View.VISIBLE : View.GONE);
            ContactManagePermissionEntity contactManagePermission = managePermissions.getContactManagePermission();
            llContactManager.setVisibility(contactManagePermission != null
                    && contactManagePermission.isEnable()? View.VISIBLE : View.GONE);
            boolean showManageLine = travelerManagePermission != null && travelerManagePermission.isEnable()&& contactManagePermission!=null && contactManagePermission.isEnable();
            vManageLine.setVisibility(showManageLine? View.VISIBLE : View.GONE);
        }else {
            llPendingApproval.setVisibility(View.GONE);
            llLaunchApproval.setVisibility(View.GONE);
            vApprovalLine.setVisibility(View.GONE);
            llTravelerManager.setVisibility(View.GONE);
            llContactManager.setVisibility(View.GONE);
            vManageLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps within ClickDelayUtils' interval are dropped, so the same activity is not opened
        // twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_traveler_manager://出行人管理
                startActivity(new Intent(getActivity(), TravelerManageActivity.class));
                break;
            case R.id.ll_contact_manager://联系人管理
                startActivity(new Intent(getActivity(), ContactManagerActivity.class));
                break;
            // Both approval entries open VettingManageActivity; querySource 0 or 1 tells it which
            // of the two lists to load.
            case R.id.ll_pending_approval://待我审批
                Intent intent = new Intent(getActivity(), VettingManageActivity.class);
                intent.putExtra("querySource", 0);
                startActivity(intent);
                break;
            case R.id.ll_launch_approval://我发起的
                Intent intent1 = new Intent(getActivity(), VettingManageActivity.class);
                intent1.putExtra("querySource", 1);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected void onVisibleView() {
        // Refetches on every visibility change, without showing the loading indicator that
        // onRefresh shows.
        getUserManageInfo();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once, and the base fragment's loading indicator stays up
        // until onSuccess or onFailure hides it.
        swipeRefreshView.setRefreshing(false);
        showLoading(true);
        getUserManageInfo();
    }

    @Override
    public void onResume() {
        // Refreshes on resume only when HSApplication.getCurrent() returns 2 and a load has
        // already succeeded; the first load is left to initData.
        super.onResume();
        //获取一次个人管理信息
        if (HSApplication.getCurrent() == 2 && userManageInfo != null) {
            // hideLoading first clears any indicator still showing before onRefresh shows it
            // again.
            hideLoading();
            onRefresh();
        }
    }

    /**
     * 获取个人中心信息
     */
    private void getUserManageInfo() {
        // The request is only built here; it starts on the io scheduler when zip subscribes to it.
        Observable<BaseResp<UserManageInitEntity>> userManageInfoObservable = NetHelper.getInstance().api().getUserManageInfo();
        // zip emits once both responses arrive. Any permissions carried by the first response are
        // stored in HSApplication before initUserInfo reads them in onSuccess. Only the
        // user-management response reaches the observer.
        Disposable disposable = Observable.zip(NetHelper.getPermissions(), userManageInfoObservable.subscribeOn(Schedulers.io()), (permissionsInfoBaseResp, userManageInfoBaseResp) -> {
            if (permissionsInfoBaseResp != null && permissionsInfoBaseResp.getResultData() != null) {
                HSApplication.setPermissionsInfo(permissionsInfoBaseResp.getResultData());
            }
            return userManageInfoBaseResp;
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<UserManageInitEntity>() {
            @Override
            protected void onSuccess(BaseResp<UserManageInitEntity> baseResp) throws Exception {
                hideLoading();
                // Null result data takes initUserInfo's empty-state branch.
                initUserInfo(baseResp.getResultData());
            }

            @Override
            protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                // The page keeps whatever it showed before; only the loading indicator is hidden
                // and the error message shown.
                hideLoading();
                ToastUtils.showShort(e.getMessage());
            }
        });
        addSubscribe(disposable);
    }

}
