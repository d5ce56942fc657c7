/*
 * Wraps a list of invoice records; getInvoiceList creates and keeps an empty list when the field
 * is null, so it never returns null.
 */
package com.zenvevan.homsom.business.data.entity.manage;

import java.util.ArrayList;
import java.util.List;

public class InvoiceResult {

    private List<InvoiceEntity> InvoiceList;

    public List<InvoiceEntity> getInvoiceList() {
        if(InvoiceList == null){
            InvoiceList = new ArrayList<>();
        }
        return InvoiceList;
    }

    public void setInvoiceList(List<InvoiceEntity> InvoiceList) {
        this.InvoiceList = InvoiceList;
    }

}
