/*
 * Reports the result of adding a traveler. It says whether the add succeeded and whether the
 * employee already existed, carries a message, and uses Data for the newly created employee's UpID
 * when the employee did not already exist.
 */
package com.zenvevan.homsom.business.data.entity;

public class AddTravelerResult {

    private boolean IsSuccess;//是否成功添加乘机人
    private boolean IsExists;//是否员工已存在 true存在
    private String Data;//是否存在 false 不存在 则返回新添加的员工UpID
    private String Message;//提示信息

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public boolean isExists() {
        return IsExists;
    }

    public void setExists(boolean exists) {
        IsExists = exists;
    }

    /**
     * As the field note says, Data carries the new UpID only when isExists() is false, so read
     * isExists() before treating this as an id.
     */
    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
