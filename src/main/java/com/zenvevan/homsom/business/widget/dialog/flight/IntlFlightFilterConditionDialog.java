/*
 * Lets the user narrow international flight results in a bottom sheet two thirds of the screen
 * high. A left list shows filter categories and a right list shows the options of the selected
 * category. Taps toggle the checked flag directly on the FilterItemEntity objects passed in, keep
 * an "All" (全部) option exclusive of the others, and refresh the category red dots and the reset
 * button. Reset puts every category back to its "All" option; confirm hands the same list, whether
 * any option is selected, and the tax flag to the listener. initView must run before initEvent and
 * initData, which use its views and adapters.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public class IntlFlightFilterConditionDialog extends BaseDialog {
    
    private List<FilterEntity> intlFilterList;
    
    private TextView tvCancel;
    
    private TextView tvSure;
    
    private TextView tvReset;
    
    private RecyclerView rvMenu;
    
    private RecyclerView rvMenuValue;
    
    private CheckBox cbNotIncludedTax;
    
    private LinearLayout llNotIncludedTax;
    
    private DialogClickListener listener;
    
    private Item1Adapter item1Adapter;

    private Item2Adapter item2Adapter;

    /**
     * True means prices include tax; the checkbox is the "not included" box, so it always shows
     * the inverse.
     */
    private boolean includedTax;

    /**
     * Index of the category shown on the right; it starts at 0 to match the first category loaded
     * into item2Adapter.
     */
    private int selectPosition;
    
    public void build() {
        setContentView(R.layout.dialog_intl_flight_filter_condition);
        show();
    }
    
    public IntlFlightFilterConditionDialog(@NonNull Activity context,
                                               List<FilterEntity> intlFilterList, boolean includedTax,
                                           DialogClickListener listener) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.intlFilterList = intlFilterList;
        this.listener = listener;
        this.includedTax = includedTax;
    }
    
    @Override
    public void initView() {
        tvCancel = (TextView) findView(R.id.tv_cancel);
        tvReset = (TextView) findView(R.id.tv_reset);
        rvMenu = (RecyclerView) findView(R.id.rv_menu);
        rvMenuValue = (RecyclerView) findView(R.id.rv_menu_value);
        tvSure = (TextView) findView(R.id.tv_sure);
        cbNotIncludedTax = (CheckBox) findView(R.id.cb_not_included_tax);
        llNotIncludedTax = (LinearLayout) findView(R.id.ll_not_included_tax);

        item1Adapter = new Item1Adapter(intlFilterList);
        item1Adapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the already selected category is ignored. Otherwise the right list gets
            // that category's options and the left list redraws so the white highlight moves.
            if(selectPosition != position) {
                selectPosition = position;

                if(item2Adapter != null) {
                    item2Adapter.setNewData(intlFilterList.get(selectPosition).getItems());
                }

                adapter.notifyDataSetChanged();
            }
        });

        // With no categories the right list starts empty.
        item2Adapter = new Item2Adapter(intlFilterList.size() > 0 ? intlFilterList.get(0).getItems() : new ArrayList<>());
        item2Adapter.setOnItemClickListener((adapter, view, position) -> {
            if(intlFilterList != null && intlFilterList.size() > selectPosition) {
                FilterEntity filter = intlFilterList.get(selectPosition);

                List<FilterItemEntity> itemList = filter.getItems();
                if(itemList.size() < position) {
                    return;
                }

                FilterItemEntity item =  itemList.get(position);

                // Tapping "All" clears every option of the category before the toggle below, so it
                // always ends with only "All" checked, even if it was checked already: it is
                // cleared to false, then flipped to true.
                if(StrUtil.equals(item.getItemValue(), "全部")) {

                    for (FilterItemEntity it : itemList) {
                        it.setChecked(false);
                    }
                }
                else {
                    //先取消"全部"选项
                    for (FilterItemEntity it : itemList) {
                        if(StrUtil.equals(it.getItemValue(), "全部")) {
                            it.setChecked(false);
                        }
                    }
                }
                item.setChecked(!item.isChecked());

                //若已取消选择，但该模块筛选项无条件被选，则默认选择"全部"
                if(!item.isChecked() && filter.getSelectItemAll().size() == 0) {
                    for (FilterItemEntity it : itemList) {
                        it.setChecked(StrUtil.equals(it.getItemValue(), "全部"));
                    }
                }
            }

            // Both lists are refreshed because the left list's red dot depends on the options just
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
        // The whole row flips the tax flag, and the checkbox shows its inverse.
        llNotIncludedTax.setOnClickListener(view -> {
            includedTax = !includedTax;
            cbNotIncludedTax.setChecked(!includedTax);
        });
    }
    
    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }
    
    @Override
    public void initData() {
        cbNotIncludedTax.setChecked(!includedTax);
        isCanReset();
    }
    
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_cancel) {// 取消
            dismiss();
        } else if (i == R.id.tv_reset) {// 重置
            // Each option ends checked only if its value is "All". The right list is redrawn in
            // place because it holds the same item objects.
            if(intlFilterList != null && intlFilterList.size() > 0) {
                for (FilterEntity entity : intlFilterList) {
                    List<FilterItemEntity> tempList = entity.getItems();
                    for (FilterItemEntity it : tempList) {
                        it.setChecked(StrUtil.equals(it.getItemValue(), "全部"));
                    }
                }
            }

            if(item1Adapter != null) {
                item1Adapter.notifyDataSetChanged();
            }

            if(item2Adapter != null) {
                item2Adapter.notifyDataSetChanged();
            }

            isCanReset();
        } else if (i == R.id.tv_sure) {// 确定

            if (listener != null) {
                List<String> selectList = new ArrayList<>();
                // isClick is true when at least one category reports a selection through
                // getSelectItemAll.
                if(intlFilterList != null) {
                    for (FilterEntity entity : intlFilterList) {
                        selectList.addAll(entity.getSelectItemAll());
                    }
                }
                listener.sure(intlFilterList, selectList.size() > 0, includedTax);
            }
            // The dialog closes on confirm even without a listener.
            dismiss();
        }
    }

    /**判断是否可重置*/
    private boolean isCanReset() {
        List<String> selectList = new ArrayList<>();
        if(intlFilterList != null) {
            for (FilterEntity entity : intlFilterList) {
                selectList.addAll(entity.getSelectItemAll());
            }
        }

        if (selectList.size() > 0) {
            tvReset.setEnabled(true);
            tvReset.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.black_0));
        } else {
            tvReset.setEnabled(false);
            tvReset.setTextColor(ContextCompat.getColor(context, com.lib.app.core.R.color.gray_10));
        }

        return selectList.size() > 0;
    }

    @Override
    public int setHeight() {
        // Integer division runs before the multiply, so a screen height of 2000 gives 666 * 2 =
        // 1332, not 1333.
        return HSApplication.screenHeight / 3 * 2;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }
    
    /**
     * Left-hand category list. The red dot marks categories with a selection, and the background
     * marks selectPosition.
     */
    class Item1Adapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {
        
        private Item1Adapter(@Nullable List<FilterEntity> data) {
            super(R.layout.adapter_screen_item1, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, FilterEntity item) {
            helper.setVisible(R.id.tv_dot_red, item.getSelectItemAll().size() > 0)
                  .setText(R.id.tv_name, item.getName());
        }
        
        /**
         * The base convert gets no position, so binding also calls a second convert with the data
         * index to set the highlight; only view type 0 is handled.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            if (holder.getItemViewType() == 0) {
                // Subtracting the header count turns the adapter position into the data-list index
                // that selectPosition uses.
                convert(holder, getItem(position - getHeaderLayoutCount()), position- getHeaderLayoutCount());
            }
        }
        
        private void convert(BaseViewHolder helper, FilterEntity item, int position) {
            if (item == null) return;
            
            helper.setBackgroundRes(R.id.ll_container, position == selectPosition ? R.color.white : com.lib.app.core.R.color.gray_5);
        }
        
    }
    
    class Item2Adapter extends BaseQuickAdapter<FilterItemEntity, BaseViewHolder> {
        
        private Item2Adapter(@Nullable List<FilterItemEntity> data) {
            super(R.layout.adapter_screen_item2, data);
        }
        
        @Override
        protected void convert(BaseViewHolder helper, FilterItemEntity item) {

            // The price label shows only when the lowest price is above zero.
            helper.setText(R.id.tv_name, item.getItemName())
                    .setText(R.id.tv_price, StrUtil.showPriceToStr(item.getLowestPrice()))
                    .setGone(R.id.tv_price, item.getLowestPrice() > 0);
            helper.setChecked(R.id.cb_select, item.isChecked());
        }
    }
    
    public interface DialogClickListener {
        /**
         * list is the passed-in list with its checked flags updated, isClick says whether anything
         * is selected, and includedTax is the current tax flag.
         */
        void sure(List<FilterEntity> list, boolean isClick, boolean includedTax);
    }
}
