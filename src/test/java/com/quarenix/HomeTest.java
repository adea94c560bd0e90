/*
 * Covers the home screen: the profile and wallet, the city and station spinners, the day's
 * bookings with date picking, paging and refresh, error recovery, toolbar search, sign-out, back
 * navigation from the hand-over, and a new booking whose time slots fail to load. shown reads the
 * order ids the activity holds once the list is visible, and home waits until those ids match an
 * exact expected order. Row lookups wait for a row whose text begins with the given words, and
 * pickDate confirms the date picker that is showing. Broken-server cases point the api_base_url
 * system property at a closed local port and restore it afterwards.
 */
package com.quarenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.quarenix.Adapter.Booking_Adpater;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.Bookings.BookingOptionsTest;
import com.quarenix.Bookings.DeliveryConfirmation;
import com.quarenix.POJO.BookingList.DataItem;
import com.quarenix.Utils.Temperory_Storage;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HomeTest extends AppTest {

    /** The order ids of the bookings the list shows. */
    static List<String> shown(MainActivity home) {
        List<String> ids = new ArrayList<>();
        // When the list is hidden or has no adapter, the result is empty, so an error or a "no
        // bookings" state never matches an expected list.
        if (home.booking_list.getVisibility() == View.VISIBLE && home.booking_list.getAdapter() != null)
            for (DataItem b : home.getbookinglist) ids.add(b.getOrder_id());
        return ids;
    }

    static List<String> entries(Spinner spinner) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) l.add(String.valueOf(spinner.getAdapter().getItem(i)));
        return l;
    }

    MainActivity home(String email, String password, String... firstBookings) {
        MainActivity home = signIn(email, password);
        // The wait needs the exact ids in the exact order, so it also catches a wrong sort order
        // or duplicates.
        waitFor(() -> shown(home).equals(Arrays.asList(firstBookings)));
        settle();
        return home;
    }

    /**
     * The day's bookings at the first station in the order the list shows them, which is not
     * sorted by id.
     */
    static final String[] TODAY_S1 = {"QX1004", "QX1005", "QX1003", "QX1001", "QX1002", "QX1006"};

    @Test
    public void homeShowsTheProfileAndTheDaysBookingsOfTheStation() {
        MainActivity home = home("anil@station.example", "anil@123", TODAY_S1);
        assertEquals("Anil Mehta", home.name.getText().toString());
        assertEquals("\u20b98000", home.total_amount.getText().toString());
        // This member may switch cities, so the city spinner is enabled and lists two cities.
        assertTrue(home.city.isEnabled());
        assertEquals(Arrays.asList("Bengaluru", "Mysuru"), entries(home.city));
        assertEquals(Arrays.asList("Indiranagar", "Koramangala"), entries(home.location_center));
        assertEquals(TODAY_S1.length, home.booking_list.getAdapter().getItemCount());

        home.location_center.setSelection(1);
        // The second station of the first city has one booking that day.
        waitFor(() -> shown(home).equals(Arrays.asList("QX1007")));
        home.city.setSelection(1);
        // The second city's only station has no bookings that day, so the empty view is shown.
        waitFor(() -> home.no_booking.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Palace Road"), entries(home.location_center));
        // The station chosen last is saved in storage.
        assertEquals("s3", Temperory_Storage.get_home_station(home));
    }

    @Test
    public void aRowRecycledFromAnOpenBookingShowsNoDropDateForACancelledOrCompleteOne() {
        MainActivity home = home("anil@station.example", "anil@123", TODAY_S1);
        Booking_Adpater adapter = (Booking_Adpater) home.booking_list.getAdapter();
        Booking_Adpater.ViewHolder row = adapter.onCreateViewHolder(home.booking_list, 0);
        List<String> ids = Arrays.asList(TODAY_S1);
        for (String closed : new String[]{"QX1006", "QX1005"}) {
            // The open booking is rebound before each closed one, so every case starts from a
            // visible drop date.
            adapter.onBindViewHolder(row, ids.indexOf("QX1001"));
            assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.end_date_time_view).getVisibility());
            adapter.onBindViewHolder(row, ids.indexOf(closed));
            // The order id is the assertion message, so a failure shows which closed booking kept
            // its drop date.
            assertEquals(closed, View.GONE, row.itemView.findViewById(R.id.end_date_time_view).getVisibility());
        }
    }

    @Test
    public void onStationUserCannotChangeTheCity() {
        MainActivity home = home("ravi@station.example", "ravi@123", TODAY_S1);
        assertEquals("Ravi Kumar", home.name.getText().toString());
        // An on-station member is fixed to their own city, so the spinner is disabled and holds
        // only that city and station.
        assertFalse(home.city.isEnabled());
        assertEquals(Arrays.asList("Bengaluru"), entries(home.city));
        assertEquals(Arrays.asList("Indiranagar"), entries(home.location_center));
    }

    @Test
    public void pickingADateShowsThatDaysBookingsAndIsKept() {
        MainActivity home = home("anil@station.example", "anil@123", TODAY_S1);
        LocalDate day = LocalDate.now().plusDays(3);
        click(home.date_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so one is taken off the month value.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The label is built as full weekday, day number, full month and year, in the default
        // locale.
        String label = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + day.getDayOfMonth() + " "
                + day.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + day.getYear();
        assertEquals(label, home.date_time.getText().toString());
        waitFor(() -> shown(home).equals(Arrays.asList("QX1008")));

        // A relaunched home screen shows the same date and bookings, so the picked date is kept
        // across launches.
        MainActivity again = next(SignInTest.launcher(), MainActivity.class);
        assertEquals(label, again.date_time.getText().toString());
        waitFor(() -> shown(again).equals(Arrays.asList("QX1008")));
    }

    @Test
    public void pagesFollowTheLastBookingAndRefreshStartsAgain() throws Exception {
        // With a page size of 4, the first page holds four of the six bookings of the day.
        SignInTest.reseed("\"page_size\": 10", "\"page_size\": 4");
        MainActivity home = home("anil@station.example", "anil@123", "QX1004", "QX1005", "QX1003", "QX1001");
        scrollToEnd(home);
        // Reaching the end loads the next page, which adds the remaining two.
        waitFor(() -> shown(home).equals(Arrays.asList(TODAY_S1)));
        scrollToEnd(home);
        settle();
        // Scrolling to the end again loads nothing more, and the list keeps its six bookings with
        // no duplicates.
        assertEquals(Arrays.asList(TODAY_S1), shown(home));

        // SwipeRefreshLayout offers no getter for its listener, so it is read from the private
        // field and called directly, as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefreshLayout)).onRefresh();
        // A refresh starts again from the first page of four.
        waitFor(() -> shown(home).equals(Arrays.asList("QX1004", "QX1005", "QX1003", "QX1001")));
    }

    /** Scrolls the list to its end; the scroll listeners run as the next frame of a device would run them. */
    static void scrollToEnd(MainActivity home) {
        // The scroll position puts the bottom of the content at the bottom of the visible area.
        home.nestedScrollView.scrollTo(0, home.nestedScrollView.getChildAt(0).getBottom() - home.nestedScrollView.getHeight());
        // The tree observer's scroll dispatch is hidden API, so it is called by reflection to run
        // the scroll listeners.
        ReflectionHelpers.callInstanceMethod(home.nestedScrollView.getViewTreeObserver(), "dispatchOnScrollChanged");
        settle();
    }

    @Test
    public void tryAgainAfterAnErrorLoadsTheBookings() throws Exception {
        MainActivity home = home("anil@station.example", "anil@123", TODAY_S1);
        String backend = System.getProperty("api_base_url");
        // The port is bound and then closed at once, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api_base_url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        home.location_center.setSelection(1);
        waitFor(() -> home.error_layout.getVisibility() == View.VISIBLE);
        // The failure is reported in a toast that begins with the exception's name.
        assertTrue(toast().startsWith("booking java.net.ConnectException"));

        // The real address is restored before "Try again", so the retry can succeed.
        System.setProperty("api_base_url", backend);
        click(home.try_again);
        // The retry loads the bookings of the station that is currently selected.
        waitFor(() -> shown(home).equals(Arrays.asList("QX1007")));
        assertEquals(View.GONE, home.error_layout.getVisibility());
    }

    @Test
    public void searchFromTheToolbar() {
        MainActivity home = home("anil@station.example", "anil@123", TODAY_S1);
        // The toolbar is held in a static field of the activity.
        SearchView search = (SearchView) MainActivity.toolbar.getMenu().findItem(R.id.search).getActionView();
        search.setQuery("arjun", false);
        // The search also matches bookings outside the day's list, such as the one shown above for
        // a later date.
        waitFor(() -> shown(home).equals(Arrays.asList("QX1008", "QX1001")));
        search.setQuery("nobody", false);
        waitFor(() -> home.no_booking.getVisibility() == View.VISIBLE);
        search.setQuery("", false);
        // Clearing the query brings back the day's list.
        waitFor(() -> shown(home).equals(Arrays.asList(TODAY_S1)));
    }

    @Test
    public void signingOutClosesHome() {
        MainActivity home = home("anil@station.example", "anil@123", TODAY_S1);
        // The navigation handler is called directly with the log-out item, and the confirmation is
        // accepted.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.mLogOutNav));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // Signing out clears the static token.
        assertEquals("", MainActivity.token);
    }

    @Test
    public void backFromTheHandOverOpensTheBookingsDetails() {
        MainActivity home = home("anil@station.example", "anil@123", TODAY_S1);
        // Rows of the booking list are matched on their user-name text, which begins with the
        // order id and a slash.
        click(row(home.booking_list, "QX1001/").findViewById(R.id.card));
        BookingDetails details = BookingOptionsTest.shown(home);
        click(details.getView().findViewById(R.id.mPrepareForReturn));
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        click(codeDialog.findViewById(R.id.mResendPickupCode));
        waitFor(() -> "Pickup Code has been sent to Customer Mobile Number".equals(toast()));
        // The code that the backend sent for the pick-up is typed into the verification dialog.
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), code("pick-up code"));
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof DeliveryConfirmation);
        // Back from the delivery confirmation returns to the booking's details and does not close
        // the home screen.
        home.onBackPressed();
        settle();
        BookingDetails again = BookingOptionsTest.shown(home);
        assertEquals("QX1001", ((TextView) again.getView().findViewById(R.id.order_id)).getText().toString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void newBookingWithoutDropSlotsAsksForTheTimes() throws Exception {
        MainActivity home = home("anil@station.example", "anil@123", TODAY_S1);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.mNewBookingNav, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.city_list) != null);
        // The same list dialog is used first for cities and then for stations, with only its title
        // changing.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.city_list), "Bengaluru"));
        waitFor(() -> {
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.text);
            return title != null && title.getText().toString().equals("Select Station");
        });
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.city_list), "Indiranagar"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.date_pick) != null);
        Dialog window = ShadowDialog.getLatestDialog();
        click(window.findViewById(R.id.date_pick));
        pickDate(LocalDate.now().plusDays(1));
        Spinner pick = window.findViewById(R.id.gettimepick);
        // The wait is for the time slots to load, which gives the spinner more than one entry.
        waitFor(() -> pick.getAdapter() != null && pick.getAdapter().getCount() > 1);
        pick.setSelection(1);
        String backend = System.getProperty("api_base_url");
        // The backend is broken only while the second date is picked, so loading that date's slots
        // fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api_base_url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        pickDate(LocalDate.now().plusDays(3));
        System.setProperty("api_base_url", backend);
        click(window.findViewById(R.id.submit));
        // Submit is refused with a snackbar because the new date has no time chosen, and the
        // window stays open.
        assertEquals("Pick Date and Time", snackbar(window.findViewById(R.id.submit)));
        assertTrue(window.isShowing());
    }

    /** The row of a list whose text starts with the given words, once the list shows it. */
    static View row(RecyclerView list, String words) {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Booking rows are matched on the user-name view, and every other list is matched
                // on its text view.
                TextView text = list.getChildAt(i).findViewById(list.getId() == R.id.booking_list ? R.id.user_name : R.id.text);
                // When several rows match, the last one is kept.
                if (text.getText().toString().startsWith(words)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Sets the date of the date picker that is showing and presses OK. */
    static void pickDate(LocalDate date) {
        // The wait covers the picker's dialog showing after the tap that opened it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
