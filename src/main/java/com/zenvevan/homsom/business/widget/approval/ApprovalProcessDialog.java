/*
 * Full-screen dialog that lists, for each group of travelers, the approval levels and approvers a
 * booking will pass through. Each VettingProcessEntity becomes one RecyclerView row headed by the
 * traveler label and the group's names. Its process nodes are inflated as rows into a
 * LinearLayout, with a dashed connector after every node except the last. A null or empty node
 * list gets a single not-needed row instead. build stores the label before setting the layout and
 * showing, and the back bar dismisses the dialog.
 */
package com.zenvevan.homsom.business.widget.approval;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.view.DashedLine;
import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批流程
 */
public class ApprovalProcessDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout llActionbarBack;
    private RecyclerView rvApproval;

    /**
     * Replaced by an empty list when null, so the adapter always gets a list.
     */
    private List<VettingProcessEntity> VettingProcessList;
    private String travelerTypeName;

    public void build(String travelerTypeName) {
        this.travelerTypeName = travelerTypeName;
        setContentView(R.layout.dialog_approval_process);
        show();
    }

    public ApprovalProcessDialog(@NonNull Activity context, List<VettingProcessEntity> vettingRecordList) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);

        if (null == vettingRecordList) vettingRecordList = new ArrayList<>();

        this.VettingProcessList = vettingRecordList;
    }

    @Override
    public void initView() {
        llActionbarBack = findViewById(R.id.ll_actionbar_back);
        rvApproval = findViewById(R.id.rv_approval);
    }

    @Override
    public void initEvent() {
        llActionbarBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        rvApproval.setLayoutManager(new LinearLayoutManager(context));
        rvApproval.setHasFixedSize(true);
        rvApproval.setNestedScrollingEnabled(false);
        rvApproval.setAdapter(new ApprovalProcessAdapter(VettingProcessList));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_actionbar_back) {
            dismiss();
        }
    }

    /**
     * Inflates a fresh node row on each call; the level text is the level number followed by the
     * suffix, e.g. level 2 gives "2级审批".
     */
    private View buildView(VettingProcessEntity.ProcessNodesEntity entity, boolean showDash) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_approval_process_item, null);
        TextView tvApprovalLevel = view.findViewById(R.id.tv_approval_level);
        TextView tvApprovalName = view.findViewById(R.id.tv_approval_name);
        DashedLine dashLine = view.findViewById(R.id.dashed_line);

        tvApprovalLevel.setText(entity.getVettingLevel() + "级审批");
        tvApprovalName.setText(entity.getProcessPersonName());
        tvApprovalName.setVisibility(View.VISIBLE);
        dashLine.setVisibility(showDash ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Placeholder row: the level text holds the not-needed string, and the name and dash are
     * hidden so nothing connects below it.
     */
    private View buildNotVettingView() {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_approval_process_item, null);
        TextView tvApprovalLevel = view.findViewById(R.id.tv_approval_level);
        TextView tvApprovalName = view.findViewById(R.id.tv_approval_name);
        DashedLine dashLine = view.findViewById(R.id.dashed_line);

        tvApprovalLevel.setText(context.getResources().getString(R.string.not_need_vetting));
        tvApprovalName.setText("");
        tvApprovalName.setVisibility(View.GONE);
        dashLine.setVisibility(View.GONE);
        return view;
    }

    @Override
    public int setAnimation() {
        return R.style.animation_popup_right;
    }

    class ApprovalProcessAdapter extends BaseQuickAdapter<VettingProcessEntity, BaseViewHolder> {

        public ApprovalProcessAdapter(@Nullable List<VettingProcessEntity> data) {
            super(R.layout.adapter_approval_process, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VettingProcessEntity item) {
            // The names are joined by StrUtil with a comma separator, e.g. names A and B give
            // "label: A,B".
            helper.setText(R.id.tv_passport, travelerTypeName + ": " + StrUtil.joinString(",", item.getNameArr()));

            // The container is cleared before views are added, so a recycled holder does not keep
            // the node rows from its earlier binding.
            LinearLayout ll_approval_container = helper.getView(R.id.ll_approval_container);
            ll_approval_container.removeAllViews();
            // A null node list is checked before size, so it falls to the placeholder like an
            // empty one.
            if (item.getProcessNodes() != null && item.getProcessNodes().size() > 0) {
                for (int i = 0; i < item.getProcessNodes().size(); i++) {
                    VettingProcessEntity.ProcessNodesEntity data = item.getProcessNodes().get(i);
                    // showDash is true for every index but the last: with 3 nodes, i = 0 and 1 get
                    // a dash and i = 2 does not.
                    ll_approval_container.addView(buildView(data, i < item.getProcessNodes().size() - 1));
                }
            } else {
                ll_approval_container.addView(buildNotVettingView());
            }
        }
    }
}
