/*
 * Shows a timer that counts up in tenths of a second while open. On dismiss it reports the
 * duration, cut down to whole seconds, to VoiceListener, or shows a too-short toast. build() sets
 * the layout and shows the dialog, and initData resets the count and starts a 100 ms interval
 * through the base class's addSubscribe.
 */
package com.zenvevan.homsom.business.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class VoiceDialog extends BaseDialog {

    private TextView tvTime;
    private float seconds = 0;
    private VoiceListener listener;

    public VoiceDialog(@NonNull Activity context, VoiceListener voiceListener) {
        super(context, R.style.DialogTheme);
        this.listener = voiceListener;
    }

    public void build() {
        setContentView(R.layout.dialog_voice);
        show();
    }

    @Override
    public void initEvent() {
        // The time view is found here, and initData depends on it.
        tvTime = findViewById(R.id.tv_time);
    }

    @Override
    public void initData() {
        seconds = 0;
        tvTime.setText(String.valueOf(seconds));
        addSubscribe(Observable.interval(100, TimeUnit.MILLISECONDS).compose(RxUtils.rxSchedulerHelper())
                .subscribe(aLong -> {
                    // The float adds up 0.1 steps, so the stored value can drift slightly from
                    // exact tenths.
                    seconds += 0.1;
                    tvTime.setText(StrUtil.formatDecimal(seconds));
                }));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Example: 0.5 s shows the toast, 0.8 s reports 1, and 2.7 s reports 2 because the cast
        // drops the fraction. With no listener, the toast shows whatever the duration.
        if (seconds > 0.6 && listener != null) {
            int secondsInt;
            secondsInt = seconds > 1 ? (int) seconds : 1;
            listener.voiceEnd(secondsInt);
        } else {
            // The message means "speaking time too short".
            ToastUtils.show("说话时间太短");
        }
    }

    @Override
    public int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int setAnimation() {
        return -1;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface VoiceListener {
        void voiceEnd(int seconds);
    }
}
