/*
 * A small wrap-content confirmation dialog with cancel and confirm buttons. Cancel only closes it.
 * Confirm runs the BeNextInterface callback, when one was given, and then closes it. initView
 * looks up the views with findViewById, and initEvent wires the buttons.
 */
package com.zenvevan.homsom.business.widget.dialog.flight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.BeNextInterface;

public class FlightRemidDialog extends BaseDialog {

    private Activity activity;

    private TextView btnCancel;
    private TextView btnConfirm;

    private BeNextInterface beNextInterface;

    public void build(){
        setContentView(R.layout.dialog_flight_remid);
        show();
    }

    public FlightRemidDialog(@NonNull Activity activity, BeNextInterface beNextInterface) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.beNextInterface = beNextInterface;
    }

    @Override
    public void initView() {
        btnCancel = findViewById(R.id.cancel);
        btnConfirm = findViewById(R.id.confirm);
    }

    @Override
    public void initEvent() {
        btnCancel.setOnClickListener((view) -> {
            dismiss();
        });

        // The callback runs before dismiss, so the next step starts while the dialog is still
        // showing. With a null callback, confirm just closes the dialog.
        btnConfirm.setOnClickListener((view) -> {
            if (beNextInterface != null) {
                beNextInterface.nextStep();
            }

            dismiss();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
