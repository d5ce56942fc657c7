/*
 * Bottom menu that lists SelectEntity titles in a RecyclerView. Tapping a row reports its position
 * and entity to SelectListener, then closes the menu. The cancel row closes it without reporting
 * anything.
 */
package com.zenvevan.homsom.module.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.module.picker.listeners.SelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择器
 */
public class BottomSelectDialog extends BaseDialog {

    private SelectListener selectListener;
    private RecyclerView rvMenu;
    private SelectAdapter selectAdapter;
    private List<SelectEntity> selectList;

    public void build(List<SelectEntity> list) {
        // Stored before show so initData can hand the list to the adapter.
        selectList = list;
        setContentView(R.layout.dialog_bootom_select);
        show();
    }

    public BottomSelectDialog(@NonNull Activity context, SelectListener listener) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.selectListener = listener;
    }

    @Override
    public void initView() {
        rvMenu = (RecyclerView) findView(R.id.rv_menu);

        findView(R.id.tv_cancel).setOnClickListener(view -> dismiss());
    }

    @Override
    public void initData() {
        // A null list becomes empty, so the menu shows only the cancel row.
        if(selectList == null) selectList = new ArrayList<>();
        selectAdapter = new SelectAdapter(selectList);

        rvMenu.setLayoutManager(new LinearLayoutManager(context));
        // Declares that adapter changes do not resize the RecyclerView, and nested scrolling is
        // off so the list does not take part in a parent's scrolling.
        rvMenu.setHasFixedSize(true);
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(selectAdapter);

        /*******************监听*****************************/
        selectAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectEntity entity = (SelectEntity) adapter.getItem(position);
            if(selectListener != null && entity != null) {
                selectListener.onSelect(position, entity);
            }
            // The menu closes after every row tap, even when nothing is reported because the
            // listener or entity is null.
            dismiss();
        });


    }

    @Override
    public void initEvent() {

    }

    /********************     Bottom Select adapter    *********************************/
    class SelectAdapter extends BaseQuickAdapter<SelectEntity, BaseViewHolder> {
        private SelectAdapter(@Nullable List<SelectEntity> list) {
            super(R.layout.bottom_select_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectEntity item) {
            // The v_line divider's visibility depends on whether the row's adapter position is
            // above 0, so the first row is treated differently from the rest.
            helper.setText(R.id.tv_item, item.getTitle())
                    .setGone(R.id.v_line, helper.getBindingAdapterPosition() > 0);
        }
    }

    @Override
    public int setAnimation() {
        return R.style.animation_popup_bottom;
    }

    @Override
    public int setGravity() {
        return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
