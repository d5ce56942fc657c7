/*
 * Declares the Retrofit POST endpoints that start a WeChat Pay or Alipay payment; each one sends a
 * prebuilt request body and emits the server's wrapped response as an RxJava Observable.
 */
package com.lib.app.core.api.service;

import com.lib.app.core.net.base.BaseResp;
import com.soldelio.homsomLive.entity.AliPayEntity;
import com.soldelio.homsomLive.entity.WXPayEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoreApiService {

    @POST("Pay/PayStart")
    Observable<BaseResp<WXPayEntity>> getWeixinPay(@Body RequestBody requestBody);

    @POST("Pay/AlipayAppStart")
    Observable<BaseResp<AliPayEntity>> getAlipay(@Body RequestBody requestBody);

}
