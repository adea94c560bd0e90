/*
 * Holds final references to four views: a list, the label named no, and an error layout with a
 * tryAgain button. The constructor stores each one after the base ViewDataBinding is set up; there
 * are no factory methods.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPendingTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView no;

  @NonNull
  public final Button tryAgain;

  protected FragmentPendingTransactionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorLayout, RecyclerView list, TextView no,
      Button tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.list = list;
    this.no = no;
    this.tryAgain = tryAgain;
  }
}
