/*
 * Abstract binding type for the fragment_add_customer_address layout, holding one final field per
 * view that has an id. Callers get an instance from the static inflate overloads, which all end in
 * inflateInternal with this layout's resource id, or from bind for a view tree that is already
 * inflated. The concrete subclass fills the fields through the protected constructor. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public abstract class FragmentAddCustomerAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final Button mSaveAddress;

  @NonNull
  public final EditText pincode;

  /**
   * Takes views already looked up by the subclass. _localFieldCount is the number of observable
   * fields the subclass watches. The two EditText parameters share a type, so swapping address and
   * pincode would still compile.
   */
  protected FragmentAddCustomerAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText address, ImageView back, RelativeLayout frame, Button mSaveAddress,
      EditText pincode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.frame = frame;
    this.mSaveAddress = mSaveAddress;
    this.pincode = pincode;
  }

  @NonNull
  public static FragmentAddCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. Otherwise root only supplies
    // layout parameters, and a null root leaves the views without any.
    return ViewDataBinding.<FragmentAddCustomerAddressBinding>inflateInternal(inflater, R.layout.fragment_add_customer_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned views are detached.
    return ViewDataBinding.<FragmentAddCustomerAddressBinding>inflateInternal(inflater, R.layout.fragment_add_customer_address, null, false, component);
  }

  public static FragmentAddCustomerAddressBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCustomerAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view tree. The cast assumes the view
    // came from fragment_add_customer_address.
    return (FragmentAddCustomerAddressBinding)bind(component, view, R.layout.fragment_add_customer_address);
  }
}
