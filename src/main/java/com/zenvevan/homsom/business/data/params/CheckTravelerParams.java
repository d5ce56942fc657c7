/*
 * Copies a traveler's ID, name and credential out of a TravelerEntity into a plain holder with
 * getters and setters.
 */
package com.zenvevan.homsom.business.data.params;

import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;
import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

public class CheckTravelerParams {

    private String UpID;
    private String Name;
    private CredentialEntity Credential;

    /**
     * A null entity is accepted and leaves UpID, Name and Credential null. UpID is taken from the
     * entity's getID(), not from any UpID getter.
     */
    public CheckTravelerParams(TravelerEntity entity) {
        if (entity != null) {
            UpID = entity.getID();
            Name = entity.getName();
            Credential = entity.getCredential();
        }
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String UpID) {
        this.UpID = UpID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity Credential) {
        this.Credential = Credential;
    }

}
