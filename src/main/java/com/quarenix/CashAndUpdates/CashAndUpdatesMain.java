/*
 * Hosts a tabbed screen whose pages come from ViewPagerCashAndUpdatesAdapter, plus a transfer
 * button and a toolbar that each open another activity.
 */
package com.quarenix.CashAndUpdates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarenix.CashAndPartners.CashAndExpensesMain;
import com.quarenix.MainActivity;
import com.quarenix.R;

public class CashAndUpdatesMain extends AppCompatActivity {

    TabLayout mTabCashAndUpdates;
    LinearLayout mToolbarPendingTransaction;
    ViewPager mViewPagerCashAndUpdates;
    ViewPagerCashAndUpdatesAdapter mViewPagerCashAndUpdatesAdapter;
    TextView mTransfer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_and_updates_main);
        mTabCashAndUpdates = findViewById(R.id.mTabCashAndUpdates);
        mToolbarPendingTransaction = findViewById(R.id.mToolbarPendingTransaction);
        mViewPagerCashAndUpdates = findViewById(R.id.mViewPagerCashAndUpdates);
        mTransfer = findViewById(R.id.mTransfer);

        // Opens CashAndExpensesMain on top of this activity without finishing it.
        mTransfer.setOnClickListener(v->{
            Intent i = new Intent(CashAndUpdatesMain.this, CashAndExpensesMain.class);
            startActivity(i);
        });



        mViewPagerCashAndUpdatesAdapter = new ViewPagerCashAndUpdatesAdapter(getSupportFragmentManager());
        mViewPagerCashAndUpdates.setAdapter(mViewPagerCashAndUpdatesAdapter);

        // Called after setAdapter so that TabLayout creates one tab per adapter page, using the
        // adapter's page titles.
        mTabCashAndUpdates.setupWithViewPager(mViewPagerCashAndUpdates);

        // Tapping the toolbar starts MainActivity, the same target that the back handling below
        // opens.
        mToolbarPendingTransaction.setOnClickListener(v->{
            Intent i = new Intent(CashAndUpdatesMain.this, MainActivity.class);
            startActivity(i);
        });

    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, then MainActivity is started with a plain intent
        // that carries no flags.
        super.onBackPressed();
        Intent i = new Intent(CashAndUpdatesMain.this, MainActivity.class);
        startActivity(i);
    }
}
