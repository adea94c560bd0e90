/*
 * Signs in, opens the order search from the navigation drawer and checks its list. A name that
 * matches shows one row that opens that booking. An order id that matches nothing hides the list
 * and the spinner and shows the empty state instead.
 */
package com.quarenix.SearchOrder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.quarenix.AppTest;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.Bookings.BookingOptionsTest;
import com.quarenix.MainActivity;
import com.quarenix.R;

import org.junit.Test;

/** Order search, opened from the drawer. */
public class SearchOrderTest extends AppTest {

    /**
     * Selects the drawer item by calling the listener directly rather than tapping it. It then
     * polls until the frame holds a SearchOrder, so the cast on return runs only after the
     * fragment transaction has gone through.
     */
    static SearchOrder search(MainActivity home) {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.mSearchNav));
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof SearchOrder);
        return (SearchOrder) home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void aHitOpensItsBooking() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        SearchOrder search = search(home);
        type(search.binding.search, "Karthik");
        // The test waits for exactly one row before reading child 0; the row's name text joins the
        // order id and the customer name with a slash.
        waitFor(() -> search.binding.orderList.getChildCount() == 1);
        View row = search.binding.orderList.getChildAt(0);
        assertEquals("QX1003/Karthik Nair", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        click(row.findViewById(R.id.card));
        // Tapping the row's card leads to the booking details, whose order id must match the id
        // shown in the row.
        BookingDetails details = BookingOptionsTest.shown(home);
        assertEquals("QX1003", ((TextView) details.getView().findViewById(R.id.order_id)).getText().toString());
    }

    @Test
    public void noHitShowsTheEmptyState() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        SearchOrder search = search(home);
        // A query that matches first puts one row on screen, so the later checks cover a filled
        // list giving way to the empty state, not just the screen as it first opens.
        type(search.binding.search, "QX1001");
        waitFor(() -> search.binding.orderList.getChildCount() == 1);
        type(search.binding.search, "QX9");
        waitFor(() -> search.binding.noOrder.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.binding.orderList.getVisibility());
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
    }
}
