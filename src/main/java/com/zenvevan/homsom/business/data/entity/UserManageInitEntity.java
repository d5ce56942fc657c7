/*
 * Collects user-management data: user, consultant and company info, two approval counters, and two
 * names from company settings. The capitalised fields have setters. customItemName and
 * businessUnitName have only getters, are filled only by initSetting, and stay null until it runs
 * with usable settings.
 */
package com.zenvevan.homsom.business.data.entity;

import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;

public class UserManageInitEntity {

    private UserInfoEntity UserInfo;
    private TcInfoEntity TcInfo;
    private CompanyInfoEntity CompanyInfo;

    private VettingCountInfo MeProcessVettingCountInfo; //待我审核单据流程数量
    private VettingCountInfo MeStartVettingCountInfo; //我提交未审批完成的流程数量

    //非实体数据
    private String customItemName;      //企业设置（自定义项）名称
    private String businessUnitName;    //企业设置（事业部）名称

    /**
     * Does nothing when the settings or their common settings are null, keeping any names already
     * stored.
     */
    public void initSetting(SettingEntity settingEntity) {
        if (settingEntity != null && settingEntity.getCommonSettings() != null) {
            this.customItemName = settingEntity.getCommonSettings().getCustomItemName();
            this.businessUnitName = settingEntity.getCommonSettings().getBusinessUnitName();
        }
    }

    /**
     * Reads the unhandled count from the matching info object, or 0 when that object is absent.
     * getMeStartVettingCount does the same for the other counter.
     */
    public int getMeProcessVettingCount() {
        return MeProcessVettingCountInfo != null ? MeProcessVettingCountInfo.getUnHandleVettingCount() : 0;
    }

    public int getMeStartVettingCount() {
        return MeStartVettingCountInfo != null ? MeStartVettingCountInfo.getUnHandleVettingCount() : 0;
    }

    public String getCustomItemName() {
        return customItemName;
    }

    public String getBusinessUnitName() {
        return businessUnitName;
    }

    public CompanyInfoEntity getCompanyInfo() {
        return CompanyInfo;
    }

    public void setCompanyInfo(CompanyInfoEntity companyInfo) {
        CompanyInfo = companyInfo;
    }

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        UserInfo = userInfo;
    }

    public TcInfoEntity getTcInfo() {
        return TcInfo;
    }

    public void setTcInfo(TcInfoEntity tcInfo) {
        TcInfo = tcInfo;
    }

    public VettingCountInfo getMeProcessVettingCountInfo() {
        return MeProcessVettingCountInfo;
    }

    public void setMeProcessVettingCountInfo(VettingCountInfo meProcessVettingCountInfo) {
        MeProcessVettingCountInfo = meProcessVettingCountInfo;
    }

    public VettingCountInfo getMeStartVettingCountInfo() {
        return MeStartVettingCountInfo;
    }

    public void setMeStartVettingCountInfo(VettingCountInfo meStartVettingCountInfo) {
        MeStartVettingCountInfo = meStartVettingCountInfo;
    }

    /**
     * Wraps a single unhandled-approval count; both counter fields use it.
     */
    public static class VettingCountInfo {
        private int UnHandleVettingCount;

        public int getUnHandleVettingCount() {
            return UnHandleVettingCount;
        }

        public void setUnHandleVettingCount(int unHandleVettingCount) {
            UnHandleVettingCount = unHandleVettingCount;
        }
    }
}
