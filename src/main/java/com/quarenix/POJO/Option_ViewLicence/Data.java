/*
 * Gson target for an object that holds an "id" string and a "document" array whose elements are
 * mapped to DocumentItem; the accessors only read or replace the fields.
 */
package com.quarenix.POJO.Option_ViewLicence;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("document")
	private List<DocumentItem> document;

	@SerializedName("id")
	private String id;

	public void setDocument(List<DocumentItem> document){
		this.document = document;
	}

	public List<DocumentItem> getDocument(){
		return document;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}
}
