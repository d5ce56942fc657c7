/*
 * Full-screen dialog that draws the approval nodes of one trip as a vertical timeline and lets the
 * user re-send an approval notice from a node. Callers construct it with the records, the
 * passenger name and the send parameters, then call build, which stores the traveler label before
 * setting the layout and showing, so initView can put it in the header. Each VettingRecordEntity
 * is bound by its processStatus (the Node values) and its templateNodeProcessStatus code. Tapping
 * a row's re-send button asks for confirmation, copies that node's upIds into the shared send
 * parameters and posts them through reSendVettingMessage, which reports the outcome by toast.
 */
package com.zenvevan.homsom.business.widget.approval;

import android.app.Activity;
import android.content.res.Resources;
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
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.business.data.entity.VettingRecordEntity;
import com.zenvevan.homsom.business.data.params.SendVettingParams;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 审批流程
 */
public class ApprovalFlowDialog extends BaseDialog implements View.OnClickListener {
    private LinearLayout llActionbarBack;
    private TextView tvPassport;
    private RecyclerView rvApproval;

    /**
     * Replaced by an empty list when null; the adapter reads its size to tell which row is last.
     */
    private List<VettingRecordEntity> vettingRecordList;
    private String passengerName;
    /**
     * May be null; then the re-send button's flag is false and taps on it do nothing.
     */
    private SendVettingParams sendVettingParams;
    private String travelerTypeName;

    public void build(String travelerTypeName) {
        this.travelerTypeName = travelerTypeName;
        setContentView(R.layout.dialog_approval_flow);
        show();
    }

    /**
     * Values of a record's processStatus.
     */
    interface Node {
        /**
         * 审批节点状态
         */
        int NotYet = 0;//未到
        int InHand = 1;//审批中
        int Passed = 2;//过审
    }

    public ApprovalFlowDialog(@NonNull Activity context, List<VettingRecordEntity> vettingRecordList, String passengerName, SendVettingParams sendVettingParams) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);

        if (null == vettingRecordList) vettingRecordList = new ArrayList<>();
        this.sendVettingParams = sendVettingParams;

        this.passengerName = passengerName;
        this.vettingRecordList = vettingRecordList;
    }

    @Override
    public void initView() {
        llActionbarBack = findViewById(R.id.ll_actionbar_back);
        tvPassport = findViewById(R.id.tv_passport);
        rvApproval = findViewById(R.id.rv_approval);

        // Example: a label of "Traveler" and a name of "X" give the header "Traveler: X".
        tvPassport.setText(String.format("%s: %s", travelerTypeName, passengerName));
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
        // The same list object is handed to the adapter, so its size matches the adapter's item
        // count.
        rvApproval.setAdapter(new ApprovalFlowAdapter(vettingRecordList));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_actionbar_back) {
            dismiss();
        }
    }

    /**
     * Template status 6 takes precedence and gives node_skip; otherwise an in-progress node gives
     * node_spot, a passed last node gives node_end, and anything else the plain node_line.
     * Example: a last node with processStatus 2 and template status 2 gets node_end, while the
     * same node in a middle row gets node_line.
     */
    public int getNodeStateImg(VettingRecordEntity recordEntity, boolean last) {
        int img = R.mipmap.node_line;
        if (recordEntity.getTemplateNodeProcessStatus() == 6) {
            img = R.mipmap.node_skip;
        } else {
            if (recordEntity.getProcessStatus() == Node.InHand) {
                img = R.mipmap.node_spot;
            } else if (last && recordEntity.getProcessStatus() == Node.Passed) {
                img = R.mipmap.node_end;
            }
        }
        return img;
    }

    /**
     * 0 待审核
     * 1 审核中
     * 2 审核 通过
     * 3 审核不通过
     * 4 已失效
     * 5 待反馈
     * 6 跳过
     */
    private String getNodeProcessStatusDesc(VettingRecordEntity recordEntity) {
        // Wraps the server's description in brackets, e.g. a description "D" becomes "[D]".
        return "[" + recordEntity.getTemplateNodeProcessStatusDesc() + "]";
    }

    @Override
    public int setAnimation() {
        return R.style.animation_popup_right;
    }

    class ApprovalFlowAdapter extends BaseQuickAdapter<VettingRecordEntity, BaseViewHolder> {

        private ApprovalFlowAdapter(@Nullable List<VettingRecordEntity> data) {
            super(R.layout.adapter_approval_flow, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VettingRecordEntity item) {
            Resources resources = context.getResources();
            // The position and vettingRecordList's size decide whether this is the last row.
            int position = helper.getBindingAdapterPosition();
            boolean last = vettingRecordList.size() - 1 == position;

            // 未审批到或未流程到或已完成
            boolean zeroLevel = !((item.getProcessStatus() == Node.Passed && item.getTemplateNodeProcessStatus() != 6) && !last);

            // Stricter than zeroLevel: the first row never qualifies, and a non-empty real
            // approver name is also needed; the same flag drives the remarks line, which also
            // needs non-empty vetting content.
            boolean showDealing = position > 0 && !last && item.getProcessStatus() == Node.Passed && StrUtil.isNotEmpty(item.getRealVettingName()) && item.getTemplateNodeProcessStatus() != 6;
            // The connector line's flag is true for every row but the last. The state icon's flag
            // is true for template status 3 or 4, and status 3 picks node_veto while 4 picks
            // node_agree. The date's flag needs a passed node with a process time, shown as "MM-dd
            // HH:mm". The re-send flag needs template status 2, non-null params and a non-details
            // view. In-progress or skipped nodes get the bracketed description appended to their
            // name.
            helper.setText(R.id.tv_node_name, zeroLevel ? "" : item.getCommunicationTypeDesc())
                    .setBackgroundRes(R.id.tv_node_name, item.getProcessStatus() == Node.NotYet ? R.drawable.shape_approval_node2 : R.drawable.shape_approval_node1)
                    .setGone(R.id.iv_node_name, zeroLevel)
                    .setBackgroundRes(R.id.iv_node_name, getNodeStateImg(item, vettingRecordList.size() - 1 == position))
                    .setGone(R.id.v_approval_line, position < vettingRecordList.size() - 1)
                    .setBackgroundRes(R.id.v_approval_line, item.getProcessStatus() == Node.Passed ? R.color.red_0 : com.lib.app.core.R.color.gray_9)
                    .setGone(R.id.iv_node_state, item.getTemplateNodeProcessStatus() == 3 || item.getTemplateNodeProcessStatus() == 4)
                    .setImageResource(R.id.iv_node_state, item.getTemplateNodeProcessStatus() == 3 ? R.mipmap.node_veto : R.mipmap.node_agree)
                    .setGone(R.id.tv_approval_date, item.getProcessStatus() == Node.Passed && StrUtil.isNotEmpty(item.getTemplateNodeProcessTime()))
                    .setText(R.id.tv_approval_date, DateUtils.convertForStr(item.getTemplateNodeProcessTime(), "MM-dd HH:mm"))
                    .setGone(R.id.tv_re_vetting, item.getTemplateNodeProcessStatus() == 2 && sendVettingParams != null && !sendVettingParams.isVettingDetails())
                    .setText(R.id.tv_approval_name, item.getTemplateNodeName() + (item.getProcessStatus() == Node.InHand || item.getTemplateNodeProcessStatus() == 6 ? getNodeProcessStatusDesc(item) : ""))
                    .setGone(R.id.tv_dealing_with_people, showDealing)
                    .setText(R.id.tv_dealing_with_people, resources.getString(R.string.dealing_with_people) + ": " + item.getRealVettingName() + " " + getNodeProcessStatusDesc(item))
                    .setGone(R.id.tv_approval_remarks, showDealing && StrUtil.isNotEmpty(item.getVettingContent()))
                    .setText(R.id.tv_approval_remarks, resources.getString(R.string.remark) + ": " + String.format("\"%s\"", item.getVettingContent()));

            // The listener is set again on each bind, so a recycled button always acts on the item
            // last bound to it.
            helper.getView(R.id.tv_re_vetting).setOnClickListener(v -> {
                // Nodes without upIds open no confirmation.
                if (sendVettingParams != null && item.getUpIds().size() > 0) {
                    new AlertDialog(context, R.string.alert_re_vetting).setListener(() -> {
                        // Overwrites the upIds of the shared params object, so after a confirm it
                        // holds the ids of the last confirmed node.
                        sendVettingParams.setUpIds(item.getUpIds());
                        reSendVettingMessage(sendVettingParams);
                    }).build();
                }
            });
        }
    }

    /**
     * Shows loading, serialises the params to a JSON request body and registers the subscription
     * with addSubscribe on the dialog; both the success and failure callbacks hide loading before
     * showing a toast.
     */
    public void reSendVettingMessage(SendVettingParams sendVettingParams) {
        showLoading();
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(sendVettingParams));
        addSubscribe(NetHelper.getInstance().api().reSendVettingMessage(body).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> baseResp) throws Exception {
                        hideLoading();
                        // The boolean in the response chooses between the send-success and
                        // send-fail messages.
                        ToastUtils.showShort(baseResp.getResultData() ? R.string.send_success : R.string.send_fail);
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        // Network and server errors show the throwable's message.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }
}
