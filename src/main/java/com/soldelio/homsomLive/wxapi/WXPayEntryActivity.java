/*
 * Lets the user pay an order through Alipay or WeChat and reports the outcome. On each click, the
 * order extras are read from the current intent and posted to a backend endpoint with a
 * channel-specific PayWay. The parameters that come back are handed to the matching SDK. Alipay
 * runs its blocking pay call on a worker thread and returns its result string to the main thread
 * through mHandler, while WeChat reports back through handleIntent into onResp. Both success paths
 * meet in doPaySuccess, whose next step, like that of doBack, depends on entryType.
 */
package com.soldelio.homsomLive.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.lib.app.core.R;
import com.lib.app.core.api.NetRetrofit;
import com.lib.app.core.arouter.ARouterCenter;
import com.lib.app.core.base.activity.BaseMVPActivity;
import com.lib.app.core.base.application.ActivityCollector;
import com.lib.app.core.event.MessageEvent;
import com.lib.app.core.net.ThreadUtil;
import com.lib.app.core.net.base.BaseObserver;
import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.net.base.HSThrowable;
import com.lib.app.core.util.JSONTools;
import com.lib.app.core.util.MyLog;
import com.lib.app.core.util.RxUtils;
import com.lib.app.core.util.StrUtil;
import com.lib.app.core.util.ToastUtils;
import com.lib.app.core.widget.AlertDialog;
import com.lib.app.core.widget.AlertWarnDialog;
import com.soldelio.homsomLive.alipay.PayResult;
import com.soldelio.homsomLive.entity.AliPayEntity;
import com.soldelio.homsomLive.entity.WXPayEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付, 支付宝支付
 */
@Route(path = "/sdk/pay")
public class WXPayEntryActivity extends BaseMVPActivity
        implements IWXAPIEventHandler, View.OnClickListener {

    /**
     * Created in initEvent; onNewIntent and sendWXPayReq both use it, so they rely on initEvent
     * having run first.
     */
    private IWXAPI wxApi;
    private TextView tvFlightNotice;
    private LinearLayout llActionbarBack;
    private RelativeLayout rlPaymentByAlipayClient;
    private RelativeLayout rlPaymentByWechat;
    private TextView tvTotalMoney;
    /**
     * Read in initData with a default of 0; doBack and doPaySuccess each branch on whether it
     * equals 0.
     */
    private int entryType; //进入本页面来源类型 0:正常逻辑跳过来

    /**
     * Used as the what codes for mHandler messages; sendAlipayReq posts SDK_PAY_FLAG with the raw
     * Alipay result string as obj.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the raw string from PayTask.pay. Only status 9000 leads to
                    // doPaySuccess, 8000 gets a pending-confirmation toast, and anything else,
                    // including a null status, gets the failure toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        doPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showShort("支付结果确认中");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows whatever obj holds, appended to the fixed text.
                    ToastUtils.showShort("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.core_acty_payment;
    }

    @Override
    protected void initView() {
        llActionbarBack = findViewById(R.id.ll_actionbar_back);
        tvFlightNotice = findViewById(R.id.tv_flight_notice);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        rlPaymentByAlipayClient = findViewById(R.id.rlPaymentByAlipayClient);
        rlPaymentByWechat = findViewById(R.id.rlPaymentByWechat);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        llActionbarBack.setOnClickListener(this);
        rlPaymentByAlipayClient.setOnClickListener(this);
        rlPaymentByWechat.setOnClickListener(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passes the launching intent to the SDK, so a WeChat response carried by that intent
        // reaches onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Missing extras fall back to entryType 0, a total of 0, and a non-hotel order, which
        // leaves the flight notice visible.
        entryType = intent.getIntExtra("entryType", 0);
        double priceTotal = intent.getDoubleExtra("totalPrice", 0);
        tvTotalMoney.setText(StrUtil.showPriceToStr(priceTotal));
        boolean isHotel = intent.getBooleanExtra("isHotel", false);
        tvFlightNotice.setVisibility(isHotel ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Extras are read from the current intent on every click, so an intent replaced in
        // onNewIntent takes effect; a missing businessType becomes -1.
        Intent intent = getIntent();
        int businessType = intent.getIntExtra("businessType", -1);
        String orderId = intent.getStringExtra("orderID");
        int id = v.getId();
        if (id == R.id.ll_actionbar_back) {
            doBack();
        } else if (id == R.id.rlPaymentByAlipayClient) {
            Alipay(businessType, orderId);
        } else if (id == R.id.rlPaymentByWechat) {
            WXPay(businessType, orderId);
        }
    }

    //微信支付
    private void WXPay(int businessType, String orderId) {
        // Each path through the observer below calls hideLoading, on success and on failure alike.
        showLoading();

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("OrderBusinessType", businessType);
        // The body differs from the Alipay one only in PayWay, 5 here against 1 there, and in the
        // endpoint it is posted to.
        map.put("PayWay", 5);
        map.put("OrderID", StrUtil.formatStr(orderId));
        RequestBody body = NetRetrofit.getRequestBody(JSONTools.objectToJson(map));

        BaseObserver<WXPayEntity> observer = new BaseObserver<WXPayEntity>() {

            @Override
            protected void onSuccess(BaseResp<WXPayEntity> resp) throws Exception {
                hideLoading();
                WXPayEntity entity = resp.getResultData();
                // When the backend refuses, its Message is shown and nothing is sent to WeChat.
                if (entity.isCanPay()) {
                    sendWXPayReq(entity);
                } else {
                    ToastUtils.showShort(entity.getMessage());
                }
            }

            @Override
            protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                hideLoading();
                ToastUtils.showShort(throwable.getMessage());
            }
        };

        addSubscribe(NetRetrofit.apiCoreService().getWeixinPay(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(observer));
    }

    /**
     * 微信后台返回数据，开始请求微信支付的代码操作
     *
     * @param entity
     */
    private void sendWXPayReq(WXPayEntity entity) {
        // 定义支付请求对象
        PayReq request = new PayReq();

        // Each PayReq field is copied one-to-one from the backend entity, because the signature
        // arrives ready-made as PaySign.
        request.appId = entity.getAppId();
        request.partnerId = entity.getPartnerId();
        request.prepayId = entity.getPrepayId();
        request.packageValue = entity.getPackage();
        request.nonceStr = entity.getNonceStr();
        request.timeStamp = entity.getTimestamp();
        request.sign = entity.getPaySign();

        // Without WeChat installed, the built request is dropped after a toast.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }

        wxApi.sendReq(request);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls in onClick and doPaySuccess see the new extras.
        setIntent(intent);
        // A WeChat result delivered while this activity is alive arrives here and is dispatched to
        // onResp.
        wxApi.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        MyLog.i("微信支付 ", "进入支付回调页onReq " + req.getType());
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(com.tencent.mm.opensdk.modelbase.BaseResp resp) {
        MyLog.i("微信支付", "微信支付=" + resp.errCode);

        // Only pay responses are handled; errCode 0 counts as paid, and any other code shows the
        // failure toast.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {// 微信支付返回的
            if (resp.errCode != 0) {
                ToastUtils.showShort("支付失败");
            } else {
                doPaySuccess();
            }
        }
    }

    //支付宝支付
    private void Alipay(int businessType, String orderId) {
        showLoading();

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("OrderBusinessType", businessType);
        map.put("PayWay", 1);
        map.put("OrderID", StrUtil.formatStr(orderId));

        RequestBody body = NetRetrofit.getRequestBody(JSONTools.objectToJson(map));

        BaseObserver<AliPayEntity> observer = new BaseObserver<AliPayEntity>() {

            @Override
            protected void onSuccess(BaseResp<AliPayEntity> resp) throws Exception {
                hideLoading();
                AliPayEntity entity = resp.getResultData();
                // A null resultData ends the flow with no message, apart from the loading already
                // hidden; a refusal that has data shows its Message.
                if (resp.getResultData() != null && entity.isCanPay()) {
                    sendAlipayReq(resp.getResultData().getPayInfo());
                } else {
                    if (resp.getResultData() != null)
                        ToastUtils.showShort(resp.getResultData().getMessage());
                }
            }

            @Override
            protected void onFailure(HSThrowable throwable, boolean isNetWorkError) throws Exception {
                hideLoading();
                ToastUtils.showShort(throwable.getMessage());
            }
        };

        addSubscribe(NetRetrofit.apiCoreService().getAlipay(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(observer));
    }

    public void sendAlipayReq(final String orderInfo) {

        ThreadUtil.execute(() -> {
            // PayTask.pay blocks until Alipay returns, which is why it runs on a worker thread;
            // true asks the SDK to show its own loading UI.
            final String payResult = new PayTask(this).pay(orderInfo, true);// 支付的返回结果
            // The result is posted to mHandler rather than handled here, because the toasts and
            // dialogs it leads to must run on the main thread.
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = payResult;
            MyLog.i("payresult", payResult);
            mHandler.sendMessage(msg);
        });

    }


    private void doBack() {
        // Asks for confirmation before leaving; on confirm it first clears back to home when
        // entryType is 0, then finishes in every case.
        new AlertDialog(context, R.string.pay_back)
                .setListener(() -> {
                    if (entryType == 0) {
                        ActivityCollector.getInstance().removeActivityToHome(context);
                    }
                    finish();
                })
                .build();
    }

    @Override
    protected boolean onClickBackOperation() {
        // Sends the back key through the same confirmation dialog as the action-bar back button.
        doBack();
        return false;
    }

    private void doPaySuccess() {
        // Both SDK paths end here. Once the dialog is confirmed, entryType 0 opens the
        // booking-success page with the bookSuccess extra, any other value posts an empty
        // MessageEvent on EventBus, and the activity then finishes.
        new AlertWarnDialog(context, "订单支付成功")
                .setListener(() -> {
                    if (entryType == 0) {
                        ARouterCenter.toBookSuccess(getIntent().getSerializableExtra("bookSuccess"));
                    } else {
                        EventBus.getDefault().post(new MessageEvent());
                    }
                    finish();
                })
                .build();
    }
}
