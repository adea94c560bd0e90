/*
 * Holds final references to forty-one views of one layout: one ImageView, one Button, fourteen
 * LinearLayouts, thirteen TextViews and twelve EditTexts. Besides back, submit, topLayout and
 * trafficLayout, they form numbered sets: text1 to text12, price1 to price12, and twelve named
 * LinearLayouts plus the extraDistanceKm TextView. Screen code reads and writes these fields
 * directly, and the class holds no other state. The constructor is the only place any of them is
 * assigned.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShowPenaltyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bookingExtensionLayout;

  @NonNull
  public final LinearLayout damageChargeLayout;

  @NonNull
  public final LinearLayout extraDamageLayout;

  /**
   * A LinearLayout separate from extraDistanceLayout; both are fields, so code must pick the
   * intended one by exact name.
   */
  @NonNull
  public final LinearLayout extraDistance;

  /**
   * The only TextView outside the numbered text1 to text12 set.
   */
  @NonNull
  public final TextView extraDistanceKm;

  @NonNull
  public final LinearLayout extraDistanceLayout;

  @NonNull
  public final LinearLayout extraFuelLayout;

  @NonNull
  public final LinearLayout helmet1Layout;

  @NonNull
  public final LinearLayout helmet2Layout;

  @NonNull
  public final LinearLayout keysLayout;

  @NonNull
  public final LinearLayout lateHourLayout;

  @NonNull
  public final LinearLayout overSpeedingLayout;

  @NonNull
  public final LinearLayout overSpeedingPenaltyLayout;

  /**
   * price1 to price12 are EditTexts whose numbers line up with text1 to text12. They are declared
   * in name order, so price10 to price12 sit between price1 and price2.
   */
  @NonNull
  public final EditText price1;

  @NonNull
  public final EditText price10;

  @NonNull
  public final EditText price11;

  @NonNull
  public final EditText price12;

  @NonNull
  public final EditText price2;

  @NonNull
  public final EditText price3;

  @NonNull
  public final EditText price4;

  @NonNull
  public final EditText price5;

  @NonNull
  public final EditText price6;

  @NonNull
  public final EditText price7;

  @NonNull
  public final EditText price8;

  @NonNull
  public final EditText price9;

  @NonNull
  public final Button submit;

  /**
   * text1 to text12 are TextViews in the same name order as the price fields: text1, text10,
   * text11, text12, then text2.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * The layout's top view, which the Impl constructor reads from slot 0.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout trafficLayout;

  /**
   * Parameters run in name order and are matched by position: forty-one views follow the three
   * base arguments. Swapping two same-typed neighbours, such as price10 and price11, still
   * compiles but stores each view in the wrong field.
   */
  protected FragmentShowPenaltyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout bookingExtensionLayout,
      LinearLayout damageChargeLayout, LinearLayout extraDamageLayout, LinearLayout extraDistance,
      TextView extraDistanceKm, LinearLayout extraDistanceLayout, LinearLayout extraFuelLayout,
      LinearLayout helmet1Layout, LinearLayout helmet2Layout, LinearLayout keysLayout,
      LinearLayout lateHourLayout, LinearLayout overSpeedingLayout,
      LinearLayout overSpeedingPenaltyLayout, EditText price1, EditText price10, EditText price11,
      EditText price12, EditText price2, EditText price3, EditText price4, EditText price5,
      EditText price6, EditText price7, EditText price8, EditText price9, Button submit,
      TextView text1, TextView text10, TextView text11, TextView text12, TextView text2,
      TextView text3, TextView text4, TextView text5, TextView text6, TextView text7,
      TextView text8, TextView text9, LinearLayout topLayout, LinearLayout trafficLayout) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bookingExtensionLayout = bookingExtensionLayout;
    this.damageChargeLayout = damageChargeLayout;
    this.extraDamageLayout = extraDamageLayout;
    this.extraDistance = extraDistance;
    this.extraDistanceKm = extraDistanceKm;
    this.extraDistanceLayout = extraDistanceLayout;
    this.extraFuelLayout = extraFuelLayout;
    this.helmet1Layout = helmet1Layout;
    this.helmet2Layout = helmet2Layout;
    this.keysLayout = keysLayout;
    this.lateHourLayout = lateHourLayout;
    this.overSpeedingLayout = overSpeedingLayout;
    this.overSpeedingPenaltyLayout = overSpeedingPenaltyLayout;
    this.price1 = price1;
    this.price10 = price10;
    this.price11 = price11;
    this.price12 = price12;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.price5 = price5;
    this.price6 = price6;
    this.price7 = price7;
    this.price8 = price8;
    this.price9 = price9;
    this.submit = submit;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.topLayout = topLayout;
    this.trafficLayout = trafficLayout;
  }
}
