/*
 * Wraps each call: it logs the request, then times only chain.proceed (the later interceptors and
 * the network). A failure is logged and rethrown, so the caller still sees the IOException. The
 * response is logged from a copied body and returned unchanged.
 */
package com.lib.app.core.net;

import com.lib.app.core.util.MyLog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 网络请求日志
 * <p>
 * Logs each request (method, URL, JSON body) and its response (code, time taken, body) through
 * MyLog. The response body is read from a copy, so the converter still gets the whole body.
 */
public class RetrofitLogInterceptor implements Interceptor {
    private static final String TAG = "HttpLog";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request body is written out once for the log, before it is sent.
        MyLog.i(TAG, "请求=" + request.method() + " " + request.url() + "\n" + requestBodyText(request.body()));

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            MyLog.i(TAG, "请求失败=" + request.url() + " " + e.getMessage());
            throw e;
        }
        // The elapsed time covers only proceed, so time spent logging the request is not counted.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // peekBody copies the body, leaving the original unread for the converter.
        ResponseBody copy = response.peekBody(Long.MAX_VALUE);
        MyLog.i(TAG, "响应=" + response.code() + " " + request.url() + " (" + tookMs + "ms)\n" + copy.string());
        return response;
    }

    /**
     * The body as text; multipart bodies (file uploads) are shown by their size only.
     */
    private static String requestBodyText(RequestBody body) throws IOException {
        if (body == null) {
            return "";
        }
        if (body instanceof MultipartBody) {
            // contentLength() is -1 when the size is unknown.
            return "(multipart, " + body.contentLength() + " bytes)";
        }
        // The body is written into an okio Buffer and read back as UTF-8, whatever charset its
        // content type names.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readString(UTF8);
    }
}
