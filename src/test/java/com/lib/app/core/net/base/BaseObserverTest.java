/*
 * Drives BaseObserver through a Recorder subclass that stores whatever reaches onSuccess or
 * onFailure, so each test can assert which branch ran and with what. The first test sends a real
 * request through NetHelper's retrofit API to the test server, then checks the loading dialog, the
 * decoded list and the recorded request body. The second feeds envelopes and exceptions in
 * directly, checking global-code events, server messages and the network-error texts. The third
 * checks the error dialog's text and its retry. The test instance is registered on EventBus only
 * while the envelope failures run, and collects the APIRespEvents posted meanwhile in events.
 */
package com.lib.app.core.net.base;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.lib.app.core.R;
import com.lib.app.core.event.APIRespEvent;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.widget.ErrorDialog;
import com.lib.app.core.widget.LoadingDialog;
import com.zenvevan.homsom.api.NetHelper;
import com.zenvevan.homsom.app.TestHSApplication;
import com.zenvevan.homsom.business.activity.root.LoginCActy;
import com.zenvevan.homsom.business.data.entity.AdImgEntity;
import com.zenvevan.homsom.util.HsUtil;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The request path every job rests on: the server's BaseResp envelope through retrofit and the
 * JSON converter, and BaseObserver's success, failure and network-error branches.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /** Keeps what BaseObserver reported. */
    private static class Recorder<T> extends BaseObserver<T> {
        /**
         * These fields stay null or false until BaseObserver calls the matching callback; tests
         * read them right after a synchronous subscribe or poll them with waitUntil.
         */
        BaseResp<T> success;
        HSThrowable failure;
        boolean networkError;
        /**
         * When set, onSuccess throws, which exercises how BaseObserver turns a fault in the
         * success handler into a failure.
         */
        boolean failOnSuccess;

        /**
         * Passing the screen is what lets the first test find a loading dialog on it.
         */
        Recorder(LoginCActy view) {
            super(view);
        }

        Recorder() {
        }

        @Override
        protected void onSuccess(BaseResp<T> resp) {
            if (failOnSuccess) {
                throw new IllegalStateException("bad data");
            }
            success = resp;
        }

        @Override
        protected void onFailure(HSThrowable e, boolean isNetWorkError) {
            failure = e;
            networkError = isNetWorkError;
        }
    }

    /**
     * Filled by onApiResp only while this instance is registered, which happens in the failure
     * test alone.
     */
    private final List<APIRespEvent> events = new ArrayList<>();

    @Subscribe
    public void onApiResp(APIRespEvent event) {
        events.add(event);
    }

    /**
     * Sets only a code and a message and leaves the success flag unset, so the observer treats the
     * envelope as a failed answer.
     */
    private static <T> BaseResp<T> failed(int code, String msg) {
        BaseResp<T> resp = new BaseResp<>();
        resp.setErrorCode(code);
        resp.setErrMsg(msg);
        return resp;
    }

    /**
     * Observable.just and Observable.error emit on the subscribing thread when no scheduler is
     * given, so the recorder already holds its outcome when subscribe returns.
     */
    private static <T> Recorder<T> run(Observable<BaseResp<T>> source) {
        Recorder<T> recorder = new Recorder<>();
        source.subscribe(recorder);
        return recorder;
    }

    @Test
    public void listEnvelopeFromServerReachesOnSuccessWhileLoadingShows() {
        LoginCActy view = Robolectric.buildActivity(LoginCActy.class).setup().get();
        Recorder<List<AdImgEntity>> recorder = new Recorder<>(view);

        // The request runs asynchronously, so the loading dialog can be checked before any answer
        // arrives, and the outcome is then awaited with waitUntil.
        NetHelper.getInstance().api()
                .getAdImgList(HsUtil.getRequestBody(Collections.singletonMap("AdBusinessType", (Object) 0)))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(recorder);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals(view.getString(R.string.loading),
                ((TextView) loading.findViewById(R.id.id_tv_loadingmsg)).getText().toString());

        waitUntil(() -> recorder.success != null || recorder.failure != null);
        assertNull(recorder.failure);
        List<AdImgEntity> ads = recorder.success.getResultData();
        assertEquals(2, ads.size());
        assertSame(AdImgEntity.class, ads.get(0).getClass());
        assertEquals("2027春运机票提前订", ads.get(0).getTitle());
        assertEquals(580.0, ads.get(0).getPrice(), 0);
        assertFalse(loading.isShowing());
        // The map becomes the JSON body the server receives, and the 0 is kept as an integer.
        assertEquals("{\"AdBusinessType\":0}", TestHSApplication.server.lastBody("ad/list"));

        // Request bodies keep the entities' field names as the server spells them.
        AdImgEntity ad = new AdImgEntity();
        ad.setTitle("春运");
        assertTrue(JSONTools.objectToJson(ad).startsWith("{\"Title\":\"春运\",\"Price\":0.0"));
    }

    @Test
    public void failuresReachOnFailureAndGlobalCodesArePosted() {
        EventBus.getDefault().register(this);
        try {
            // A code the app handles globally is posted and still reported, code kept.
            Recorder<Object> expired = run(Observable.just(failed(ApiRespCode.DomesticFlihgtExpiration, "航班信息已过期")));
            // Subscribers on the default posting mode run on the poster's thread, so the event is
            // already recorded when run returns.
            assertEquals(1, events.size());
            assertEquals(305, events.get(0).getCode());
            assertEquals("航班信息已过期", events.get(0).getMessage());
            assertEquals("航班信息已过期", expired.failure.getMessage());
            assertEquals(305, expired.failure.getErrorCode());
            assertTrue(expired.failure.isOverall());
            assertFalse(expired.networkError);

            // Any other failure only reports the server's message.
            Recorder<Object> other = run(Observable.just(failed(2001, "该航班已售罄")));
            // Still one event: code 2001 is not handled globally, so nothing more is posted.
            assertEquals(1, events.size());
            assertEquals("该航班已售罄", other.failure.getMessage());
            assertFalse(other.failure.isOverall());
        } finally {
            // Unregistering in finally ensures a failed assertion does not leave this instance
            // subscribed on the shared default bus.
            EventBus.getDefault().unregister(this);
        }

        Context app = RuntimeEnvironment.getApplication();
        // Connection exceptions map to localized messages from resources and are flagged as
        // network errors.
        Recorder<Object> refused = run(Observable.error(new ConnectException("refused")));
        assertEquals(app.getString(R.string.network_request_connection_failed), refused.failure.getMessage());
        assertTrue(refused.networkError);

        Recorder<Object> unknownHost = run(Observable.error(new UnknownHostException("api")));
        assertEquals(app.getString(R.string.network_request_failed), unknownHost.failure.getMessage());
        assertTrue(unknownHost.networkError);
        // With no active network, the same UnknownHostException gets the unavailable text instead,
        // so this message depends on connectivity at the moment of failure.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        unknownHost = run(Observable.error(new UnknownHostException("api")));
        assertEquals(app.getString(R.string.network_request_unavailable), unknownHost.failure.getMessage());

        // A fault while handling the data becomes a failed request.
        BaseResp<Object> ok = new BaseResp<>();
        ok.setSuccess(true);
        Recorder<Object> broken = new Recorder<>();
        broken.failOnSuccess = true;
        Observable.just(ok).subscribe(broken);
        assertEquals(app.getString(R.string.network_request_failed), broken.failure.getMessage());
        assertFalse(broken.networkError);

        // A failure handler that throws is told once more, and then no more.
        int[] failures = {0};
        // The counter sits in an array so the anonymous subclass can change it. Two calls means
        // the first throw was reported back once and the second was not.
        Observable.<BaseResp<Object>>error(new RuntimeException("x")).subscribe(new Recorder<Object>() {
            @Override
            protected void onFailure(HSThrowable e, boolean isNetWorkError) {
                failures[0]++;
                throw new IllegalStateException("view gone");
            }
        });
        assertEquals(2, failures[0]);
    }

    @Test
    public void errorViewShowsMessageAndRetries() {
        LoginCActy view = Robolectric.buildActivity(LoginCActy.class).setup().get();
        // The login screen clears the other screens when it opens, not itself.
        assertFalse(view.isFinishing());
        boolean[] retried = {false};
        // The arguments are the error whose message the dialog shows, the action run on retry, and
        // the label of the retry button.
        view.showErrorView(new HSThrowable("网络请求失败，请稍后重试"), () -> retried[0] = true, "重新加载");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ErrorDialog && dialog.isShowing());
        assertEquals("网络请求失败，请稍后重试",
                ((TextView) dialog.findViewById(R.id.tv_request_info)).getText().toString());
        TextView retry = dialog.findViewById(R.id.tv_try_again_btn);
        assertEquals("重新加载", retry.getText().toString());
        // performClick calls the listener synchronously, so the flag is already set on the next
        // line.
        retry.performClick();
        assertTrue(retried[0]);
    }
}
