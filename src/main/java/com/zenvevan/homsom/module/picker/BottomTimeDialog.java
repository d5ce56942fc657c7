/*
 * Shows a bottom-anchored picker with three wheels for day, hour and minute, and passes the chosen
 * CarTimeEntity to ChooseTimeListener when the confirm text is tapped. The constructor builds the
 * day options and setDefault seeds carTime. initData fills the day wheel and then cascades into
 * initHour and initMin, each rebuilding the next wheel from the entry selected in the wheel before
 * it. carTime is shared mutable state: every wheel listener writes into it, and the confirm
 * handler hands that same object on.
 */
package com.zenvevan.homsom.module.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.module.picker.entity.CarDayEntity;
import com.zenvevan.homsom.module.picker.entity.CarHourEntity;
import com.zenvevan.homsom.module.picker.entity.CarTimeEntity;

import java.util.ArrayList;
import java.util.List;

public class BottomTimeDialog extends BaseDialog {

    public void build() {
        setContentView(R.layout.dialog_bottom_car_time_picker);
        show();
    }

    private TextView tvCancel, tvSure;
    private WheelView wheelViewDay, wheelViewHour, wheelViewMin;

    private CarTimeEntity carTime;
    private ChooseTimeListener chooseListener;

    /**
     * Day options in wheel order, built once in the constructor from CarDayEntity(0) to
     * CarDayEntity(2); each one supplies its title, its hour list and its first hour and minute.
     */
    private List<CarDayEntity> selectList;

    public BottomTimeDialog(Activity activity, ChooseTimeListener chooseListener) {
        super(activity, R.style.DialogTheme);
        this.chooseListener = chooseListener;

        selectList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            selectList.add(new CarDayEntity(i));
        }
    }

    public BottomTimeDialog setDefault(CarTimeEntity carTime) {
        // A null default is replaced with the same CarTimeEntity(0) fallback that initData uses,
        // so calling this is optional.
        this.carTime = carTime == null ? new CarTimeEntity(0) : carTime;
        return this;
    }

    @Override
    public void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        wheelViewDay = findViewById(R.id.vhell_picker_day);
        wheelViewHour = findViewById(R.id.vhell_picker_hour);
        wheelViewMin = findViewById(R.id.vhell_picker_min);
    }

    @Override
    public void initEvent() {
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (selectList == null) selectList = new ArrayList<>();

        if (carTime == null) carTime = new CarTimeEntity(0);

        List<String> dateSelectList = new ArrayList<>();
        List<CarHourEntity> hourSelectList = new ArrayList<>();
        int selectDate = 0;

        // The day whose dayType matches carTime becomes selected and supplies the hour list. With
        // no match, index 0 is selected but the hour list stays empty, so initHour hides both the
        // hour and minute wheels.
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                CarDayEntity entity = selectList.get(i);
                dateSelectList.add(entity.getTitle());

                if (carTime != null && entity.getDayType() == carTime.getDayType()) {
                    selectDate = i;
                    hourSelectList = entity.getHourList();
                }
            }
        }

        initHour(hourSelectList);

        initWhell(wheelViewDay, dateSelectList, index -> {
            if (selectList != null && selectList.size() > index && index >= 0) {
                CarDayEntity dayEntity = selectList.get(index);

                // On a day change, day type 0 keeps carTime's hour and minute. Any other type
                // takes the larger of carTime's value and the day's first value, each compared
                // separately. For example, carTime hour 9 with a first hour of 14 gives 14, and
                // hour 16 gives 16.
                int defaultHour = dayEntity.getHourFirst();
                int defaultMin = dayEntity.getMinFirst();

                int hour = dayEntity.getDayType() == 0 || (carTime != null && carTime.getHour() > defaultHour) ?
                        carTime.getHour() : defaultHour;
                int min = dayEntity.getDayType() == 0 || (carTime != null && carTime.getMin() > defaultMin) ?
                        carTime.getMin() : defaultMin;

                // carTime is replaced by a new object here, and initHour then snaps its hour to
                // one that is present in the new day's list.
                carTime = new CarTimeEntity(dayEntity, hour, min);
                initHour(dayEntity.getHourList());
            }
        }, selectDate);
    }

    @SuppressLint("DefaultLocale")
    private void initHour(List<CarHourEntity> list) {
        List<String> hourSelectList = new ArrayList<>();
        List<Integer> minSelectList = new ArrayList<>();
        int selectHour = 0;

        if (list != null && list.size() > 0) {
            wheelViewHour.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                // The "%02d" format zero-pads single digits, so hour 7 is shown as "07".
                hourSelectList.add(String.format("%02d", list.get(i).getHour()));

                // Index 0 is the fallback, and a later hour equal to carTime's hour overrides it.
                // carTime and the minute list follow whichever hour is selected.
                if (i == 0 || carTime.getHour() == list.get(i).getHour()) {
                    selectHour = i;
                    minSelectList = list.get(i).getMinList();
                }
            }
            // Example: hours 8, 9 and 10 with a carTime hour of 20 match nothing, so index 0 stays
            // selected and carTime's hour becomes 8.
            carTime.setHour(list.get(selectHour).getHour());

            // Changing the hour rebuilds the minute wheel from that hour's minutes. initMin keeps
            // carTime's current minute if it is still offered.
            initWhell(wheelViewHour, hourSelectList, index -> {
                if (list.size() > index && index >= 0) {
                    CarHourEntity hourEntity = list.get(index);

                    carTime.setHour(hourEntity.getHour());
                    initMin(hourEntity.getMinList());
                }

            }, selectHour);
        } else {
            wheelViewHour.setVisibility(View.GONE);
        }

        // Runs in both branches. An empty list, as when the hour wheel is hidden, also hides the
        // minute wheel.
        initMin(minSelectList);
    }

    @SuppressLint("DefaultLocale")
    private void initMin(List<Integer> list) {
        List<String> minSelectList = new ArrayList<>();

        int selectMin = 0;
        if (list != null && list.size() > 0) {
            wheelViewMin.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                minSelectList.add(String.format("%02d", list.get(i)));
                // A minute missing from the list leaves the first entry selected, and carTime
                // takes the selected minute below.
                if (carTime.getMin() == list.get(i)) selectMin = i;
            }
            carTime.setMin(list.get(selectMin));

            initWhell(wheelViewMin, minSelectList, index -> {
                if (list.size() > index && index >= 0) {
                    carTime.setMin(list.get(index));
                }
            }, selectMin);
        } else {
            wheelViewMin.setVisibility(View.GONE);
        }
    }

    /**
     * Shared wheel setup: string adapter, initial position, no wrap-around, and the selection
     * callback.
     */
    private void initWhell(WheelView whell, List<String> selectList, OnItemSelectedListener listener, int position) {
        whell.setAdapter(new ArrayWheelAdapter(selectList));
        whell.setCurrentItem(position);
        whell.setCyclic(false);
        whell.setOnItemSelectedListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_sure:
                // The live carTime object is passed on, so the listener receives the same instance
                // the wheels have been writing into.
                if (chooseListener != null && carTime != null) chooseListener.sure(carTime);
                dismiss();
                break;

        }
    }

    @Override
    public int setHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    public int setAnimation() {
        return R.style.animation_popup_bottom;
    }

    public interface ChooseTimeListener {
        void sure(CarTimeEntity entity);
    }

}
