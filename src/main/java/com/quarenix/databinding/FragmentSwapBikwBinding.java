/*
 * Holds final references to nine views of one layout for direct use by screen code. They are the
 * back icon, the bikeNumber text, the kmReading field, the RelativeLayout mSwapBikeFrame, the
 * noBike text, the swap button, the swapBikeKmLayout LinearLayout, the swapBikeList RecyclerView
 * and the swapReason Spinner. The constructor passes its first three arguments to ViewDataBinding,
 * then assigns each view once.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSwapBikwBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final EditText kmReading;

  @NonNull
  public final RelativeLayout mSwapBikeFrame;

  @NonNull
  public final TextView noBike;

  @NonNull
  public final Button swap;

  @NonNull
  public final LinearLayout swapBikeKmLayout;

  @NonNull
  public final RecyclerView swapBikeList;

  @NonNull
  public final Spinner swapReason;

  /**
   * Views are matched by position; mSwapBikeFrame, the fourth view here, is the one the Impl casts
   * from slot 0.
   */
  protected FragmentSwapBikwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView bikeNumber, EditText kmReading, RelativeLayout mSwapBikeFrame,
      TextView noBike, Button swap, LinearLayout swapBikeKmLayout, RecyclerView swapBikeList,
      Spinner swapReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bikeNumber = bikeNumber;
    this.kmReading = kmReading;
    this.mSwapBikeFrame = mSwapBikeFrame;
    this.noBike = noBike;
    this.swap = swap;
    this.swapBikeKmLayout = swapBikeKmLayout;
    this.swapBikeList = swapBikeList;
    this.swapReason = swapReason;
  }
}
