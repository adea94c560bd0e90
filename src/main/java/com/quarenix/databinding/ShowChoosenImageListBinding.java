/*
 * Holds the two image views of one list item layout, close and image, as final non-null fields
 * that a subclass sets through the constructor after finding them.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShowChoosenImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  protected ShowChoosenImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
  }
}
