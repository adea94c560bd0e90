package com.quarenix.POJO;

/**
 * A penalty row for display: its label and its amount. Not read from JSON (the reply's
 * penalty_list is Penalty.PenaltyList).
 */
public class PenaltyList{

	private String name;
	private String price;

	public PenaltyList(String name, String price){
		this.name = name;
		this.price = price;
	}

	public String getName(){
		return name;
	}

	public String getPrice(){
		return price;
	}
}
