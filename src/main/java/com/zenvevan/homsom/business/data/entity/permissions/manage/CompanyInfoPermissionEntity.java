/*
 * Holds the company-information permission flags and derives two things from them. getCompanyMenu
 * maps eight sub-permissions to menu entries and keeps only the entries whose isClick() is true.
 * It takes titles from resources, or for two entries from the supplied UserManageInitEntity.
 * getRankPermission maps the four per-type rank flags to integer codes in a fixed order. Both
 * methods read the flags at call time and build fresh lists, so a flag set afterwards does not
 * change a list already returned.
 */
package com.zenvevan.homsom.business.data.entity.permissions.manage;

import android.app.Activity;
import android.content.res.Resources;

import com.homsom.jingsuanpan.R;
import com.zenvevan.homsom.business.data.entity.OrderMenuEntity;
import com.zenvevan.homsom.business.data.entity.UserManageInitEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 公司信息模块
 */
public class CompanyInfoPermissionEntity implements Serializable
{
    /**
     * Module-level flag that neither getCompanyMenu nor getRankPermission reads, so the caller
     * must check it.
     */
    private boolean IsEnable;//是否拥有公司信息权限
    private boolean IsEnableCompanyBaseInfo;//公司设置权限
    private boolean IsEnableDepartmentManage;//部门设置权限
    private boolean IsEnableCostCenterManage;//成本中心
    private boolean IsEnableBUManage;//事业部管理权限
    private boolean IsEnableCustomizationManage;//Custom Item
    /**
     * Feeds only the rank entry in getCompanyMenu; the four per-type rank flags below feed
     * getRankPermission, and the two are read independently of each other.
     */
    private boolean IsEnableRankManage;//舱等职级权限管理
    private boolean IsEnableFlightRankManage;//国内机票舱等管理权限
    private boolean IsEnableIntlHotelRankManage;//国际酒店星级管理权限
    private boolean IsEnableHotelRankManage;//国内酒店星级管理权限
    private boolean IsEnableTrainRankManage;//火车票席别管理权限
    /**
     * Feeds the reason-code entry in getCompanyMenu; no method in this class reads the four
     * per-product reason-code flags that follow it.
     */
    private boolean IsEnableReasonCodeManage;//原因代码管理权限
    private boolean IsEnableReasonCodeFlightLowestPrice;//国内机票最低价原因代码管理权限
    private boolean IsEnableReasonCodeFlightManage;//国内机票(超标/违规)原因代码管理权限
    private boolean IsEnableReasonCodeHotelManage;//国内酒店(超标/违规)原因代码管理权限
    private boolean IsEnableReasonCodeTrainManage;//火车票(超标/违规)原因代码管理权限
    /**
     * Feeds the last entry added in getCompanyMenu, even though that entry's first argument is
     * lower than the one before it.
     */
    private boolean IsEnableInvoiceManage;  //发票管理

    /**
     * Returns only the stored module flag and does not combine the sub-flags, so a sub-flag can be
     * true while this is false.
     */
    public boolean isEnable()
    {
        return IsEnable;
    }

    public void setEnable(boolean enable)
    {
        IsEnable = enable;
    }

    public boolean isEnableCompanyBaseInfo()
    {
        return IsEnableCompanyBaseInfo;
    }

    public void setEnableCompanyBaseInfo(boolean isEnableCompanyBaseInfo)
    {
        IsEnableCompanyBaseInfo = isEnableCompanyBaseInfo;
    }

    public boolean isEnableDepartmentManage()
    {
        return IsEnableDepartmentManage;
    }

    public void setEnableDepartmentManage(boolean enableDepartmentManage)
    {
        IsEnableDepartmentManage = enableDepartmentManage;
    }

    public boolean isEnableCostCenterManage()
    {
        return IsEnableCostCenterManage;
    }

    public void setEnableCostCenterManage(boolean enableCostCenterManage)
    {
        IsEnableCostCenterManage = enableCostCenterManage;
    }

    public boolean isEnableBUManage()
    {
        return IsEnableBUManage;
    }

    public void setEnableBUManage(boolean enableBUManage)
    {
        IsEnableBUManage = enableBUManage;
    }

    public boolean isEnableCustomizationManage()
    {
        return IsEnableCustomizationManage;
    }

    public void setEnableCustomizationManage(boolean enableCustomizationManage)
    {
        IsEnableCustomizationManage = enableCustomizationManage;
    }

    public boolean isEnableRankManage()
    {
        return IsEnableRankManage;
    }

    public void setEnableRankManage(boolean enableRankManage)
    {
        IsEnableRankManage = enableRankManage;
    }

    public boolean isEnableFlightRankManage()
    {
        return IsEnableFlightRankManage;
    }

    public void setEnableFlightRankManage(boolean enableFlightRankManage)
    {
        IsEnableFlightRankManage = enableFlightRankManage;
    }

    public boolean isEnableHotelRankManage()
    {
        return IsEnableHotelRankManage;
    }

    public void setEnableHotelRankManage(boolean enableHotelRankManage)
    {
        IsEnableHotelRankManage = enableHotelRankManage;
    }

    public boolean isEnableTrainRankManage()
    {
        return IsEnableTrainRankManage;
    }

    public void setEnableTrainRankManage(boolean enableTrainRankManage)
    {
        IsEnableTrainRankManage = enableTrainRankManage;
    }

    public boolean isEnableReasonCodeManage()
    {
        return IsEnableReasonCodeManage;
    }

    public void setEnableReasonCodeManage(boolean enableReasonCodeManage)
    {
        IsEnableReasonCodeManage = enableReasonCodeManage;
    }

    public boolean isEnableReasonCodeFlightLowestPrice()
    {
        return IsEnableReasonCodeFlightLowestPrice;
    }

    public void setEnableReasonCodeFlightLowestPrice(boolean enableReasonCodeFlightLowestPrice)
    {
        IsEnableReasonCodeFlightLowestPrice = enableReasonCodeFlightLowestPrice;
    }

    public boolean isEnableReasonCodeFlightManage()
    {
        return IsEnableReasonCodeFlightManage;
    }

    public void setEnableReasonCodeFlightManage(boolean enableReasonCodeFlightManage)
    {
        IsEnableReasonCodeFlightManage = enableReasonCodeFlightManage;
    }

    public boolean isEnableReasonCodeHotelManage()
    {
        return IsEnableReasonCodeHotelManage;
    }

    public void setEnableReasonCodeHotelManage(boolean enableReasonCodeHotelManage)
    {
        IsEnableReasonCodeHotelManage = enableReasonCodeHotelManage;
    }

    public boolean isEnableReasonCodeTrainManage()
    {
        return IsEnableReasonCodeTrainManage;
    }

    public void setEnableReasonCodeTrainManage(boolean enableReasonCodeTrainManage)
    {
        IsEnableReasonCodeTrainManage = enableReasonCodeTrainManage;
    }

    public boolean isEnableInvoiceManage()
    {
        return IsEnableInvoiceManage;
    }

    public void setEnableInvoiceManage(boolean enableInvoiceManage)
    {
        IsEnableInvoiceManage = enableInvoiceManage;
    }

    public boolean isEnableIntlHotelRankManage()
    {
        return IsEnableIntlHotelRankManage;
    }

    public void setEnableIntlHotelRankManage(boolean enableIntlHotelRankManage)
    {
        IsEnableIntlHotelRankManage = enableIntlHotelRankManage;
    }

    /**
     * 公司菜单
     */
    public List<OrderMenuEntity> getCompanyMenu(Activity activity, UserManageInitEntity managerInfo)
    {
        // activity must be non-null; its resources give the titles of the six entries that are not
        // taken from managerInfo.
        Resources res = activity.getResources();
        // Entries are added with first arguments 4, 5, 6, 10, 11, 7, 9, 8, and the returned list
        // keeps that add order rather than sorting by that value. A null managerInfo does not
        // fail: the business-unit and custom-item entries then get an empty title.
        List<OrderMenuEntity> menus = new ArrayList<>();
        //公司
        menus.add(new OrderMenuEntity(4, res.getString(R.string.m_company_setting), R.mipmap.m_company_setting, isEnableCompanyBaseInfo()));
        //部门
        menus.add(new OrderMenuEntity(5, res.getString(R.string.m_department), R.mipmap.m_department, isEnableDepartmentManage()));
        //成本中心
        menus.add(new OrderMenuEntity(6, res.getString(R.string.m_cost_center), R.mipmap.m_cost_center, isEnableCostCenterManage()));
        //事业部
        menus.add(new OrderMenuEntity(10, managerInfo != null ? managerInfo.getBusinessUnitName() : "", R.mipmap.m_bu, isEnableBUManage()));
        //Custom Item
        menus.add(new OrderMenuEntity(11, managerInfo != null ? managerInfo.getCustomItemName() : "", R.mipmap.m_edit, isEnableCustomizationManage()));
        //舱等
        menus.add(new OrderMenuEntity(7, res.getString(R.string.m_rank), R.mipmap.m_rank, isEnableRankManage()));
        //原因代码
        menus.add(new OrderMenuEntity(9, res.getString(R.string.m_reasoncode), R.mipmap.m_reasoncode, isEnableReasonCodeManage()));
        //发票信息
        menus.add(new OrderMenuEntity(8, res.getString(R.string.invoice_info), R.mipmap.m_invoice_info, isEnableInvoiceManage()));

        //筛选有权限的菜单
        List<OrderMenuEntity> enableMenus = new ArrayList<>();
        // Keeps permitted entries in add order. For example, if isClick() returns the passed flag,
        // then with only the department and invoice flags set the result holds the entries with
        // first arguments 5 and 8, and with no flag set it is empty.
        for (OrderMenuEntity menu : menus)
            if (menu.isClick())
                enableMenus.add(menu);

        // Builds a new list on each call, so callers may change it without affecting this entity.
        return enableMenus;
    }

    /**
     * 获取舱等类型
     */
    public ArrayList<Integer> getRankPermission()
    {
        // Codes are appended in the order flight, domestic hotel, international hotel, train, so
        // the list is not sorted by value. All four flags set gives [1, 2, 5, 3]; only flight and
        // train gives [1, 3]; none gives an empty list.
        ArrayList<Integer> rankTypes = new ArrayList<>();
        if (isEnableFlightRankManage())
            rankTypes.add(1);
        if (isEnableHotelRankManage())
            rankTypes.add(2);
        if (isEnableIntlHotelRankManage())
            rankTypes.add(5);
        if (isEnableTrainRankManage())
            rankTypes.add(3);

        return rankTypes;
    }
}
