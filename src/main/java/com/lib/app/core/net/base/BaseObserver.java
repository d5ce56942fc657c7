/*
 * RxJava observer for streams of BaseResp. onStart shows the optional view's loading indicator.
 * onNext passes successful responses to the subclass's onSuccess. Failed responses become an
 * HSThrowable, and listed codes are first posted on EventBus as an APIRespEvent. Every error goes
 * through onError, which maps it to onFailure with a network flag and then calls onComplete to
 * hide loading.
 */
package com.lib.app.core.net.base;

import android.accounts.NetworkErrorException;

import com.lib.app.core.R;
import com.lib.app.core.base.application.CoreApplication;
import com.lib.app.core.base.listener.AbstractView;
import com.lib.app.core.event.APIRespEvent;
import com.lib.app.core.util.AndroidUtils;
import com.lib.app.core.util.MyLog;

import io.reactivex.observers.ResourceObserver;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseObserver<T> extends ResourceObserver<BaseResp<T>> {
    protected BaseObserver() {
    }

    protected BaseObserver(AbstractView view) {
        this.mView = view;
    }

    /**
     * isCancel is read in onStart, so setCancel only takes effect if called before subscribing.
     */
    protected BaseObserver(AbstractView view, boolean isCancel) {
        this.mView = view;
        this.isCancel = isCancel;
    }

    private static final String TAG = "BaseObserver";
    private AbstractView mView;

    private boolean isCancel;

    public BaseObserver setCancel(boolean cancel) {
        isCancel = cancel;
        return this;
    }


    /**
     * ResourceObserver calls onStart once on subscription, before any item arrives, so loading
     * appears as the request begins.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (mView != null) {
            mView.showLoading(isCancel);
        }
    }


    @Override
    public void onNext(BaseResp<T> resp) {
        // An exception from onSuccess is not rethrown. It becomes a generic failed-request
        // Throwable, which onError passes to onFailure with isNetWorkError false.
        if (resp.isSuccess()) {
            try {
                onSuccess(resp);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i("123", "请求失败1=" + e.getMessage());
                onError(new Throwable(AndroidUtils.getStr(R.string.network_request_failed)));
            }
        } else {
            try {
                // For a listed code the event is posted before onError runs. For example, code 101
                // yields HSThrowable(true, 101, message).
                if (judgeErrorCode(resp.getErrorCode())) {
                    EventBus.getDefault().post(new APIRespEvent(resp));

                    onError(new HSThrowable(true, resp.getErrorCode(), resp.getErrMsg()));
                } else {
                    // Unlisted codes keep only the message, so the HSThrowable's error code stays
                    // 0 and isOverall stays false.
                    onError(new HSThrowable(resp.getErrMsg()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i("123", "请求失败2=" + e.getMessage());
                onError(new Throwable(AndroidUtils.getStr(R.string.network_request_failed)));
            }
        }
    }

    // Error codes that are also broadcast app-wide for global handling.
    private boolean judgeErrorCode(int errorCode) {
        return errorCode == ApiRespCode.UpdateMandatory ||
                errorCode == ApiRespCode.LogonExpiration ||
                errorCode == ApiRespCode.DomesticFlihgtExpiration ||
                errorCode == ApiRespCode.IntlFlihgtExpiration ||
                errorCode == ApiRespCode.HotelExpiration ||
                errorCode == ApiRespCode.TrainExpiration ||
                errorCode == ApiRespCode.BACKHOME;
    }

    /**
     * Connection-type errors report isNetWorkError true; everything else is passed on with false,
     * an HSThrowable from onNext as it is (keeping its error code), any other error by its message.
     */
    @Override
    public void onError(Throwable e) {

        try {
            // UnknownHostException is not a ConnectException, so it falls through to the next
            // branch.
            if (e instanceof ConnectException) {
                onFailure(new HSThrowable(AndroidUtils.getStr(R.string.network_request_connection_failed)), true);

            } else if (e instanceof TimeoutException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
                // A timeout or unresolved host reports unavailable when no valid network exists
                // and a generic failure otherwise. Both cases set the network flag.
                if (!AndroidUtils.isNetworkValid(CoreApplication.getApplication())) {
                    onFailure(new HSThrowable(AndroidUtils.getStr(R.string.network_request_unavailable)), true);
                } else
                    onFailure(new HSThrowable(AndroidUtils.getStr(R.string.network_request_failed)), true);
            } else {
                onFailure(e instanceof HSThrowable ? (HSThrowable) e : new HSThrowable(e.getMessage()), false);
            }
        } catch (Exception e1) {
            // If onFailure throws, one more call with the generic message is attempted. If that
            // also throws, the exception is only printed.
            e1.printStackTrace();
            MyLog.i("123", "请求失败3=" + e1.getMessage());
            try {
                onFailure(new HSThrowable(AndroidUtils.getStr(R.string.network_request_failed)), false);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        // RxJava never calls onComplete after onError, so it is called here to hide loading after
        // every error.
        onComplete();
    }

    @Override
    public void onComplete() {

        if (mView != null) {
            mView.hideLoading();
        }
    }

    /**
     * Both hooks may throw, because BaseObserver catches their exceptions instead of letting them
     * reach the stream.
     */
    protected abstract void onFailure(HSThrowable e, boolean isNetWorkError) throws Exception;

    protected abstract void onSuccess(BaseResp<T> resp) throws Exception;
}
