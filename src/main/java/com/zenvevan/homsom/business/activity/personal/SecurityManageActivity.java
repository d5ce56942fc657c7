/*
 * Shows and changes the fingerprint-login setting, which is stored in Hawk under "Fingerprint";
 * the value 2 means on, and the switch is set from it when the screen loads. Tapping the switch
 * while it is on asks for confirmation and then writes 1. Tapping it while off starts a
 * fingerprint authentication whose success writes 2 and shows a toast. Any pending authentication
 * prompt is dismissed when the screen pauses.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.module.fingerprint.FingerprintAndrM;
import com.zenvevan.homsom.module.fingerprint.FingerprintManage;
import com.zenvevan.homsom.module.fingerprint.FingerprintUtils;
import com.orhanobut.hawk.Hawk;

public class SecurityManageActivity extends BaseTopActivity implements View.OnClickListener{

    @BindView(R.id.sw_fingerprint_login)
    Switch swFingerprintLogin;

    private FingerprintAndrM fingerprintAndrM;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_security_manage;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.safety_manage);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        swFingerprintLogin.setOnClickListener((View v )->{
            // The tap has already flipped the switch, so it is reset to the stored state; it
            // changes only after the dialog is confirmed or authentication succeeds.
            swFingerprintLogin.setChecked(Hawk.<Integer>get("Fingerprint",0) == 2);
            if (Hawk.<Integer>get("Fingerprint",0) == 2) {
                new AlertDialog(context,R.string.alert_fingerprint_login_close).setListener(()-> {
                    Hawk.put("Fingerprint",1);
                    swFingerprintLogin.setChecked(false);
                }).setRightId(R.string.sure).build();
            }else{
                setFingerprint();
            }
        });

        this.findView(R.id.iv_login).setOnClickListener((View v) -> {
        });
    }


    @Override
    protected void initData() {
        swFingerprintLogin.setChecked(Hawk.<Integer>get("Fingerprint",0) == 2);
    }

    private void setFingerprint() {
        // The returned handle is kept so onPause can dismiss the prompt if the user leaves
        // mid-authentication.
        fingerprintAndrM = FingerprintManage.authenticate(context, ()-> {
            Hawk.put("Fingerprint",2);
            swFingerprintLogin.setChecked(true);
            ToastUtils.showShort(R.string.fingerprint_successful_opening);
        }, getString(R.string.fingerprint_setting));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fingerprintAndrM != null && FingerprintUtils.isAboveAndrM()) {
            fingerprintAndrM.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
