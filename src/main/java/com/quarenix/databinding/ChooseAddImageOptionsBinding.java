/*
 * Abstract holder of two TextView references that a subclass passes once to the protected
 * constructor, which stores them in public final fields.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChooseAddImageOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView gallery;

  protected ChooseAddImageOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView camera, TextView gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.gallery = gallery;
  }
}
