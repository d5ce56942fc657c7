/*
 * Describes one priced fare option for an international flight: average price with and without
 * tax, tax, cabin type, ticket count, free-baggage text and a list of baggage rules per city pair.
 * Because it extends ChildEntity, getType reports it as 2, so fares can share one list with flight
 * legs, which report 1. getPrice picks the taxed or untaxed average and turns it into display text
 * through StrUtil.
 */
package com.zenvevan.homsom.business.data.entity.intlFlight;

import com.lib.app.core.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class FareInfoEntity extends ChildEntity {


	private String EX1;
	private String FareInfoID;
	private double AvgPriceWithTax;
	private double AvgPrice;
	private double AvgTax;
	private String CabinType;
	private int TicketCount;

	private List<BaggageRulesEntity> BaggageRules;
	private String FreeBaggage;
	private String PriceSourceDesc;

	/**
	 * Uses AvgPriceWithTax when isWithTax is true and AvgPrice otherwise, and returns StrUtil's
	 * string form of that double.
	 */
	public String getPrice(boolean isWithTax){
		return StrUtil.doubleToStr(isWithTax?AvgPriceWithTax:AvgPrice);
	}

	public String getEX1() {
		return EX1;
	}

	public void setEX1(String EX1) {
		this.EX1 = EX1;
	}

	public String getFareInfoID() {
		return FareInfoID;
	}

	public void setFareInfoID(String fareInfoID) {
		FareInfoID = fareInfoID;
	}

	public double getAvgPriceWithTax() {
		return AvgPriceWithTax;
	}

	public void setAvgPriceWithTax(double avgPriceWithTax) {
		AvgPriceWithTax = avgPriceWithTax;
	}

	public double getAvgPrice() {
		return AvgPrice;
	}

	public void setAvgPrice(double avgPrice) {
		AvgPrice = avgPrice;
	}

	public double getAvgTax() {
		return AvgTax;
	}

	public void setAvgTax(double avgTax) {
		AvgTax = avgTax;
	}

	public String getCabinType() {
		return CabinType;
	}

	public void setCabinType(String cabinType) {
		CabinType = cabinType;
	}

	public int getTicketCount() {
		return TicketCount;
	}

	public void setTicketCount(int ticketCount) {
		TicketCount = ticketCount;
	}

	public List<BaggageRulesEntity> getBaggageRules() {
		// Creates and stores an empty list on first read, so callers can loop over it or add to it
		// without a null check; later reads return that same list.
		if(BaggageRules==null)BaggageRules=new ArrayList<>();
		return BaggageRules;
	}

	public void setBaggageRules(List<BaggageRulesEntity> baggageRules) {
		BaggageRules = baggageRules;
	}

	public String getFreeBaggage() {
		return FreeBaggage;
	}

	public void setFreeBaggage(String freeBaggage) {
		FreeBaggage = freeBaggage;
	}

	public String getPriceSourceDesc() {
		return PriceSourceDesc;
	}

	public void setPriceSourceDesc(String priceSourceDesc) {
		PriceSourceDesc = priceSourceDesc;
	}
}
