/*
 * Holds four contact strings and builds one display line from the name and phone. It implements
 * Serializable, so Java serialization can write an instance, which works only while every field
 * type is serializable, as String is.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;

public class HSContactInfoEntity implements Serializable {
    private String TcName;
    private String TcPhoneNumber;
    private String HomsomPhoneNumber;
    private String EmergencyPhoneNumber;

    /**
     * Joins fixed labels with the name and phone. A null field prints as the text "null", because
     * string concatenation converts null that way.
     */
    public String getTcDesc() {
        return "业务顾问姓名：" + TcName
                + " 业务顾问电话：" + TcPhoneNumber;
    }

    public String getTcName() {
        return TcName;
    }

    public void setTcName(String tcName) {
        TcName = tcName;
    }

    public String getTcPhoneNumber() {
        return TcPhoneNumber;
    }

    public void setTcPhoneNumber(String tcPhoneNumber) {
        TcPhoneNumber = tcPhoneNumber;
    }

    public String getHomsomPhoneNumber() {
        return HomsomPhoneNumber;
    }

    public void setHomsomPhoneNumber(String homsomPhoneNumber) {
        HomsomPhoneNumber = homsomPhoneNumber;
    }

    public String getEmergencyPhoneNumber() {
        return EmergencyPhoneNumber;
    }

    public void setEmergencyPhoneNumber(String emergencyPhoneNumber) {
        EmergencyPhoneNumber = emergencyPhoneNumber;
    }
}
