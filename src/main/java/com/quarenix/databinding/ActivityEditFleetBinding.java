/*
 * Holds final references to the eleven views of one layout so callers can use them as typed fields
 * without looking them up. There are five EditTexts, two Spinners, two TextViews, one ImageView
 * and one Button. ActivityEditFleetBindingImpl finds each view and passes it to the only
 * constructor. The parent ViewDataBinding handles rebinding.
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

public abstract class ActivityEditFleetBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountCollectFromCustomer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText comments;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final EditText kmReading;

  @NonNull
  public final EditText registrationNumber;

  @NonNull
  public final Spinner serviceType;

  @NonNull
  public final Spinner status;

  @NonNull
  public final Button submit;

  @NonNull
  public final EditText technician;

  @NonNull
  public final TextView toDate;

  /**
   * Parameters come in field-name order, not layout order, and each is stored once. The subclass
   * passes 0 as the local field count because it observes no fields.
   */
  protected ActivityEditFleetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountCollectFromCustomer, ImageView back, EditText comments, TextView fromDate,
      EditText kmReading, EditText registrationNumber, Spinner serviceType, Spinner status,
      Button submit, EditText technician, TextView toDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountCollectFromCustomer = amountCollectFromCustomer;
    this.back = back;
    this.comments = comments;
    this.fromDate = fromDate;
    this.kmReading = kmReading;
    this.registrationNumber = registrationNumber;
    this.serviceType = serviceType;
    this.status = status;
    this.submit = submit;
    this.technician = technician;
    this.toDate = toDate;
  }
}
