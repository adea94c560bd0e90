/*
 * Collects a new reservation for one vehicle. The product id and registration number come from the
 * launching intent, four pickers fill the from and to dates and times, and a spinner picks the
 * service reason. Submit checks six fields in order, then save_details posts them with the station
 * id held on FleetCalenderActivity and a fixed status of "2". A 200 reply returns to the fleet
 * calendar and shows the server's message; the back button and system back also go to that
 * calendar, clearing what sits above it.
 */
package com.quarenix.OurFleet;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonParser;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityFleetDetailsBinding;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetDetailsActivity extends AppCompatActivity {

    ActivityFleetDetailsBinding binding;
    /**
     * Scratch request bodies, rebuilt on each save_details call.
     */
    JSONObject req;
    com.google.gson.JsonObject object;
    /**
     * Parallel lists: the label at index i is sent as the id at index i.
     */
    ArrayList<String> service_type_list = new ArrayList<>();
    ArrayList<String> service_type_list_id = new ArrayList<>();
    String uid = "";
    String token = "";
    /**
     * service_type holds the id of the selected reason, not its label; bike_number only fills the
     * registration field.
     */
    String service_type = "", product_id = "", bike_number = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fleet_details);

        uid = Temperory_Storage.get_uid(this);
        token = Temperory_Storage.get_token(this);
        product_id = getIntent().getStringExtra("product_id");
        bike_number = getIntent().getStringExtra("bike_number");

        binding.registrationNumber.setText(bike_number);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed below, so this button also returns to
                // the calendar.
                onBackPressed();
            }
        });

        binding.fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens on today's date.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(FleetDetailsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar myCalendar = Calendar.getInstance();
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // monthOfYear counts from zero, so 1 is added; nothing is
                                // zero-padded, so dayOfMonth 5 and monthOfYear 2 give "5/3/"
                                // followed by the year. save_details sends this text unchanged as
                                // service_from_date.
                                binding.fromDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);


                            }
                        }, year, month, day);
                picker.show();


            }
        });

        binding.fromTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the current hour and minute.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(FleetDetailsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Neither part is zero-padded: hour 9 and minute 5 become "9:5", which is
                        // sent as service_from_time.
                        binding.fromTime.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });


        binding.toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same picker as the from date but writing to toDate; nothing compares the two
                // dates.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                // date picker dialog
                DatePickerDialog picker = new DatePickerDialog(FleetDetailsActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar myCalendar = Calendar.getInstance();
                                myCalendar.set(Calendar.YEAR, year);
                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // Same d/M/year text as the from date, sent as service_to_date.
                                binding.toDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);


                            }
                        }, year, month, day);
                picker.show();


            }
        });

        binding.toTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the current time and writes the same unpadded hour:minute text as
                // fromTime.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(FleetDetailsActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        binding.toTime.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }

        });
        service_type_list.add("Reserve Temporarily");
        service_type_list.add("Reserve For Service");
        service_type_list.add("Damage Repair");
        service_type_list.add("Can’t Reach Customer");
        service_type_list.add("Pending Documentation");
        service_type_list.add("Pending Payment");
        service_type_list.add("Scheduled Service");
        service_type_list.add("Weekend Backup");
        service_type_list.add("GPS Service");
        service_type_list.add("Temporary Loss");
        service_type_list.add("Stolen");
        service_type_list.add("Not Available");

        // Three-digit ids in label order, so "001" is "Reserve Temporarily" and "012" is "Not
        // Available".
        service_type_list_id.add("001");
        service_type_list_id.add("002");
        service_type_list_id.add("003");
        service_type_list_id.add("004");
        service_type_list_id.add("005");
        service_type_list_id.add("006");
        service_type_list_id.add("007");
        service_type_list_id.add("008");
        service_type_list_id.add("009");
        service_type_list_id.add("010");
        service_type_list_id.add("011");
        service_type_list_id.add("012");


        binding.serviceType.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, service_type_list));
        binding.serviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the id rather than the label, because save_details sends service_type as
                // service_reason.
                service_type = service_type_list_id.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in screen order, stopping at the first empty field, so one tap shows at
                // most one snackbar; comments and the service reason are not checked.
                if (binding.registrationNumber.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Registration Number", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FleetDetailsActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.fromDate.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Choose From Date", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FleetDetailsActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.fromTime.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Choose From Time", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FleetDetailsActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.toDate.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Choose To Date", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FleetDetailsActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.toTime.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Choose To Time", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FleetDetailsActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.amountCollectFromCustomer.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Amount Collected From Customer", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(FleetDetailsActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else {
                    save_details();
                }
            }
        });
    }

    /**
     * Builds the reservation from the form text as typed and posts it asynchronously; the progress
     * bar is hidden in both callbacks.
     */
    private void save_details() {
        ProgressBar.showProgressBar(true, FleetDetailsActivity.this);
        req = new JSONObject();
        object = new com.google.gson.JsonObject();
        try {

            req.put("id", uid);
            req.put("product_id", product_id);
            // Dates and times go as the pickers wrote them, e.g. "9:5" for a time.
            req.put("service_from_date", binding.fromDate.getText().toString().trim());
            req.put("service_from_time", binding.fromTime.getText().toString().trim());
            req.put("service_to_date", binding.toDate.getText().toString().trim());
            req.put("service_to_time", binding.toTime.getText().toString().trim());
            req.put("service_reason", service_type);
            req.put("comments", binding.comments.getText().toString().trim());
            req.put("amountByCustomer", binding.amountCollectFromCustomer.getText().toString().trim());
            // The station id is read from a static field of FleetCalenderActivity rather than from
            // this screen's intent.
            req.put("pickupStation", FleetCalenderActivity.stationid);
            // Status is always "2", the id the edit screen lists as "In Service", and is sent here
            // as a string.
            req.put("status", "2");
            // Reparsed into a Gson JsonObject because that is the type the API method takes; if a
            // put throws, the empty object made above is sent.
            object = (com.google.gson.JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<LoginResponse> call = RetrofitClass.getClient().create(API_Service.class).fleet_vehicle_reseve(token, object);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, FleetDetailsActivity.this);
                // Retrofit leaves the body null for non-2xx replies as well as empty ones, so both
                // show the generic toast.
                if (response.body() == null) {
                    Toast.makeText(FleetDetailsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    // The code is a string compared to "200" ignoring case. On success the
                    // calendar opens and the server's message is shown, but this activity is not
                    // finished, unlike in onBackPressed.
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        Intent intent = new Intent(FleetDetailsActivity.this, FleetCalenderActivity.class);
                        startActivity(intent);
                        Toast.makeText(FleetDetailsActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    } else {
                        // Any other code goes with its message to AllValidation.check.
                        AllValidation.check(FleetDetailsActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, FleetDetailsActivity.this);
                // Shows the throwable's toString, its class name and message.
                Toast.makeText(FleetDetailsActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back opens the calendar instead of popping this screen; FLAG_ACTIVITY_CLEAR_TOP removes
        // activities above an existing calendar instance, and finish closes this one.
        startActivity(new Intent(FleetDetailsActivity.this, FleetCalenderActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
