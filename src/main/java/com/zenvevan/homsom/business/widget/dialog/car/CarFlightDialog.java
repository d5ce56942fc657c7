/*
 * Bottom sheet that lists flights for a car booking and reports the tapped one to a listener
 * before closing. setTitle stores a heading and a date in milliseconds, and build stores the list,
 * sets the layout and shows the dialog. initData reads those values to fill the header and
 * attaches an adapter over the same list; its annotated view fields are filled by
 * CarFlightDialog_ViewBinding.
 */
package com.zenvevan.homsom.business.widget.dialog.car;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.car.CarFlightEntity;
import com.zenvevan.homsom.module.calendar.util.DateUtils;
import com.loopj.android.image.SmartImageView;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 航班选择(用车)
 */
public class CarFlightDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.rv_container)
    RecyclerView rvContainer;
    private String title;
    private long timeDate;
    private List<CarFlightEntity> flightList;
    /**
     * Typed as CarFlightQueryDialog's listener, so both dialogs report a CarFlightEntity through
     * the same select call.
     */
    private CarFlightQueryDialog.ClickListener listener;

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setAnimation() {
        return R.style.animation_popup_bottom;//进入退出动画
    }

    @Override
    public int setHeight() {
        // 70% of the screen height, truncated to int: a 2000 px screen gives 1400 px.
        return (int) (HSApplication.screenHeight * 0.7);
    }

    public void build(List<CarFlightEntity> flightList) {
        this.flightList = flightList;
        setContentView(R.layout.dialog_car_flight);
        show();
    }

    /**
     * initData reads these values; if this is never called, title stays null and timeDate stays 0,
     * which is still formatted as a date.
     */
    public CarFlightDialog setTitle(String title, long timeDate) {
        this.title = title;
        this.timeDate = timeDate;
        return this;
    }

    public CarFlightDialog(@NonNull Activity context, CarFlightQueryDialog.ClickListener listener) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.listener= listener;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        tvTitle.setText(title);
        tvDate.setText(DateUtils.convertToStr(timeDate, "yyyy年MM月dd日"));
        rvContainer.setLayoutManager(new LinearLayoutManager(context));
        ItemFlightAdapter itemFlightAdapter = new ItemFlightAdapter(flightList);
        itemFlightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against flightList before use, so a tap on an out-of-range
            // row only closes the dialog.
            if (listener != null && flightList != null && flightList.size() > position && position >= 0) {
                listener.select(flightList.get(position));
            }
            // The dialog closes on every tap, whether or not a listener was set.
            dismiss();
        });
        rvContainer.setHasFixedSize(true);
        rvContainer.setNestedScrollingEnabled(false);
        rvContainer.setAdapter(itemFlightAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {

    }

    class ItemFlightAdapter extends BaseQuickAdapter<CarFlightEntity, BaseViewHolder> {
        private ItemFlightAdapter(@Nullable List<CarFlightEntity> data) {
            super(R.layout.adapter_car_flight_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarFlightEntity entity) {
            // The airline icon is loaded from its URL by SmartImageView.
            SmartImageView impAir = helper.getView(R.id.sm_air);
            impAir.setImageUrl(entity.getAirCompanyIcon());
            // Argument 1 fills the departure views and 2 the arrival views, for both the ready
            // times and the plan times.
            helper.setText(R.id.tv_flight_info, entity.getFlightNo())
                    .setText(R.id.tv_depart_address, entity.getDepartureAirportName())
                    .setText(R.id.tv_arrive_address, entity.getArrivalAirportName())
                    .setText(R.id.tv_depart_date, entity.getReadyTimeMD(1))
                    .setText(R.id.tv_arrive_date, entity.getReadyTimeMD(2))
                    .setText(R.id.tv_depart_time, entity.getReadyTimeHM(1))
                    .setText(R.id.tv_arrive_time, entity.getReadyTimeHM(2))
                    .setText(R.id.tv_depart_time_plan, entity.getPlanTimeHM(1))
                    .setText(R.id.tv_arrive_time_plan, entity.getPlanTimeHM(2));
        }
    }
}
