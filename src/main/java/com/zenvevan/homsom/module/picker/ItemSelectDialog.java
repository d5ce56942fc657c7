/*
 * Lets the user pick one BusinessItemEntity from a scrolling list, optionally narrowed by a search
 * box, and hands the tapped item to DialogListener before dismissing. Chained setters store the
 * list, the search flag and bottom mode; build stores the title, sets the layout and shows the
 * dialog. initView toggles the search box and the back and close controls, initData binds itemList
 * to ItemAdapter, and initEvent refilters itemList on each debounced text change and swaps the
 * adapter's data. Bottom mode also changes the height fraction and the entry animation.
 */
package com.zenvevan.homsom.module.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @desc 项
 */
public class ItemSelectDialog<T> extends BaseDialog {

    private LinearLayout llContainer, llBack, llClose;
    private TextView tvTitle;
    private EditText etSearch;
    private RecyclerView rvContainer;

    /**
     * Defaults: the search box is shown, and the dialog uses the full-height, right-sliding layout
     * rather than bottom mode.
     */
    private boolean canSearch = true, isBottom = false;
    private String titleName;
    private ItemAdapter itemAdapter;

    /**
     * Source for the first display and for every search. Filtering builds new lists for the
     * adapter and never changes this one.
     */
    private List<BusinessItemEntity> itemList;
    private DialogListener<T> listener;

    public interface DialogListener<T> {
        void select(BusinessItemEntity<T> object);
    }

    public ItemSelectDialog setItemList(List<BusinessItemEntity> itemList) {
        this.itemList = itemList == null ? new ArrayList<>() : itemList;
        return this;
    }

    public ItemSelectDialog setCanSearch(boolean canSearch) {
        this.canSearch = canSearch;
        return this;
    }

    public ItemSelectDialog setBottom(boolean bottom) {
        isBottom = bottom;
        return this;
    }

    /**
     * The title is stored before the layout is set, because initData reads titleName to fill
     * tvTitle.
     */
    public void build(String titleName) {
        this.titleName = titleName;
        setContentView(R.layout.dialog_enter_item_choose);
        show();
    }

    public ItemSelectDialog(Activity activity, DialogListener<T> listener) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener = listener;
    }

    @Override
    public void initView() {
        llContainer = findViewById(R.id.ll_container);
        llBack = findViewById(R.id.ll_back);
        llClose = findViewById(R.id.ll_close);
        tvTitle = findViewById(R.id.tv_title);
        etSearch = findViewById(R.id.et_search);
        rvContainer = findViewById(R.id.rv_container);

        etSearch.setVisibility(canSearch ? View.VISIBLE : View.GONE);

        // Bottom mode hides back with INVISIBLE, which keeps its space in the layout, shows close
        // instead, and gives the container the bg_dialog_white background.
        if (isBottom) {
            llBack.setVisibility(View.INVISIBLE);
            llClose.setVisibility(View.VISIBLE);
            llContainer.setBackgroundResource(R.drawable.bg_dialog_white);
        } else {
            llBack.setVisibility(View.VISIBLE);
            llClose.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initEvent() {
        llBack.setOnClickListener(this);
        llClose.setOnClickListener(this);

        // 500 ms after the last text change, itemList is filtered by a case-sensitive substring
        // match on the name. Items with an empty name never match. An empty keyword matches every
        // named item, since contains("") is true. The result replaces the adapter's data.
        addSubscribe(RxTextView.textChanges(etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(keyword -> Observable.fromIterable(itemList)
                        .filter(itemEntity -> StrUtil.isNotEmpty(itemEntity.getName()) && itemEntity.getName().contains(keyword))
                        .compose(RxUtils.rxSchedulerHelper())
                        .toList()
                        .subscribe(list -> {
                            // Checks for null because itemAdapter is only created in initData.
                            if (itemAdapter != null) itemAdapter.setNewData(list);
                        })));
    }

    @Override
    public void initData() {
        tvTitle.setText(titleName);

        if (itemList == null) itemList = new ArrayList<>();

        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        itemAdapter = new ItemAdapter(itemList);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter, so after a search the position refers to the
            // filtered list on screen. The dialog dismisses even when no listener is set.
            if (listener != null && adapter.getItem(position) instanceof BusinessItemEntity) {
                listener.select((BusinessItemEntity) adapter.getItem(position));
            }
            dismiss();
        });
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setAdapter(itemAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    @Override
    public int setHeight() {
        // The fraction passed to fullHeight is 0.95 in bottom mode and 1.0 otherwise.
        return fullHeight(isBottom ? 0.95 : 1.0);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setAnimation() {
        return isBottom ? R.style.animation_popup_bottom : R.style.animation_popup_right;
    }

    /**
     * 适配器
     */
    class ItemAdapter extends BaseQuickAdapter<BusinessItemEntity, BaseViewHolder> {

        private ItemAdapter(@Nullable List<BusinessItemEntity> data) {
            super(R.layout.adapter_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BusinessItemEntity item) {
            helper.setText(R.id.tv_title, item.getName());
        }
    }


}
