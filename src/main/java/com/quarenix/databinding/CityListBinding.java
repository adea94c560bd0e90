/*
 * Abstract holder of a CardView and a TextView that a subclass passes once to the protected
 * constructor, which keeps them in public final fields.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CityListBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView text;

  protected CityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.text = text;
  }
}
