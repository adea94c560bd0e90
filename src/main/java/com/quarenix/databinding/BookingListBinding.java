/*
 * Abstract binding holding twelve public, final view references: nine TextViews, two LinearLayouts
 * and the CardView card. A subclass locates them in the layout and passes them once to the
 * protected constructor, which only stores them.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BookingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bikeName;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final TextView bookingTime;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView currentKm;

  @NonNull
  public final TextView customText;

  @NonNull
  public final TextView endBookingDate;

  @NonNull
  public final TextView endBookingTime;

  @NonNull
  public final LinearLayout endDateTimeView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView userName;

  protected BookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bikeName, TextView bikeNumber, TextView bookingDate, TextView bookingTime,
      CardView card, TextView currentKm, TextView customText, TextView endBookingDate,
      TextView endBookingTime, LinearLayout endDateTimeView, LinearLayout layout, TextView userName) {
    // The twelve view parameters follow the alphabetical order of the fields; because nine of them
    // are TextViews, passing two in swapped positions still compiles and binds the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeName = bikeName;
    this.bikeNumber = bikeNumber;
    this.bookingDate = bookingDate;
    this.bookingTime = bookingTime;
    this.card = card;
    this.currentKm = currentKm;
    this.customText = customText;
    this.endBookingDate = endBookingDate;
    this.endBookingTime = endBookingTime;
    this.endDateTimeView = endDateTimeView;
    this.layout = layout;
    this.userName = userName;
  }
}
