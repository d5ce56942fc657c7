/*
 * Plain holder of eight boolean switches for the customer-service and Q&A area. Five follow the
 * business lines (domestic and international flight, domestic and international hotel, train), and
 * three stand apart (frequent traveler, vetting, other). There is no derived logic: each switch is
 * read and written only through its own is/set pair and reads false until a setter assigns it.
 */
package com.zenvevan.homsom.business.data.entity.permissions;

/**
 * Class: 权限实体->客服与问答权限 <br/>
 */

public class CustomerServiceQAPermissionEntity {

    /**
     * Accessors drop the Is prefix of their field, e.g. field IsEnableFlight is read by
     * isEnableFlight() and written by setEnableFlight(); keep that pairing when adding a switch.
     */
    private boolean IsEnableFlight;
    private boolean IsEnableIntlFlight;

    private boolean IsEnableHotel;
    private boolean IsEnableIntlHotel;

    private boolean IsEnableTrain;
    /**
     * These three switches are not tied to a business line, unlike the five above.
     */
    private boolean IsEnableFrequentTraveler;
    private boolean IsEnableVetting;
    private boolean IsEnableOther;

    public boolean isEnableFlight() {
        return IsEnableFlight;
    }

    public void setEnableFlight(boolean enableFlight) {
        IsEnableFlight = enableFlight;
    }

    public boolean isEnableIntlFlight() {
        return IsEnableIntlFlight;
    }

    public void setEnableIntlFlight(boolean enableIntlFlight) {
        IsEnableIntlFlight = enableIntlFlight;
    }

    public boolean isEnableHotel() {
        return IsEnableHotel;
    }

    public void setEnableHotel(boolean enableHotel) {
        IsEnableHotel = enableHotel;
    }

    public boolean isEnableIntlHotel() {
        return IsEnableIntlHotel;
    }

    public void setEnableIntlHotel(boolean enableIntlHotel) {
        IsEnableIntlHotel = enableIntlHotel;
    }

    public boolean isEnableTrain() {
        return IsEnableTrain;
    }

    public void setEnableTrain(boolean enableTrain) {
        IsEnableTrain = enableTrain;
    }

    public boolean isEnableFrequentTraveler() {
        return IsEnableFrequentTraveler;
    }

    public void setEnableFrequentTraveler(boolean enableFrequentTraveler) {
        IsEnableFrequentTraveler = enableFrequentTraveler;
    }

    public boolean isEnableVetting() {
        return IsEnableVetting;
    }

    public void setEnableVetting(boolean enableVetting) {
        IsEnableVetting = enableVetting;
    }

    public boolean isEnableOther() {
        return IsEnableOther;
    }

    public void setEnableOther(boolean enableOther) {
        IsEnableOther = enableOther;
    }
}
