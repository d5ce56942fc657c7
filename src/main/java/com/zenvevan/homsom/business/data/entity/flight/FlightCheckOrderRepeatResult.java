/*
 * Carries the answer of a duplicate-order check: the IsRepeat flag, read through isRepeat, plus a
 * Message string returned alongside it.
 */
package com.zenvevan.homsom.business.data.entity.flight;

/**
 *  [ 机票查重结果实体]
 **/

public class FlightCheckOrderRepeatResult {

    private String Message;
    private boolean IsRepeat;

    /**
     * true: 订单是重复的
     */
    public boolean isRepeat() {
        return IsRepeat;
    }

    public void setRepeat(boolean repeat) {
        this.IsRepeat = repeat;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

}
