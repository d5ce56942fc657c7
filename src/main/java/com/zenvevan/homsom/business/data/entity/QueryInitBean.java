/*
 * Groups a travel rank result and a query setting entity in two private fields.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;

public class QueryInitBean {
    private TravelRankResult travelRank;
    private QueryInitSettingEnity setting;
}
