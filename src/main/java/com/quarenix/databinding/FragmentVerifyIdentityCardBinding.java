/*
 * Holds typed references to the views of an identity-card verification layout: two text views and
 * a spinner, which a subclass finds and passes in.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVerifyIdentityCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView gallery;

  @NonNull
  public final Spinner side;

  /**
   * Subclasses pass views they have already found; this constructor only stores them in the final
   * fields.
   */
  protected FragmentVerifyIdentityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView camera, TextView gallery, Spinner side) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.gallery = gallery;
    this.side = side;
  }
}
