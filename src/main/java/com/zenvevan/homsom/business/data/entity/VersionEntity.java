/*
 * Describes an app version: number, download path, release notes and a Remind flag. It only stores
 * these values and has no comparison or download logic.
 */
package com.zenvevan.homsom.business.data.entity;

public class VersionEntity {

    /* 版本号 */
    private String VersionNumber;
    /* 下载地址 */
    private String FilePath;
    /* 版本说明 */
    private String Info;
    /**
     * Boolean flag whose meaning is not fixed in this class; callers decide how to act on it.
     */
    private boolean Remind;

    public String getVersionNumber() {
        return VersionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        VersionNumber = versionNumber;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public boolean isRemind() {
        return Remind;
    }

    public void setRemind(boolean remind) {
        Remind = remind;
    }
}
