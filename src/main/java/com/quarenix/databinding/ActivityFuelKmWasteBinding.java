/*
 * Holds final references to two views of one layout, an ImageView and a RecyclerView.
 * ActivityFuelKmWasteBindingImpl looks them up and passes them to the only constructor, which
 * stores each one once.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFuelKmWasteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mBack;

  @NonNull
  public final RecyclerView mRecyclerView;

  protected ActivityFuelKmWasteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mBack, RecyclerView mRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBack = mBack;
    this.mRecyclerView = mRecyclerView;
  }
}
