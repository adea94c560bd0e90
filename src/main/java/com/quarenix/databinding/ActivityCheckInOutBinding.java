/*
 * Base binding for the check-in/out layout, with one Button, checkInOut, plus static factories.
 * Each inflate overload without a component forwards to its deprecated twin with DataBindingUtil's
 * default component. Those twins call inflateInternal with R.layout.activity_check_in_out. bind
 * works the same way for a view that is already inflated.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public abstract class ActivityCheckInOutBinding extends ViewDataBinding {
  @NonNull
  public final Button checkInOut;

  protected ActivityCheckInOutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button checkInOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInOut = checkInOut;
  }

  @NonNull
  public static ActivityCheckInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root, and root may be null.
    return ViewDataBinding.<ActivityCheckInOutBinding>inflateInternal(inflater, R.layout.activity_check_in_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckInOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload always inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<ActivityCheckInOutBinding>inflateInternal(inflater, R.layout.activity_check_in_out, null, false, component);
  }

  public static ActivityCheckInOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckInOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_check_in_out.
    return (ActivityCheckInOutBinding)bind(component, view, R.layout.activity_check_in_out);
  }
}
