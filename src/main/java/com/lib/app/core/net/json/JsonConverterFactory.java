/*
 * Supplies Retrofit with one converter for response bodies and one for request bodies, both built
 * from a single Gson instance. For each declared type, the factory asks Gson for a TypeAdapter and
 * wraps it. The response side checks that nothing follows the JSON value and always closes the
 * body. The request side serialises the object to a JSON string with a fixed content type.
 */
package com.lib.app.core.net.json;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter between JSON and the declared types, with gson.
 * <p>
 * Responses (BaseResp&lt;T&gt; with its entity) are read by field name, so entity fields carry the
 * server's key spelling, e.g. IsSuccess, ResultData. Request bodies that are not already a
 * RequestBody are written as UTF-8 JSON.
 */
public class JsonConverterFactory extends Converter.Factory {
    /**
     * Content type of every request body; its charset also decides how RequestBody.create encodes
     * the string.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory create() {
        // A default Gson has no naming policy or custom adapters, so Java field names must match
        // the JSON keys exactly.
        return new JsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns a converter for any type and never null. Retrofit asks factories in the order
        // they were added, so a converter factory added after this one is never reached.
        return new JsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Likewise accepts every @Body parameter type.
        return new JsonRequestBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }

    /**
     * Object to JSON request body.
     */
    private static final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final TypeAdapter<T> adapter;

        JsonRequestBodyConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) {
            // toJson builds the whole JSON text in memory before the body is created.
            return RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
        }
    }

    /**
     * JSON response body to object; the body is always closed.
     */
    private static final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // charStream decodes with the charset named in the response content type, or UTF-8 if
            // none is named.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                T result = adapter.read(jsonReader);
                // Text after the JSON value means the body was not one JSON document.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                // Closing in finally releases the connection even when reading or the trailing
                // check throws.
                value.close();
            }
        }
    }
}
