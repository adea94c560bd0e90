/*
 * Holds final references to six views of one layout: the cancel and upgrade Buttons, the
 * RelativeLayout mSwapBikeFrame, the noBike TextView, the pgareBikes Spinner and the reason
 * EditText. The constructor forwards the component, root and local field count to ViewDataBinding,
 * then stores the views in argument order.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpgradeBikeBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final RelativeLayout mSwapBikeFrame;

  @NonNull
  public final TextView noBike;

  @NonNull
  public final Spinner pgareBikes;

  @NonNull
  public final EditText reason;

  @NonNull
  public final Button upgrade;

  protected FragmentUpgradeBikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, RelativeLayout mSwapBikeFrame, TextView noBike, Spinner pgareBikes,
      EditText reason, Button upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.mSwapBikeFrame = mSwapBikeFrame;
    this.noBike = noBike;
    this.pgareBikes = pgareBikes;
    this.reason = reason;
    this.upgrade = upgrade;
  }
}
