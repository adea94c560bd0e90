/*
 * Maps a JSON object of penalty keys, as nested under "penalty_list", into thirteen String fields
 * through Gson, one for each charge or count key. The accessors do no parsing, so amounts and
 * counts stay as text, and summing or comparing them is left to callers. Any key the JSON omits
 * leaves its field null.
 */
package com.quarenix.POJO.Penalty;

import com.google.gson.annotations.SerializedName;

public class PenaltyList{

	@SerializedName("trafficViolation_penalty")
	private String trafficViolationPenalty;

	@SerializedName("damage_charge")
	private String damageCharge;

	/**
	 * A count, unlike the charge fields around it, yet still stored as a String, so it must be
	 * converted before any arithmetic.
	 */
	@SerializedName("overSpeeding_count")
	private String overSpeedingCount;

	@SerializedName("key_lost")
	private String keyLost;

	@SerializedName("extra_charge")
	private String extraCharge;

	/**
	 * "helmet1" and "helmet2" are separate keys, read and stored independently.
	 */
	@SerializedName("helmet1")
	private String helmet1;

	@SerializedName("overSpeeding_penalty")
	private String overSpeedingPenalty;

	@SerializedName("helmet2")
	private String helmet2;

	@SerializedName("extra_hours")
	private String extraHours;

	@SerializedName("bookingExtension_charge")
	private String bookingExtensionCharge;

	@SerializedName("extra_fuel")
	private String extraFuel;

	/**
	 * "extra_distance" and "extra_km" are separate keys with their own fields; neither is derived
	 * from the other.
	 */
	@SerializedName("extra_distance")
	private String extraDistance;



	/**
	 * Gson matches fields by key, not by the order they are declared in, so this field's later
	 * place changes nothing.
	 */
	@SerializedName("extra_km")
	private String extraKm;

	public String getExtraKm() {
		return extraKm;
	}

	public void setExtraKm(String extraKm) {
		this.extraKm = extraKm;
	}

	public void setExtraCharge(String extraCharge){
		this.extraCharge = extraCharge;
	}

	public String getExtraCharge(){
		return extraCharge;
	}

	public void setHelmet1(String helmet1){
		this.helmet1 = helmet1;
	}

	public String getHelmet1(){
		return helmet1;
	}

	public void setOverSpeedingPenalty(String overSpeedingPenalty){
		this.overSpeedingPenalty = overSpeedingPenalty;
	}

	public String getOverSpeedingPenalty(){
		return overSpeedingPenalty;
	}

	public void setHelmet2(String helmet2){
		this.helmet2 = helmet2;
	}

	public String getHelmet2(){
		return helmet2;
	}

	public void setExtraHours(String extraHours){
		this.extraHours = extraHours;
	}

	public String getExtraHours(){
		return extraHours;
	}

	public void setBookingExtensionCharge(String bookingExtensionCharge){
		this.bookingExtensionCharge = bookingExtensionCharge;
	}

	public String getBookingExtensionCharge(){
		return bookingExtensionCharge;
	}

	public void setExtraFuel(String extraFuel){
		this.extraFuel = extraFuel;
	}

	public String getExtraFuel(){
		return extraFuel;
	}

	public void setExtraDistance(String extraDistance){
		this.extraDistance = extraDistance;
	}

	public String getExtraDistance(){
		return extraDistance;
	}

	public void setTrafficViolationPenalty(String trafficViolationPenalty){
		this.trafficViolationPenalty = trafficViolationPenalty;
	}

	public String getTrafficViolationPenalty(){
		return trafficViolationPenalty;
	}

	public void setDamageCharge(String damageCharge){
		this.damageCharge = damageCharge;
	}

	public String getDamageCharge(){
		return damageCharge;
	}

	public void setOverSpeedingCount(String overSpeedingCount){
		this.overSpeedingCount = overSpeedingCount;
	}

	public String getOverSpeedingCount(){
		return overSpeedingCount;
	}

	public void setKeyLost(String keyLost){
		this.keyLost = keyLost;
	}

	public String getKeyLost(){
		return keyLost;
	}
}
