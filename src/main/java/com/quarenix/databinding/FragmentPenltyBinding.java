/*
 * Holds final references to thirteen views: total, paid and penalty amount labels, each with an
 * info icon; collect text and price labels; collect and mGoBack buttons; a back icon; a
 * refreshLayout label; and the topLayout container. The protected constructor stores each one
 * after the base ViewDataBinding is set up, and no factories exist.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPenltyBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountPaid;

  @NonNull
  public final ImageView amountPaidInfo;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button collect;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView collectTextPrice;

  @NonNull
  public final Button mGoBack;

  @NonNull
  public final TextView penaltyAmount;

  @NonNull
  public final ImageView penaltyAmountInfo;

  /**
   * refreshLayout is a TextView, not a layout.
   */
  @NonNull
  public final TextView refreshLayout;

  /**
   * In the concrete binding this container is also the root view.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView totalamount;

  @NonNull
  public final ImageView totalamountInfo;

  protected FragmentPenltyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountPaid, ImageView amountPaidInfo, ImageView back, Button collect,
      TextView collectText, TextView collectTextPrice, Button mGoBack, TextView penaltyAmount,
      ImageView penaltyAmountInfo, TextView refreshLayout, LinearLayout topLayout,
      TextView totalamount, ImageView totalamountInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountPaid = amountPaid;
    this.amountPaidInfo = amountPaidInfo;
    this.back = back;
    this.collect = collect;
    this.collectText = collectText;
    this.collectTextPrice = collectTextPrice;
    this.mGoBack = mGoBack;
    this.penaltyAmount = penaltyAmount;
    this.penaltyAmountInfo = penaltyAmountInfo;
    this.refreshLayout = refreshLayout;
    this.topLayout = topLayout;
    this.totalamount = totalamount;
    this.totalamountInfo = totalamountInfo;
  }
}
