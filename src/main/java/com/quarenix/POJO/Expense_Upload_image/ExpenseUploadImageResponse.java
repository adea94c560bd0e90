/*
 * Reply of an expense image upload: string code and message, and data carrying the stored
 * image_url, null if the key is missing.
 */
package com.quarenix.POJO.Expense_Upload_image;

import com.google.gson.annotations.SerializedName;

public class ExpenseUploadImageResponse{

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("data")
	private Data data;

	public String getCode(){
		return code;
	}

	public String getMessage(){
		return message;
	}

	public Data getData(){
		return data;
	}
}
