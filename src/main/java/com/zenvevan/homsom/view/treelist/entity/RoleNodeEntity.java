/*
 * Holds one tree node's Id and Name as mutable bean properties. The fields keep their capitalised
 * names, which is what Gson's default field naming matches against JSON keys spelled the same way.
 */
package com.zenvevan.homsom.view.treelist.entity;

import java.io.Serializable;

/**
 * 角色菜单权限树节点（RoleDetailEntity.MenuPermissionList 的元素，由 Gson 填充）
 */
public class RoleNodeEntity implements Serializable {

    private String Id;
    private String Name;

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
}
