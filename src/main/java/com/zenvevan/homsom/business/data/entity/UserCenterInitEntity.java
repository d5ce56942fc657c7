/*
 * Gathers user-center data: member points, advance payment, and user, consultant and contact info.
 * It is Serializable, and its only derived value is the mobile number taken from UserInfo.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;

public class UserCenterInitEntity implements Serializable {

    private int MemberPoints;   //会员积分
    private double AdvancePayment;  //预付款
    private UserInfoEntity UserInfo;
    private TcInfoEntity TcInfo;
    private HSContactInfoEntity ContactInfo;    //联系方式

    /**
     * Gives an empty string when UserInfo is absent, so callers need not check it first; otherwise
     * it returns whatever UserInfo holds.
     */
    public String getMobile() {
        return UserInfo != null ? UserInfo.getMobile() : "";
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

    public double getAdvancePayment() {
        return AdvancePayment;
    }

    public void setAdvancePayment(double advancePayment) {
        AdvancePayment = advancePayment;
    }

    public int getMemberPoints() {
        return MemberPoints;
    }

    public void setMemberPoints(int memberPoints) {
        MemberPoints = memberPoints;
    }

    public HSContactInfoEntity getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(HSContactInfoEntity contactInfo) {
        ContactInfo = contactInfo;
    }
}
