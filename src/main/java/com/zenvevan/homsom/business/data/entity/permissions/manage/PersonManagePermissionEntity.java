/*
 * Groups the personal management permissions: a module flag plus three nested permission objects
 * for approvals, travelers and contacts. Each object is stored by reference and stays null until
 * its setter is called.
 */
package com.zenvevan.homsom.business.data.entity.permissions.manage;

/**
 * 个人（管理后台）
 */
public class PersonManagePermissionEntity
{
    /**
     * Independent of the nested objects: a false value does not clear them, and the approval
     * object type has no module flag of its own.
     */
    private boolean IsEnable;//是否拥有个人管理权限
    private VettingManagePermissionEntity VettingManagePermission;//审批管理（管理后台）
    private TravelerManagePermissionEntity TravelerManagePermission;//出行人（管理后台）
    private ContactManagePermissionEntity ContactManagePermission;//联系人（管理后台）

    public boolean isEnable()
    {
        return IsEnable;
    }

    public void setEnable(boolean enable)
    {
        IsEnable = enable;
    }

    /**
     * Returns the stored object as is, possibly null.
     */
    public VettingManagePermissionEntity getVettingManagePermission()
    {
        return VettingManagePermission;
    }

    public void setVettingManagePermission(VettingManagePermissionEntity vettingManagePermission)
    {
        VettingManagePermission = vettingManagePermission;
    }

    public TravelerManagePermissionEntity getTravelerManagePermission()
    {
        return TravelerManagePermission;
    }

    public void setTravelerManagePermission(TravelerManagePermissionEntity travelerManagePermission)
    {
        TravelerManagePermission = travelerManagePermission;
    }

    public ContactManagePermissionEntity getContactManagePermission()
    {
        return ContactManagePermission;
    }

    public void setContactManagePermission(ContactManagePermissionEntity contactManagePermission)
    {
        ContactManagePermission = contactManagePermission;
    }
}
