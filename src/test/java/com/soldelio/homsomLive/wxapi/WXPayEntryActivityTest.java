/*
 * Opens the payment screen the way the app does, through ARouterCenter.toSDKPay, then drives it
 * with clicks and with answers built in the test. WeChat answers are PayResp objects passed to
 * onResp. Alipay answers are result strings sent as messages to the screen's private mHandler,
 * which is reached by reflection. A paid order shows an AlertWarnDialog; confirming it either
 * opens SuccessActivity with the booking bean or, when there is no bean, posts a MessageEvent.
 * Leaving with back asks first and, when a bean was given, also finishes the screen behind. Each
 * request to the test server is checked by its recorded JSON body.
 */
package com.soldelio.homsomLive.wxapi;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lib.app.core.R;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.widget.AlertWarnDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zenvevan.homsom.business.activity.SuccessActivity;
import com.zenvevan.homsom.business.data.entity.BookSuccessBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.zenvevan.homsom.AppTestUtil.waitUntil;
import static com.zenvevan.homsom.app.TestHSApplication.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order by WeChat or Alipay. Neither SDK can reach its app here, so each answer
 * is handed to the screen's own handling as the SDK would hand it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /**
     * Robolectric's application for this test; its shadow records the activities started by
     * toSDKPay and by the success path.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled only once the Alipay test has registered this instance on the default bus.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /**
     * Starts the screen as the router would and fails unless the router targeted
     * WXPayEntryActivity. The screen is then created, started and resumed with that same intent,
     * so it reads the same extras.
     */
    private WXPayEntryActivity openPay(int businessType, String orderId, double price, boolean isHotel,
                                       BookSuccessBean bookSuccess) {
        ARouterCenter.toSDKPay(businessType, orderId, price, isHotel, bookSuccess);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    /**
     * Only errCode is set; the cases below vary nothing else.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    /**
     * Requires the latest dialog to be a showing AlertWarnDialog, then taps its confirm button,
     * which triggers what follows a paid order.
     */
    private static void confirmSuccessDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertWarnDialog && dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void weChatAsksServerReportsMissingAppAndPaidOpensSuccessPage() {
        BookSuccessBean bean = new BookSuccessBean(1);
        bean.addOrderNo("F2612140001");
        WXPayEntryActivity pay = openPay(1, "F2612140001", 1280, false, bean);
        // The flight notice shows for a non-hotel order and is hidden for a hotel order, as the
        // next test checks.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_flight_notice).getVisibility());

        pay.findViewById(R.id.rlPaymentByWechat).performClick();
        // The toast is awaited because the server request made by the click runs asynchronously.
        // The recorded body shows the business type, pay way and order id that were sent.
        waitUntil(() -> "请安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{\"OrderBusinessType\":1,\"PayWay\":5,\"OrderID\":\"F2612140001\"}",
                server.lastBody("Pay/PayStart"));

        // Cancelled (-2) and failed (-1) both read as a failed payment and keep the screen open.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_COMM}) {
            // Resetting prevents a toast left over from the previous pass from satisfying the
            // assertion.
            ShadowToast.reset();
            pay.onResp(payResp(errCode));
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        }
        // Neither failure led to the success dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertWarnDialog);

        pay.onResp(payResp(BaseResp.ErrCode.ERR_OK));
        confirmSuccessDialog();
        // Confirming starts SuccessActivity with the bean under the bookSuccess extra, and the
        // payment screen finishes.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("F2612140001",
                ((BookSuccessBean) next.getSerializableExtra("bookSuccess")).getOrderNoList().get(0));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayAnswersAreReadFromTheResultStringAndPaidPostsEventWithoutBean() throws Exception {
        EventBus.getDefault().register(this);
        // A hotel order with no booking bean.
        WXPayEntryActivity pay = openPay(2, "H2612140002", 560, true, null);
        assertEquals(View.GONE, pay.findViewById(R.id.tv_flight_notice).getVisibility());
        assertTrue(((TextView) pay.findViewById(R.id.tv_total_money)).getText().toString().contains("560"));

        // The served SDK, finding no Alipay here, answers a failure code that the screen reports.
        pay.findViewById(R.id.rlPaymentByAlipayClient).performClick();
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{\"OrderBusinessType\":2,\"PayWay\":1,\"OrderID\":\"H2612140002\"}",
                server.lastBody("Pay/AlipayAppStart"));

        // mHandler is private, so reflection reaches it. Calling handleMessage directly runs each
        // answer synchronously, without the looper.
        Field field = WXPayEntryActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(pay);
        ShadowToast.reset();
        // Message what 1 carries a string of the form resultStatus={..};memo={..};result={..}.
        // Status 8000 only shows a toast and posts nothing.
        handler.handleMessage(Message.obtain(handler, 1, "resultStatus={8000};memo={正在处理中};result={}"));
        assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());

        // Status 9000 with a result JSON leads to the success dialog. With no bean, confirming it
        // posts one event and starts no screen.
        handler.handleMessage(Message.obtain(handler, 1, "resultStatus={9000};memo={};result="
                + "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"out_trade_no\":\"H2612140002\"}}"));
        confirmSuccessDialog();
        assertEquals(1, events.size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void leavingAsksFirstAndUnwindsToHomeOnlyFromBooking() {
        // Runs the same steps once with a booking bean and once with none, to show that only the
        // first finishes the screen behind.
        for (BookSuccessBean bean : new BookSuccessBean[]{new BookSuccessBean(10), null}) {
            // A SuccessActivity opened first plays the screen below the payment screen.
            SuccessActivity behind = Robolectric.buildActivity(SuccessActivity.class).setup().get();
            WXPayEntryActivity pay = openPay(10, "T2612140003", 230, false, bean);
            // Back does not leave at once; it shows a dialog whose tv_right button confirms
            // leaving.
            pay.onBackPressed();
            assertFalse(pay.isFinishing());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            assertTrue(pay.isFinishing());
            // The screen behind finishes only when a bean was given.
            assertEquals(bean != null, behind.isFinishing());
        }
    }
}
