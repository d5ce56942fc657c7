/*
 * Holds the approval-module permission flags and turns them into the approval management menu.
 * getVettingMenu builds one menu entry per sub-permission, passing that flag as the last
 * constructor argument, then returns only the entries whose isClick() is true.
 */
package com.zenvevan.homsom.business.data.entity.permissions.manage;

import android.app.Activity;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.OrderMenuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司审批模块
 */
public class CompanyApprovalInfoPermissionEntity
{
    /**
     * Module-level flag that getVettingMenu does not read, so a caller must check it separately
     * before showing the menu.
     */
    private boolean IsEnable;//是否拥有审批模块权限
    private boolean IsEnableApprovalConfiguration;  //审批配置管理权限
    private boolean IsEnableVettingWhite; //白名单管理权限

    public boolean isEnable()
    {
        return IsEnable;
    }

    public void setEnable(boolean enable)
    {
        IsEnable = enable;
    }

    public boolean isEnableApprovalConfiguration()
    {
        return IsEnableApprovalConfiguration;
    }

    public void setEnableApprovalConfiguration(boolean enableApprovalConfiguration)
    {
        IsEnableApprovalConfiguration = enableApprovalConfiguration;
    }

    public boolean isEnableVettingWhite()
    {
        return IsEnableVettingWhite;
    }

    public void setEnableVettingWhite(boolean enableVettingWhite)
    {
        IsEnableVettingWhite = enableVettingWhite;
    }

    /**
     * 审批菜单
     */
    public List<OrderMenuEntity> getVettingMenu(Activity activity)
    {
        // activity must be non-null, because its resources supply the menu titles.
        Resources res = activity.getResources();
        List<OrderMenuEntity> menus = new ArrayList<>();
        //审批配置
        menus.add(new OrderMenuEntity(12, res.getString(R.string.m_approval_setting), R.mipmap.m_approval_setting, isEnableApprovalConfiguration()));
        //白名单
        menus.add(new OrderMenuEntity(13, res.getString(R.string.m_approval_white), R.mipmap.m_approval_white, isEnableVettingWhite()));

        //筛选有权限的菜单
        List<OrderMenuEntity> enableMenus = new ArrayList<>();
        // Filters into a new list rather than removing in place, so the add order is kept; if
        // isClick() reflects each flag, both flags false gives an empty list, never null.
        for (OrderMenuEntity menu : menus)
            if (menu.isClick())
                enableMenus.add(menu);

        return enableMenus;
    }
}
