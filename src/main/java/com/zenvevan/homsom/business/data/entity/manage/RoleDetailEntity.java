/*
 * Holds one role's id, name and remark together with its menu permission nodes, each reached
 * through a plain accessor.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import com.zenvevan.homsom.view.treelist.entity.RoleNodeEntity;

import java.util.ArrayList;
import java.util.List;

public class RoleDetailEntity {

    private String Id;
    private String Name;
    private String Remark;
    private List<RoleNodeEntity> MenuPermissionList;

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

    /**
     * Creates and keeps an empty list when the field is null, even after
     * setMenuPermissionList(null), so the result is never null and additions to it persist.
     */
    public List<RoleNodeEntity> getMenuPermissionList() {
        if (MenuPermissionList == null)
            MenuPermissionList =  new ArrayList<>();
        return MenuPermissionList;
    }

    public void setMenuPermissionList(List<RoleNodeEntity> MenuPermissionList) {
        this.MenuPermissionList = MenuPermissionList;
    }

}
