/*
 * Pairs a success flag with an ID string through plain accessors; they default to false and null.
 */
package com.zenvevan.homsom.business.data.entity.user;

//添加联系人/出行人 返回Model
public class ContactResultEntity {

    private boolean IsSuccess;

    private String ID;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
