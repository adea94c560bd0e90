/*
 * Supplies the two pages of a tabbed pager, AllTransactions first and then PendingTransactions,
 * each with a matching title.
 */
package com.quarenix.CashAndUpdates;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two tabs of CashAndUpdatesMain: all transactions, then the pending ones.
 */
public class ViewPagerCashAndUpdatesAdapter extends FragmentPagerAdapter {

    public ViewPagerCashAndUpdatesAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount is 2, so positions are 0 and 1, and any position other than 0 gets the pending
        // page.
        if (position == 0) {
            return new AllTransactions();
        }
        return new PendingTransactions();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "All Transactions";
        }
        return "Pending";
    }
}
