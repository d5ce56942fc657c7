/*
 * Plain holder for three text fields: a company description, a contact phone description and an
 * address description. Each has its own getter and setter, with no checks or defaults, so an unset
 * field reads as null.
 */
package com.zenvevan.homsom.business.data.entity;

public class AboutEntity {

    private String CompanyDesc;//公司介绍
    private String TelDesc;//联系电话

    public String getCompanyDesc() {
        return CompanyDesc;
    }

    public void setCompanyDesc(String companyDesc) {
        CompanyDesc = companyDesc;
    }

    public String getTelDesc() {
        return TelDesc;
    }

    public void setTelDesc(String telDesc) {
        TelDesc = telDesc;
    }

    public String getAddressDesc() {
        return AddressDesc;
    }

    public void setAddressDesc(String addressDesc) {
        AddressDesc = addressDesc;
    }

    private String AddressDesc;//地址

}
