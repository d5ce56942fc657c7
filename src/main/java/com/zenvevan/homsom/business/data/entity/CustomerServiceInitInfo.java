/*
 * Pairs the user info with a contact info entity, both handed out as they were set. Either may be
 * null, since no defaults are given.
 */
package com.zenvevan.homsom.business.data.entity;

public class CustomerServiceInitInfo {

    private UserInfoEntity UserInfo;
    private HSContactInfoEntity ContactInfo;

    public UserInfoEntity getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        UserInfo = userInfo;
    }

    public HSContactInfoEntity getContactInfo() {
        return ContactInfo;
    }

    public void setContactInfo(HSContactInfoEntity contactInfo) {
        ContactInfo = contactInfo;
    }

}
