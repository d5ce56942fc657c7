/*
 * Two-pane bottom sheet that edits hotel filter selections in place. The left list shows one row
 * per HotelFilterBean, and the right list shows the BusinessZoneEntity options of the row at
 * selectPosition; both adapters read that shared index. Taps set the entities' select flags
 * directly, then both lists are redrawn and the reset button's state is recomputed. Reset returns
 * every category to its all option, confirm hands the list given to the constructor to the
 * listener, and cancel just closes.
 */
package com.zenvevan.homsom.business.widget.dialog.hotel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.hotel.BusinessZoneEntity;
import com.zenvevan.homsom.business.data.entity.hotel.HotelFilterBean;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class HotelFilterConditionDialog extends BaseDialog {
    private RecyclerView rvMenu;
    private RecyclerView rvMenuValue;
    private Item1Adapter item1Adapter;
    private Item2Adapter item2Adapter;
    /**
     * The caller's list object; every selection change is written onto the entities reached
     * through it.
     */
    private List<HotelFilterBean> hotelFilterList;

    /**
     * Index of the category whose options fill the right-hand list; it starts at the first
     * category.
     */
    private int selectPosition = 0;
    private TextView tvCancel;
    private TextView tvReset;
    private TextView tvSure;

    private DialogClickListener listener;

    public void build() {
        setContentView(R.layout.dialog_hotel_filter_condition);
        show();
    }

    @Override
    public void initView() {
        tvCancel = findView(R.id.tv_cancel);
        tvReset = findView(R.id.tv_reset);
        rvMenu = findView(R.id.rv_menu);
        rvMenuValue = findView(R.id.rv_menu_value);
        tvSure = findView(R.id.tv_sure);

        // hotelFilterList must be non-null here, since its size is read below without a check.
        item1Adapter = new Item1Adapter(hotelFilterList);
        item1Adapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row already shown does nothing, which avoids reloading the right list.
            if (selectPosition == position) {
                return;
            }

            selectPosition = position;
            if (item2Adapter != null) {
                item2Adapter.setNewData(hotelFilterList.get(selectPosition).getItemList());
            }
            // Full refresh so the old row loses the white background and the new row gains it.
            adapter.notifyDataSetChanged();
        });

        // Opens on the first category's options, or on an empty list when there are no categories.
        item2Adapter = new Item2Adapter(hotelFilterList.size() > 0 ? hotelFilterList.get(0).getItemList() : new ArrayList<>());
        item2Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (hotelFilterList != null && hotelFilterList.size() > selectPosition) {
                HotelFilterBean hotelFilterBean = hotelFilterList.get(selectPosition);
                List<BusinessZoneEntity> itemList = hotelFilterBean.getItemList();
                if (itemList.size() < position) {
                    return;
                }

                BusinessZoneEntity itemBean = itemList.get(position);
                // Single-choice case: tapping the all option, or any option under the business
                // zone or administrative area categories, clears the whole category and selects
                // only the tapped option. Example: a business zone category holds all, A and B,
                // with A selected; tapping B leaves only B selected.
                if (StrUtil.equals(itemBean.getName(), AndroidUtils.getStr(R.string.all))
                        || StrUtil.equals(hotelFilterBean.getName(), AndroidUtils.getStr(R.string.business_zone))
                        || StrUtil.equals(hotelFilterBean.getName(), AndroidUtils.getStr(R.string.administrative_area))) {
                    for (BusinessZoneEntity businessZoneBean : itemList) {
                        businessZoneBean.setSelect(false);
                    }
                    itemBean.setSelect(true);
                } else {
                    // Multi-choice case: the tapped option is toggled first. The all option is
                    // then marked selected exactly when getSelectItemNameAll returns an empty list
                    // after the toggle, so clearing the last chosen option falls back to all.
                    itemBean.setSelect(!itemBean.isSelect());
                    boolean getIsExist = hotelFilterBean.getSelectItemNameAll().size() == 0;
                    for (BusinessZoneEntity businessZoneBean : itemList) {
                        if (StrUtil.equals(businessZoneBean.getName(), AndroidUtils.getStr(R.string.all))) {
                            businessZoneBean.setSelect(getIsExist);
                        }
                    }
                }
            }
            // Both lists are redrawn because the left row's red dot depends on this category's
            // selections.
            adapter.notifyDataSetChanged();
            item1Adapter.notifyDataSetChanged();

            isCanReset();
        });

        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(item1Adapter);

        rvMenuValue.setLayoutManager(new LinearLayoutManager(context));
        rvMenuValue.setNestedScrollingEnabled(false);
        rvMenuValue.setAdapter(item2Adapter);
    }

    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        isCanReset();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_reset:
                // Every option in every category becomes selected only if its name is the all
                // label. Each category therefore ends with just its all option checked, or with
                // nothing checked if it has no all option.
                if (hotelFilterList != null && hotelFilterList.size() > 0) {
                    for (HotelFilterBean hotelFilterBean : hotelFilterList) {
                        for (BusinessZoneEntity itemBean : hotelFilterBean.getItemList()) {
                            itemBean.setSelect(StrUtil.equals(itemBean.getName(), AndroidUtils.getStr(R.string.all)));
                        }
                    }
                }
                if (item1Adapter != null) {
                    item1Adapter.notifyDataSetChanged();
                }
                if (item2Adapter != null) {
                    item2Adapter.notifyDataSetChanged();
                }

                isCanReset();
                break;

            case R.id.tv_sure:
                if (listener != null) {
                    // The listener receives the list with the flags as edited in this dialog.
                    listener.sure(hotelFilterList);
                }
                dismiss();
                break;
        }
    }

    /**
     * Gathers getSelectItemAll from every category. The reset button is enabled and drawn black
     * only when that combined list is non-empty; otherwise it is disabled and gray. The method
     * returns the same condition.
     */
    private boolean isCanReset() {
        List<String> itemList = new ArrayList<>();
        if (hotelFilterList != null) {
            for (HotelFilterBean hotelFilterBean : hotelFilterList) {
                itemList.addAll(hotelFilterBean.getSelectItemAll());
            }
        }

        if (itemList.size() > 0) {
            tvReset.setEnabled(true);
            tvReset.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        } else {
            tvReset.setEnabled(false);
            tvReset.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_10));
        }
        return itemList.size() > 0;
    }

    @Override
    public int setHeight() {
        // Half of the screen height stored in HSApplication.
        return HSApplication.screenHeight / 2;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    public HotelFilterConditionDialog(@NonNull Activity context, List<HotelFilterBean> hotelFilterList, DialogClickListener listener) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.hotelFilterList = hotelFilterList;
        this.listener = listener;
    }

    class Item1Adapter extends BaseQuickAdapter<HotelFilterBean, BaseViewHolder> {
        private Item1Adapter(@Nullable List<HotelFilterBean> data) {
            super(R.layout.adapter_screen_item1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotelFilterBean item) {
            // The red dot shows when the category has any selected option.
            helper.setVisible(R.id.tv_dot_red, item.getSelectItemAll().size() > 0)
                    .setText(R.id.tv_name, item.getName());
        }

        /**
         * After the base binding, data rows (view type 0) also get the highlight pass. Their
         * position is shifted by the header count so it lines up with selectPosition, which
         * indexes the data.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder.getItemViewType() == 0) {
                convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
            }
        }

        private void convert(BaseViewHolder viewHolder, HotelFilterBean item, int position) {
            if (item == null) {
                return;
            }

            // The selected category gets a white background and the others gray.
            viewHolder.setBackgroundRes(R.id.ll_container, position == selectPosition ? R.color.white : com.lib.app.core.R.color.gray_5);

        }
    }

    class Item2Adapter extends BaseQuickAdapter<BusinessZoneEntity, BaseViewHolder> {
        private Item2Adapter(@Nullable List<BusinessZoneEntity> data) {
            super(R.layout.adapter_screen_item2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessZoneEntity item) {
            helper.setText(R.id.tv_name, item.getName());
            // The checkbox mirrors the entity's flag, so a change only appears after the adapter
            // is notified.
            helper.setChecked(R.id.cb_select, item.isSelect());
        }
    }

    public interface DialogClickListener {
        void sure(List<HotelFilterBean> list);
    }
}
