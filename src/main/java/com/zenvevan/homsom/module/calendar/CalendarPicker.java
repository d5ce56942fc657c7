/*
 * Holds the calendar settings in one shared instance, builds the month grid as a flat list of
 * CalendarEntity items and opens a CalendarDialog with them. Callers chain setters after
 * initCalendar and finish with show. show reuses the cached grid unless the month offset, an empty
 * list or a changed default time zone forces initDate to rebuild it. Each rebuild re-applies the
 * stored festival list. setFestivalList builds the grid itself when none exists, then marks
 * holidays, day types and the birthday on every day item.
 */
package com.zenvevan.homsom.module.calendar;

import androidx.fragment.app.FragmentActivity;

import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.CalendarInfoEntity;
import com.zenvevan.homsom.module.calendar.listeners.OnCalendarItemSelectListener;
import com.zenvevan.homsom.module.calendar.listeners.OnCalendarRangeChooseListener;
import com.zenvevan.homsom.module.calendar.model.CalendarEntity;
import com.zenvevan.homsom.module.calendar.util.CalendarUtils;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.zenvevan.homsom.module.calendar.view.CalendarDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CalendarPicker {
    private static final String TAG = "CityPickerManager";
    /**
     * Created lazily by getInstance, so every caller shares the same settings, cached grid and
     * festival list until they are overwritten.
     */
    private static CalendarPicker mInstance;

    private OnCalendarItemSelectListener onCalendarItemSelectListener;
    private OnCalendarRangeChooseListener onCalendarRangeChooseListener;
    private boolean isRoundTrip;
    /**
     * 国际  默认非国际
     */
    private boolean isInternational;
    /**
     * 是否显示最低价
     */
    private boolean needPrice;

    /**
     * -1 marks an unset bound; initCalendar puts both back to -1.
     */
    private long startDate = -1;
    private long endDate = -1;
    /**
     * 当前选中时间
     */
    private long curDate;
    //返回/离店时间
    private long leaveDate = -1;
    /**
     * 起始月份偏移，默认是0
     */
    private int startMonth;
    /**
     * Default time-zone ID in force when initDate last ran; show compares it with the current
     * default so that a zone change rebuilds the day millis.
     */
    private String timeZone;

    /**
     * 日历数据集合
     */
    private List<CalendarEntity> calendarList;
    /**
     * 假日集合
     */
    private List<CalendarInfoEntity> festivalList;
    /**
     * 日历标题
     */
    private String title;

    /**
     * Creates the shared instance on the first call, inside a class-level lock, and returns that
     * same instance on every later call.
     */
    public static CalendarPicker getInstance() {
        if (null == mInstance) {
            synchronized (CalendarPicker.class) {
                if (null == mInstance) {
                    mInstance = new CalendarPicker();
                }
            }
        }
        return mInstance;
    }

    /**
     * Resets only the bounds and three flags; curDate, title, startMonth, listeners, the festival
     * list and the cached grid keep earlier values on the shared instance.
     */
    public CalendarPicker initCalendar() {
        startDate = -1;
        endDate = -1;
        leaveDate = -1;
        isRoundTrip = false;
        needPrice = false;
        isInternational = false;
        leaveDate = 0;
        return this;
    }

    /**
     * 日历item选中事件监听器
     */
    public CalendarPicker setOnCalendarItemSelectListener(OnCalendarItemSelectListener listener) {
        this.onCalendarItemSelectListener = listener;
        return this;
    }

    /**
     * 日期范围选择监听器
     */
    public CalendarPicker setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener listener) {
        this.onCalendarRangeChooseListener = listener;
        return this;
    }

    /**
     * 设置起始月份
     */
    public CalendarPicker setStartMonth(int startMonth) {
        this.startMonth = startMonth;
        // Besides storing the offset, this moves startDate to now plus that many months and
        // rebuilds calendarList at once, so a later setStartDate replaces the bound set here.
        this.startDate = DateUtils.currentTimeAddMonth(startMonth);
        initDate(startMonth);
        return this;
    }

    /**
     * 日历起始时间
     */
    public CalendarPicker setStartDate(long startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * 日历结束时间
     */
    public CalendarPicker setEndDate(long endDate) {
        this.endDate = endDate;
        return this;
    }

    public CalendarPicker setCurDate(long curDate) {
        // Clears isRoundTrip, so setRoundTrip(true) must come after setCurDate in a chain or it is
        // lost.
        this.isRoundTrip = false;
        this.curDate = curDate;
        return this;
    }

    /**
     * 是否是往返
     */
    public CalendarPicker setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
        return this;
    }

    /**
     * 是否是国际
     */
    public CalendarPicker setInternational(boolean international) {
        isInternational = international;
        return this;
    }

    /**
     * 离店时间
     */
    public CalendarPicker setLeaveDate(long leaveDate) {
        this.leaveDate = leaveDate;
        return this;
    }

    /**
     * 日历标题
     */
    public CalendarPicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 是否显示最低价
     */
    public CalendarPicker setNeedPrice(boolean needPrice) {
        this.needPrice = needPrice;
        return this;
    }

    /**
     * 显示日历
     */
    public void show(FragmentActivity activity, int calendarType) {
        int offsetMonth;
        // 类型 1、2、3 从当前月开始
        if (calendarType == 1 || calendarType == 2 || calendarType == 3) {
            offsetMonth = 0;
        } else {
            offsetMonth = this.startMonth;
        }

        // Rebuilds when the effective offset differs from the cached one. For example,
        // setStartMonth(1) then show with type 1 gives offset 0, and 1 != 0 runs initDate(0),
        // which also sets startMonth back to 0.
        if (this.startMonth != offsetMonth || calendarList == null || calendarList.size() == 0 ||
                !StrUtil.equals(timeZone, TimeZone.getDefault().getID())) {
            calendarList = initDate(offsetMonth);
        }
        // Replaces the application-wide low-price map with an empty list before each dialog is
        // built.
        HSApplication.setLowPriceMap(new ArrayList<>());
        // The dialog receives the field values as they are now, so every setter must run before
        // show.
        CalendarDialog cityPickerDialog = new CalendarDialog(activity, calendarType, startDate, endDate, curDate,
                leaveDate, calendarList, isRoundTrip, isInternational, needPrice);
        cityPickerDialog.setOnCalendarItemSelectListener(onCalendarItemSelectListener);
        cityPickerDialog.setOnCalendarRangeChooseListener(onCalendarRangeChooseListener);
        cityPickerDialog.build(title);
    }


    public List<CalendarEntity> initDate(int startMonth) {

        MyLog.i("日期初始化");
        // Builds 12 months when starting at the current month and 13 otherwise; startMonth 1
        // covers next month plus the twelve after it.
        int startIndex = startMonth == 0 ? 12 : 13;
        this.startMonth = startMonth;
        this.timeZone = TimeZone.getDefault().getID();
        calendarList = new ArrayList<>();
        //系统今天时间
        Calendar systemCalendar = Calendar.getInstance();
        int sys_year = systemCalendar.get(Calendar.YEAR);
        int sys_month = systemCalendar.get(Calendar.MONTH);
        int sys_day = systemCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar curCalendar = Calendar.getInstance();
        curCalendar.setTimeInMillis(this.curDate);

        for (int item = 0; item < startIndex; item++) {
            //当前日历对象
            Calendar calendar = Calendar.getInstance();
            // Calendar.add rolls the year over, and day 1 is forced only after both adds, so a
            // start such as 31 January still lands in the intended month.
            calendar.add(Calendar.MONTH, startMonth);
            calendar.add(Calendar.MONTH, item);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            // Header item for the month, drawn by the adapter's head layout before that month's
            // days.
            calendarList.add(new CalendarEntity(true, year, month));
            //加上一月1号之前的空格
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            for (int j = 0; j < dayOfWeek; j++) {
                calendarList.add(new CalendarEntity(year, month, -1));
            }

            int daysInMonth = CalendarUtils.getDaysInMonth(month, year);
            for (int day = 0; day < daysInMonth; day++) {
                // Moving the calendar to each day makes the week and millis below belong to that
                // day; the time of day stays at the moment initDate ran.
                calendar.set(year, month, (day + 1));

                CalendarEntity calendarEntity = new CalendarEntity(year, month, (day + 1));
                //星期几
                calendarEntity.setWeek(calendar.get(Calendar.DAY_OF_WEEK));
                //当日时间的毫秒值
                calendarEntity.setTimeInMillis(calendar.getTimeInMillis());
                //标记是否为今天
                calendarEntity.setToday(sys_year, sys_month, sys_day);
                calendarList.add(calendarEntity);
            }
        }
        // Re-applies the last festival list to the new items. setFestivalList only calls back into
        // initDate when calendarList is empty, and this loop always adds at least twelve headers.
        setFestivalList(festivalList);
        return this.calendarList;
    }

    public void setFestivalList(List<CalendarInfoEntity> festivalList) {
        // A null list is stored as empty, so later rebuilds clear every mark.
        if (festivalList == null) {
            festivalList = new ArrayList<>();
        }
        this.festivalList = festivalList;

        String birthDate = "";

        Map<String, CalendarInfoEntity> fesMap = new HashMap<>();
        for (CalendarInfoEntity fes : festivalList) {
            if (fes == null || !StrUtil.isNotEmpty(fes.getDate())) {
                continue;
            }
            // Day type 3 marks the birthday rather than a holiday: only month and day are kept,
            // and if several such entries occur the last one wins.
            if (fes.getDayType() == 3) {
                birthDate = DateUtils.convertForStr(fes.getDate(), "MMdd");
            } else {
                // Other entries are keyed by the string form of their integer date, then looked up
                // below with each day item's getKey().
                fesMap.put(String.valueOf(DateUtils.convertToIntYMD(DateUtils.convertToMillis(fes.getDate()))), fes);
            }
        }
        if (calendarList == null || calendarList.size() == 0) {
            calendarList = initDate(this.startMonth);
        }
        if (calendarList != null && calendarList.size() > 0) {
            for (CalendarEntity calendarEntity : calendarList) {
                // Headers and blank padding items carry no date and are skipped.
                if (calendarEntity.isHeader || calendarEntity.getDayOfMonth() <= 0) {
                    continue;
                }

                CalendarInfoEntity calendarInfoEntity = getFestivalMap(fesMap, calendarEntity.getKey());

                // Every day is written, not only the matches, so marks from an earlier list
                // disappear when a new list drops them.
                calendarEntity.setHolidayName(calendarInfoEntity != null ? calendarInfoEntity.getTitle() : "");
                calendarEntity.setDayType(calendarInfoEntity != null ? calendarInfoEntity.getDayType() : 0);
                calendarEntity.setBirthday(StrUtil.equals(calendarEntity.getMMdd(), birthDate));
            }
        }
    }

    /**
     * Returns the entry for the key, or null when the key is absent or the map is null.
     */
    private CalendarInfoEntity getFestivalMap(Map<String, CalendarInfoEntity> festivalMap, String str) {
        if (festivalMap == null) {
            festivalMap = new HashMap<>();
        }
        if (festivalMap.containsKey(str)) {
            return festivalMap.get(str);
        } else {
            return null;
        }
    }
}
