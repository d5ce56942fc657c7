/*
 * Holds the contact-management permission flags and uses the add and import flags to decide
 * whether a list header is needed.
 */
package com.zenvevan.homsom.business.data.entity.permissions.manage;

/**
 * 联系人（管理后台）
 */
public class ContactManagePermissionEntity
{
    private boolean IsEnable;//是否拥有联系人管理权限
    private boolean IsEnableAdd;//新增
    private boolean IsEnableImport;//导入

    /**
     * 添加表头
     */
    public boolean isAddHeader()
    {
        // True when either action is permitted; IsEnable is not consulted, so this can be true
        // while the module flag is false.
        return isEnableAdd() || isEnableImport();
    }

    public boolean isEnable()
    {
        return IsEnable;
    }

    public void setEnable(boolean enable)
    {
        IsEnable = enable;
    }

    public boolean isEnableAdd()
    {
        return IsEnableAdd;
    }

    public void setEnableAdd(boolean enableAdd)
    {
        IsEnableAdd = enableAdd;
    }

    public boolean isEnableImport()
    {
        return IsEnableImport;
    }

    public void setEnableImport(boolean enableImport)
    {
        IsEnableImport = enableImport;
    }
}
