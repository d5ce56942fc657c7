/*
 * A bottom sheet, half the screen high, for picking flight filter values. The left list shows one
 * row per filter, with a red dot when that filter has selections. The right list shows the items
 * of the filter at selectPosition as checkboxes. Clicks change the checked flags on the caller's
 * FilterEntity items directly, so the changes stay in the caller's objects even if the user
 * cancels. Reset sets every filter back to only its 全部 item checked. Confirm passes the list, plus
 * whether any filter has a selection, to DialogClickListener.sure. isCanReset refreshes the reset
 * button after each change.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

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
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.flight.FilterEntity;
import com.zenvevan.homsom.business.data.entity.flight.FilterItemEntity;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain:筛选条件弹出框
 */
public class FlightFilterConditionDialog extends BaseDialog {

    public void build(){
        setContentView(R.layout.dialog_flight_filter_condition);
        show();
    }

    private List<FilterEntity> filterList;

    private DialogClickListener listener;

    private TextView tvCancel;
    private TextView tvReset;
    private RecyclerView rvMenu;
    private RecyclerView rvMenuValue;
    private TextView tvSure;

    private Item1Adapter item1Adapter;
    private Item2Adapter item2Adapter;

    /**
     * Index of the filter whose items the right list shows. It starts at 0, which matches the
     * first filter's items given to item2Adapter.
     */
    private int selectPosition;

    public FlightFilterConditionDialog(@NonNull Activity activity, List<FilterEntity> filterList, DialogClickListener listener) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.filterList = filterList;
        this.listener = listener;
    }

    @Override
    public void initView() {
        tvCancel = findView(R.id.tv_cancel);
        tvReset = findView(R.id.tv_reset);
        rvMenu = findView(R.id.rv_menu);
        rvMenuValue = findView(R.id.rv_menu_value);
        tvSure = findView(R.id.tv_sure);

        item1Adapter = new Item1Adapter(filterList);
        // Tapping the current filter does nothing. Tapping another one switches the right list to
        // that filter's items and redraws the left list, so only the new row gets the white
        // background.
        item1Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (selectPosition == position) {
                return;
            }
            selectPosition = position;
            if (item2Adapter != null) {
                item2Adapter.setNewData(filterList.get(selectPosition).getItems());
            }
            adapter.notifyDataSetChanged();
        });
        item2Adapter = new Item2Adapter(filterList != null && filterList.size() > 0 ? filterList.get(0).getItems() : new ArrayList<>());
        item2Adapter.setOnItemClickListener((adapter, view, position) -> {
            if (filterList != null && filterList.size() > selectPosition) {
                FilterEntity filter = filterList.get(selectPosition);
                List<FilterItemEntity> itemList = filter.getItems();
                if (itemList.size() < position) {
                    return;
                }
                FilterItemEntity item = itemList.get(position);
                // Tapping 全部 clears every item before it is toggled, while tapping any other item
                // clears only 全部.
                if (StrUtil.equals(item.getItemValue(), "全部")) {
                    for (FilterItemEntity i : itemList) {
                        i.setChecked(false);
                    }
                } else {
                    for (FilterItemEntity i : itemList) {
                        if (StrUtil.equals(i.getItemValue(), "全部")) {
                            i.setChecked(false);
                        }
                    }
                }

                // Example with items 全部 (checked), A and B. Tapping A unchecks 全部 and checks A.
                // Tapping A again unchecks it, and if getSelectItemAll() is then empty, only 全部 is
                // checked again.
                item.setChecked(!item.isChecked());
                if (!item.isChecked() && filter.getSelectItemAll().size() == 0) {
                    for (FilterItemEntity i : itemList) {
                        i.setChecked(StrUtil.equals(i.getItemValue(), "全部"));
                    }
                }
            }
            // Both lists are redrawn because the left row's red dot depends on the selections just
            // changed.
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
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_reset:
                // Every item in every filter ends up checked exactly when its value is 全部, not
                // only the items of the filter on show.
                if (filterList != null && filterList.size() > 0) {
                    for (FilterEntity entity : filterList) {
                        for (FilterItemEntity item : entity.getItems()) {
                            item.setChecked(StrUtil.equals(item.getItemValue(), "全部"));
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
                    List<String> list = new ArrayList<>();
                    if (filterList != null) {
                        for (FilterEntity entity : filterList) {
                            list.addAll(entity.getSelectItemAll());
                        }
                    }
                    // The flag is true when at least one filter's getSelectItemAll() is non-empty.
                    // The dialog closes after confirm whether or not a listener is set.
                    listener.sure(filterList, list.size() > 0);
                }

                dismiss();
                break;
        }
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        // Half of the screen height stored on HSApplication, placed at the bottom by setGravity.
        return HSApplication.screenHeight / 2;
    }

    /**
     * Collects every filter's getSelectItemAll() entries. If any are present, the reset button is
     * enabled and drawn black; otherwise it is disabled and drawn gray. initData calls this so the
     * button starts in the matching state.
     */
    private boolean isCanReset(){
        List<String> list = new ArrayList<>();
        if (filterList != null) {
            for (FilterEntity entity : filterList) {
                list.addAll(entity.getSelectItemAll());
            }
        }

        if (list.size() > 0) {
            tvReset.setEnabled(true);
            tvReset.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        } else {
            tvReset.setEnabled(false);
            tvReset.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_10));
        }

        return list.size() > 0;
    }

    public interface DialogClickListener {
        void sure(List<FilterEntity> filterList, boolean isFilter);
    }

    class Item1Adapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {

        private Item1Adapter(@Nullable List<FilterEntity> data) {
            super(R.layout.adapter_screen_item1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterEntity item) {
            // The red dot is shown when the filter has at least one selection.
            helper.setVisible(R.id.tv_dot_red, item.getSelectItemAll().size() > 0)
                    .setText(R.id.tv_name, item.getName());
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Only view type 0 is handled. The header count is subtracted so that the index
            // matches selectPosition, which counts data rows only.
            int type = holder.getItemViewType();
            switch (type) {
                case 0:
                    convert(holder, getItem(position - getHeaderLayoutCount()), position - getHeaderLayoutCount());
                    break;
            }
        }

        private void convert(BaseViewHolder holder, FilterEntity item, int position) {
            if (item == null) {
                return;
            }
            // The selected filter's row is white and the others are gray_5, which marks the filter
            // whose items the right list shows.
            holder.setBackgroundRes(R.id.ll_container, position == selectPosition ? R.color.white : com.lib.app.core.R.color.gray_5);
        }
    }

    class Item2Adapter extends BaseQuickAdapter<FilterItemEntity, BaseViewHolder> {

        private Item2Adapter(@Nullable List<FilterItemEntity> data) {
            super(R.layout.adapter_screen_item2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterItemEntity item) {
            // Each row's checkbox mirrors the item's checked flag. Clicks are handled by the
            // listener set in initView.
            helper.setText(R.id.tv_name, item.getItemName())
                    .setChecked(R.id.cb_select, item.isChecked());
        }
    }
}
