/*
 * Shows a two-tab screen: a ViewPager whose adapter creates CashTransfer at position 0 and
 * RaiseExpenses at any other position, linked to a TabLayout. The adapter reports two pages, and
 * getItem and getPageTitle must agree on which index is which tab.
 */
package com.quarenix.CashAndPartners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarenix.R;

/**
 * Two tabs: a cash transfer to another staff member, and an expense raised with bill photos.
 */
public class CashAndExpensesMain extends AppCompatActivity {

    TabLayout mTabCashAndExpenses;
    ViewPager mViewPagerCashAndExpenses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_and_expenses_main);
        mTabCashAndExpenses = findViewById(R.id.mTabCashAndExpenses);
        mViewPagerCashAndExpenses = findViewById(R.id.mViewPagerCashAndExpenses);

        // FragmentPagerAdapter asks getItem only when a page has no fragment yet, so each tab's
        // fragment is created once and then kept.
        mViewPagerCashAndExpenses.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new CashTransfer();
                }
                return new RaiseExpenses();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "Cash Transfer";
                }
                return "Raise Expense";
            }
        });
        // setupWithViewPager makes one tab per adapter page, titled from getPageTitle, and keeps
        // the tabs and pages in step.
        mTabCashAndExpenses.setupWithViewPager(mViewPagerCashAndExpenses);
    }
}
