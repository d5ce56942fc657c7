/*
 * Runs the last step of changing the bound phone number: it shows a countdown for a verification
 * code sent to the number passed in, and submits the entered code together with that number.
 * `initData` reads the number and starts a 60-second `TimeCount`. Each tick rebuilds the info line
 * through `updateTime`, where the countdown part becomes a resend link once the timer finishes.
 * `sendBindMobileValidCode` restarts the same timer, and `bindMobile` stops it on success. On
 * success it also stores the new number, drops the earlier steps from the collector and finishes.
 */
package com.zenvevan.homsom.business.activity.personal;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.ClickDelayUtils;
import com.lib.app.core.util.Clickable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.base.BaseTopActivity;
import com.zenvevan.homsom.util.HsUtil;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ChangeBindPhoneStep3Activity extends BaseTopActivity implements View.OnClickListener {
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * One countdown shared by `initData`, a successful resend, a successful bind and `onDestroy`.
     * It is only started or cancelled through `startRockOn` and `stopRockOn`, which skip a null
     * timer.
     */
    private TimeCount time;
    /**
     * Comes from the "phone" intent extra and is used in the title, the span positions and both
     * requests. It must be non-null before the first tick, because `updateTime` calls
     * `phone.length()`.
     */
    private String phone;
    /**
     * Fixed prefix of the info line, formatted once with the phone number. Every `updateTime` call
     * appends only the current countdown or resend text to it.
     */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.acty_change_bind_phone_step3;
    }

    @Override
    protected String setTitle() {
        return getResources().getString(R.string.change_phone);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // A code that is empty after trimming only shows a hint toast, so no bind request is sent.
        tvNext.setOnClickListener(view -> {
            String code = etVerificationCode.getText().toString().trim();
            if (StrUtil.isEmpty(code)) {
                ToastUtils.showShort(R.string.hint_verification_code);
                return;
            }
            bindMobile(code);
        });
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        title = AndroidUtils.getStr(context, R.string.send_sms, phone);
        // Counts down 60 000 ms in 1 000 ms steps. `onTick` shows whole seconds left, so 59 999 ms
        // shows as 59.
        time = new TimeCount(60000, 1000);
        // No code request is made here; only a tap on the resend span sends one.
        startRockOn();
    }

    /**
     * Rebuilds the whole styled line on every call, with text = title + time. Each span is placed
     * at the first occurrence of its substring in that text.
     */
    public void updateTime(String time) {
        String text = title + time;
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Expects the formatted title to contain the phone number. `indexOf` returns the first
        // match, and the span runs to its end.
        int phoneIndex = text.indexOf(phone);
        int phoneEndIndex = phoneIndex + phone.length();
        int red = getResources().getColor(R.color.red_0);
        int black = getResources().getColor(com.lib.app.core.R.color.gray_5);
        // The phone span gets the red and gray colors. Its click handler only filters fast double
        // taps.
        style.setSpan(new Clickable(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }

        }, red, black), phoneIndex, phoneEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int timeIndex = text.indexOf(time);
        int timeEndIndex = timeIndex + time.length();
        style.setSpan(new Clickable(v -> {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return;
            }
            // `time` is captured from this rebuild. The resend fires only after `onFinish` has put
            // the resend text in place, so taps during the countdown do nothing.
            if (StrUtil.equals(time, getResources().getString(R.string.click_to_resend))) {
                sendBindMobileValidCode();
            }
        }, red, black), timeIndex, timeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The bound view can be null after the bindings are cleared, so a late tick does not touch
        // it.
        if (tvInfo != null) {
            tvInfo.setText(style);
            // Without `LinkMovementMethod` the clickable spans would not receive taps.
            tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that no further ticks call `updateTime` after the activity is
        // destroyed.
        stopRockOn();
    }

    private void startRockOn() {
        if (time != null) {
            time.start();
        }
    }

    private void stopRockOn() {
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Inner, non-static class, so each callback writes into this activity's info line through
     * `updateTime`.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateTime(AndroidUtils.getStr(context, R.string.resend_wait, millisUntilFinished / 1000 + ""));
        }

        @Override
        public void onFinish() {
            // Showing exactly the resend string is what enables the resend branch in the time
            // span.
            updateTime(getResources().getString(R.string.click_to_resend));
        }
    }

    /**
     * 绑定手机号验证码发送
     */
    public void sendBindMobileValidCode() {
        // Sends the phone under the lowercase key "mobile", as a map handed straight to
        // `getRequestBody`.
        showLoading();

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", phone);

        addSubscribe(NetHelper.getInstance().api().sendBindMobileValidCode(HsUtil.getRequestBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> baseResp) throws Exception {
                        hideLoading();
                        // Only a true result counts as sent. Calling `start()` again runs a fresh
                        // 60-second countdown.
                        if (baseResp != null && baseResp.getResultData()) {
                            startRockOn();
                            ToastUtils.showShort(R.string.verification_code_sent);
                        } else {
                            ToastUtils.showShort(R.string.send_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    /**
     * 绑定手机号码
     */
    public void bindMobile(String code) {
        showLoading();
        Map<String, Object> params = new LinkedHashMap<>();
        // Keys here are capitalized ("Code", "Mobile"), and the map is serialized to a JSON string
        // before it becomes the body.
        params.put("Code", code);
        params.put("Mobile", phone);
        RequestBody body = HsUtil.getRequestBody(JSONTools.objectToJson(params));

        addSubscribe(NetHelper.getInstance().api().bindMobile(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(BaseResp<Boolean> baseResp) throws Exception {
                        hideLoading();
                        if (baseResp != null && baseResp.getResultData()) {
                            // Stops the countdown before finishing, so it no longer updates the
                            // line.
                            stopRockOn();

                            // Persists the newly bound number in Hawk under "Mobile".
                            Hawk.put("Mobile", phone);
                            // Drops step 1 and step 2 of this flow from the collector before this
                            // step finishes.
                            ActivityCollector.getInstance().removeActivity(ChangeBindPhoneStep1Activity.class, ChangeBindPhoneStep2Activity.class);
                            finish();

                            ToastUtils.showShort(R.string.change_success);
                        } else {
                            ToastUtils.showShort(R.string.send_fail);
                        }
                    }

                    @Override
                    protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                        hideLoading();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void onClick(View view) {

    }
}
