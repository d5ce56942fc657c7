/*
 * Holds one passenger's identity and contact details for an authorization. It has only getters and
 * setters, with no further logic.
 */
package com.zenvevan.homsom.business.data.entity.oa;

import java.util.List;

public class OAPassenger {

    /**
     * The value that AuthOrderItemEntity.getNameStr joins into its comma-separated list.
     */
    private String Name;
    private String Mobile;
    /**
     * Kept as text here, whereas the query-init classes hold traveler credentials as
     * CredentialEntity objects.
     */
    private String CredentialType;
    private String CredentialNo;
    private String Department;
    private String EmployeeNo;
    /**
     * Stored and returned by reference with no null replacement, so callers must handle null.
     */
    private List<String> TicketNos;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getCredentialType() {
        return CredentialType;
    }

    public void setCredentialType(String credentialType) {
        CredentialType = credentialType;
    }

    public String getCredentialNo() {
        return CredentialNo;
    }

    public void setCredentialNo(String credentialNo) {
        CredentialNo = credentialNo;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public List<String> getTicketNos() {
        return TicketNos;
    }

    public void setTicketNos(List<String> ticketNos) {
        TicketNos = ticketNos;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }
}
