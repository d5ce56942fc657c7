/*
 * Holds a travel consultant's name and mobile number as plain strings. It is Serializable and is
 * held by UserCenterInitEntity and UserManageInitEntity.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;

public class TcInfoEntity implements Serializable {
    /**
     * Name : string 差旅顾问名
     * Mobile : string 差旅顾问手机号
     */

    private String Name;
    private String Mobile;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

}
