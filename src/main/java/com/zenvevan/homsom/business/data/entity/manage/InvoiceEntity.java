/*
 * Holds one invoice title record: company code and name, the invoice title and its type, a bank
 * name and account, a contact phone, a tax registration address and a tax identification number.
 * Every field is a String that the accessors store and return unchanged, with no validation or
 * formatting, so unset fields read as null. InvoicesTitleType is also text rather than a number.
 */
package com.zenvevan.homsom.business.data.entity.manage;

public class InvoiceEntity {

    private String CompanyCode;
    private String CompanyName;
    private String InvoicesTitle;
    private String BankName;
    /**
     * Because the account is a String, leading zeros and separators are kept exactly as given.
     */
    private String BankAccount;
    private String ContactTel;
    private String TaxRegAddr;
    /**
     * Kept as a String rather than a number, so any letters and leading zeros are kept.
     */
    private String TaxIdentiNum;
    private String InvoicesTitleType;

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    public String getInvoicesTitle() {
        return InvoicesTitle;
    }

    public void setInvoicesTitle(String InvoicesTitle) {
        this.InvoicesTitle = InvoicesTitle;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String BankAccount) {
        this.BankAccount = BankAccount;
    }

    public String getContactTel() {
        return ContactTel;
    }

    public void setContactTel(String ContactTel) {
        this.ContactTel = ContactTel;
    }

    public String getTaxRegAddr() {
        return TaxRegAddr;
    }

    public void setTaxRegAddr(String TaxRegAddr) {
        this.TaxRegAddr = TaxRegAddr;
    }

    public String getTaxIdentiNum() {
        return TaxIdentiNum;
    }

    public void setTaxIdentiNum(String TaxIdentiNum) {
        this.TaxIdentiNum = TaxIdentiNum;
    }

    public String getInvoicesTitleType() {
        return InvoicesTitleType;
    }

    public void setInvoicesTitleType(String InvoicesTitleType) {
        this.InvoicesTitleType = InvoicesTitleType;
    }

}
