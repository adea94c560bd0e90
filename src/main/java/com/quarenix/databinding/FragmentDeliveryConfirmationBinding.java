/*
 * Gives typed access to the views of the delivery-confirmation layout: check boxes, a Switch, a
 * RecyclerView, several EditText inputs, buttons and the LinearLayouts around them. Static inflate
 * and bind entry points resolve through ViewDataBinding with
 * R.layout.fragment_delivery_confirmation. Overloads without a component pass DataBindingUtil's
 * default component. A subclass supplies every view once through the constructor, and the final
 * fields never change afterwards.
 */
package com.quarenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.R;

public abstract class FragmentDeliveryConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final LinearLayout customerAddressLayout;

  @NonNull
  public final TextView damage;

  @NonNull
  public final EditText damageCharges;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView extra;

  @NonNull
  public final EditText extraCharges;

  /**
   * Root view. The subclass passes the root slot here and clears its tag after construction.
   */
  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final CheckBox helmet1After;

  @NonNull
  public final CheckBox helmet1Before;

  @NonNull
  public final LinearLayout helmet1Layout;

  @NonNull
  public final CheckBox helmet2After;

  @NonNull
  public final CheckBox helmet2Before;

  @NonNull
  public final LinearLayout helmet2Layout;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final CheckBox keyAfter;

  @NonNull
  public final CheckBox keyBefore;

  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final TextView kmText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView litreText;

  @NonNull
  public final Button mAddAddress;

  @NonNull
  public final Button mAddImages;

  @NonNull
  public final EditText mCommentsDelivery;

  @NonNull
  public final EditText mCurrentMeterReading;

  @NonNull
  public final EditText mEmergencyContact;

  @NonNull
  public final EditText mFuelReadings;

  @NonNull
  public final Button mVehicleHandoverComplete;

  @NonNull
  public final LinearLayout penltyLayout;

  @NonNull
  public final ScrollView scroll;

  /**
   * Declared as android.widget.Switch, so the layout element must be that class or a subclass for
   * the cast in the subclass constructor to succeed.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final Button tryAgain;

  @NonNull
  public final TextView verifyIdCard;

  @NonNull
  public final LinearLayout verifyIdCardLayout;

  @NonNull
  public final TextView verifyLicence;

  @NonNull
  public final LinearLayout verifyLicenceLayout;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so the subclass must
   * pass views in exactly this order. Swapping two of the same type, such as keyAfter and
   * keyBefore, still compiles but stores the wrong view in each field.
   */
  protected FragmentDeliveryConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout back, TextView customerAddress,
      LinearLayout customerAddressLayout, TextView damage, EditText damageCharges,
      LinearLayout errorLayout, TextView extra, EditText extraCharges, RelativeLayout frame,
      CheckBox helmet1After, CheckBox helmet1Before, LinearLayout helmet1Layout,
      CheckBox helmet2After, CheckBox helmet2Before, LinearLayout helmet2Layout,
      RecyclerView imageList, CheckBox keyAfter, CheckBox keyBefore, LinearLayout keyLayout,
      TextView kmText, LinearLayout layout, TextView litreText, Button mAddAddress,
      Button mAddImages, EditText mCommentsDelivery, EditText mCurrentMeterReading,
      EditText mEmergencyContact, EditText mFuelReadings, Button mVehicleHandoverComplete,
      LinearLayout penltyLayout, ScrollView scroll, Switch switch1, Button tryAgain,
      TextView verifyIdCard, LinearLayout verifyIdCardLayout, TextView verifyLicence,
      LinearLayout verifyLicenceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.customerAddress = customerAddress;
    this.customerAddressLayout = customerAddressLayout;
    this.damage = damage;
    this.damageCharges = damageCharges;
    this.errorLayout = errorLayout;
    this.extra = extra;
    this.extraCharges = extraCharges;
    this.frame = frame;
    this.helmet1After = helmet1After;
    this.helmet1Before = helmet1Before;
    this.helmet1Layout = helmet1Layout;
    this.helmet2After = helmet2After;
    this.helmet2Before = helmet2Before;
    this.helmet2Layout = helmet2Layout;
    this.imageList = imageList;
    this.keyAfter = keyAfter;
    this.keyBefore = keyBefore;
    this.keyLayout = keyLayout;
    this.kmText = kmText;
    this.layout = layout;
    this.litreText = litreText;
    this.mAddAddress = mAddAddress;
    this.mAddImages = mAddImages;
    this.mCommentsDelivery = mCommentsDelivery;
    this.mCurrentMeterReading = mCurrentMeterReading;
    this.mEmergencyContact = mEmergencyContact;
    this.mFuelReadings = mFuelReadings;
    this.mVehicleHandoverComplete = mVehicleHandoverComplete;
    this.penltyLayout = penltyLayout;
    this.scroll = scroll;
    this.switch1 = switch1;
    this.tryAgain = tryAgain;
    this.verifyIdCard = verifyIdCard;
    this.verifyIdCardLayout = verifyIdCardLayout;
    this.verifyLicence = verifyLicence;
    this.verifyLicenceLayout = verifyLicenceLayout;
  }

  @NonNull
  public static FragmentDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_delivery_confirmation and returns its binding,
    // typed by the explicit type argument. With attachToRoot true, the tree is also added to root.
    return ViewDataBinding.<FragmentDeliveryConfirmationBinding>inflateInternal(inflater, R.layout.fragment_delivery_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back unattached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentDeliveryConfirmationBinding>inflateInternal(inflater, R.layout.fragment_delivery_confirmation, null, false, component);
  }

  public static FragmentDeliveryConfirmationBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is resolved against the delivery-confirmation layout id and then cast, so view
    // should be that layout's root.
    return (FragmentDeliveryConfirmationBinding)bind(component, view, R.layout.fragment_delivery_confirmation);
  }
}
