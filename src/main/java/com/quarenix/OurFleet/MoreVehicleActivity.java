/*
 * Lets the user move one vehicle, named by the "product_id" intent extra, from its current station
 * to a station in another city. Loading fetches the city list, choosing a city fetches that city's
 * stations, and choosing a station fills stationid. Submit posts the move with the current station
 * read from FleetCalenderActivity's static fields. On a "200" reply, or on back, this screen hands
 * over to FleetCalenderActivity. The three requests share the req and object fields, and each call
 * rebuilds them before sending.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.POJO.Country_Pojo.CountryResponse;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Stations.StationsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityMoreVehicleBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreVehicleActivity extends AppCompatActivity {
    ActivityMoreVehicleBinding binding;
    /**
     * city_list and city_list_id are parallel lists: spinner position i gives the name at index i
     * and the id at the same index, so both are cleared and filled together.
     */
    ArrayList<String> city_list =new ArrayList<>();
    ArrayList<String> city_list_id =new ArrayList<>();
    /**
     * The same pairing holds for stations: the moveTo spinner shows the names, and its selected
     * position indexes station_center_list_id.
     */
    ArrayList<String> station_center_list =new ArrayList<>();
    ArrayList<String> station_center_list_id =new ArrayList<>();
    /**
     * uid and token are read from Temperory_Storage in onCreate. token is the first argument of
     * every API_Service call here, and uid goes as "id" in every request body.
     */
    String uid="";
    String token="";
    /**
     * cityid and stationid stay empty until a spinner selection fires. Submit does not send the
     * move while stationid is empty.
     */
    String cityid="";
    String stationid="";
    /**
     * Read from the intent in onCreate. If the extra is absent this is null, and org.json's put
     * removes a key given a null value, so the move body then has no "product_id" key.
     */
    String product_id="";
    /**
     * Each request is built in this org.json object and then parsed from its string form into the
     * Gson JsonObject held in object, which is what the API_Service call receives.
     */
    JSONObject req;
    JsonObject object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_vehicle);
        uid = Temperory_Storage.get_uid(this);
        token=Temperory_Storage.get_token(this);
        product_id=getIntent().getStringExtra("product_id");


        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The current station name comes from a static field of FleetCalenderActivity; if it is
        // empty here, submit stops with the location Snackbar.
        binding.currently.setText(FleetCalenderActivity.stationname);
        // Cities are requested once per creation; the station list is fetched only in response to
        // a city selection.
        get_cities();
        binding.selectCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is valid in city_list_id because both lists were filled in the same loop. The
                // spinner also fires this for the item it selects when it gets an adapter, so the
                // first city's stations load without user action.
                cityid=city_list_id.get(i);
                get_stations(city_list_id.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.moveTo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the chosen station's id is stored; the matching city id is already in
                // cityid from the city spinner.
                stationid=station_center_list_id.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current-location text and the chosen station are validated. A station is
                // chosen only from the stations of the chosen city.
                if(binding.currently.getText().toString().trim().isEmpty())
                {
                    Snackbar snackbar = Snackbar.make(view, "Enter Currently Location of Bike", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(MoreVehicleActivity.this, R.color.colorAccent));
                    snackbar.show();
                }
                else if(stationid.isEmpty())
                {
                    Snackbar snackbar = Snackbar.make(view, "Select Station", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(MoreVehicleActivity.this, R.color.colorAccent));
                    snackbar.show();
                }
                else {
                    // Reached only when the current-location text and stationid are both
                    // non-empty.
                    move_vehicale();
                }
            }
        });
    }

    public void get_cities()
    {
        // The progress bar is shown here and hidden at the start of both callbacks, so a reply or
        // a failure both clear it.
        ProgressBar.showProgressBar(true,MoreVehicleActivity.this);
        req = new JSONObject();
        object = new JsonObject();
        try {
            // The body carries the user id and the stored role as "type"; get_stations sends the
            // same two keys plus "city".
            req.put("id", uid);
            req.put("type", Temperory_Storage.get_role(this));

            // If a put throws, object stays the empty JsonObject created above, and the call goes
            // out with an empty body.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<CountryResponse> allbranch= RetrofitClass.getClient().create(API_Service.class).city(token,object);
        allbranch.enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                ProgressBar.showProgressBar(false,MoreVehicleActivity.this);
                // Unlike the station and move calls, this one checks no code field: any non-null
                // body is used as the city list.
                if (response.body()==null)
                {
                    Toast.makeText(MoreVehicleActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else  {
                    // Both lists are cleared before refilling so their indices stay aligned. If
                    // getData() is null they stay empty and the spinner keeps its earlier adapter.
                    city_list.clear();
                    city_list_id.clear();
                    if (response.body().getData()!=null) {
                        for(int i=0;i<response.body().getData().size();i++)
                        {
                            city_list.add(response.body().getData().get(i).getName());
                            city_list_id.add(response.body().getData().get(i).getId());
                            // A new adapter over the whole city_list is set on each pass, so after
                            // the loop the spinner holds every city; with zero cities this line
                            // never runs.
                            binding.selectCity.setAdapter(new ArrayAdapter(MoreVehicleActivity.this,R.layout.support_simple_spinner_dropdown_item,city_list));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,MoreVehicleActivity.this);
                Toast.makeText(MoreVehicleActivity.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void get_stations(String city)
    {
        ProgressBar.showProgressBar(true,MoreVehicleActivity.this);
        req = new JSONObject();
        object = new JsonObject();
        try {
            // city is the id from city_list_id, not the displayed name.
            req.put("city", city);
            req.put("id", uid);
            req.put("type", Temperory_Storage.get_role(this));

            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<StationsResponse> allstation= RetrofitClass.getClient().create(API_Service.class).stationlocation(token,object);
        allstation.enqueue(new Callback<StationsResponse>() {
            @Override
            public void onResponse(Call<StationsResponse> call, Response<StationsResponse> response) {
                ProgressBar.showProgressBar(false,MoreVehicleActivity.this);
                if (response.body()==null)
                {
                    Toast.makeText(MoreVehicleActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getCode().equalsIgnoreCase("200")) {
                    // Old stations are cleared only on a "200" reply; other codes leave the
                    // previous list and stationid as they were.
                    station_center_list.clear();
                    station_center_list_id.clear();
                    if (response.body().getData()!=null&&response.body().getData().size()!=0) {
                        for(int i=0;i<response.body().getData().size();i++)
                        {
                            station_center_list.add(response.body().getData().get(i).getPickupLocationName());
                            station_center_list_id.add(response.body().getData().get(i).getId());
                            binding.moveTo.setAdapter(new ArrayAdapter(MoreVehicleActivity.this,R.layout.support_simple_spinner_dropdown_item,station_center_list));
                        }


                    } else {
                        // The now-empty list is still set, so stations from the previously chosen
                        // city are no longer offered, and their stationid is dropped.
                        stationid="";
                        binding.moveTo.setAdapter(new ArrayAdapter(MoreVehicleActivity.this,R.layout.support_simple_spinner_dropdown_item,station_center_list));

                    }
                }
                else {
                    // Any code other than "200" is passed, with the server's message, to
                    // AllValidation.check.
                    AllValidation.check(MoreVehicleActivity.this,response.body().getCode(),response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<StationsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,MoreVehicleActivity.this);
                // On failure the station spinner is emptied and stationid is reset, so submit
                // cannot send a station belonging to a city whose request failed.
                station_center_list.clear();
                station_center_list_id.clear();
                stationid="";
                binding.moveTo.setAdapter(new ArrayAdapter(MoreVehicleActivity.this,R.layout.support_simple_spinner_dropdown_item,station_center_list));
                Toast.makeText(MoreVehicleActivity.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void move_vehicale()
    {
        ProgressBar.showProgressBar(true,MoreVehicleActivity.this);
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("product_id", product_id);
            // current_station is read from the static FleetCalenderActivity.stationid, the same
            // activity that supplied the displayed station name.
            req.put("current_station", FleetCalenderActivity.stationid);
            // move_city and move_station come from the two spinners. Unlike the lookup requests,
            // this body has no "type" key.
            req.put("move_city", cityid);
            req.put("move_station", stationid);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<LoginResponse> call= RetrofitClass.getClient().create(API_Service.class).fleet_vehicle_move(token,object);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false,MoreVehicleActivity.this);
                if (response.body()==null)
                {
                    Toast.makeText(MoreVehicleActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getCode().equalsIgnoreCase("200")) {
                    // On success a new FleetCalenderActivity is started in place of the one
                    // below, and this screen is finished.
                    Intent intent=new Intent(MoreVehicleActivity.this,FleetCalenderActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    // The server's message is shown after finish(), using this activity as the
                    // context.
                    Toast.makeText(MoreVehicleActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                else {
                    AllValidation.check(MoreVehicleActivity.this,response.body().getCode(),response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,MoreVehicleActivity.this);
                Toast.makeText(MoreVehicleActivity.this, ""+t, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Back does not call super. It opens a new FleetCalenderActivity in place of the one below
     * it, and finishes this one.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(MoreVehicleActivity.this, FleetCalenderActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }
}
