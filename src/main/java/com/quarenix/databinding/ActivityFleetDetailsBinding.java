/*
 * Holds final references to the ten views of one layout: three EditTexts, four TextViews, one
 * Spinner, one ImageView and one Button. They are fixed at construction so callers can use them as
 * typed fields. ActivityFleetDetailsBindingImpl supplies every view from its slot array. Reading
 * and writing the views' contents is left to callers.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFleetDetailsBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountCollectFromCustomer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText comments;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final EditText registrationNumber;

  @NonNull
  public final Spinner serviceType;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final TextView toTime;

  /**
   * Stores each view in the field of the same name. The subclass passes 0 for the count handed to
   * ViewDataBinding because it observes no fields.
   */
  protected ActivityFleetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountCollectFromCustomer, ImageView back, EditText comments, TextView fromDate,
      TextView fromTime, EditText registrationNumber, Spinner serviceType, Button submit,
      TextView toDate, TextView toTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountCollectFromCustomer = amountCollectFromCustomer;
    this.back = back;
    this.comments = comments;
    this.fromDate = fromDate;
    this.fromTime = fromTime;
    this.registrationNumber = registrationNumber;
    this.serviceType = serviceType;
    this.submit = submit;
    this.toDate = toDate;
    this.toTime = toTime;
  }
}
