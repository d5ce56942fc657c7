/*
 * Groups the company-management permissions: a module flag plus three nested permission objects
 * for staff, company information and approval. The nested objects are stored as given and stay
 * null until set, so callers reach each menu through its getter and must handle null.
 */
package com.zenvevan.homsom.business.data.entity.permissions.manage;

/**
 * 公司管理（管理后台）
 */

public class CompanyManagePermissionEntity
{
    /**
     * Stored independently of the nested objects; setting it neither creates nor clears them.
     */
    private boolean IsEnable;//是否拥有公司管理权限
    private CompanyStaffPermissionEntity UnitPersonInfoPermission;//员工管理权限
    private CompanyInfoPermissionEntity CompanyInfoPermission;//公司信息权限
    private CompanyApprovalInfoPermissionEntity ApprovalInfoPermission;//公司审批权限

    public boolean isEnable()
    {
        return IsEnable;
    }

    public void setEnable(boolean enable)
    {
        IsEnable = enable;
    }

    /**
     * Returns the stored reference itself, so flag changes made on it show through this entity.
     */
    public CompanyStaffPermissionEntity getUnitPersonInfoPermission()
    {
        return UnitPersonInfoPermission;
    }

    public void setUnitPersonInfoPermission(CompanyStaffPermissionEntity unitPersonInfoPermission)
    {
        UnitPersonInfoPermission = unitPersonInfoPermission;
    }

    public CompanyInfoPermissionEntity getCompanyInfoPermission()
    {
        return CompanyInfoPermission;
    }

    public void setCompanyInfoPermission(CompanyInfoPermissionEntity companyInfoPermission)
    {
        CompanyInfoPermission = companyInfoPermission;
    }

    public CompanyApprovalInfoPermissionEntity getApprovalInfoPermission()
    {
        return ApprovalInfoPermission;
    }

    public void setApprovalInfoPermission(CompanyApprovalInfoPermissionEntity approvalInfoPermission)
    {
        ApprovalInfoPermission = approvalInfoPermission;
    }
}
