/*
 * Carries a single employee id as text, which stays null until setEmployeeId is called.
 */
package com.zenvevan.homsom.business.data.entity.manage;

public class StaffAddResult {

    private String EmployeeId;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String EmployeeId) {
        this.EmployeeId = EmployeeId;
    }

}
