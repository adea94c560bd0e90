/*
 * Abstract holder of five public, final view references (an ImageView, an EditText, two Spinners
 * and a Button); a subclass finds them in the layout and supplies them once through the protected
 * constructor.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMoreVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText currently;

  @NonNull
  public final Spinner moveTo;

  @NonNull
  public final Spinner selectCity;

  @NonNull
  public final Button submit;

  protected ActivityMoreVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText currently, Spinner moveTo, Spinner selectCity, Button submit) {
    // The local field count goes to ViewDataBinding unchanged; the subclass shown passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.currently = currently;
    this.moveTo = moveTo;
    this.selectCity = selectCity;
    this.submit = submit;
  }
}
