/*
 * Lists the user's vehicle service records and filters them by registration number as the search
 * text changes. get_list fetches the records into list and gives them to a new
 * Service_Record_Adapter. loc_filters reads that full list and passes the matches to the adapter.
 * A failed request shows an error layout whose try-again button calls get_list again.
 */
package com.quarenix.OurFleet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.Service_Record_Adapter;
import com.quarenix.POJO.FleetServiceList.DataItem;
import com.quarenix.POJO.FleetServiceList.FleetServiceResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityServiceRecordBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Service_RecordActivity extends AppCompatActivity {
    /**
     * Holds the full result of the last load; the filter reads from this list, not from what is
     * currently displayed.
     */
    ArrayList<DataItem> list=new ArrayList<>();
    ActivityServiceRecordBinding binding;
    ArrayList<String> station_center_list =new ArrayList<>();
    ArrayList<String> station_center_list_id =new ArrayList<>();
    Service_Record_Adapter service_record_adapter;
    String uid="";
    String token="";
    JSONObject req;
    JsonObject object;
    String fleet_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service__record);
        uid = Temperory_Storage.get_uid(this);
        token=Temperory_Storage.get_token(this);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Loads once on creation; tryAgain repeats the same request.
        get_list();
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Filters on each text change, using the text as it now stands.
                loc_filters(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_list();
            }
        });
        binding.serviceList.setLayoutManager(new LinearLayoutManager(Service_RecordActivity.this, LinearLayoutManager.VERTICAL, false));
    }

    void loc_filters(String str)
    {
        // Matching is a case-insensitive substring test on the registration number, so "ab"
        // matches "KA01AB1234". An empty search matches every record.
        ArrayList<DataItem> filter_lists = new ArrayList<>();
        for (DataItem s :list) {
            if(s.getRegistrationNo().toLowerCase().contains(str.toLowerCase())) {
                filter_lists.add(s);
            }
        }
        // The adapter only exists once a non-empty list has been loaded
        if (service_record_adapter != null) {
            service_record_adapter.updateLists(filter_lists);
        }
    }

    public void get_list()
    {
        ProgressBar.showProgressBar(true,Service_RecordActivity.this);
        // Any earlier error layout is hidden before the request starts.
        binding.errorLayout.setVisibility(View.GONE);
        req = new JSONObject();
        object = new JsonObject();
        try {
            // The body holds only the user id as "id"; if the put throws, an empty JsonObject is
            // sent.
            req.put("id", uid);

            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<FleetServiceResponse> call= RetrofitClass.getClient().create(API_Service.class).fleet_vehicle_servicelist(token,object);
        call.enqueue(new Callback<FleetServiceResponse>() {
            @Override
            public void onResponse(Call<FleetServiceResponse> call, Response<FleetServiceResponse> response) {
                ProgressBar.showProgressBar(false,Service_RecordActivity.this);

                if (response.body()==null)
                {
                    Toast.makeText(Service_RecordActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getCode().equalsIgnoreCase("200")) {
                    // list is cleared even when the reply holds no records, so later searches then
                    // find nothing.
                    list.clear();
                    if (response.body().getData()!=null&&response.body().getData().size()!=0) {
                        binding.serviceList.setVisibility(View.VISIBLE);
                        binding.no.setVisibility(View.GONE);
                        list=(ArrayList<DataItem>) response.body().getData();
                        // A new adapter over the newly loaded list is made on each successful load
                        // that has records.
                        service_record_adapter=new Service_Record_Adapter(Service_RecordActivity.this,list);
                        binding.serviceList.setAdapter(service_record_adapter);
                    } else {
                        // An empty result hides the list and shows the "no" view; the error layout
                        // stays hidden.
                        binding.serviceList.setVisibility(View.GONE);
                        binding.no.setVisibility(View.VISIBLE);

                    }
                }
                else {
                    // Any code other than "200" goes to AllValidation.check; list and the views
                    // keep their previous state.
                    AllValidation.check(Service_RecordActivity.this,response.body().getCode(),response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<FleetServiceResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,Service_RecordActivity.this);
                // Only the error layout is shown, with no toast; its tryAgain button runs get_list
                // again.
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Back does not call super. It opens a new FleetCalenderActivity in place of the one below
     * it, and finishes this one.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Service_RecordActivity.this, FleetCalenderActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }
}
