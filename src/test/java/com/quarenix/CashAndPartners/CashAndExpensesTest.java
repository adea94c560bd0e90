/*
 * Drives the cash transfer and expense pages through the UI as seeded station members, checking
 * both the sender's view and the receiver's view of each request. Helpers open the screen from the
 * drawer, reach the pending list of the Cash & Updates screen, and load two photos onto the
 * expense page. Each test types into a page's bound fields, taps its button, and reads back
 * toasts, alerts, field errors and list rows. The balances, names and counts it expects come from
 * the backend's seeded data.
 */
package com.quarenix.CashAndPartners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.CashAndUpdates.CashAndUpdatesMain;
import com.quarenix.CashAndUpdates.PendingTransactions;
import com.quarenix.CashAndUpdates.ViewBillingActivity;
import com.quarenix.MainActivity;
import com.quarenix.R;
import com.quarenix.StaffJobTest;

import org.junit.Test;

import java.util.Arrays;

public class CashAndExpensesTest extends StaffJobTest {

    static CashAndExpensesMain open(MainActivity home) {
        return drawer(home, R.id.mCashAndExpensesNav, CashAndExpensesMain.class);
    }

    /** The pending list of a member, as the Cash & Updates screen shows it. */
    static RecyclerView pendingOf(MainActivity home) {
        return page(drawer(home, R.id.mCashAndUpdatesNav, CashAndUpdatesMain.class), PendingTransactions.class).getView().findViewById(R.id.list);
    }

    /** The expense page, with two bill photos taken on it. */
    static RaiseExpenses twoPhotos(CashAndExpensesMain main) {
        RaiseExpenses expense = page(main, RaiseExpenses.class);
        // Camera permission is granted before the first tap; without it the tap only requests the
        // permission and no camera starts, as expenseFieldChecks shows.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each tap starts the camera and takePhoto answers that request, so two rounds should
        // leave two photo rows.
        click(expense.binding.addImage);
        takePhoto(main);
        click(expense.binding.addImage);
        takePhoto(main);
        // The rows appear only after the photo results are handled, so the count is awaited rather
        // than read at once.
        waitFor(() -> expense.binding.list.getAdapter().getItemCount() == 2);
        return expense;
    }

    @Test
    public void transferCashToAnotherMember() {
        CashAndExpensesMain main = open(signIn("anil@station.example", "anil@123"));
        CashTransfer transfer = page(main, CashTransfer.class);
        // The cash in hand must have loaded before the transfer is tried, because the page checks
        // the amount against it.
        waitFor(() -> transfer.binding.cash.getText().toString().equals("₹8000"));
        // A full ten-digit number triggers the lookup that fills transferName with the matching
        // member.
        type(transfer.binding.mGetContactNumber, "9876500001");
        waitFor(() -> transfer.binding.transferName.getText().toString().equals("Ravi Kumar"));
        type(transfer.binding.amount, "700");
        type(transfer.binding.reason, "Float for the day");
        click(transfer.binding.transferCash);
        // A successful transfer moves on to the Cash & Updates screen, and the request is expected
        // in its pending list.
        RecyclerView mine = page(next(main, CashAndUpdatesMain.class), PendingTransactions.class).getView().findViewById(R.id.list);
        assertEquals("Rs.700 sent to Ravi Kumar for approval", toast());
        waitFor(() -> mine.getAdapter() != null);
        View sent = rowWith(mine, R.id.type, "Float for the day");
        assertEquals("Ravi Kumar", ((TextView) sent.findViewById(R.id.name)).getText().toString());
        // On the sender's copy the accept and reject controls are hidden, so only the receiver can
        // settle the transfer.
        assertEquals(View.GONE, sent.findViewById(R.id.accept_reject_layout).getVisibility());

        // The receiver signs in on a separate home screen to see the same request from the other
        // side.
        RecyclerView ravis = pendingOf(signInNotCheckedIn("ravi@station.example", "ravi@123"));
        waitFor(() -> ravis.getAdapter() != null);
        View received = rowWith(ravis, R.id.type, "Float for the day");
        assertEquals("Anil Mehta", ((TextView) received.findViewById(R.id.name)).getText().toString());
        // The row shows the amount with a rupee sign, while the toast above used the "Rs." form.
        assertEquals("₹700", ((TextView) received.findViewById(R.id.prize)).getText().toString());
        // On the receiver's copy the accept and reject controls are visible.
        assertEquals(View.VISIBLE, received.findViewById(R.id.accept_reject_layout).getVisibility());
    }

    @Test
    public void raiseExpenseWithBillPhoto() {
        CashAndExpensesMain main = open(signInNotCheckedIn("priya@station.example", "priya@123"));
        RaiseExpenses expense = twoPhotos(main);
        // a photo taken by mistake is taken off again
        click(row(expense.binding.list, 0).findViewById(R.id.close));
        // Removing the first photo leaves one row, so only one bill should be uploaded with the
        // expense.
        assertEquals(1, expense.binding.list.getAdapter().getItemCount());
        type(expense.binding.amount, "300");
        type(expense.binding.reason, "Bulbs for the office");
        click(expense.binding.submit);
        next(main, CashAndUpdatesMain.class);
        // The expense is routed to the station's approver, who is named in the toast.
        assertEquals("Expense sent to Anil Mehta for approval", toast());

        RecyclerView anils = pendingOf(signIn("anil@station.example", "anil@123"));
        waitFor(() -> anils.getAdapter() != null);
        // The approver's pending list is searched by the raiser's name, because the row position
        // depends on the other seeded requests.
        View raised = rowWith(anils, R.id.name, "Priya Sharma");
        assertEquals("Expense", ((TextView) raised.findViewById(R.id.cash_status)).getText().toString());
        click(raised.findViewById(R.id.view_bill));
        ViewBillingActivity bill = next((android.app.Activity) anils.getContext(), ViewBillingActivity.class);
        // The bill list handed to the viewer has one entry, matching the single photo kept after
        // the removal.
        assertEquals(1, bill.getIntent().getStringArrayListExtra("list").size());
        assertTrue(bill.getIntent().getStringArrayListExtra("list").get(0).contains("/files/upload-"));
    }

    @Test
    public void afterTakingOffAPhotoTheOtherOpensWhenTapped() {
        CashAndExpensesMain main = open(signInNotCheckedIn("priya@station.example", "priya@123"));
        RaiseExpenses expense = twoPhotos(main);
        // The second photo's URL is saved before the removal, because removing a photo shifts the
        // list and the second photo becomes row 0.
        String second = expense.list.get(1).getImageUrl();
        click(row(expense.binding.list, 0).findViewById(R.id.close));
        // Row 0 now holds the second photo, so tapping it must open that photo and not the one
        // that was removed.
        click(row(expense.binding.list, 0).findViewById(R.id.image));
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer is expected to receive exactly the saved URL as its data.
        assertEquals(Uri.parse(second), viewer.getData());
    }

    @Test
    public void transferFieldChecks() {
        CashAndExpensesMain main = open(signIn("anil@station.example", "anil@123"));
        CashTransfer transfer = page(main, CashTransfer.class);
        type(transfer.binding.mGetContactNumber, "9876500002");
        waitFor(() -> transfer.binding.transferName.getText().toString().equals("Priya Sharma"));
        click(transfer.binding.transferCash);
        // The checks run in a fixed order: amount first, then reason, then the balance.
        assertEquals("Enter Amount", transfer.binding.amount.getError().toString());
        type(transfer.binding.amount, "9000");
        click(transfer.binding.transferCash);
        assertEquals("Enter Reason", transfer.binding.reason.getError().toString());
        type(transfer.binding.reason, "Deposit");
        click(transfer.binding.transferCash);
        // 9000 is more than the 8000 in hand, so the transfer is refused with an alert.
        assertEquals("You have only Rs.8000 in hand", alert());

        // another number: the name found for the last one goes
        type(transfer.binding.mGetContactNumber, "98765");
        // A number shorter than ten digits clears the name that the previous lookup filled in.
        assertEquals("", transfer.binding.transferName.getText().toString());
        click(transfer.binding.transferCash);
        // With five digits, the number field's own error is shown instead of an alert.
        assertEquals("Enter Correct Mobile Number", transfer.binding.mGetContactNumber.getError().toString());
        type(transfer.binding.mGetContactNumber, "9999999999");
        // A well-formed number that no staff member has produces an alert as soon as it is typed.
        assertEquals("No staff member has this number", alert());
        click(transfer.binding.transferCash);
        // Pressing transfer with that number is refused by a toast.
        assertEquals("Number not verified", toast());
        settle();
        // After everything settles, no Cash & Updates screen has been started, so none of the
        // refused attempts navigated away.
        assertFalse(opened(main, CashAndUpdatesMain.class));
    }

    @Test
    public void expenseFieldChecks() {
        CashAndExpensesMain main = open(signInNotCheckedIn("priya@station.example", "priya@123"));
        RaiseExpenses expense = page(main, RaiseExpenses.class);
        click(expense.binding.addImage);
        // With no permission granted yet, the first tap requests the camera permission and nothing
        // else.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // No camera is started until the permission is granted.
        assertNull(camera(main));

        click(expense.binding.submit);
        assertEquals("Enter Amount", expense.binding.amount.getError().toString());
        type(expense.binding.amount, "5000");
        click(expense.binding.submit);
        assertEquals("Enter Reason", expense.binding.reason.getError().toString());
        type(expense.binding.reason, "New helmet");
        click(expense.binding.submit);
        // 5000 exceeds the 1200 this member holds, so the expense is refused with an alert.
        assertEquals("You have only Rs.1200 in hand", alert());
    }
}
