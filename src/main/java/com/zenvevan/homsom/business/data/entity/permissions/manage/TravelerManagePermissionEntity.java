/*
 * Holds the traveler-management permission flags for company and non-company travelers and derives
 * header, add and role values from them. isAddHeader picks between the two traveler kinds, isAdd
 * covers both, and getTravelerManageRole maps the two manage flags to an integer code. All derived
 * methods read the flags on each call and none of them consults IsEnable.
 */
package com.zenvevan.homsom.business.data.entity.permissions.manage;

import java.io.Serializable;

/**
 * 出行人（管理后台）
 */
public class TravelerManagePermissionEntity implements Serializable
{
    private boolean IsEnable;//是否拥有出行人权限
    private boolean IsEnableBusiness;//管理企业出行人
    private boolean IsEnableBusinessAdd;//新增
    private boolean IsEnableBusinessImport;//导入
    private boolean IsEnableBusinessEdit;//编辑
    /**
     * Used with IsEnableBusiness in getTravelerManageRole; IsEnablePrivateAdd is read separately,
     * so adding can be permitted while this flag is false.
     */
    private boolean IsEnablePrivate;//管理非本企出行人
    private boolean IsEnablePrivateAdd;//新增
    private boolean IsEnableEditDepartment;//编辑员工所属部门
    private boolean IsEnableEditBusinessUnit;//编辑员工所属事业部
    private boolean IsEnableEditCostCenter;//编辑员工所属成本中心
    private boolean IsAllowAddCostCenter;//成本中心列表添加按钮
    private boolean IsAllowAddCustomItem;//自定义字段列表添加按钮

    /**
     * 需要表头
     *
     * @param isPrivate 是否企业外出行人
     */
    public boolean isAddHeader(boolean isPrivate)
    {
        // The conditional operator binds looser than ||, so this reads as isPrivate ? privateAdd :
        // (businessAdd || businessImport). For example, isPrivate false with only import set gives
        // true, while isPrivate true with the same flags gives false, because private travelers
        // have no import flag.
        return isPrivate ? isEnablePrivateAdd() : isEnableBusinessAdd() || isEnableBusinessImport();
    }

    /**
     * 添加、导入
     */
    public boolean isAdd()
    {
        // Unlike isAddHeader, this ignores which traveler kind is shown: it is true when any of
        // the three flags is set and false only when all three are false.
        return isEnableBusinessAdd() || isEnableBusinessImport() || isEnablePrivateAdd();
    }

    /**
     * 出行人管理角色
     */
    public int getTravelerManageRole()
    {
        // Returns 1 only when company travelers alone are managed and 2 only when non-company
        // travelers alone are; both set or neither set gives 0. For example, business true with
        // private false gives 1, and both true gives 0.
        if (isEnableBusiness() && !isEnablePrivate())
            return 1;//企业内
        else if (!isEnableBusiness() && isEnablePrivate())
            return 2;//企业外
        else
            return 0;
    }

    public boolean isEnable()
    {
        return IsEnable;
    }

    public void setEnable(boolean enable)
    {
        IsEnable = enable;
    }

    public boolean isEnableBusiness()
    {
        return IsEnableBusiness;
    }

    public void setEnableBusiness(boolean enableBusiness)
    {
        IsEnableBusiness = enableBusiness;
    }

    public boolean isEnableBusinessAdd()
    {
        return IsEnableBusinessAdd;
    }

    public void setEnableBusinessAdd(boolean enableBusinessAdd)
    {
        IsEnableBusinessAdd = enableBusinessAdd;
    }

    public boolean isEnableBusinessImport()
    {
        return IsEnableBusinessImport;
    }

    public void setEnableBusinessImport(boolean enableBusinessImport)
    {
        IsEnableBusinessImport = enableBusinessImport;
    }

    public boolean isEnableBusinessEdit()
    {
        return IsEnableBusinessEdit;
    }

    public void setEnableBusinessEdit(boolean enableBusinessEdit)
    {
        IsEnableBusinessEdit = enableBusinessEdit;
    }

    public boolean isEnablePrivate()
    {
        return IsEnablePrivate;
    }

    public void setEnablePrivate(boolean enablePrivate)
    {
        IsEnablePrivate = enablePrivate;
    }

    public boolean isEnablePrivateAdd()
    {
        return IsEnablePrivateAdd;
    }

    public void setEnablePrivateAdd(boolean enablePrivateAdd)
    {
        IsEnablePrivateAdd = enablePrivateAdd;
    }

    public boolean isEnableEditDepartment()
    {
        return IsEnableEditDepartment;
    }

    public void setEnableEditDepartment(boolean enableEditDepartment)
    {
        IsEnableEditDepartment = enableEditDepartment;
    }

    public boolean isEnableEditBusinessUnit()
    {
        return IsEnableEditBusinessUnit;
    }

    public void setEnableEditBusinessUnit(boolean enableEditBusinessUnit)
    {
        IsEnableEditBusinessUnit = enableEditBusinessUnit;
    }

    public boolean isEnableEditCostCenter()
    {
        return IsEnableEditCostCenter;
    }

    public void setEnableEditCostCenter(boolean enableEditCostCenter)
    {
        IsEnableEditCostCenter = enableEditCostCenter;
    }

    public boolean isAllowAddCostCenter()
    {
        return IsAllowAddCostCenter;
    }

    public void setAllowAddCostCenter(boolean allowAddCostCenter)
    {
        IsAllowAddCostCenter = allowAddCostCenter;
    }

    public boolean isAllowAddCustomItem()
    {
        return IsAllowAddCustomItem;
    }

    public void setAllowAddCustomItem(boolean allowAddCustomItem)
    {
        IsAllowAddCustomItem = allowAddCustomItem;
    }
}
