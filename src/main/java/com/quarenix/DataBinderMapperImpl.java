/*
 * Turns a layout resource id plus a root view carrying a string tag into the matching data binding
 * object for each of this module's 52 layouts, and also maps those tags back to layout ids.
 * getDataBinder converts the resource id into a dense internal number from 1 to 52 using
 * INTERNAL_LAYOUT_ID_LOOKUP and insists the root view has a tag. It then picks one of two helper
 * methods by group, and that helper compares the tag with the exact expected string before
 * building the binding. getLayoutId goes the other way, from a tag to a resource id, through the
 * nested InnerLayoutIdLookup map. All state is static, filled in static initializers and only read
 * afterwards.
 */
package com.quarenix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarenix.databinding.ActivityAccountSuspendBindingImpl;
import com.quarenix.databinding.ActivityChangePasswordBindingImpl;
import com.quarenix.databinding.ActivityCheckInOutBindingImpl;
import com.quarenix.databinding.ActivityEditFleetBindingImpl;
import com.quarenix.databinding.ActivityFleetCalenderBindingImpl;
import com.quarenix.databinding.ActivityFleetDetailsBindingImpl;
import com.quarenix.databinding.ActivityForgotPasswordBindingImpl;
import com.quarenix.databinding.ActivityFuelKMDetailsBindingImpl;
import com.quarenix.databinding.ActivityFuelKmWasteBindingImpl;
import com.quarenix.databinding.ActivityLoginBindingImpl;
import com.quarenix.databinding.ActivityMoreVehicleBindingImpl;
import com.quarenix.databinding.ActivityNewBookingBindingImpl;
import com.quarenix.databinding.ActivityOurFleetMainBindingImpl;
import com.quarenix.databinding.ActivityServiceRecordBindingImpl;
import com.quarenix.databinding.ActivityViewBillingBindingImpl;
import com.quarenix.databinding.BookingListBindingImpl;
import com.quarenix.databinding.CardDocumentListBindingImpl;
import com.quarenix.databinding.CashTransferListBindingImpl;
import com.quarenix.databinding.ChooseAddImageOptionsBindingImpl;
import com.quarenix.databinding.CityListBindingImpl;
import com.quarenix.databinding.FeetlistTariffListBindingImpl;
import com.quarenix.databinding.FleetListBindingImpl;
import com.quarenix.databinding.FragmentAcceptCashBindingImpl;
import com.quarenix.databinding.FragmentAddCustomerAddressBindingImpl;
import com.quarenix.databinding.FragmentAllTransactionsBindingImpl;
import com.quarenix.databinding.FragmentBookingDetailsBindingImpl;
import com.quarenix.databinding.FragmentCashTransferBindingImpl;
import com.quarenix.databinding.FragmentDeliveryConfirmationBindingImpl;
import com.quarenix.databinding.FragmentNewBookingBindingImpl;
import com.quarenix.databinding.FragmentPaymentBindingImpl;
import com.quarenix.databinding.FragmentPendingTransactionsBindingImpl;
import com.quarenix.databinding.FragmentPenltyBindingImpl;
import com.quarenix.databinding.FragmentRaiseExpensesBindingImpl;
import com.quarenix.databinding.FragmentSearchOrderBindingImpl;
import com.quarenix.databinding.FragmentSelfieBindingImpl;
import com.quarenix.databinding.FragmentShowLogsBindingImpl;
import com.quarenix.databinding.FragmentShowPenaltyListBindingImpl;
import com.quarenix.databinding.FragmentSwapBikwBindingImpl;
import com.quarenix.databinding.FragmentTrackVehicleBindingImpl;
import com.quarenix.databinding.FragmentUpgradeBikeBindingImpl;
import com.quarenix.databinding.FragmentVerifyIdentityCardBindingImpl;
import com.quarenix.databinding.FragmentViewDocumentsBindingImpl;
import com.quarenix.databinding.FragmentViewLicenseBindingImpl;
import com.quarenix.databinding.FuelKmListBindingImpl;
import com.quarenix.databinding.LogListBindingImpl;
import com.quarenix.databinding.NewBookingListBindingImpl;
import com.quarenix.databinding.PendingTransactionListBindingImpl;
import com.quarenix.databinding.PendingTransactionListLayoutBindingImpl;
import com.quarenix.databinding.ServiceRecordListBindingImpl;
import com.quarenix.databinding.ShowChoosenImageListBindingImpl;
import com.quarenix.databinding.ShowPenaltyListBindingImpl;
import com.quarenix.databinding.SwapBikeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields, so every instance behaves the same. The lookup tables are static and
 * shared by every caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run consecutively from 1 to 52, with one per layout. Zero is never used as an id,
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as
   * "not one of these layouts". A new layout needs the next number here and a put in
   * INTERNAL_LAYOUT_ID_LOOKUP. It also needs a case in the helper chosen by (id - 1) / 50 and a
   * tag key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSUSPEND = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCHECKINOUT = 3;

  private static final int LAYOUT_ACTIVITYEDITFLEET = 4;

  private static final int LAYOUT_ACTIVITYFLEETCALENDER = 5;

  private static final int LAYOUT_ACTIVITYFLEETDETAILS = 6;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYFUELKMDETAILS = 8;

  private static final int LAYOUT_ACTIVITYFUELKMWASTE = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMOREVEHICLE = 11;

  private static final int LAYOUT_ACTIVITYNEWBOOKING = 12;

  private static final int LAYOUT_ACTIVITYOURFLEETMAIN = 13;

  private static final int LAYOUT_ACTIVITYSERVICERECORD = 14;

  private static final int LAYOUT_ACTIVITYVIEWBILLING = 15;

  private static final int LAYOUT_BOOKINGLIST = 16;

  private static final int LAYOUT_CARDDOCUMENTLIST = 17;

  private static final int LAYOUT_CASHTRANSFERLIST = 18;

  private static final int LAYOUT_CHOOSEADDIMAGEOPTIONS = 19;

  private static final int LAYOUT_CITYLIST = 20;

  private static final int LAYOUT_FEETLISTTARIFFLIST = 21;

  private static final int LAYOUT_FLEETLIST = 22;

  private static final int LAYOUT_FRAGMENTACCEPTCASH = 23;

  private static final int LAYOUT_FRAGMENTADDCUSTOMERADDRESS = 24;

  private static final int LAYOUT_FRAGMENTALLTRANSACTIONS = 25;

  private static final int LAYOUT_FRAGMENTBOOKINGDETAILS = 26;

  private static final int LAYOUT_FRAGMENTCASHTRANSFER = 27;

  private static final int LAYOUT_FRAGMENTDELIVERYCONFIRMATION = 28;

  private static final int LAYOUT_FRAGMENTNEWBOOKING = 29;

  private static final int LAYOUT_FRAGMENTPAYMENT = 30;

  private static final int LAYOUT_FRAGMENTPENDINGTRANSACTIONS = 31;

  private static final int LAYOUT_FRAGMENTPENLTY = 32;

  private static final int LAYOUT_FRAGMENTRAISEEXPENSES = 33;

  private static final int LAYOUT_FRAGMENTSEARCHORDER = 34;

  private static final int LAYOUT_FRAGMENTSELFIE = 35;

  private static final int LAYOUT_FRAGMENTSHOWLOGS = 36;

  private static final int LAYOUT_FRAGMENTSHOWPENALTYLIST = 37;

  private static final int LAYOUT_FRAGMENTSWAPBIKW = 38;

  private static final int LAYOUT_FRAGMENTTRACKVEHICLE = 39;

  private static final int LAYOUT_FRAGMENTUPGRADEBIKE = 40;

  private static final int LAYOUT_FRAGMENTVERIFYIDENTITYCARD = 41;

  private static final int LAYOUT_FRAGMENTVIEWDOCUMENTS = 42;

  private static final int LAYOUT_FRAGMENTVIEWLICENSE = 43;

  private static final int LAYOUT_FUELKMLIST = 44;

  private static final int LAYOUT_LOGLIST = 45;

  private static final int LAYOUT_NEWBOOKINGLIST = 46;

  private static final int LAYOUT_PENDINGTRANSACTIONLIST = 47;

  private static final int LAYOUT_PENDINGTRANSACTIONLISTLAYOUT = 48;

  private static final int LAYOUT_SERVICERECORDLIST = 49;

  /**
   * Value 50 is the highest id that (id - 1) / 50 sends to group 0, so it is the last case handled
   * in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_SHOWCHOOSENIMAGELIST = 50;

  /**
   * Value 51 gives (51 - 1) / 50 = 1, so this id and every later one must be handled in
   * internalGetViewDataBinding1, not in the first helper.
   */
  private static final int LAYOUT_SHOWPENALTYLIST = 51;

  /**
   * 52 is the highest internal id and equals the number of layouts. The capacities of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are sized from this count.
   */
  private static final int LAYOUT_SWAPBIKELIST = 52;

  /**
   * Keys are R.layout resource ids, which are large arbitrary ints. Values are the dense LAYOUT_
   * constants. A SparseIntArray keeps int-to-int pairs without boxing and gives 0 for an absent
   * key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each put pairs one layout resource with its internal constant. If a pair were left out,
    // getDataBinder would get 0 for that layout and return null without ever checking its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_suspend, LAYOUT_ACTIVITYACCOUNTSUSPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in_out, LAYOUT_ACTIVITYCHECKINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_fleet, LAYOUT_ACTIVITYEDITFLEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fleet_calender, LAYOUT_ACTIVITYFLEETCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fleet_details, LAYOUT_ACTIVITYFLEETDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_k_m_details, LAYOUT_ACTIVITYFUELKMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_km_waste, LAYOUT_ACTIVITYFUELKMWASTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_vehicle, LAYOUT_ACTIVITYMOREVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_booking, LAYOUT_ACTIVITYNEWBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_our_fleet_main, LAYOUT_ACTIVITYOURFLEETMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service__record, LAYOUT_ACTIVITYSERVICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_billing, LAYOUT_ACTIVITYVIEWBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_list, LAYOUT_BOOKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_document_list, LAYOUT_CARDDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_transfer_list, LAYOUT_CASHTRANSFERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_add_image_options, LAYOUT_CHOOSEADDIMAGEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_list, LAYOUT_CITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feetlist_tariff_list, LAYOUT_FEETLISTTARIFFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fleet_list, LAYOUT_FLEETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accept_cash, LAYOUT_FRAGMENTACCEPTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_customer_address, LAYOUT_FRAGMENTADDCUSTOMERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_transactions, LAYOUT_FRAGMENTALLTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_details, LAYOUT_FRAGMENTBOOKINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cash_transfer, LAYOUT_FRAGMENTCASHTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_confirmation, LAYOUT_FRAGMENTDELIVERYCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_booking, LAYOUT_FRAGMENTNEWBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_transactions, LAYOUT_FRAGMENTPENDINGTRANSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_penlty, LAYOUT_FRAGMENTPENLTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_raise_expenses, LAYOUT_FRAGMENTRAISEEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_order, LAYOUT_FRAGMENTSEARCHORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfie, LAYOUT_FRAGMENTSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_logs, LAYOUT_FRAGMENTSHOWLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_penalty_list, LAYOUT_FRAGMENTSHOWPENALTYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swap_bikw, LAYOUT_FRAGMENTSWAPBIKW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_vehicle, LAYOUT_FRAGMENTTRACKVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgrade_bike, LAYOUT_FRAGMENTUPGRADEBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_identity_card, LAYOUT_FRAGMENTVERIFYIDENTITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_documents, LAYOUT_FRAGMENTVIEWDOCUMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_license, LAYOUT_FRAGMENTVIEWLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_km_list, LAYOUT_FUELKMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_list, LAYOUT_LOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_booking_list, LAYOUT_NEWBOOKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_transaction_list, LAYOUT_PENDINGTRANSACTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pending_transaction_list_layout, LAYOUT_PENDINGTRANSACTIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_record_list, LAYOUT_SERVICERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_choosen_image_list, LAYOUT_SHOWCHOOSENIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_penalty_list, LAYOUT_SHOWPENALTYLIST);
    // The last entry, with internal id 52. The block ends with 52 entries, which matches the
    // capacity given at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_bike_list, LAYOUT_SWAPBIKELIST);
  }

  /**
   * Builds the binding for a single root view. First it translates layoutId into an internal id,
   * then it checks that the view has a tag, and then it hands off to the helper for the id's
   * group. The result is null when layoutId does not belong to this module. An absent tag throws
   * RuntimeException, and a tag that differs from the expected string throws
   * IllegalArgumentException from inside the helper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put in the table comes back as 0 here, for example a resource from
    // another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this module knows reach the tag check. For an unknown layout the method falls
    // straight to the final return null, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view that was passed in, not from its children. The helper
      // compares it with a string of the form "layout/<name>_0".
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding. The method
      // throws here rather than return null, so the caller cannot mistake this case for an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50 per helper method
      int group = (localizedLayoutId - 1) / 50;
      // Worked examples. Internal id 1 gives (1 - 1) / 50 = 0, and 50 gives 49 / 50 = 0, so both
      // go to helper 0. Id 51 gives 50 / 50 = 1 and id 52 gives 51 / 50 = 1, so both go to helper
      // 1. Since ids stop at 52, no group above 1 can arise and the switch needs no default.
      switch(group) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because both groups return
    // from inside the switch.
    return null;
  }

  /**
   * Handles the overload that takes several root views for one layout id. It uses the same id
   * translation and the same tag rule as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before any lookup. This also keeps views[0] below from being
    // read out of bounds.
    if(views == null || views.length == 0) {
        return null;
    }
    // The same translation as the single-view overload, where 0 means the layout is not in this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag there throws for a known layout, just as
      // in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag such as "layout/login_list_0" style strings back to the R.layout id of
   * that layout. The answer is 0 both for a null tag and for any tag not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null key is never looked up in the HashMap, and the caller
    // gets the same 0 as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys for the first time runs that nested class's static block,
    // so the tag map is built only when this method is first called with a non-null tag. Round
    // trip: "layout/city_list_0" gives R.layout.city_list. INTERNAL_LAYOUT_ID_LOOKUP turns that
    // into 20, and 20 is in group 0, where it yields CityListBindingImpl.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from HashMap.get and becomes 0. Any other value is auto-unboxed to
    // int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks a binding id up in InnerBrLookup. The only entry is id 0, named "_all". SparseArray.get
   * returns null for every other id, and that null is returned to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that this one relies on. Here that is a single mapper from the data
   * binding library's base adapters package, so the list is sized for exactly one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the library's mapper is created on each call. This class keeps no
    // reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal ids 1 to 50, meaning group 0. Each case accepts exactly one tag string and
   * constructs that layout's binding class with the given component and view. Any other tag for a
   * known id throws IllegalArgumentException, and the message contains the tag actually received.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Precondition: getDataBinder has already checked that tag is not null, and that internalId is
    // in group 0.
    switch(internalId) {
      // Every case follows the same pattern: compare the tag with a literal, build the binding on
      // a match, throw on a mismatch. Calling equals on the literal would also be null-safe, but
      // getDataBinder never passes a null tag.
      case  LAYOUT_ACTIVITYACCOUNTSUSPEND: {
        if ("layout/activity_account_suspend_0".equals(tag)) {
          return new ActivityAccountSuspendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_suspend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKINOUT: {
        if ("layout/activity_check_in_out_0".equals(tag)) {
          return new ActivityCheckInOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_in_out is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITFLEET: {
        if ("layout/activity_edit_fleet_0".equals(tag)) {
          return new ActivityEditFleetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_fleet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLEETCALENDER: {
        if ("layout/activity_fleet_calender_0".equals(tag)) {
          return new ActivityFleetCalenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fleet_calender is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFLEETDETAILS: {
        if ("layout/activity_fleet_details_0".equals(tag)) {
          return new ActivityFleetDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fleet_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      // The tag must match the layout name exactly as spelled, so "activity_fuel_k_m_details" and
      // "activity_fuel_km_waste" are distinct entries. Neither one matches the other's tag.
      case  LAYOUT_ACTIVITYFUELKMDETAILS: {
        if ("layout/activity_fuel_k_m_details_0".equals(tag)) {
          return new ActivityFuelKMDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_k_m_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFUELKMWASTE: {
        if ("layout/activity_fuel_km_waste_0".equals(tag)) {
          return new ActivityFuelKmWasteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fuel_km_waste is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREVEHICLE: {
        if ("layout/activity_more_vehicle_0".equals(tag)) {
          return new ActivityMoreVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWBOOKING: {
        if ("layout/activity_new_booking_0".equals(tag)) {
          return new ActivityNewBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOURFLEETMAIN: {
        if ("layout/activity_our_fleet_main_0".equals(tag)) {
          return new ActivityOurFleetMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_our_fleet_main is invalid. Received: " + tag);
      }
      // The expected tag keeps the double underscore of the layout name
      // "activity_service__record". A tag written with a single underscore would hit the throw
      // below.
      case  LAYOUT_ACTIVITYSERVICERECORD: {
        if ("layout/activity_service__record_0".equals(tag)) {
          return new ActivityServiceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service__record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIEWBILLING: {
        if ("layout/activity_view_billing_0".equals(tag)) {
          return new ActivityViewBillingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKINGLIST: {
        if ("layout/booking_list_0".equals(tag)) {
          return new BookingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDOCUMENTLIST: {
        if ("layout/card_document_list_0".equals(tag)) {
          return new CardDocumentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_document_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CASHTRANSFERLIST: {
        if ("layout/cash_transfer_list_0".equals(tag)) {
          return new CashTransferListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cash_transfer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CHOOSEADDIMAGEOPTIONS: {
        if ("layout/choose_add_image_options_0".equals(tag)) {
          return new ChooseAddImageOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_add_image_options is invalid. Received: " + tag);
      }
      case  LAYOUT_CITYLIST: {
        if ("layout/city_list_0".equals(tag)) {
          return new CityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for city_list is invalid. Received: " + tag);
      }
      // The tag string, the error message and the binding class all use the name
      // "feetlist_tariff_list" as it stands. They must stay consistent with the R.layout entry and
      // the InnerLayoutIdLookup key.
      case  LAYOUT_FEETLISTTARIFFLIST: {
        if ("layout/feetlist_tariff_list_0".equals(tag)) {
          return new FeetlistTariffListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feetlist_tariff_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FLEETLIST: {
        if ("layout/fleet_list_0".equals(tag)) {
          return new FleetListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fleet_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCEPTCASH: {
        if ("layout/fragment_accept_cash_0".equals(tag)) {
          return new FragmentAcceptCashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accept_cash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDCUSTOMERADDRESS: {
        if ("layout/fragment_add_customer_address_0".equals(tag)) {
          return new FragmentAddCustomerAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_customer_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLTRANSACTIONS: {
        if ("layout/fragment_all_transactions_0".equals(tag)) {
          return new FragmentAllTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGDETAILS: {
        if ("layout/fragment_booking_details_0".equals(tag)) {
          return new FragmentBookingDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCASHTRANSFER: {
        if ("layout/fragment_cash_transfer_0".equals(tag)) {
          return new FragmentCashTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cash_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELIVERYCONFIRMATION: {
        if ("layout/fragment_delivery_confirmation_0".equals(tag)) {
          return new FragmentDeliveryConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delivery_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWBOOKING: {
        if ("layout/fragment_new_booking_0".equals(tag)) {
          return new FragmentNewBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_booking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENT: {
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENDINGTRANSACTIONS: {
        if ("layout/fragment_pending_transactions_0".equals(tag)) {
          return new FragmentPendingTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pending_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPENLTY: {
        if ("layout/fragment_penlty_0".equals(tag)) {
          return new FragmentPenltyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_penlty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRAISEEXPENSES: {
        if ("layout/fragment_raise_expenses_0".equals(tag)) {
          return new FragmentRaiseExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_raise_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHORDER: {
        if ("layout/fragment_search_order_0".equals(tag)) {
          return new FragmentSearchOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELFIE: {
        if ("layout/fragment_selfie_0".equals(tag)) {
          return new FragmentSelfieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_selfie is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWLOGS: {
        if ("layout/fragment_show_logs_0".equals(tag)) {
          return new FragmentShowLogsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_logs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWPENALTYLIST: {
        if ("layout/fragment_show_penalty_list_0".equals(tag)) {
          return new FragmentShowPenaltyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_penalty_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSWAPBIKW: {
        if ("layout/fragment_swap_bikw_0".equals(tag)) {
          return new FragmentSwapBikwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swap_bikw is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKVEHICLE: {
        if ("layout/fragment_track_vehicle_0".equals(tag)) {
          return new FragmentTrackVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_vehicle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPGRADEBIKE: {
        if ("layout/fragment_upgrade_bike_0".equals(tag)) {
          return new FragmentUpgradeBikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgrade_bike is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYIDENTITYCARD: {
        if ("layout/fragment_verify_identity_card_0".equals(tag)) {
          return new FragmentVerifyIdentityCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_identity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWDOCUMENTS: {
        if ("layout/fragment_view_documents_0".equals(tag)) {
          return new FragmentViewDocumentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWLICENSE: {
        if ("layout/fragment_view_license_0".equals(tag)) {
          return new FragmentViewLicenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_license is invalid. Received: " + tag);
      }
      case  LAYOUT_FUELKMLIST: {
        if ("layout/fuel_km_list_0".equals(tag)) {
          return new FuelKmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fuel_km_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGLIST: {
        if ("layout/log_list_0".equals(tag)) {
          return new LogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for log_list is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWBOOKINGLIST: {
        if ("layout/new_booking_list_0".equals(tag)) {
          return new NewBookingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_booking_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PENDINGTRANSACTIONLIST: {
        if ("layout/pending_transaction_list_0".equals(tag)) {
          return new PendingTransactionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_transaction_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PENDINGTRANSACTIONLISTLAYOUT: {
        if ("layout/pending_transaction_list_layout_0".equals(tag)) {
          return new PendingTransactionListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_transaction_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SERVICERECORDLIST: {
        if ("layout/service_record_list_0".equals(tag)) {
          return new ServiceRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_record_list is invalid. Received: " + tag);
      }
      // The last case in this helper, for internal id 50, the top of group 0.
      case  LAYOUT_SHOWCHOOSENIMAGELIST: {
        if ("layout/show_choosen_image_list_0".equals(tag)) {
          return new ShowChoosenImageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_choosen_image_list is invalid. Received: " + tag);
      }
    }
    // Only an internalId outside 1 to 50 gets here. The group split in getDataBinder never sends
    // such an id to this helper.
    return null;
  }

  /**
   * Handles group 1, the internal ids 51 and 52, using the same compare-then-construct-or-throw
   * pattern as internalGetViewDataBinding0.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51 is the first id for which (id - 1) / 50 equals 1.
      case  LAYOUT_SHOWPENALTYLIST: {
        if ("layout/show_penalty_list_0".equals(tag)) {
          return new ShowPenaltyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_penalty_list is invalid. Received: " + tag);
      }
      // Internal id 52 is the last layout. A new layout numbered 53 would also land in this group,
      // since 52 / 50 = 1.
      case  LAYOUT_SWAPBIKELIST: {
        if ("layout/swap_bike_list_0".equals(tag)) {
          return new SwapBikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_bike_list is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId that has no case in this switch.
    return null;
  }

  /**
   * Holds the table behind convertBrIdToString. As a nested static class, it is initialized only
   * the first time sKeys is read.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 is only an initial size. The static block below adds a single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Binding id 0 maps to "_all". convertBrIdToString returns this string for id 0 and null for
      // any other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id map behind getLayoutId. It is built lazily when the class is
   * first used, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root view tags, values are R.layout resource ids. It has 52 entries, one
     * per layout, mirroring INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key here must equal the string that the matching case in internalGetViewDataBinding0
      // or internalGetViewDataBinding1 compares against. Otherwise getLayoutId could return a
      // layout whose binding then rejects the same tag.
      sKeys.put("layout/activity_account_suspend_0", com.quarenix.R.layout.activity_account_suspend);
      sKeys.put("layout/activity_change_password_0", com.quarenix.R.layout.activity_change_password);
      sKeys.put("layout/activity_check_in_out_0", com.quarenix.R.layout.activity_check_in_out);
      sKeys.put("layout/activity_edit_fleet_0", com.quarenix.R.layout.activity_edit_fleet);
      sKeys.put("layout/activity_fleet_calender_0", com.quarenix.R.layout.activity_fleet_calender);
      sKeys.put("layout/activity_fleet_details_0", com.quarenix.R.layout.activity_fleet_details);
      sKeys.put("layout/activity_forgot_password_0", com.quarenix.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_fuel_k_m_details_0", com.quarenix.R.layout.activity_fuel_k_m_details);
      sKeys.put("layout/activity_fuel_km_waste_0", com.quarenix.R.layout.activity_fuel_km_waste);
      sKeys.put("layout/activity_login_0", com.quarenix.R.layout.activity_login);
      sKeys.put("layout/activity_more_vehicle_0", com.quarenix.R.layout.activity_more_vehicle);
      sKeys.put("layout/activity_new_booking_0", com.quarenix.R.layout.activity_new_booking);
      sKeys.put("layout/activity_our_fleet_main_0", com.quarenix.R.layout.activity_our_fleet_main);
      sKeys.put("layout/activity_service__record_0", com.quarenix.R.layout.activity_service__record);
      sKeys.put("layout/activity_view_billing_0", com.quarenix.R.layout.activity_view_billing);
      sKeys.put("layout/booking_list_0", com.quarenix.R.layout.booking_list);
      sKeys.put("layout/card_document_list_0", com.quarenix.R.layout.card_document_list);
      sKeys.put("layout/cash_transfer_list_0", com.quarenix.R.layout.cash_transfer_list);
      sKeys.put("layout/choose_add_image_options_0", com.quarenix.R.layout.choose_add_image_options);
      sKeys.put("layout/city_list_0", com.quarenix.R.layout.city_list);
      sKeys.put("layout/feetlist_tariff_list_0", com.quarenix.R.layout.feetlist_tariff_list);
      sKeys.put("layout/fleet_list_0", com.quarenix.R.layout.fleet_list);
      sKeys.put("layout/fragment_accept_cash_0", com.quarenix.R.layout.fragment_accept_cash);
      sKeys.put("layout/fragment_add_customer_address_0", com.quarenix.R.layout.fragment_add_customer_address);
      sKeys.put("layout/fragment_all_transactions_0", com.quarenix.R.layout.fragment_all_transactions);
      sKeys.put("layout/fragment_booking_details_0", com.quarenix.R.layout.fragment_booking_details);
      sKeys.put("layout/fragment_cash_transfer_0", com.quarenix.R.layout.fragment_cash_transfer);
      sKeys.put("layout/fragment_delivery_confirmation_0", com.quarenix.R.layout.fragment_delivery_confirmation);
      sKeys.put("layout/fragment_new_booking_0", com.quarenix.R.layout.fragment_new_booking);
      sKeys.put("layout/fragment_payment_0", com.quarenix.R.layout.fragment_payment);
      sKeys.put("layout/fragment_pending_transactions_0", com.quarenix.R.layout.fragment_pending_transactions);
      sKeys.put("layout/fragment_penlty_0", com.quarenix.R.layout.fragment_penlty);
      sKeys.put("layout/fragment_raise_expenses_0", com.quarenix.R.layout.fragment_raise_expenses);
      sKeys.put("layout/fragment_search_order_0", com.quarenix.R.layout.fragment_search_order);
      sKeys.put("layout/fragment_selfie_0", com.quarenix.R.layout.fragment_selfie);
      sKeys.put("layout/fragment_show_logs_0", com.quarenix.R.layout.fragment_show_logs);
      sKeys.put("layout/fragment_show_penalty_list_0", com.quarenix.R.layout.fragment_show_penalty_list);
      sKeys.put("layout/fragment_swap_bikw_0", com.quarenix.R.layout.fragment_swap_bikw);
      sKeys.put("layout/fragment_track_vehicle_0", com.quarenix.R.layout.fragment_track_vehicle);
      sKeys.put("layout/fragment_upgrade_bike_0", com.quarenix.R.layout.fragment_upgrade_bike);
      sKeys.put("layout/fragment_verify_identity_card_0", com.quarenix.R.layout.fragment_verify_identity_card);
      sKeys.put("layout/fragment_view_documents_0", com.quarenix.R.layout.fragment_view_documents);
      sKeys.put("layout/fragment_view_license_0", com.quarenix.R.layout.fragment_view_license);
      sKeys.put("layout/fuel_km_list_0", com.quarenix.R.layout.fuel_km_list);
      sKeys.put("layout/log_list_0", com.quarenix.R.layout.log_list);
      sKeys.put("layout/new_booking_list_0", com.quarenix.R.layout.new_booking_list);
      sKeys.put("layout/pending_transaction_list_0", com.quarenix.R.layout.pending_transaction_list);
      sKeys.put("layout/pending_transaction_list_layout_0", com.quarenix.R.layout.pending_transaction_list_layout);
      sKeys.put("layout/service_record_list_0", com.quarenix.R.layout.service_record_list);
      sKeys.put("layout/show_choosen_image_list_0", com.quarenix.R.layout.show_choosen_image_list);
      sKeys.put("layout/show_penalty_list_0", com.quarenix.R.layout.show_penalty_list);
      // The last entry, matching internal id 52 and the final case of internalGetViewDataBinding1.
      // The two tables end at the same layout.
      sKeys.put("layout/swap_bike_list_0", com.quarenix.R.layout.swap_bike_list);
    }
  }
}
