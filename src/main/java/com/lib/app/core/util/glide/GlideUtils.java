/*
 * Turns a blocking Glide submit().get() into an RxJava Observable so image loads can be combined
 * with other streams. The blocking work runs on the io scheduler. The application context is used
 * so the pending load does not keep an Activity alive.
 */
package com.lib.app.core.util.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Glide loads as Rx streams.
 */
public class GlideUtils {

    private GlideUtils() {
    }

    /**
     * Loads the image at url on the io pool and emits it on the main thread. A failed load
     * completes without emitting, so a zip with it emits nothing.
     */
    public static Observable<Drawable> getDrawable(Context context, String url) {
        Context appContext = context.getApplicationContext();
        return Observable.<Drawable>create(emitter -> {
            Drawable drawable = null;
            try {
                drawable = Glide.with(appContext).asDrawable().load(url).submit().get();
            } catch (Exception e) {
                // Every failure is logged and swallowed, so this stream never signals onError.
                e.printStackTrace();
            }
            if (drawable != null) {
                emitter.onNext(drawable);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
