/*
 * Takes a new phone number, checks that it is non-empty and passes the mobile format check, and
 * asks the server to send a verification code to it. Only a true result opens step 3, carrying the
 * new number. A false result or a failure shows a toast. The info line combines a prompt with the
 * current number, shown in red, which comes from the "phone" extra.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.RegexUtils;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChangeBindPhoneStep2Activity extends BaseTopActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * The current bound number from the intent, used only for the info text. The click handler's
     * local variable of the same name shadows it.
     */
    private String phone;

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.change_phone);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        tvNext.setOnClickListener(v -> {
            // The input is trimmed first, so input made only of spaces counts as empty and gets
            // the empty-number toast.
            String phone = etPhone.getText().toString().trim();
            if (StrUtil.isEmpty(phone)) {
                ToastUtils.showShort(R.string.hint_phone);
            } else if (!RegexUtils.isValidEMobile(phone)) {
                ToastUtils.showShort(R.string.show_phone_error);
            } else {

                // Only input that passes both checks reaches the network call.
                sendBindMobileValidCode(phone);
            }
        });
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");

        // When there is no current number, the middle section is an empty string, so the label
        // before it does not appear.
        TextSpanUtil.create(context)
                .addSection(getResources().getString(R.string.please_new_phone))
                .addSection(StrUtil.isNotEmpty(phone) ? getResources().getString(R.string.current_phone)+":" : "")
                .addForeColorSection(phone, R.color.red_0)
                .showIn(tvInfo);


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_change_bind_phone_step2;
    }

    /***
     *  获取验证码
     */
    public void sendBindMobileValidCode(String phone) {
        // The loading indicator shown here is hidden in both the success and the failure callback.
        showLoading();

        // LinkedHashMap keeps insertion order for the request body, which here has the single
        // "mobile" key.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", phone);
        addSubscribe(NetHelper.getInstance().api().sendBindMobileValidCode(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        hideLoading();

                        // Only a result of true moves on. A false result shows the send-failure
                        // toast and the user stays on this screen.
                        if (resp != null && resp.getResultData()) {
                            Intent intent = new Intent(context, ChangeBindPhoneStep3Activity.class);
                            // Passes the newly entered number from the method parameter, not the
                            // old number held in the field.
                            intent.putExtra("phone", phone);
                            startActivity(intent);

                        } else {
                            ToastUtils.showShort(R.string.send_fail);
                        }

                    }

                    @Override
                    protected void onFailure(HSThrowable t, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(t.getMessage());
                    }
                }));
    }
}
