/*
 * Shows an existing fleet service record for editing. On creation it reads the user id and token
 * from storage and the service and product ids from the launching intent, then fills two spinners;
 * only after that does get_data fetch the record and copy it into the form. The submit button
 * checks four fields and then update_details posts the technician, comments, amount, km reading
 * and chosen status. A 200 reply opens the service record screen. Both requests share the req and
 * object fields and show the progress bar until their callback runs.
 */
package com.quarenix.OurFleet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonParser;
import com.quarenix.POJO.FleetServiceData.FleetServiceDataResponse;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityEditFleetBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditFleetActivity extends AppCompatActivity {
    /**
     * Scratch request bodies shared by get_data and update_details; each of those calls replaces
     * both before building its own payload.
     */
    JSONObject req;
    com.google.gson.JsonObject object;
    /**
     * Parallel to service_type_list_id: the label at index i belongs to the id at the same index.
     */
    ArrayList<String> service_type_list = new ArrayList<>();
    ArrayList<String> service_type_list_id = new ArrayList<>();
    /**
     * Parallel to status_id, so a spinner position maps directly to a status id.
     */
    ArrayList<String> status = new ArrayList<>();
    ArrayList<String> status_id = new ArrayList<>();


    ActivityEditFleetBinding binding;
    String uid = "";
    String token = "";
    /**
     * status_type holds the id of the chosen status and is parsed to an int when the update is
     * sent; product_id and service_id come from the intent.
     */
    String service_type = "", status_type="", product_id="", service_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_fleet);

        // Every request sends uid as "id" in its body and token as the first argument of the API
        // call.
        uid = Temperory_Storage.get_uid(this);
        token = Temperory_Storage.get_token(this);
        service_id = getIntent().getStringExtra("service_id");
        product_id = getIntent().getStringExtra("product_id");

        // Disabled, so the reason loaded by get_data is only displayed; update_details does not
        // send it.
        binding.serviceType.setEnabled(false);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        service_type_list.add("Reserve Temporarily");
        service_type_list.add("Reserve For Service");
        service_type_list.add("Damage Repair");
        service_type_list.add("Can’t Reach Customer");
        service_type_list.add("Pending Documentation ");
        service_type_list.add("Pending Payment");
        service_type_list.add("Scheduled Service");
        service_type_list.add("Weekend Backup");
        service_type_list.add("GPS Service");
        service_type_list.add("Temporary Loss");
        service_type_list.add("Stolen");
        service_type_list.add("Not Available");
        // Builds zero-padded ids in label order, counting from 1: position 0 gets "001" and
        // position 11 gets "012". This is the form get_data compares against the server's service
        // reason.
        for (int i = 1; i <= service_type_list.size(); i++) service_type_list_id.add(String.format("%03d", i));

        binding.serviceType.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, service_type_list));
        binding.serviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Labels and ids run in opposite order: "In Service" is id "2" and "Completed" is id "1".
        status.add("In Service");
        status.add("Completed");
        status_id.add("2");
        status_id.add("1");

        binding.status.setAdapter(new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, status));
        binding.status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Translates the spinner position into its status id, e.g. position 1 stores "1".
                status_type = status_id.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after both spinners have adapters, so the selections get_data makes when the
        // response arrives land on populated lists.
        get_data();

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first empty field, so one tap shows at most
                // one snackbar; technician, comments and km reading are not required.
                if (binding.registrationNumber.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Registration Number", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(EditFleetActivity.this,R.color.colorAccent));
                    snackbar.show();
                } else if (binding.fromDate.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Choose From Date", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(EditFleetActivity.this,R.color.colorAccent));
                    snackbar.show();
                }  else if (binding.toDate.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Choose To Date", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(EditFleetActivity.this,R.color.colorAccent));
                    snackbar.show();
                }else if (binding.amountCollectFromCustomer.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Amount Collected From Customer", Snackbar.LENGTH_LONG).setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(EditFleetActivity.this,R.color.colorAccent));
                    snackbar.show();
                } else {
                    update_details();
                }
            }
        });
    }

    /**
     * Posts the edited values for this service_id asynchronously; the progress bar shown here is
     * hidden in either callback.
     */
    private void update_details() {
        ProgressBar.showProgressBar(true,EditFleetActivity.this);
        req = new JSONObject();
        object = new com.google.gson.JsonObject();
        try {

            req.put("id", uid);
            req.put("product_id", product_id);
            req.put("service_id", service_id);
            req.put("serviceBy", binding.technician.getText().toString().trim());
            req.put("comments", binding.comments.getText().toString().trim());
            req.put("amountByCustomer", binding.amountCollectFromCustomer.getText().toString().trim());
            req.put("km_reading", binding.kmReading.getText().toString().trim());
            // Sent as a number, although status_id keeps the ids as strings.
            req.put("status", Integer.parseInt(status_type));


            // The org.json object is written to text and reparsed with Gson because the API method
            // takes a Gson JsonObject. If a put throws, the empty object created above is what
            // gets sent.
            object = (com.google.gson.JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<LoginResponse> call = RetrofitClass.getClient().create(API_Service.class).fleet_vehicle_edit_reseve(token, object);

        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false,EditFleetActivity.this);
                // Retrofit leaves the body null for non-2xx replies, so those land here along with
                // empty bodies.
                if (response.body() == null) {
                    Toast.makeText(EditFleetActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    // The code is a string compared to "200" ignoring case; any other code goes
                    // with its message to AllValidation.check.
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        // This screen is not finished, so it stays on the back stack under the
                        // record list.
                        Intent intent = new Intent(EditFleetActivity.this, Service_RecordActivity.class);
                        startActivity(intent);

                    } else {
                        AllValidation.check(EditFleetActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,EditFleetActivity.this);
                // Shows the throwable's toString, its class name and message.
                Toast.makeText(EditFleetActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the record for service_id and copies each non-null field into the form; fields the
     * server returns as null keep whatever text they already had.
     */
    public void get_data() {
        ProgressBar.showProgressBar(true,EditFleetActivity.this);
        req = new JSONObject();
        object = new com.google.gson.JsonObject();
        try {

            req.put("id", uid);
            req.put("service_id", service_id);


            object = (com.google.gson.JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<FleetServiceDataResponse> call = RetrofitClass.getClient().create(API_Service.class).reserve_details(token, object);
        call.enqueue(new Callback<FleetServiceDataResponse>() {
            @Override
            public void onResponse(Call<FleetServiceDataResponse> call, Response<FleetServiceDataResponse> response) {
                ProgressBar.showProgressBar(false,EditFleetActivity.this);
                if (response.body() == null) {
                    Toast.makeText(EditFleetActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().getRegistrationNo() != null) {
                                binding.registrationNumber.setText(response.body().getData().getRegistrationNo());

                            }

                            // Date and time are joined with one space and written only when both
                            // are present, so a date without a time leaves the field unchanged.
                            if (response.body().getData().getServiceFromDate() != null && response.body().getData().getServiceFromTime() != null) {
                                binding.fromDate.setText(response.body().getData().getServiceFromDate() + " " + response.body().getData().getServiceFromTime());

                            }

                            if (response.body().getData().getServiceToDate() != null && response.body().getData().getServiceToTime() != null) {
                                binding.toDate.setText(response.body().getData().getServiceToDate() + " " + response.body().getData().getServiceToTime());

                            }

                            if (response.body().getData().getAmountByCustomer() != null) {
                                binding.amountCollectFromCustomer.setText(response.body().getData().getAmountByCustomer());

                            }

                            if (response.body().getData().getAmountByCustomer() != null) {
                                binding.amountCollectFromCustomer.setText(response.body().getData().getAmountByCustomer());

                            }

                            if (response.body().getData().getKmReading() != null) {
                                binding.kmReading.setText(response.body().getData().getKmReading());

                            }

                            if (response.body().getData().getComments() != null) {
                                binding.comments.setText(response.body().getData().getComments());

                            }
                            // The numeric status is turned into text to find its spinner position,
                            // e.g. status 1 gives "1" at index 1, "Completed".
                            binding.status.setSelection(status_id.indexOf(response.body().getData().getStatus() + ""));


                            if (response.body().getData().getServiceReason() != null) {
                                // Compares the stored reason with the padded ids ignoring case:
                                // "003" selects index 2, "Damage Repair". With no match the
                                // spinner keeps its current item.
                                for (int i = 0; i < service_type_list_id.size(); i++) {

                                    if (service_type_list_id.get(i).equalsIgnoreCase(response.body().getData().getServiceReason())) {
                                        binding.serviceType.setSelection(i);

                                    }
                                }

                            }

                        }

                    } else {
                        AllValidation.check(EditFleetActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<FleetServiceDataResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,EditFleetActivity.this);
                Toast.makeText(EditFleetActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });


    }


}
