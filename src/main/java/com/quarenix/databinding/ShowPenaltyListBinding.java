/*
 * Holds the editable price field and the text label of one list item layout as final non-null
 * fields, set once by a subclass through the constructor.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShowPenaltyListBinding extends ViewDataBinding {
  @NonNull
  public final EditText price;

  @NonNull
  public final TextView text;

  protected ShowPenaltyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText price, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.text = text;
  }
}
