/*
 * Bottom-sheet date chooser built from three NumberPickers for year, month and day. Callers set a
 * title and a starting date, then call build, which fixes the upper year bound before showing the
 * dialog. The init hooks wire the buttons, set each picker's range from the year, month and
 * maxYear fields, and load the starting values. Value changes keep the three fields in step and
 * clamp the day when the month length shrinks. Sure formats the chosen date and passes it to
 * ChooseDateListener.
 */
package com.zenvevan.homsom.module.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.module.calendar.util.CalendarUtils;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.util.HsUtil;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日选择器
 */
public class BottomDateDialog extends BaseDialog implements NumberPicker.OnValueChangeListener {

    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvTitle;

    private String title;
    /**
     * month holds 1 to 12, unlike Calendar's 0-based months, and is converted back with month - 1
     * wherever Calendar or getDaysInMonth is used.
     */
    private int year;
    private int month;
    private int day;
    private ChooseDateListener listener;
    /**
     * Highest selectable year; the year wheel runs from 1900 to this value.
     */
    private int maxYear;

    /**
     * @param y 增加年数
     */
    public void build(int y) {
        Calendar calendar = Calendar.getInstance();
        // For example, with y = 10 the year wheel ends ten years after the current year. This is
        // assigned before setContentView and show so it is ready when the picker ranges are set.
        this.maxYear = (calendar.get(Calendar.YEAR)) + y;
        setContentView(R.layout.dialog_bottom_date);
        show();
    }

    public BottomDateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomDateDialog setYMD(String ymd, int y) {
        Calendar calendar = Calendar.getInstance();
        // Despite its name, the flag is true when ymd holds a usable date, that is, when
        // HsUtil.isEmptyforYMD returns false.
        boolean isEmptyforYMD = !HsUtil.isEmptyforYMD(ymd);
        if (isEmptyforYMD) {
            calendar.setTimeInMillis(DateUtils.convertToMillis(ymd, TimeZone.getDefault()));
        }
        // The offset y applies only when falling back to today. An empty ymd with y = -18 gives
        // today's month and day eighteen years back, while a parsed ymd keeps its own year.
        this.year = calendar.get(Calendar.YEAR) + (isEmptyforYMD ? 0 : y);
        // Calendar months are 0-based, so the + 1 turns March (2) into 3.
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        return this;
    }

    /**
     * Expects month as 1 to 12, matching the month wheel.
     */
    public BottomDateDialog setYMD(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }

    public BottomDateDialog(@NonNull Activity context, ChooseDateListener listener) {
        super(context, com.lib.app.core.R.style.DialogPicker);
        this.listener = listener;
    }

    @Override
    public void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        tvTitle = findViewById(R.id.tv_title);

        npYear = findViewById(R.id.np_year);
        npMonth = findViewById(R.id.np_month);
        npDay = findViewById(R.id.np_day);
        setPickerDividerColor(npYear);
        setPickerDividerColor(npMonth);
        setPickerDividerColor(npDay);
    }

    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        npYear.setOnValueChangedListener(this);
        npMonth.setOnValueChangedListener(this);
        npDay.setOnValueChangedListener(this);

        // Day's maximum depends on the current year and month fields; getDaysInMonth takes a
        // 0-based month, so month - 1 is passed.
        npYear.setMinValue(1900);
        npYear.setMaxValue(maxYear);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npDay.setMinValue(1);
        npDay.setMaxValue(CalendarUtils.getDaysInMonth(month - 1, year));

        // Year stops at its bounds, while month and day wrap around, for example from 12 back to 1
        // or from the month's last day back to 1.
        npYear.setWrapSelectorWheel(false);
        npMonth.setWrapSelectorWheel(true);
        npDay.setWrapSelectorWheel(true);
    }

    @Override
    public void initData() {
        tvTitle.setText(title);
        npYear.setValue(year);
        npMonth.setValue(month);
        npDay.setValue(day);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if(listener != null){
                    Calendar calendar = Calendar.getInstance();
                    // Calendar.set takes a 0-based month. Day is valid for that month because
                    // onValueChange clamps it whenever year or month changes.
                    calendar.set(year, month - 1, day);
                    listener.sure(DateUtils.formatYMD(calendar));
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 通过反射修改颜色值
     */
    @SuppressLint("SoonBlockedPrivateApi")
    private void setPickerDividerColor(NumberPicker numberPicker) {
        // Scans NumberPicker's declared fields for the private mSelectionDivider and replaces it
        // with a gray ColorDrawable. If the field is absent on a platform version, nothing
        // changes.
        for (Field field : NumberPicker.class.getDeclaredFields()) {
            //找到NumberPicker类里面的mSelectionDivider属性
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    field.set(numberPicker, new ColorDrawable(getColor(com.lib.app.core.R.color.gray_1)));
                } catch (IllegalAccessException | Resources.NotFoundException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recolours both the private wheel paint and the visible EditText. It returns true at the
     * first EditText child where reflection succeeds, and false if there is no such child or
     * reflection fails for each one.
     */
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // getClass() looks up the field on the runtime class, so for a NumberPicker
                    // subclass the lookup throws NoSuchFieldException and the loop moves on.
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    return true;
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {
        switch (numberPicker.getId()) {
            case R.id.np_year:
                year = i1;
                // Only February depends on the year. Take 29 February in a leap year: moving to a
                // common year lowers the maximum to 28, and the picker clamps its value to 28.
                npDay.setMaxValue(CalendarUtils.getDaysInMonth(month - 1, year));
                // 最大天数变小时选中的天会被截断，同步回来
                day = npDay.getValue();
                break;
            case R.id.np_month:
                month = i1;
                //调整天数
                npDay.setMaxValue(CalendarUtils.getDaysInMonth(month - 1, year));
                // For example, day 31 with the month changed to 4 lowers the maximum to 30;
                // reading the value back stores the clamped 30 rather than the stale 31.
                day = npDay.getValue();
                break;
            case R.id.np_day:
                day = i1;
                break;
            default:
                break;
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

    @Override
    public int setWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Receives the chosen date as formatted by DateUtils.formatYMD.
     */
    public interface ChooseDateListener {
        void sure(String ymd);
    }

}
