/*
 * Tests for the screens reached from a booking's options menu, run under Robolectric. Most tests
 * follow the same path: sign in, open a booking with `open`, pick a menu item with `choose`, and
 * wait with `opened` until the chosen fragment sits in `R.id.frame`. Each test then works the
 * fragment through its view binding and checks the `BookingDetails` shown afterwards. Some tests
 * also ask the API directly through `RetrofitClass`, to confirm what the backend stored. Others
 * leave a screen with `leave` before a reply comes back, stopping the backend first where the
 * reply must fail, and then only check that a booking is still shown.
 */
package com.quarenix.Options;

import static com.quarenix.Bookings.BookingOptionsTest.choose;
import static com.quarenix.Bookings.BookingOptionsTest.menu;
import static com.quarenix.Bookings.BookingOptionsTest.open;
import static com.quarenix.Bookings.BookingOptionsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarenix.Adapter.Show_Log_Adapter;
import com.quarenix.Adapter.Swap_Bike_Adapter;
import com.quarenix.AppTest;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.MainActivity;
import com.quarenix.POJO.Swap_Bike.DataItem;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;

import backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The screens the options menu of a booking opens: swap, upgrade, logs, bike papers, selfie, tracking. */
public class BookingOptionScreensTest extends AppTest {

    /**
     * Waits until the fragment in `R.id.frame` is an instance of `type`, then returns it. The
     * unchecked cast matches the `isInstance` test that the wait has just passed on the same
     * lookup.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T opened(MainActivity home, Class<T> type) {
        waitFor(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frame)));
        return (T) home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /**
     * Sends a key-down and then a key-up for Back to the activity, the same pair a real Back press
     * produces. The wait on a condition that already holds gives the step the same processing that
     * `waitFor` gives any other step.
     */
    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(() -> true);
    }

    /** The booking details that a screen put back into the given container, once loaded and on screen. */
    static String bookingShownIn(MainActivity home, int container) {
        // The container differs by screen: the upgrade cancel path uses `R.id.mSwapBikeFrame`,
        // tracking uses `R.id.mTrackVehicleFrame` and logs use `R.id.frame`. The order id is read
        // only after `R.id.layout` turns visible, so the text comes from loaded data and not from
        // the empty layout.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(container) instanceof BookingDetails);
        View view = home.getSupportFragmentManager().findFragmentById(container).getView();
        waitFor(() -> view.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertTrue(view.isShown());
        return ((TextView) view.findViewById(R.id.order_id)).getText().toString();
    }

    // ------------------------------------------------------------------ 4. swap

    @Test
    public void swapTheBikeWithAKmReading() {
        // Booking QX1001 has one bike to swap to. Its row shows the name, the registration without
        // spaces and the km reading, and tapping it fills the km field with that reading, 5310. An
        // empty reading must leave the swap screen in place.
        MainActivity home = signIn("anil@station.example", "anil@123");
        BookingDetails details = open(home, "QX1001");
        choose(details, R.id.mSwapBike);
        SwapBike swap = opened(home, SwapBike.class);
        waitFor(() -> swap.binding.swapBikeList.getChildCount() == 1);
        TextView bike = (TextView) swap.binding.swapBikeList.getChildAt(0);
        assertEquals("Activa 6G KA01AB7890 5310km", bike.getText().toString());
        click(bike);
        assertEquals(View.VISIBLE, swap.binding.swapBikeKmLayout.getVisibility());
        assertEquals("5310", swap.binding.kmReading.getText().toString());
        type(swap.binding.kmReading, "");
        click(swap.binding.swap);
        assertEquals("Enter KM Reading", swap.binding.kmReading.getError().toString());
        // An identity check: the swap screen is still the same instance, so no navigation happened
        // on the empty reading.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) == swap);
        type(swap.binding.kmReading, "5312");
        click(swap.binding.swap);
        BookingDetails after = shown(home);
        // After a swap the booking screen is a new `BookingDetails` instance, not the one the swap
        // was opened from. Its bike number is shown with spaces, "KA01 AB 7890", unlike the list
        // row.
        assertNotSame(details, after);
        assertEquals("KA01 AB 7890", ((TextView) after.getView().findViewById(R.id.bike_number)).getText().toString());
        assertEquals("Swap", ((TextView) after.getView().findViewById(R.id.bike_status)).getText().toString());
    }

    /** The bike list of the Adapter package: a row recycled for a bike without a registration, and a swap by a tap. */
    @Test
    public void adapterBikeListClearsARowWithoutARegistrationAndSwapsWithTheBikesKm() throws Exception {
        MainActivity home = signIn("anil@station.example", "anil@123");
        BookingDetails details = open(home, "QX1001");
        choose(details, R.id.mSwapBike);
        SwapBike swap = opened(home, SwapBike.class);
        waitFor(() -> swap.binding.swapBikeList.getChildCount() == 1);
        // The list is copied before the extra bike is added, so the fragment's own
        // `swap_bike_list` stays as it was. The extra bike has an id and a name but no
        // registration or km.
        ArrayList<DataItem> bikes = new ArrayList<>(swap.swap_bike_list);
        bikes.add(new Gson().fromJson("{\"shopproduct_id\": \"v99\", \"product_name\": \"Activa 6G\"}", DataItem.class));
        Swap_Bike_Adapter adapter = new Swap_Bike_Adapter(home, bikes);
        // One view holder is bound to position 0 and then to position 1, as when a recycled row is
        // reused. The second bind must clear the text that the first one set.
        Swap_Bike_Adapter.ViewHolder row = adapter.onCreateViewHolder(swap.binding.swapBikeList, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Activa 6G KA01AB7890 5310km", ((TextView) row.itemView).getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView).getText().toString());

        // The row is bound back to the first bike before the tap, so the tap swaps to that bike.
        // No km was typed here, so the booking's last km reading on the server must be the bike's
        // own 5310. It is read back through `bookings_details`, using the booking id held in
        // `SwapBike`'s static field.
        adapter.onBindViewHolder(row, 0);
        click(row.itemView);
        BookingDetails after = shown(home);
        assertEquals("KA01 AB 7890", ((TextView) after.getView().findViewById(R.id.bike_number)).getText().toString());
        JsonObject ask = new JsonObject();
        ask.addProperty("booking_id", SwapBike.booking_id);
        assertEquals("5310", RetrofitClass.getClient().create(API_Service.class)
                .bookings_details(Temperory_Storage.get_token(home), ask).execute().body().getData().getLastKmReading());
    }

    /** Leaves the screen in R.id.frame for the one before it, running no reply that came back meanwhile. */
    static void leave(MainActivity home) {
        // Running the pending transactions at once completes the pop synchronously, before any
        // reply queued for the left screen is handled.
        home.getSupportFragmentManager().popBackStack();
        home.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void leavingTheSwapScreenBeforeTheSwapIsAnsweredDoesNotCrash() {
        // `performClick` is used instead of `click` so the swap request is sent without waiting
        // for its reply. The screen is then left straight away and `settle` lets the late reply
        // arrive. The test passes if that reply does not crash the app and a booking is shown
        // again.
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1001"), R.id.mSwapBike);
        SwapBike swap = opened(home, SwapBike.class);
        waitFor(() -> swap.binding.swapBikeList.getChildCount() == 1);
        click(swap.binding.swapBikeList.getChildAt(0));
        swap.binding.swap.performClick();
        leave(home);
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BookingDetails);
    }

    @Test
    public void leavingTheSwapScreenBeforeTheBikesFailToLoadDoesNotCrash() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        Dialog menu = menu(open(home, "QX1001"));
        // Stopping the backend before the menu tap makes the bike-list request fail. Running the
        // pending transactions shows the swap screen without waiting, so it can be left before the
        // failure is delivered.
        Backend.stop();
        menu.findViewById(R.id.mSwapBike).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof SwapBike);
        leave(home);
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BookingDetails);
    }

    // ------------------------------------------------------------------ 5. upgrade

    /** Opens the upgrade screen of a booking and waits for the bikes it may be upgraded to. */
    static UpgradeBikeFragment upgradeScreen(MainActivity home, String orderId) {
        // Opens the upgrade screen and waits until the spinner's adapter holds 4 entries; the
        // upgrade tests read those entries by position.
        choose(open(home, orderId), R.id.upgrade_bike);
        UpgradeBikeFragment upgrade = opened(home, UpgradeBikeFragment.class);
        waitFor(() -> upgrade.binding.pgareBikes.getAdapter() != null && upgrade.binding.pgareBikes.getAdapter().getCount() == 4);
        return upgrade;
    }

    /** Chooses a bike of the spinner and opens the payment pop-up. */
    static Dialog payFor(UpgradeBikeFragment upgrade, int position) {
        // Selecting a spinner position fills `shopproductId`. The wait keeps the upgrade tap from
        // running before that value is set.
        upgrade.binding.pgareBikes.setSelection(position);
        waitFor(() -> !upgrade.shopproductId.isEmpty());
        click(upgrade.binding.upgrade);
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void upgradeTheBikePaidInCash() {
        // Spinner entry 1 is the Pulsar. The pop-up shows the cash to collect (1400), the upgrade
        // km (120) and the bike's current km (15620). Paying in cash closes the pop-up, and the
        // booking then shows the Pulsar, the status "Upgrade" and a total of ₹1910.
        MainActivity home = signIn("anil@station.example", "anil@123");
        UpgradeBikeFragment upgrade = upgradeScreen(home, "QX1001");
        assertEquals("Pulsar 150 KA03MK4567 15620km", upgrade.binding.pgareBikes.getAdapter().getItem(1));
        type(upgrade.binding.reason, "Customer asked for a bigger bike");
        Dialog pay = payFor(upgrade, 1);
        assertEquals("1400", text(pay, R.id.collect_cash));
        assertEquals("120", text(pay, R.id.upgrade_km));
        assertEquals("15620", text(pay, R.id.bike_upgrade_km));
        click(pay.findViewById(R.id.cash));
        waitFor(() -> "Bike Upgrade Successfully".equals(toast()));
        assertTrue(!pay.isShowing());
        BookingDetails after = shown(home);
        waitFor(() -> ((TextView) after.getView().findViewById(R.id.total_amount)).getText().toString().equals("\u20B91910"));
        assertEquals("Pulsar 150", ((TextView) after.getView().findViewById(R.id.bike_name)).getText().toString());
        assertEquals("Upgrade", ((TextView) after.getView().findViewById(R.id.bike_status)).getText().toString());
    }

    @Test
    public void upgradeWantsABikeAndCancelGoesBackToTheBooking() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        UpgradeBikeFragment upgrade = upgradeScreen(home, "QX1001");
        // Tapping upgrade with no bike chosen only shows a toast. Cancel puts the booking back,
        // here into `R.id.mSwapBikeFrame`.
        click(upgrade.binding.upgrade);
        assertEquals("Choose Bike for Upgrade", toast());
        click(upgrade.binding.cancel);
        assertEquals("QX1001", bookingShownIn(home, R.id.mSwapBikeFrame));
    }

    @Test
    public void upgradeByLinkTextsTheCustomerTheAmount() {
        // Spinner entry 2 costs 2900. After a pay-by-link upgrade, `code` is given the "payment
        // link for Rs." message prefix and must yield the same 2900.
        MainActivity home = signIn("anil@station.example", "anil@123");
        UpgradeBikeFragment upgrade = upgradeScreen(home, "QX1001");
        Dialog pay = payFor(upgrade, 2);
        assertEquals("2900", text(pay, R.id.collect_cash));
        click(pay.findViewById(R.id.genrate_link));
        waitFor(() -> "Bike Upgrade Successfully".equals(toast()));
        assertEquals("2900", code("payment link for Rs."));
    }

    @Test
    public void upgradeByLinkSendsTheKmReadingEditedInThePopUp() {
        // The km typed in the pop-up, 15630, replaces the shown 15620. A fresh `MainActivity` is
        // started and its booking list is searched for the row whose user name starts with
        // "QX1001/". That row's current km must show the edited value.
        MainActivity home = signIn("anil@station.example", "anil@123");
        UpgradeBikeFragment upgrade = upgradeScreen(home, "QX1001");
        Dialog pay = payFor(upgrade, 1);
        type(pay.findViewById(R.id.bike_upgrade_km), "15630");
        click(pay.findViewById(R.id.genrate_link));
        waitFor(() -> "Bike Upgrade Successfully".equals(toast()));
        RecyclerView list = launch(MainActivity.class, new Intent(context(), MainActivity.class)).findViewById(R.id.booking_list);
        // A one-element array, because the wait's lambda can only capture effectively final locals
        // but must hand back the row it finds.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (((TextView) list.getChildAt(i).findViewById(R.id.user_name)).getText().toString().startsWith("QX1001/")) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        assertEquals("15630km", ((TextView) row[0].findViewById(R.id.current_km)).getText().toString());
    }

    @Test
    public void bikesLoadedAgainOnReturnReadTheirOwnPrices() {
        // After the upgrade to the Pulsar, popping the back stack returns to the same upgrade
        // fragment instance. Its list is loaded again, so entry 1 is now the Classic 350. The
        // pop-up's 1600 and `upgradeproductprice`'s 1200 must belong to that bike, not to the one
        // chosen before.
        MainActivity home = signIn("anil@station.example", "anil@123");
        UpgradeBikeFragment upgrade = upgradeScreen(home, "QX1001");
        click(payFor(upgrade, 1).findViewById(R.id.cash));
        waitFor(() -> "Bike Upgrade Successfully".equals(toast()));
        shown(home);
        // Back to the upgrade screen, whose view is made again and loads the bikes above the Pulsar now booked.
        home.getSupportFragmentManager().popBackStack();
        // The wait checks both the instance and a set adapter, because the view is made again and
        // the spinner only gets its adapter once the bikes arrive.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) == upgrade && upgrade.binding.pgareBikes.getAdapter() != null);
        assertEquals("Classic 350 KA03MK5678 22310km", upgrade.binding.pgareBikes.getAdapter().getItem(1));
        Dialog pay = payFor(upgrade, 1);
        assertEquals("1600", text(pay, R.id.collect_cash));
        assertEquals("1200", upgrade.upgradeproductprice);
    }

    @Test
    public void leavingTheUpgradeScreenBeforeTheUpgradeIsAnsweredDoesNotCrash() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        UpgradeBikeFragment upgrade = upgradeScreen(home, "QX1001");
        // `performClick` sends the cash upgrade without waiting, so the screen is left before the
        // reply comes back.
        payFor(upgrade, 1).findViewById(R.id.cash).performClick();
        leave(home);
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BookingDetails);
    }

    @Test
    public void upgradeAsksForTheBikesOfTheNoonHourAsTwelve() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1002"), R.id.upgrade_bike);
        // `upgradeScreen` is not used here: only the request times are checked, so there is no
        // need to wait for the bike list.
        UpgradeBikeFragment upgrade = opened(home, UpgradeBikeFragment.class);
        // What get_bikes sends for the booking's 12:00 PM pick and drop.
        assertEquals("12:00", upgrade.pickTime);
        assertEquals("12:00", upgrade.dropTime);
    }

    // ------------------------------------------------------------------ 6. logs

    @Test
    public void showTheLogsOfABooking() {
        // Booking QX1004 has one log entry. Its row shows the event with its source in brackets
        // and the actor prefixed with "By". Back returns the booking into `R.id.frame`.
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1004"), R.id.mShowLogs);
        ShowLogs logs = opened(home, ShowLogs.class);
        waitFor(() -> logs.binding.logList.getChildCount() == 1);
        View row = logs.binding.logList.getChildAt(0);
        assertEquals("Booking created (App)", ((TextView) row.findViewById(R.id.event)).getText().toString());
        assertEquals("By Sneha Patil", ((TextView) row.findViewById(R.id.by)).getText().toString());
        click(logs.binding.back);
        assertEquals("QX1004", bookingShownIn(home, R.id.frame));
    }

    @Test
    public void aLogRowRecycledForAnEntryWithoutAmountOrInfoShowsNoneOfThePrevious() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1004"), R.id.mShowLogs);
        ShowLogs logs = opened(home, ShowLogs.class);
        waitFor(() -> logs.binding.logList.getChildCount() == 1);
        // The adapter's private `list` field is read by reflection. The entry added to it
        // therefore changes the data the adapter binds, and `notifyItemInserted(1)` reports the
        // new last position.
        Show_Log_Adapter adapter = (Show_Log_Adapter) logs.binding.logList.getAdapter();
        List<com.quarenix.POJO.Logs.DataItem> entries = ReflectionHelpers.getField(adapter, "list");
        entries.add(new Gson().fromJson("{\"event\": \"Vehicle handed over\"}", com.quarenix.POJO.Logs.DataItem.class));
        adapter.notifyItemInserted(1);
        Show_Log_Adapter.ViewHolder row = adapter.onCreateViewHolder(logs.binding.logList, 0);
        // Binding position 0 and then position 1 into one holder mimics recycling. The entry at 1
        // has only an event, so price, date and actor must all come out empty.
        adapter.onBindViewHolder(row, 0);
        assertEquals("By Sneha Patil", ((TextView) row.itemView.findViewById(R.id.by)).getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals("Vehicle handed over", ((TextView) row.itemView.findViewById(R.id.event)).getText().toString());
        for (int id : new int[]{R.id.prize, R.id.booking_date, R.id.by})
            assertEquals("", ((TextView) row.itemView.findViewById(id)).getText().toString());
    }

    // ------------------------------------------------------------------ 8. bike papers

    @Test
    public void viewTheBikesDocuments() {
        // The documents screen fills the RC and insurance validity lines once the data arrives, as
        // "Valid from … to …". The wait on the RC line's text marks that moment, and the RC front
        // picture is awaited last.
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1001"), R.id.mViewDocuments);
        ViewDocuments papers = opened(home, ViewDocuments.class);
        waitFor(() -> papers.binding.rcValid.getText().length() > 0);
        assertEquals("Valid from 14/02/2021 to 13/02/2036", papers.binding.rcValid.getText().toString());
        assertEquals("Valid from 01/04/2025 to 31/03/2027", papers.binding.insuranceValid.getText().toString());
        waitForPicture(papers.binding.rcFrontSide);
    }

    // ------------------------------------------------------------------ 9. selfie

    @Test
    public void theCustomersSelfie() {
        // For QX1001 the selfie screen must load a picture into its image view.
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1001"), R.id.selfie);
        SelfieFragment selfie = opened(home, SelfieFragment.class);
        waitForPicture(selfie.binding.selfie);
    }

    @Test
    public void aCustomerWithoutASelfie() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        // QX1002's customer has no selfie, so the screen opens but only shows a toast.
        choose(open(home, "QX1002"), R.id.selfie);
        opened(home, SelfieFragment.class);
        waitFor(() -> "No Selfie Available".equals(toast()));
    }

    // ------------------------------------------------------------------ 11. tracking

    @Test
    public void trackVehicleGoesBackToTheBooking() {
        // Back on the tracking screen returns the booking into `R.id.mTrackVehicleFrame`.
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1003"), R.id.mTrackVehicle);
        opened(home, TrackVehicle.class);
        pressBack(home);
        assertEquals("QX1003", bookingShownIn(home, R.id.mTrackVehicleFrame));
    }
}
