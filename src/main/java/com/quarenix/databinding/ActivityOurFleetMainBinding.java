/*
 * Typed view references for the fleet screen layout: a city spinner, a ViewPager, a no-vehicle
 * text and several layout containers. The static inflate methods create the tree from
 * R.layout.activity_our_fleet_main, and bind wraps an existing tree. The overloads without a
 * component pass the default component onward.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.quarenix.R;

/**
 * Instances come only from the factory methods, which return a subclass that has already found the
 * views.
 */
public abstract class ActivityOurFleetMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Spinner city;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout mToolbarFleet;

  @NonNull
  public final TextView noVehicle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The six views arrive in field order; the superclass records the component, the root and the
   * observed field count first.
   */
  protected ActivityOurFleetMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, Spinner city, LinearLayout layout, LinearLayout mToolbarFleet,
      TextView noVehicle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.city = city;
    this.layout = layout;
    this.mToolbarFleet = mToolbarFleet;
    this.noVehicle = noVehicle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityOurFleetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOurFleetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOurFleetMainBinding>inflateInternal(inflater, R.layout.activity_our_fleet_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOurFleetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOurFleetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached, with no layout parameters from a parent.
    return ViewDataBinding.<ActivityOurFleetMainBinding>inflateInternal(inflater, R.layout.activity_our_fleet_main, null, false, component);
  }

  public static ActivityOurFleetMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOurFleetMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this layout id to this type.
    return (ActivityOurFleetMainBinding)bind(component, view, R.layout.activity_our_fleet_main);
  }
}
