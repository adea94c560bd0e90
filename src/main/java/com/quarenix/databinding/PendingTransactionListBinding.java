/*
 * Offers static factories that inflate or bind the pending_transaction_list layout as this binding
 * type. The layout has no id-bearing views, so the class has no view fields. The overloads without
 * a component fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which call ViewDataBinding's inflateInternal or bind with the layout id.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public abstract class PendingTransactionListBinding extends ViewDataBinding {
  protected PendingTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PendingTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PendingTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PendingTransactionListBinding>inflateInternal(inflater, R.layout.pending_transaction_list, root, attachToRoot, component);
  }

  @NonNull
  public static PendingTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PendingTransactionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<PendingTransactionListBinding>inflateInternal(inflater, R.layout.pending_transaction_list, null, false, component);
  }

  public static PendingTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingTransactionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (PendingTransactionListBinding)bind(component, view, R.layout.pending_transaction_list);
  }
}
