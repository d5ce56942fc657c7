/*
 * Provides ARouter's JSON serialization service under the path below, using one Gson instance.
 * Every conversion calls checkJson first, so it still works if init was never called.
 */
package com.lib.app.core.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    private Gson mGson;

    @Override
    public void init(Context context) {
        mGson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clz) {
        checkJson();
        return mGson.fromJson(input, clz);
    }

    @Override
    public String object2Json(Object instance) {
        checkJson();
        return mGson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clz) {
        checkJson();
        return mGson.fromJson(input, clz);
    }

    /**
     * Creates the Gson only when it is missing; after that, the same instance is reused for all
     * later conversions.
     */
    public void checkJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
    }
}
