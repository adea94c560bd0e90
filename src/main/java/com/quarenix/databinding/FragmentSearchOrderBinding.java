/*
 * Holds final, typed references to seven views of one layout so screen code can use them without
 * id lookups. The views are the back and close icons, a search EditText, a progress bar, a noOrder
 * TextView, an orderList RecyclerView and the topLayout LinearLayout.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSearchOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView noOrder;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Callers pass the views by position in this order. The first three arguments go to
   * ViewDataBinding unchanged, and each view is then stored once.
   */
  protected FragmentSearchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView close, TextView noOrder, RecyclerView orderList,
      ProgressBar progressBar, EditText search, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.noOrder = noOrder;
    this.orderList = orderList;
    this.progressBar = progressBar;
    this.search = search;
    this.topLayout = topLayout;
  }
}
