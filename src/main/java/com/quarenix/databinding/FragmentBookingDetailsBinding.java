/*
 * Abstract binding type for the fragment_booking_details layout, exposing 48 views with ids as
 * final fields: 29 TextView, 13 LinearLayout, 3 Button, and one each of RelativeLayout, ImageView
 * and NestedScrollView. A generated subclass looks the views up and hands them to the protected
 * constructor in one fixed order. Callers get an instance from an inflate overload, which resolves
 * through inflateInternal with this layout's resource id, or from bind on a tree that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

public abstract class FragmentBookingDetailsBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so these view references stay fixed
   * for the life of the binding. Setting their text, visibility or listeners is left to the code
   * that holds the binding.
   */
  @NonNull
  public final LinearLayout additionalLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView allowedDistance;

  @NonNull
  public final TextView bikeName;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final TextView bikeStatus;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerCall;

  @NonNull
  public final TextView customerEmergencyCall;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dropcode;

  @NonNull
  public final LinearLayout dropcodeLayout;

  @NonNull
  public final LinearLayout emegencyContactLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView extendCharge;

  @NonNull
  public final LinearLayout extendLayout;

  /**
   * The only RelativeLayout among the fields.
   */
  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fuelReading;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  /**
   * One of the three Button fields, along with mPrepareForReturn and tryAgain.
   */
  @NonNull
  public final Button mOptionButton;

  @NonNull
  public final TextView mOptionsNenu;

  @NonNull
  public final Button mPrepareForReturn;

  @NonNull
  public final LinearLayout mToolbarIcon;

  @NonNull
  public final TextView makePayment;

  @NonNull
  public final TextView meterReading;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView payType;

  @NonNull
  public final LinearLayout paymentLayout;

  /**
   * The only field whose type comes from androidx.core instead of android.widget, which is why
   * NestedScrollView is imported.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView securityDeposite;

  @NonNull
  public final TextView stationAddress;

  @NonNull
  public final TextView swap;

  @NonNull
  public final LinearLayout swapLayout;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalPenalty;

  @NonNull
  public final TextView totalRefund;

  @NonNull
  public final Button tryAgain;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView upgradeBike;

  @NonNull
  public final LinearLayout upgradeBikeLayout;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the field names in character order, with uppercase sorting before lowercase.
   * That is why mOptionButton precedes mOptionsNenu ('B' before 's') and mToolbarIcon precedes
   * makePayment ('T' before 'a'). With 29 TextView parameters, two same-typed arguments passed in
   * the wrong position still compile but wire the wrong view to a field, so the subclass must keep
   * this exact order.
   */
  protected FragmentBookingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout additionalLayout, LinearLayout addressLayout,
      TextView allowedDistance, TextView bikeName, TextView bikeNumber, TextView bikeStatus,
      TextView comment, LinearLayout commentLayout, TextView createdDate, TextView customerAddress,
      TextView customerCall, TextView customerEmergencyCall, TextView customerName,
      LinearLayout dateLayout, TextView dropcode, LinearLayout dropcodeLayout,
      LinearLayout emegencyContactLayout, LinearLayout errorLayout, TextView extendCharge,
      LinearLayout extendLayout, RelativeLayout frame, TextView from, TextView fuelReading,
      ImageView image, LinearLayout layout, Button mOptionButton, TextView mOptionsNenu,
      Button mPrepareForReturn, LinearLayout mToolbarIcon, TextView makePayment,
      TextView meterReading, TextView orderId, TextView payType, LinearLayout paymentLayout,
      NestedScrollView scroll, TextView securityDeposite, TextView stationAddress, TextView swap,
      LinearLayout swapLayout, TextView to, TextView totalAmount, TextView totalPenalty,
      TextView totalRefund, Button tryAgain, TextView type, TextView upgradeBike,
      LinearLayout upgradeBikeLayout, TextView userName) {
    // The base class receives the component, root and observable-field count before any view field
    // is set. The assignments that follow copy each parameter to the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalLayout = additionalLayout;
    this.addressLayout = addressLayout;
    this.allowedDistance = allowedDistance;
    this.bikeName = bikeName;
    this.bikeNumber = bikeNumber;
    this.bikeStatus = bikeStatus;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.createdDate = createdDate;
    this.customerAddress = customerAddress;
    this.customerCall = customerCall;
    this.customerEmergencyCall = customerEmergencyCall;
    this.customerName = customerName;
    this.dateLayout = dateLayout;
    this.dropcode = dropcode;
    this.dropcodeLayout = dropcodeLayout;
    this.emegencyContactLayout = emegencyContactLayout;
    this.errorLayout = errorLayout;
    this.extendCharge = extendCharge;
    this.extendLayout = extendLayout;
    this.frame = frame;
    this.from = from;
    this.fuelReading = fuelReading;
    this.image = image;
    this.layout = layout;
    this.mOptionButton = mOptionButton;
    this.mOptionsNenu = mOptionsNenu;
    this.mPrepareForReturn = mPrepareForReturn;
    this.mToolbarIcon = mToolbarIcon;
    this.makePayment = makePayment;
    this.meterReading = meterReading;
    this.orderId = orderId;
    this.payType = payType;
    this.paymentLayout = paymentLayout;
    this.scroll = scroll;
    this.securityDeposite = securityDeposite;
    this.stationAddress = stationAddress;
    this.swap = swap;
    this.swapLayout = swapLayout;
    this.to = to;
    this.totalAmount = totalAmount;
    this.totalPenalty = totalPenalty;
    this.totalRefund = totalRefund;
    this.tryAgain = tryAgain;
    this.type = type;
    this.upgradeBike = upgradeBike;
    this.upgradeBikeLayout = upgradeBikeLayout;
    this.userName = userName;
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<FragmentBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_booking_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned views are detached and sized without
    // parent layout parameters.
    return ViewDataBinding.<FragmentBookingDetailsBinding>inflateInternal(inflater, R.layout.fragment_booking_details, null, false, component);
  }

  public static FragmentBookingDetailsBinding bind(@NonNull View view) {
    // Default-component form of bind, for a view tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id on the given view. The cast assumes that
    // view was inflated from fragment_booking_details.
    return (FragmentBookingDetailsBinding)bind(component, view, R.layout.fragment_booking_details);
  }
}
