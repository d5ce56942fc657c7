/*
 * Shows one approval template read-only. initData reads the extras, fills the business header and
 * the bind title at once, and asks the presenter for the template. getTemplateDetailsSuccess then
 * fills the name, remark and node list and reveals the container; a failure shows the error view
 * with a retry that repeats the same request. templateID, vettingBusinessType and isVettingCustom
 * are set from the intent and reused by the bind row, the retry and the presenter call.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.business.contract.manage.ApprovalTemplateDetailsContract;
import com.zenvevan.homsom.business.data.entity.manage.approval.ApprovalFilterEntity;
import com.zenvevan.homsom.business.data.entity.manage.approval.ApprovalNodeEntity;
import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;
import com.zenvevan.homsom.business.data.entity.manage.approval.TemplatesDetailsResult;
import com.zenvevan.homsom.business.presenter.manage.ApprovalTemplateDetailsPresenter;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批模板详情
 * <p>
 * Opened from ApprovalTemplateActivity with "templateID", "vettingBusinessType",
 * "vettingBusinessDesc" and "isVettingCustom". Shows the template's business, name and remark and
 * its approval nodes in order (node name, approver, standby approver and conditions). The bind
 * row opens BindListActivity for the persons bound to the template, or its custom items on a
 * custom-item template. The views are looked up in initView, as this screen has no generated
 * binding.
 */
public class ApprovalTemplateDetailsActivity extends BaseTopActivity<ApprovalTemplateDetailsPresenter>
        implements ApprovalTemplateDetailsContract.View {

    /**
     * Found by ID in initView; null until it runs.
     */
    LinearLayout llContainer;
    ImageView ivBusiness;
    TextView tvBusinessType;
    TextView tvTemplateName;
    TextView tvTemplateRemark;
    LinearLayout llBind;
    TextView tvBindTitle;
    RecyclerView rvNode;

    /**
     * Read from the intent in initData; the bind row and the retry pass them on unchanged.
     */
    private String templateID;
    private int vettingBusinessType;
    private boolean isVettingCustom;
    private NodeAdapter nodeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_approval_template_details;
    }

    @Override
    protected ApprovalTemplateDetailsPresenter createPresenter() {
        return new ApprovalTemplateDetailsPresenter();
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.template_details);
    }

    @Override
    protected void initView() {
        super.initView();
        llContainer = (LinearLayout) findView(R.id.ll_container);
        ivBusiness = (ImageView) findView(R.id.iv_business);
        tvBusinessType = (TextView) findView(R.id.tv_business_type);
        tvTemplateName = (TextView) findView(R.id.tv_template_name);
        tvTemplateRemark = (TextView) findView(R.id.tv_template_remark);
        llBind = (LinearLayout) findView(R.id.ll_bind);
        tvBindTitle = (TextView) findView(R.id.tv_bind_title);
        rvNode = (RecyclerView) findView(R.id.rv_node);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Kept invisible until the details arrive.
        llContainer.setVisibility(View.INVISIBLE);
        llBind.setOnClickListener(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;
            Intent intent = new Intent(context, BindListActivity.class);
            // Bind type 3 lists a template's custom items, 0 its persons.
            intent.putExtra("bindType", isVettingCustom ? 3 : 0);
            // The title passed on is the current text of tvBindTitle, which initData sets.
            intent.putExtra("title", tvBindTitle.getText().toString());
            intent.putExtra("businessType", vettingBusinessType);
            intent.putExtra("Id", templateID);
            startActivity(intent);
        });

        nodeAdapter = new NodeAdapter(new ArrayList<>());
        rvNode.setLayoutManager(new LinearLayoutManager(context));
        // The list scrolls with the page around it.
        rvNode.setNestedScrollingEnabled(false);
        rvNode.setAdapter(nodeAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        templateID = intent.getStringExtra("templateID");
        // -1 when the extra is absent; it is still used for the image and the request.
        vettingBusinessType = intent.getIntExtra("vettingBusinessType", -1);
        isVettingCustom = intent.getBooleanExtra("isVettingCustom", false);

        ivBusiness.setImageResource(HsUtil.getApprovalBusinessImg(vettingBusinessType));
        tvBusinessType.setText(intent.getStringExtra("vettingBusinessDesc"));
        // The title depends on isVettingCustom and is later copied into the extras for
        // BindListActivity.
        tvBindTitle.setText(getResources().getString(isVettingCustom ? R.string.template_bind_custom : R.string.template_bind_person));

        mPresenter.getTemplateDetails(templateID, vettingBusinessType);
    }

    @Override
    public void getTemplateDetailsSuccess(TemplatesDetailsResult result) {
        // A null result leaves llContainer invisible and nothing below it is filled.
        llContainer.setVisibility(result != null ? View.VISIBLE : View.INVISIBLE);
        if (result == null) {
            return;
        }
        tvTemplateName.setText(getTextOrEmpty(result.getTemplateName()));
        tvTemplateRemark.setText(getTextOrEmpty(result.getRemark()));
        // A missing node list becomes an empty one, so the adapter never gets null.
        nodeAdapter.setNewData(result.getNodes() != null ? result.getNodes() : new ArrayList<>());
    }

    @Override
    public void getTemplateDetailsFail(HSThrowable t) {
        // The retry repeats the request with the same ID and business type.
        showErrorView(t, () -> mPresenter.getTemplateDetails(templateID, vettingBusinessType));
    }

    private String getTextOrEmpty(String text) {
        // Null or empty text shows the placeholder string instead.
        return StrUtil.isNotEmpty(text) ? text : getResources().getString(R.string.empty);
    }

    /**
     * One approval node: name, approver, standby approver and conditions; the last two rows are
     * hidden when the node has none.
     */
    class NodeAdapter extends BaseQuickAdapter<ApprovalNodeEntity, BaseViewHolder> {

        NodeAdapter(@Nullable List<ApprovalNodeEntity> data) {
            super(R.layout.adapter_approval_node_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ApprovalNodeEntity item) {
            BindEntity vettingPerson = item.getVettingPerson();
            BindEntity standbyPerson = item.getStandbyVettingPerson();
            // A standby approver counts only when it has a non-empty name; otherwise its row is
            // hidden.
            boolean hasStandby = standbyPerson != null && StrUtil.isNotEmpty(standbyPerson.getName());

            List<String> filters = new ArrayList<>();
            // getFilters must not be null here. Each filter becomes its type, relation and value
            // joined by single spaces, with null parts left blank. For example, "Amount", ">" and
            // "5000" give "Amount > 5000".
            for (ApprovalFilterEntity filter : item.getFilters()) {
                filters.add(StrUtil.appendTo(getTextOrBlank(filter.getFilterTypeDesc()), " ",
                        getTextOrBlank(filter.getFilterRelation()), " ", getTextOrBlank(filter.getFilterValue())));
            }

            // The filter lines are joined by newlines into one text, and the filter row shows only
            // when there is at least one line.
            holder.setText(R.id.tv_node_name, getTextOrEmpty(item.getNodeName()))
                    .setText(R.id.tv_vetting_person, vettingPerson != null ? getTextOrEmpty(vettingPerson.getName()) : getTextOrEmpty(null))
                    .setText(R.id.tv_standby_person, hasStandby ? standbyPerson.getName() : "")
                    .setGone(R.id.ll_standby_person, hasStandby)
                    .setText(R.id.tv_filter, StrUtil.join("\n", filters))
                    .setGone(R.id.ll_filter, filters.size() > 0);
        }

        private String getTextOrBlank(String text) {
            // Unlike getTextOrEmpty, null becomes an empty string, so a missing part leaves only
            // the spaces around it.
            return text != null ? text : "";
        }
    }
}
