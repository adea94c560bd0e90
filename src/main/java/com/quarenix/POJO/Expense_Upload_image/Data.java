/*
 * Wraps one image URL; also the element type of a transaction's reciept_image list.
 */
package com.quarenix.POJO.Expense_Upload_image;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("image_url")
	private String imageUrl;

	public String getImageUrl(){
		return imageUrl;
	}
}
