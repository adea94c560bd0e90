/*
 * Holds final references to six views: the back and frame layouts, the cancel and collect buttons,
 * and the enterCash and topText labels. Views are handed in through the constructor, which stores
 * them after the base ViewDataBinding is set up; no factory methods exist here.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAcceptCashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button collect;

  @NonNull
  public final TextView enterCash;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final TextView topText;

  protected FragmentAcceptCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout back, Button cancel, Button collect, TextView enterCash, RelativeLayout frame,
      TextView topText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancel = cancel;
    this.collect = collect;
    this.enterCash = enterCash;
    this.frame = frame;
    this.topText = topText;
  }
}
