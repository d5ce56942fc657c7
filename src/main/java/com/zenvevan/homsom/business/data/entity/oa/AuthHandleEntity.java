/*
 * Holds the result of handling an authorization code: the business type, the code, its creation
 * date as text, a message and the passengers it covers. The class has only getters and setters,
 * with no logic.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import java.util.List;

public class AuthHandleEntity {

    /**
     * An int, so it reads as 0 when it is never set.
     */
    private int BusinessType;
    private String AuthorizationCode;
    private String CreateDate;
    private String Message;
    /**
     * Returned as stored, so callers get null when no list was set, unlike the lazily created
     * lists in AuthOrderListResult.
     */
    private List<OAPassenger> Passengers;

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<OAPassenger> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<OAPassenger> passengers) {
        Passengers = passengers;
    }
}
