/*
 * Keeps final references to the back and selfie ImageViews of one layout. The constructor forwards
 * the component, root and local field count to ViewDataBinding, then stores both views.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSelfieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView selfie;

  protected FragmentSelfieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView selfie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.selfie = selfie;
  }
}
