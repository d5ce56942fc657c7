/*
 * Holds the outcome of a duplicate-order check: a flag saying whether a repeat order exists and
 * the text describing it.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

public class IntlFlightCheckOrderRepeatResult {

    /**
     * 是否有重复订单
     */
    private boolean IsRepeat;

    /**
     * 重复订单描述
     */
    private String OrderRepeatText;

    /**
     * Defaults to false when the flag was never set.
     */
    public boolean isRepeat() {
        return IsRepeat;
    }

    public void setRepeat(boolean repeat) {
        IsRepeat = repeat;
    }

    public String getOrderRepeatText() {
        return OrderRepeatText;
    }

    public void setOrderRepeatText(String orderRepeatText) {
        OrderRepeatText = orderRepeatText;
    }
}
