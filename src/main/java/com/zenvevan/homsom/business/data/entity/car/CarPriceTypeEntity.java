/*
 * Holds one car-service charge: its amount, charge code and description. It can travel between
 * Android components as a Parcelable or through Java serialization. writeToParcel and the private
 * Parcel constructor must keep the same field order (Amount, ChargeCode, ChargeDesc), because a
 * Parcel is read back by position, not by name.
 */
package com.zenvevan.homsom.business.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 专车费用类型
 */
public class CarPriceTypeEntity implements Parcelable, Serializable {

    private double Amount;// 费用
    private String ChargeCode;// 费用代码
    private String ChargeDesc;// 费用描述

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getChargeCode() {
        return ChargeCode;
    }

    public void setChargeCode(String chargeCode) {
        ChargeCode = chargeCode;
    }

    public String getChargeDesc() {
        return ChargeDesc;
    }

    public void setChargeDesc(String chargeDesc) {
        ChargeDesc = chargeDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Amount);
        dest.writeString(ChargeCode);
        dest.writeString(ChargeDesc);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel. It hands the
     * Parcel to the private constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CarPriceTypeEntity> CREATOR = new Creator<CarPriceTypeEntity>() {
        @Override
        public CarPriceTypeEntity createFromParcel(Parcel source) {
            return new CarPriceTypeEntity(source);
        }

        @Override
        public CarPriceTypeEntity[] newArray(int size) {
            return new CarPriceTypeEntity[size];
        }
    };

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    private CarPriceTypeEntity(Parcel in) {
        Amount = in.readDouble();
        ChargeCode = in.readString();
        ChargeDesc = in.readString();
    }

    public CarPriceTypeEntity() {
    }
}
