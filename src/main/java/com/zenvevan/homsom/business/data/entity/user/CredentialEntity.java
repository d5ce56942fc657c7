/*
 * Holds one identity credential of a traveller: an integer type code, a display name, a number, an
 * effective date, a default flag and a delete flag. Other entities use it in two ways.
 * EmployeeEntity keeps a list of these and turns the default one into display text.
 * OrderPassengerDetailsBean either stores one as given or builds one from a refund passenger's
 * number and name.
 */
package com.zenvevan.homsom.business.data.entity.user;

import java.io.Serializable;

public class CredentialEntity implements Serializable{

    private String ID;
    private int CredentialType;
    private String CredentialName;
    private String CredentialNo;
    private String EffectiveDate;
    /**
     * EmployeeEntity.getCredentialStr picks the first credential in its list that has this flag
     * set and a number StrUtil.isNotEmpty accepts.
     */
    private boolean IsDefault;
    private boolean canDelete;

    /**
     * Starts ID as an empty string instead of null. The other fields keep Java defaults: null
     * strings, type 0 and both flags false.
     */
    public CredentialEntity(){
        this.ID = "";
    }

    /**
     * Builds a new instance from another one's getters, so a null argument throws
     * NullPointerException.
     */
    public CredentialEntity(CredentialEntity credentialEntity){
        this.ID = credentialEntity.getID();
        this.CredentialType = credentialEntity.getCredentialType();
        this.CredentialName = credentialEntity.getCredentialName();
        this.CredentialNo = credentialEntity.getCredentialNo();
        this.EffectiveDate = credentialEntity.getEffectiveDate();
        this.IsDefault = credentialEntity.isDefault();
    }

    /**
     * Sets only the type and name. The number and date stay null, and both flags stay false.
     */
    public CredentialEntity(int CredentialType, String CredentialName) {
        this.ID = "";
        this.CredentialType = CredentialType;
        this.CredentialName = CredentialName;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getCredentialType() {
        return CredentialType;
    }

    public void setCredentialType(int CredentialType) {
        this.CredentialType = CredentialType;
    }

    public String getCredentialName() {
        return CredentialName;
    }

    public void setCredentialName(String CredentialName) {
        this.CredentialName = CredentialName;
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public void setCredentialNo(String CredentialNo) {
        this.CredentialNo = CredentialNo;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String EffectiveDate) {
        this.EffectiveDate = EffectiveDate;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    /**
     * Writes the IsDefault field, which isDefault reads.
     */
    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
