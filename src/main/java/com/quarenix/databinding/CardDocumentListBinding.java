/*
 * Abstract holder for an ImageView and a TextView that a subclass finds in the layout and passes
 * once to the protected constructor, which keeps them in public final fields.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView side;

  protected CardDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView side) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.side = side;
  }
}
