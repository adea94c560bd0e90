package com.quarenix.POJO.Option_ViewLicence;

import com.google.gson.annotations.SerializedName;

/**
 * One uploaded side of a customer document: type is the side ("front" or "back"), document its
 * URL.
 */
public class DocumentItem{

	@SerializedName("type")
	private String type;

	@SerializedName("document")
	private String document;

	public String getType(){
		return type;
	}

	public String getDocument(){
		return document;
	}
}
