/*
 * Single-column wheel picker over a list of SelectEntity items, shown from the bottom of the
 * screen. build stores the list and shows the dialog, and setDefault gives an optional title to
 * preselect. initData fills the wheel with titles, places it on the matching row and tracks later
 * scrolling in myPosition. Sure sends that position and its entity to SelectListener, and both
 * buttons close the dialog.
 */
package com.zenvevan.homsom.module.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.picker.entity.SelectEntity;
import com.zenvevan.homsom.module.picker.listeners.SelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器
 */
public class BottomPickerDialog<T> extends BaseDialog {

    private TextView tvCancel;
    private TextView tvSure;
    private WheelView wheelView;

    private SelectListener<T> selectListener;
    /**
     * Compared with each item's title to choose the initial row; with null or no match, the wheel
     * starts at row 0.
     */
    private String curValue;
    private List<SelectEntity> selectList;
    private List<String> dataArr;
    /**
     * Selected row index: set from the default match, updated by the wheel's selection listener,
     * and read when Sure is pressed.
     */
    private int myPosition = 0;

    public BottomPickerDialog(Activity activity, SelectListener<T> selectListener) {
        super(activity, R.style.DialogTheme);
        this.selectListener = selectListener;
    }

    public void build(List<SelectEntity> list) {
        // The list is stored before show so initData can read it when building the wheel.
        selectList = list;
        setContentView(R.layout.dialog_bottom_picker);
        show();
    }

    /**
     * @param curValue 默认选中value
     */
    public BottomPickerDialog setDefault(String curValue) {
        this.curValue = curValue;
        return this;
    }

    public <M extends TextView> BottomPickerDialog setDefault(M mView) {
        // Takes the view's current text as the default title, so a field that already shows a
        // choice reopens on that row.
        this.curValue = AndroidUtils.getText(mView);
        return this;
    }

    @Override
    public void initView() {
        wheelView = findViewById(R.id.vhell_picker);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
    }

    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A null list becomes empty, leaving the wheel blank; getItem then returns null, so Sure
        // reports nothing.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        dataArr = new ArrayList<>();
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                dataArr.add(selectList.get(i).getTitle());
                // If several items share the default title, the last match wins because the loop
                // keeps overwriting myPosition.
                if (StrUtil.equals(selectList.get(i).getTitle(), curValue)) {
                    myPosition = i;
                }
            }
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(dataArr));
        wheelView.setCurrentItem(myPosition);
        wheelView.setCyclic(false);

        //监听选中哪个条目
        wheelView.setOnItemSelectedListener(index -> {
            myPosition = index;
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                SelectEntity<T> entity = getItem(myPosition);
                // Items with an empty title are not reported, and the dialog still closes.
                if (selectListener != null && entity != null && StrUtil.isNotEmpty(entity.getTitle())) {
                    selectListener.onSelect(myPosition, entity);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 获取指定position的实体选项
     */
    private SelectEntity<T> getItem(int myPosition) {
        // Returns null for a negative index, a null list or an index at or past the list size.
        SelectEntity<T> entity = null;
        if (myPosition >= 0 && selectList != null) {
            if (selectList.size() > myPosition) {
                entity = selectList.get(myPosition);
            }
        }
        return entity;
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
