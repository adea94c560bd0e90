/*
 * Holds the single text view of a list item layout, bike, as a final non-null field set by a
 * subclass through the constructor.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwapBikeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bike;

  protected SwapBikeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bike = bike;
  }
}
