/*
 * Typed references to the views of the service-record layout. Among them are a search box, a
 * RecyclerView list inside a NestedScrollView, an error layout with a try-again button, and a back
 * image. The inflate overloads build the tree from R.layout.activity_service__record, and bind
 * wraps an existing tree. Each shorter overload fills in the default component.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.R;

/**
 * A subclass that knows where each view lies creates the instance; callers go through the factory
 * methods.
 */
public abstract class ActivityServiceRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView no;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView serviceList;

  @NonNull
  public final Button tryAgain;

  /**
   * Views must be passed in field order; errorLayout and layout are both LinearLayout, so
   * reversing them would compile but bind each field to the wrong view.
   */
  protected ActivityServiceRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, TextView edit, LinearLayout errorLayout,
      LinearLayout layout, NestedScrollView nestedScroll, TextView no, EditText search,
      RecyclerView serviceList, Button tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.edit = edit;
    this.errorLayout = errorLayout;
    this.layout = layout;
    this.nestedScroll = nestedScroll;
    this.no = no;
    this.search = search;
    this.serviceList = serviceList;
    this.tryAgain = tryAgain;
  }

  @NonNull
  public static ActivityServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and the tree is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource name is used exactly as declared, with its double underscore; renaming
    // the layout file means updating all three references to it here.
    return ViewDataBinding.<ActivityServiceRecordBinding>inflateInternal(inflater, R.layout.activity_service__record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree.
    return ViewDataBinding.<ActivityServiceRecordBinding>inflateInternal(inflater, R.layout.activity_service__record, null, false, component);
  }

  public static ActivityServiceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id to this type.
    return (ActivityServiceRecordBinding)bind(component, view, R.layout.activity_service__record);
  }
}
