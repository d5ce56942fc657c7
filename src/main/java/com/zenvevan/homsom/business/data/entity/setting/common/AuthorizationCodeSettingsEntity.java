/*
 * Holds the authorization-code options of the booking settings as three boolean switches and a
 * display name, each with a plain getter and setter. BaseSettingsEntity reads the display flag,
 * the required flag and the name through wrappers that check for null.
 */
package com.zenvevan.homsom.business.data.entity.setting.common;

/**
 * Description:快订配置-授权码配置实体
 */
public class AuthorizationCodeSettingsEntity {

    private boolean IsDisplayAuthorizationCode;
    private boolean IsRequiredAuthorizationCode;
    /**
     * Stays null until it is set. BaseSettingsEntity.getAuthorizationCodeName returns a null name
     * unchanged and only substitutes an empty string when this whole entity is absent.
     */
    private String AuthorizationCodeName;
    private boolean IsCheckAuthorizationCode;

    public boolean isDisplayAuthorizationCode() {
        return IsDisplayAuthorizationCode;
    }

    public void setDisplayAuthorizationCode( boolean value ) {
        this.IsDisplayAuthorizationCode = value;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public void setRequiredAuthorizationCode( boolean value ) {
        this.IsRequiredAuthorizationCode = value;
    }

    public boolean isCheckAuthorizationCode() {
        return IsCheckAuthorizationCode;
    }

    public void setCheckAuthorizationCode( boolean value ) {
        this.IsCheckAuthorizationCode = value;
    }

    public String getAuthorizationCodeName() {
        return AuthorizationCodeName;
    }

    public void setAuthorizationCodeName( String name ) {
        this.AuthorizationCodeName = name;
    }
}
