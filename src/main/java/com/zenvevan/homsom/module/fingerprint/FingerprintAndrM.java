/*
 * Runs one fingerprint authentication session behind a modal dialog and reports success through a
 * caller-supplied callback. Callers call newInstance first, which returns a shared instance and
 * rebuilds the static crypto object, and then startFingerPrint. startFingerPrint records the
 * activity and callback, shows the dialog and starts the sensor with a new cancellation signal.
 * The session ends through dismiss on success, on any error other than cancel, or on the dialog's
 * cancel button. dismiss closes the dialog and cancels the signal. A wrong finger only updates and
 * shakes the prompt text.
 */
package com.zenvevan.homsom.module.fingerprint;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;

import com.homsom.jingsuanpan.R;
import com.lib.app.core.listener.MyCallback;
import com.lib.app.core.util.ToastUtils;

/**
 * 指纹核心文件
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintAndrM {

    /**
     * Single shared instance created lazily under the class lock; because it is reused, the
     * callback, activity and dialog fields carry over from the previous session until
     * startFingerPrint replaces them.
     */
    private static FingerprintAndrM fingerprintAndrM;
    private CancellationSignal cancellationSignal;
    /**
     * Static and replaced on every newInstance call; if building the cipher helper throws, the
     * previous crypto object stays in place.
     */
    private static FingerprintManagerCompat.CryptoObject cryptoObject;
    private AlertDialog dialog;
    private TextView tvTouch;
    private MyCallback callback;
    private Activity activity;

    private FingerprintManagerCompat.AuthenticationCallback authenticationCallback = new FingerprintManagerCompat.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            // Lockout ends the session; cancel is ignored because dismiss itself triggers it; any
            // other error also ends the session, since the sensor has stopped listening.
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {//锁死(五次机会)
                dismiss();
                ToastUtils.showShort(R.string.fingerprint_verification_error);
            } else if (errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                dismiss();
                ToastUtils.showShort(R.string.fingerprint_verification_error);
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // The dialog is closed and the signal cancelled before the callback runs, so the
            // caller continues with no prompt on screen.
            dismiss();
            if(callback != null) callback.callback();
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // Wrong finger only updates the prompt; the sensor keeps listening until success or
            // an error (lockout, timeout, cancel).
            if(callback != null) setTouchTitle();
        }
    };

    /**
     * Safe to call repeatedly. The signal's cancel listener calls dismiss again, but by then
     * isCanceled is true, so the second pass neither re-cancels nor recurses.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
    }
    /**
     * 错误信息设置
     */
    private void setTouchTitle() {
        // Guards against a failed attempt arriving when no dialog view or activity has been
        // recorded.
        if (tvTouch != null && activity != null) {
            tvTouch.setText(activity.getResources().getString(R.string.do_it_again));
            tvTouch.setTextColor(ContextCompat.getColor(activity, R.color.red_0));
            //错误动画
            Animation shake = AnimationUtils.loadAnimation(activity, com.lib.app.core.R.anim.shake);
            tvTouch.startAnimation(shake);
        }
    }

    /**
     * The dialog cannot be closed by tapping outside it. The only ways out are the cancel button,
     * which calls dismiss and so stops the sensor, or an authentication outcome.
     */
    private void createAlertDialog(FragmentActivity activity, String title) {
        //创建dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);  //构建了一个AlertDialog对象
        //设置标题
        builder.setTitle(title);
        //view填充到对话框
        View view = LayoutInflater.from(activity).inflate(R.layout.fingerprint_dialog, null);
        // Kept in a field so setTouchTitle can turn this label into the red retry prompt later.
        tvTouch = view.findViewById(R.id.tv_touch);
        builder.setView(view);
        //设置点击弹窗之外是否可以消失
        builder.setCancelable(false);
        //取消按钮
        builder.setNegativeButton(activity.getResources().getString(R.string.cancel), (dialog, which)
                -> dismiss());
        //生成一个AlertDialog并显示
        dialog = builder.create();
        dialog.show();
    }

    public static FingerprintAndrM newInstance() {
        if (fingerprintAndrM == null) {
            synchronized (FingerprintAndrM.class) {
                if (fingerprintAndrM == null) {
                    fingerprintAndrM = new FingerprintAndrM();
                }
            }
        }
        // Every call builds a new CipherHelper and cipher. The helper replaces the keystore key if
        // it was invalidated, so each session gets a freshly initialised cipher.
        try {
            cryptoObject = new FingerprintManagerCompat.CryptoObject(new CipherHelper().createCipher());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerprintAndrM;
    }

    /**
     * 启动指纹
     */
    public void startFingerPrint(FragmentActivity activity, MyCallback callback, String title) {
        this.callback = callback;
        this.activity = activity;
        //创建弹窗
        createAlertDialog(activity, title);
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(activity);
        // A new signal per session, because a cancelled signal cannot be reused; its listener
        // closes the dialog when the sensor is cancelled from any path.
        cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(() -> dismiss());

        // The dialog is already showing when scanning starts. Flags are 0, and a null handler
        // leaves callback delivery to the framework's default thread.
        fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, authenticationCallback, null);
    }

}
