/*
 * Groups the company-level and person-level management permissions and answers whether management
 * is enabled for a given user type. isEnable picks one part by type and returns false when that
 * part is missing.
 */
package com.zenvevan.homsom.business.data.entity.permissions;

import com.zenvevan.homsom.business.data.entity.permissions.manage.CompanyManagePermissionEntity;
import com.zenvevan.homsom.business.data.entity.permissions.manage.PersonManagePermissionEntity;

import java.io.Serializable;

/**
 * Class: 权限实体->管理权限 <br/>
 */

public class ManagePermissionEntity implements Serializable {

    /**
     * Either part may be null, and the getters return it as is, so callers must check it before
     * use.
     */
    private CompanyManagePermissionEntity CompanyManagePermission;
    private PersonManagePermissionEntity PersonManagePermission;

    /**
     * 个人、公司管理权限
     */
    public boolean isEnable(int permissionUserType) {
        // Only 0 selects the company part; any other value, e.g. 1 or -1, falls through to the
        // person part.
        if (permissionUserType == 0) {
            return CompanyManagePermission != null && CompanyManagePermission.isEnable();
        }
        return PersonManagePermission != null && PersonManagePermission.isEnable();
    }

    /**
     * 公司管理权限
     */
    public CompanyManagePermissionEntity getCompanyManagePermission() {
        return CompanyManagePermission;
    }

    public void setCompanyManagePermission(CompanyManagePermissionEntity companyManagePermission) {
        CompanyManagePermission = companyManagePermission;
    }

    /**
     * 个人管理权限
     */
    public PersonManagePermissionEntity getPersonManagePermission() {
        return PersonManagePermission;
    }

    public void setPersonManagePermission(PersonManagePermissionEntity personManagePermission) {
        PersonManagePermission = personManagePermission;
    }
}
