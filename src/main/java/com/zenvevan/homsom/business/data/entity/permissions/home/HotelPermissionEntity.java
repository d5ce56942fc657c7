/*
 * Holds the hotel permission switches: a master switch plus domestic and international search and
 * book. Package-private gettBookType, used by BusinessPermissionEntity for the hotel menu entry,
 * condenses the two search switches into one code.
 */
package com.zenvevan.homsom.business.data.entity.permissions.home;

/**
 * Class: 权限实体->企业权限->酒店 <br/>
 */

@SuppressWarnings("unused")
public class HotelPermissionEntity {

    private boolean IsEnable;
    private boolean IsEnableHotelSearch;
    private boolean IsEnableHotelBook;

    private boolean IsEnableIntlHotelSearch;
    private boolean IsEnableIntlHotelBook;

    /**
     * Returns 1 when enabled with only domestic search, 2 when enabled with only international
     * search, and 0 otherwise. For example, neither search switch on gives 0, as does IsEnable
     * false. The book switches are not read.
     */
    int gettBookType() {
        if (IsEnable) {
            if (IsEnableHotelSearch && !IsEnableIntlHotelSearch) {
                // 仅启用国内查询权限
                return 1;
            } else if (!IsEnableHotelSearch && IsEnableIntlHotelSearch) {
                // 仅启用国际查询权限
                return 2;
            }
        }

        return 0;
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public boolean isEnableHotelSearch() {
        return IsEnableHotelSearch;
    }

    public void setEnableHotelSearch(boolean enableHotelSearch) {
        IsEnableHotelSearch = enableHotelSearch;
    }

    public boolean isEnableHotelBook() {
        return IsEnableHotelBook;
    }

    public void setEnableHotelBook(boolean enableHotelBook) {
        IsEnableHotelBook = enableHotelBook;
    }

    public boolean isEnableIntlHotelSearch() {
        return IsEnableIntlHotelSearch;
    }

    public void setEnableIntlHotelSearch(boolean enableIntlHotelSearch) {
        IsEnableIntlHotelSearch = enableIntlHotelSearch;
    }

    public boolean isEnableIntlHotelBook() {
        return IsEnableIntlHotelBook;
    }

    public void setEnableIntlHotelBook(boolean enableIntlHotelBook) {
        IsEnableIntlHotelBook = enableIntlHotelBook;
    }
}
