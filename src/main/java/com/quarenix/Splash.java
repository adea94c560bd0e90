/*
 * Launch screen that waits one second and then opens LoginActivity or MainActivity, finishing
 * itself in either case. MainActivity is reached only when both the stored uid and the stored
 * verify check are non-empty; if either is empty the login screen opens.
 */
package com.quarenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quarenix.Utils.Temperory_Storage;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends AppCompatActivity {
    String uid = "";
    String verify_check = "";
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        uid = Temperory_Storage.get_uid(Splash.this);
        verify_check = Temperory_Storage.get_Verify_Check(Splash.this);

        // Both stored values are read once before the delay. The task runs on the Timer's thread,
        // and onDestroy cancels it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // isEmpty requires both stored values to be non-null strings.
                if (uid.isEmpty()) {
                    startActivity(new Intent(Splash.this, LoginActivity.class));
                    finish();
                } else {
                    if (verify_check.isEmpty()) {
                        startActivity(new Intent(Splash.this, LoginActivity.class));
                        finish();
                    } else {
                        startActivity(new Intent(Splash.this, MainActivity.class));
                        finish();
                    }
                }
            }
        }, 1000);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling also ends the Timer thread; a task that has already started is not
        // interrupted.
        timer.cancel();
    }

}
