package com.zenvevan.homsom.business.activity.base;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.presenter.AbstractPresenter;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseHsActivity;
import com.zenvevan.homsom.business.data.entity.OrderFilterEntity;
import com.zenvevan.homsom.business.widget.dialog.FliterOrderDialog;
import com.zenvevan.homsom.module.calendar.CalendarPicker;
import com.zenvevan.homsom.util.HsUtil;

import java.util.Calendar;

/**
 * Description:订单列表
 */
public abstract class BaseOrderListActivity<T extends AbstractPresenter>
        extends BaseHsActivity<T> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Kept so the filter dialog and the date label can branch on it; stays 0 until a subclass
     * calls initFilter(int).
     */
    private int businessType;//业务类型

    //列表筛选
    @BindView(R.id.tv_book_date_screen)
    TextView tvBookDateFilter;//预订日期
    @BindView(R.id.tv_order_screen)
    TextView tvOrderFilter;//筛选按钮


    protected int orderStateType = 0;//订单类型

    protected int pageIndex;//当前页码
    //筛选
    protected OrderFilterEntity filter;
    protected boolean isPrivate;//个人差旅


    protected void initFilter(int businessType) {
        this.businessType = businessType;
    }

    @Override
    protected void initView() {
        super.initView();
        HsUtil.setCompoundDrawables(context, tvBookDateFilter, false);
        HsUtil.setCompoundDrawables(context, tvOrderFilter, false);

        //预订日期选择
        tvBookDateFilter.setOnClickListener(cVIew -> {
            // Rebuilds the filter first so the calendar never reads a null filter on the first
            // tap.
            initFilter(filter);
            //显示日历控件
            CalendarPicker.getInstance().initCalendar().setStartMonth(-(12))
                    .setEndDate(Calendar.getInstance().getTimeInMillis()).setCurDate(filter.getFilterDate(true,true))
                    .setLeaveDate(filter.getFilterDate(true,false)).setTitle(getResources().getString(R.string.select_date))
                    .setNeedPrice(false).setOnCalendarRangeChooseListener((start, end) -> {
                        // The chosen range is written into the filter before refreshing, so
                        // onRefresh redraws the label with the new dates.
                        filter.setDateRange(true,start, end);
                        onRefresh();
                    }).show(this, 4);
        });
        //筛选
        tvOrderFilter.setOnClickListener(cVIew -> new FliterOrderDialog(context,filter,data -> {
            // The dialog's result replaces the whole filter object rather than merging into it.
            filter = data;
            onRefresh();
        }).build(businessType));
    }

    /**
     * 筛选信息
     *
     * @param data 筛选条件
     */
    private void initFilter(OrderFilterEntity data) {
        // On a null filter a fresh one is created for the current isPrivate value, so every later
        // caller can rely on filter being non-null.
        if (data == null) {
            data = new OrderFilterEntity(isPrivate);
        }
        //个人差旅
        data.setTravelType(isPrivate ? 1 : 0);
        filter = data;
        //预订时间（业务类型 12 显示申请时间）
        int id =  businessType == 12?R.string.apply_time:R.string.order_book_time;
        tvBookDateFilter.setText(StrUtil.appendTo(getResources().getString(id), "：", data.getDateRange(true)));
        //筛选
        tvOrderFilter.setTextColor(ContextCompat.getColor(context, data.isNotEmpty() ? R.color.red_0 : R.color.black_4));
        tvOrderFilter.setBackgroundResource(data.isNotEmpty() ? R.drawable.bg_order_filter_select : R.drawable.bg_order_filter);
        HsUtil.setCompoundDrawables(context, tvOrderFilter, data.isNotEmpty());

    }

    @Override
    public void onRefresh() {
        // Here refresh only re-applies the filter and redraws the header; a subclass must override
        // and call super to also reload data.
        initFilter(filter);
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more re-applies the filter the same way; pageIndex is not touched here.
        initFilter(filter);
    }


}
