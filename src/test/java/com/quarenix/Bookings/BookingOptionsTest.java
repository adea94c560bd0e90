/*
 * Drives the booking details screen of a signed-in app through its options menu, checking which
 * entries each booking status and role shows and the extend, move and bike-photo jobs those
 * entries start. Each test signs in, then reaches a booking either by tapping its row in the home
 * list or by searching for it from the drawer; both ways wait in shown until the details and the
 * user's role are loaded. The static helpers are shared with other tests. They open the menu, tap
 * an entry, wait for the next alert, and join the visible labels of chosen menu entries into one
 * string. The extension dialog, the date picker, the slot spinner and the OTP dialog are each
 * reached through fields of BookingDetails or through the latest dialog, so the helpers must run
 * in the order the screens appear.
 */
package com.quarenix.Bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.quarenix.AppTest;
import com.quarenix.CashAndUpdates.ViewBillingActivity;
import com.quarenix.MainActivity;
import com.quarenix.R;
import com.quarenix.SearchOrder.SearchOrder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The options menu of a booking (BookingDetails) and the jobs it runs in place: extend, move, bike photos. */
public class BookingOptionsTest extends AppTest {

    // ------------------------------------------------------------------ helpers shared with the option screens' tests

    /** Opens a booking of the home list by tapping its row, and waits until its details and the user's role are in. */
    public static BookingDetails open(MainActivity home, String orderId) {
        RecyclerView list = home.findViewById(R.id.booking_list);
        // A one-slot array lets the lambda record the found card, since a lambda can only capture
        // effectively final locals.
        View[] card = new View[1];
        waitFor(() -> {
            // The loop does not break, so the last matching row wins. The trailing "/" keeps
            // "QX1001" from also matching a name such as "QX10010/".
            for (int i = 0; i < list.getChildCount(); i++)
                if (((TextView) list.getChildAt(i).findViewById(R.id.user_name)).getText().toString().startsWith(orderId + "/"))
                    card[0] = list.getChildAt(i).findViewById(R.id.card);
            // Returning false makes waitFor try again while the list is still loading or holds no
            // such row.
            return card[0] != null;
        });
        click(card[0]);
        return shown(home);
    }

    /** The BookingDetails now in R.id.frame, once its details and the user's role have arrived. */
    public static BookingDetails shown(MainActivity home) {
        // The first wait is needed because the fragment swap into R.id.frame happens after the
        // click, and casting earlier would fail.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof BookingDetails);
        BookingDetails details = (BookingDetails) home.getSupportFragmentManager().findFragmentById(R.id.frame);
        // The role is taken as loaded once check_per is non-empty. Tests rely on it because the
        // role decides which menu entries are shown.
        waitFor(() -> details.binding != null && details.binding.layout.getVisibility() == View.VISIBLE && !details.check_per.isEmpty());
        return details;
    }

    /** Opens the options menu of the booking. */
    public static Dialog menu(BookingDetails details) {
        click(details.binding.mOptionButton);
        // The menu is read as whatever dialog was created last, so it must be called straight
        // after the click that opens it.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps an entry of the options menu. */
    public static void choose(BookingDetails details, int entry) {
        click(menu(details).findViewById(entry));
    }

    /** Waits for an alert other than the given earlier one (or null) and returns its message. */
    public static String alertAfter(Dialog earlier) {
        // Excluding the earlier dialog stops an alert that is still open from satisfying the wait.
        // Passing null accepts any alert.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != earlier);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Searches the orders from the drawer's Search item, and opens the booking found by tapping its row. */
    public static BookingDetails find(MainActivity home, String orderId) {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.mSearchNav));
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof SearchOrder);
        View search = home.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
        type(search.findViewById(R.id.search), orderId);
        RecyclerView list = search.findViewById(R.id.order_list);
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.card));
        return shown(home);
    }

    /**
     * Each visible entry's label is followed by ';', so "Swap Bike;Move Booking;" means exactly
     * those two are visible in that order, and "" means none are.
     */
    static String shown(Dialog menu, int... entries) {
        StringBuilder s = new StringBuilder();
        for (int id : entries) if (menu.findViewById(id).getVisibility() == View.VISIBLE) s.append(((TextView) menu.findViewById(id)).getText()).append(';');
        return s.toString();
    }

    /**
     * The order of this array fixes the order of labels in the strings the tests compare against.
     */
    static final int[] BY_STATUS = {R.id.mSwapBike, R.id.upgrade_bike, R.id.expand, R.id.move_booking, R.id.before_bike_imge, R.id.after_bike_imge};

    // ------------------------------------------------------------------ 1. the menu

    @Test
    public void menuEntriesFollowTheStatus() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        Dialog m = menu(open(home, "QX1001"));
        // For QX1001, every status entry except the two photo entries is visible.
        assertEquals("Swap Bike;Upgrade Bike;Extend Booking;Move Booking;", shown(m, BY_STATUS));
        assertEquals("Show Logs;View License;View Identity Card;Track Vehicle;View Documents;Selfie;",
                shown(m, R.id.mShowLogs, R.id.mViewLicense, R.id.mViewIdentityCard, R.id.mTrackVehicle, R.id.mViewDocuments, R.id.selfie));
        m.dismiss();
        // Bookings QX1001 to QX1006 step through statuses. The first two allow a move, the third
        // swaps photos-before in for the move, the next two only show photos, and the last shows
        // none of these entries.
        assertEquals("Swap Bike;Upgrade Bike;Extend Booking;Move Booking;", shown(menu(open(home, "QX1002")), BY_STATUS));
        assertEquals("Swap Bike;Upgrade Bike;Extend Booking;Bike Images Before;", shown(menu(open(home, "QX1003")), BY_STATUS));
        assertEquals("Bike Images Before;Bike Images After;", shown(menu(open(home, "QX1004")), BY_STATUS));
        assertEquals("Bike Images Before;Bike Images After;", shown(menu(open(home, "QX1005")), BY_STATUS));
        assertEquals("", shown(menu(open(home, "QX1006")), BY_STATUS));
    }

    @Test
    public void stationStaffAreNotOfferedUpgradeOrExtension() {
        MainActivity home = signIn("ravi@station.example", "ravi@123");
        BookingDetails details = open(home, "QX1001");
        // A check_per of "0" is the role under which Upgrade Bike and Extend Booking are hidden,
        // as the next two assertions show for two statuses.
        assertEquals("0", details.check_per);
        assertEquals("Swap Bike;Move Booking;", shown(menu(details), BY_STATUS));
        assertEquals("Swap Bike;Bike Images Before;", shown(menu(open(home, "QX1003")), BY_STATUS));
    }

    // ------------------------------------------------------------------ 2. extend

    /** Opens the extension dialog of a booking from its menu. */
    static Dialog extension(BookingDetails details) {
        choose(details, R.id.expand);
        // The dialog is created after the tap, so the test waits for the field to be set and
        // showing before using it.
        waitFor(() -> details.pick_drop_dialog != null && details.pick_drop_dialog.isShowing());
        return details.pick_drop_dialog;
    }

    /** Picks a new drop day in the date picker, then a drop time from the slots the server sends. */
    static void pickDrop(BookingDetails details, Dialog extension, LocalDate day, String time) {
        // The current adapter is kept so the later wait can tell that a new slot list replaced it
        // after the date changed.
        Object before = ((Spinner) extension.findViewById(R.id.gettimedrop)).getAdapter();
        click(extension.findViewById(R.id.date_drop));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so March (3) is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Spinner times = extension.findViewById(R.id.gettimedrop);
        waitFor(() -> times.getAdapter() != null && times.getAdapter() != before);
        // With a null time, the method returns once the slots have loaded and picks no time, which
        // lets a test submit without a drop time.
        if (time == null) return;
        // There is no break, so if a label repeats, the last one is selected. If the time is
        // absent, nothing is selected and the next wait never succeeds.
        for (int i = 0; i < times.getAdapter().getCount(); i++) if (times.getAdapter().getItem(i).equals(time)) times.setSelection(i);
        // The selection handler copies the chosen label into dropslottime. Waiting on it makes
        // sure the listener ran before submit.
        waitFor(() -> details.dropslottime.equals(time));
    }

    /** Asks for the price of extending to 10:00 AM the day after tomorrow, and waits for it. */
    static void quote(BookingDetails details, Dialog extension) {
        pickDrop(details, extension, LocalDate.now().plusDays(2), "10:00 AM");
        click(extension.findViewById(R.id.submit));
        // extend_layout becomes visible only when the price quote has come back.
        waitFor(() -> extension.findViewById(R.id.extend_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void extendWithADiscountPaidInCash() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        BookingDetails details = open(home, "QX1001");
        assertEquals("\u20B9510", details.binding.totalAmount.getText().toString());
        Dialog extension = extension(details);
        LocalDate day = LocalDate.now().plusDays(2);
        pickDrop(details, extension, day, "10:00 AM");
        click(extension.findViewById(R.id.submit));
        TextView price = extension.findViewById(R.id.extend_price);
        waitFor(() -> extension.findViewById(R.id.extend_layout).getVisibility() == View.VISIBLE);
        // Extending to 10:00 AM two days out is quoted at 450 for 100 extra km.
        assertEquals("450", price.getText().toString());
        assertEquals("100", ((TextView) extension.findViewById(R.id.extend_km)).getText().toString());

        click(extension.findViewById(R.id.mCheckDiscount));
        TextView discount = extension.findViewById(R.id.discountCharges);
        assertEquals("Max amount 400", discount.getHint().toString());
        // Appending one character at a time mimics typing, so the field's input handling sees 4,
        // 45, then 450.
        for (char c : "450".toCharArray()) ((EditText) discount).append(String.valueOf(c));
        // The last keystroke would make 450, which is over the 400 maximum, so the field keeps 45.
        // The price drops from 450 to 450 - 45 = 405.
        assertEquals("45", discount.getText().toString());
        assertEquals("405", price.getText().toString());

        click(extension.findViewById(R.id.pay));
        // Tapping cash on the payment-choice dialog leads to the OTP dialog, which must be
        // answered with the code sent for the extension.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cash));
        waitFor(() -> details.otp_dialog != null && details.otp_dialog.isShowing());
        type(details.otp_dialog.findViewById(R.id.mVerifyCodeEdit), code("extension payment code"));
        click(details.otp_dialog.findViewById(R.id.mVerifyCodeNow));
        waitFor(() -> "Booking Extended Successfully".equals(toast()));
        // The new total is the old 510 plus the discounted 405, giving 915.
        waitFor(() -> details.binding.totalAmount.getText().toString().equals("\u20B9915"));
        // The drop field shows the picked day first, as dd/MM/yyyy.
        assertTrue(details.binding.to.getText().toString().startsWith(String.format("%02d/%02d/%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear())));
        assertEquals("Extend", details.binding.bikeStatus.getText().toString());
        // After the extension the status reads Extend, and Upgrade Bike is no longer offered.
        assertEquals("Swap Bike;Extend Booking;Move Booking;", shown(menu(details), BY_STATUS));
    }

    @Test
    public void extensionAsksForTheDropDateTheTimeAndTheKm() {
        BookingDetails details = open(signIn("anil@station.example", "anil@123"), "QX1001");
        Dialog extension = extension(details);
        click(extension.findViewById(R.id.submit));
        // The missing-field messages appear as snackbars on the dialog's own window, not on the
        // activity.
        assertEquals("Drop Date ", snackbar(extension.getWindow().getDecorView()));
        // A day without a time passes the date check and fails on the time.
        pickDrop(details, extension, LocalDate.now().plusDays(2), null);
        click(extension.findViewById(R.id.submit));
        assertEquals("Drop Time", snackbar(extension.getWindow().getDecorView()));
        pickDrop(details, extension, LocalDate.now().plusDays(2), "9:30 AM");
        click(extension.findViewById(R.id.submit));
        waitFor(() -> extension.findViewById(R.id.extend_layout).getVisibility() == View.VISIBLE);
        // Clearing the km field, which the quote fills in, makes pay stop with a toast and leaves
        // the dialog open.
        type(extension.findViewById(R.id.extend_km), "");
        click(extension.findViewById(R.id.pay));
        assertEquals("Enter Extand KM", toast());
        assertTrue(extension.isShowing());
    }

    @Test
    public void extensionIsRefusedIntoTheNextBookingAndOnAWrongCode() {
        BookingDetails details = open(signIn("anil@station.example", "anil@123"), "QX1001");
        Dialog extension = extension(details);
        // A drop three days out runs into the next booking of the same vehicle and is refused,
        // while two days out is quoted normally.
        pickDrop(details, extension, LocalDate.now().plusDays(3), "10:00 AM");
        click(extension.findViewById(R.id.submit));
        assertEquals("The vehicle is booked by another customer in that time", alertAfter(null));
        // The refusal alert is kept so the later wait ignores it and waits for the wrong-code
        // alert.
        Dialog refused = ShadowDialog.getLatestDialog();
        // After a refusal the price section stays hidden.
        assertEquals(View.GONE, extension.findViewById(R.id.extend_layout).getVisibility());

        quote(details, extension);
        click(extension.findViewById(R.id.pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cash));
        waitFor(() -> details.otp_dialog != null && details.otp_dialog.isShowing());
        // A one-digit code is wrong. The OTP dialog stays open so the user can try again.
        type(details.otp_dialog.findViewById(R.id.mVerifyCodeEdit), "1");
        click(details.otp_dialog.findViewById(R.id.mVerifyCodeNow));
        assertEquals("Wrong payment code. Please check the SMS and try again.", alertAfter(refused));
        assertTrue(details.otp_dialog.isShowing());
        // A reload from the server shows the total is still 510, so the failed payment changed
        // nothing.
        details.get_booking_details();
        waitFor(() -> details.binding.layout.getVisibility() == View.VISIBLE);
        assertEquals("\u20B9510", details.binding.totalAmount.getText().toString());
    }

    @Test
    public void extensionPaidOnlineTextsTheCustomerALink() {
        BookingDetails details = open(signIn("anil@station.example", "anil@123"), "QX1001");
        Dialog extension = extension(details);
        quote(details, extension);
        click(extension.findViewById(R.id.pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.genrate_link));
        waitFor(() -> "Booking Extended Successfully".equals(toast()));
        // The link the customer receives is for the full, undiscounted 450.
        assertEquals("450", code("payment link for Rs."));
        // Paying online adds the full 450 to the old 510, giving 960.
        waitFor(() -> details.binding.totalAmount.getText().toString().equals("\u20B9960"));
    }

    @Test
    public void aDiscountOfACancelledPaymentIsNotSentWithTheNextExtension() {
        BookingDetails details = open(signIn("anil@station.example", "anil@123"), "QX1001");
        Dialog extension = extension(details);
        quote(details, extension);
        click(extension.findViewById(R.id.mCheckDiscount));
        type(extension.findViewById(R.id.discountCharges), "45");
        click(extension.findViewById(R.id.pay));
        // Cancelling the payment choice abandons this attempt after a 45 discount was entered.
        ShadowDialog.getLatestDialog().cancel();

        Dialog again = extension(details);
        quote(details, again);
        // The new quote shows the full 450 again, with no trace of the abandoned discount.
        assertEquals("450", ((TextView) again.findViewById(R.id.extend_price)).getText().toString());
        // What complete_extend sends as the discount.
        assertEquals("", details.mDiscountAndCharge);
        // Both discount fields are back to their empty values, so the next extension is charged
        // 510 + 450 = 960.
        assertEquals("0", details.mFinalDiscountPrice);
        click(again.findViewById(R.id.pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.genrate_link));
        waitFor(() -> "Booking Extended Successfully".equals(toast()));
        waitFor(() -> details.binding.totalAmount.getText().toString().equals("\u20B9960"));
    }

    // ------------------------------------------------------------------ 3. move

    @Test
    public void moveABookingToAnotherStation() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        BookingDetails details = find(home, "QX1008");
        choose(details, R.id.move_booking);
        // move_booking_dialog is a static field of BookingDetails, so it is read through the
        // class, not the instance.
        waitFor(() -> BookingDetails.move_booking_dialog != null && BookingDetails.move_booking_dialog.isShowing());
        RecyclerView stations = BookingDetails.move_booking_dialog.findViewById(R.id.station_list);
        waitFor(() -> stations.getChildCount() == 1);
        // The station list offers one other station.
        assertEquals("Koramangala", ((TextView) stations.getChildAt(0)).getText().toString());
        click(stations.getChildAt(0));
        // A successful move is expected to start MainActivity again.
        next(home, MainActivity.class);
        assertEquals("Successfully Moved", toast());
        assertTrue(!BookingDetails.move_booking_dialog.isShowing());
        details.get_booking_details();
        waitFor(() -> details.binding.stationAddress.getText().toString().contains("Koramangala"));
        // After the reload the booking shows the new station and a bike number.
        assertEquals("KA05 HJ 1122", details.binding.bikeNumber.getText().toString());
    }

    @Test
    public void aMoveNeedsTheSameBikeFreeAtTheOtherStation() {
        BookingDetails details = open(signIn("anil@station.example", "anil@123"), "QX1001");
        choose(details, R.id.move_booking);
        waitFor(() -> BookingDetails.move_booking_dialog != null && BookingDetails.move_booking_dialog.isShowing());
        RecyclerView stations = BookingDetails.move_booking_dialog.findViewById(R.id.station_list);
        waitFor(() -> stations.getChildCount() == 1);
        click(stations.getChildAt(0));
        // For QX1001 no bike of the same model is free at the target station, so the move is
        // refused with an alert and the station list stays open.
        assertEquals("No Activa 6G is free at Koramangala for this booking", alertAfter(null));
        assertTrue(BookingDetails.move_booking_dialog.isShowing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aStationWithoutANameShowsNoneInARecycledRow() {
        BookingDetails details = find(signIn("anil@station.example", "anil@123"), "QX1008");
        choose(details, R.id.move_booking);
        waitFor(() -> BookingDetails.move_booking_dialog != null && BookingDetails.move_booking_dialog.isShowing());
        RecyclerView stations = BookingDetails.move_booking_dialog.findViewById(R.id.station_list);
        waitFor(() -> stations.getChildCount() == 1);
        // A station parsed from JSON that has only an id has no name.
        details.move_booking_station_list.add(new Gson().fromJson("{\"_id\": \"s9\"}", com.quarenix.POJO.Stations.DataItem.class));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) stations.getAdapter();
        // The new item is announced at index 1, after the one station already listed.
        adapter.notifyItemInserted(1);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(stations, 0);
        // One view holder is bound first to the named row and then to the nameless one. This
        // checks that rebinding replaces the old text.
        adapter.onBindViewHolder(row, 0);
        assertEquals("Koramangala", ((TextView) row.itemView).getText().toString());
        adapter.onBindViewHolder(row, 1);
        // The row bound to the nameless station shows empty text, not the earlier "Koramangala".
        assertEquals("", ((TextView) row.itemView).getText().toString());
    }

    // ------------------------------------------------------------------ 10. bike photos

    @Test
    public void bikePhotosBeforeAndAfter() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        BookingDetails details = open(home, "QX1004");
        choose(details, R.id.before_bike_imge);
        // The photo entries open ViewBillingActivity, titled Bike Images, with one image for
        // QX1004.
        Activity photos = next(home, ViewBillingActivity.class);
        assertEquals("Bike Images", ((TextView) photos.findViewById(R.id.title)).getText().toString());
        ViewGroup images = photos.findViewById(R.id.images);
        assertEquals(1, images.getChildCount());
        // The image loads asynchronously, so the test waits until the picture is set.
        waitForPicture((ImageView) images.getChildAt(0));
        choose(details, R.id.after_bike_imge);
        assertEquals(1, ((ViewGroup) next(home, ViewBillingActivity.class).findViewById(R.id.images)).getChildCount());
    }

    @Test
    public void noBikePhotoShowsAToast() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        choose(open(home, "QX1005"), R.id.after_bike_imge);
        // QX1005 has no after-photos, so a toast appears in place of a new screen.
        assertEquals("No Bike Image Available", toast());
        // Each started intent is taken off the queue. The loop asserts that none of them names an
        // explicit activity, so no photo screen was opened.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; )
            assertNull(started.getComponent());
    }
}
