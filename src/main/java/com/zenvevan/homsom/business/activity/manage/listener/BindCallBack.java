/*
 * Single-method callback through which a search key string is passed on.
 */
package com.zenvevan.homsom.business.activity.manage.listener;

public interface BindCallBack {

    void search(String key);
}
