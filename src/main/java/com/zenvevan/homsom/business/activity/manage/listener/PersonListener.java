/*
 * Single-method listener that is handed a list of BindEntity objects through setSelectBindList.
 */
package com.zenvevan.homsom.business.activity.manage.listener;

import com.zenvevan.homsom.business.data.entity.manage.approval.BindEntity;

import java.util.List;

public interface PersonListener {

    void setSelectBindList(List<BindEntity> bindList);
}
