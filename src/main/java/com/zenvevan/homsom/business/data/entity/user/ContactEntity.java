/*
 * Represents a contact with identity and contact details, notification switches for SMS, email and
 * WeChat per event, and UI flags for default, current user, deletable and selected. setNotice
 * bulk-loads the twelve switches from a ConfigureNoticeInfo, and needSms and needEmail summarise
 * them. getID and getContactUpID turn null into an empty string; the other string getters may
 * return null.
 */
package com.zenvevan.homsom.business.data.entity.user;

import java.io.Serializable;

public class ContactEntity implements Serializable {

    private String Name;              //姓名
    private String Mobile;            //手机号码
    private String Email;             //邮箱
    private boolean IsSendBookEmail;  //预定是否发邮件
    private boolean IsSendBookSms;    //预定是否发短信
    private boolean IsSendIssuedEmail;//出票是否发邮件
    private boolean IsSendIssuedSms;  //出票是否发短信
    private boolean IsSendConfirmSms;//确认通知：短信
    private boolean IsSendConfirmEmail;//确认通知：邮件
    private boolean IsSendRefundSms;
    private boolean IsSendRefundEmail;
    private String UpID;              //用户id 或 合作单位ID
    private String ContactUpID;       //联系人ID
    private String ID;
    private String EName;             //姓名首字母
    private String CHName;            //姓名
    private boolean IsDefault;        //是否默认联系人
    private boolean IsCurrentLoginUser;//是否当前登录员工
    private boolean canDelete;        //是否可以删除
    private boolean IsSendBookWechat;     //预定是否发微信
    private boolean IsSendIssuedWechat;   //出票是否发微信
    private boolean IsSendRefundWechat;   //退票是否发微信
    private boolean IsSendConfirmWechat;  //确认是否发微信

    /**
     * Selection state has two setters: setSelect(boolean) assigns a value and setSelect() toggles
     * it.
     */
    private boolean isSelect;         // 是否选中

    /**
     * True if any of the four SMS switches is on; the WeChat switches play no part. For example, a
     * contact with only IsSendRefundSms set still needs SMS.
     */
    public boolean needSms() {
        return IsSendBookSms || IsSendIssuedSms || IsSendConfirmSms || IsSendRefundSms;
    }

    /**
     * Same rule as needSms, applied to the four email switches.
     */
    public boolean needEmail() {
        return IsSendBookEmail || IsSendIssuedEmail || IsSendConfirmEmail || IsSendRefundEmail;
    }

    /**
     * Copies all twelve switches and overwrites any values set one by one. A null notice leaves
     * every switch unchanged rather than clearing them.
     */
    public void setNotice(ConfigureNoticeInfo notice) {
        if (notice != null) {
            IsSendBookSms = notice.isSendBookSms();
            IsSendBookEmail = notice.isSendBookEmail();
            IsSendBookWechat = notice.isSendBookWechat();

            IsSendIssuedSms = notice.isSendIssuedSms();
            IsSendIssuedEmail = notice.isSendIssuedEmail();
            IsSendIssuedWechat = notice.isSendIssuedWechat();

            IsSendRefundSms = notice.isSendRefundSms();
            IsSendRefundEmail = notice.isSendRefundEmail();
            IsSendRefundWechat = notice.isSendRefundWechat();

            IsSendConfirmSms = notice.isSendConfirmSms();
            IsSendConfirmEmail = notice.isSendConfirmEmail();
            IsSendConfirmWechat = notice.isSendConfirmWechat();
        }
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public boolean isSendBookEmail() {
        return IsSendBookEmail;
    }

    public void setSendBookEmail(boolean sendBookEmail) {
        IsSendBookEmail = sendBookEmail;
    }

    public boolean isSendBookSms() {
        return IsSendBookSms;
    }

    public void setSendBookSms(boolean sendBookSms) {
        IsSendBookSms = sendBookSms;
    }

    public boolean isSendIssuedEmail() {
        return IsSendIssuedEmail;
    }

    public void setSendIssuedEmail(boolean sendIssuedEmail) {
        IsSendIssuedEmail = sendIssuedEmail;
    }

    public boolean isSendIssuedSms() {
        return IsSendIssuedSms;
    }

    public void setSendIssuedSms(boolean sendIssuedSms) {
        IsSendIssuedSms = sendIssuedSms;
    }

    public boolean isSendConfirmSms() {
        return IsSendConfirmSms;
    }

    public void setSendConfirmSms(boolean sendConfirmSms) {
        IsSendConfirmSms = sendConfirmSms;
    }

    public boolean isSendConfirmEmail() {
        return IsSendConfirmEmail;
    }

    public void setSendConfirmEmail(boolean sendConfirmEmail) {
        IsSendConfirmEmail = sendConfirmEmail;
    }

    public boolean isSendRefundSms() {
        return IsSendRefundSms;
    }

    public void setSendRefundSms(boolean sendRefundSms) {
        IsSendRefundSms = sendRefundSms;
    }

    public boolean isSendRefundEmail() {
        return IsSendRefundEmail;
    }

    public void setSendRefundEmail(boolean sendRefundEmail) {
        IsSendRefundEmail = sendRefundEmail;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public String getContactUpID() {
        // Returns "" instead of null, so callers can compare or concatenate without a null check;
        // the stored field itself stays null.
        return ContactUpID == null ? "" : ContactUpID;
    }

    public void setContactUpID(String contactUpID) {
        ContactUpID = contactUpID;
    }

    public String getID() {
        // Same null-to-empty rule as getContactUpID; getUpID has no such fallback and may return
        // null.
        return ID != null ? ID : "";
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public String getCHName() {
        return CHName;
    }

    public void setCHName(String CHName) {
        this.CHName = CHName;
    }

    public boolean isCurrentLoginUser() {
        return IsCurrentLoginUser;
    }

    public void setCurrentLoginUser(boolean currentLoginUser) {
        IsCurrentLoginUser = currentLoginUser;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSendBookWechat() {
        return IsSendBookWechat;
    }

    public void setSendBookWechat(boolean sendBookWechat) {
        IsSendBookWechat = sendBookWechat;
    }

    public boolean isSendIssuedWechat() {
        return IsSendIssuedWechat;
    }

    public void setSendIssuedWechat(boolean sendIssuedWechat) {
        IsSendIssuedWechat = sendIssuedWechat;
    }

    public boolean isSendRefundWechat() {
        return IsSendRefundWechat;
    }

    public void setSendRefundWechat(boolean sendRefundWechat) {
        IsSendRefundWechat = sendRefundWechat;
    }

    public boolean isSendConfirmWechat() {
        return IsSendConfirmWechat;
    }

    public void setSendConfirmWechat(boolean sendConfirmWechat) {
        IsSendConfirmWechat = sendConfirmWechat;
    }

    /**
     * Toggles the selection, so two calls restore the original state.
     */
    public void setSelect() {
        isSelect = !isSelect;
    }
}
