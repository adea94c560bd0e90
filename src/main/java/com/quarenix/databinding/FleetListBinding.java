/*
 * Holds final references to the seven views of a fleet list item, including the card that wraps it
 * and a details button. The protected constructor stores each view after the base ViewDataBinding
 * is set up, and there are no inflate or bind factories.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FleetListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bikeName;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final CardView card;

  @NonNull
  public final Button details;

  @NonNull
  public final TextView gpsDetails;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView status;

  protected FleetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bikeName, TextView bikeNumber, CardView card, Button details, TextView gpsDetails,
      TextView service, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeName = bikeName;
    this.bikeNumber = bikeNumber;
    this.card = card;
    this.details = details;
    this.gpsDetails = gpsDetails;
    this.service = service;
    this.status = status;
  }
}
