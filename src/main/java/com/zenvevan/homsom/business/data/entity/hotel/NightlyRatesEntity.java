/*
 * Pairs one night's date, kept as an unparsed string, with a double rate value stored under
 * Member.
 */
package com.zenvevan.homsom.business.data.entity.hotel;

public class NightlyRatesEntity {
    private String Date;
    private double Member;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public double getMember() {
        return Member;
    }

    public void setMember(double member) {
        Member = member;
    }
}
