/*
 * Holds a role summary: id, name, remark and PersonCount, an int that reads 0 when unset. It is
 * Serializable, and each accessor stores or returns its field unchanged.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.io.Serializable;

public class RoleEntity implements Serializable {

    private String Remark;
    private String Name;
    private String Id;
    private int PersonCount;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(int PersonCount) {
        this.PersonCount = PersonCount;
    }

}
