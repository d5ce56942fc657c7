/*
 * Holds the staff-module permission flags and builds the staff management menu from them.
 * getStaffMenu creates entries for the staff, non-staff and role sub-permissions, passing each
 * flag as the last constructor argument. It returns only the entries whose isClick() is true.
 */
package com.zenvevan.homsom.business.data.entity.permissions.manage;

import android.app.Activity;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.OrderMenuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司员工信息模块
 */
public class CompanyStaffPermissionEntity
{
    /**
     * Module flag that getStaffMenu does not read, so the caller decides whether the menu appears
     * at all.
     */
    private boolean IsEnable;//是否拥有公司员工权限
    private boolean IsEnableUnitPersonManage;//员工管理
    private boolean IsEnableNupUnitPersonManage;//非员工管理
    private boolean IsEnableRoleManage;//角色管理

    /**
     * 员工菜单
     */
    public List<OrderMenuEntity> getStaffMenu(Activity activity)
    {
        // activity must be non-null, because its resources give all three titles.
        Resources res = activity.getResources();
        List<OrderMenuEntity> menus = new ArrayList<>();
        //员工
        menus.add(new OrderMenuEntity(1, res.getString(R.string.m_staff), R.mipmap.m_staff, isEnableUnitPersonManage()));
        //非员工
        menus.add(new OrderMenuEntity(2, res.getString(R.string.m_un_staff), R.mipmap.m_un_staff, isEnableNupUnitPersonManage()));
        //角色
        menus.add(new OrderMenuEntity(3, res.getString(R.string.m_role), R.mipmap.m_role, isEnableRoleManage()));

        //筛选有权限的菜单
        List<OrderMenuEntity> enableMenus = new ArrayList<>();
        // Builds a new list in add order. If isClick() reflects the passed flag, only role
        // management set gives one entry with first argument 3, and no flag set gives an empty
        // list rather than null.
        for (OrderMenuEntity menu : menus)
            if (menu.isClick())
                enableMenus.add(menu);

        return enableMenus;
    }

    public boolean isEnable()
    {
        return IsEnable;
    }

    public void setEnable(boolean enable)
    {
        IsEnable = enable;
    }

    public boolean isEnableUnitPersonManage()
    {
        return IsEnableUnitPersonManage;
    }

    public void setEnableUnitPersonManage(boolean enableUnitPersonManage)
    {
        IsEnableUnitPersonManage = enableUnitPersonManage;
    }

    public boolean isEnableNupUnitPersonManage()
    {
        return IsEnableNupUnitPersonManage;
    }

    public void setEnableNupUnitPersonManage(boolean enableNupUnitPersonManage)
    {
        IsEnableNupUnitPersonManage = enableNupUnitPersonManage;
    }

    public boolean isEnableRoleManage()
    {
        return IsEnableRoleManage;
    }

    public void setEnableRoleManage(boolean enableRoleManage)
    {
        IsEnableRoleManage = enableRoleManage;
    }
}
