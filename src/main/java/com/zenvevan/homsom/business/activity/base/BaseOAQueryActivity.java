/*
 * Base for travel-request screens that keeps a quick traveler grid and a selected-traveler list in
 * step. Subclasses call initTraveler with the loaded query settings, business type and limit. It
 * builds the selected list before the grid, so initQuickTraveler can then derive the selection
 * from the travelers it is given. Grid taps and row deletes go through handleQuickTravel, and
 * traveler detail results are patched back in onActivityResult. Business type 11 gets an empty
 * grid and setNotDelete(true) on its rows.
 */
package com.zenvevan.homsom.business.activity.base;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.arouter.RouterCenter;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.activity.adapter.QuickTravelerAdapter;
import com.zenvevan.homsom.business.activity.adapter.TravelerEditAdapter;
import com.zenvevan.homsom.business.data.entity.setting.ConfigureEntity;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件：BaseOAQueryActivity<br/>
 * 描述：差旅申请类基类
 */
public abstract class BaseOAQueryActivity<T extends AbstractPresenter> extends BaseHsActivity<T> {
    @BindView(R.id.rv_quick_traveler)
    RecyclerView rvQuickTraveler;
    protected QuickTravelerAdapter quickTravelerAdapter;
    protected List<TravelerEntity> quickTravelerList;
    @BindView(R.id.rv_traveler)
    RecyclerView rvTraveler;
    @BindView(R.id.ll_select_traveler)
    LinearLayout llSelectTraveler;
    protected TravelerEditAdapter travelerEditAdapter;
    protected List<TravelerEntity> travelerList;   //已选旅客
    /**
     * Also compared with resultCode in onActivityResult.
     */
    protected int businessType;
    /**
     * Supplies notice info and configuration for taps. While it is null, grid taps do nothing and
     * the detail screen gets an empty ConfigureEntity.
     */
    protected QueryInitSettingEnity queryInit;
    /**
     * Set only through initTraveler. Until then it is 0, so with a non-null travelerList any tap
     * on an unselected traveler hits the limit toast.
     */
    private int limitCount;

    /**
     * 旅客
     */
    public void initTraveler(QueryInitSettingEnity queryInit, int businessType, int limitCount) {
        this.limitCount = limitCount;
        this.queryInit = queryInit;
        this.businessType = businessType;

        // Order matters: initSelectTraveler creates travelerEditAdapter, and initQuickTraveler
        // rebuilds the selected list only when that adapter exists.
        initSelectTraveler();
        initQuickTraveler(null);
    }

    // <editor-fold defaultstate="collapsed" desc="===常用旅客===">
    protected void initQuickTraveler(List<TravelerEntity> quickList) {
        if (quickList == null)
            quickList = new ArrayList<>();

        // Unlike BaseBookActivity, the passed list is copied into a new list and no add-traveler
        // entry is appended. For business type 11 the grid stays empty.
        quickTravelerList = new ArrayList<>();
        if (businessType != 11)
            quickTravelerList.addAll(quickList);
        quickTravelerAdapter = new QuickTravelerAdapter(quickTravelerList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,
                HsUtil.getSpanCount(quickTravelerList));
        rvQuickTraveler.setLayoutManager(gridLayoutManager);
        rvQuickTraveler.setHasFixedSize(true);
        rvQuickTraveler.setNestedScrollingEnabled(false);
        rvQuickTraveler.setAdapter(quickTravelerAdapter);
        // Tap order: first the limit check for an unselected traveler, then the completeness check
        // against queryInit's configuration, then the selection change. Example: with a limit of 2
        // and two travelers selected, an unselected tap shows the toast, while a selected tap goes
        // on to the later checks.
        quickTravelerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;

            if (quickTravelerList == null || quickTravelerList.size() <= position
                    || queryInit == null) return;

            TravelerEntity travelerEntity = quickTravelerList.get(position);

            travelerEntity.setNotice(queryInit.getNoticeInfo());
            //已选旅客达到上限时提示
            if (!travelerEntity.isSelect()
                    && travelerList != null && travelerList.size() >= limitCount) {
                // Business type 2 picks the guest wording.
                boolean isGuest = businessType == 2;
                ToastUtils.showShort(AndroidUtils.getInt(context,
                        isGuest ? R.string.limit_traveler_guest : R.string.limit_traveler_passenger,
                        limitCount));
            } else if (travelerEntity.isQuickTravelerNeedEdit(queryInit.getConfigureInfo(), businessType)) {
                // Position -100 marks this edit, so onActivityResult sends the returned traveler
                // to handleQuickTravel.
                new AlertDialog(context, R.string.incomplete_information_by_edit)
                        .setListener(() -> RouterCenter.toTravelerDetails(context, businessType, travelerEntity,
                                queryInit.getConfigureInfo(), -100, false))
                        .setRightId(R.string.edit)
                        .build();
            } else {
                handleQuickTravel(travelerEntity);
            }
        });

        // The selected list is rebuilt from the isSelect flags of the passed travelers, even for
        // type 11, whose travelers are not shown in the grid. Example: passing A (selected), B and
        // C (selected) gives [A, C].
        if (travelerEditAdapter != null) {
            travelerList = new ArrayList<>();
            for (TravelerEntity traveler : quickList) {
                if (traveler.isSelect()) {
                    travelerList.add(traveler);
                }
            }
            travelerEditAdapter.setNewData(travelerList);
        }
    }

    /**
     * Same steps as handleQuickTraveler in BaseBookActivity, but grid entries are matched by getID
     * instead of getTravelerID, and there is no price refresh.
     */
    private void handleQuickTravel(TravelerEntity travelerEntity) {
        travelerEntity.setSelect();
        //改变quickTravelerList中对应的数据以及显示不删除icon
        if (quickTravelerList != null) {
            for (int i = 0; i < quickTravelerList.size(); i++) {
                if (StrUtil.equals(quickTravelerList.get(i).getID(), travelerEntity.getID())) {
                    quickTravelerList.set(i, travelerEntity);
                }
                quickTravelerList.get(i).setCanDelete(false);
            }
        }
        quickTravelerAdapter.setNewData(quickTravelerList);
        //改变travelerList以及显示不删除icon
        travelerList = quickTravelerAdapter.change(travelerEntity, travelerList);
        if (travelerEditAdapter != null) {
            travelerEditAdapter.setNewData(travelerList);
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="===已选旅客===">
    protected void initSelectTraveler() {
        // An existing selected list is kept, so a subclass can fill travelerList before calling
        // initTraveler.
        if (travelerList == null) {
            travelerList = new ArrayList<>();
        }
        travelerEditAdapter = new TravelerEditAdapter(travelerList, businessType);
        // Type 11 rows get setNotDelete(true), matching the empty grid for that type.
        travelerEditAdapter.setNotDelete(businessType == 11);
        rvTraveler.setLayoutManager(new LinearLayoutManager(context));
        rvTraveler.setNestedScrollingEnabled(false);
        rvTraveler.setAdapter(travelerEditAdapter);
        // Two-step delete: ll_delete marks the row, ll_traveler_info clears the mark or opens
        // details, and tv_delete sets the traveler selected and passes it to handleQuickTravel.
        travelerEditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickDelayUtils.isFastDoubleClick()) return;

            if (travelerList == null || travelerList.size() <= position) return;
            switch (view.getId()) {
                case R.id.ll_delete:
                    travelerList.get(position).setCanDelete(true);
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.ll_traveler_info:
                    if (travelerList.get(position).isCanDelete()) {
                        travelerList.get(position).setCanDelete(false);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Falls back to an empty ConfigureEntity while queryInit is null.
                        ConfigureEntity configureEntity = queryInit != null
                                ? queryInit.getConfigureInfo() : new ConfigureEntity();
                        RouterCenter.toTravelerDetails(context, businessType, travelerList.get(position),
                                configureEntity, position, false);
                    }
                    break;
                case R.id.tv_delete:
                    travelerList.get(position).setSelect(true);
                    handleQuickTravel(travelerList.get(position));
                    break;
                default:
                    break;
            }
        });
    }
    // </editor-fold>

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only traveler detail results are handled here, and only when resultCode equals
        // businessType and the extra is present.
        if (requestCode == 200 && resultCode == businessType
                && data != null && data.hasExtra("selectTraveler")) {    //旅客详情 <<返回
            // <editor-fold defaultstate="collapsed" desc="===赋值===">
            TravelerEntity result = (TravelerEntity) data.getSerializableExtra("selectTraveler");
            int position = data.getIntExtra("position", -1);
            // </editor-fold>

            if (travelerList == null) {
                travelerList = new ArrayList<>();
            }
            // An in-range position patches that row. -100 leaves the list as it is, and the
            // traveler is then selected through handleQuickTravel below.
            if (result != null && position >= 0 && position < travelerList.size()) {
                travelerList.set(position, result);
            }
            if (travelerEditAdapter != null) {
                travelerEditAdapter.setNewData(travelerList);
            }
            if (position == -100 && result != null) {
                handleQuickTravel(result);
            }
        }
    }

}
