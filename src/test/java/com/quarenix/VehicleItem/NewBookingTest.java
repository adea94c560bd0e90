/*
 * Walks the staff's new-booking path as a user does: a drawer item opens the city and station
 * choosers, the pick/drop dialog takes dates and time slots, the search lists free vehicles, and
 * booking one opens a form whose price, coupon, customer lookup and field checks lead to a payment
 * screen. The static helpers build on each other in that order: choose, pickDate and pickTime feed
 * window, window feeds search, and search feeds form. Each test signs in and starts from the step
 * it needs.
 */
package com.quarenix.VehicleItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.quarenix.Adapter.New_Booking_Adapter;
import com.quarenix.AppTest;
import com.quarenix.MainActivity;
import com.quarenix.POJO.New_Booking_list.DataItem;
import com.quarenix.R;

import com.squareup.picasso.Picasso;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Locale;

public class NewBookingTest extends AppTest {
    /**
     * PICK is tomorrow and DROP is two days after it, so both follow the date of the run and the
     * search spans two days.
     */
    static final LocalDate PICK = LocalDate.now().plusDays(1), DROP = PICK.plusDays(2);

    /** Picasso keeps one instance per process, whose loader thread ends with the test that made it: each test gets its own. */
    @Before
    public void freshPicasso() throws Exception {
        // The static field is cleared by reflection so the next use builds a new instance; a
        // static field is set with a null target object.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Taps the row of the latest chooser dialog (city or station) that shows the given name. */
    static void choose(String name) {
        // A one-slot array lets the lambda hand the found row out, since a lambda may not assign a
        // local variable.
        View[] row = new View[1];
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a showing dialog that has a city list counts, so a closing chooser or any other
            // dialog is passed over until the wanted one is up.
            RecyclerView list = d == null || !d.isShowing() ? null : d.findViewById(R.id.city_list);
            // Only rows laid out as children are scanned; a name scrolled out of view is not found
            // and the wait goes on.
            if (list != null) for (int i = 0; i < list.getChildCount(); i++)
                if (text(list.getChildAt(i), R.id.text).equals(name)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        click(row[0]);
    }

    /** Sets the date of the date picker dialog that is showing and presses OK. */
    static void pickDate(LocalDate date) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so a date in March is set as month 2.
        d.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for the slots of a time spinner, then chooses the given label if there is one. */
    static void pickTime(Spinner spinner, String label) {
        // The wait needs more than one entry, so the slots must be filled in beyond the first;
        // with a null label the call does nothing else.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        if (label == null) return;
        for (int i = 0; i < spinner.getAdapter().getCount(); i++)
            if (spinner.getAdapter().getItem(i).equals(label)) spinner.setSelection(i);
        waitFor(() -> label.equals(spinner.getSelectedItem()));
    }

    /** The home screen's new-booking steps (Bengaluru, Indiranagar) up to the pick/drop dialog with dates and times chosen. */
    static Dialog window(MainActivity home, String pickTime, LocalDate drop, String dropTime) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.mNewBookingNav, 0);
        choose("Bengaluru");
        choose("Indiranagar");
        // The pick/drop dialog is recognised by its date_pick view, not merely by being the latest
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.date_pick) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.date_pick));
        pickDate(PICK);
        pickTime(dialog.findViewById(R.id.gettimepick), pickTime);
        // No tap comes before the drop date: pickDate waits until a date picker is showing again
        // after the pick slot is chosen.
        pickDate(drop);
        pickTime(dialog.findViewById(R.id.gettimedrop), dropTime);
        return dialog;
    }

    /** Searches Indiranagar's vehicles from PICK 9 AM to DROP 9 AM and returns the list screen once its rows show. */
    static NewBooking search(MainActivity home) {
        // Both times are 9:00 AM, so the search covers exactly two days.
        click(window(home, "9:00 AM", DROP, "9:00 AM").findViewById(R.id.submit));
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof NewBooking);
        NewBooking page = (NewBooking) home.getSupportFragmentManager().findFragmentById(R.id.frame);
        // The fragment appears before its rows; waiting for laid-out children keeps callers from
        // reading an empty list.
        waitFor(() -> page.binding.list.getChildCount() > 0);
        return page;
    }

    /** Books the first vehicle of the search (an Activa for 2 days) and returns its form once the details show. */
    static NewBookingActivity form(MainActivity home) {
        click(search(home).binding.list.getChildAt(0).findViewById(R.id.mBookNowPage));
        NewBookingActivity form = next(home, NewBookingActivity.class);
        // Waiting until the layout is visible keeps later reads from seeing empty fields.
        waitFor(() -> form.binding.layout.getVisibility() == View.VISIBLE);
        return form;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String payable(NewBookingActivity form) {
        return form.binding.payableAmount.getText().toString();
    }

    @Test
    public void searchListsTheFreeVehiclesOfTheStation() {
        NewBooking page = search(signIn("anil@station.example", "anil@123"));
        assertEquals("Indiranagar", page.binding.stationList.getSelectedItem());
        // The pick date field shows only the day of the month, and the time is zero-padded, unlike
        // the spinner's 9:00 AM label.
        assertEquals("" + PICK.getDayOfMonth(), page.binding.pickdate.getText().toString());
        assertEquals("09:00 AM", page.binding.picktime.getText().toString());
        assertEquals(3, page.binding.list.getAdapter().getItemCount());
        View row = page.binding.list.getChildAt(0);
        assertEquals("Honda", text(row, R.id.bike_name));
        assertEquals("Activa 6G 110cc", text(row, R.id.model));
        assertEquals("\u20B9800", text(row, R.id.traiif_price));
        assertEquals("200 Free km", text(row, R.id.freekm));
        assertEquals("2 Left", text(row, R.id.quantity));
        waitForPicture((ImageView) row.findViewById(R.id.image));
        // Another station of the city: only its own free vehicles.
        page.binding.stationList.setSelection(1);
        // Both the adapter count and the laid-out children must drop to one, so the old rows are
        // gone before the first child is read.
        waitFor(() -> page.binding.list.getAdapter().getItemCount() == 1 && page.binding.list.getChildCount() == 1);
        assertEquals("Bajaj", text(page.binding.list.getChildAt(0), R.id.bike_name));
    }

    @Test
    public void bookNowOnARecycledRowWithoutAUnitListBooksThatRowsVehicle() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        NewBooking page = search(home);
        New_Booking_Adapter adapter = (New_Booking_Adapter) page.binding.list.getAdapter();
        // A holder is made and bound by hand, so one holder serves two positions as a recycled row
        // would.
        New_Booking_Adapter.ViewHolder row = adapter.onCreateViewHolder(page.binding.list, 0);
        adapter.onBindViewHolder(row, 0);
        DataItem noUnits = page.list.get(1);
        // Position 1 loses its unit list; binding it over the holder that showed position 0 must
        // hide the unit list rather than keep row 0's state.
        noUnits.setProductList(null);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.bike_list).getVisibility());
        // Book-now on that holder must start the form with position 1's ids, not position 0's.
        click(row.itemView.findViewById(R.id.mBookNowPage));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NewBookingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(noUnits.getId(), started.getStringExtra("product_id"));
        assertEquals(noUnits.getShopproductId(), started.getStringExtra("shopproduct_id"));
    }

    @Test
    public void leavingTheSearchBeforeItsRepliesDoesNotCrash() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        // Submit is pressed and the fragment transaction is run at once, without waiting for the
        // search replies.
        window(home, "9:00 AM", DROP, "9:00 AM").findViewById(R.id.submit).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof NewBooking);
        // Popping at once leaves the page before its replies come; settle then lets them arrive,
        // and the test passes if nothing throws and the page is gone.
        home.getSupportFragmentManager().popBackStack();
        home.getSupportFragmentManager().executePendingTransactions();
        settle();
        assertFalse(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof NewBooking);
    }

    @Test
    public void bookingFormShowsTheVehicleAndFindsTheCustomer() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        assertEquals("Activa 6G", form.binding.model.getText().toString());
        assertEquals("KA01AB3456", form.binding.bikeNumber.getText().toString());
        assertEquals("\u20B9800", form.binding.traiff.getText().toString());
        assertEquals("200", form.binding.freeKm.getText().toString());
        // 910.0 is the starting payable amount, 110 above the 800 tariff.
        assertEquals("910.0", payable(form));
        type(form.binding.mobileNumber, "9845011111");
        waitFor(() -> form.binding.name.getText().toString().equals("Arjun Rao"));
        assertEquals("arjun.rao@mail.example", form.binding.emailId.getText().toString());
    }

    @Test
    public void cashPaymentBooksAndTheBookingShowsOnItsDate() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        type(form.binding.mobileNumber, "9800012345");
        // settle lets the lookup of the unknown number finish first; that lookup clears name and
        // email, which would wipe values typed before it.
        settle();
        type(form.binding.name, "Nisha Rao");
        type(form.binding.emailId, "nisha@mail.example");
        click(form.binding.reserve);
        waitFor(() -> form.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Payment);
        Payment payment = (Payment) form.getSupportFragmentManager().findFragmentById(R.id.frame);
        // The payment screen shows the form's 910 without decimals.
        assertEquals("\u20B9910", payment.binding.amount.getText().toString());
        click(payment.binding.cash);
        MainActivity home = next(form, MainActivity.class);
        assertEquals("Booking QX1009 created", toast());
        // The booking list is opened on the pick date, and the new row is found by its code and
        // name, not by its place.
        click(home.findViewById(R.id.date_time));
        pickDate(PICK);
        RecyclerView list = home.findViewById(R.id.booking_list);
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i), R.id.user_name).equals("QX1009/Nisha Rao")) return true;
            return false;
        });
    }

    @Test
    public void searchNeedsBothTimesAndDropSlotsFollowThePickTime() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        Dialog dialog = window(home, "9:00 AM", PICK, null);
        Spinner pick = dialog.findViewById(R.id.gettimepick), drop = dialog.findViewById(R.id.gettimedrop);
        // Index 1 of the pick slots is 7:00 AM, while the drop slots for the same day begin at
        // 10:00 AM, one hour after the 9:00 AM pick.
        assertEquals("7:00 AM", pick.getAdapter().getItem(1));
        assertEquals("10:00 AM", drop.getAdapter().getItem(1));
        // With no drop time chosen, submit shows a snackbar, keeps the dialog open and does not
        // open the list.
        click(dialog.findViewById(R.id.submit));
        assertEquals("Pick Date and Time", snackbar(dialog.findViewById(R.id.submit)));
        assertTrue(dialog.isShowing());
        assertFalse(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof NewBooking);
    }

    @Test
    public void priceFollowsAddOnsAndDiscountOrCharge() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        // The insurance box takes 910 to 850 and the helmet box then takes it to 800; clicking
        // both again restores 910, so the two boxes move the price by 60 and 50.
        click(form.binding.insuranceCheck);
        assertEquals("850", payable(form));
        click(form.binding.helmetCheck);
        assertEquals("800", payable(form));
        assertEquals("Number of Helmet(1)", form.binding.helmetText.getText().toString());
        click(form.binding.insuranceCheck);
        click(form.binding.helmetCheck);
        assertEquals("910", payable(form));
        click(form.binding.mCheckDiscount);
        type(form.binding.discountCharges, "100");
        // A discount of 100 takes 910 to 810.
        assertEquals("810", payable(form));
        // More than the rent is not taken.
        type(form.binding.discountCharges, "900");
        // 900 is more than the 800 tariff, so the field is cleared and the price returns to 910.
        assertEquals("", form.binding.discountCharges.getText().toString());
        assertEquals("910", payable(form));
        click(form.binding.mCheckCharge);
        type(form.binding.discountCharges, "50");
        // A charge of 50 is added instead: 910 + 50 = 960; unticking the charge hides the field
        // and removes the 50 again.
        assertEquals("960", payable(form));
        click(form.binding.mCheckCharge);
        assertEquals("910", payable(form));
        assertEquals(View.GONE, form.binding.discountCharges.getVisibility());
    }

    @Test
    public void couponTakesItsShareOffTheRent() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        click(form.binding.apply);
        assertEquals("Enter Coupon Code", form.binding.coupon.getError().toString());
        type(form.binding.coupon, "WELCOME10");
        click(form.binding.apply);
        // This coupon saves 80, a tenth of the 800 tariff, so 910 - 80 = 830; closing it gives
        // back the form's 910.0.
        waitFor(() -> payable(form).equals("830"));
        assertEquals("You have Save \u20B980", form.binding.saving.getText().toString());
        click(form.binding.close);
        assertEquals("910.0", payable(form));
        type(form.binding.coupon, "FLAT100");
        click(form.binding.apply);
        // This coupon saves 100: 910 - 100 = 810.
        waitFor(() -> payable(form).equals("810"));
        type(form.binding.coupon, "NOPE");
        click(form.binding.apply);
        // DatePickerDialog is itself an AlertDialog, so the wait passes over the picker left from
        // the date steps until the coupon's alert is the latest.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof DatePickerDialog));
        assertEquals("This coupon code is not valid", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A refused code leaves the last good price of 810.
        assertEquals("810", payable(form));
    }

    @Test
    public void couponStaysInThePriceWhenAddOnsChange() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        type(form.binding.coupon, "WELCOME10");
        click(form.binding.apply);
        waitFor(() -> payable(form).equals("830"));
        click(form.binding.insuranceCheck);
        // The insurance box still moves the price by 60 with the coupon on: 830 - 60 = 770, and
        // the saving text stays at 80.
        assertEquals("770", payable(form));
        assertEquals("You have Save \u20B980", form.binding.saving.getText().toString());
    }

    @Test
    public void couponKeepsATypedDiscount() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        click(form.binding.mCheckDiscount);
        type(form.binding.discountCharges, "100");
        type(form.binding.coupon, "WELCOME10");
        click(form.binding.apply);
        waitFor(() -> form.binding.saving.getText().toString().equals("You have Save \u20B980"));
        // The typed discount and the coupon both apply: 910 - 100 - 80 = 730.
        assertEquals("730", payable(form));
    }

    @Test
    public void removingTheCouponKeepsATypedCharge() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        click(form.binding.mCheckCharge);
        type(form.binding.discountCharges, "50");
        type(form.binding.coupon, "FLAT100");
        click(form.binding.apply);
        waitFor(() -> form.binding.saving.getText().toString().equals("You have Save \u20B9100"));
        click(form.binding.close);
        // Closing the coupon keeps the 50 charge: 910 + 50 = 960.0.
        assertEquals("960.0", payable(form));
    }

    @Test
    public void commaDecimalLocaleStillPricesCouponsAndReserves() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        // The default locale is switched to one that writes decimals with a comma, and the finally
        // block restores it so later tests in the same JVM keep the old one.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            type(form.binding.coupon, "WELCOME10");
            click(form.binding.apply);
            waitFor(() -> payable(form).equals("830"));
            type(form.binding.mobileNumber, "9845011111");
            waitFor(() -> form.binding.name.getText().toString().equals("Arjun Rao"));
            click(form.binding.reserve);
            waitFor(() -> form.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Payment);
            // The coupon price of 830 still reaches the payment screen under this locale.
            assertEquals("\u20B9830", ((Payment) form.getSupportFragmentManager().findFragmentById(R.id.frame)).binding.amount.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void customerLookupFillsKnownNumbersAndClearsUnknownOnes() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        type(form.binding.mobileNumber, "919845022222");
        waitFor(() -> form.binding.name.getText().toString().equals("Meera Iyer"));
        // The 12-digit entry ends as ten digits with the leading 91 dropped.
        assertEquals("9845022222", form.binding.mobileNumber.getText().toString());
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        type(form.binding.mobileNumber, "9800012345");
        settle();
        assertEquals("", form.binding.name.getText().toString());
        assertEquals("", form.binding.emailId.getText().toString());
        // An unknown number clears both fields and shows no new alert: the latest alert is still
        // the same object.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void reserveChecksEachFieldInTurn() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        View reserve = form.binding.reserve;
        // The checks fire one at a time in this order: mobile number, its length (five digits is
        // too short), name, email, email form, free km and amount.
        click(reserve);
        assertEquals("Enter Mobile Number", snackbar(reserve));
        type(form.binding.mobileNumber, "98000");
        click(reserve);
        assertEquals("Enter Correct Mobile Number", snackbar(reserve));
        type(form.binding.mobileNumber, "9800012345");
        settle();
        click(reserve);
        assertEquals("Enter Name", snackbar(reserve));
        type(form.binding.name, "Nisha Rao");
        click(reserve);
        assertEquals("Enter Email ID", snackbar(reserve));
        type(form.binding.emailId, "nisha@");
        click(reserve);
        assertEquals("Enter Valid Email ID", snackbar(reserve));
        type(form.binding.emailId, "nisha@mail.example");
        // Free km arrives filled from the vehicle and is emptied here to reach its check.
        type(form.binding.freeKm, "");
        click(reserve);
        assertEquals("Enter Free km", snackbar(reserve));
        type(form.binding.freeKm, "250");
        // The amount field is filled by the app and disabled; emptied here to reach the last check.
        type(form.binding.payableAmount, "");
        click(reserve);
        assertEquals("Enter Pay Amount", snackbar(reserve));
        // No run got past every check, so the payment screen never opened.
        assertFalse(form.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Payment);
    }

    @Test
    public void paymentLinkBooksWithTheDiscountAndTextsTheCustomer() {
        NewBookingActivity form = form(signIn("anil@station.example", "anil@123"));
        type(form.binding.mobileNumber, "9845011111");
        waitFor(() -> form.binding.name.getText().toString().equals("Arjun Rao"));
        click(form.binding.mCheckDiscount);
        type(form.binding.discountCharges, "100");
        click(form.binding.reserve);
        waitFor(() -> form.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof Payment);
        Payment payment = (Payment) form.getSupportFragmentManager().findFragmentById(R.id.frame);
        // The typed 100 discount carries over to payment: 910 - 100 = 810.
        assertEquals("\u20B9810", payment.binding.amount.getText().toString());
        click(payment.binding.paymentLink);
        next(form, MainActivity.class);
        // The amount sent with the payment link must be that same 810, and a pick-up code must
        // also be found.
        assertEquals("810", code("payment link for Rs."));
        code("pick-up code");
    }
}
