/*
 * Holds typed references to four views of a layout: a back image, a title text view, a
 * RecyclerView and a button. A subclass locates them and passes them to the constructor.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentViewLicenseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final Button mUploadDocument;

  @NonNull
  public final TextView title;

  /**
   * Each field is final and set only here, so the views stay fixed for the binding's whole life.
   */
  protected FragmentViewLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView documentList, Button mUploadDocument, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.documentList = documentList;
    this.mUploadDocument = mUploadDocument;
    this.title = title;
  }
}
