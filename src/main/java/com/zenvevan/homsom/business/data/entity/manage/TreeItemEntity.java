/*
 * Represents one named item of a tree, with an optional remark shown beside the name and a
 * separate catalog name.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import com.lib.app.core.util.StrUtil;

import java.io.Serializable;

public class TreeItemEntity implements Serializable {

    private String Id;
    private String Name;            // 名称
    private String Remark;

    private String catalogName;     // 外部tree名称，同名字

    public TreeItemEntity() {
    }

    /**
     * Copies name into catalogName as well. A later setName changes only Name, so the two can come
     * to differ.
     */
    public TreeItemEntity(String id, String name) {
        Id = id;
        Name = name;
        catalogName = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Appends the remark in parentheses when it is non-empty: Name "Sales" and Remark "East" give
     * "Sales (East)". An empty or null remark gives Name alone.
     */
    public String getNameDes() {
        String nameDes;
        if (StrUtil.isNotEmpty(Remark)) {
            nameDes = Name + " (" + Remark + ")";
        } else {
            nameDes = Name;
        }
        return nameDes;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
