/*
 * Holds two approval-list permission flags, one for approvals waiting on the user and one for
 * approvals the user started. It has no module flag and no derived methods.
 */
package com.zenvevan.homsom.business.data.entity.permissions.manage;

/**
 * 审批管理（管理后台）
 */
public class VettingManagePermissionEntity
{
    private boolean IsEnableMyWaitVetting;//我的待审
    private boolean IsEnableMyStartVetting;//我的发起

    public boolean isEnableMyWaitVetting()
    {
        return IsEnableMyWaitVetting;
    }

    public void setEnableMyWaitVetting(boolean enableMyWaitVetting)
    {
        IsEnableMyWaitVetting = enableMyWaitVetting;
    }

    public boolean isEnableMyStartVetting()
    {
        return IsEnableMyStartVetting;
    }

    public void setEnableMyStartVetting(boolean enableMyStartVetting)
    {
        IsEnableMyStartVetting = enableMyStartVetting;
    }
}
