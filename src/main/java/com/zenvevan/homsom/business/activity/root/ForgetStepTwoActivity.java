/*
 * Middle step of the password reset: shows which phone the code went to, runs a 60-second resend
 * countdown on the send button, and checks the entered code with the server. initData reads the
 * company id, user name and phone from step one's extras, renders the info line and starts the
 * countdown. The send button requests a new code through getForgotPasswordCode, which restarts the
 * countdown on success. initEvent wires the next button to checkVerificationCode, which on success
 * stops the countdown and opens ForgetStepThreeActivity with the three values plus the accepted
 * code. onDestroy cancels the timer.
 */
package com.zenvevan.homsom.business.activity.root;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.TextSpanUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.util.HsUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 忘记密码
 * <p>
 * 验证码
 */

public class ForgetStepTwoActivity extends BaseTopActivity {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Created in initData, so the null checks in startRockOn and stopRockOn cover any call made
     * before that.
     */
    private TimeCount time;

    private String cmpId;
    private String userName;
    private String phone;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        cmpId = intent.getStringExtra("cmpId");
        userName = intent.getStringExtra("userName");
        phone = intent.getStringExtra("phone");

        // The phone number is drawn in red between the two fixed strings.
        TextSpanUtil.create(context)
                .addSection(getResources().getString(R.string.already_send))
                .addForeColorSection(phone, R.color.red_0)
                .addSection(getResources().getString(R.string.input_verification_code_you_received))
                .showIn(tvInfo);

        // 60 000 ms in total with a tick every 1 000 ms, so the label counts down in whole seconds
        // until onFinish re-enables the button.
        time = new TimeCount(60 * 1000, 1000);
        startRockOn(); // 开始倒数
        // There is no debounce on this button; the countdown makes it unclickable while it runs.
        tvSend.setOnClickListener(view -> {
            getForgotPasswordCode();
        });
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        tvNext.setOnClickListener(view -> {
            // 防抖
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            String verificationCode = AndroidUtils.getText(etVerificationCode);
            // Only emptiness is checked locally; whether the code is right is left to the server.
            if (StrUtil.isEmpty(verificationCode)) {
                ToastUtils.showShort(R.string.hint_verification_code);
                return;
            }

            checkVerificationCode(verificationCode);

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to the send button after the
        // screen is gone.
        stopRockOn();
    }

    private void startRockOn(){
        if (time != null){
            time.start();
        }
    }

    private void stopRockOn(){
        if (time != null){
            time.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acty_forget_step_two;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.forget_password);
    }

    /**
     * Sends the same CmpId, UserName and Mobile body as step one, using the values stored from the
     * intent.
     */
    public void getForgotPasswordCode() {
        showLoading();
        // 请求参数
        final Map<String, Object> userSign = new LinkedHashMap<>();
        userSign.put("CmpId", cmpId);
        userSign.put("UserName", userName);
        userSign.put("Mobile", phone);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(userSign));
        addSubscribe(NetHelper.getInstance().api().getForgotPasswordCode(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        hideLoading();
                        if (resp != null && resp.getResultData()) {
                            // A successful resend starts the countdown again, which locks the
                            // button for another 60 seconds.
                            startRockOn();
                            ToastUtils.showShort(R.string.send_success);
                        } else {
                            ToastUtils.showShort(R.string.send_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

    }

    public void checkVerificationCode(final String verificationCode) {
        showLoading();
        // 请求参数
        final Map<String, Object> userSign = new LinkedHashMap<>();
        // Only the phone and code are sent for the check; the company and user name are passed on
        // to step three instead.
        userSign.put("Mobile", phone);
        userSign.put("Code", verificationCode);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(userSign));
        addSubscribe(NetHelper.getInstance().api().checkVerificationCode(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> resp) throws Exception {
                        hideLoading();
                        if (resp != null && resp.getResultData()) {
                            // The countdown is stopped before leaving so it does not keep ticking
                            // while step three is shown.
                            stopRockOn();
                            Intent intent = new Intent(context, ForgetStepThreeActivity.class);
                            intent.putExtra("cmpId", cmpId);
                            intent.putExtra("userName", userName);
                            intent.putExtra("phone", phone);
                            // Step three sends this same code with the reset request, so it is
                            // forwarded exactly as entered.
                            intent.putExtra("verificationCode", verificationCode);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort(R.string.verification_code_check_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                }));

    }

    /**
     * An inner class, so its callbacks can reach tvSend and this activity's resources.
     */
    class TimeCount extends CountDownTimer {
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The null check stops a tick that arrives after the views are cleared from touching
            // them. Integer division turns the remaining time into whole seconds, so 42 700 ms
            // shows as (42).
            if(tvSend != null){
                tvSend.setClickable(false);
                tvSend.setText(StrUtil.appendTo(getResources().getString(R.string.click_send) + "(" + millisUntilFinished / 1000 + ")"));
                tvSend.setBackgroundResource(R.drawable.bg_btn_gray);
            }
        }

        @Override
        public void onFinish() {
            // Restores the plain label, clickability and red background that onTick replaced.
            if(tvSend != null) {
                tvSend.setText(getResources().getString(R.string.click_send));
                tvSend.setClickable(true);
                tvSend.setBackgroundResource(R.drawable.bg_btn_red);
            }
        }
    }
}
