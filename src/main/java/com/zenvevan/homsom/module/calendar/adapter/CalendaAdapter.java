/*
 * Renders the month grid built by CalendarPicker: header items show month and year, and each day
 * item is coloured, labelled and made clickable by calendar type and current selection. Dates are
 * compared as integers from DateUtils.convertToIntYMD, with -1 standing for no end or leave date.
 * convert first resets a day cell to its default look. It then applies, in order, the lower bound,
 * weekend colours, the selected days and range styling for the type, and lastly the upper bound.
 * update replaces the selection and redraws every cell; day clicks go to the CalendarListener.
 */
package com.zenvevan.homsom.module.calendar.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.module.calendar.listeners.CalendarListener;
import com.zenvevan.homsom.module.calendar.model.CalendarConfig;
import com.zenvevan.homsom.module.calendar.model.CalendarEntity;
import com.zenvevan.homsom.module.calendar.util.CalendarUtils;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * description：日期适配器
 */
public class CalendaAdapter extends BaseSectionQuickAdapter<CalendarEntity, BaseViewHolder> {

    /**
     * 1 and 3 draw a single date or a round trip, 2 a hotel stay with check-in/out labels and a
     * 28-day cap, 4 a plain range; any other value gets only bounds and colours.
     */
    private int calendarType;
    private int startDateYMD;
    private int endDateYMD;
    private int curDateYMD;
    private int leaveDateYMD;
    private int limitYMDHotel;
    /**
     * 往返是否是同一天,有单程情况
     */
    private boolean isSameDay;
    /**
     * True once a round trip has a leave date; from then on, low prices show only on the leave
     * day.
     */
    private boolean isSelectBack;
    private boolean isEnglish;
    private boolean isRoundTrip;

    private CalendarListener calendarListener;

    /**
     * 日历
     *
     * @param calendarType 类型
     * @param startDate    允许选中起始时间
     * @param endDate      允许选中结束时间
     * @param curDate      当天/去程日期
     * @param leaveDate    返程日期
     * @param data         日历集合
     */
    public CalendaAdapter(int calendarType, long startDate, long endDate, long curDate, long leaveDate,
                          boolean isRoundTrip, boolean isEnglish, List<CalendarEntity> data) {
        super(R.layout.mn_item_calendar_day, R.layout.mn_item_calendar_head, data);

        Calendar today = Calendar.getInstance();

        // A start of zero or less means today, so earlier days are greyed; end and leave use -1
        // instead, which turns off the upper bound and the second selection.
        long startCurDateTemp = (startDate <= 0) ? today.getTimeInMillis() : startDate;
        this.calendarType = calendarType;
        this.startDateYMD = DateUtils.convertToIntYMD(startCurDateTemp);
        this.endDateYMD = (endDate > 0) ? DateUtils.convertToIntYMD(endDate) : -1;
        this.curDateYMD = DateUtils.convertToIntYMD(curDate);
        this.leaveDateYMD = (leaveDate > 0) ? DateUtils.convertToIntYMD(leaveDate) : -1;
        this.isRoundTrip = isRoundTrip;
        this.isEnglish = isEnglish;
        // Only types 1, 3 and 4 read this flag; type 2 is excluded here and draws check-in and
        // check-out separately.
        this.isSameDay = (calendarType != 2) && (curDateYMD == leaveDateYMD);
        this.isSelectBack = isRoundTrip && leaveDate > 0;
        // The long cast makes 28 × 86,400,000 = 2,419,200,000 ms a long product; as an int it
        // would pass 2,147,483,647.
        if (calendarType == 2) {
            // 酒店最多可选入住后28天
            limitYMDHotel = DateUtils.convertToIntYMD(curDate + (long) 28 * (1000 * 60 * 60 * 24));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CalendarEntity item) {
        if (isEnglish) {
            helper.setText(R.id.tv_year, CalendarUtils.getMonthEn(item.getMonth()) + " "
                    + item.getYear());
        } else {
            // getMonth() is 1-based (CalendarEntity adds one to Calendar.MONTH).
            helper.setText(R.id.tv_year, item.getYear() + "年" + item.getMonth() + "月");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalendarEntity item) {
        // Blank padding items (day -1) hide the whole cell.
        if (item.getDayOfMonth() > 0) {
            int monthTempT = item.getLowPrice(calendarType);
            // A reused holder may still carry another date's look, so each visible cell is reset
            // to the default background and texts first and later steps only override. The price
            // shows when it is positive and either no leave day is set yet or this is the leave
            // day.
            helper.setVisible(R.id.ll_day_container, true)
                    .setBackgroundColor(R.id.ll_day_container, CalendarConfig.unSelectBackColor)
                    .setGone(R.id.iv_birthday, item.isBirthday())  //是否是生日
                    .setGone(R.id.tv_day, !item.isBirthday())
                    .setText(R.id.tv_small, (monthTempT > 0 && (!isSelectBack || (item.getTimeYMD() == leaveDateYMD))) ? StrUtil.showPriceToStr(monthTempT) : "")
                    .setText(R.id.tv_holiday, StrUtil.isNotEmpty(item.getHolidayName()) ? item.getHolidayName() : "")
                    .setText(R.id.tv_rest, item.getDayTypeStr())
                    .setText(R.id.tv_day, item.isToday() ? (isEnglish ? "Today" : "今天") :
                            String.valueOf(item.getDayOfMonth()));
            ((TextView) helper.getView(R.id.tv_day)).getPaint().setFakeBoldText(true);

            // Days before the start bound are greyed, and the click handler is replaced with an
            // empty one so a reused view keeps no live handler.
            if (startDateYMD > item.getTimeYMD()) {
                //日历最低限制
                helper.setTextColor(R.id.tv_day, CalendarConfig.unSelectColor)
                        .setTextColor(R.id.tv_holiday, CalendarConfig.unSelectColor)
                        .setTextColor(R.id.tv_small, CalendarConfig.unSelectColor)
                        .setTextColor(R.id.tv_rest, CalendarConfig.unSelectColor);
                helper.getView(R.id.ll_day_container).setOnClickListener(v -> {});
            } else {
                //设置周六周日颜色
                boolean isWeekEND = (item.getWeek() == 1 || item.getWeek() == 7);

                // getWeek holds Calendar.DAY_OF_WEEK, so 1 and 7 are Sunday and Saturday.
                int dayColor = isWeekEND ? CalendarConfig.canSelectWeekendColor : CalendarConfig.canSelectColor;

                // The rest label takes the normal colour for day type 2 and the weekend colour for
                // any other type, including 0.
                helper.setTextColor(R.id.tv_day, dayColor)
                        .setTextColor(R.id.tv_holiday, dayColor)
                        .setTextColor(R.id.tv_small, dayColor)
                        //设置工作日或者休假日颜色
                        .setTextColor(R.id.tv_rest, item.getDayType() == 2 ? CalendarConfig.canSelectColor
                                : CalendarConfig.canSelectWeekendColor);
                helper.getView(R.id.ll_day_container)
                        .setOnClickListener(v -> {
                            if (calendarListener != null) {
                                //选中日期事件通知
                                calendarListener.click(item);
                            }
                        });
                // Types 1 and 3 are handled identically.
                if (calendarType == 1) {
                    if (isRoundTrip) {
                        handRoundTrip(helper, item);
                    } else {
                        setCurDate(helper, curDateYMD, item, "");
                    }
                } else if (calendarType == 3) {
                    if (isRoundTrip) {
                        handRoundTrip(helper, item);
                    } else {
                        setCurDate(helper, curDateYMD, item, "");
                    }
                } else if (calendarType == 2) { //酒店
                    // Check-out styling runs after check-in, so when both fall on one day the
                    // label shows C/O or 离店.
                    setCurDate(helper, curDateYMD, item, isEnglish ? "C/I" : "入住");
                    setCurDate(helper, leaveDateYMD, item, isEnglish ? "C/O" : "离店");
                    rangChoose(helper, item, curDateYMD, leaveDateYMD); //入住和离店中间颜色效果
                    // The 28-day cap applies only while no check-out is chosen; after that, only
                    // endDateYMD limits the grid.
                    if (leaveDateYMD == -1) {
                        setLimtDate(helper, item, limitYMDHotel); //日历最高限制
                    }
                } else if (calendarType == 4) { //范围选择
                    handRangeTrip(helper, item);
                }
                // 设置日历最高限制
                if (endDateYMD > 0) {
                    // Runs last so days past the end bound are greyed and unclickable even if
                    // styled as selected above; their selected background stays.
                    setLimtDate(helper, item, endDateYMD);
                }
            }
        } else {
            helper.setVisible(R.id.ll_day_container, false);
        }
    }

    private void handRangeTrip(BaseViewHolder helper, CalendarEntity item) {
        if (isSameDay) {
            setCurDate(helper, curDateYMD, item, "");
        } else {
            setCurDate(helper, curDateYMD, item, "");
            setCurDate(helper, leaveDateYMD, item, "");
        }
        rangChoose(helper, item, curDateYMD, leaveDateYMD); //返程和去程中间颜色效果
    }


    private void handRoundTrip(BaseViewHolder helper, CalendarEntity item) {
        // A same-day round trip gets one combined label, because a second setCurDate on that date
        // would overwrite the first label.
        if (isSameDay) {
            setCurDate(helper,
                    curDateYMD,
                    item,
                    isEnglish ? "D/R" : "去/返");
        } else {
            setCurDate(helper, curDateYMD, item,
                    isEnglish ? "Departing" : "去程");
            setCurDate(helper, leaveDateYMD, item,
                    isEnglish ? "Return" : "返程");
        }
        rangChoose(helper, item, curDateYMD, leaveDateYMD); //返程和去程中间颜色效果

    }

    /**
     * 区间内日期颜色效果
     */
    private void rangChoose(BaseViewHolder helper, CalendarEntity item, int startYMD, int endYMD) {
        // Both ends are exclusive, so the endpoints keep their selected style; with start 5 and
        // end 8, only 6 and 7 get the range colour.
        if (item.getTimeYMD() > startYMD && item.getTimeYMD() < endYMD) {
            helper.setTextColor(R.id.tv_day, CalendarConfig.canSelectColor)
                    .setTextColor(R.id.tv_holiday, CalendarConfig.canSelectColor)
                    .setTextColor(R.id.tv_small, CalendarConfig.canSelectColor)
                    .setTextColor(R.id.tv_rest, CalendarConfig.canSelectColor);
            helper.setBackgroundColor(R.id.ll_day_container, CalendarConfig.selectRangeBg);
        }
    }

    /**
     * 日期选择
     */
    private void setCurDate(BaseViewHolder helper, int timeYMD, CalendarEntity item, String str) {
        // An empty label leaves the holiday text written in convert; a non-empty one replaces it.
        if (timeYMD == item.getTimeYMD()) {
            helper.setTextColor(R.id.tv_day, CalendarConfig.selectColor)
                    .setTextColor(R.id.tv_holiday, CalendarConfig.selectColor)
                    .setTextColor(R.id.tv_small, CalendarConfig.selectColor)
                    .setTextColor(R.id.tv_rest, CalendarConfig.selectColor)
                    .setBackgroundRes(R.id.ll_day_container, R.drawable.bg_btn_date);
            if (StrUtil.isNotEmpty(str)) {
                helper.setVisible(R.id.tv_holiday, true)
                        .setText(R.id.tv_holiday, str);
            }
        }
    }

    /**
     * 日历最高限制
     */
    private void setLimtDate(BaseViewHolder helper, CalendarEntity item, int endDateYMD) {
        // Changes only the text colours and the click handler; the background stays as earlier
        // steps set it.
        if (item.getTimeYMD() > endDateYMD) {
            helper.setTextColor(R.id.tv_day, CalendarConfig.unSelectColor)
                    .setTextColor(R.id.tv_holiday, CalendarConfig.unSelectColor)
                    .setTextColor(R.id.tv_small, CalendarConfig.unSelectColor)
                    .setTextColor(R.id.tv_rest, CalendarConfig.unSelectColor);
            helper.getView(R.id.ll_day_container).setOnClickListener(v -> {});
        }
    }

    /**
     * 获取日历监听
     */
    public CalendarListener getCalendarListener() {
        return calendarListener;
    }

    /**
     * Without a listener, day clicks do nothing.
     */
    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /**
     * 有选择再次初始化 ui
     */
    public void update(long curDate, long leaveDate) {
        // Repeats the constructor's conversions for the new selection; the start and end bounds
        // stay as constructed.
        this.curDateYMD = DateUtils.convertToIntYMD(curDate);
        this.leaveDateYMD = (leaveDate > 0) ? DateUtils.convertToIntYMD(leaveDate) : -1;
        this.isSameDay = (calendarType != 2) && (curDateYMD == leaveDateYMD);
        this.isSelectBack = isRoundTrip && leaveDate > 0;

        if (calendarType == 2) {
            limitYMDHotel = DateUtils.convertToIntYMD(curDate + (long) 28 * (1000 * 60 * 60 * 24));
        }
        // Rebinds every cell, and the reset at the top of convert clears styling from the previous
        // selection.
        notifyDataSetChanged();
    }
}
