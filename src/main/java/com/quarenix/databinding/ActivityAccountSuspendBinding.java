/*
 * Base binding for the account-suspend layout, exposing its close Button as a final field that
 * ActivityAccountSuspendBindingImpl passes in through the constructor.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountSuspendBinding extends ViewDataBinding {
  @NonNull
  public final Button close;

  protected ActivityAccountSuspendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }
}
