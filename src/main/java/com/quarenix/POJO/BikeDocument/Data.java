/*
 * Holds the Rc, insurance and polution document fields of one vehicle as Gson reads them from a
 * JSON object, each @SerializedName tying one JSON key to one private string field. Gson reads and
 * writes the fields directly, so parsing does not depend on the getters and setters, which exist
 * only for calling code. Every value, the validity dates included, stays a raw string that nothing
 * here parses or checks.
 */
package com.quarenix.POJO.BikeDocument;

import com.google.gson.annotations.SerializedName;

public class Data{

	/**
	 * JSON keys must match exactly and with the same case, so the mixed spellings used here
	 * (insuranceValid_From, RcValid_to, RcFrontSide) have to match the payload; a key sent as
	 * rcValid_to would be skipped and leave rcValidTo null.
	 */
	@SerializedName("insuranceValid_From")
	private String insuranceValidFrom;

	@SerializedName("polutionCopy")
	private String polutionCopy;

	@SerializedName("polutionValid_From")
	private String polutionValidFrom;

	@SerializedName("insuranceValid_To")
	private String insuranceValidTo;

	@SerializedName("RcFrontSide")
	private String rcFrontSide;

	@SerializedName("insuranceCopy")
	private String insuranceCopy;

	@SerializedName("id")
	private String id;

	@SerializedName("polutionValid_To")
	private String polutionValidTo;

	@SerializedName("RcBackSide")
	private String rcBackSide;

	@SerializedName("RcValid_to")
	private String rcValidTo;

	@SerializedName("RcValid_from")
	private String rcValidFrom;


	/**
	 * Gson leaves any field whose key is absent at null, so every getter in this class can return
	 * null and callers must allow for it.
	 */
	public void setRcValidFrom(String rcValidFrom){
		this.rcValidFrom = rcValidFrom;
	}

	public String getRcValidFrom(){
		return rcValidFrom;
	}

	public void setPolutionCopy(String polutionCopy){
		this.polutionCopy = polutionCopy;
	}

	public String getPolutionCopy(){
		return polutionCopy;
	}

	public void setPolutionValidFrom(String polutionValidFrom){
		this.polutionValidFrom = polutionValidFrom;
	}

	public String getPolutionValidFrom(){
		return polutionValidFrom;
	}

	public void setInsuranceValidTo(String insuranceValidTo){
		this.insuranceValidTo = insuranceValidTo;
	}

	public String getInsuranceValidTo(){
		return insuranceValidTo;
	}

	public void setRcFrontSide(String rcFrontSide){
		this.rcFrontSide = rcFrontSide;
	}

	public String getRcFrontSide(){
		return rcFrontSide;
	}

	public void setInsuranceCopy(String insuranceCopy){
		this.insuranceCopy = insuranceCopy;
	}

	public String getInsuranceCopy(){
		return insuranceCopy;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setInsuranceValidFrom(String insuranceValidFrom){
		this.insuranceValidFrom = insuranceValidFrom;
	}

	public String getInsuranceValidFrom(){
		return insuranceValidFrom;
	}

	public void setPolutionValidTo(String polutionValidTo){
		this.polutionValidTo = polutionValidTo;
	}

	public String getPolutionValidTo(){
		return polutionValidTo;
	}

	public void setRcBackSide(String rcBackSide){
		this.rcBackSide = rcBackSide;
	}

	public String getRcBackSide(){
		return rcBackSide;
	}

	public void setRcValidTo(String rcValidTo){
		this.rcValidTo = rcValidTo;
	}

	public String getRcValidTo(){
		return rcValidTo;
	}
}
