/*
 * Shows the account-suspended screen. Both the close button and Back call onBackPressed, which
 * closes the app instead of navigating.
 */
package com.quarenix;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarenix.databinding.ActivityAccountSuspendBinding;

public class AccountSuspendActivity extends AppCompatActivity {
  ActivityAccountSuspendBinding binding;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding= DataBindingUtil.setContentView(this,R.layout.activity_account_suspend);

    binding.close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // finishAffinity finishes this activity and the ones below it in the task, then System.exit(0)
    // ends the process.
    finishAffinity();
    System.exit(0);

  }
}
