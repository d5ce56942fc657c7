/*
 * Plain holder of ten boolean switches for order access. They cover domestic and international
 * flight and hotel, train with separate change and refund switches, a general refund switch, an
 * authorization-code switch and car. There is no derived logic, so no switch implies another: for
 * example, IsEnableTrain being true says nothing about IsEnableTrainRefund.
 */
package com.zenvevan.homsom.business.data.entity.permissions;

/**
 * Class: 权限实体->订单权限 <br/>
 */

@SuppressWarnings("unused")
public class OrderPermissionEntity {
    private boolean IsEnableFlight;
    private boolean IsEnableIntlFlight;

    private boolean IsEnableHotel;
    private boolean IsEnableIntlHotel;

    private boolean IsEnableTrain;
    /**
     * Train change and train refund are kept apart from IsEnableTrain and from the general
     * IsEnableRefund, and each is read on its own.
     */
    private boolean IsEnableTrainChange;
    private boolean IsEnableTrainRefund;

    /**
     * General refund switch, separate from the train-specific refund switch above.
     */
    private boolean IsEnableRefund;

    /**
     * Each switch starts false until its setter is called.
     */
    private boolean IsEnableAuthorizationCode;

    /**
     * 用车
     */
    private boolean IsEnableCar;

    /**
     * Accessors drop the Is prefix of their field, e.g. isEnableFlight() reads IsEnableFlight.
     */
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

    public boolean isEnableTrainChange() {
        return IsEnableTrainChange;
    }

    public void setEnableTrainChange(boolean enableTrainChange) {
        IsEnableTrainChange = enableTrainChange;
    }

    public boolean isEnableTrainRefund() {
        return IsEnableTrainRefund;
    }

    public void setEnableTrainRefund(boolean enableTrainRefund) {
        IsEnableTrainRefund = enableTrainRefund;
    }

    public boolean isEnableRefund() {
        return IsEnableRefund;
    }

    public void setEnableRefund(boolean enableRefund) {
        IsEnableRefund = enableRefund;
    }

    public boolean isEnableAuthorizationCode() {
        return IsEnableAuthorizationCode;
    }

    public void setEnableAuthorizationCode(boolean enableAuthorizationCode) {
        IsEnableAuthorizationCode = enableAuthorizationCode;
    }

    public boolean isEnableCar() {
        return IsEnableCar;
    }

    public void setEnableCar(boolean enableCar) {
        IsEnableCar = enableCar;
    }
}
