/*
 * Reports whether a URL contains any entry of the adBlockUrl string array resource, using a plain
 * substring test.
 */
package com.lib.app.core.view.webview;

import android.content.Context;

import com.lib.app.core.R;

/**
 * <p>
 * ADBlocker
 */

public class ADFilterTool {

    /**
     * 检查当前Url是否需要拦截
     *
     * @param url 当前Url
     */
    public static boolean hasAd(Context context, String url) {
        String[] adBlocks = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String adUrl : adBlocks) {
            // Matching stops at the first hit, and an empty array gives false.
            if (url.contains(adUrl)) {
                return true;
            }
        }
        return false;
    }

}
