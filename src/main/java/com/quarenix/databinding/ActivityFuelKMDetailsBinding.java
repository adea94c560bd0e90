/*
 * Holds final references to the seventeen views of one layout: ten TextViews, two ImageViews, two
 * LinearLayouts, a Spinner, an EditText and a RecyclerView. The field names carry an m prefix and
 * match the view ids the subclass maps, such as mBack for R.id.mBack.
 * ActivityFuelKMDetailsBindingImpl finds each view once and passes it to the constructor, and the
 * references never change after that. Callers read and fill the views themselves, since the
 * binding writes nothing to them.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFuelKMDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBack;

  @NonNull
  public final LinearLayout mBothLayout;

  @NonNull
  public final LinearLayout mChat;

  @NonNull
  public final Spinner mChooseReason;

  @NonNull
  public final TextView mCurrentValue;

  @NonNull
  public final TextView mCurrentValue2;

  @NonNull
  public final TextView mDate;

  @NonNull
  public final TextView mLastValue;

  @NonNull
  public final TextView mLastValue2;

  @NonNull
  public final EditText mMessage;

  @NonNull
  public final TextView mOrderId;

  @NonNull
  public final TextView mPreBookingId;

  @NonNull
  public final TextView mQueryType;

  @NonNull
  public final RecyclerView mRecyclerViewDetails;

  @NonNull
  public final TextView mRegistrationNumber;

  @NonNull
  public final ImageView mSendMessage;

  @NonNull
  public final TextView mStatus;

  /**
   * The long parameter list follows field-name order, so position, not type, decides where a view
   * lands. Several adjacent parameters are TextViews, so swapping two of them would still compile
   * but wire the wrong view.
   */
  protected ActivityFuelKMDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBack, LinearLayout mBothLayout, LinearLayout mChat, Spinner mChooseReason,
      TextView mCurrentValue, TextView mCurrentValue2, TextView mDate, TextView mLastValue,
      TextView mLastValue2, EditText mMessage, TextView mOrderId, TextView mPreBookingId,
      TextView mQueryType, RecyclerView mRecyclerViewDetails, TextView mRegistrationNumber,
      ImageView mSendMessage, TextView mStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBack = mBack;
    this.mBothLayout = mBothLayout;
    this.mChat = mChat;
    this.mChooseReason = mChooseReason;
    this.mCurrentValue = mCurrentValue;
    this.mCurrentValue2 = mCurrentValue2;
    this.mDate = mDate;
    this.mLastValue = mLastValue;
    this.mLastValue2 = mLastValue2;
    this.mMessage = mMessage;
    this.mOrderId = mOrderId;
    this.mPreBookingId = mPreBookingId;
    this.mQueryType = mQueryType;
    this.mRecyclerViewDetails = mRecyclerViewDetails;
    this.mRegistrationNumber = mRegistrationNumber;
    this.mSendMessage = mSendMessage;
    this.mStatus = mStatus;
  }
}
