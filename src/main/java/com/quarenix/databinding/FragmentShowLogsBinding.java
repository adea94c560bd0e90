/*
 * Exposes the back ImageView and the logList RecyclerView of one layout as final fields. A
 * constructor sets them once, after passing the component, root and local field count to
 * ViewDataBinding.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentShowLogsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView logList;

  protected FragmentShowLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView logList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.logList = logList;
  }
}
