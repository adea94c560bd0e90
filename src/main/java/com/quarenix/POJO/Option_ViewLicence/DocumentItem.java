package com.quarenix.POJO.Option_ViewLicence;

import com.google.gson.annotations.SerializedName;

/**
 * One customer document, with the keys of the uploaddocument parts and of the booking's
 * document list: documentType, type and the document's URL.
 */
public class DocumentItem{

	@SerializedName("documentType")
	private String documentType;

	@SerializedName("type")
	private String type;

	@SerializedName("document")
	private String document;

	public String getDocumentType(){
		return documentType;
	}

	public String getType(){
		return type;
	}

	public String getDocument(){
		return document;
	}
}
