/*
 * Shows a cabin's product feature text and its HTML-rendered product description full-screen, and
 * a tap on the product container closes the dialog. A null cabin is replaced by an empty entity in
 * the constructor, so initData can read both getters.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinEntity;

public class FlightFeatureOfProductDialog extends BaseDialog {

    public void build(){
        setContentView(R.layout.dialog_flight_feature_of_product);
        show();
    }

    private LinearLayout llProductContainer;
    private TextView tvFeatureOfProduct;
    private TextView tvProductDescription;

    private FlightCabinEntity cabin;

    public FlightFeatureOfProductDialog(@NonNull Activity context, FlightCabinEntity cabin) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.cabin = cabin;

        // Because of this replacement, the cabin != null checks in initData always pass.
        if (this.cabin == null) {
            this.cabin = new FlightCabinEntity();
        }
    }

    @Override
    public void initView() {
        llProductContainer = findView(R.id.ll_product_container);
        tvFeatureOfProduct = findView(R.id.tv_feature_of_product);
        tvProductDescription = findView(R.id.tv_product_description);
    }

    @Override
    public void initEvent() {
        llProductContainer.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
        tvFeatureOfProduct.setText(cabin != null ? cabin.getFeatureOfProduct() : "");
        // Html.fromHtml is given no image getter and no custom tag handler, so only the
        // description's standard markup is applied.
        tvProductDescription.setText(Html.fromHtml(cabin != null ? cabin.getExternalProductDescription() : "", null, null));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setAnimation() {
        return 0;
    }
}
