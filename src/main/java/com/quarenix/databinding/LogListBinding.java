/*
 * Holds typed references to four text views of a log row, which a subclass locates and sets once.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final TextView by;

  @NonNull
  public final TextView event;

  @NonNull
  public final TextView prize;

  /**
   * The parameter order is alphabetical, not the subclass's slot order.
   */
  protected LogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookingDate, TextView by, TextView event, TextView prize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingDate = bookingDate;
    this.by = by;
    this.event = event;
    this.prize = prize;
  }
}
