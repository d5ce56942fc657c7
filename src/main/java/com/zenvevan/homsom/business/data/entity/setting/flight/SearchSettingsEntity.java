/*
 * Holds the search-order code, which BaseSettingsEntity.isBeforeTraveler compares against 1.
 */
package com.zenvevan.homsom.business.data.entity.setting.flight;

/**
 * Description:快订配置-查询设置配置实体
 */
public class SearchSettingsEntity {

    private int SearchOrder;

    public int getSearchOrder() {
        return SearchOrder;
    }

    public void setSearchOrder( int searchOrder ) {
        this.SearchOrder = searchOrder;
    }
}
