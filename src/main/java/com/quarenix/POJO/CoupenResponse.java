package com.quarenix.POJO;

import com.google.gson.annotations.SerializedName;

public class CoupenResponse{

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

	/**
	 * type "price_percentage" takes value as a percentage of the rent base; any other type takes
	 * value off as an amount.
	 */
	public static class Data{

		@SerializedName("type")
		private String type;

		@SerializedName("value")
		private String value;

		public String getType(){
			return type;
		}

		public String getValue(){
			return value;
		}
	}
}
