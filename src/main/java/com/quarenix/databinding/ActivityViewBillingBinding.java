/*
 * Abstract binding for R.layout.activity_view_billing that exposes its LinearLayout and TextView
 * and offers static factories to inflate the layout or wrap an already inflated view. Each
 * overload without a component fetches DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin, which calls ViewDataBinding with the layout id.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public abstract class ActivityViewBillingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout images;

  @NonNull
  public final TextView title;

  protected ActivityViewBillingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout images, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.images = images;
    this.title = title;
  }

  @NonNull
  public static ActivityViewBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null, there is no parent to attach to, and attachToRoot has no effect in the
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewBillingBinding>inflateInternal(inflater, R.layout.activity_view_billing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned
    // binding's root view to a hierarchy.
    return ViewDataBinding.<ActivityViewBillingBinding>inflateInternal(inflater, R.layout.activity_view_billing, null, false, component);
  }

  public static ActivityViewBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewBillingBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the matching binding can be created for view; the result is cast to
    // this abstract type.
    return (ActivityViewBillingBinding)bind(component, view, R.layout.activity_view_billing);
  }
}
