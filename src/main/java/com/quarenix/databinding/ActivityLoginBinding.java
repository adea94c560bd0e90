/*
 * Holds final references to five views of one layout: two EditTexts, a TextView, a Button and an
 * ImageView. They are fixed at construction so callers can use them as typed fields.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText password;

  /**
   * After the parent constructor runs, each argument is stored in the field of the same name, in
   * field-name order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText email, TextView forgotPassword, Button loginBtn, EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.loginBtn = loginBtn;
    this.password = password;
  }
}
