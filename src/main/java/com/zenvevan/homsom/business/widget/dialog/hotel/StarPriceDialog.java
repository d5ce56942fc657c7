/*
 * Bottom sheet for filtering hotels by star rating and price, laid out as a three-column grid of
 * title rows and selectable chips. The caller supplies a flat list of entities whose type marks
 * each one as a title, a star option or a price option. initEvent builds the grid and the click
 * rules, and selection state is written onto those same entity objects. Star options allow several
 * choices, with the any entry exclusive of the rest, while a tapped price option becomes the only
 * selected price. Tapping search hands the list back through the callback and closes the sheet.
 */
package com.zenvevan.homsom.business.widget.dialog.hotel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.hotel.FilterStarPriceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 酒店星级价格筛选
 */
public class StarPriceDialog extends BaseDialog {

    private RecyclerView rvScreen;
    private TextView tvSearch;

    /**
     * Given to the adapter as its data, so a grid position is used directly as an index into this
     * list.
     */
    private List<FilterStarPriceEntity> filterStarPriceList;
    private SearchPopListener searchPopListener;

    private MultiAdapter multiAdapter;

    /**
     * Left empty; all setup, including the null guard on the list, happens in initEvent.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rvScreen = findViewById(R.id.rv_screen);
        tvSearch = findViewById(R.id.tv_search);
    }

    @Override
    public void initEvent() {

        tvSearch.setOnClickListener(this);

        // A null list is replaced by an empty one so the grid can still be built.
        if (filterStarPriceList == null) {
            filterStarPriceList = new ArrayList<>();
        }
        multiAdapter = new MultiAdapter(filterStarPriceList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvScreen.setLayoutManager(gridLayoutManager);
        rvScreen.setHasFixedSize(true);
        rvScreen.setNestedScrollingEnabled(false);
        rvScreen.setAdapter(multiAdapter);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take all three columns so each group starts on its own row, while chips
                // take one column each.
                return multiAdapter.getItemViewType(position) == MultiViewType.TITLE ? 3 : 1;
            }
        });

        multiAdapter.setOnItemClickListener((adapter, view, position) -> {
            FilterStarPriceEntity mItem = filterStarPriceList.get(position);

            // Title rows match neither branch, so tapping them changes nothing.
            if (mItem.getType() == MultiViewType.FILTERSTAR) {
                //互斥
                if (StrUtil.equals(mItem.getName(), AndroidUtils.getStr(R.string.any))) {
                    // Tapping any clears every star selection and leaves only any selected,
                    // resetting the star filter in one tap.
                    for (FilterStarPriceEntity filterEntity : filterStarPriceList) {
                        if (filterEntity.getType() == MultiViewType.FILTERSTAR) {
                            filterEntity.setSelect(false);
                        }
                    }
                    mItem.setSelect(true);
                } else {
                    // A normal star option toggles, and any is then turned on only when no star
                    // entry is left selected. For example, with any selected, tapping 5 star
                    // leaves two selected entries, so any is cleared; tapping 5 star again leaves
                    // none, so any comes back.
                    mItem.setSelect(!mItem.isSelect());
                    List<FilterStarPriceEntity> filterList = new ArrayList<>();
                    for (FilterStarPriceEntity filterEntity : filterStarPriceList) {
                        if (filterEntity.getType() == MultiViewType.FILTERSTAR && filterEntity.isSelect()) {
                            filterList.add(filterEntity);
                        }
                    }
                    //不是其他任何一个，则选中不限
                    for (FilterStarPriceEntity filterEntity : filterStarPriceList) {
                        if (filterEntity.getType() == MultiViewType.FILTERSTAR
                                && StrUtil.equals(filterEntity.getName(), AndroidUtils.getStr(R.string.any))) {
                            filterEntity.setSelect(filterList.size() == 0);
                        }
                    }
                }
                multiAdapter.notifyDataSetChanged();
            } else if (mItem.getType() == MultiViewType.FILTEPRICE) {
                // Price works like radio buttons: the tapped option becomes the only selected
                // price, and tapping the already selected one keeps it selected.
                for (FilterStarPriceEntity filterEntity : filterStarPriceList) {
                    if (filterEntity.getType() == MultiViewType.FILTEPRICE) {
                        filterEntity.setSelect(false);
                    }
                }
                mItem.setSelect(true);
                multiAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:

                if (searchPopListener != null) {
                    // The listener receives the whole list, titles included, with the selections
                    // already applied; the sheet closes even when there is no listener.
                    searchPopListener.onSearch(filterStarPriceList);
                }
                dismiss();

                break;
        }
    }

    public interface SearchPopListener {
        void onSearch(List<FilterStarPriceEntity> filterList);
    }

    /**
     * Star and price chips share one layout and differ only in type, while titles use their own
     * layout.
     */
    public class MultiAdapter extends BaseMultiItemQuickAdapter<FilterStarPriceEntity, BaseViewHolder> {

        private MultiAdapter(List<FilterStarPriceEntity> data) {
            super(data);
            addItemType(MultiViewType.TITLE, R.layout.adapter_star_price_title);
            addItemType(MultiViewType.FILTERSTAR, R.layout.adapter_star_price_screen);
            addItemType(MultiViewType.FILTEPRICE, R.layout.adapter_star_price_screen);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterStarPriceEntity item) {
            // Binds by the holder's view type, which follows the entity type registered in the
            // constructor.
            int itemViewType = helper.getItemViewType();
            if (itemViewType == MultiViewType.TITLE) {
                helper.setText(R.id.tv_title, item.getName());
            } else if (itemViewType == MultiViewType.FILTERSTAR
                    || itemViewType == MultiViewType.FILTEPRICE) {

                helper.setText(R.id.tv_name, item.getName());
                // Selected chips get red text and a red border, others the normal text colour on a
                // grey background.
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(StarPriceDialog.this.context, item.isSelect() ?
                        R.color.red_0 : com.lib.app.core.R.color.black_2));
                helper.setBackgroundRes(R.id.tv_name, item.isSelect() ?
                        R.drawable.bg_border_red : R.drawable.bg_btn_gray_1);
            }
        }
    }

    /**
     * Values returned by FilterStarPriceEntity.getType, used both as adapter view types and to
     * tell the groups apart in the click rules.
     */
    public interface MultiViewType {
        /*标题*/
        int TITLE = 0;
        /*星级*/
        int FILTERSTAR = 1;
        /*价格*/
        int FILTEPRICE = 2;
    }

    public void build() {
        setContentView(R.layout.dialog_star_price_screen);
        show();
    }

    public StarPriceDialog(@NonNull Activity activity,
                           List<FilterStarPriceEntity> filterStarPriceList,
                           SearchPopListener searchPopListener) {
        super(activity, R.style.DialogTheme);
        this.filterStarPriceList = filterStarPriceList;
        this.searchPopListener = searchPopListener;
    }

    /**
     * Docked to the bottom edge, and setHeight keeps the window only as tall as its content.
     */
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
