/*
 * Drives the app's booking screens under Robolectric and checks the text, visibility, dialogs and
 * status the backend's bookings produce at each step. Most tests sign in as the manager once
 * through open, then move between BookingDetails, the code dialogs, DeliveryConfirmation,
 * PenltyFragment and its sub-screens. Each step waits for the matching fragment to appear in
 * MainActivity's frame. Codes are read back from the backend's SMS log through code. After flows
 * that restart MainActivity, home is replaced by the new activity so later lookups use it. Each
 * test starts with a fresh backend and sees only the bookings' starting states.
 */
package com.quarenix.Bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.AppTest;
import com.quarenix.MainActivity;
import com.quarenix.R;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.ViewLicense;

import backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A booking from hand-over to return and settlement: BookingDetails, the code dialogs, DeliveryConfirmation, the penalty screens. */
public class BookingJobsTest extends AppTest {
    /**
     * Stays null until the first open or signIn in a test. JUnit creates a new instance for every
     * test method, so each test signs in again.
     */
    MainActivity home;
    /**
     * The last alert that alert() returned. The next call waits for a different dialog instance,
     * so an alert that is still showing is not read twice.
     */
    AlertDialog seen;

    // ------------------------------------------------------------------ helpers

    /** Signs in as the manager (first time) and taps the home list's row of the order; returns its details once loaded. */
    BookingDetails open(String order) {
        // Only the first call signs in. Later calls reuse the same MainActivity and its home list.
        if (home == null) home = signIn("anil@station.example", "anil@123");
        RecyclerView list = home.findViewById(R.id.booking_list);
        View[] card = new View[1];
        waitFor(() -> {
            // Scans only the rows currently attached to the list and retries until the list fills.
            // Matching on order + "/" keeps, for example, "QX100" from matching a "QX1003/..."
            // row.
            for (int i = 0; i < list.getChildCount(); i++)
                if (((TextView) list.getChildAt(i).findViewById(R.id.user_name)).getText().toString().startsWith(order + "/"))
                    card[0] = list.getChildAt(i).findViewById(R.id.card);
            return card[0] != null;
        });
        click(card[0]);
        BookingDetails details = shown(BookingDetails.class);
        // The layout becomes visible and check_per fills only after the booking's replies arrive.
        // Asserting any earlier would read empty fields.
        waitFor(() -> details.binding.layout.getVisibility() == View.VISIBLE && !details.check_per.isEmpty());
        return details;
    }

    /** The fragment of that type once it is in MainActivity's R.id.frame. */
    <T extends Fragment> T shown(Class<T> type) {
        // Waits for an instance of the type, so a fragment of another class still in the frame is
        // passed over. Fragment.class matches whatever fragment is shown.
        waitFor(() -> type.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.frame)));
        return type.cast(home.getSupportFragmentManager().findFragmentById(R.id.frame));
    }

    DeliveryConfirmation inspection() {
        DeliveryConfirmation dc = shown(DeliveryConfirmation.class);
        // The layout turns visible once the inspection data has loaded.
        waitFor(() -> dc.binding.layout.getVisibility() == View.VISIBLE);
        return dc;
    }

    PenltyFragment penalty() {
        PenltyFragment p = shown(PenltyFragment.class);
        // The paid amount carries "₹" only after the penalty data has arrived, so this tells a
        // loaded screen from an empty one.
        waitFor(() -> p.binding.amountPaid.getText().toString().contains("₹"));
        return p;
    }

    /** The penalty screen of QX1004 (returned, penalty 1800 due), opened with its "Return" button. */
    PenltyFragment returned() {
        BookingDetails d = open("QX1004");
        // On QX1004 this button reads "Return", and tapping it leads to the penalty screen.
        click(d.binding.mPrepareForReturn);
        return penalty();
    }

    static Dialog dialog() {
        // Returns the newest dialog Robolectric has seen, even if it has already been dismissed.
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the next alert that shows. */
    String alert() {
        // Both conditions are needed: a new instance that is not yet showing must not be read, and
        // the previous alert must not be returned again.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != seen && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        seen = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(seen).getMessage().toString();
    }

    static String text(Dialog dialog, int id) {
        // The id must name a TextView inside that dialog. Otherwise the cast or getText fails.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    void waitForToast(String text) {
        // Compares the whole text of the latest toast. An older toast with the same text also
        // satisfies it.
        waitFor(() -> text.equals(toast()));
    }

    /** The next activity MainActivity starts that matches the action (past permission requests and the like). */
    Intent started(String action) {
        Intent[] found = new Intent[1];
        // Each started intent is taken off the queue, so intents with other actions, such as
        // permission requests, are dropped and are no longer there for later checks.
        waitFor(() -> {
            Intent i = shadowOf(home).getNextStartedActivity();
            if (i != null && action.equals(i.getAction())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Another staff member's device posting to the backend with this user's session. */
    void otherDevice(String path, String json) throws Exception {
        // Uses its own OkHttpClient, so settle does not wait on this call. execute is synchronous,
        // so the backend's state has already changed when it returns. The Authorization header
        // reuses the token the app stored at sign-in.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("api_base_url") + path)
                .header("Authorization", Temperory_Storage.get_token(home))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    static String status(BookingDetails d) {
        // For example, "Payment Pending / no button" when the button is hidden, or "Customer
        // Return at Station / Return" when it is shown.
        return d.binding.type.getText() + " / " + (d.binding.mPrepareForReturn.getVisibility() == View.VISIBLE ? d.binding.mPrepareForReturn.getText() : "no button");
    }

    // ------------------------------------------------------------------ job 1: booking details

    @Test
    public void detailsShowTheBookingAndItsStatus() {
        BookingDetails d = open("QX1003");
        // Dates are checked against today, so the backend's booking dates are expected to move
        // with the current day.
        DateTimeFormatter dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate today = LocalDate.now();
        assertEquals("QX1003", d.binding.orderId.getText().toString());
        assertEquals("Karthik Nair", d.binding.customerName.getText().toString());
        assertEquals("Activa 6G", d.binding.bikeName.getText().toString());
        assertEquals("KA01 AB 3456", d.binding.bikeNumber.getText().toString());
        assertEquals("online", d.binding.payType.getText().toString());
        // The drop code shown on screen must equal the last one the backend logged for a drop
        // code.
        assertEquals(code("drop code"), d.binding.dropcode.getText().toString());
        assertEquals("Ravi Kumar", d.binding.userName.getText().toString());
        assertEquals("12, 100 Feet Road, Indiranagar, Bengaluru 560038", d.binding.stationAddress.getText().toString());
        assertEquals("200 KM", d.binding.allowedDistance.getText().toString());
        assertEquals("₹1000", d.binding.securityDeposite.getText().toString());
        assertEquals("₹910", d.binding.totalAmount.getText().toString());
        // A single-digit hour gets one more leading space than 11:00, so "9:00 AM" lines up with
        // the two-digit hour below.
        assertEquals(today.minusDays(1).format(dmy) + "  9:00 AM", d.binding.from.getText().toString());
        assertEquals(today.format(dmy) + "  6:00 PM", d.binding.to.getText().toString());
        assertEquals(today.minusDays(4).format(dmy) + " 11:00 AM", d.binding.createdDate.getText().toString());
        assertEquals("221, 5th Cross, HAL 2nd Stage, Bengaluru ,560008", d.binding.customerAddress.getText().toString());
        assertEquals(View.VISIBLE, d.binding.emegencyContactLayout.getVisibility());
        assertEquals("Small scratch on the left mirror at pick-up", d.binding.comment.getText().toString());
        assertEquals("Customer Return at Station / Customer Return at Station", status(d));

        // Each other booking checks its own status. Only QX1002 shows the payment section, and
        // only QX1005 shows the additional readings and penalty.
        assertEquals("Prepare to Delivery / Prepare to Delivery", status(open("QX1001")));
        d = open("QX1002");
        assertEquals("Payment Pending / no button", status(d));
        assertEquals(View.VISIBLE, d.binding.paymentLayout.getVisibility());
        assertEquals("Customer Return at Station / Return", status(open("QX1004")));
        d = open("QX1005");
        assertEquals("Complete / no button", status(d));
        assertEquals(View.VISIBLE, d.binding.additionalLayout.getVisibility());
        // 22310 − 22100 = 210, shown as 210.0 km.
        assertEquals("22100km - 22310km  (Total Running Kilometer 210.0km)", d.binding.meterReading.getText().toString());
        assertEquals("6liter - 6liter", d.binding.fuelReading.getText().toString());
        assertEquals("₹480", d.binding.totalPenalty.getText().toString());
        assertEquals("Cancelled / no button", status(open("QX1006")));

        // A hand-over that is days away cannot start yet (QX1008, not on today's list; opened as the rows open it).
        Fragment later = new BookingDetails();
        Bundle args = new Bundle();
        args.putString("booking_id", "b8");
        later.setArguments(args);
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame, later).addToBackStack(null).commit();
        BookingDetails b8 = shown(BookingDetails.class);
        waitFor(() -> b8.binding.layout.getVisibility() == View.VISIBLE);
        assertEquals("Prepare to Delivery / Prepare to Delivery", status(b8));
        // The button still shows but is disabled because the hand-over is days away.
        assertFalse(b8.binding.mPrepareForReturn.isEnabled());
    }

    // ------------------------------------------------------------------ job 2: pick-up code, then hand-over

    @Test
    public void pickUpCodeThenHandOver() {
        BookingDetails d = open("QX1001");
        // QX1001's button opens the pick-up code dialog first.
        click(d.binding.mPrepareForReturn);
        Dialog codeDialog = dialog();
        // An empty code is refused on the field itself, before any request is sent.
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        assertEquals("Enter Pickup Code", ((EditText) codeDialog.findViewById(R.id.mVerifyCodeEdit)).getError().toString());
        click(codeDialog.findViewById(R.id.mResendPickupCode));
        waitForToast("Pickup Code has been sent to Customer Mobile Number");
        // After a resend, the resend button hides and a countdown shows. Moving the main clock on
        // by 30 seconds brings the button back.
        assertEquals(View.GONE, codeDialog.findViewById(R.id.mResendPickupCode).getVisibility());
        assertEquals(View.VISIBLE, codeDialog.findViewById(R.id.timer).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, codeDialog.findViewById(R.id.mResendPickupCode).getVisibility());
        assertEquals(View.GONE, codeDialog.findViewById(R.id.timer).getVisibility());
        // The real code is the last one the backend logged as a pick-up code.
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), code("pick-up code"));
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));

        DeliveryConfirmation first = inspection();
        // The dialog must close once the inspection screen shows.
        assertFalse(codeDialog.isShowing());
        assertEquals("Uploaded", first.binding.verifyLicence.getText().toString());
        assertEquals("Uploaded", first.binding.verifyIdCard.getText().toString());
        click(first.binding.verifyLicenceLayout);
        View licence = shown(ViewLicense.class).getView();
        RecyclerView documents = licence.findViewById(R.id.document_list);
        // The licence screen lists one uploaded document. back returns to a DeliveryConfirmation
        // that is waited for again.
        waitFor(() -> documents.getAdapter() != null && documents.getAdapter().getItemCount() == 1);
        click(licence.findViewById(R.id.back));

        DeliveryConfirmation dc = inspection();
        // The meter field is filled with the booking's last reading. Before hand-over, only the
        // "before" checkboxes show, so helmet1After is hidden.
        assertEquals("12450", dc.binding.mCurrentMeterReading.getText().toString());
        assertEquals(View.VISIBLE, dc.binding.helmet2Layout.getVisibility());
        assertEquals(View.GONE, dc.binding.helmet1After.getVisibility());
        for (CheckBox box : new CheckBox[]{dc.binding.helmet1Before, dc.binding.helmet2Before, dc.binding.keyBefore}) click(box);
        type(dc.binding.mFuelReadings, "5");
        click(dc.binding.mAddAddress);
        Dialog address = dialog();
        type(address.findViewById(R.id.address), "14, 2nd Main, Domlur");
        type(address.findViewById(R.id.pincode), "560071");
        click(address.findViewById(R.id.mSaveAddress));
        waitFor(() -> !address.isShowing());
        // The saved address is joined as address + " ," + pincode and shown on the inspection
        // screen.
        assertEquals("14, 2nd Main, Domlur ,560071", dc.binding.customerAddress.getText().toString());
        type(dc.binding.mEmergencyContact, "9845077777");
        click(dc.binding.mAddImages);
        // The camera option starts an image-capture intent. Its result is fed back with a 32×20
        // bitmap under "data", and the image list should then hold exactly one item.
        click(dialog().findViewById(R.id.camera));
        shadowOf(home).receiveResult(started(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888)));
        waitFor(() -> dc.binding.imageList.getAdapter().getItemCount() == 1);
        type(dc.binding.mCommentsDelivery, "Handed over with a full tank");
        click(dc.binding.mVehicleHandoverComplete);

        // After hand-over, the details reload with the next status, the new address and the
        // comment.
        BookingDetails after = shown(BookingDetails.class);
        waitFor(() -> after.binding.layout.getVisibility() == View.VISIBLE);
        assertEquals("Customer Return at Station / Customer Return at Station", status(after));
        assertEquals("14, 2nd Main, Domlur ,560071", after.binding.customerAddress.getText().toString());
        assertEquals("Handed over with a full tank", after.binding.comment.getText().toString());
    }

    /**
     * Covers wrong codes, a code verified elsewhere, the hand-over's required fields, and skipping
     * the dialog once the code is verified.
     */
    @Test
    public void pickUpCodeRules() throws Exception {
        BookingDetails d = open("QX1001");
        click(d.binding.mPrepareForReturn);
        Dialog codeDialog = dialog();
        click(codeDialog.findViewById(R.id.mResendPickupCode));
        waitForToast("Pickup Code has been sent to Customer Mobile Number");
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), "0000");
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        // A wrong code shows an alert and leaves the dialog open for another try.
        assertEquals("Wrong pick-up code. Please check the SMS and try again.", alert());
        assertTrue(codeDialog.isShowing());

        // Verified meanwhile on another device: the resend answers 201, and its OK goes straight on.
        otherDevice("bookings/pickcode", "{\"booking_id\":\"b1\",\"pickup_code\":\"" + code("pick-up code") + "\"}");
        // The earlier resend started the 30-second countdown, so the clock is moved on before the
        // resend button can be tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        click(codeDialog.findViewById(R.id.mResendPickupCode));
        assertEquals("The pick-up code of this booking has already been verified.", alert());
        // Confirming the "already verified" alert goes straight to the inspection and closes the
        // code dialog.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        DeliveryConfirmation dc = inspection();
        assertFalse(codeDialog.isShowing());

        // The hand-over needs both readings.
        dc.binding.mCurrentMeterReading.setText("");
        click(dc.binding.mVehicleHandoverComplete);
        // Meter reading is checked first. Fuel reading is reported only once a meter reading is
        // present.
        assertEquals("Enter Meter Reading", dc.binding.mCurrentMeterReading.getError().toString());
        type(dc.binding.mCurrentMeterReading, "12450");
        click(dc.binding.mVehicleHandoverComplete);
        assertEquals("Enter Fuel Reading", dc.binding.mFuelReadings.getError().toString());
        click(dc.binding.mAddAddress);
        Dialog address = dialog();
        // The address dialog checks the address before the pincode, one error per tap.
        click(address.findViewById(R.id.mSaveAddress));
        assertEquals("Enter Address", ((EditText) address.findViewById(R.id.address)).getError().toString());
        type(address.findViewById(R.id.address), "14, 2nd Main, Domlur");
        click(address.findViewById(R.id.mSaveAddress));
        assertEquals("Enter Pincode", ((EditText) address.findViewById(R.id.pincode)).getError().toString());

        // Back on the booking, a verified code skips the dialog.
        click(dc.binding.back);
        BookingDetails again = shown(BookingDetails.class);
        waitFor(() -> again.binding.layout.getVisibility() == View.VISIBLE);
        // The code was already verified on the other device, so the button goes straight to the
        // inspection without a dialog.
        click(again.binding.mPrepareForReturn);
        inspection();
    }

    // ------------------------------------------------------------------ job 3: payment pending, paid in cash

    @Test
    public void cashPaymentWithTheCustomersCode() {
        BookingDetails d = open("QX1002");
        // The first dialog's button, reusing the resend id, sends the payment code and opens a
        // second dialog with the code field. The test waits for a dialog that differs from the
        // first one and has that field.
        click(d.binding.makePayment);
        Dialog first = dialog();
        assertEquals("Make Payment", text(first, R.id.title));
        click(first.findViewById(R.id.mResendPickupCode));
        waitFor(() -> dialog() != first && dialog().findViewById(R.id.mVerifyCodeEdit) != null);
        assertFalse(first.isShowing());
        Dialog codeDialog = dialog();
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), code("payment code"));
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));

        // Paying restarts MainActivity, so home is replaced before the booking is opened again.
        // The total on the home screen loads later, so it is waited for.
        home = next(home, MainActivity.class);
        assertEquals("Prepare to Delivery / Prepare to Delivery", status(open("QX1002")));
        waitFor(() -> ((TextView) home.findViewById(R.id.total_price)).getText().toString().equals("₹8800"));
    }

    @Test
    public void paymentCodeRules() {
        BookingDetails d = open("QX1002");
        click(d.binding.makePayment);
        Dialog codeDialog = dialog();
        // An empty field gives "Enter OTP". A code typed before any was sent gives an alert, and
        // the booking stays unpaid.
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        assertEquals("Enter OTP", ((EditText) codeDialog.findViewById(R.id.mVerifyCodeEdit)).getError().toString());
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), "1234");
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        assertEquals("No payment code has been sent yet", alert());
        assertEquals("Payment Pending / no button", status(open("QX1002")));
    }

    // ------------------------------------------------------------------ job 4: drop code, then the return inspection

    @Test
    public void dropCodeThenReturnInspection() {
        BookingDetails d = open("QX1003");
        click(d.binding.mPrepareForReturn);
        Dialog codeDialog = dialog();
        // QX1003 is awaiting return, so the same dialog asks for the drop code.
        assertEquals("Verify Drop Code", text(codeDialog, R.id.title));
        click(codeDialog.findViewById(R.id.mResendPickupCode));
        waitForToast("Drop Code has been sent to Customer Mobile Number");
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), code("drop code"));
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));

        DeliveryConfirmation dc = inspection();
        // The inspection shows the reading taken at hand-over, 8040. helmet2Before keeps its
        // hand-over state, checked and locked.
        assertEquals("Meter Reading (KM), at delivery 8040", dc.binding.kmText.getText().toString());
        assertTrue(dc.binding.helmet2Before.isChecked());
        assertFalse(dc.binding.helmet2Before.isEnabled());
        for (CheckBox box : new CheckBox[]{dc.binding.helmet1After, dc.binding.helmet2After, dc.binding.keyAfter}) click(box);
        type(dc.binding.mCurrentMeterReading, "8100");
        type(dc.binding.mFuelReadings, "4");
        // switch1 reveals the penalty fields. The button's text changes for a return.
        click(dc.binding.switch1);
        assertEquals(View.VISIBLE, dc.binding.penltyLayout.getVisibility());
        type(dc.binding.damageCharges, "200");
        assertEquals("Vehicle Return Complete", dc.binding.mVehicleHandoverComplete.getText().toString());
        click(dc.binding.mVehicleHandoverComplete);

        PenltyFragment p = penalty();
        // The amount paid is ₹910, the same total shown on QX1003's details.
        assertEquals("Total Amount Paid  ( ₹910)", p.binding.amountPaid.getText().toString());
        assertEquals("Amount to be Collect", p.binding.collectText.getText().toString());
        // PenltyFragment.list index 2 holds the 200 typed as damage charges.
        assertEquals("200", PenltyFragment.list.get(2).getPrice());
    }

    @Test
    public void dropCodeRules() {
        // After a wrong drop code and then the right one, a reading of 8000 is refused because it
        // is below the hand-over reading of 8040, and the screen stays put.
        BookingDetails d = open("QX1003");
        click(d.binding.mPrepareForReturn);
        Dialog codeDialog = dialog();
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), "0000");
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        assertEquals("Wrong drop code. Please check the SMS and try again.", alert());
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), code("drop code"));
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));

        DeliveryConfirmation dc = inspection();
        type(dc.binding.mCurrentMeterReading, "8000");
        type(dc.binding.mFuelReadings, "4");
        click(dc.binding.mVehicleHandoverComplete);
        assertEquals("The meter reading is below the one at hand-over (8040 km)", alert());
        assertTrue(shown(Fragment.class) == dc);
    }

    // ------------------------------------------------------------------ job 5: penalty and settlement

    @Test
    public void penaltyCollectedInCashWithTheCustomersCode() {
        PenltyFragment p = returned();
        // 1490 paid + 1800 penalty = 3290 total, as the info dialog below also shows.
        assertEquals("Total Amount Paid  ( ₹1490)", p.binding.amountPaid.getText().toString());
        assertEquals("Total Penalty  ( ₹1800)", p.binding.penaltyAmount.getText().toString());
        assertEquals(" ₹1800", p.binding.collectTextPrice.getText().toString());
        assertEquals("Total Amount  ( ₹3290)", p.binding.totalamount.getText().toString());
        click(p.binding.totalamountInfo);
        Dialog info = dialog();
        assertEquals("Total Amount ₹1490 ₹1800 ₹3290", text(info, R.id.text) + " " + text(info, R.id.amount_paid) + " " + text(info, R.id.penalty) + " " + text(info, R.id.total));
        click(info.findViewById(R.id.close));
        click(p.binding.amountPaidInfo);
        info = dialog();
        assertEquals("Amount Paid ₹1490", text(info, R.id.text) + " " + text(info, R.id.amount_paid));
        // The amount-paid info reuses the same dialog layout with its total row hidden.
        assertEquals(View.GONE, info.findViewById(R.id.total_layout).getVisibility());
        click(info.findViewById(R.id.close));

        click(p.binding.collect);
        click(dialog().findViewById(R.id.cash));
        AcceptCashFragment cash = shown(AcceptCashFragment.class);
        // The cash screen starts with the full penalty, ₹1800. Its collect button sends the code
        // that the dialog then verifies.
        assertEquals("₹1800", cash.binding.enterCash.getText().toString());
        click(cash.binding.collect);
        waitForToast("OTP has been sent to Customer Mobile Number");
        Dialog codeDialog = dialog();
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), code("penalty payment code"));
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        waitForToast("Penalty Collected Successfully");

        // Settling the penalty restarts MainActivity and marks QX1004 complete.
        home = next(home, MainActivity.class);
        assertEquals("Complete / no button", status(open("QX1004")));
        waitFor(() -> ((TextView) home.findViewById(R.id.total_price)).getText().toString().equals("₹9800"));
    }

    @Test
    public void collectTappedBeforeThePenaltyArrivesFetchesItInsteadOfReportingNone() {
        BookingDetails d = open("QX1004");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        PenltyFragment p;
        // The backend holds its replies until the tap is made.
        synchronized (Backend.class) {
            d.binding.mPrepareForReturn.performClick();
            p = shown(PenltyFragment.class);
            p.binding.collect.performClick();
        }
        // Once the lock is released, the replies arrive. No new alert must have appeared, and the
        // penalty must show its loaded amount.
        settle();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Total Penalty  ( ₹1800)", p.binding.penaltyAmount.getText().toString());
        click(p.binding.collect);
        click(dialog().findViewById(R.id.cash));
        assertEquals("₹1800", shown(AcceptCashFragment.class).binding.enterCash.getText().toString());
    }

    @Test
    public void cashCodeRules() {
        PenltyFragment p = returned();
        click(p.binding.collect);
        click(dialog().findViewById(R.id.cash));
        AcceptCashFragment cash = shown(AcceptCashFragment.class);
        click(cash.binding.collect);
        waitForToast("OTP has been sent to Customer Mobile Number");
        Dialog codeDialog = dialog();
        // An empty code gives "Enter OTP". A wrong code shows an alert and keeps the dialog.
        // cancel returns to a penalty screen that still shows ₹1800.
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        assertEquals("Enter OTP", ((EditText) codeDialog.findViewById(R.id.mVerifyCodeEdit)).getError().toString());
        type(codeDialog.findViewById(R.id.mVerifyCodeEdit), "0000");
        click(codeDialog.findViewById(R.id.mVerifyCodeNow));
        assertEquals("Wrong payment code. Please check the SMS and try again.", alert());
        assertTrue(codeDialog.isShowing());
        click(cash.binding.cancel);
        assertEquals("Total Penalty  ( ₹1800)", penalty().binding.penaltyAmount.getText().toString());
    }

    @Test
    public void cardPaymentEndsUnpaidWithTheGatewaysError() {
        PenltyFragment p = returned();
        click(p.binding.collect);
        click(dialog().findViewById(R.id.card));
        // The card option reports the gateway error as a toast. The refresh then reloads the
        // penalty, which is still ₹1800.
        assertEquals("Payment failed: the payment gateway can't be reached", toast());
        click(p.binding.refreshLayout);
        assertEquals("Total Penalty  ( ₹1800)", penalty().binding.penaltyAmount.getText().toString());
    }

    // ------------------------------------------------------------------ job 6 (and 5, owes nothing): edit the penalty items

    @Test
    public void waivedPenaltyShowsAndTheBookingClosesOwingNothing() {
        PenltyFragment p = returned();
        click(p.binding.penaltyAmountInfo);
        ShowPenaltyListFragment list = shown(ShowPenaltyListFragment.class);
        // Waits until the item prices load. The third item is "Damage Charges 300".
        waitFor(() -> list.binding.price3.getText().length() > 0);
        assertEquals("Damage Charges 300", list.binding.text3.getText() + " " + list.binding.price3.getText());
        EditText[] prices = {list.binding.price1, list.binding.price2, list.binding.price3, list.binding.price4, list.binding.price5,
                list.binding.price6, list.binding.price7, list.binding.price8, list.binding.price9, list.binding.price10,
                list.binding.price11, list.binding.price12};
        for (EditText price : prices) type(price, "0");
        // Leaving one price empty makes the first submit fill it with "0" and stay on the list.
        // The second submit goes back to a penalty of ₹0.
        type(list.binding.price7, "");
        click(list.binding.submit);
        assertEquals("0", list.binding.price7.getText().toString());
        assertTrue(shown(Fragment.class) == list);
        click(list.binding.submit);

        p = penalty();
        assertEquals("Total Penalty  ( ₹0)", p.binding.penaltyAmount.getText().toString());
        // With nothing owed, the collect text changes and its price is hidden. collect then closes
        // the booking and restarts MainActivity.
        assertEquals("No amount to be Collected from customer", p.binding.collectText.getText().toString());
        assertEquals(View.GONE, p.binding.collectTextPrice.getVisibility());
        click(p.binding.collect);
        home = next(home, MainActivity.class);
        assertEquals("Complete / no button", status(open("QX1004")));
    }

    @Test
    public void leavingThePenaltyItemsBeforeTheirRepliesDoesNotCrash() {
        // performClick without settle leaves the item requests pending. executePendingTransactions
        // then swaps fragments at once, so the list is left before its replies arrive.
        PenltyFragment p = returned();
        p.binding.penaltyAmountInfo.performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ShowPenaltyListFragment);
        home.getSupportFragmentManager().popBackStack();
        home.getSupportFragmentManager().executePendingTransactions();
        settle();
        // After the late replies are handled, the same penalty fragment must be back in the frame.
        assertSame(p, shown(Fragment.class));
    }

    @Test
    public void stationStaffOnlyReadThePenaltyItems() {
        // The station staff account opens QX1004's items directly by booking_id "b4". Prices can
        // be read but not edited, and submit is hidden.
        home = signIn("ravi@station.example", "ravi@123");
        Fragment items = new ShowPenaltyListFragment();
        Bundle args = new Bundle();
        args.putString("booking_id", "b4");
        items.setArguments(args);
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame, items).addToBackStack(null).commit();
        ShowPenaltyListFragment list = shown(ShowPenaltyListFragment.class);
        waitFor(() -> list.binding.price3.getText().length() > 0);
        assertEquals("300", list.binding.price3.getText().toString());
        assertEquals(View.GONE, list.binding.submit.getVisibility());
        assertFalse(list.binding.price3.isEnabled());
    }

    // ------------------------------------------------------------------ job 7: calls

    @Test
    public void callTheCustomerAndTheEmergencyContact() {
        BookingDetails d = open("QX1003");
        click(d.binding.customerCall);
        // Without CALL_PHONE, no call intent may start. This loop also drains every queued intent
        // before the permission is granted.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) assertNotEquals(Intent.ACTION_CALL, i.getAction());
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(d.binding.customerCall);
        // With the permission, each button starts ACTION_CALL with a tel: URI for its own number.
        assertEquals("tel:9845033333", started(Intent.ACTION_CALL).getData().toString());
        click(d.binding.customerEmergencyCall);
        assertEquals("tel:9845099999", started(Intent.ACTION_CALL).getData().toString());
    }
}
