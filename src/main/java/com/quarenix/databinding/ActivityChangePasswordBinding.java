/*
 * Base binding for the change-password layout, holding its back ImageView, the password and
 * confirmPassword EditTexts and the send Button as final fields set once in the constructor. The
 * constructor's parameter order is back, confirmPassword, password, send, and
 * ActivityChangePasswordBindingImpl follows that order.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button send;

  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText confirmPassword, EditText password, Button send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirmPassword = confirmPassword;
    this.password = password;
    this.send = send;
  }
}
