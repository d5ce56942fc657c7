/*
 * Shows a bottom-anchored, content-height sheet listing up to three contact phone numbers from an
 * HSContactInfoEntity, and dials the one tapped. initView hides all three rows, initData reveals
 * only those whose number is non-empty, and onClick sends a tap on a row to HsUtil.cellPhone with
 * that row's number, or dismisses on the close row. build sets the layout and shows the dialog,
 * and the entity given to the constructor is what both initData and onClick read.
 */
package com.zenvevan.homsom.business.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.HSContactInfoEntity;
import com.zenvevan.homsom.util.HsUtil;

public class CellDialog extends BaseDialog {

    private LinearLayout llClose;
    private TextView tvHsServicePhone;
    private LinearLayout llHsServicePhone;
    private TextView tvHsTcPhone;
    private LinearLayout llHsTcPhone;
    private TextView tvHsEmergencyPhone;
    private LinearLayout llHsEmergencyPhone;

    /**
     * May be null, in which case initData leaves every phone row hidden, so none of the rows that
     * onClick reads it for is shown.
     */
    private HSContactInfoEntity hsContactInfo;

    public void build() {
        setContentView(R.layout.dialog_call);
        show();
    }

    public CellDialog(@NonNull Activity activity, HSContactInfoEntity hsContactInfo) {
        super(activity, com.lib.app.core.R.style.Dialog_Fullscreen);
        this.hsContactInfo = hsContactInfo;
    }

    @Override
    public void initView() {
        llClose = findViewById(R.id.ll_close);
        tvHsServicePhone = findView(R.id.tv_hs_service_phone);
        llHsServicePhone = findView(R.id.ll_hs_service_phone);
        tvHsTcPhone = findView(R.id.tv_hs_tc_phone);
        llHsTcPhone = findView(R.id.ll_hs_tc_phone);
        tvHsEmergencyPhone = findView(R.id.tv_hs_emergency_phone);
        llHsEmergencyPhone = findView(R.id.ll_hs_emergency_phone);

        // Rows start hidden so a missing or empty number never appears as a blank, tappable row;
        // initData turns each one back on separately.
        llHsServicePhone.setVisibility(View.GONE);
        llHsTcPhone.setVisibility(View.GONE);
        llHsEmergencyPhone.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        // The dialog itself handles all four clicks, and onClick tells them apart by view id.
        llClose.setOnClickListener(this);
        llHsServicePhone.setOnClickListener(this);
        llHsTcPhone.setOnClickListener(this);
        llHsEmergencyPhone.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Each number is checked on its own: with only a non-empty emergency number, just the
        // emergency row becomes visible.
        if (hsContactInfo != null) {
            if (StrUtil.isNotEmpty(hsContactInfo.getHomsomPhoneNumber())) {
                llHsServicePhone.setVisibility(View.VISIBLE);
                tvHsServicePhone.setText(hsContactInfo.getHomsomPhoneNumber());
            }
            if (StrUtil.isNotEmpty(hsContactInfo.getTcPhoneNumber())) {
                llHsTcPhone.setVisibility(View.VISIBLE);
                tvHsTcPhone.setText(hsContactInfo.getTcPhoneNumber());
            }
            if (StrUtil.isNotEmpty(hsContactInfo.getEmergencyPhoneNumber())) {
                llHsEmergencyPhone.setVisibility(View.VISIBLE);
                tvHsEmergencyPhone.setText(hsContactInfo.getEmergencyPhoneNumber());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_close) {
            dismiss();
        } else if (id == R.id.ll_hs_service_phone) {
            // The number is checked again before dialing, so an empty value never reaches
            // HsUtil.cellPhone.
            if (StrUtil.isNotEmpty(hsContactInfo.getHomsomPhoneNumber())) {
                HsUtil.cellPhone(context, hsContactInfo.getHomsomPhoneNumber());
            }
        } else if (id == R.id.ll_hs_tc_phone) {
            if (StrUtil.isNotEmpty(hsContactInfo.getTcPhoneNumber())) {
                HsUtil.cellPhone(context, hsContactInfo.getTcPhoneNumber());
            }
        } else if (id == R.id.ll_hs_emergency_phone) {
            if (StrUtil.isNotEmpty(hsContactInfo.getEmergencyPhoneNumber())) {
                HsUtil.cellPhone(context, hsContactInfo.getEmergencyPhoneNumber());
            }
        }
    }

    /**
     * Together with the WRAP_CONTENT height below, this places the dialog at the bottom of the
     * screen, sized to the rows it shows.
     */
    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
