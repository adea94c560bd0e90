/*
 * Abstract holder of five public, final TextView references that a subclass supplies once through
 * the protected constructor. All five share a type, so only the argument position decides which
 * field receives which view.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CashTransferListBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView type;

  protected CashTransferListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView prize, TextView send, TextView sign, TextView type) {
    // The subclass passes 0 as the local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.prize = prize;
    this.send = send;
    this.sign = sign;
    this.type = type;
  }
}
