/*
 * Holds final references to the nine views of one layout: two LinearLayouts, an EditText, a
 * PinEntryEditText, three TextViews, a Button and an ImageView. ActivityForgotPasswordBindingImpl
 * looks them up once and passes them to the constructor, and the fields never change afterward.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLayout;

  /**
   * The field named password holds a PinEntryEditText, not a plain EditText, so code using it must
   * work with that type.
   */
  @NonNull
  public final PinEntryEditText password;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final TextView resend;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView timer;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText email, LinearLayout emailLayout, PinEntryEditText password,
      LinearLayout passwordLayout, TextView resend, Button send, TextView text, TextView timer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.email = email;
    this.emailLayout = emailLayout;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.resend = resend;
    this.send = send;
    this.text = text;
    this.timer = timer;
  }
}
