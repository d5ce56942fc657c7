/*
 * Bundles the data for setting up a staff member's details: the employee record, a unit name,
 * lists of selectable items for roles, pay authority and flight, hotel, international hotel and
 * train ranks, the supported credential types and common settings. The constructor makes sure the
 * employee record and the credential list start out non-null. Only getInitSetting fills
 * commonSettings, so it must run before getCommonSettings is read or that getter returns null. The
 * item lists have no defaults and read as null until set.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import com.zenvevan.homsom.business.data.entity.setting.CommonSettingsEntity;
import com.zenvevan.homsom.business.data.entity.setting.SettingEntity;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InitStaffDetailsEntity implements Serializable {

    private String BuName;
    private StaffEntity EmployeeDetail;
    private List<BusinessItemEntity> UPRoleList;
    private List<BusinessItemEntity> UpPayAuthList;
    private List<BusinessItemEntity> FlightRankList;
    private List<BusinessItemEntity> HotelRankList;
    private List<BusinessItemEntity> IntlHotelRankList;
    private List<BusinessItemEntity> TrainRankList;
    private List<CredentialEntity> SupportCredentialTypes;

    private CommonSettingsEntity commonSettings;

    /**
     * Null arguments are replaced with a new StaffEntity and an empty ArrayList, so both getters
     * return non-null values right after construction.
     */
    public InitStaffDetailsEntity(StaffEntity EmployeeDetail,List<CredentialEntity> SupportCredentialTypes){
        this.EmployeeDetail = EmployeeDetail == null ? new StaffEntity() : EmployeeDetail;
        this.SupportCredentialTypes = SupportCredentialTypes == null ? new ArrayList<CredentialEntity>() :SupportCredentialTypes;
    }

    /**
     * Returns nothing and stores into commonSettings: the settings' common part when settingEntity
     * is non-null, otherwise a new CommonSettingsEntity.
     */
    public void getInitSetting(SettingEntity settingEntity){
        commonSettings = settingEntity != null ? settingEntity.getCommonSettings() : new CommonSettingsEntity();
    }

    /**
     * This stays null until getInitSetting has run at least once.
     */
    public CommonSettingsEntity getCommonSettings() {
        return commonSettings;
    }

    /**
     * This repeats the constructor's guard because setEmployeeDetail accepts null; in that case a
     * new StaffEntity is created and kept.
     */
    public StaffEntity getEmployeeDetail() {
        if (EmployeeDetail == null)
            EmployeeDetail = new StaffEntity();
        return EmployeeDetail;
    }

    public void setEmployeeDetail(StaffEntity EmployeeDetail) {
        this.EmployeeDetail = EmployeeDetail;
    }

    public List<BusinessItemEntity> getUPRoleList() {
        return UPRoleList;
    }

    public void setUPRoleList(List<BusinessItemEntity> UPRoleList) {
        this.UPRoleList = UPRoleList;
    }

    public List<BusinessItemEntity> getUpPayAuthList() {
        return UpPayAuthList;
    }

    public void setUpPayAuthList(List<BusinessItemEntity> UpPayAuthList) {
        this.UpPayAuthList = UpPayAuthList;
    }

    public List<BusinessItemEntity> getFlightRankList() {
        return FlightRankList;
    }

    public void setFlightRankList(List<BusinessItemEntity> FlightRankList) {
        this.FlightRankList = FlightRankList;
    }

    public List<BusinessItemEntity> getHotelRankList() {
        return HotelRankList;
    }

    public void setHotelRankList(List<BusinessItemEntity> HotelRankList) {
        this.HotelRankList = HotelRankList;
    }

    public List<BusinessItemEntity> getTrainRankList() {
        return TrainRankList;
    }

    public void setTrainRankList(List<BusinessItemEntity> TrainRankList) {
        this.TrainRankList = TrainRankList;
    }

    public String getBuName() {
        return BuName;
    }

    public void setBuName(String BuName) {
        this.BuName = BuName;
    }

    public List<CredentialEntity> getSupportCredentialTypes() {
        return SupportCredentialTypes;
    }

    /**
     * Null is stored as given, so after such a call the getter returns null despite the
     * constructor's empty-list default.
     */
    public void setSupportCredentialTypes(List<CredentialEntity> SupportCredentialTypes) {
        this.SupportCredentialTypes = SupportCredentialTypes;
    }

    public List<BusinessItemEntity> getIntlHotelRankList() {
        return IntlHotelRankList;
    }

    public void setIntlHotelRankList(List<BusinessItemEntity> intlHotelRankList) {
        IntlHotelRankList = intlHotelRankList;
    }
}
