/*
 * Exposes the four child views of the feetlist_tariff_list layout as final fields and offers
 * static factories that build a binding by inflating that layout or by attaching to a view already
 * inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.feetlist_tariff_list. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The abstract class only holds the view references; a
 * concrete subclass locates the views and runs the binding pass.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public abstract class FeetlistTariffListBinding extends ViewDataBinding {
  @NonNull
  public final TextView bikeName;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView status;

  /**
   * Receives views already located in the layout; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected FeetlistTariffListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bikeName, TextView bikeNumber, ImageView image, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikeName = bikeName;
    this.bikeNumber = bikeNumber;
    this.image = image;
    this.status = status;
  }

  @NonNull
  public static FeetlistTariffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeetlistTariffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeetlistTariffListBinding>inflateInternal(inflater, R.layout.feetlist_tariff_list, root, attachToRoot, component);
  }

  @NonNull
  public static FeetlistTariffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeetlistTariffListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup and the caller must attach it.
    return ViewDataBinding.<FeetlistTariffListBinding>inflateInternal(inflater, R.layout.feetlist_tariff_list, null, false, component);
  }

  public static FeetlistTariffListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeetlistTariffListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view inflated from feetlist_tariff_list and narrows the
    // result to this type.
    return (FeetlistTariffListBinding)bind(component, view, R.layout.feetlist_tariff_list);
  }
}
