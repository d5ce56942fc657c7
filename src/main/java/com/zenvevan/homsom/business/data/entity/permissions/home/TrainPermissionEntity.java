/*
 * Holds the train permission switches: a master switch, a search switch and a book switch, with no
 * logic of its own.
 */
package com.zenvevan.homsom.business.data.entity.permissions.home;

/**
 * Class: 权限实体->企业权限->火车 <br/>
 */
@SuppressWarnings("unused")
public class TrainPermissionEntity {

    /**
     * IsEnable gates the business train menu entry, and IsEnableTrainBook backs
     * BusinessPermissionEntity.isEnableBookTrain. All three switches start false.
     */
    private boolean IsEnable;
    private boolean IsEnableTrainSearch;
    private boolean IsEnableTrainBook;

    public boolean isEnable() {
        return IsEnable;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public boolean isEnableTrainSearch() {
        return IsEnableTrainSearch;
    }

    public void setEnableTrainSearch(boolean enableTrainSearch) {
        IsEnableTrainSearch = enableTrainSearch;
    }

    public boolean isEnableTrainBook() {
        return IsEnableTrainBook;
    }

    public void setEnableTrainBook(boolean enableTrainBook) {
        IsEnableTrainBook = enableTrainBook;
    }
}
