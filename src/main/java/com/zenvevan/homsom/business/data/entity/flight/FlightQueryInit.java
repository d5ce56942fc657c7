/*
 * Gathers the data a flight search screen starts from: cabin limit lists for domestic, private
 * charter and international searches, plus a query settings object. initQuery fills the
 * international list and the settings from two responses; the domestic and charter lists only
 * arrive through their setters. getSearchLimtsCabinList picks a list by the international flag and
 * the search mode and never returns null. getDefaultCabin picks the entry whose value matches the
 * one saved in Hawk, falling back to the first entry. getQuerySetting returns a fresh, empty
 * settings object when none was built.
 */
package com.zenvevan.homsom.business.data.entity.flight;

import com.lib.app.core.net.base.BaseResp;
import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.intlFlight.IntlFlightQueryInit;
import com.zenvevan.homsom.business.data.entity.setting.QueryInitSettingEnity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class FlightQueryInit {

    /**
     * SearchFlightType ：航程类型 int
     * FlightSearchLimits ：国内航班的限制条件
     * PrivateFlightSearchLimits ：国内商务专机的航班舱位
     * IntlFlightSearchLimits ：国际航班的限制条件
     * 查询初始化跟设置合并
     * querySetting ： querySetting实体
     */

    private int SearchFlightType;
    private List<FlightSearchLimitsEntity> FlightSearchLimits;
    private List<FlightSearchLimitsEntity> PrivateFlightSearchLimits;
    private List<FlightSearchLimitsEntity> IntlFlightSearchLimits;
    private QueryInitSettingEnity querySetting;

    /**
     * Either response may be null; each part is filled only when its data is present, so values
     * set earlier survive a missing response.
     */
    public void initQuery(BaseResp<SettingEntity> settingResp, BaseResp<IntlFlightQueryInit> intlQueryInitResp) {
        if (intlQueryInitResp != null && intlQueryInitResp.getResultData() != null) {
            IntlFlightSearchLimits = intlQueryInitResp.getResultData().getFlightSearchLimits();
        }

        // Any non-null settings response replaces querySetting with a new object initialised from
        // its result data with type 1, even when that result data is null.
        if (settingResp != null) {
            querySetting = new QueryInitSettingEnity();
            querySetting.initSetting(settingResp.getResultData(), 1);
        }
    }

    /**
     * 获取舱位list
     *
     * @param searchMode 航程类型
     * @param isIntl     是否国际
     */
    public List<FlightSearchLimitsEntity> getSearchLimtsCabinList(int searchMode, boolean isIntl) {
        List<FlightSearchLimitsEntity> limits;
        // The international list ignores searchMode. For domestic searches, mode 1 selects the
        // charter list and every other mode selects the normal list.
        if (isIntl) {
            limits = IntlFlightSearchLimits;
        } else {
            // 商务专机
            if (searchMode == 1) {
                limits = PrivateFlightSearchLimits;
            } else {
                limits = FlightSearchLimits;
            }
        }

        // A null list is replaced by a new empty list that is not stored back, so changes to it
        // are lost. A non-null result is the field itself, so changes to it are kept.
        if (limits == null) {
            limits = new ArrayList<>();
        }
        return limits;
    }

    /**
     * 获取默认舱位
     *
     * @param searchMode 航程类型
     * @param isIntl     是否国际
     */
    public FlightSearchLimitsEntity getDefaultCabin(int searchMode, boolean isIntl) {
        // Stays null only when the chosen limit list is empty; in every other case an entry is
        // returned.
        FlightSearchLimitsEntity temp = null;

        if (isIntl) {//国际
            List<FlightSearchLimitsEntity> limits = getSearchLimtsCabinList(searchMode, true);
            if (limits.size() > 0) {
                // The saved value defaults to empty and is matched with StrUtil.equals against
                // each item's value. For example, with values [A, B, C], a saved "B" returns the B
                // entry, while an empty or unknown saved value returns the A entry.
                String cabinType = Hawk.get("IntlCabinType", "");
                for (FlightSearchLimitsEntity item : limits) {
                    if (StrUtil.equals(item.getValue(), cabinType)) {
                        temp = item;
                        break;
                    }
                }
                if (temp == null) {
                    temp = limits.get(0);
                }
            }
        } else {//国内
            List<FlightSearchLimitsEntity> limits = getSearchLimtsCabinList(searchMode, false);
            if (limits.size() > 0) {
                // Domestic searches read their own "CabinType" key, so the saved domestic and
                // international cabin choices never overwrite each other.
                String cabinType = Hawk.get("CabinType", "");
                for (FlightSearchLimitsEntity item : limits) {
                    if (StrUtil.equals(item.getValue(), cabinType)) {
                        temp = item;
                        break;
                    }
                }
                if (temp == null) {
                    temp = limits.get(0);
                }
            }
        }
        return temp;
    }

    public int getSearchFlightType() {
        return SearchFlightType;
    }

    public void setSearchFlightType(int searchFlightType) {
        SearchFlightType = searchFlightType;
    }

    public List<FlightSearchLimitsEntity> getFlightSearchLimits() {
        return FlightSearchLimits;
    }

    public void setFlightSearchLimits(List<FlightSearchLimitsEntity> flightSearchLimits) {
        FlightSearchLimits = flightSearchLimits;
    }

    public List<FlightSearchLimitsEntity> getPrivateFlightSearchLimits() {
        return PrivateFlightSearchLimits;
    }

    public void setPrivateFlightSearchLimits(List<FlightSearchLimitsEntity> privateFlightSearchLimits) {
        PrivateFlightSearchLimits = privateFlightSearchLimits;
    }

    public QueryInitSettingEnity getQuerySetting() {
        // Never returns null. The fallback object is not stored, so settings written into it are
        // lost on the next call.
        if (querySetting != null) {
            return querySetting;
        }
        return new QueryInitSettingEnity();
    }

    public void setQuerySetting(QueryInitSettingEnity querySetting) {
        this.querySetting = querySetting;
    }
}
