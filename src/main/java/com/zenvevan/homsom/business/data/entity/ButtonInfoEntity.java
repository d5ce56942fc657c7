/*
 * Four permission flags deciding which order actions (cancel, submit, pay-and-submit, pay) are
 * allowed. All default to false until set. The class is Serializable so it can travel with other
 * serialized entities.
 */
package com.zenvevan.homsom.business.data.entity;

import java.io.Serializable;

public class ButtonInfoEntity implements Serializable {

    private boolean IsAllowCancel;
    private boolean IsAllowSubmit;
    private boolean IsAllowPayAndSubmit;
    private boolean IsAllowPay;

    public boolean isAllowCancel() {
        return IsAllowCancel;
    }

    public void setAllowCancel(boolean allowCancel) {
        IsAllowCancel = allowCancel;
    }

    public boolean isAllowSubmit() {
        return IsAllowSubmit;
    }

    public void setAllowSubmit(boolean allowSubmit) {
        IsAllowSubmit = allowSubmit;
    }

    public boolean isAllowPayAndSubmit() {
        return IsAllowPayAndSubmit;
    }

    public void setAllowPayAndSubmit(boolean allowPayAndSubmit) {
        IsAllowPayAndSubmit = allowPayAndSubmit;
    }

    public boolean isAllowPay() {
        return IsAllowPay;
    }

    public void setAllowPay(boolean allowPay) {
        IsAllowPay = allowPay;
    }
}
