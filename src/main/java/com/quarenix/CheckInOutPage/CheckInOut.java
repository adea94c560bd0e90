/*
 * Marks attendance with a photo and a location. On start, get_status asks the server whether the
 * user is checked in, stores the answer in status and labels the button. A tap checks the camera
 * and fine-location permissions and opens the camera; onActivityResult then pairs the thumbnail
 * with the last known location, and check_in_out posts both. status picks the checkOut or checkIn
 * endpoint, so until get_status answers with 200 it stays "0" and a capture goes to checkIn. A 200
 * reply closes the screen.
 */
package com.quarenix.CheckInOutPage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.POJO.CheckInOutPojo.CheckInOutResponse;
import com.quarenix.POJO.UserStatus.UserStatus;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityCheckInOutBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Attendance. The current state decides whether the button checks in or out; either way a photo
 * is taken and sent with the phone's last known location. MainActivity opens this screen while
 * the user is not marked present today.
 */
public class CheckInOut extends AppCompatActivity {

    ActivityCheckInOutBinding binding;
    /**
     * Read from Temperory_Storage in onCreate and used by both requests.
     */
    String uid = "", token = "";
    /**
     * "1" while checked in.
     */
    String status = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_in_out);
        uid = Temperory_Storage.get_uid(this);
        token = Temperory_Storage.get_token(this);

        // Asks for the permissions only; the user taps again once they are granted.
        binding.checkInOut.setOnClickListener(v -> {
            // The camera is needed for the photo and fine location for getLastKnownLocation in
            // onActivityResult; if either is missing, both are requested.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            }
        });

        // Runs once per creation, and only this call sets the label and status.
        get_status();
    }

    public void get_status() {
        ProgressBar.showProgressBar(true, this);
        JSONObject req = new JSONObject();
        JsonObject object = new JsonObject();
        try {
            req.put("id", uid);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<UserStatus> call = RetrofitClass.getClient().create(API_Service.class).userStatus(token, object);
        call.enqueue(new Callback<UserStatus>() {
            @Override
            public void onResponse(Call<UserStatus> call, Response<UserStatus> response) {
                ProgressBar.showProgressBar(false, CheckInOut.this);
                if (response.body() == null) {
                    Toast.makeText(CheckInOut.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    // Stored as given, so any value other than "1" later sends the photo to
                    // checkIn.
                    status = response.body().getStatus();
                    // Comparing from the literal side means a null status shows Check In instead
                    // of throwing.
                    binding.checkInOut.setText("1".equals(status) ? "Check Out" : "Check In");
                } else {
                    AllValidation.check(CheckInOut.this, response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserStatus> call, Throwable t) {
                ProgressBar.showProgressBar(false, CheckInOut.this);
                Toast.makeText(CheckInOut.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // GPS is tried first and the network provider only if GPS has no fix; either can be an
            // old position, since no new fix is requested.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // Without any location the photo is discarded, and the user has to capture again.
            if (location == null) {
                Toast.makeText(this, "Location not available, turn on GPS", Toast.LENGTH_SHORT).show();
                return;
            }
            // The camera app returns a thumbnail under "data".
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // Each capture overwrites the same cache file, saved as JPEG at quality 90, before it
            // is uploaded.
            File file = new File(getCacheDir(), "selfie.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            check_in_out(file, location);
        }
    }

    public void check_in_out(File file, Location location) {
        ProgressBar.showProgressBar(true, this);
        MediaType text = MediaType.parse("text/plain");
        RequestBody id = RequestBody.create(text, uid);
        // The by field is always the fixed text "Station App".
        RequestBody by = RequestBody.create(text, "Station App");
        // Coordinates travel as decimal text, so a latitude of 12.5 becomes "12.5".
        RequestBody lat = RequestBody.create(text, "" + location.getLatitude());
        RequestBody longs = RequestBody.create(text, "" + location.getLongitude());
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        // A checked-in user (status "1") goes to checkOut and everyone else to checkIn; both calls
        // take the same six parts.
        Call<CheckInOutResponse> call = "1".equals(status) ? api_service.checkOut(token, id, by, lat, longs, image) : api_service.checkIn(token, id, by, lat, longs, image);
        call.enqueue(new Callback<CheckInOutResponse>() {
            @Override
            public void onResponse(Call<CheckInOutResponse> call, Response<CheckInOutResponse> response) {
                ProgressBar.showProgressBar(false, CheckInOut.this);
                if (response.body() == null) {
                    Toast.makeText(CheckInOut.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    Toast.makeText(CheckInOut.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // Finishing only on success keeps the screen open, so a failed attempt can be
                    // retried.
                    finish();
                } else {
                    AllValidation.check(CheckInOut.this, response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CheckInOutResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, CheckInOut.this);
                Toast.makeText(CheckInOut.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
