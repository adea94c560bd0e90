/*
 * Gson target that pairs two integer amounts with a nested "penalty_list" object mapped to
 * PenaltyList; the accessors are plain reads and writes.
 */
package com.quarenix.POJO.Penalty;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("penalty_charge")
	private int penaltyCharge;

	@SerializedName("penalty_list")
	private PenaltyList penaltyList;

	/**
	 * The key is spelled "payment_recieved" and the field name follows it; an absent key leaves 0.
	 */
	@SerializedName("payment_recieved")
	private int paymentRecieved;

	public void setPenaltyCharge(int penaltyCharge){
		this.penaltyCharge = penaltyCharge;
	}

	public int getPenaltyCharge(){
		return penaltyCharge;
	}

	public void setPenaltyList(PenaltyList penaltyList){
		this.penaltyList = penaltyList;
	}

	public PenaltyList getPenaltyList(){
		return penaltyList;
	}

	public void setPaymentRecieved(int paymentRecieved){
		this.paymentRecieved = paymentRecieved;
	}

	public int getPaymentRecieved(){
		return paymentRecieved;
	}
}
