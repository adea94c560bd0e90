package com.quarenix.POJO.PendingTransaction;

import com.google.gson.annotations.SerializedName;
import com.quarenix.POJO.Expense_Upload_image.Data;

import java.util.List;

/**
 * One cash transfer or expense. type is "sender" for the user's own rows; transfer_status 1 is
 * accepted. user is the other party, in the profile shape (name).
 */
public class DataItem{

	@SerializedName("transaction_id")
	private String transactionId;

	/**
	 * Epoch milliseconds.
	 */
	@SerializedName("createdAt")
	private Long createdAt;

	@SerializedName("amount_transfer")
	private int amountTransfer;

	@SerializedName("transfer_status")
	private int transferStatus;

	@SerializedName("type")
	private String type;

	@SerializedName("type_status")
	private String typeStatus;

	@SerializedName("transfer_reason")
	private String transferReason;

	@SerializedName("user")
	private com.quarenix.POJO.User_Details.Data user;

	@SerializedName("reciept_image")
	private List<Data> recieptImage;

	public String getTransactionId(){
		return transactionId;
	}

	public Long getCreatedAt(){
		return createdAt;
	}

	public int getAmountTransfer(){
		return amountTransfer;
	}

	public int getTransferStatus(){
		return transferStatus;
	}

	public String getType(){
		return type;
	}

	public String getTypeStatus(){
		return typeStatus;
	}

	public String getTransferReason(){
		return transferReason;
	}

	public com.quarenix.POJO.User_Details.Data getUser(){
		return user;
	}

	public List<Data> getRecieptImage(){
		return recieptImage;
	}
}
