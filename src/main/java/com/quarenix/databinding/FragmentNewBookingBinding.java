/*
 * Holds final references to fifteen views: a station spinner, pick and drop day, date, month and
 * time labels, a booking list, a noBooking label, and an error layout with a tryAgain button.
 * Values arrive through the protected constructor, which stores each one after the base
 * ViewDataBinding is initialized. The class has no inflate or bind factories, so instances come
 * only through a subclass constructor.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNewBookingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dropdate;

  @NonNull
  public final TextView dropday;

  @NonNull
  public final TextView dropmonth;

  @NonNull
  public final TextView droptime;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout mLinearStartDate;

  @NonNull
  public final TextView noBooking;

  @NonNull
  public final TextView pickdate;

  @NonNull
  public final TextView pickday;

  @NonNull
  public final TextView pickmonth;

  @NonNull
  public final TextView picktime;

  @NonNull
  public final Spinner stationList;

  @NonNull
  public final Button tryAgain;

  /**
   * Parameters are in alphabetical order of field name, which differs from the slot order in the
   * layout's id map.
   */
  protected FragmentNewBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView dropdate, TextView dropday, TextView dropmonth, TextView droptime,
      LinearLayout errorLayout, RecyclerView list, LinearLayout mLinearStartDate,
      TextView noBooking, TextView pickdate, TextView pickday, TextView pickmonth,
      TextView picktime, Spinner stationList, Button tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.dropdate = dropdate;
    this.dropday = dropday;
    this.dropmonth = dropmonth;
    this.droptime = droptime;
    this.errorLayout = errorLayout;
    this.list = list;
    this.mLinearStartDate = mLinearStartDate;
    this.noBooking = noBooking;
    this.pickdate = pickdate;
    this.pickday = pickday;
    this.pickmonth = pickmonth;
    this.picktime = picktime;
    this.stationList = stationList;
    this.tryAgain = tryAgain;
  }
}
