/*
 * Gives typed access to the seven id-carrying views of the cash-transfer layout. It also offers
 * static inflate and bind entry points that all resolve through ViewDataBinding with
 * R.layout.fragment_cash_transfer. Overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads that take one. A subclass fixes the views at
 * construction, and they are never reassigned.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public abstract class FragmentCashTransferBinding extends ViewDataBinding {
  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView cash;

  @NonNull
  public final EditText mGetContactNumber;

  @NonNull
  public final TextView mOpenContact;

  @NonNull
  public final EditText reason;

  @NonNull
  public final Button transferCash;

  @NonNull
  public final TextView transferName;

  /**
   * The subclass passes views already found in the layout, and each is stored once in a final
   * field. _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentCashTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amount, TextView cash, EditText mGetContactNumber, TextView mOpenContact,
      EditText reason, Button transferCash, TextView transferName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.cash = cash;
    this.mGetContactNumber = mGetContactNumber;
    this.mOpenContact = mOpenContact;
    this.reason = reason;
    this.transferCash = transferCash;
    this.transferName = transferName;
  }

  @NonNull
  public static FragmentCashTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentCashTransferBinding>inflateInternal(inflater, R.layout.fragment_cash_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCashTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root view is unattached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentCashTransferBinding>inflateInternal(inflater, R.layout.fragment_cash_transfer, null, false, component);
  }

  public static FragmentCashTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against fragment_cash_transfer and casts it, so view should be
    // that layout's root.
    return (FragmentCashTransferBinding)bind(component, view, R.layout.fragment_cash_transfer);
  }
}
