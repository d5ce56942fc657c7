/*
 * Shows the phone number passed in the "phone" intent extra as bound, or an unbound label when the
 * extra is null or empty. The change button opens step 2 and passes the same extra on.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.base.BaseTopActivity;

public class ChangeBindPhoneStep1Activity extends BaseTopActivity implements View.OnClickListener {

    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Read from the intent in initData. It is forwarded unchanged to step 2.
     */
    private String phone;

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.bind_phone);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The lambda reads the field when the button is tapped, so it forwards whatever initData
        // stored, which may be null when no number was passed.
        tvChangePhone.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChangeBindPhoneStep2Activity.class);
            intent.putExtra("phone", phone);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");

        // A null or empty extra both take the unbound branch. Both views then show resource
        // strings instead of a number.
        if (StrUtil.isNotEmpty(phone)) {
            tvPhone.setText(phone);
            tvIsBind.setText(getResources().getString(R.string.phone_is_bind));
        } else {
            tvPhone.setText(getResources().getString(R.string.unbind));
            tvIsBind.setText(getResources().getString(R.string.phone_un_bind));

        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_change_bind_phone_step_one;
    }

}
