/*
 * Holds the number of bookable days and the booking settings for a train query. initQuery replaces
 * querySetting with a new QueryInitSettingEnity set up from the response's result data and the
 * constant 1. A null response leaves querySetting unchanged, which can mean null, and CanBookDays
 * changes only through its setter.
 */
package com.zenvevan.homsom.business.data.entity.train;

import com.lib.app.core.net.base.BaseResp;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;

public class TrainQueryInitResult {

    private int CanBookDays;
    //预订设置
    private QueryInitSettingEnity querySetting;

    public void initQuery(BaseResp<SettingEntity> settingEntity) {
        if (settingEntity != null) {
            setQuerySetting(new QueryInitSettingEnity());
            getQuerySetting().initSetting(settingEntity.getResultData(), 1);
        }
    }

    public int getCanBookDays() {
        return CanBookDays;
    }

    public void setCanBookDays(int canBookDays) {
        CanBookDays = canBookDays;
    }

    public QueryInitSettingEnity getQuerySetting() {
        return querySetting;
    }

    public void setQuerySetting(QueryInitSettingEnity querySetting) {
        this.querySetting = querySetting;
    }
}
