/*
 * Holds one final reference, the FrameLayout mTrackVehicleFrame. A constructor sets it after
 * handing the component, root and local field count to ViewDataBinding.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTrackVehicleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mTrackVehicleFrame;

  protected FragmentTrackVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mTrackVehicleFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTrackVehicleFrame = mTrackVehicleFrame;
  }
}
