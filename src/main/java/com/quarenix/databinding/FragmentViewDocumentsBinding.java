/*
 * Holds typed references to eight views of a document-viewing layout: five image views and three
 * text views. A subclass locates these views and passes them in.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentViewDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView insuranceCopy;

  @NonNull
  public final TextView insuranceValid;

  @NonNull
  public final ImageView polutionCopy;

  @NonNull
  public final TextView polutionValid;

  @NonNull
  public final ImageView rcBackSide;

  @NonNull
  public final ImageView rcFrontSide;

  @NonNull
  public final TextView rcValid;

  /**
   * The argument order is fixed and does not match the slot order the subclass uses, so each
   * parameter must line up with the field of the same name.
   */
  protected FragmentViewDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView insuranceCopy, TextView insuranceValid, ImageView polutionCopy, TextView polutionValid, ImageView rcBackSide, ImageView rcFrontSide, TextView rcValid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.insuranceCopy = insuranceCopy;
    this.insuranceValid = insuranceValid;
    this.polutionCopy = polutionCopy;
    this.polutionValid = polutionValid;
    this.rcBackSide = rcBackSide;
    this.rcFrontSide = rcFrontSide;
    this.rcValid = rcValid;
  }
}
