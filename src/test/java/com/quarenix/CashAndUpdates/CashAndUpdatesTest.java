/*
 * Exercises the Cash & Updates screen: the wallet total and settled history on its
 * all-transactions page, the pending page with its read-only expense rows and actionable transfer
 * rows, and what accepting or rejecting a transfer does to the wallet. Static helpers read the
 * bound views of the two page fragments, and the wallet helper waits until the total is shown.
 * Further tests destroy the screen while the replies are still held back, or while the server is
 * stopped, and check that nothing crashes and that the error layouts appear.
 */
package com.quarenix.CashAndUpdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.MainActivity;
import com.quarenix.R;
import com.quarenix.StaffJobTest;
import com.quarenix.Utils.Temperory_Storage;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CashAndUpdatesTest extends StaffJobTest {

    CashAndUpdatesMain open(MainActivity home) {
        return drawer(home, R.id.mCashAndUpdatesNav, CashAndUpdatesMain.class);
    }

    static String wallet(CashAndUpdatesMain cash) {
        AllTransactions all = page(cash, AllTransactions.class);
        // The total is filled in only when its reply arrives, so the helper waits until it is both
        // visible and non-empty.
        waitFor(() -> all.binding.total.getVisibility() == View.VISIBLE && all.binding.total.length() > 0);
        return all.binding.total.getText().toString();
    }

    static RecyclerView history(CashAndUpdatesMain cash) {
        return page(cash, AllTransactions.class).binding.list;
    }

    static RecyclerView pending(CashAndUpdatesMain cash) {
        return page(cash, PendingTransactions.class).binding.list;
    }

    @Test
    public void historyWalletPendingBillsAndApproval() {
        CashAndUpdatesMain cash = open(signInNotCheckedIn("ravi@station.example", "ravi@123"));
        // The member starts with 2500 in the wallet, and the later checks compare against that
        // figure.
        assertEquals("₹2500", wallet(cash));
        // settled only, newest first: the float Anil sent was rejected, the deposit Ravi sent was accepted
        assertEquals("Rejected", text(history(cash), 0, R.id.sign));
        // The type line joins the other member's name and the reason with two spaces.
        assertEquals("Anil Mehta  Float for change", text(history(cash), 0, R.id.type));
        assertEquals("-", text(history(cash), 1, R.id.sign));
        // A "-" sign together with "Sender" marks money this member paid out.
        assertEquals("Sender", text(history(cash), 1, R.id.send));
        assertEquals("₹1000", text(history(cash), 1, R.id.prize));

        // Ravi's own expense waits for Anil: read-only, with its bill
        RecyclerView pending = pending(cash);
        assertEquals("Expense", text(pending, 0, R.id.cash_status));
        assertEquals("Anil Mehta", text(pending, 0, R.id.name));
        // The member's own expense is read-only, so its accept and reject controls are hidden.
        assertEquals(View.GONE, row(pending, 0).findViewById(R.id.accept_reject_layout).getVisibility());
        click(row(pending, 0).findViewById(R.id.view_bill));
        ViewBillingActivity bill = next(cash, ViewBillingActivity.class);
        assertEquals("Bill/Receipt", bill.binding.title.getText().toString());
        // The bill viewer shows one image for the single bill attached to this expense.
        assertEquals(1, bill.binding.images.getChildCount());

        // Priya's cash waits for Ravi: accepting it moves it to the history and into the wallet
        assertEquals("Priya Sharma", text(pending, 1, R.id.name));
        assertEquals("Cash Transfer", text(pending, 1, R.id.cash_status));
        assertEquals("₹500", text(pending, 1, R.id.prize));
        // Accepting starts a fresh Cash & Updates screen, so the checks that follow read from the
        // new screen and not the old one.
        click(row(pending, 1).findViewById(R.id.accept));
        CashAndUpdatesMain after = next(cash, CashAndUpdatesMain.class);
        // The accepted 500 is added to the earlier 2500, giving 3000.
        assertEquals("₹3000", wallet(after));
        assertEquals("+", text(history(after), 0, R.id.sign));
        assertEquals("Priya Sharma  Cash handover at shift end", text(history(after), 0, R.id.type));
        assertEquals("Expense", text(pending(after), 0, R.id.cash_status));
        // Only the expense is still pending once the transfer has been settled.
        assertEquals(1, pending(after).getAdapter().getItemCount());
    }

    @Test
    public void rejectedTransferStaysOutOfTheWalletAndCannotBeAcceptedLater() {
        MainActivity home = signInNotCheckedIn("ravi@station.example", "ravi@123");
        CashAndUpdatesMain cash = open(home);
        // The row view is kept from the old screen so it can be tapped again after the reject.
        View priya = row(pending(cash), 1);
        click(priya.findViewById(R.id.reject));
        CashAndUpdatesMain after = next(cash, CashAndUpdatesMain.class);
        // A rejected transfer adds nothing, so the wallet stays at 2500.
        assertEquals("₹2500", wallet(after));
        assertEquals("Rejected", text(history(after), 0, R.id.sign));
        assertEquals("Priya Sharma  Cash handover at shift end", text(history(after), 0, R.id.type));

        // the screen left behind still offers the row: the settled transfer is refused
        click(priya.findViewById(R.id.accept));
        // The server refuses to settle the same transfer a second time.
        assertEquals("This has already been settled", alert());
        // A freshly opened screen confirms that the refused accept did not change the wallet.
        assertEquals("₹2500", wallet(open(home)));
    }

    /** Opens the cash screen while the backend holds its replies, and closes it before they come back. */
    static void closedBeforeTheReplies() {
        // Setup and destroy both happen while the Backend class lock is held, so the screen is
        // gone before any held reply is delivered.
        synchronized (Backend.class) {
            ActivityController<CashAndUpdatesMain> screen = Robolectric.buildActivity(CashAndUpdatesMain.class, new Intent(context(), CashAndUpdatesMain.class)).setup();
            // Both pages are opened so that each fragment sends its request before the screen is
            // destroyed.
            page(screen.get(), AllTransactions.class);
            page(screen.get(), PendingTransactions.class);
            screen.pause().stop().destroy();
        }
        // Settling after the lock is released lets the held replies reach the screen that was
        // already destroyed.
        settle();
    }

    @Test
    public void closingTheScreenBeforeItsRepliesDoesNotCrash() {
        signIn("anil@station.example", "anil@123");
        settle();
        closedBeforeTheReplies();
    }

    @Test
    public void closingTheScreenBeforeTheRepliesOfAnEndedSessionDoesNotCrash() {
        signIn("anil@station.example", "anil@123");
        settle();
        // The session has ended meanwhile: every reply says so.
        Temperory_Storage.set_token(context(), "ended");
        // The same early close is repeated, but now every reply reports the ended session.
        closedBeforeTheReplies();
    }

    @Test
    public void unreachableServerOffersTryAgain() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        settle();
        // With the server stopped, both page requests fail.
        Backend.stop();
        CashAndUpdatesMain cash = open(home);
        AllTransactions all = page(cash, AllTransactions.class);
        PendingTransactions pending = page(cash, PendingTransactions.class);
        waitFor(() -> all.binding.errorLayout.getVisibility() == View.VISIBLE && pending.binding.errorLayout.getVisibility() == View.VISIBLE);
        // The wallet total stays hidden when its request fails.
        assertTrue(all.binding.total.getVisibility() != View.VISIBLE);
    }
}
