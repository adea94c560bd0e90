/*
 * Tests for the fleet screens, run under Robolectric. They cover the station's calendar of
 * vehicles, the search by bike number and the details and GPS pop-ups. They also cover each
 * vehicle's options menu, which leads to reserving, moving, and listing and editing service
 * records, plus the city card pager. A test signs in, opens a screen from the drawer, and reaches
 * each further screen with `next`, which takes an activity the previous one started. The helpers
 * find list rows, dialogs and pickers by polling with `waitFor`, because each screen fills itself
 * from asynchronous replies. Error paths point the `api_base_url` system property at port 1 of the
 * local host, so the next request fails to connect, and then restore the saved value before trying
 * again.
 */
package com.quarenix.OurFleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarenix.Adapter.Service_Record_Adapter;
import com.quarenix.AppTest;
import com.quarenix.CheckInOutPage.CheckInOut;
import com.quarenix.MainActivity;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

public class FleetTest extends AppTest {
    /**
     * A manager account: its rows show the Service button and so have an options menu, unlike the
     * "ravi" account used in `anOnStationUserHasNoOptionsMenu`.
     */
    static final String ANIL = "anil@station.example";

    /** Signs in and opens the fleet calendar from the drawer's home item, then waits for the station's vehicles. */
    FleetCalenderActivity calendar(String email, String password) {
        // For an account whose email starts with "ravi", signing in also starts `CheckInOut`. That
        // start is taken with `next` before the drawer is used; the calendar is still opened from
        // `home`.
        MainActivity home = signIn(email, password);
        if (email.startsWith("ravi")) next(home, CheckInOut.class);
        return openCalendar(home);
    }

    static FleetCalenderActivity openCalendar(MainActivity home) {
        // The drawer's selection callback is called directly with the home item instead of tapping
        // the drawer. The call returns once the calendar has at least one row.
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_home));
        FleetCalenderActivity calendar = next(home, FleetCalenderActivity.class);
        waitFor(() -> rows(calendar.binding.fleetList) > 0);
        return calendar;
    }

    static int rows(RecyclerView list) {
        // Returns 0 while no adapter is set, so a wait can poll the count before the first reply
        // has arrived.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The view of row i, once laid out. */
    static View row(RecyclerView list, int i) {
        // A holder exists only once the list has laid out that position, so this also waits for
        // scrolling and layout.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits for the row's Service button (shown once the adapter knows the role) and opens the vehicle's options menu. */
    static Dialog options(FleetCalenderActivity calendar, int i) {
        // The role's reply rebinds the rows, so the row is looked up afresh each time.
        waitFor(() -> row(calendar.binding.fleetList, i).findViewById(R.id.service).getVisibility() == View.VISIBLE);
        // The latest dialog is taken as the menu. The assertion checks that it really is the
        // options menu, by its reserve item.
        click(row(calendar.binding.fleetList, i).findViewById(R.id.service));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu.findViewById(R.id.reserve_vehicle));
        return menu;
    }

    /** Waits for the option_menu dialog with this title. */
    static Dialog dialog(String title) {
        // Polls, because the dialog opens after a reply. The title is compared with
        // `contentEquals`, since `getText` returns a `CharSequence` that need not be a `String`.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            View t = d == null ? null : d.findViewById(R.id.text);
            return t instanceof TextView && title.contentEquals(((TextView) t).getText());
        });
        return ShadowDialog.getLatestDialog();
    }

    static String alert() {
        // Waits for an `AlertDialog` to exist and returns its message. The latest one is read, so
        // an alert left over from earlier in the same test would be returned too.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The activity opened no screen (requests such as permissions aside). */
    static void noScreenOpened(Activity activity) {
        // Drains every intent the activity started and fails on any with an explicit component.
        // Implicit intents, such as permission requests, have no component and are allowed.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
    }

    /** The newest shown dialog of this kind (a progress dialog of a reply may have opened after it). */
    static <T extends Dialog> T shown(Class<T> kind) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest and returns the first of the given class.
        // It throws if there is none.
        for (int i = dialogs.size() - 1; i >= 0; i--) if (kind.isInstance(dialogs.get(i))) return kind.cast(dialogs.get(i));
        throw new AssertionError("no " + kind.getSimpleName());
    }

    static void pickDate(View field, LocalDate day) {
        click(field);
        DatePickerDialog picker = shown(DatePickerDialog.class);
        // `DatePickerDialog` counts months from 0 while `LocalDate` counts them from 1, so March
        // (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static void pickTime(View field, int hour, int minute) {
        click(field);
        TimePickerDialog picker = shown(TimePickerDialog.class);
        // The hour is given on the 24-hour clock, for example 18 for six in the evening.
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Swipes the list down as far as the app sees it: the layout's refresh listener runs. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is read from `SwipeRefreshLayout`'s private `mListener` field.
        // `setRefreshing(true)` does not call the listener itself, so `onRefresh` is called by
        // hand. Setting the spinner first lets the tests check that the app turns it off again.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    // ------------------------------------------------------------------ 1. fleet calendar

    @Test
    public void calendarShowsTheStationsVehiclesOfTheDay() {
        // Anil's station is Indiranagar in Bengaluru, and for him the city spinner stays enabled.
        // The date line ends with the day without a leading zero, the full month name in the
        // default locale and the year. "Deliverd" is the status text exactly as the app shows it.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        LocalDate today = LocalDate.now();
        assertEquals("Bengaluru", calendar.binding.city.getSelectedItem());
        assertTrue(calendar.binding.city.isEnabled());
        assertEquals("Indiranagar", calendar.binding.locationCenter.getSelectedItem());
        assertTrue(calendar.binding.dateTime.getText().toString().endsWith(" " + today.getDayOfMonth() + " "
                + today.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) + " " + today.getYear()));
        assertEquals(8, rows(calendar.binding.fleetList));
        View first = row(calendar.binding.fleetList, 0);
        assertEquals("KA 01 AB 1234", text(first, R.id.bike_number));
        assertEquals("Activa 6G", text(first, R.id.bike_name));
        assertEquals("Deliverd", text(first, R.id.status));
    }

    @Test
    public void anotherDayShowsThatDaysStatuses() {
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        assertEquals("In Service", text(row(calendar.binding.fleetList, 5), R.id.status));
        // The adapter is replaced on each reload, so a different adapter instance tells that the
        // new day's list has arrived.
        RecyclerView.Adapter<?> before = calendar.binding.fleetList.getAdapter();
        LocalDate day = LocalDate.now().plusDays(3);
        pickDate(calendar.binding.dateTime, day);
        waitFor(() -> calendar.binding.fleetList.getAdapter() != before);
        assertTrue(calendar.binding.dateTime.getText().toString().endsWith(" " + day.getDayOfMonth() + " "
                + day.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()) + " " + day.getYear()));
        // On that day the first vehicle is out on its next booking, the second is back and the service record has ended.
        assertEquals("Deliverd", text(row(calendar.binding.fleetList, 0), R.id.status));
        assertEquals("At Station", text(row(calendar.binding.fleetList, 1), R.id.status));
        assertEquals("At Station", text(row(calendar.binding.fleetList, 5), R.id.status));
    }

    @Test
    public void pullToRefreshAndTryAgainAfterAnError() throws Exception {
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        // A successful pull replaces the adapter and must also stop the refresh spinner.
        RecyclerView.Adapter<?> before = calendar.binding.fleetList.getAdapter();
        pull(calendar.binding.swipeRefresh);
        waitFor(() -> calendar.binding.fleetList.getAdapter() != before);
        assertFalse(calendar.binding.swipeRefresh.isRefreshing());

        // The saved URL is put back before "try again", so only the one pull fails.
        String server = System.getProperty("api_base_url");
        System.setProperty("api_base_url", "http://127.0.0.1:1/");
        pull(calendar.binding.swipeRefresh);
        // A failed load shows the error layout, stops the spinner and shows the exception's class
        // name in a toast.
        waitFor(() -> calendar.binding.errorLayout.getVisibility() == View.VISIBLE);
        assertFalse(calendar.binding.swipeRefresh.isRefreshing());
        assertTrue(toast().contains("ConnectException"));

        System.setProperty("api_base_url", server);
        click(calendar.binding.tryAgain);
        // "Try again" must hide the error layout and show the list again with all 8 vehicles.
        waitFor(() -> calendar.binding.errorLayout.getVisibility() == View.GONE && calendar.binding.fleetList.getVisibility() == View.VISIBLE);
        assertEquals(8, rows(calendar.binding.fleetList));
    }

    // ------------------------------------------------------------------ 2. search by bike number

    @Test
    public void searchTheDaysFleetByBikeNumber() {
        // The search field appears only after the search icon is tapped. Typing "5678" narrows the
        // day's 8 vehicles to the one whose number contains it.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(calendar.binding.search);
        assertEquals(View.VISIBLE, calendar.binding.editSearch.getVisibility());
        type(calendar.binding.editSearch, "5678");
        waitFor(() -> rows(calendar.binding.fleetList) == 1);
        assertEquals("KA 03 MK 5678", text(row(calendar.binding.fleetList, 0), R.id.bike_number));
    }

    @Test
    public void searchWithNoMatchAndTheTwoStepClear() {
        // With no match the list is hidden and the "no fleet" view is shown. The first clear
        // empties the text but keeps the field open, bringing back all 8 rows. The second clear
        // closes the field and shows the title again.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(calendar.binding.search);
        type(calendar.binding.editSearch, "9999");
        waitFor(() -> calendar.binding.noFleet.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, calendar.binding.fleetList.getVisibility());

        click(calendar.binding.clear);
        assertEquals("", calendar.binding.editSearch.getText().toString());
        assertEquals(View.VISIBLE, calendar.binding.editSearch.getVisibility());
        waitFor(() -> calendar.binding.fleetList.getVisibility() == View.VISIBLE && rows(calendar.binding.fleetList) == 8);
        click(calendar.binding.clear);
        assertEquals(View.GONE, calendar.binding.editSearch.getVisibility());
        assertEquals(View.VISIBLE, calendar.binding.title.getVisibility());
    }

    // ------------------------------------------------------------------ 3. details and GPS dialogs

    @Test
    public void vehicleDetailsShowWhoHoldsItAndTheGpsDialog() {
        // Row 0 is on a booking, so its details name the customer and the order id and hide the
        // reason section. Text views are looked up through the decor view, since `text` takes a
        // `View`. The GPS pop-up shows the contact-admin part and hides its bottom layout.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(row(calendar.binding.fleetList, 0).findViewById(R.id.details));
        Dialog details = dialog("Bike Details");
        assertEquals("Arjun Rao", text(details.getWindow().getDecorView(), R.id.name));
        assertEquals("QX1001", text(details.getWindow().getDecorView(), R.id.order_id));
        assertEquals(View.GONE, details.findViewById(R.id.reason_layout).getVisibility());

        click(row(calendar.binding.fleetList, 0).findViewById(R.id.gps_details));
        Dialog gps = dialog("GPS Details");
        assertEquals(View.VISIBLE, gps.findViewById(R.id.contact_admin).getVisibility());
        assertEquals(View.GONE, gps.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void aBlockedVehicleShowsWhoBlockedItAndWhyAndAFreeOneHasNoDetails() {
        // Row 4 has its details button disabled. Row 5 is blocked, so its details show who blocked
        // it and why, and hide the customer name and order id.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        assertFalse(row(calendar.binding.fleetList, 4).findViewById(R.id.details).isEnabled());
        click(row(calendar.binding.fleetList, 5).findViewById(R.id.details));
        Dialog details = dialog("Bike Details");
        View root = details.getWindow().getDecorView();
        assertEquals("Anil Mehta", text(root, R.id.bloc));
        assertEquals("Reserve For Service", text(root, R.id.reason));
        assertEquals(View.GONE, details.findViewById(R.id.name_layout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.order_id).getVisibility());
    }

    // ------------------------------------------------------------------ 4. options menu

    @Test
    public void aManagerOpensAVehiclesOptionsMenu() {
        // Tapping the calendar item in the options menu must close the menu.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        Dialog menu = options(calendar, 0);
        assertTrue(menu.isShowing());
        click(menu.findViewById(R.id.calender));
        assertFalse(menu.isShowing());
    }

    @Test
    public void anOnStationUserHasNoOptionsMenu() {
        FleetCalenderActivity calendar = calendar("ravi@station.example", "ravi@123");
        // The role is stored only once its reply arrives. The disabled city spinner shows it has
        // been applied, so the checks below are not made against the default state.
        waitFor(() -> "on_Station".equals(Temperory_Storage.get_role(calendar)) && !calendar.binding.city.isEnabled());
        View first = row(calendar.binding.fleetList, 0);
        // The dialog recorded before the tap must still be the latest one, so tapping the card
        // opened nothing.
        Dialog latest = ShadowDialog.getLatestDialog();
        click(first.findViewById(R.id.card));
        assertSame(latest, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, first.findViewById(R.id.service).getVisibility());
    }

    // ------------------------------------------------------------------ 5. reserve a vehicle

    @Test
    public void reserveAVehicleAndTheCalendarShowsItReserved() {
        // Row 7 is reserved from 00:05 today to 18:00 tomorrow, with service type 1 and 150
        // collected. Submitting starts a new calendar, in which row 7 reads "In Service" and its
        // details give "Reserve For Service" as the reason.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(options(calendar, 7).findViewById(R.id.reserve_vehicle));
        FleetDetailsActivity reserve = next(calendar, FleetDetailsActivity.class);
        assertEquals("KA 03 MK 8901", reserve.binding.registrationNumber.getText().toString());
        pickDate(reserve.binding.fromDate, LocalDate.now());
        pickTime(reserve.binding.fromTime, 0, 5);
        pickDate(reserve.binding.toDate, LocalDate.now().plusDays(1));
        pickTime(reserve.binding.toTime, 18, 0);
        reserve.binding.serviceType.setSelection(1);
        type(reserve.binding.amountCollectFromCustomer, "150");
        click(reserve.binding.submit);
        FleetCalenderActivity after = next(reserve, FleetCalenderActivity.class);
        assertEquals("Vehicle KA 03 MK 8901 reserved", toast());
        waitFor(() -> rows(after.binding.fleetList) == 8);
        assertEquals("In Service", text(row(after.binding.fleetList, 7), R.id.status));
        click(row(after.binding.fleetList, 7).findViewById(R.id.details));
        assertEquals("Reserve For Service", text(dialog("Bike Details").getWindow().getDecorView(), R.id.reason));
    }

    @Test
    public void reserveChecksEachFieldAndTheServerRefusesABookedVehicle() {
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(options(calendar, 0).findViewById(R.id.reserve_vehicle));
        FleetDetailsActivity reserve = next(calendar, FleetDetailsActivity.class);
        // A single space counts as no registration number.
        type(reserve.binding.registrationNumber, " ");
        // Each submit reports only the first missing field, in this order: registration, from
        // date, from time, to date, to time, amount. The test fills them one at a time to reach
        // each message.
        click(reserve.binding.submit);
        assertEquals("Enter Registration Number", snackbar(reserve.getWindow().getDecorView()));
        type(reserve.binding.registrationNumber, "KA 01 AB 1234");
        click(reserve.binding.submit);
        assertEquals("Choose From Date", snackbar(reserve.getWindow().getDecorView()));
        pickDate(reserve.binding.fromDate, LocalDate.now());
        click(reserve.binding.submit);
        assertEquals("Choose From Time", snackbar(reserve.getWindow().getDecorView()));
        pickTime(reserve.binding.fromTime, 12, 0);
        click(reserve.binding.submit);
        assertEquals("Choose To Date", snackbar(reserve.getWindow().getDecorView()));
        pickDate(reserve.binding.toDate, LocalDate.now());
        click(reserve.binding.submit);
        assertEquals("Choose To Time", snackbar(reserve.getWindow().getDecorView()));
        pickTime(reserve.binding.toTime, 14, 0);
        click(reserve.binding.submit);
        assertEquals("Enter Amount Collected From Customer", snackbar(reserve.getWindow().getDecorView()));
        // An amount of "0" passes the field check; the refusal that follows comes from the server.
        type(reserve.binding.amountCollectFromCustomer, "0");
        click(reserve.binding.submit);
        // The first vehicle is on a booking from 10:00 today.
        assertEquals("The vehicle is booked or reserved in that time", alert());
        // The refused reservation must leave the user on the reserve screen.
        noScreenOpened(reserve);
    }

    // ------------------------------------------------------------------ 6. move a vehicle

    @Test
    public void moveAVehicleToAnotherCityAndStation() {
        // The station starts as s1, with 2 stations to move to. Choosing city 1 selects its
        // station s3, Palace Road. The move closes the screen and opens a calendar with one
        // vehicle fewer, 7 instead of 8.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(options(calendar, 7).findViewById(R.id.more_vehicle));
        MoreVehicleActivity move = next(calendar, MoreVehicleActivity.class);
        assertEquals("Indiranagar", move.binding.currently.getText().toString());
        waitFor(() -> move.binding.moveTo.getCount() == 2 && "s1".equals(move.stationid));
        move.binding.selectCity.setSelection(1);
        waitFor(() -> "s3".equals(move.stationid));
        assertEquals("Palace Road", move.binding.moveTo.getSelectedItem());
        click(move.binding.submit);
        FleetCalenderActivity after = next(move, FleetCalenderActivity.class);
        assertTrue(move.isFinishing());
        assertEquals("Vehicle moved to Palace Road", toast());
        waitFor(() -> rows(after.binding.fleetList) == 7);
    }

    @Test
    public void moveNeedsTheCurrentStationAndAnotherStation() {
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(options(calendar, 7).findViewById(R.id.more_vehicle));
        MoreVehicleActivity move = next(calendar, MoreVehicleActivity.class);
        waitFor(() -> "s1".equals(move.stationid));
        // An empty current location is rejected before any request is sent. Moving to the station
        // the vehicle is already at is refused with an alert and keeps the screen open.
        type(move.binding.currently, "");
        click(move.binding.submit);
        assertEquals("Enter Currently Location of Bike", snackbar(move.getWindow().getDecorView()));
        type(move.binding.currently, "Indiranagar");
        click(move.binding.submit);
        assertEquals("The vehicle is already at Indiranagar", alert());
        noScreenOpened(move);
    }

    @Test
    public void aCityWithNoStationsLeavesNoStationChosen() {
        // City 2 has no stations, so the station list empties and `stationid` is reset to an empty
        // string instead of keeping s1.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(options(calendar, 7).findViewById(R.id.more_vehicle));
        MoreVehicleActivity move = next(calendar, MoreVehicleActivity.class);
        waitFor(() -> move.binding.selectCity.getCount() == 3 && "s1".equals(move.stationid));
        move.binding.selectCity.setSelection(2);
        waitFor(() -> move.binding.moveTo.getCount() == 0);
        assertEquals("", move.stationid);
    }

    // ------------------------------------------------------------------ back from the screens of the options menu

    /** Back closes the screen and opens the fleet calendar. */
    static void backToTheCalendar(Activity screen, View back) {
        // `next` is not used here: the check reads the next started intent's class name directly
        // and asserts that this screen is finishing.
        click(back);
        assertTrue(screen.isFinishing());
        assertEquals(FleetCalenderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromTheReserveMoveAndServiceRecordScreensClosesThem() {
        // All three screens are opened from the same calendar, whose options menu is opened afresh
        // for each.
        FleetCalenderActivity calendar = calendar(ANIL, "anil@123");
        click(options(calendar, 7).findViewById(R.id.reserve_vehicle));
        FleetDetailsActivity reserve = next(calendar, FleetDetailsActivity.class);
        backToTheCalendar(reserve, reserve.binding.back);
        click(options(calendar, 7).findViewById(R.id.more_vehicle));
        MoreVehicleActivity move = next(calendar, MoreVehicleActivity.class);
        backToTheCalendar(move, move.binding.back);
        Service_RecordActivity records = records(calendar);
        backToTheCalendar(records, records.binding.back);
    }

    // ------------------------------------------------------------------ 7. service records

    Service_RecordActivity records(FleetCalenderActivity calendar) {
        // The service records are opened from row 0's menu, and the call returns once the list
        // holds both records.
        click(options(calendar, 0).findViewById(R.id.service_records));
        Service_RecordActivity records = next(calendar, Service_RecordActivity.class);
        waitFor(() -> rows(records.binding.serviceList) == 2);
        return records;
    }

    @Test
    public void serviceRecordsFilteredByRegistration() {
        // The newest record comes first. A status of complete shows as "Complete", and an open one
        // as "In Service".
        Service_RecordActivity records = records(calendar(ANIL, "anil@123"));
        View newest = row(records.binding.serviceList, 0);
        assertEquals("KA01AB2345", text(newest, R.id.reg_no));
        assertEquals("Scheduled Service", text(newest, R.id.service_reason));
        assertEquals("Mahesh, Speed Motors", text(newest, R.id.serviced));
        assertEquals("Indiranagar", text(newest, R.id.station_name));
        assertEquals("Complete", text(newest, R.id.status));
        assertEquals("In Service", text(row(records.binding.serviceList, 1), R.id.status));

        // "mk67" finds "KA03MK6789", so the search ignores case and matches part of the number. An
        // empty search brings back both records.
        type(records.binding.search, "mk67");
        waitFor(() -> rows(records.binding.serviceList) == 1);
        assertEquals("KA03MK6789", text(row(records.binding.serviceList, 0), R.id.reg_no));
        type(records.binding.search, "");
        waitFor(() -> rows(records.binding.serviceList) == 2);
    }

    @Test
    public void aRecycledRecordRowShowsNothingOfThePreviousRecordForMissingFields() {
        Service_RecordActivity records = records(calendar(ANIL, "anil@123"));
        // A record with only an id and status 2 is added to the activity's own `list`, which the
        // adapter's `notifyItemInserted(2)` treats as the list it shows. One holder is bound to
        // record 0 and then to record 2, so every text left from record 0 must be cleared. Status
        // 2 shows "In Service".
        records.list.add(new Gson().fromJson("{\"id\": \"sr9\", \"status\": 2}", com.quarenix.POJO.FleetServiceList.DataItem.class));
        Service_Record_Adapter adapter = (Service_Record_Adapter) records.binding.serviceList.getAdapter();
        adapter.notifyItemInserted(2);
        Service_Record_Adapter.ViewHolder row = adapter.onCreateViewHolder(records.binding.serviceList, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Scheduled Service", text(row.itemView, R.id.service_reason));
        adapter.onBindViewHolder(row, 2);
        for (int id : new int[]{R.id.reg_no, R.id.modal, R.id.station_name, R.id.from, R.id.to, R.id.service_reason, R.id.km, R.id.serviced, R.id.comment})
            assertEquals("", text(row.itemView, id));
        assertEquals("In Service", text(row.itemView, R.id.status));
    }

    @Test
    public void serviceRecordsTryAgainAfterAnError() {
        Service_RecordActivity records = records(calendar(ANIL, "anil@123"));
        String server = System.getProperty("api_base_url");
        // Port 1 makes the "try again" load fail and show the error layout. With the URL restored,
        // a second "try again" hides it and reloads both records.
        System.setProperty("api_base_url", "http://127.0.0.1:1/");
        click(records.binding.tryAgain);
        waitFor(() -> records.binding.errorLayout.getVisibility() == View.VISIBLE);
        System.setProperty("api_base_url", server);
        click(records.binding.tryAgain);
        waitFor(() -> records.binding.errorLayout.getVisibility() == View.GONE && rows(records.binding.serviceList) == 2);
    }

    // ------------------------------------------------------------------ 8. edit or complete a service record

    @Test
    public void completeAServiceRecord() {
        // Record 1 opens with its registration, comments and service type filled in. Setting the
        // status spinner to 1 sets `status_type` to "1" through its listener, and the wait keeps
        // the submit from running first. After saving, the records list is reloaded and record 1
        // shows "Complete" with the technician and km entered here.
        Service_RecordActivity records = records(calendar(ANIL, "anil@123"));
        click(row(records.binding.serviceList, 1).findViewById(R.id.edit));
        EditFleetActivity edit = next(records, EditFleetActivity.class);
        waitFor(() -> "KA03MK6789".equals(edit.binding.registrationNumber.getText().toString()));
        assertEquals("Brake pads and chain set", edit.binding.comments.getText().toString());
        assertEquals("Reserve For Service", edit.binding.serviceType.getSelectedItem());
        type(edit.binding.technician, "Mahesh");
        type(edit.binding.kmReading, "15700");
        edit.binding.status.setSelection(1);
        waitFor(() -> "1".equals(edit.status_type));
        click(edit.binding.submit);
        Service_RecordActivity after = next(edit, Service_RecordActivity.class);
        waitFor(() -> rows(after.binding.serviceList) == 2);
        View record = row(after.binding.serviceList, 1);
        assertEquals("Complete", text(record, R.id.status));
        assertEquals("Mahesh", text(record, R.id.serviced));
        assertEquals("15700", text(record, R.id.km));
    }

    @Test
    public void editingACompletedRecordKeepsItCompleted() {
        // A completed record opens with "Completed" selected, and `status_type` becomes "1"
        // without any change to the spinner. Saving a new comment must keep the record complete.
        Service_RecordActivity records = records(calendar(ANIL, "anil@123"));
        click(row(records.binding.serviceList, 0).findViewById(R.id.edit));
        EditFleetActivity edit = next(records, EditFleetActivity.class);
        waitFor(() -> "KA01AB2345".equals(edit.binding.registrationNumber.getText().toString()));
        assertEquals("Completed", edit.binding.status.getSelectedItem());
        assertEquals("Scheduled Service", edit.binding.serviceType.getSelectedItem());
        type(edit.binding.comments, "Chain oiled");
        waitFor(() -> "1".equals(edit.status_type));
        click(edit.binding.submit);
        Service_RecordActivity after = next(edit, Service_RecordActivity.class);
        waitFor(() -> rows(after.binding.serviceList) == 2);
        assertEquals("Chain oiled", text(row(after.binding.serviceList, 0), R.id.comment));
        assertEquals("Complete", text(row(after.binding.serviceList, 0), R.id.status));
    }

    @Test
    public void editNeedsTheAmount() {
        // The amount field is prefilled with "0". Emptying it must block the submit with a
        // snackbar and open no screen.
        Service_RecordActivity records = records(calendar(ANIL, "anil@123"));
        click(row(records.binding.serviceList, 1).findViewById(R.id.edit));
        EditFleetActivity edit = next(records, EditFleetActivity.class);
        waitFor(() -> "0".equals(edit.binding.amountCollectFromCustomer.getText().toString()));
        type(edit.binding.amountCollectFromCustomer, "");
        click(edit.binding.submit);
        assertEquals("Enter Amount Collected From Customer", snackbar(edit.getWindow().getDecorView()));
        noScreenOpened(edit);
    }

    // ------------------------------------------------------------------ 9. our fleet

    OurFleetMain ourFleet() {
        // The drawer's `pricing_model` item opens the city pager of vehicles.
        MainActivity home = signIn(ANIL, "anil@123");
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.pricing_model));
        return next(home, OurFleetMain.class);
    }

    static boolean selected(OurFleetMain fleet, int dot) {
        // A dot counts as selected when its background was made from `indicator_selected`.
        return shadowOf(fleet.binding.bottomLayout.getChildAt(dot).getBackground()).getCreatedFromResId() == R.drawable.indicator_selected;
    }

    @Test
    public void ourFleetShowsTheCitysVehiclesAsCardsWithDots() {
        // The first city has 10 vehicles, shown as 10 cards and 10 dots with dot 0 selected.
        // Moving to card 3 moves the selection to dot 3. Choosing city 1 rebuilds both as 2 cards
        // and 2 dots, with the selection back on dot 0.
        OurFleetMain fleet = ourFleet();
        waitFor(() -> fleet.binding.viewPager.getAdapter() != null && fleet.binding.viewPager.getAdapter().getCount() == 10);
        assertEquals(10, fleet.binding.bottomLayout.getChildCount());
        assertTrue(selected(fleet, 0));
        waitFor(() -> fleet.binding.viewPager.getChildCount() > 0);
        assertEquals("KA 01 AB 1234", text(fleet.binding.viewPager.getChildAt(0), R.id.bike_number));

        fleet.binding.viewPager.setCurrentItem(3);
        assertTrue(selected(fleet, 3));
        assertFalse(selected(fleet, 0));

        fleet.binding.city.setSelection(1);
        waitFor(() -> fleet.binding.viewPager.getAdapter().getCount() == 2);
        assertEquals(2, fleet.binding.bottomLayout.getChildCount());
        assertTrue(selected(fleet, 0));
    }

    @Test
    public void ourFleetOfACityWithNoVehicles() throws Exception {
        OurFleetMain fleet = ourFleet();
        waitFor(() -> fleet.binding.viewPager.getAdapter() != null);
        // Moves v11 and v12 through the API to station s2 in city c1, each call expecting code
        // "200". Afterwards the city at spinner index 1 has no vehicles, and selecting it shows
        // the "no vehicle" view, hides the dots and leaves the pager empty.
        for (String vehicle : new String[]{"v11", "v12"}) {
            JsonObject move = new JsonObject();
            move.addProperty("id", Temperory_Storage.get_uid(fleet));
            move.addProperty("product_id", vehicle);
            move.addProperty("move_city", "c1");
            move.addProperty("move_station", "s2");
            assertEquals("200", RetrofitClass.getClient().create(API_Service.class)
                    .fleet_vehicle_move(Temperory_Storage.get_token(fleet), move).execute().body().getCode());
        }
        fleet.binding.city.setSelection(1);
        waitFor(() -> fleet.binding.noVehicle.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fleet.binding.bottomLayout.getVisibility());
        assertEquals(0, fleet.binding.viewPager.getAdapter().getCount());
    }
}
