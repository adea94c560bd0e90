/*
 * Holds final, non-null references to twelve views of one list row layout: eleven text views and
 * one image view, named edit. A subclass finds the views in the inflated layout and passes them to
 * the constructor.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceRecordListBinding extends ViewDataBinding {
  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView km;

  @NonNull
  public final TextView modal;

  @NonNull
  public final TextView regNo;

  @NonNull
  public final TextView serviceReason;

  @NonNull
  public final TextView serviced;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView to;

  /**
   * The views must arrive in this parameter order, which is alphabetical by field name. Most of
   * them are TextViews, so swapping two of them would still compile.
   */
  protected ServiceRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comment, ImageView edit, TextView from, TextView km, TextView modal, TextView regNo,
      TextView serviceReason, TextView serviced, TextView sn, TextView stationName, TextView status,
      TextView to) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.edit = edit;
    this.from = from;
    this.km = km;
    this.modal = modal;
    this.regNo = regNo;
    this.serviceReason = serviceReason;
    this.serviced = serviced;
    this.sn = sn;
    this.stationName = stationName;
    this.status = status;
    this.to = to;
  }
}
