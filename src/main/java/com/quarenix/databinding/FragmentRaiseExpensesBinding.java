/*
 * Exposes the addImage label, the amount and reason text fields, a list and the submit button of
 * the fragment_raise_expenses layout, with static factories to inflate that layout or bind an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * their deprecated versions. Those versions call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_raise_expenses.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.R;

public abstract class FragmentRaiseExpensesBinding extends ViewDataBinding {
  @NonNull
  public final TextView addImage;

  @NonNull
  public final EditText amount;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText reason;

  @NonNull
  public final Button submit;

  /**
   * Stores the five located views after the base binding is set up with the component, root and
   * observable-field count.
   */
  protected FragmentRaiseExpensesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addImage, EditText amount, RecyclerView list, EditText reason, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.amount = amount;
    this.list = list;
    this.reason = reason;
    this.submit = submit;
  }

  @NonNull
  public static FragmentRaiseExpensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component so that every parented inflate path ends in
    // inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaiseExpensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRaiseExpensesBinding>inflateInternal(inflater, R.layout.fragment_raise_expenses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRaiseExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRaiseExpensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and must be attached by
    // the caller.
    return ViewDataBinding.<FragmentRaiseExpensesBinding>inflateInternal(inflater, R.layout.fragment_raise_expenses, null, false, component);
  }

  public static FragmentRaiseExpensesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRaiseExpensesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; the view is expected to come from
    // fragment_raise_expenses.
    return (FragmentRaiseExpensesBinding)bind(component, view, R.layout.fragment_raise_expenses);
  }
}
