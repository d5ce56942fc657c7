/*
 * Bottom sheet that offers a cheaper flight (the flight details of a SelectedFlightBean) and
 * passes taps on its three actions to a DialogClickListener. A caller creates it with the
 * activity, the listener and the offer, then calls build(), which sets the dialog_low_price layout
 * and shows the dialog. initView finds the views, initEvent wires the button lambdas to them, and
 * initData copies the departure, arrival, stop, airline, price and extra-day fields into those
 * views.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.flight.FlightBaseSegmentBean;
import com.zenvevan.homsom.business.data.entity.flight.SelectedFlightBean;
import com.loopj.android.image.SmartImageView;

/**
 * 国内低价购票弹窗
 */
public class LowPriceDialog extends BaseDialog {

    private DialogClickListener clickListener;
    private SelectedFlightBean lowPrice;
    private TextView tvDepartTime;
    private TextView tvDepartAddress;
    private TextView tvArriveTime;
    private TextView tvArriveAddress;
    private ImageView ivMiddleAir;
    private TextView tvMiddleAir;
    private TextView tvStopCity;
    private TextView tvDay;
    private TextView tvPrice;
    private SmartImageView smAir;
    private TextView tvFlightInfo;
    private TextView tvWithdrawalPolicy;
    private TextView tvBookLowPrice;
    private TextView tvContinueBookOrigin;


    /**
     * Sets the layout before show(); the findViewById lookups in initView only find views from
     * R.layout.dialog_low_price once it is the content view.
     */
    public void build() {
        setContentView(R.layout.dialog_low_price);
        show();
    }

    /**
     * Either argument may be null: with a null listener every button does nothing, and with a null
     * offer the views keep their layout defaults.
     */
    public LowPriceDialog(@NonNull Activity activity, DialogClickListener clickListener, SelectedFlightBean lowPrice) {
        super(activity, R.style.DialogTheme);
        this.clickListener = clickListener;
        this.lowPrice = lowPrice;
    }

    @Override
    public void initView() {
        tvDepartTime = findViewById(R.id.tv_depart_time);
        tvDepartAddress = findViewById(R.id.tv_depart_address);
        tvArriveTime = findViewById(R.id.tv_arrive_time);
        tvArriveAddress = findViewById(R.id.tv_arrive_address);
        ivMiddleAir = findViewById(R.id.iv_middle_air);
        tvMiddleAir = findViewById(R.id.tv_middle_air);
        tvStopCity = findViewById(R.id.tv_stop_city);
        tvDay = findViewById(R.id.tv_day);
        tvPrice = findViewById(R.id.tv_price);
        smAir = findViewById(R.id.sm_air);
        tvFlightInfo = findViewById(R.id.tv_flight_info);
        tvWithdrawalPolicy = findViewById(R.id.tv_withdrawal_policy);
        tvBookLowPrice = findViewById(R.id.tv_book_low_price);
        tvContinueBookOrigin = findViewById(R.id.tv_continue_book_origin);
    }

    @Override
    public void initEvent() {
        // Passes the offer and this dialog without dismissing, so the listener decides whether and
        // when the sheet closes.
        tvBookLowPrice.setOnClickListener((view) -> {
            if (clickListener != null) {
                clickListener.bookLowPrice(lowPrice, this);
            }
        });

        // Dismisses only when a listener exists; with a null listener this button leaves the sheet
        // open.
        tvContinueBookOrigin.setOnClickListener((view) -> {
            if (clickListener != null) {
                clickListener.continueBookOrigin();
                dismiss();
            }
        });

        // Opens the refund and change policy through the listener and keeps the sheet showing.
        tvWithdrawalPolicy.setOnClickListener((view) -> {
            if (clickListener != null) {
                clickListener.cabinRule(lowPrice);
            }
        });
    }

    @Override
    public void initData() {
        // A null offer or offer without flight details skips all binding instead of failing on the
        // missing segment.
        if (lowPrice != null && lowPrice.getFlightDetails() != null) {
            initFlightInfo(lowPrice.getFlightDetails());
        }
    }

    private void initFlightInfo(FlightBaseSegmentBean flightBaseSegmentBean) {
        tvDepartAddress.setText(StrUtil.composeTo(flightBaseSegmentBean.getDepartAirportName(), flightBaseSegmentBean.getDepartTerminal()));
        // Argument 1 supplies the time for the departure view, and argument 2 the time for the
        // arrival view.
        tvDepartTime.setText(flightBaseSegmentBean.getTimeHM(1));

        tvArriveAddress.setText(StrUtil.composeTo(flightBaseSegmentBean.getArrivalAirportName(), flightBaseSegmentBean.getArrivalTerminal()));
        tvArriveTime.setText(flightBaseSegmentBean.getTimeHM(2));

        String stopCityInfo = flightBaseSegmentBean.getStopCityInfo();
        // A non-empty stop city hides the plane icon and shows the middle text plus the stop city.
        // An empty or null value does the reverse, so a direct flight shows only the icon.
        ivMiddleAir.setVisibility(StrUtil.isNotEmpty(stopCityInfo) ? View.GONE : View.VISIBLE);
        tvMiddleAir.setVisibility(StrUtil.isNotEmpty(stopCityInfo) ? View.VISIBLE : View.GONE);
        tvStopCity.setVisibility(StrUtil.isNotEmpty(stopCityInfo) ? View.VISIBLE : View.GONE);
        tvStopCity.setText(stopCityInfo);

        smAir.setImageUrl(flightBaseSegmentBean.getAirLineLogoUrl());
        // The bean writes the flight summary into tvFlightInfo itself, using the dialog's context.
        flightBaseSegmentBean.setFlightInfoShow(context, tvFlightInfo);

        tvPrice.setText(StrUtil.doubleToStr(flightBaseSegmentBean.getSalePrice()));
        // The extra-day badge shows only for a positive day count, for example 1 for an arrival on
        // the next day. The text is still formatted when the badge is hidden.
        tvDay.setVisibility(flightBaseSegmentBean.getAddDays() > 0 ? View.VISIBLE : View.GONE);
        tvDay.setText(AndroidUtils.getInt(context, R.string.add_day, flightBaseSegmentBean.getAddDays()));

    }

    /**
     * Left empty because every tap is handled by the lambdas set in initEvent.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Slides in from the bottom, is anchored at the bottom edge and is only as tall as its
     * content.
     */
    @Override
    public int setAnimation() {
        return R.style.animation_popup_bottom;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Callbacks for the three tappable areas. Only continueBookOrigin is followed by an automatic
     * dismiss.
     */
    public interface DialogClickListener {
        /**
         * 预定最低价按钮点击
         */
        void bookLowPrice(SelectedFlightBean lowPrice, LowPriceDialog dialog);

        /**
         * 继续预定原价按钮点击
         */
        void continueBookOrigin();


        /**
         * 退改规则点击
         */
        void cabinRule(SelectedFlightBean lowPrice);
    }
}
