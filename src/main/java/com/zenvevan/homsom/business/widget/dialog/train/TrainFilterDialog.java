/*
 * Bottom-anchored dialog that lets the user pick train filter options and returns them through
 * DailogClickListener.sure. The constructor flattens the filter groups into one list shown in a
 * two-column grid: first a ticket-only toggle, then, for each group, a full-width title row
 * followed by that group's option rows. An item click toggles an option, copies its checked state
 * onto the matching items in the group list and refreshes the Reset button. Reset unchecks
 * everything. OK hands back the groups, the ticket flag and whether any option is still checked,
 * then closes the dialog.
 */
package com.zenvevan.homsom.business.widget.dialog.train;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.train.TrainFilterEntity;
import com.zenvevan.homsom.business.data.entity.train.TrainFilterItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选弹出框
 */
public class TrainFilterDialog extends BaseDialog {
    private TextView tvCancel;
    private TextView tvReset;
    private RecyclerView rvMenuValue;
    private TextView tvSure;

    /**
     * Current state of the ticket-only toggle; it is set by the constructor, by clicks on the head
     * row and by Reset, and is passed to sure.
     */
    private boolean isOnlyHasSeats;
    /**
     * Flat list that backs the adapter; its indexes are adapter positions, which the item click
     * handler depends on.
     */
    private List<TrainFilterItemEntity> trainItemList;
    private List<TrainFilterEntity> trainFilters;

    private MultiAdapter multiAdapter;

    public void build() {
        setContentView(R.layout.dialog_train_filter);
        show();
    }

    public TrainFilterDialog(@NonNull Activity activity, List<TrainFilterEntity> TrainFilters, boolean isOnlyHasSeats, DailogClickListener clickListener) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.trainFilters = TrainFilters;
        this.clickListener = clickListener;
        this.trainItemList = new ArrayList<>();
        this.isOnlyHasSeats = isOnlyHasSeats;

        // The head row is a VALUE row with an empty title, so it takes one grid cell, and the
        // click handler finds it later by its key rather than by a group name.
        TrainFilterItemEntity trainFilterHeadEntity = new TrainFilterItemEntity(MultiViewType.VALUE, "");
        trainFilterHeadEntity.setKey("只看有票");
        trainFilterHeadEntity.setValue(activity.getResources().getString(R.string.only_has_seats));
        trainFilterHeadEntity.setChecked(isOnlyHasSeats);
        trainItemList.add(trainFilterHeadEntity);

        if (TrainFilters != null && TrainFilters.size() > 0) {
            for (TrainFilterEntity filterEntity : TrainFilters) {
                trainItemList.add(new TrainFilterItemEntity(MultiViewType.TITLE, filterEntity.getName()));
                List<TrainFilterItemEntity> items = filterEntity.getItems();
                // Each option is re-typed as VALUE and tagged with its group's name, which the
                // click handler uses to find the group again; each group's items list must be
                // non-null here.
                for (TrainFilterItemEntity itemEntity : items) {
                    itemEntity.setType(MultiViewType.VALUE);
                    itemEntity.setTitle(filterEntity.getName());
                    trainItemList.add(itemEntity);
                }
            }
        }
    }

    @Override
    public void initView() {
        tvCancel = (TextView) findView(R.id.tv_cancel);//关闭
        tvReset = (TextView) findView(R.id.tv_reset);//重置
        rvMenuValue = (RecyclerView) findView(R.id.rv_menu_value);//筛选条目 recycleview
        tvSure = (TextView) findView(R.id.tv_sure);//确定
    }

    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(this);//关闭
        tvReset.setOnClickListener(this);//重置
        tvSure.setOnClickListener(this);//确定

        //筛选条目 recycleview
        multiAdapter = new MultiAdapter(trainItemList);
        // With two columns and the span lookup below, title rows take the full width and option
        // rows take one cell each, so a group with 3 options shows its title on one row and its
        // options as 2 then 1.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        //给RecyclerView添加manager
        rvMenuValue.setLayoutManager(manager);
        rvMenuValue.setHasFixedSize(true);
        rvMenuValue.setNestedScrollingEnabled(false);
        rvMenuValue.setAdapter(multiAdapter);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (multiAdapter.getItemViewType(position) == MultiViewType.TITLE) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        multiAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Skips clicks on a position past the end of the list.
            if (trainItemList != null && trainItemList.size() > position) {
                TrainFilterItemEntity trainFilterItemEntity = trainItemList.get(position);
                if(trainFilterItemEntity.getType() == MultiViewType.VALUE){
                    trainFilterItemEntity.setChecked(!trainFilterItemEntity.isChecked());
                    // The head toggle only updates the field, since it belongs to no group.
                    if (StrUtil.equals(trainFilterItemEntity.getKey(), "只看有票")) {
                        isOnlyHasSeats = trainFilterItemEntity.isChecked();
                    } else {
                        // trainFilters cannot be null here, because non-head rows exist only when
                        // the constructor received groups; every item in the clicked group with
                        // the same key and value gets the new checked state, so sure reports it.
                        for (TrainFilterEntity trainFilterEntity : trainFilters) {
                            if (StrUtil.equals(trainFilterEntity.getName(),trainFilterItemEntity.getTitle())) {
                                List<TrainFilterItemEntity> items = trainFilterEntity.getItems();
                                for (TrainFilterItemEntity itemEntity : items) {
                                    if (StrUtil.equals(itemEntity.getKey(), trainFilterItemEntity.getKey()) && StrUtil.equals(itemEntity.getValue(), trainFilterItemEntity.getValue())) {
                                        itemEntity.setChecked(trainFilterItemEntity.isChecked());
                                    }
                                }
                            }
                        }
                    }

                    multiAdapter.notifyDataSetChanged();
                }

                // Also runs for title rows, where it only recomputes the button state.
                isCanReset();//判断是否可重置
            }
        });
    }

    @Override
    public void initData() {
        // Writes to tvReset, so initView must have run before this.
        isCanReset();//判断是否可重置
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            dismiss();
        } else if (viewId == R.id.tv_reset) {
            // Reset clears every flat item, including the head item, and the isOnlyHasSeats
            // field itself.
            isOnlyHasSeats = false;
            if (trainItemList != null) {
                for (TrainFilterItemEntity trainFilterItemEntity : trainItemList) {
                    trainFilterItemEntity.setChecked(false);
                }
            }
            // The group items are cleared as well, so the groups handed to sure carry no
            // selections.
            if (trainFilters != null) {
                for (TrainFilterEntity trainFilterEntity : trainFilters) {
                    List<TrainFilterItemEntity> items = trainFilterEntity.getItems();
                    for (TrainFilterItemEntity itemEntity : items) {
                        itemEntity.setChecked(false);
                    }
                }
            }
            multiAdapter.notifyDataSetChanged();
            isCanReset();
        } else if (viewId == R.id.tv_sure) {
            // With no listener, OK only closes the dialog.
            if (clickListener != null && trainFilters != null && trainItemList != null) {
                // The third argument is true while any row, the ticket toggle included, is still
                // checked.
                clickListener.sure(trainFilters, isOnlyHasSeats, isCanReset());
            }
            dismiss();
        }
    }

    /**
     * 判断是否可以重置
     */
    private boolean isCanReset() {
        // The result is true as soon as a checked row has a non-empty value, in which case the
        // button is enabled and black; otherwise it is disabled and gray. The head row's value
        // comes from a string resource, so turning on the ticket toggle alone enables Reset.
        boolean isCanReset = false;

        for (TrainFilterItemEntity trainFilterItemEntity : trainItemList) {
            if (trainFilterItemEntity.isChecked() && StrUtil.isNotEmpty(trainFilterItemEntity.getValue())) {
                isCanReset = true;
                break;
            }
        }
        if (isCanReset) {
            tvReset.setEnabled(true);
            tvReset.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        } else {
            tvReset.setEnabled(false);
            tvReset.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_10));
        }

        return isCanReset;
    }

    /**
     * Uses one layout per MultiViewType; a checked option row shows the select icon, red text and
     * a red border, and an unchecked one shows black text and a gray border.
     */
    public class MultiAdapter extends BaseMultiItemQuickAdapter<TrainFilterItemEntity, BaseViewHolder> {
        private MultiAdapter(List<TrainFilterItemEntity> beans) {
            super(beans);
            addItemType(MultiViewType.TITLE, R.layout.adapter_train_filter_title);
            addItemType(MultiViewType.VALUE, R.layout.adapter_train_filter_item);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final TrainFilterItemEntity bean) {
            // getItemType is expected to follow the type set through setType, which the span
            // lookup and the click handler also read.
            switch (bean.getItemType()) {
                case MultiViewType.TITLE:
                    holder.setText(R.id.tv_title, bean.getTitle());
                    break;
                case MultiViewType.VALUE:
                    holder.setText(R.id.tv_name, bean.getValue())
                            .setVisible(R.id.iv_select, bean.isChecked())
                            .setTextColor(R.id.tv_name, ContextCompat.getColor(TrainFilterDialog.this.context, bean.isChecked() ? R.color.red_0 : R.color.black_4))
                            .setBackgroundRes(R.id.rl_container, bean.isChecked() ? R.drawable.bg_border_red : R.drawable.bg_border_gray_1);
                    break;
            }
        }
    }

    interface MultiViewType {
        int TITLE = 0;//标题条目
        int VALUE = 1;//选项条目
    }

    @Override
    public int setHeight() {
        // The dialog is 70% of the stored screen height, so 2000 px gives 1400 px.
        return (int) (0.7 * HSApplication.screenHeight);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * 确定按钮回调
     */
    private DailogClickListener clickListener;

    public interface DailogClickListener {
        /**
         * 确定
         */
        void sure(List<TrainFilterEntity> beans, boolean typeValue, boolean isReset);
    }
}
