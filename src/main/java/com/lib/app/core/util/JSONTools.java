/*
 * Converts objects to JSON text and back through one shared Gson instance, and parses text into
 * org.json objects. Both parsing methods turn empty input and parse errors into null after
 * printing the stack trace, so every caller must check for null.
 */
package com.lib.app.core.util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON conversion with Gson; field names are used as they are, so entity fields keep the
 * server's capitalisation.
 */
public class JSONTools {

    /**
     * A Gson instance is thread-safe, so one instance serves all calls.
     */
    private static final Gson GSON = new Gson();

    private JSONTools() {
    }

    /**
     * Serialises any object, map or list; null gives "null".
     */
    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @return the parsed object, or null when json is null, empty or not valid for clazz.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (StrUtil.isEmpty(json)) {
            return null;
        }
        try {
            // Gson also returns null for the text "null", so a null result does not always mean a
            // parse error.
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @return an org.json object for the text, or null when it is not a JSON object.
     */
    public static JSONObject toJSONObject(String json) {
        if (StrUtil.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
