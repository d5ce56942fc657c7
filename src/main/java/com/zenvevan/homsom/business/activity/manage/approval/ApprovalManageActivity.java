/*
 * Loads the approval settings from getVettingInitInfo and lists one row per approval business,
 * with the overtime-notification description shown in a separate label. Both the first load and
 * pull-to-refresh go through onRefresh, which re-queries the whole list; there is no paging.
 * Tapping a row opens either ApprovalTemplateActivity or BindListActivity, chosen by the row's
 * vetting type and carrying the row's business type in the intent extras.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.manage.approval.ApprovalSettingResult;
import com.zenvevan.homsom.business.data.entity.manage.approval.VettingBusinessEntity;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import java.util.ArrayList;
import java.util.List;

public class ApprovalManageActivity extends BaseHsActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(R.id.rv_approval)
    RecyclerView rvApproval;
    @BindView(R.id.tv_approval_out_time)
    TextView tvApprovalOutTime;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;

    /**
     * Created in initEvent; every successful queryApprovalSetting response replaces its data.
     */
    private ApprovalAdapter approvalAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_manage_approval;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        approvalAdapter = new ApprovalAdapter(new ArrayList<>());
        // Keeps any header view visible while the empty view is showing.
        approvalAdapter.setHeaderAndEmpty(true);
        approvalAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        // The empty view stays off until a response arrives, so the "no data" message does not
        // flash while the first load is running.
        approvalAdapter.isUseEmpty(false);

        approvalAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a second tap that arrives too soon after the first, so one quick double tap
            // opens only one screen.
            if (ClickDelayUtils.isFastDoubleClick())
                return;

            hideInput();

            VettingBusinessEntity vettingBusiness = (VettingBusinessEntity) adapter.getItem(position);
            if (null != vettingBusiness) {
                Intent intent = new Intent();
                // Cases 1 and 4 open the template list as not custom, case 2 opens it as custom,
                // and case 3 opens the designee bind list with bindType 1 and a title. Any other
                // vettingType does nothing. The key vettingBusinessDes is the one
                // ApprovalTemplateActivity reads.
                switch (vettingBusiness.getVettingType()) {
                    case 1:
                        intent.setClass(context, ApprovalTemplateActivity.class);
                        intent.putExtra("vettingBusinessType", vettingBusiness.getBusinessType());
                        intent.putExtra("vettingBusinessDes", vettingBusiness.getBusinessTypeDesc());
                        intent.putExtra("isVettingCustom", false);
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(context, ApprovalTemplateActivity.class);
                        intent.putExtra("vettingBusinessType", vettingBusiness.getBusinessType());
                        intent.putExtra("vettingBusinessDes", vettingBusiness.getBusinessTypeDesc());
                        intent.putExtra("isVettingCustom", true);
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(context, BindListActivity.class);
                        intent.putExtra("bindType", 1);
                        intent.putExtra("title", getResources().getString(R.string.approval_designee));
                        intent.putExtra("businessType", vettingBusiness.getBusinessType());
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(context, ApprovalTemplateActivity.class);
                        intent.putExtra("vettingBusinessType", vettingBusiness.getBusinessType());
                        intent.putExtra("vettingBusinessDes", vettingBusiness.getBusinessTypeDesc());
                        intent.putExtra("isVettingCustom", false);
                        startActivity(intent);
                        break;
                }
            }
        });

        rvApproval.setLayoutManager(new LinearLayoutManager(context));
        rvApproval.setHasFixedSize(true);
        rvApproval.setNestedScrollingEnabled(false);
        rvApproval.setAdapter(approvalAdapter);
    }

    @Override
    protected void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; progress is shown instead by the loading dialog that
        // queryApprovalSetting opens.
        swipeRefreshView.setRefreshing(false);
        queryApprovalSetting();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
        }
    }

    public void queryApprovalSetting() {
        // Each call reloads and replaces the full list, so calling it again on refresh cannot
        // duplicate rows.
        showLoading(true);
        addSubscribe(NetHelper.getInstance().api().getVettingInitInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<ApprovalSettingResult>() {
                    @Override
                    protected void onSuccess(BaseResp<ApprovalSettingResult> result) throws Exception {
                        hideLoading();
                        ApprovalSettingResult approvalSettingResult = result.getResultData();
                        if (null != approvalSettingResult) {
                            // The overtime label below is updated even when the adapter is null.
                            if (null != approvalAdapter) {
                                approvalAdapter.setNewData(approvalSettingResult.getVettingBusinesses());
                                // Turns on the empty view now that a real result exists, and
                                // clears the old footer so repeated refreshes do not stack
                                // load_end footers. The footer is added back only when at least
                                // one row exists.
                                approvalAdapter.isUseEmpty(true);
                                approvalAdapter.removeAllFooterView();
                                if (approvalAdapter.getData().size() > 0) {
                                    approvalAdapter.addFooterView(ViewBuild.buildFootEmpltyView(context, getResources().getString(com.lib.app.core.R.string.load_end)));
                                }
                            }
                            tvApprovalOutTime.setText(approvalSettingResult.getOverTimeNotifyMinutesDesc());
                            // The label is hidden when the description is empty, so no blank gap
                            // is left.
                            tvApprovalOutTime.setVisibility(StrUtil.isNotEmpty(approvalSettingResult.getOverTimeNotifyMinutesDesc()) ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        // A failure keeps the list that is already shown; it only dismisses the
                        // loading dialog and shows the error message in a toast.
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * Each row shows an icon that HsUtil picks from the business type, the business type
     * description and the vetting type description.
     */
    class ApprovalAdapter extends BaseQuickAdapter<VettingBusinessEntity, BaseViewHolder> {
        private ApprovalAdapter(@Nullable List<VettingBusinessEntity> data) {
            super(R.layout.adapter_approval_manager_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, VettingBusinessEntity item) {
            holder.setImageResource(R.id.iv_left, HsUtil.getApprovalBusinessImg(item.getBusinessType()))
                    .setText(R.id.tv_approval_mode, item.getBusinessTypeDesc())
                    .setText(R.id.tv_approval_type, item.getVettingTypeDesc());
        }
    }
}
