/*
 * Abstract binding type for fragment_all_transactions, exposing its five views with ids, a
 * RecyclerView among them, as final fields; it has no field for the root view. The static inflate
 * overloads all reach inflateInternal with this layout id, and bind wraps an existing tree. A
 * generated subclass supplies the views through the protected constructor.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.R;

public abstract class FragmentAllTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noPending;

  @NonNull
  public final TextView total;

  @NonNull
  public final Button tryAgain;

  /**
   * Arguments arrive in field-name order (errorLayout, list, noPending, total, tryAgain). The two
   * TextView parameters can be swapped without a compile error, so callers must keep this order.
   */
  protected FragmentAllTransactionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorLayout, RecyclerView list, TextView noPending, TextView total,
      Button tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.list = list;
    this.noPending = noPending;
    this.total = total;
    this.tryAgain = tryAgain;
  }

  @NonNull
  public static FragmentAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller adds the
    // views later.
    return ViewDataBinding.<FragmentAllTransactionsBinding>inflateInternal(inflater, R.layout.fragment_all_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentAllTransactionsBinding>inflateInternal(inflater, R.layout.fragment_all_transactions, null, false, component);
  }

  public static FragmentAllTransactionsBinding bind(@NonNull View view) {
    // Default-component form of bind, for views that are already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllTransactionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id on an existing view. The cast assumes the tree was
    // built from fragment_all_transactions.
    return (FragmentAllTransactionsBinding)bind(component, view, R.layout.fragment_all_transactions);
  }
}
