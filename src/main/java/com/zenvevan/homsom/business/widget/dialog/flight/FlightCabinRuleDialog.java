/*
 * Shows a cabin's ticket rules full-screen in one of two modes. When the rule entity is marked
 * normal and carries a cabin rule, five rule texts fill a rule container. Otherwise that container
 * is hidden and a single HTML-rendered text is shown instead. initView binds the views and makes
 * taps on either outer container dismiss the dialog, and initEvent picks the mode and fills the
 * texts.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.zenvevan.homsom.business.data.entity.flight.FlightCabinRuleEntity;

public class FlightCabinRuleDialog extends BaseDialog {

    public void build(){
        setContentView(R.layout.dialog_flight_sign);
        show();
    }

    private RelativeLayout rlContainer;
    private LinearLayout llContainer;
    private LinearLayout llRuleContainer;
    private TextView tvUnNormalCabinRule;
    private TextView tvChangeRule;
    private TextView tvRefundRule;
    private TextView tvReissueRule;
    private TextView tvLuggage;
    private TextView tvOther;

    private FlightCabinRuleEntity ruleEntity;

    public FlightCabinRuleDialog(@NonNull Activity context, FlightCabinRuleEntity ruleEntity) {
        super(context, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.ruleEntity = ruleEntity;
    }

    @Override
    public void initView() {
        rlContainer = findView(R.id.rl_container);
        llContainer = findView(R.id.ll_container);
        llRuleContainer = findView(R.id.ll_rule_container);
        tvUnNormalCabinRule = findView(R.id.tv_un_normal_cabin_rule);
        tvChangeRule = findView(R.id.tv_change_rule);
        tvRefundRule = findView(R.id.tv_refund_rule);
        tvReissueRule = findView(R.id.tv_reissue_rule);
        tvLuggage = findView(R.id.tv_luggage);
        tvOther = findView(R.id.tv_other);

        rlContainer.setOnClickListener(v -> dismiss());
        llContainer.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initEvent() {
        // A null rule entity gives a null cabin rule and so falls into the second mode.
        FlightCabinRuleEntity.CabinRuleEntity cabinRuleEntity = ruleEntity != null ? ruleEntity.getCabinRule() : null;
        // Both conditions are required: a normal flag without a cabin rule still uses the HTML
        // text, and a cabin rule without the normal flag does too.
        if (cabinRuleEntity != null && ruleEntity.isIsNormal()) {
            llRuleContainer.setVisibility(View.VISIBLE);
            tvUnNormalCabinRule.setVisibility(View.GONE);

            tvChangeRule.setText(cabinRuleEntity.getChangeRule());
            tvRefundRule.setText(cabinRuleEntity.getRefundRule());
            tvReissueRule.setText(cabinRuleEntity.getReissueRule());
            tvLuggage.setText(cabinRuleEntity.getLuggage());
            tvOther.setText(cabinRuleEntity.getBookingRule());
        } else {
            llRuleContainer.setVisibility(View.GONE);
            tvUnNormalCabinRule.setVisibility(View.VISIBLE);

            // With a null rule entity an empty string is rendered. The five rule fields are
            // cleared so that none keeps text while its container is hidden.
            tvUnNormalCabinRule.setText(Html.fromHtml(ruleEntity != null ? ruleEntity.getUnNormalCabinRule() : "", null, null));
            tvChangeRule.setText("");
            tvRefundRule.setText("");
            tvReissueRule.setText("");
            tvLuggage.setText("");
            tvOther.setText("");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setAnimation() {
        return 0;
    }

    @Override
    public int setHeight() {
        // The full height matches the full-screen style passed to the superclass constructor.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
