/*
 * Holds typed references to ten views of a list row: a spinner, an image, a button and seven text
 * views. A subclass locates each view, and each is stored once.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NewBookingListBinding extends ViewDataBinding {
  @NonNull
  public final Spinner bikeList;

  @NonNull
  public final TextView bikeName;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final TextView depositePrice;

  @NonNull
  public final TextView freekm;

  /**
   * image is the only ImageView field; it sits at slot 1 in the subclass's table.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final Button mBookNowPage;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView traiifPrice;

  /**
   * Parameters follow alphabetical field order, while the subclass takes them from slots in a
   * different order, so arguments are matched by name.
   */
  protected NewBookingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner bikeList, TextView bikeName, TextView bikeNumber, TextView depositePrice,
      TextView freekm, ImageView image, Button mBookNowPage, TextView model, TextView quantity,
      TextView traiifPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeList = bikeList;
    this.bikeName = bikeName;
    this.bikeNumber = bikeNumber;
    this.depositePrice = depositePrice;
    this.freekm = freekm;
    this.image = image;
    this.mBookNowPage = mBookNowPage;
    this.model = model;
    this.quantity = quantity;
    this.traiifPrice = traiifPrice;
  }
}
