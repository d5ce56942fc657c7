/*
 * Root of the permission tree, joining the personal, business, management, order and
 * customer-service parts. Most members are plain accessors. The derived ones walk down through
 * ManagePermission to its person part and treat a missing link as not enabled or as null, with one
 * exception: isEnableBusinessEdit defaults to true. getBusinessPermission also differs: on its
 * first call it creates and stores an empty BusinessPermissionEntity if none is set, so it never
 * returns null.
 */
package com.zenvevan.homsom.business.data.entity.permissions;

import com.zenvevan.homsom.business.data.entity.permissions.home.BusinessPermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.home.PrivatePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.ContactManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.PersonManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.TravelerManagePermissionEntity;

/**
 * Class: 权限实体 <br/>
 */

public class PermissionsEntity {

    /**
     * 个人权限
     */
    private PrivatePermissionEntity PrivatePermission;

    /**
     * 企业权限
     */
    private BusinessPermissionEntity BusinessPermission;

    /**
     * 管理权限
     */
    private ManagePermissionEntity ManagePermission;

    /**
     * 我的权限(订单权限)
     */
    private MyHomsomPermissionEntity MyHomsomPermission;

    /**
     * 客服与问答权限
     */
    private CustomerServiceQAPermissionEntity CustomerServiceQAPermission;

    /**
     * All parts start null until their setters are called.
     */
    public PermissionsEntity() {

    }

    /**
     * 是否用户启用个人权限
     */
    public boolean isEnablePrivate() {
        // A missing part reads as false rather than throwing.
        return PrivatePermission != null && PrivatePermission.isEnable();
    }

    /**
     * 是否用户启用企业权限
     */
    public boolean isEnableBusiness() {
        return BusinessPermission != null && BusinessPermission.isEnable();
    }

    /**
     * Shared first step for the helpers below. It returns null when ManagePermission is missing,
     * and the nested getter may itself return null.
     */
    private PersonManagePermissionEntity getPersonManagePermission() {
        return ManagePermission != null ? ManagePermission.getPersonManagePermission() : null;
    }

    /**
     * 是否可编辑企业信息
     */
    public boolean isEnableBusinessEdit() {
        // Both links are checked before reading, since either may be null.
        if (getPersonManagePermission() != null && getPersonManagePermission()
                .getTravelerManagePermission() != null) {
            return getPersonManagePermission().getTravelerManagePermission()
                    .isEnableBusinessEdit();
        }
        // With no traveler management data, editing is allowed: e.g. a null ManagePermission gives
        // true.
        return true;
    }

    /**
     * Null when the management part, its person part or the traveler part is missing.
     */
    public TravelerManagePermissionEntity getTravelerManagePermission() {
        return getPersonManagePermission() != null ? getPersonManagePermission()
                .getTravelerManagePermission() : null;
    }

    /**
     * Null when the management part, its person part or the contact part is missing.
     */
    public ContactManagePermissionEntity getContactManagePermission() {
        return getPersonManagePermission() != null ? getPersonManagePermission()
                .getContactManagePermission() : null;
    }

    public CustomerServiceQAPermissionEntity getCustomerServiceQAPermission() {
        return CustomerServiceQAPermission;
    }

    public void setCustomerServiceQAPermission(CustomerServiceQAPermissionEntity customerServiceQAPermission) {
        CustomerServiceQAPermission = customerServiceQAPermission;
    }

    public MyHomsomPermissionEntity getMyHomsomPermission() {
        return MyHomsomPermission;
    }

    public void setMyHomsomPermission(MyHomsomPermissionEntity myHomsomPermission) {
        MyHomsomPermission = myHomsomPermission;
    }

    public ManagePermissionEntity getManagePermission() {
        return ManagePermission;
    }

    public void setManagePermission(ManagePermissionEntity managePermission) {
        ManagePermission = managePermission;
    }

    public PrivatePermissionEntity getPrivatePermission() {
        return PrivatePermission;
    }

    public void setPrivatePermission(PrivatePermissionEntity privatePermission) {
        PrivatePermission = privatePermission;
    }

    public BusinessPermissionEntity getBusinessPermission() {
        // Lazy creation stores the new entity in the field. Afterwards isEnableBusiness still
        // returns false, because the fresh entity's IsEnable defaults to false, but callers now
        // get an object to read and write.
        if (BusinessPermission == null) {
            BusinessPermission = new BusinessPermissionEntity();
        }
        return BusinessPermission;
    }

    public void setBusinessPermission(BusinessPermissionEntity businessPermission) {
        BusinessPermission = businessPermission;
    }
}
