/*
 * Pairs a reason ID with its description. The no-argument constructor leaves both null; the
 * two-argument one sets both at once.
 */
package com.zenvevan.homsom.business.data.entity.user;

public class ReasonCodesEntity {

    private String ID;
    private String ReasonDescription;

    public ReasonCodesEntity(){}

    /**
     * Stores both values as given, without checks.
     */
    public ReasonCodesEntity(String id, String reasonDescription) {
        this.ID = id;
        this.ReasonDescription = reasonDescription;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getReasonDescription() {
        return ReasonDescription;
    }

    public void setReasonDescription(String ReasonDescription) {
        this.ReasonDescription = ReasonDescription;
    }
}
