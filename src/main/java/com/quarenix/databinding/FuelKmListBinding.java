/*
 * Holds typed references to the twelve views of a row layout: a CardView, two LinearLayouts and
 * nine text views. A subclass locates all of them, and each is stored once.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FuelKmListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mBikeNumber;

  @NonNull
  public final LinearLayout mBothLay;

  /**
   * mCard is the layout's root view, not a child; the subclass passes its slot 0 here.
   */
  @NonNull
  public final CardView mCard;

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
  public final TextView mOrderId;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final TextView mType;

  /**
   * Parameters are in alphabetical field order, which differs from the subclass's slot order, so
   * arguments must be matched by name, not by position.
   */
  protected FuelKmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, TextView mBikeNumber, LinearLayout mBothLay, CardView mCard,
      TextView mCurrentValue, TextView mCurrentValue2, TextView mDate, TextView mLastValue,
      TextView mLastValue2, TextView mOrderId, TextView mStatus, TextView mType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.mBikeNumber = mBikeNumber;
    this.mBothLay = mBothLay;
    this.mCard = mCard;
    this.mCurrentValue = mCurrentValue;
    this.mCurrentValue2 = mCurrentValue2;
    this.mDate = mDate;
    this.mLastValue = mLastValue;
    this.mLastValue2 = mLastValue2;
    this.mOrderId = mOrderId;
    this.mStatus = mStatus;
    this.mType = mType;
  }
}
