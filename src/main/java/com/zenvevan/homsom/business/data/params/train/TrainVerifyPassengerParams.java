/*
 * Wraps a passenger list for a verification request, and the constructor switches the verify flag
 * on. The list is stored by reference, and setVerify can clear the flag later.
 */
package com.zenvevan.homsom.business.data.params.train;

import com.zenvevan.homsom.business.data.entity.user.TravelerEntity;

import java.util.List;

public class TrainVerifyPassengerParams {

    private List<TravelerEntity> Passengers;

    private boolean IsVerify;

    public TrainVerifyPassengerParams(List<TravelerEntity> passengers) {
        Passengers = passengers;
        IsVerify = true;
    }

    public List<TravelerEntity> getPassengers() {
        return Passengers;
    }

    public void setPassengers(List<TravelerEntity> passengers) {
        Passengers = passengers;
    }

    public boolean isVerify() {
        return IsVerify;
    }

    public void setVerify(boolean verify) {
        IsVerify = verify;
    }
}
