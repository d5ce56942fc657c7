/*
 * Shows a searchable, paged list of approval templates for one vetting business type received
 * through the intent, and opens ApprovalTemplateDetailsActivity for a tapped template. Refresh,
 * load-more and debounced search all call queryTemplates, which works out the page to request.
 * getTemplatesSuccess then commits that page to pageIndex only after a response arrives. Pages
 * hold 30 templates, and a shorter page marks the end. On load-more the new page is merged with
 * the rows already shown and deduplicated by template id before the adapter data is replaced.
 */
package com.zenvevan.homsom.business.activity.manage.approval;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.manage.approval.TemplateEntity;
import com.zenvevan.homsom.business.data.entity.manage.approval.TemplatesResult;
import com.zenvevan.homsom.util.HsUtil;
import com.zenvevan.homsom.util.view.ViewBuild;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApprovalTemplateActivity extends BaseHsActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.ll_actionbar_back)
    LinearLayout llActionbarBack;
    @BindView(com.lib.app.core.R.id.tv_actionbar_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_tempate)
    RecyclerView rvTempate;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout swipeRefreshView;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;

    /**
     * Read from the intent, with -1 when absent. It is sent as VettingBusinessType on every query
     * and also picks the icon for every row.
     */
    private int vettingBusinessType;
    //审核业务类型名称
    private String vettingBusinessDesc;
    //是否是自定义项设置
    private boolean isVettingCustom;
    private TemplateAdapter templateAdapter;
    /**
     * Highest page whose response has been shown. It is reset to 1 before a refresh or search and
     * overwritten by getTemplatesSuccess. Example: after pages 1 and 2 it is 2, so load-more asks
     * for 3; a failure leaves it at 2, so the retry asks for 3 again.
     */
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_template_list;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.setColorSchemeResources(R.color.red_0);
        swipeRefreshView.setProgressBackgroundColorSchemeResource(R.color.white);
        swipeRefreshView.setSize(SwipeRefreshLayout.DEFAULT);

        // Debounce waits until typing pauses for 600 ms. skip(1) drops the first value that gets
        // through, which is normally the text emitted when the subscription starts, so opening the
        // screen does not start a search alongside initData.
        addSubscribe(RxTextView.textChanges(etName)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .skip(1)
                .map(CharSequence::toString)
                .subscribe(name -> {
                    // Search shows only the inline llDialog indicator, not the blocking loading
                    // dialog, and always restarts from page 1 with the trimmed text.
                    llDialog.setVisibility(View.VISIBLE);
                    pageIndex = 1;
                    queryTemplates(pageIndex, name != null ? name.trim() : "", false, true);
                })
        );

        templateAdapter = new TemplateAdapter(new ArrayList<>());
        templateAdapter.setHeaderAndEmpty(true);
        templateAdapter.setEmptyView(ViewBuild.buildEmpltyView(context, getResources().getString(R.string.not_data)));
        // The empty view stays hidden until a page has loaded.
        templateAdapter.isUseEmpty(false);
        // Tying the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        templateAdapter.setOnLoadMoreListener(this, rvTempate);
        templateAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick())
                return;

            hideInput();
            // Passes on the tapped template's id together with this screen's business type,
            // description and custom flag. The outgoing description key is vettingBusinessDesc,
            // which differs from the incoming key vettingBusinessDes.
            TemplateEntity templateEntity = (TemplateEntity) adapter.getItem(position);
            Intent intent = new Intent(context, ApprovalTemplateDetailsActivity.class);
            intent.putExtra("templateID", templateEntity.getTemplateID());
            intent.putExtra("vettingBusinessType", vettingBusinessType);
            intent.putExtra("vettingBusinessDesc", vettingBusinessDesc);
            intent.putExtra("isVettingCustom", isVettingCustom);
            startActivity(intent);
        });

        rvTempate.setLayoutManager(new LinearLayoutManager(context));
        rvTempate.setHasFixedSize(true);
        rvTempate.setNestedScrollingEnabled(false);
        rvTempate.setAdapter(templateAdapter);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        vettingBusinessType = intent.getIntExtra("vettingBusinessType", -1);
        // Reads the key vettingBusinessDes, as ApprovalManageActivity sends it.
        vettingBusinessDesc = intent.getStringExtra("vettingBusinessDes");
        isVettingCustom = intent.getBooleanExtra("isVettingCustom", false);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeRefreshView.setRefreshing(false);
        pageIndex = 1;
        // Fetches the first page with the current search text, behind the blocking loading dialog.
        queryTemplates(pageIndex, AndroidUtils.getText(etName), false, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Passes the current page; queryTemplates adds one before sending the request.
        queryTemplates(pageIndex, AndroidUtils.getText(etName), true, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_actionbar_back:
                finish();
                break;
        }
    }

    /**
     * Called from the network observer with the page number that was actually requested.
     */
    public void getTemplatesSuccess(List<TemplateEntity> list, int index, boolean isLoadMore) {
        llDialog.setVisibility(View.GONE);
        pageIndex = index;
        if (null != templateAdapter && null != list) {
            List<TemplateEntity> templateList = new ArrayList<>();
            // On load-more the current rows come first, so the new page is appended; on refresh or
            // search the list becomes just this page.
            if (isLoadMore) {
                templateList.addAll(templateAdapter.getData());
                templateAdapter.loadMoreComplete();
            }
            templateList.addAll(list);

            // drop duplicate templates by id
            addSubscribe(Observable.fromIterable(templateList)
                    .distinct(TemplateEntity::getTemplateID)
                    .toList()
                    .subscribe(objects -> templateAdapter.setNewData(objects)));
            // Observable.fromIterable with no scheduler runs synchronously, so setNewData has
            // already replaced the data when loadMoreEnd runs. distinct keeps the first row for
            // each id, so rows already shown win over repeats from a shifted page. A page shorter
            // than 30 rows, for example 12, means there is no next page, so load-more stops.
            if (list.size() < 30) {
                templateAdapter.loadMoreEnd();
            }
            // The empty view is allowed only now, so an empty first page shows "no data".
            templateAdapter.isUseEmpty(true);
        }
    }

    /**
     * Load-more requests index + 1, while refresh and search request index as given. Only a plain
     * refresh shows the blocking loading dialog.
     */
    public void queryTemplates(int index, String templateName, boolean isLoadMore, boolean isSearch) {
        if (isLoadMore) {
            ++index;
        }

        if (!isLoadMore && !isSearch) {
            showLoading(true);
        }
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("VettingBusinessType", vettingBusinessType);
        param.put("TemplateName", templateName);
        param.put("PageIndex", index);
        // Must equal the 30-row threshold in getTemplatesSuccess; otherwise the end of the list is
        // judged wrongly.
        param.put("PageSize", 30);

        // Copied into an effectively final local so the anonymous observer can pass the requested
        // page to getTemplatesSuccess.
        int finalIndex = index;
        addSubscribe(NetHelper.getInstance().api().getVettingTemplates(HsUtil.getRequestBody(param))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<TemplatesResult>() {
                    @Override
                    protected void onSuccess(BaseResp<TemplatesResult> result) throws Exception {
                        hideLoading();

                        TemplatesResult templatesResult = result.getResultData();
                        // A response with no result data leaves the list and pageIndex unchanged.
                        if (null != templatesResult) {
                            getTemplatesSuccess(templatesResult.getVettingTemplates(), finalIndex, isLoadMore);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        llDialog.setVisibility(View.GONE);
                        // loadMoreFail lets the user tap to retry. Refresh and search failures
                        // only hide the loaders and toast.
                        if (null != templateAdapter && isLoadMore)
                            templateAdapter.loadMoreFail();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    class TemplateAdapter extends BaseQuickAdapter<TemplateEntity, BaseViewHolder> {
        private TemplateAdapter(@Nullable List<TemplateEntity> data) {
            super(R.layout.adapter_approval_template_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TemplateEntity item) {
            // Every row shares the screen's business type icon and description; only the name,
            // remark and counts come from the template.
            holder.setImageResource(R.id.iv_left, HsUtil.getApprovalBusinessImg(vettingBusinessType))
                    .setText(R.id.tv_business_type, vettingBusinessDesc)
                    .setText(R.id.tv_template_name, getTextOrEmpty(item.getTemplateName()))
                    .setText(R.id.tv_template_remarks, getTextOrEmpty(item.getRemark()))
                    .setText(R.id.tv_bind_person_count, String.valueOf(item.getUnitPersonBindCount()))
                    .setText(R.id.tv_bind_custom_count, String.valueOf(item.getCustomItemBindCount()))
                    .setGone(R.id.ll_bind_person_count, !isVettingCustom)
                    .setGone(R.id.ll_bind_custom_count, isVettingCustom);
        }

        /**
         * Falls back to the empty string resource for a null or empty value; it is used for
         * remarks as well as names.
         */
        private String getTextOrEmpty(String templateName) {
            return StrUtil.isNotEmpty(templateName) ? templateName : getResources().getString(R.string.empty);
        }
    }
}
