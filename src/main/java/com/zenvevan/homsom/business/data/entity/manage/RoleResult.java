/*
 * Wraps a list of roles; the getter returns it as stored, so it can be null.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.util.List;

public class RoleResult {

    private List<RoleEntity> Roles;

    public List<RoleEntity> getRoles() {
        return Roles;
    }

    public void setRoles(List<RoleEntity> Roles) {
        this.Roles = Roles;
    }

}
