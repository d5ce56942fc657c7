/*
 * Represents a person bound for vetting, with an id, contact details, a template name and two
 * flags for selection and deletion.
 */
package com.zenvevan.homsom.business.data.entity.manage.approval;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BindEntity implements Serializable {

    /**
     * Gson fills this field from a JSON key named "UpID", "ID" or "Id", and writes it back under
     * "UpID".
     */
    @SerializedName(value = "UpID", alternate = {"ID", "Id"})
    private String UpID;
    private String Name;
    private String Mobile;
    private String Email;
    private String TemplateName;
    /**
     * Both flags are non-transient, so Gson and Java serialization include them along with the
     * data fields.
     */
    private boolean isSelect; // 默认false
    private boolean canDelete;  // 默认false

    /**
     * Toggles isSelect, so two calls restore the original value; setSelect(boolean) sets it
     * directly instead.
     */
    public void setSelect() {
        boolean isChecked = !isSelect;
        isSelect = isChecked;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getUpID() {
        return UpID;
    }

    public void setUpID(String upID) {
        UpID = upID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }
}
