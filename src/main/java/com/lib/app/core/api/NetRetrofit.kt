/*
 * Sets up one shared OkHttp client and Retrofit builder, and creates Retrofit service proxies for
 * a given base URL. Every request first passes the header interceptor, which adds JSON, client,
 * device, token and language headers, and then the log interceptor. apiCoreService binds the core
 * service to ApiHost.BaseHttp. getRequestBody turns a map or a string into a JSON request body.
 */
package com.lib.app.core.api

import com.lib.app.core.api.service.CoreApiService
import com.lib.app.core.net.RetrofitLogInterceptor
import com.lib.app.core.net.json.JsonConverterFactory
import com.lib.app.core.base.application.CoreApplication
import com.lib.app.core.util.JSONTools
import com.orhanobut.hawk.Hawk
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * RxJava 2.0
 */
class NetRetrofit private constructor() {
    private val retrofit: Retrofit.Builder

    init {
        // Runs on every request, so the token and language stored in Hawk are read at send time;
        // with no stored token, the Token header is sent empty.
        val headerInterceptor = Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            builder.addHeader("Content-Type", "application/json")
            builder.addHeader("Accept", "application/json")
            builder.addHeader("RequestSource", "AndroidJsp")
            builder.addHeader("SoftwareVersion", CoreApplication.APP_VERSION_NAME)
            // Header values must be plain ASCII, so the device and system strings are URL-encoded
            // as UTF-8 first.
            builder.addHeader("DeviceInformation", URLEncoder.encode(CoreApplication.DeviceInformation, "UTF-8"))
            builder.addHeader("SystemVersion", URLEncoder.encode(CoreApplication.SystemVersion, "UTF-8"))
            builder.addHeader("Token", Hawk.get("TOKEN", ""))
            val isEnglish = Hawk.get("isEnglish", false)
            val source = if (isEnglish) "2" else "1"
            builder.addHeader("LanguageType", source)
            chain.proceed(builder.build())
        }
        val builder = OkHttpClient.Builder()
        // The later retryOnConnectionFailure(false) in this chain overrides this call, so the
        // built client does not retry on connection failure.
        builder.retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(headerInterceptor)
            .retryOnConnectionFailure(false)
            .addInterceptor(RetrofitLogInterceptor())
        // The builder is kept without a base URL, which is set for each call in retrofit().
        retrofit = Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    /**
     * Sets the base URL on the shared builder and builds a new Retrofit on each call; Retrofit
     * rejects a base URL that does not end in "/".
     */
    fun <T> retrofit(baseHttp: String, service: Class<T>): T {
        return retrofit.baseUrl(baseHttp)
            .build()
            .create(service)
    }

    companion object {
        @JvmStatic
        val instance: NetRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetRetrofit()
        }

        @JvmStatic
        fun apiCoreService(): CoreApiService {
            return instance.retrofit(ApiHost.BaseHttp, CoreApiService::class.java)
        }

        @JvmStatic
        fun getRequestBody(map: Map<String, Any>): RequestBody {
            // Serializes the map with JSONTools and sends it with a UTF-8 JSON media type.
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONTools.objectToJson(map))
        }

        @JvmStatic
        fun getRequestBody(boyStr: String): RequestBody {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), boyStr)
        }
    }
}
