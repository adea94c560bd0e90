package com.quarenix.CashAndPartners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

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

    @Test
    public void transferCashToAnotherMember() {
        CashAndExpensesMain main = open(signIn("anil@station.example", "anil@123"));
        CashTransfer transfer = page(main, CashTransfer.class);
        waitFor(() -> transfer.binding.cash.getText().toString().equals("₹8000"));
        type(transfer.binding.mGetContactNumber, "9876500001");
        waitFor(() -> transfer.binding.transferName.getText().toString().equals("Ravi Kumar"));
        type(transfer.binding.amount, "700");
        type(transfer.binding.reason, "Float for the day");
        click(transfer.binding.transferCash);
        RecyclerView mine = page(next(main, CashAndUpdatesMain.class), PendingTransactions.class).getView().findViewById(R.id.list);
        assertEquals("Rs.700 sent to Ravi Kumar for approval", toast());
        assertEquals("Ravi Kumar", text(mine, 0, R.id.name));
        assertEquals(View.GONE, row(mine, 0).findViewById(R.id.accept_reject_layout).getVisibility());

        RecyclerView ravis = pendingOf(signInNotCheckedIn("ravi@station.example", "ravi@123"));
        assertEquals("Anil Mehta", text(ravis, 0, R.id.name));
        assertEquals("₹700", text(ravis, 0, R.id.prize));
        assertEquals("Float for the day", text(ravis, 0, R.id.type));
        assertEquals(View.VISIBLE, row(ravis, 0).findViewById(R.id.accept_reject_layout).getVisibility());
    }

    @Test
    public void raiseExpenseWithBillPhoto() {
        CashAndExpensesMain main = open(signInNotCheckedIn("priya@station.example", "priya@123"));
        RaiseExpenses expense = page(main, RaiseExpenses.class);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(expense.binding.addImage);
        takePhoto(main);
        waitFor(() -> expense.binding.list.getAdapter().getItemCount() == 1);
        type(expense.binding.amount, "300");
        type(expense.binding.reason, "Bulbs for the office");
        click(expense.binding.submit);
        next(main, CashAndUpdatesMain.class);
        assertEquals("Expense sent to Anil Mehta for approval", toast());

        RecyclerView anils = pendingOf(signIn("anil@station.example", "anil@123"));
        assertEquals("Priya Sharma", text(anils, 0, R.id.name));
        assertEquals("Expense", text(anils, 0, R.id.cash_status));
        click(row(anils, 0).findViewById(R.id.view_bill));
        ViewBillingActivity bill = next((android.app.Activity) anils.getContext(), ViewBillingActivity.class);
        assertEquals(1, bill.getIntent().getStringArrayListExtra("list").size());
        assertTrue(bill.getIntent().getStringArrayListExtra("list").get(0).contains("/files/upload-"));
    }

    @Test
    public void transferFieldChecks() {
        CashAndExpensesMain main = open(signIn("anil@station.example", "anil@123"));
        CashTransfer transfer = page(main, CashTransfer.class);
        type(transfer.binding.mGetContactNumber, "9876500002");
        waitFor(() -> transfer.binding.transferName.getText().toString().equals("Priya Sharma"));
        click(transfer.binding.transferCash);
        assertEquals("Enter Amount", transfer.binding.amount.getError().toString());
        type(transfer.binding.amount, "9000");
        click(transfer.binding.transferCash);
        assertEquals("Enter Reason", transfer.binding.reason.getError().toString());
        type(transfer.binding.reason, "Deposit");
        click(transfer.binding.transferCash);
        assertEquals("You have only Rs.8000 in hand", alert());

        // another number: the name found for the last one goes
        type(transfer.binding.mGetContactNumber, "98765");
        assertEquals("", transfer.binding.transferName.getText().toString());
        click(transfer.binding.transferCash);
        assertEquals("Enter Correct Mobile Number", transfer.binding.mGetContactNumber.getError().toString());
        type(transfer.binding.mGetContactNumber, "9999999999");
        assertEquals("No staff member has this number", alert());
        click(transfer.binding.transferCash);
        assertEquals("Number not verified", toast());
        settle();
        assertFalse(opened(main, CashAndUpdatesMain.class));
    }

    @Test
    public void expenseFieldChecks() {
        CashAndExpensesMain main = open(signInNotCheckedIn("priya@station.example", "priya@123"));
        RaiseExpenses expense = page(main, RaiseExpenses.class);
        click(expense.binding.addImage);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertNull(camera(main));

        click(expense.binding.submit);
        assertEquals("Enter Amount", expense.binding.amount.getError().toString());
        type(expense.binding.amount, "5000");
        click(expense.binding.submit);
        assertEquals("Enter Reason", expense.binding.reason.getError().toString());
        type(expense.binding.reason, "New helmet");
        click(expense.binding.submit);
        assertEquals("You have only Rs.1200 in hand", alert());
    }
}
