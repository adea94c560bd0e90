/*
 * Holds final references to the fifteen views of one layout: an EditText, three ImageViews, two
 * Spinners, three TextViews, a RecyclerView, a NestedScrollView, a SwipeRefreshLayout, a
 * ProgressBar, a LinearLayout and a Button. ActivityFleetCalenderBindingImpl locates these views
 * and hands them to the constructor, after which the references never change. Callers drive the
 * views directly, because nothing in the binding writes to them.
 */
package com.quarenix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityFleetCalenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Spinner city;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final RecyclerView fleetList;

  @NonNull
  public final Spinner locationCenter;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView noFleet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button tryAgain;

  /**
   * Each parameter is assigned to the field of the same name. The order is by field name, so a
   * caller must match positions exactly, as the subclass does with slot indexes that skip around
   * (back is slot 1, city is slot 6).
   */
  protected ActivityFleetCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Spinner city, ImageView clear, TextView dateTime, EditText editSearch,
      LinearLayout errorLayout, RecyclerView fleetList, Spinner locationCenter,
      NestedScrollView nestedScroll, TextView noFleet, ProgressBar progressBar, ImageView search,
      SwipeRefreshLayout swipeRefresh, TextView title, Button tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.city = city;
    this.clear = clear;
    this.dateTime = dateTime;
    this.editSearch = editSearch;
    this.errorLayout = errorLayout;
    this.fleetList = fleetList;
    this.locationCenter = locationCenter;
    this.nestedScroll = nestedScroll;
    this.noFleet = noFleet;
    this.progressBar = progressBar;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tryAgain = tryAgain;
  }
}
