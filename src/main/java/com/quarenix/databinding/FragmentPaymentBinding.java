/*
 * Exposes the amount label and the cash and paymentLink buttons of the fragment_payment layout,
 * and provides static factories to inflate that layout or bind an already inflated view. The
 * overloads without a component forward to their deprecated counterparts with
 * DataBindingUtil.getDefaultComponent(). Those counterparts then call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_payment.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final Button cash;

  @NonNull
  public final Button paymentLink;

  /**
   * Stores the three located views after the base binding is set up with the component, root and
   * observable-field count.
   */
  protected FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, Button cash, Button paymentLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.cash = cash;
    this.paymentLink = paymentLink;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwarding with the default component keeps a single path into inflateInternal for parented
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false; the caller must attach the returned
    // root.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }

  public static FragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; it expects a view inflated from fragment_payment.
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
