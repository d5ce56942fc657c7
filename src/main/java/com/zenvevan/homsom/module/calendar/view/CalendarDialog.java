/*
 * Shows a seven-column month calendar in a full screen dialog and turns taps into either a single
 * date or a start/end range. By the code's own comments, types 1 and 3 are flight and types 2 and
 * 4 are hotel. One-way flights report one date and close. Round trips and hotels go through
 * rangeChoose, which keeps checkIn/checkOut, curDate/leaveDate and the reSelect flag in step. For
 * type 1 with needPrice, low prices are fetched through the base class, and getLowPriceBack
 * refreshes the grid and the bottom date-and-price bar from the shared HSApplication map.
 */
package com.zenvevan.homsom.module.calendar.view;

import com.zenvevan.homsom.app.Config;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.CalendarInfoEntity;
import com.zenvevan.homsom.module.calendar.adapter.CalendaAdapter;
import com.zenvevan.homsom.module.calendar.listeners.OnCalendarItemSelectListener;
import com.zenvevan.homsom.module.calendar.listeners.OnCalendarRangeChooseListener;
import com.zenvevan.homsom.module.calendar.model.CalendarEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CalendarDialog extends CalendarBaseDialog {
    private LinearLayout llClose;
    private TextView tvTitle;
    private RecyclerView mRecyclerView;
    private CalendaAdapter calendaAdapter;
    private List<CalendarEntity> mDatas;
    private int calendarType;
    private long startDate, endDate, curDate, leaveDate;//curDate 去程日期 leaveDate 返程日期
    private int scrollToPosition;
    private OnCalendarItemSelectListener onCalendarItemSelectListener;
    private OnCalendarRangeChooseListener onCalendarRangeChooseListener;
    private TextView tvBottomConfirm;
    private CalendarEntity checkIn, checkOut;
    private LinearLayout llBottomContainer;
    private TextView tvDateNoticeHotel;
    private TextView tvSelectBackDate;
    private boolean needPrice;//是否需要获取低价
    private boolean isRoundTrip;//是否是往返机票(true 往返   false 单程)
    private boolean isInternational;//是否是国际机票(true 国际    false 国内)
    private boolean isEnglish;//默认中文
    private LinearLayout llDataAndPriceContainer;
    private TextView tvStarDate, tvEndDate;
    private TextView tvTotalLowPrice;
    /**
     * Set once a range is complete, so the next tap starts a new range instead of moving the end.
     */
    private boolean reSelect;//重新选择

    public void build(String dateYMD) {
        setContentView(R.layout.nm_calendar);
        // tvTitle is bound in initView, so initView must have run by the time setText is reached.
        tvTitle.setText(dateYMD);
        show();
    }

    public CalendarDialog(@NonNull FragmentActivity context, int type, long startDate, long endDate, long curDate, long leaveDate,
                          List<CalendarEntity> datas, boolean isRoundTrip, boolean isInternational, boolean needPrice) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.calendarType = type;
        this.startDate = startDate;
        this.endDate = endDate;
        this.curDate = curDate;
        this.leaveDate = leaveDate;
        this.mDatas = datas;
        this.needPrice = needPrice;
        this.isRoundTrip = isRoundTrip;
        this.isInternational = isInternational;
        this.isEnglish = Hawk.get("isEnglish", false);
    }

    @Override
    public void initView() {
        mRecyclerView = findViewById(R.id.rv_calendar);
        llClose = findViewById(R.id.ll_actionbar_close);
        tvTitle = findViewById(com.lib.app.core.R.id.tv_actionbar_title);
        tvBottomConfirm = findViewById(R.id.tv_bottom_confirm);
        llBottomContainer = findViewById(R.id.ll_bottom_container);
        tvDateNoticeHotel = findViewById(R.id.tv_date_notice_hotel);
        tvSelectBackDate = findViewById(R.id.tv_select_back_date);
        llDataAndPriceContainer = (LinearLayout) findView(R.id.ll_data_and_price_container);
        tvStarDate = (TextView) findView(R.id.tv_star_date);
        tvEndDate = (TextView) findView(R.id.tv_end_date);
        tvTotalLowPrice = (TextView) findView(R.id.tv_total_low_price);

        // type 2: hotel check-in / check-out
        tvDateNoticeHotel.setVisibility((isInternational && calendarType == 2) ? View.VISIBLE : View.GONE);
        // The bottom container is hidden for type 2, whose ranges confirm themselves after the
        // second tap; the confirm button appears only for round trips.
        llBottomContainer.setVisibility(calendarType == 2 ? View.GONE : View.VISIBLE);
        tvBottomConfirm.setVisibility(isRoundTrip ? View.VISIBLE : View.GONE);
        tvSelectBackDate.setVisibility(View.GONE);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initEvent() {
        llClose.setOnClickListener(v -> dismiss());

        // Returning false lets the touch go on to scrolling and cell clicks; the listener only
        // hides the return-date hint.
        mRecyclerView.setOnTouchListener((v, event) -> {
            tvSelectBackDate.setVisibility(View.GONE);
            return false;
        });

        // The range listener fires only when both ends are set, but the dialog closes either way.
        tvBottomConfirm.setOnClickListener(v -> {
            setCalendarRangeChooseListener(checkIn, checkOut);
            dismiss();
        });

        showBootDateAndPrice();
    }

    @Override
    protected void getLowPriceBack() {
        super.getLowPriceBack();
        // By now initData has already built the adapter, so this only hands mDatas to it again
        // through setNewData, then recomputes the bottom bar total.
        initCalendarAdapter();
        showBootDateAndPrice();
    }

    private void initCalendarAdapter() {
        // The adapter is built once, with click handling, a white footer, a seven-column grid and
        // the initial scroll to the month found by initData; later calls only reset its data.
        if (calendaAdapter == null) {
            calendaAdapter = new CalendaAdapter(calendarType, startDate, endDate, curDate, leaveDate, isRoundTrip, isEnglish, mDatas);
            calendaAdapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.layout_foot_white_back, null));
            calendaAdapter.setCalendarListener(calendar -> {
                tvSelectBackDate.setVisibility(View.GONE);
                // types 1 and 3: flight; types 2 and 4: hotel
                if (calendarType == 1 || calendarType == 3) {
                    if (isRoundTrip) {//往返
                        // Round trip flights pick a range with the one-day shift and without
                        // auto-confirm; prices are refetched on a new departure only for type 1.
                        rangeChoose(false, calendar, true, calendarType == 1);
                    } else {
                        setCalendarItemSelectListener(calendar);
                    }
                } else if (calendarType == 2 || calendarType == 4) {
                    // Hotel types confirm on the second tap, and only type 4 gets the one-day
                    // shift.
                    rangeChoose(true, calendar, calendarType == 4, false);
                }
            });

            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(calendaAdapter);
            mRecyclerView.scrollToPosition(scrollToPosition);
        } else {
            calendaAdapter.setNewData(mDatas);
        }
    }

    private void rangeChoose(boolean needClick, @NonNull CalendarEntity calendarEntity, boolean isGoTicket, boolean needPrice) {
        // A tap restarts the range when nothing is chosen yet, after a finished range (reSelect),
        // or when DateUtils.isCompareDay(curDate, tapped time) holds. Restarting clears leaveDate
        // and the shared low price map, so the bar shows "--" until new prices arrive, and it
        // disables confirm.
        if (checkIn == null || DateUtils.isCompareDay(curDate, calendarEntity.getTimeInMillis()) || reSelect) {
            checkIn = calendarEntity;
            curDate = checkIn.getTimeInMillis();
            leaveDate = 0;
            tvBottomConfirm.setEnabled(false);
            reSelect = false;
            HSApplication.setLowPriceMap(new ArrayList<>());
            calendaAdapter.update(curDate, leaveDate);
            if (needPrice) {
                // For a round trip the fetch is zipped, so the map is refilled with return-day
                // totals for the new departure.
                getFlightLowPrice(curDate, isRoundTrip);
            }
            // The hint to pick a return date appears only for flights, where needClick is false.
            tvSelectBackDate.setVisibility(needClick ? View.GONE : View.VISIBLE);
        } else {
            // one day in milliseconds
            if (DateUtils.isCompareDay(isGoTicket ? calendarEntity.getTimeInMillis() + Config.ONE_DAY_MIllIS : calendarEntity.getTimeInMillis(), checkIn.getTimeInMillis())) {
                // The end is accepted only when isCompareDay holds for the tapped time against
                // checkIn. With isGoTicket the tapped time is first moved one day later, so
                // tapping checkIn's own day D compares D+1 with D; without it, D is compared with
                // D. A tap that fails changes nothing except the bar refresh at the end.
                checkOut = calendarEntity;
                leaveDate = checkOut.getTimeInMillis();
                calendaAdapter.update(curDate, leaveDate);
                if (needClick) {
                    // Hotels confirm on their own: after a 200 ms timer the range goes to the
                    // listener and the dialog closes.
                    addSubscribe(Observable.timer(200L, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribe(Long -> {
                                setCalendarRangeChooseListener(checkIn, checkOut);
                                dismiss();
                            }));
                }
                reSelect = true;
                tvBottomConfirm.setEnabled(true);
            }
        }
        showBootDateAndPrice();
    }


    @Override
    public void initData() {
        Calendar curTime = Calendar.getInstance();
        // With no current date the calendar scrolls to today's month. Calendar.MONTH is
        // zero-based, hence the +1 when matching entries. If no month matches, scrollToPosition
        // stays 0.
        if (curDate > 0) {
            curTime.setTimeInMillis(curDate);
        }

        CalendarEntity calendarEntity;
        for (int i = 0; i < mDatas.size(); i++) {
            calendarEntity = mDatas.get(i);
            if (calendarEntity.getYear() == curTime.get(Calendar.YEAR)
                    && calendarEntity.getMonth() == curTime.get(Calendar.MONTH) + 1) {
                scrollToPosition = i;
                break;
            }
        }

        initCalendarAdapter();
        // Prices are loaded at open only for type 1; type 3 never triggers a fetch in this class.
        if (calendarType == 1 && needPrice) {
            getFlightLowPrice(curDate, isRoundTrip);
        }
    }

    private void setShowDate(TextView tv, long time, boolean isReturn) {
        if (isEnglish) {
            // An unset time (0 or less) shows the gray "Unselected" or "未选择" marker in place of
            // the MM-dd date.
            TextSpanUtil.create(context).addSection(isReturn ? "Return:" : "Departing:")
                    .addSection(" ")
                    .addSection(time > 0 ? DateUtils.convertToStr(time, "MM-dd") : "")
                    .addForeColorSection(time > 0 ? "" : "Unselected", com.lib.app.core.R.color.gray_9).showIn(tv);
        } else {
            TextSpanUtil.create(context).addSection(isReturn ? "返:" : "去:")
                    .addSection(" ")
                    .addSection(time > 0 ? DateUtils.convertToStr(time, "MM-dd") : "")
                    .addForeColorSection(time > 0 ? "" : "未选择", com.lib.app.core.R.color.gray_9).showIn(tv);
        }
    }

    private void showBootDateAndPrice() {
        // Only type 1 round trips show the date-and-price bar; every other case hides it.
        if (isRoundTrip && calendarType == 1) {
            llDataAndPriceContainer.setVisibility(View.VISIBLE);
            setShowDate(tvStarDate, curDate, false);
            setShowDate(tvEndDate, leaveDate, true);
            int lowestPrice = 0;
            if (calendarType == 1 && HSApplication.getLowPriceMapSize() > 0) {
                // The price is looked up by the return day in convertToIntYMD form, used as a
                // string key. With leaveDate 0 or no matching entry, the bar shows "--". Outside
                // English, a "起" suffix follows the amount.
                CalendarInfoEntity entity = HSApplication.getLowPriceMap(DateUtils.convertToIntYMD(leaveDate) + "");
                lowestPrice = entity != null ? entity.getLowestPrice() : 0;
            }
            tvTotalLowPrice.setText(" \uffe5" + (lowestPrice > 0 ? StrUtil.doubleToStr(lowestPrice) + (isEnglish ? "" : "起") : "--"));
        } else {
            llDataAndPriceContainer.setVisibility(View.GONE);
        }
    }

    public void setOnCalendarItemSelectListener(OnCalendarItemSelectListener onCalendarItemSelectListener) {
        this.onCalendarItemSelectListener = onCalendarItemSelectListener;
    }

    public void setOnCalendarRangeChooseListener(OnCalendarRangeChooseListener onCalendarRangeChooseListener) {
        this.onCalendarRangeChooseListener = onCalendarRangeChooseListener;
    }

    /**
     * 设置日历日期选择监听
     *
     * @param calendarEntity 选中的日历
     */
    private void setCalendarItemSelectListener(CalendarEntity calendarEntity) {
        // The dialog is dismissed even when no listener is set.
        if (onCalendarItemSelectListener != null) {
            onCalendarItemSelectListener.onClick(calendarEntity);
        }
        dismiss();
    }

    /**
     * 设置日历日期范围监听
     *
     * @param checkIn  入住
     * @param checkOut 离店
     */
    private void setCalendarRangeChooseListener(CalendarEntity checkIn, CalendarEntity checkOut) {
        if (onCalendarRangeChooseListener != null && checkIn != null && checkOut != null) {
            onCalendarRangeChooseListener.onRangeDate(checkIn, checkOut);
        }
    }


    /**
     * 设置高度
     */
    @Override
    public int setHeight() {
        return fullHeight(0.95);
    }
}
