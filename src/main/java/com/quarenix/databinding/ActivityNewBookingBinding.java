/*
 * Holds typed references to every identified view of the new-booking screen layout, so callers can
 * reach them without findViewById lookups. The static inflate methods build the view tree from
 * R.layout.activity_new_booking and return a binding. The bind methods wrap a view tree that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * forward to the ones that take one. A concrete subclass finds the views and hands them to the
 * protected constructor, and after that the fields never change for the life of the binding.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarenix.R;

/**
 * Abstract, so only a subclass that knows where each view sits in the inflated tree can create an
 * instance; callers use the static factory methods instead of a constructor.
 */
public abstract class ActivityNewBookingBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so it is set once in the constructor and
   * callers may use it without null checks, provided the subclass passes a real view for each.
   */
  @NonNull
  public final Button apply;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView bikeNumber;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText coupon;

  @NonNull
  public final EditText discountCharges;

  @NonNull
  public final TextView dropDate;

  @NonNull
  public final TextView dropDay;

  @NonNull
  public final TextView dropMonth;

  @NonNull
  public final TextView dropTime;

  @NonNull
  public final EditText emailId;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView excessKm;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final EditText freeKm;

  @NonNull
  public final CheckBox helmetCheck;

  @NonNull
  public final TextView helmetText;

  @NonNull
  public final TextView helmetTotal;

  @NonNull
  public final TextView insurance;

  @NonNull
  public final CheckBox insuranceCheck;

  @NonNull
  public final TextView insuranceTotal;

  @NonNull
  public final TextView lateReturn;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RadioButton mCheckCharge;

  @NonNull
  public final RadioButton mCheckDiscount;

  @NonNull
  public final LinearLayout mDiscountChargeLayout;

  @NonNull
  public final LinearLayout mInsuranceView;

  @NonNull
  public final View mViewOnly;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextView model;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText payableAmount;

  @NonNull
  public final TextView pickAddress;

  @NonNull
  public final TextView pickDate;

  @NonNull
  public final TextView pickDay;

  @NonNull
  public final TextView pickMonth;

  @NonNull
  public final TextView pickTime;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final Button reserve;

  @NonNull
  public final TextView saving;

  @NonNull
  public final Spinner source;

  @NonNull
  public final TextView speedLimit;

  @NonNull
  public final TextView totalTraiff;

  @NonNull
  public final TextView traiff;

  @NonNull
  public final TextView traiffDes;

  @NonNull
  public final Button tryAgain;

  /**
   * Takes the views in the same order as the field declarations; swapping two arguments of the
   * same type, such as dropDate and dropDay, would still compile but bind the wrong view.
   */
  protected ActivityNewBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button apply, LinearLayout back, TextView bikeNumber, ImageView close, EditText coupon,
      EditText discountCharges, TextView dropDate, TextView dropDay, TextView dropMonth,
      TextView dropTime, EditText emailId, LinearLayout errorLayout, TextView excessKm,
      RelativeLayout frame, EditText freeKm, CheckBox helmetCheck, TextView helmetText,
      TextView helmetTotal, TextView insurance, CheckBox insuranceCheck, TextView insuranceTotal,
      TextView lateReturn, LinearLayout layout, RadioButton mCheckCharge, RadioButton mCheckDiscount,
      LinearLayout mDiscountChargeLayout, LinearLayout mInsuranceView, View mViewOnly,
      EditText mobileNumber, TextView model, EditText name, EditText payableAmount,
      TextView pickAddress, TextView pickDate, TextView pickDay, TextView pickMonth,
      TextView pickTime, TextView productName, TextView refundAmount, Button reserve,
      TextView saving, Spinner source, TextView speedLimit, TextView totalTraiff, TextView traiff,
      TextView traiffDes, Button tryAgain) {
    // The superclass stores the component, the root view and the count of observed local fields
    // before the view references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.back = back;
    this.bikeNumber = bikeNumber;
    this.close = close;
    this.coupon = coupon;
    this.discountCharges = discountCharges;
    this.dropDate = dropDate;
    this.dropDay = dropDay;
    this.dropMonth = dropMonth;
    this.dropTime = dropTime;
    this.emailId = emailId;
    this.errorLayout = errorLayout;
    this.excessKm = excessKm;
    this.frame = frame;
    this.freeKm = freeKm;
    this.helmetCheck = helmetCheck;
    this.helmetText = helmetText;
    this.helmetTotal = helmetTotal;
    this.insurance = insurance;
    this.insuranceCheck = insuranceCheck;
    this.insuranceTotal = insuranceTotal;
    this.lateReturn = lateReturn;
    this.layout = layout;
    this.mCheckCharge = mCheckCharge;
    this.mCheckDiscount = mCheckDiscount;
    this.mDiscountChargeLayout = mDiscountChargeLayout;
    this.mInsuranceView = mInsuranceView;
    this.mViewOnly = mViewOnly;
    this.mobileNumber = mobileNumber;
    this.model = model;
    this.name = name;
    this.payableAmount = payableAmount;
    this.pickAddress = pickAddress;
    this.pickDate = pickDate;
    this.pickDay = pickDay;
    this.pickMonth = pickMonth;
    this.pickTime = pickTime;
    this.productName = productName;
    this.refundAmount = refundAmount;
    this.reserve = reserve;
    this.saving = saving;
    this.source = source;
    this.speedLimit = speedLimit;
    this.totalTraiff = totalTraiff;
    this.traiff = traiff;
    this.traiffDes = traiffDes;
    this.tryAgain = tryAgain;
  }

  /**
   * Inflates the layout with the default component; when attachToRoot is true the result is added
   * to root, and when false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityNewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout through DataBindingUtil and returns the
    // binding for that resource, typed here by the type argument.
    return ViewDataBinding.<ActivityNewBookingBinding>inflateInternal(inflater, R.layout.activity_new_booking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the returned
    // tree is detached and the caller must add it to a parent or window.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated views get no layout parameters from a parent until
    // they are attached.
    return ViewDataBinding.<ActivityNewBookingBinding>inflateInternal(inflater, R.layout.activity_new_booking, null, false, component);
  }

  /**
   * Binds a view tree that was inflated elsewhere from this same layout, using the default
   * component.
   */
  public static ActivityNewBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id to this type.
    return (ActivityNewBookingBinding)bind(component, view, R.layout.activity_new_booking);
  }
}
