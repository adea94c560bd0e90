/*
 * Holds a user's profile as parsed by Gson. Contact details, wallet and role are scalar fields,
 * and there are two lists: one of nested DataItemCity entries and one of DataItem entries imported
 * from the Stations package, each filled from the key named in its annotation.
 */
package com.quarenix.POJO.User_Details;

import com.google.gson.annotations.SerializedName;
import com.quarenix.POJO.Stations.DataItem;

import java.util.ArrayList;

public class Data{

	@SerializedName("email")
	private String email;

	@SerializedName("name")
	private String name;

	@SerializedName("phoneCode")
	private int phoneCode;

	/**
	 * A long is used because ten-digit numbers such as 9876543210 exceed the int maximum of
	 * 2147483647.
	 */
	@SerializedName("phoneNumber")
	private long phoneNumber;

	@SerializedName("wallet")
	private String wallet;

	@SerializedName("role")
	private String role;

	@SerializedName("position_city")
	private ArrayList<DataItemCity> position_city;


	public ArrayList<DataItemCity> getPosition_city() {
		return position_city;
	}

	public void setPosition_city(ArrayList<DataItemCity> position_city) {
		this.position_city = position_city;
	}

	public ArrayList<DataItem> getPosition_station() {
		return position_station;
	}

	public void setPosition_station(ArrayList<DataItem> position_station) {
		this.position_station = position_station;
	}

	/**
	 * Gson maps by annotation, not by position, so this field, declared after its accessors, still
	 * reads the position_station key.
	 */
	@SerializedName("position_station")
	private ArrayList<DataItem> position_station;

	public void setPhoneNumber(long phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public long getPhoneNumber(){
		return phoneNumber;
	}

	public void setWallet(String wallet){
		this.wallet = wallet;
	}

	public String getWallet(){
		return wallet;
	}

	public void setRole(String role){
		this.role = role;
	}

	public String getRole(){
		return role;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setPhoneCode(int phoneCode){
		this.phoneCode = phoneCode;
	}

	public int getPhoneCode(){
		return phoneCode;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}


	/**
	 * As a non-static inner class, creating one outside Data needs an enclosing Data instance; its
	 * id is read from the _id key.
	 */
	public class DataItemCity{

		@SerializedName("name")
		private String name;

		@SerializedName("_id")
		private String id;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
