/*
 * Holds the flight permission switches: a master switch plus domestic and international search and
 * book. gettBookType is package-private and is used by BusinessPermissionEntity when it builds the
 * menu; it condenses the two search switches into one code.
 */
package com.zenvevan.homsom.business.data.entity.permissions.home;

/**
 * Class: 权限实体->企业权限->机票 <br/>
 */
@SuppressWarnings("unused")
public class FlightPermissionEntity {

    private boolean IsEnable;
    private boolean IsEnableFlightSearch;
    private boolean IsEnableFlightBook;

    private boolean IsEnableIntlFlightSearch;
    private boolean IsEnableIntlFlightBook;

    /**
     * Returns 1 when enabled with only domestic search, 2 when enabled with only international
     * search, and 0 otherwise. For example, both search switches on gives 0, and IsEnable false
     * gives 0 whatever the search switches say. The book switches are not read.
     */
    int gettBookType() {
        if (IsEnable) {
            if (IsEnableFlightSearch && !IsEnableIntlFlightSearch) {
                // 仅启用国内查询权限
                return 1;
            } else if (!IsEnableFlightSearch && IsEnableIntlFlightSearch) {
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

    public boolean isEnableFlightSearch() {
        return IsEnableFlightSearch;
    }

    public void setEnableFlightSearch(boolean enableFlightSearch) {
        IsEnableFlightSearch = enableFlightSearch;
    }

    public boolean isEnableFlightBook() {
        return IsEnableFlightBook;
    }

    public void setEnableFlightBook(boolean enableFlightBook) {
        IsEnableFlightBook = enableFlightBook;
    }

    public boolean isEnableIntlFlightSearch() {
        return IsEnableIntlFlightSearch;
    }

    public void setEnableIntlFlightSearch(boolean enableIntlFlightSearch) {
        IsEnableIntlFlightSearch = enableIntlFlightSearch;
    }

    public boolean isEnableIntlFlightBook() {
        return IsEnableIntlFlightBook;
    }

    public void setEnableIntlFlightBook(boolean enableIntlFlightBook) {
        IsEnableIntlFlightBook = enableIntlFlightBook;
    }
}
