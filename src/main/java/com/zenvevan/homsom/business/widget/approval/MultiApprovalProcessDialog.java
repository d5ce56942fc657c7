/*
 * Full-screen dialog that shows approval flows grouped by flight, one level deeper than the
 * single-flow dialog. Each VettingProcessToFlightEntity becomes a RecyclerView row headed by its
 * flight numbers. That row holds one block per VettingProcessEntity, showing the traveler label
 * and names. Each block holds one row per approval level, or one not-needed row when it has no
 * nodes. build stores the traveler label before setting the layout and showing, since the blocks
 * read it while binding.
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
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.view.DashedLine;
import com.zenvevan.homsom.business.data.entity.VettingProcessEntity;
import com.zenvevan.homsom.business.data.entity.VettingProcessToFlightEntity;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 多机票审批流程
 */
public class MultiApprovalProcessDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout llActionbarBack;
    private RecyclerView rvApproval;

    /**
     * Replaced by an empty list when null in the constructor.
     */
    private List<VettingProcessToFlightEntity> VettingProcessList;
    private String travelerTypeName;

    public void build(String travelerTypeName) {
        this.travelerTypeName = travelerTypeName;
        setContentView(R.layout.dialog_approval_process);
        show();
    }

    public MultiApprovalProcessDialog(@NonNull Activity context, List<VettingProcessToFlightEntity> vettingRecordList) {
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
     * Builds one traveler block with its node rows; a fresh layout is inflated on each call, and
     * clearing ll_container drops any children the layout declares there before the node rows are
     * added.
     */
    private View bulidVettingProcessView(VettingProcessEntity processEntity) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_approval_multi_process, null);
        TextView tvName = view.findViewById(R.id.tv_name);
        LinearLayout llContainer = view.findViewById(R.id.ll_container);

        // Example: a label "L" with names A and B gives "L: A,B".
        tvName.setText(travelerTypeName + ": " + StrUtil.joinString(",", processEntity.getNameArr()));

        llContainer.removeAllViews();
        if (processEntity.getProcessNodes() != null && processEntity.getProcessNodes().size() > 0) {
            for (int i = 0; i < processEntity.getProcessNodes().size(); i++) {
                VettingProcessEntity.ProcessNodesEntity data = processEntity.getProcessNodes().get(i);
                // The dash flag is true for all but the last node, e.g. 2 nodes give true then
                // false.
                llContainer.addView(buildView(data, i < processEntity.getProcessNodes().size() - 1));
            }
        } else {
            llContainer.addView(buildNotVettingView());
        }

        return view;
    }

    /**
     * The level text is the level number plus "级审批"; the name is shown and the dash follows
     * showDash.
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
     * Placeholder row for a block with no nodes: the name and dash are hidden.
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

    class ApprovalProcessAdapter extends BaseQuickAdapter<VettingProcessToFlightEntity, BaseViewHolder> {
        ApprovalProcessAdapter(@Nullable List<VettingProcessToFlightEntity> data) {
            super(R.layout.adapter_approval_process, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VettingProcessToFlightEntity item) {
            // The flight_no_x string resource is formatted with the entity's flight number string.
            helper.setText(R.id.tv_passport, AndroidUtils.getStr(R.string.flight_no_x, item.getFlightNoStr()));

            LinearLayout llContainer = helper.getView(R.id.ll_approval_container);
            // Recycled holders keep their earlier blocks, so the container is cleared before new
            // blocks are added.
            llContainer.removeAllViews();
            // A null or empty process list leaves the row with only its flight header; unlike the
            // node level, no placeholder is added here.
            if (item.getVettingProcessList() != null && item.getVettingProcessList().size() > 0) {
                for (VettingProcessEntity processEntity : item.getVettingProcessList()) {
                    llContainer.addView(bulidVettingProcessView(processEntity));
                }
            }
        }
    }
}
