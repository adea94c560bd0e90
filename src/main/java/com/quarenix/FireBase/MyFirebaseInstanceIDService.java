/*
 * Responds to a Firebase instance-ID token refresh by requesting the current token and logging
 * that a refresh happened.
 */
package com.quarenix.FireBase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void onTokenRefresh() {
        FirebaseInstanceId.getInstance().getToken();
        Log.i("token==","Token refreshed");
    }
}
