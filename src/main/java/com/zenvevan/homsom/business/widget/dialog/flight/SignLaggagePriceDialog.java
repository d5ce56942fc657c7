/*
 * Bottom dialog, fixed at 60% of the screen height, showing the free baggage allowance and the
 * cabin rule text of an IntlFlightCabinRuleEntity. Both texts get the same gray shape background.
 * Tapping the outer container or the close bar dismisses it, and build() must set the layout
 * before the views are looked up.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.AndroidUtils;
import com.zenvevan.homsom.app.HSApplication;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightCabinRuleEntity;

/**
 * 行李政策
 */
public class SignLaggagePriceDialog extends BaseDialog {

    private RelativeLayout rlContainer;
    private IntlFlightCabinRuleEntity cabinRule;
    private TextView tvBaggage;
    private TextView tvCabinRule;

    public void build() {
        setContentView(R.layout.dialog_sign_laggage_price);
        show();
    }

    public SignLaggagePriceDialog(@NonNull Activity activity, IntlFlightCabinRuleEntity cabinRule) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.cabinRule = cabinRule;
    }

    @Override
    public void initView() {
        rlContainer = findViewById(R.id.rl_container);
        tvBaggage = findViewById(R.id.tv_baggage);
        tvCabinRule = findViewById(R.id.tv_cabin_rule);

    }

    @Override
    public void initEvent() {
        // Gives the dialog two ways to close, the outer container and the close bar.
        rlContainer.setOnClickListener((v) -> {
            dismiss();
        });
        findViewById(R.id.ll_actionbar_close).setOnClickListener((v) -> {
            dismiss();
        });
    }

    @Override
    public void initData() {
        // Both text views get identical shape backgrounds, with 5 and gray_5 passed for both color
        // arguments.
        AndroidUtils.setShapeBackground(context, tvBaggage, 5, com.lib.app.core.R.color.gray_5, com.lib.app.core.R.color.gray_5);
        AndroidUtils.setShapeBackground(context, tvCabinRule, 5, com.lib.app.core.R.color.gray_5, com.lib.app.core.R.color.gray_5);

        // A null rule entity leaves both texts empty instead of failing.
        tvBaggage.setText(cabinRule != null ? cabinRule.getFreeBaggage() : "");
        tvCabinRule.setText(cabinRule != null ? cabinRule.getRule() : "");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        // The height is fixed whatever the text length: a screen height of 2000 gives 1200.
        return (int) (0.6 * HSApplication.screenHeight);
    }
}
