/*
 * Tests the fuel/KM difference tickets: list rows, a ticket's message thread, replying with a
 * chosen reason, and resolved tickets that accept no reply. The ticket helper signs in, opens the
 * list from the drawer, taps a card and waits for the thread to load. The class runs on a
 * phone-sized screen so that the thread has room to lay out. The last test rebinds one row holder
 * across two tickets to check that the values from the earlier binding are cleared.
 */
package com.quarenix.FuelKMWaste;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.quarenix.R;
import com.quarenix.SignInTest;
import com.quarenix.StaffJobTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** On a phone's screen: Robolectric's default screen leaves the thread no height below the ticket's details. */
@Config(qualifiers = "w360dp-h740dp")
public class FuelKmWasteTest extends StaffJobTest {

    /** Opens the tickets from the drawer, then the i-th ticket's thread. */
    FuelKMDetails ticket(int i) {
        // The helper signs in every time, so each call starts from a new home screen.
        FuelKmWaste list = drawer(signIn("anil@station.example", "anil@123"), R.id.mFKMWaste, FuelKmWaste.class);
        click(row(list.binding.mRecyclerView, i).findViewById(R.id.mCard));
        FuelKMDetails details = next(list, FuelKMDetails.class);
        // The status and the thread arrive asynchronously, so the helper waits for both before
        // returning.
        waitFor(() -> details.binding.mStatus.length() > 0 && details.binding.mRecyclerViewDetails.getAdapter() != null);
        return details;
    }

    @Test
    public void ticketsThreadAndReply() {
        FuelKmWaste list = drawer(signIn("anil@station.example", "anil@123"), R.id.mFKMWaste, FuelKmWaste.class);
        assertEquals("QX0990", text(list.binding.mRecyclerView, 0, R.id.mOrderId));
        assertEquals("Status: Pending", text(list.binding.mRecyclerView, 0, R.id.mStatus));
        assertEquals("FUEL KM Difference", text(list.binding.mRecyclerView, 0, R.id.mType));
        // The row shows the last value with an "L" unit and the current value with "KM".
        assertEquals("4L", text(list.binding.mRecyclerView, 0, R.id.mLastValue));
        assertEquals("8040KM", text(list.binding.mRecyclerView, 0, R.id.mCurrentValue2));
        click(row(list.binding.mRecyclerView, 0).findViewById(R.id.mCard));
        FuelKMDetails details = next(list, FuelKMDetails.class);
        waitFor(() -> details.binding.mRecyclerViewDetails.getAdapter() != null);
        assertEquals("Pending", details.binding.mStatus.getText().toString());
        assertEquals(View.VISIBLE, details.binding.mChat.getVisibility());
        // Position 2 of the thread is a left-side message, which is the prompt this ticket is
        // waiting on.
        assertEquals("Please choose a reason and attach the service details.", text(details.binding.mRecyclerViewDetails, 2, R.id.text_left1));

        // Without a new selection the reason is refused, as replyNeedsAReasonAndAMessage shows, so
        // a later spinner position is chosen here.
        details.binding.mChooseReason.setSelection(2);
        type(details.binding.mMessage, "Serviced at the city workshop, bill QX-77.");
        click(details.binding.mSendMessage);
        // The sent reply adds a fourth message to the three already loaded.
        waitFor(() -> details.binding.mRecyclerViewDetails.getAdapter().getItemCount() == 4);
        assertEquals("Sent Successfully", toast());
        // The member's own reply is shown on the right side.
        assertEquals("Serviced at the city workshop, bill QX-77.", text(details.binding.mRecyclerViewDetails, 3, R.id.text_right1));
        // Replying moves the ticket from Pending to Process.
        assertEquals("Process", details.binding.mStatus.getText().toString());
        // The message field is cleared after a successful send.
        assertEquals("", details.binding.mMessage.getText().toString());
    }

    @Test
    public void replyNeedsAReasonAndAMessage() {
        FuelKMDetails details = ticket(0);
        type(details.binding.mMessage, "Serviced.");
        click(details.binding.mSendMessage);
        // The reason check runs first, so the typed text does not matter here.
        assertEquals("Please choose reason", toast());

        details.binding.mChooseReason.setSelection(4);
        type(details.binding.mMessage, "");
        click(details.binding.mSendMessage);
        // The empty-message warning is looked for anywhere in the window, not in one particular
        // view.
        waitFor(() -> shows(details.getWindow().getDecorView(), "Enter Message First"));
        settle();
        // Neither refused attempt added a message, so the thread still holds three.
        assertEquals(3, details.binding.mRecyclerViewDetails.getAdapter().getItemCount());
    }

    @Test
    public void resolvedTicketTakesNoReply() {
        FuelKMDetails details = ticket(1);
        assertEquals("Resolved", details.binding.mStatus.getText().toString());
        // A resolved ticket hides the reply area.
        assertEquals(View.GONE, details.binding.mChat.getVisibility());
        assertEquals("KM Difference", details.binding.mQueryType.getText().toString());
        assertEquals("14980 KM", details.binding.mLastValue.getText().toString());
        // The reason stored on the ticket is shown as already selected.
        assertEquals("Service", details.binding.mChooseReason.getSelectedItem());
    }

    @Test
    public void aRecycledRowOfATicketWithoutLevelsKeepsNoOtherFigures() throws Exception {
        // Removing this level entry from the seed leaves the second ticket without level figures.
        SignInTest.reseed("\"levelData\": [{\"label\": \"KM\", \"type\": \"KM\", \"last\": 14980, \"current\": 15010}],", "");
        FuelKmWaste list = drawer(signIn("anil@station.example", "anil@123"), R.id.mFKMWaste, FuelKmWaste.class);
        // The first ticket still has its levels, so the holder's first binding fills in real
        // figures.
        assertEquals("FUEL KM Difference", text(list.binding.mRecyclerView, 0, R.id.mType));
        // The row that showed the first ticket is bound to the second, as a scrolled list recycles it.
        FuelKmWaste.FuelKMWasteAdapter adapter = list.fuelKMWasteAdapter;
        FuelKmWaste.FuelKMWasteAdapter.ViewHolder row = adapter.onCreateViewHolder(list.binding.mRecyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        // The same holder is bound first to ticket 0 and then to ticket 1, the way scrolling
        // reuses a row.
        adapter.onBindViewHolder(row, 1);
        assertEquals("QX0985", row.binding.mOrderId.getText().toString());
        // Each figure falls back to "--" instead of keeping the value from the first ticket.
        assertEquals("--", row.binding.mType.getText().toString());
        assertEquals("--", row.binding.mLastValue.getText().toString());
        assertEquals("--", row.binding.mCurrentValue.getText().toString());
        // The layout for the combined figures is hidden for a ticket without levels.
        assertEquals(View.GONE, row.binding.mBothLay.getVisibility());
    }
}
