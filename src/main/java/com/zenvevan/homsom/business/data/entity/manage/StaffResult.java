/*
 * Wraps a staff lookup result: a list of staff, a list of supported credential types, and a second
 * staff list that getEmployees falls back to.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import com.zenvevan.homsom.business.data.entity.user.CredentialEntity;

import java.util.ArrayList;
import java.util.List;

public class StaffResult {


    private List<StaffEntity> Employees;
    private List<CredentialEntity> SupportCredentialTypes;
    private List<StaffEntity> NupEmployees;

    /**
     * Creates both staff lists if they are null, then returns Employees when it has entries and
     * NupEmployees otherwise. When both are empty, anything added to the returned list goes into
     * NupEmployees.
     */
    public List<StaffEntity> getEmployees() {
        if (Employees == null)

            Employees = new ArrayList<>();
        if (NupEmployees == null) {
            NupEmployees = new ArrayList<>();
        }

        return Employees.size() > 0 ? Employees : NupEmployees;
    }

    public void setEmployees(List<StaffEntity> employees) {
        Employees = employees;
    }

    public List<CredentialEntity> getSupportCredentialTypes() {
        return SupportCredentialTypes;
    }

    public void setSupportCredentialTypes(List<CredentialEntity> credentialTypes) {
        SupportCredentialTypes = credentialTypes;
    }


}
