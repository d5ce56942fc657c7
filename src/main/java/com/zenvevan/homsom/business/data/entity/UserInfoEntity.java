/*
 * Holds a user's profile and company details, plus one local field, kefuTcDesc, that is set
 * separately and is not interface data. kefuDesc joins the company number with that local text for
 * display. The class is Serializable, so the whole profile can go through Java serialization.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {

    private String CompanyID; //公司Id号
    private String CmpID;   //公司编号
    private String CompanyName; //公司名称
    private String UserID;  //用户ID
    private String UserName;    //用户名
    private String CustID;  //客户ID
    private String Name;    //姓名
    private String EName;   //英文名
    private String Mobile;  //手机号码
    private String Email;   //邮箱
    /**
     * Stored as a boolean; this class does not say which value stands for which gender.
     */
    private boolean Gender; //性别
    private int RequestSource; // 请求来源
    private String SoftwareVersion; // 软件版本
    private String DeviceInformation; // 设备信息

    /* 非接口实体 */
    private String kefuTcDesc;       //顾问描述

    /**
     * Puts the fixed label 公司编号： before CmpID, then a space and kefuTcDesc: CmpID 100 with text D
     * gives "公司编号：100 D". It reads CmpID, not CompanyID.
     */
    public String kefuDesc() {
        return "公司编号：" + CmpID + " " + kefuTcDesc;
    }

    /**
     * Fills the local part used by kefuDesc; nothing else in this class sets it.
     */
    public void setKefuTcDesc(String kefuTcDesc) {
        this.kefuTcDesc = kefuTcDesc;
    }

    public String getKefuTcDesc() {
        return kefuTcDesc;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getCmpID() {
        return CmpID;
    }

    public void setCmpID(String cmpID) {
        CmpID = cmpID;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String eName) {
        EName = eName;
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

    public boolean isGender() {
        return Gender;
    }

    public void setGender(boolean gender) {
        Gender = gender;
    }

    public int getRequestSource() {
        return RequestSource;
    }

    public void setRequestSource(int requestSource) {
        RequestSource = requestSource;
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        SoftwareVersion = softwareVersion;
    }

    public String getDeviceInformation() {
        return DeviceInformation;
    }

    public void setDeviceInformation(String deviceInformation) {
        DeviceInformation = deviceInformation;
    }
}
