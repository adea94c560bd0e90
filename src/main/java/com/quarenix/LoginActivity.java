/*
 * Login screen that checks the email and password, then sends them with a Firebase token and a
 * device identifier to the login endpoint. When the response code is "200" it saves the returned
 * user id and opens ForgotPasswordActivity with type "after". On start it reads the installed
 * version code and asks the server for the latest station version, showing a non-cancellable
 * update prompt if the server's version is higher. It also requests phone-state permission so it
 * can read a device identifier. The request fields req and object are rebuilt by each request
 * method, and imei_number stays empty until the permission is granted, so a login sent before that
 * carries an empty identifier.
 */
package com.quarenix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityLoginBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding binding;
    /**
     * Gson body sent by login, rebuilt on every call, and also rebuilt by check_version.
     */
    JsonObject object;
    JSONObject req;
    /**
     * Installed version code, compared with the server's version; it stays 0 if the package lookup
     * fails.
     */
    int verCode;
    /**
     * 1 means there has been no recent back press; 2 means the next press ends the app.
     */
    int doubleBackToExitPressed = 1;
    int MY_PERMISSIONS_REQUEST_READ = 101;
    int MY_PERMISSIONS_REQUEST_RECIEVE = 102;
    /**
     * Sent as "device_id" in the login body.
     */
    String firebase_id = "";
    /**
     * Sent as "imei"; it is filled only once READ_PHONE_STATE is granted.
     */
    String imei_number = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        firebase_id = FirebaseInstanceId.getInstance().getToken();

        try {
            // Looked up before check_version is called, so verCode is already set when the
            // asynchronous response compares against it.
            PackageInfo pInfo = LoginActivity.this.getPackageManager().getPackageInfo(LoginActivity.this.getPackageName(), 0);
            String verName = pInfo.versionName;
            verCode = pInfo.versionCode;
            Log.d("re==", verName+","+verCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        check_version();
        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: blank email, email pattern, blank password. Only the first
                // failing field gets an error, and login runs only when all three pass. Both
                // values are trimmed, so a password's leading and trailing spaces are not sent.
                if (binding.email.getText().toString().trim().isEmpty()) {
                    binding.email.setError("Enter Email");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString().trim()).matches()) {
                    binding.email.setError("Enter Valid Email");
                } else if (binding.password.getText().toString().trim().isEmpty()) {
                    binding.password.setError("Enter Password");
                } else {
                    login(binding.email.getText().toString().trim(), binding.password.getText().toString().trim());
                }

            }
        });
        binding.forgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                // "before" marks the entry from the login screen; a successful login opens the
                // same activity with "after".
                intent.putExtra("type", "before");
                startActivity(intent);
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes every activity in the task, and System.exit then ends the
                // process.
                finishAffinity();
                System.exit(0);
            }
        });

        // If permission is not yet held, the answer arrives in onRequestPermissionsResult under
        // request code 1.
        CheckPermissionAndStartIntent();

    }

    /**
     * Returns true when write-storage is held, or on API below 23 where it is granted at install.
     * Otherwise it starts a request and returns false. It uses request code 2, so its result falls
     * to the default case of onRequestPermissionsResult and is not taken for the phone-state one.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues", "Permission is granted");
                return true;
            } else {


                Log.v("ContentValues", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("ContentValues", "Permission is granted");
            return true;
        }
    }


    public void login(String email, String password) {
        // The progress bar is hidden in both onResponse and onFailure.
        ProgressBar.showProgressBar(true, LoginActivity.this);
        req = new JSONObject();
        object = new JsonObject();

        try {

            req.put("email", email);
            req.put("password", password);
            req.put("device_id", firebase_id);
            req.put("imei", imei_number);


            JsonParser jsonParser = new JsonParser();
            // The body is built with org.json and then reparsed into a Gson JsonObject for
            // Retrofit. If a put throws, object stays the empty JsonObject created above and is
            // still sent.
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        API_Service service = RetrofitClass.getClient().create(API_Service.class);

        // The call runs asynchronously, and on Android Retrofit delivers both callbacks on the
        // main thread, so they can touch the UI.
        service.login(object).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                ProgressBar.showProgressBar(false, LoginActivity.this);
                // A null body covers non-2xx responses as well as empty ones, since Retrofit puts
                // error payloads in errorBody.
                if (response.body() == null) {
                    Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    // Success is the code string inside the body, not the HTTP status. For
                    // example, an HTTP 200 carrying code "401" goes to AllValidation.check.
                    if (response.body().getCode() != null && response.body().getCode().equalsIgnoreCase("200")) {
                        // Splash reads this stored uid on later launches to choose its first
                        // screen.
                        Temperory_Storage.set_uid(LoginActivity.this, response.body().getUserId());
                        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                        intent.putExtra("type", "after");
                        startActivity(intent);
                    } else {
                        AllValidation.check(LoginActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, LoginActivity.this);
                // Shows the throwable's toString, such as its exception class and message.
                Toast.makeText(LoginActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void check_version() {
        req = new JSONObject();
        object = new JsonObject();

        try {

            req.put("id", "123");

            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        API_Service service = RetrofitClass.getClient().create(API_Service.class);

        service.check_version().enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // A body without a code is treated the same as a missing body.
                if (response.body() == null || response.body().getCode() == null) {
                    Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null && response.body().getData().getAndroid_station_version() != null) {
                            // The server version must be a plain integer string, or parseInt
                            // throws. For example, server "12" against verCode 10 shows the
                            // dialog, while "10" or lower shows nothing.
                            int version = Integer.parseInt(response.body().getData().getAndroid_station_version());
                            if (version > verCode) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                                // setCancelable(false) stops Back and outside touches from closing
                                // the dialog, so only its buttons do.
                                builder.setTitle("Alert !").setCancelable(false).setMessage("New Update Available on play store. Please update your App.")
                                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                                // Opens the store page for this package, then closes
                                                // the task and ends the process.
                                                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                                                startActivity(viewIntent);
                                                dialog.dismiss();
                                                finishAffinity();
                                                System.exit(0);
                                            }
                                        }).setNegativeButton("Later", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Dismisses the prompt and leaves the login screen usable.
                                        dialog.dismiss();
                                    }
                                });

                                AlertDialog updateDialog = builder.create();
                                updateDialog.show();
                            }
                        }
                    } else {
                        AllValidation.check(LoginActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            // A network failure of the version check is ignored without any message.
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

            }
        });
    }


    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getDeviceIMEI() {
        String deviceUniqueIdentifier = null;
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is read only on API 26 or lower. On higher levels, or when the id is null
        // or empty, ANDROID_ID is returned instead.
        if (Build.VERSION.SDK_INT <= 26) {
            if (null != tm) {
                if (tm.getDeviceId() != null) {
                    deviceUniqueIdentifier = tm.getDeviceId();
                    Log.d("res==", tm.getDeviceId());
                }
            }
            if (Build.VERSION.SDK_INT >= 26) {
                tm.getImei(0);

            }
        }
        if (null == deviceUniqueIdentifier || 0 == deviceUniqueIdentifier.length()) {
            deviceUniqueIdentifier = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceUniqueIdentifier;
    }


    private void CheckPermissionAndStartIntent(){
        // When the permission is already held, the identifier is read at once; otherwise a request
        // with code 1 is made and the read happens in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_DENIED) {

            imei_number = getDeviceIMEI();
            Log.d("re==", imei_number);


        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1, RESULT_CANCELED runs the permission check again and RESULT_OK does
        // nothing.
        switch (requestCode) {
            case (1):
                if (resultCode == Activity.RESULT_OK) {
                } else if (resultCode == Activity.RESULT_CANCELED)
                    CheckPermissionAndStartIntent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Granted reads the identifier before the storage check, and denied goes straight
                // to the storage check. An empty grant array, which Android delivers when a
                // request is interrupted, does neither.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    imei_number = getDeviceIMEI();
                    Log.d("re==", imei_number);

                    isStoragePermissionGranted();
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    isStoragePermissionGranted();
                }
            }
            break;
            default: {
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
// The first press sets the counter to 2 and shows the toast, and a second press within 2000 ms
// ends the app. Each press posts its own reset to 1, including the press that raised the counter.
if (doubleBackToExitPressed == 2) {
finishAffinity();
System.exit(0);
}
else {
    doubleBackToExitPressed++;
    Toast.makeText(this, "Please press back again to EXIT ", Toast.LENGTH_SHORT).show();
}
// Created on the UI thread, so the Handler uses the main looper and the reset runs there.
new Handler().postDelayed(new Runnable() {
    @Override
    public void run() {
        doubleBackToExitPressed = 1;
    }
}, 2000);
    }
}
