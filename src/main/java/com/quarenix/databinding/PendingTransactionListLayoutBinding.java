/*
 * Holds typed references to the eleven views of a transaction row: two buttons, two LinearLayout
 * groups, an ImageView and six text views. A subclass passes them in, and each is stored once.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PendingTransactionListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button accept;

  @NonNull
  public final LinearLayout acceptRejectLayout;

  /**
   * billingDetailsLayout and acceptRejectLayout are LinearLayout groups; the text and button
   * fields are separate references, not reached through these groups.
   */
  @NonNull
  public final LinearLayout billingDetailsLayout;

  @NonNull
  public final TextView cashStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView prize;

  @NonNull
  public final Button reject;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView viewBill;

  /**
   * Parameters are ordered by field name, so the subclass's slot numbers do not follow this order;
   * match each argument by name.
   */
  protected PendingTransactionListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button accept, LinearLayout acceptRejectLayout,
      LinearLayout billingDetailsLayout, TextView cashStatus, TextView date, ImageView delete,
      TextView name, TextView prize, Button reject, TextView type, TextView viewBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.acceptRejectLayout = acceptRejectLayout;
    this.billingDetailsLayout = billingDetailsLayout;
    this.cashStatus = cashStatus;
    this.date = date;
    this.delete = delete;
    this.name = name;
    this.prize = prize;
    this.reject = reject;
    this.type = type;
    this.viewBill = viewBill;
  }
}
