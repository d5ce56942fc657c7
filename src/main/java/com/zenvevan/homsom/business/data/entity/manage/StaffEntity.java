/*
 * Holds one staff member's profile as plain fields with getters and setters, and derives display
 * strings from them. getFullName calls getNameEng, so the English name always appears in the
 * "Last/First" form built there, placed after the Chinese name when one is set. The credential and
 * travel-card getters create their lists on first read and keep them, so callers can add entries
 * without a null check. Every other reference field, including Nation and the BusinessItemEntity
 * links, may still be null.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import com.lib.app.core.util.StrUtil;
import com.zenvevan.homsom.business.data.entity.user.BusinessItemEntity;
import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.NationEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelCardEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable puts every field into Java object serialization, since none of them is transient.
 */
public class StaffEntity implements Serializable {

    private String ID;                    // 员工ID
    private String UserName;              // 登录名
    private String ChName;                // 中文名
    private String FirstName;             // 英文名
    private String LastName;              // 英文姓
    private NationEntity Nation;            // 国籍
    private String Birthday;
    private boolean Gender;                    // 性别
    private String Mobile;                // 手机
    private String Email;                 // 邮箱
    private String EmployeeNo;

    private String Remarks;
    private boolean SmsVetting;
    private boolean EmailVetting;
    private boolean WechatVetting;

    private List<CredentialEntity> Credentials;
    private List<TravelCardEntity> TravelCardList;

    private BusinessItemEntity Department;
    private BusinessItemEntity CostCenter;
    private BusinessItemEntity BusinessUnit;
    private BusinessItemEntity UPRole;
    private BusinessItemEntity UpPayAuth;
    private BusinessItemEntity FlightRank;
    private BusinessItemEntity HotelRank;
    private BusinessItemEntity IntlHotelRank;
    private BusinessItemEntity TrainRank;

    private int NoticeTemplateLanguage;

    /**
     * Returns an empty string instead of null when no nation is set; otherwise it passes on
     * Nation.getName() unchanged.
     */
    public String getNationName(){
        return null != Nation ? Nation.getName() : "";
    }

    /**
     * Joins the Chinese name with the English form from getNameEng: ChName "张三", LastName "Zhang"
     * and FirstName "San" give "张三 Zhang/San", and with no ChName the result is just "Zhang/San".
     */
    public String getFullName() {
        // A null ChName becomes an empty string here, so the check and the comparison below work
        // on strings rather than null.
        String cname = StrUtil.isNotEmpty(ChName) ? ChName : "";
        String ename = getNameEng();
        StringBuilder builder = new StringBuilder();
        // The separating space is added only after a Chinese name, so a result without one has no
        // leading space.
        if (StrUtil.isNotEmpty(cname)){
            builder.append(cname);
            builder.append(" ");
        }
        // The English form is appended only when StrUtil.notEquals finds it different from the
        // Chinese one, so identical values are not written twice.
        if (StrUtil.notEquals(cname, ename)){
            builder.append(ename);
        }
        return builder.toString();
    }

    /**
     * Builds "Last/First": LastName "Zhang" and FirstName "San" give "Zhang/San", and a null or
     * empty part counts as an empty string.
     */
    public String getNameEng(){
        String lName = StrUtil.isNotEmpty(LastName) ? LastName : "";
        String fName = StrUtil.isNotEmpty(FirstName) ? FirstName : "";
        // The slash depends only on the last name, so FirstName "San" alone gives "San", while
        // LastName "Zhang" alone gives "Zhang/".
        String xie = StrUtil.isNotEmpty(lName) ? "/" : "";
        return lName + xie + fName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getChName() {
        return ChName;
    }

    public void setChName(String chName) {
        ChName = chName;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public NationEntity getNation() {
        return Nation;
    }

    public void setNation(NationEntity nation) {
        Nation = nation;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean gender) {
        Gender = gender;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public BusinessItemEntity getDepartment() {
        return Department;
    }

    public void setDepartment(BusinessItemEntity department) {
        Department = department;
    }

    public BusinessItemEntity getCostCenter() {
        return CostCenter;
    }

    public void setCostCenter(BusinessItemEntity costCenter) {
        CostCenter = costCenter;
    }

    public BusinessItemEntity getBusinessUnit() {
        return BusinessUnit;
    }

    public void setBusinessUnit(BusinessItemEntity businessUnit) {
        BusinessUnit = businessUnit;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public BusinessItemEntity getUPRole() {
        return UPRole;
    }

    public void setUPRole(BusinessItemEntity UPRole) {
        this.UPRole = UPRole;
    }

    public BusinessItemEntity getUpPayAuth() {
        return UpPayAuth;
    }

    public void setUpPayAuth(BusinessItemEntity upPayAuth) {
        UpPayAuth = upPayAuth;
    }

    public BusinessItemEntity getFlightRank() {
        return FlightRank;
    }

    public void setFlightRank(BusinessItemEntity flightRank) {
        FlightRank = flightRank;
    }

    public BusinessItemEntity getHotelRank() {
        return HotelRank;
    }

    public void setHotelRank(BusinessItemEntity hotelRank) {
        HotelRank = hotelRank;
    }

    public BusinessItemEntity getTrainRank() {
        return TrainRank;
    }

    public void setTrainRank(BusinessItemEntity trainRank) {
        TrainRank = trainRank;
    }

    public int getNoticeTemplateLanguage() {
        return NoticeTemplateLanguage;
    }

    public void setNoticeTemplateLanguage(int noticeTemplateLanguage) {
        NoticeTemplateLanguage = noticeTemplateLanguage;
    }

    public boolean isSmsVetting() {
        return SmsVetting;
    }

    public void setSmsVetting(boolean smsVetting) {
        SmsVetting = smsVetting;
    }

    public boolean isEmailVetting() {
        return EmailVetting;
    }

    public void setEmailVetting(boolean emailVetting) {
        EmailVetting = emailVetting;
    }

    public boolean isWechatVetting() {
        return WechatVetting;
    }

    public void setWechatVetting(boolean wechatVetting) {
        WechatVetting = wechatVetting;
    }

    /**
     * Creates and stores an empty list when none is set, so later calls return that same list and
     * entries added to it stay. setCredentials(null) makes the next call create a fresh list.
     */
    public List<CredentialEntity> getCredentials() {
        if (null == Credentials){
            Credentials = new ArrayList<>();
        }
        return Credentials;
    }

    public void setCredentials(List<CredentialEntity> credentials) {
        Credentials = credentials;
    }

    /**
     * Uses the same lazy creation as getCredentials: the list is made once, kept, and replaced
     * only through setTravelCardList.
     */
    public List<TravelCardEntity> getTravelCardList() {
        if (null == TravelCardList) {
            TravelCardList = new ArrayList<>();
        }
        return TravelCardList;
    }

    public void setTravelCardList(List<TravelCardEntity> travelCardList) {
        TravelCardList = travelCardList;
    }

    public BusinessItemEntity getIntlHotelRank() {
        return IntlHotelRank;
    }

    public void setIntlHotelRank(BusinessItemEntity intlHotelRank) {
        IntlHotelRank = intlHotelRank;
    }
}
