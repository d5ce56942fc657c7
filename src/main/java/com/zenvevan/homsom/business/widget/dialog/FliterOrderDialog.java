/*
 * Full-screen order filter panel that edits a working OrderFilterEntity (name, order number,
 * booking and order date ranges) and returns it through ClickListener when the user queries. build
 * stores the business type before setting the layout, and initData uses it to choose labels and
 * hints, then fills the views from the filter. Text watchers write each edit back into the filter,
 * and the date rows open a CalendarPicker whose chosen range is stored and shown again. Clear
 * swaps in a fresh filter, and query reports the filter and dismisses.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.module.calendar.util.DateUtils;

public class FliterOrderDialog extends BaseDialog {

    private LinearLayout llBack;
    private TextView tvTitle;
    private TextView tvNameTitle;
    private EditText etName;
    private LinearLayout llNameContainer;
    private TextView tvOrderNoTitle;
    private EditText etOrderNo;
    private LinearLayout llOrderNoContainer;
    private TextView tvBookDateTitle;
    private TextView tvBookDate;
    private LinearLayout llBookDateContainer;
    private TextView tvOrderDateTitle;
    private TextView tvOrderDate;
    private LinearLayout llOrderDateContainer;
    private TextView tvClear;
    private TextView tvQuery;

    /**
     * Set by build and read by initData, so build(int) is the way to show this dialog.
     */
    private int businessType;
    private ClickListener listener;
    /**
     * The object the watchers, date picks and listener all work on; clear replaces it with a new
     * instance.
     */
    private OrderFilterEntity orderFilter;

    public void build(int businessType) {
        // Assigned before setContentView so the value is already set whenever initData reads it.
        this.businessType = businessType;
        setContentView(R.layout.dialog_filter_order);
        show();
    }

    public FliterOrderDialog(@NonNull Activity activity, OrderFilterEntity orderFilter, ClickListener listener) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        // The field holds a new OrderFilterEntity built from the argument, so the setters below
        // act on that new object, not on the caller's reference.
        this.orderFilter = new OrderFilterEntity(orderFilter);
        this.listener = listener;
    }

    @Override
    public void initView() {
        llBack = findViewById(R.id.ll_back);
        tvTitle = findViewById(R.id.tv_title);
        tvNameTitle = findViewById(R.id.tv_name_title);
        etName = findViewById(R.id.et_name);
        llNameContainer = findViewById(R.id.ll_name_container);
        tvOrderNoTitle = findViewById(R.id.tv_order_no_title);
        etOrderNo = findViewById(R.id.et_order_no);
        llOrderNoContainer = findViewById(R.id.ll_order_no_container);
        tvBookDateTitle = findViewById(R.id.tv_book_date_title);
        tvBookDate = findViewById(R.id.tv_book_date);
        llBookDateContainer = findViewById(R.id.ll_book_date_container);
        tvOrderDateTitle = findViewById(R.id.tv_order_date_title);
        tvOrderDate = findViewById(R.id.tv_order_date);
        llOrderDateContainer = findViewById(R.id.ll_order_date_container);
        tvClear = findViewById(R.id.tv_clear);
        tvQuery = findViewById(R.id.tv_query);
    }

    @Override
    public void initEvent() {
        llBack.setOnClickListener(this);
        llBookDateContainer.setOnClickListener(this);
        llOrderDateContainer.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvQuery.setOnClickListener(this);

        // Each edit is trimmed and written straight into the filter, so the filter reported on
        // query already matches the fields without a separate read step.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                orderFilter.setPsgName(editable.toString().trim());
            }
        });
        etOrderNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                orderFilter.setOrderNo(editable.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        // Chooses labels and hints by type: 1 and 6 label the second date as flight date, 2 as
        // check-in date, 10 and 14 as depart date, and 12 also relabels the first date as apply
        // time. Any other value keeps the layout's own text.
        if (businessType == 1
                || businessType == 6) {
            tvNameTitle.setText(getString(R.string.passenger_name));
            etName.setHint(AndroidUtils.getStr(context, R.string.please_input_x, getString(R.string.passenger_name)));
            etOrderNo.setHint(AndroidUtils.getStr(context, R.string.please_input_x, getString(R.string.order_no)));
            tvBookDate.setHint(AndroidUtils.getStr(context, R.string.please_choose_x, getString(R.string.order_book_time)));
            tvOrderDateTitle.setText(getString(R.string.flight_date));
            tvOrderDate.setHint(AndroidUtils.getStr(context, R.string.please_choose_x, getString(R.string.flight_date)));
        } else if (businessType == 2) {
            tvNameTitle.setText(getString(R.string.guest_name));
            etName.setHint(AndroidUtils.getStr(context, R.string.please_input_x, getString(R.string.guest_name)));
            etOrderNo.setHint(AndroidUtils.getStr(context, R.string.please_input_x, getString(R.string.order_no)));
            tvBookDate.setHint(AndroidUtils.getStr(context, R.string.please_choose_x, getString(R.string.order_book_time)));
            tvOrderDateTitle.setText(getString(R.string.check_in_date));
            tvOrderDate.setHint(AndroidUtils.getStr(context, R.string.please_choose_x, getString(R.string.check_in_date)));
        } else if (businessType == 10
                || businessType == 14) {
            tvNameTitle.setText(getString(R.string.passenger_name));
            etName.setHint(AndroidUtils.getStr(context, R.string.please_input_x, getString(R.string.passenger_name)));
            etOrderNo.setHint(AndroidUtils.getStr(context, R.string.please_input_x, getString(R.string.order_no)));
            tvBookDate.setHint(AndroidUtils.getStr(context, R.string.please_choose_x, getString(R.string.order_book_time)));
            tvOrderDateTitle.setText(getString(R.string.depart_date));
            tvOrderDate.setHint(AndroidUtils.getStr(context, R.string.please_choose_x, getString(R.string.depart_date)));
        } else if (businessType == 12) {
            tvNameTitle.setText(getString(R.string.passenger_name));
            etName.setHint(AndroidUtils.getStr(context, R.string.please_input_x, getString(R.string.passenger_name)));
            etOrderNo.setHint(AndroidUtils.getStr(context, R.string.please_input_x, getString(R.string.order_no)));
            tvBookDateTitle.setText(getString(R.string.apply_time));
            tvBookDate.setHint(AndroidUtils.getStr(context, R.string.please_choose_x, getString(R.string.apply_time)));
            tvOrderDateTitle.setText(getString(R.string.flight_date));
            tvOrderDate.setHint(AndroidUtils.getStr(context, R.string.please_choose_x, getString(R.string.flight_date)));
        }

        // Runs after the hints are set and fills the views from the filter kept by the
        // constructor.
        initFilterDate(orderFilter);
    }

    private void initFilterDate(OrderFilterEntity orderFilter) {
        // Null comes from clear and means starting over with new OrderFilterEntity(true).
        if (orderFilter == null) {
            orderFilter = new OrderFilterEntity(true);
        }
        // Assigned before the setText calls because they fire the text watchers, which write into
        // this.orderFilter; assigning later would send the new text into the previous filter.
        this.orderFilter = orderFilter;

        etName.setText(orderFilter.getPsgName());
        etOrderNo.setText(orderFilter.getOrderNo());
        // true selects the booking range and false the order range, for both the display text and
        // the picker.
        tvBookDate.setText(orderFilter.getDateRange(true));
        tvOrderDate.setText(orderFilter.getDateRange(false));
    }

    @Override
    public void onClick(View v) {
        // Back only dismisses, without calling the listener; query is the only path that reports
        // the filter.
        switch (v.getId()) {
            case R.id.ll_back:
                dismiss();
                break;
            case R.id.ll_book_date_container: {
                initDate(true);
                break;
            }
            case R.id.ll_order_date_container: {
                initDate(false);
                break;
            }
            case R.id.tv_clear: {
                // Passing null resets to a new default filter and refreshes every field, including
                // both date texts.
                initFilterDate(null);
                break;
            }
            case R.id.tv_query: {
                // With a null listener, query still closes the dialog.
                if (listener != null) {
                    listener.click(orderFilter);
                }
                dismiss();
                break;
            }
        }
    }

    /**
     * Booking dates can be picked from 12 months back up to now, and order dates from 6 months
     * back to 6 months ahead. The current range's start and end are preselected. context must be a
     * FragmentActivity or the cast in show throws.
     */
    private void initDate(boolean isBookDate) {
        CalendarPicker.getInstance().initCalendar()
                .setStartMonth(isBookDate ? -12 : -6)
                .setEndDate(isBookDate ? DateUtils.currentTimeMillis() : DateUtils.currentTimeAddMonth(6))
                .setCurDate(orderFilter.getFilterDate(isBookDate, true))
                .setLeaveDate(orderFilter.getFilterDate(isBookDate, false))
                .setTitle(getString(R.string.select_date))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener((start, end) -> {
                    // The range is stored first and then redisplayed, so the date texts show the
                    // newly chosen range.
                    orderFilter.setDateRange(isBookDate, start, end);
                    initFilterDate(orderFilter);
                }).show((FragmentActivity) context, 4);
    }

    /**
     * Uses the animation_popup_right style resource as the window animation.
     */
    @Override
    public int setAnimation() {
        return R.style.animation_popup_right;
    }

    /**
     * Called on query with the dialog's working filter, just before the dialog dismisses.
     */
    public interface ClickListener {
        void click(OrderFilterEntity orderFilter);
    }
}
