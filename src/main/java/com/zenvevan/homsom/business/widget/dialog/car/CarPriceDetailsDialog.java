/*
 * Shows a full-screen breakdown of one vendor's quote for a car type. The vendor is picked by
 * index from the car type's vendor list and supplies the logo, duration and total price, and each
 * of its charge entries becomes one row in a container. build stores the car type and index before
 * setting the layout and showing the dialog, because initData reads both.
 */
package com.zenvevan.homsom.business.widget.dialog.car;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.car.CarPriceEntity;
import com.zenvevan.homsom.business.data.entity.car.CarPriceTypeEntity;
import com.zenvevan.homsom.business.data.entity.car.CarTypeEntity;
import com.zenvevan.homsom.util.HsUtil;

public class CarPriceDetailsDialog extends BaseDialog {

    private LinearLayout llCancel;
    private LinearLayout llContainerPriceType;
    private ImageView ivIcon;
    private TextView tvCarName;
    private TextView tvDistance;
    private TextView tvTotalFee;

    private CarTypeEntity carType;
    private int position;

    /**
     * position must be a valid index into carType.getVendorDetails(). It is stored together with
     * carType before setContentView and show, so initData finds both set.
     */
    public void build(CarTypeEntity carType,int position){
        this.carType = carType;
        this.position = position;
        setContentView(R.layout.dialog_car_price_details);
        show();
    }

    public CarPriceDetailsDialog(@NonNull Activity activity) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
    }

    @Override
    public void initView() {
        llCancel = findView(R.id.ll_cancel);
        llContainerPriceType = findView(R.id.ll_container_price_type);
        ivIcon = findView(R.id.iv_icon);
        tvCarName = findView(R.id.tv_car_name);
        tvDistance = findView(R.id.tv_distance);
        tvTotalFee = findView(R.id.tv_total_fee);
    }

    @Override
    public void initEvent() {
        llCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With position 1, the second entry of the vendor list supplies every value shown below. A
        // null car type or an out-of-range index fails here.
        CarPriceEntity priceEntity = carType.getVendorDetails().get(position);

        Glide.with(context).load(priceEntity.getVendorImage()).apply(HsUtil.getGlideOptions()).into(ivIcon);

        tvCarName.setText(carType.getName());
        tvDistance.setText(priceEntity.getDuration() + "分钟");
        tvTotalFee.setText(StrUtil.showPriceToStr(priceEntity.getPrice()));

        // Clearing first keeps rows from piling up if initData runs again on the same dialog.
        // Afterwards the container holds one row per entry of getDetails(), in list order.
        llContainerPriceType.removeAllViews();
        for (CarPriceTypeEntity priceTypeEntity : priceEntity.getDetails()) {
            llContainerPriceType.addView(buildPriceType(priceTypeEntity));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Inflates one charge row with no parent and fills in the charge description and the amount
     * formatted by StrUtil.showPriceToStr. The caller adds the row to the container.
     */
    private View buildPriceType(CarPriceTypeEntity priceTypeEntity){
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_car_price_details_item,null);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvPrice = view.findViewById(R.id.tv_price);

        tvTitle.setText(priceTypeEntity.getChargeDesc());
        tvPrice.setText(StrUtil.showPriceToStr(priceTypeEntity.getAmount()));
        return view;
    }

}
