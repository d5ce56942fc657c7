/*
 * Carries a boolean repeat flag and a message string from an order check, with plain accessors.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

public class HotelCheckOrderRepeatResult {

    /**
     * IsRepeat : true|false
     * Message :
     */

    private boolean IsRepeat;
    /**
     * May be empty, as in the sample above.
     */
    private String Message;

    public boolean isRepeat() {
        return IsRepeat;
    }

    public void setRepeat(boolean repeat) {
        IsRepeat = repeat;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
