/*
 * Shows a list of fleet entries for one date, city and station, loaded from a server through
 * Retrofit, with a search by bike number. onCreate reads the user id, token and level from
 * Temperory_Storage, wires the controls, sets today's date and calls get_user_info. The profile
 * response stores the role and fills the city and station spinners. Picking a station calls
 * get_fleet. Picking a city calls get_stations, except for the "on_Station" role, and that refills
 * the station spinner. The date picker, pull-to-refresh and the search box all re-query using the
 * static filter fields, which every method reads and writes.
 */
package com.quarenix.OurFleet;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.Fleet_Adapter;
import com.quarenix.MainActivity;
import com.quarenix.POJO.Country_Pojo.CountryResponse;
import com.quarenix.POJO.FleetCalender.DataItem;
import com.quarenix.POJO.FleetCalender.FleetCalenderResponse;
import com.quarenix.POJO.Stations.StationsResponse;
import com.quarenix.POJO.User_Details.Data;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityFleetCalenderBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetCalenderActivity extends AppCompatActivity {
    /**
     * Static state shared by every instance of this activity: credentials read in onCreate, plus
     * the current filters. The date parts are held as strings and parsed back to ints when a
     * request is built. cityid and stationid start empty and are sent that way until a spinner
     * selection sets them.
     */
    public static String cityid = "", current_day = "", current_month = "", current_year = "", uid = "", token = "", islevel = "", stationid = "", stationname = "";
    /**
     * req and object are scratch holders that every request method overwrites before enqueueing.
     * The callbacks never read them.
     */
    JSONObject req;
    ActivityFleetCalenderBinding binding;
    /**
     * city_list and city_list_id are parallel lists, so spinner position i shows city_list[i] and
     * maps to city_list_id[i]. They are always cleared and filled together; the station pair below
     * follows the same rule.
     */
    ArrayList<String> city_list = new ArrayList<>();
    ArrayList<String> city_list_id = new ArrayList<>();
    ArrayList<String> station_center_list = new ArrayList<>();
    ArrayList<String> station_center_list_id = new ArrayList<>();
    JsonObject object;
    /**
     * Replaced by each successful fleet or search response, and handed to a new Fleet_Adapter.
     */
    ArrayList<DataItem> list = new ArrayList<>();
    Fleet_Adapter fleet_adapter;
    boolean isavailable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fleet_calender);

        // Read once per onCreate. The token is passed as the first argument of every API call in
        // this class.
        uid = Temperory_Storage.get_uid(this);
        token = Temperory_Storage.get_token(this);
        islevel = Temperory_Storage.get_is_level(this);
        // Initial state from the stored level only. get_user_info later enables or disables the
        // city spinner again from the role the server returns.
        if (islevel.equalsIgnoreCase("on_Station")) {
            binding.city.setEnabled(false);
        } else binding.city.setEnabled(true);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens MainActivity with a new intent; this activity is not finished here.
                Intent intent = new Intent(FleetCalenderActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the title and search icon for the search field and its clear button.
                binding.editSearch.setVisibility(View.VISIBLE);
                binding.clear.setVisibility(View.VISIBLE);
                binding.title.setVisibility(View.GONE);
                binding.search.setVisibility(View.GONE);
                if (binding.editSearch.getVisibility() == View.VISIBLE) {
                    binding.editSearch.requestFocus();
                    InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Forces the soft keyboard open so the user can type at once into the focused
                    // field.
                    imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                }
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clear button acts in two steps. With text present it only empties the field.
                // With the field already empty it collapses the search UI, hides the keyboard and
                // reloads the unfiltered list.
                if (binding.editSearch.getText().toString().isEmpty()) {
                    binding.editSearch.setVisibility(View.GONE);
                    binding.clear.setVisibility(View.GONE);
                    binding.title.setVisibility(View.VISIBLE);
                    binding.search.setVisibility(View.VISIBLE);
                    InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imgr.hideSoftInputFromWindow(binding.editSearch.getWindowToken(), 0);

                    // Restores the full list for the current date, city and station after the
                    // search is closed.
                    get_fleet(current_day, current_month, current_year, cityid, stationid);

                } else {
                    // Emptying the text fires afterTextChanged with an empty string, which calls
                    // get_fleet. The list is therefore reloaded on the first press, and the second
                    // press closes the search.
                    binding.editSearch.setText("");
                }
            }
        });
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit sends a request. Typing "AB" sends a search for "A", then one for
                // "AB". Deleting back to empty falls through to get_fleet.
                if (!editable.toString().isEmpty()) {
                    search_fleet(editable.toString(), current_day, current_month, current_year, cityid, stationid);

                } else {
                    get_fleet(current_day, current_month, current_year, cityid, stationid);

                }
            }
        });
        // Starts the loading chain: profile, then spinners, then the station selection, which
        // triggers the fleet load.
        get_user_info();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the current filters. The refresh spinner is stopped in get_fleet's
                // callbacks.
                get_fleet(current_day, current_month, current_year, cityid, stationid);
            }
        });
        binding.tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts from the profile, so the spinners are rebuilt as well as the
                // list.
                get_user_info();
            }
        });
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // diff is the distance in pixels between the bottom of the last child and the
                // bottom of the visible scroll area. It is 0 when scrolled to the end.
                View view = binding.nestedScroll.getChildAt(binding.nestedScroll.getChildCount() - 1);
                int diff = (view.getBottom() - (binding.nestedScroll.getHeight() + binding.nestedScroll.getScrollY()));
            }
        });
        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January is 0.
        int mYear = calendar.get(Calendar.YEAR); // current year
        int mMonth = calendar.get(Calendar.MONTH); // current month
        int mDay = calendar.get(Calendar.DAY_OF_MONTH); // current day
        // get current date time with Calendar()
        Calendar cal = Calendar.getInstance();
        cal.set(calendar.YEAR, mYear);
        cal.set(calendar.MONTH, mMonth);
        cal.set(calendar.DAY_OF_MONTH, mDay);
        // Stored as strings. A month index of 0 becomes current_month "1", because the server
        // request uses one-based months.
        current_day = mDay + "";
        current_month = (mMonth + 1) + "";
        current_year = mYear + "";
        // Label format is weekday name, day number, month name, year, using the default locale's
        // long names.
        binding.dateTime.setText(cal.getDisplayName(calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + " " + mDay + " " + cal.getDisplayName(calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + mYear);
        binding.dateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog always opens at the date captured when onCreate ran (mYear, mMonth,
                // mDay), not at the date last picked.
                DatePickerDialog datePickerDialog = new DatePickerDialog(FleetCalenderActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(calendar.YEAR, i);
                        cal.set(calendar.MONTH, i1);
                        cal.set(calendar.DAY_OF_MONTH, i2);
                        binding.dateTime.setText(cal.getDisplayName(calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + " " + i2 + " " + cal.getDisplayName(calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + i);
                        current_day = i2 + "";
                        // The picker also gives a zero-based month. Adding 1 keeps current_month
                        // one-based, matching onCreate.
                        current_month = (i1 + 1) + "";
                        current_year = i + "";
                        // Every date change reloads the list for the current city and station.
                        get_fleet(current_day, current_month, current_year, cityid, stationid);

                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();


            }
        });

        binding.city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the spinner position to the city id through the parallel list. Setting a
                // new city adapter also leads here for the initially shown entry.
                cityid = city_list_id.get(i);
                // The role is written by get_user_info. For "on_Station" users the stations come
                // only from the profile, so no station request is made.
                String prof_role = Temperory_Storage.get_role(FleetCalenderActivity.this);
                if (prof_role != null) {
                    if (!prof_role.equalsIgnoreCase("on_Station")) {
                        get_stations(city_list_id.get(i));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Vertical, non-reversed list for the fleet entries.
        binding.fleetList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.locationCenter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Records the chosen station, loads its fleet, and persists its id so later
                // station lists can reselect it.
                stationid = station_center_list_id.get(i);
                stationname = station_center_list.get(i);
                get_fleet(current_day, current_month, current_year, cityid, stationid);
                Temperory_Storage.set_fleet_station(FleetCalenderActivity.this, stationid);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }


    /**
     * Loads the cities available to this user and role, and empties the station spinner so no
     * stations from an earlier city remain.
     */
    public void get_cities() {
        binding.fleetList.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        ProgressBar.showProgressBar(true, this);
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            // The role stored by get_user_info is sent as "type".
            req.put("type", Temperory_Storage.get_role(FleetCalenderActivity.this));
            // Converts the org.json object into a Gson JsonObject for the Retrofit body. If put
            // throws, object stays the empty JsonObject created above and is sent as is.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClass.getClient().create(API_Service.class).city(token, object).enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                ProgressBar.showProgressBar(false, FleetCalenderActivity.this);
                // With no body the previous city and station lists are left untouched.
                if (response.body() == null) {
                    Toast.makeText(FleetCalenderActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    city_list.clear();
                    city_list_id.clear();
                    if (response.body().getData() != null) {
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            city_list.add(response.body().getData().get(i).getName());
                            city_list_id.add(response.body().getData().get(i).getId());
                            // The adapter is set on each pass over the data. After the loop the
                            // spinner shows every returned city.
                            binding.city.setAdapter(new ArrayAdapter(FleetCalenderActivity.this, R.layout.support_simple_spinner_dropdown_item, city_list));
                        }
                        // Clearing and re-setting the station adapter blanks the spinner until a
                        // city selection loads its stations.
                        station_center_list.clear();
                        station_center_list_id.clear();
                        binding.locationCenter.setAdapter(new ArrayAdapter(FleetCalenderActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));


                    }
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, FleetCalenderActivity.this);
                // The list was hidden at the start of this call, so on failure only the error
                // layout with its retry button is visible.
                binding.errorLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Loads the pickup locations of one city into the station spinner, then reselects the station
     * saved in storage if it is among them.
     */
    public void get_stations(String cityid) {
        binding.fleetList.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        ProgressBar.showProgressBar(true, this);
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("city", cityid);
            req.put("id", uid);
            req.put("type", Temperory_Storage.get_role(FleetCalenderActivity.this));
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClass.getClient().create(API_Service.class).stationlocation(token, object).enqueue(new Callback<StationsResponse>() {
            @Override
            public void onResponse(Call<StationsResponse> call, Response<StationsResponse> response) {
                ProgressBar.showProgressBar(false, FleetCalenderActivity.this);
                if (response.body() == null) {
                    Toast.makeText(FleetCalenderActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    // The code is compared as the string "200". Any other code is passed to
                    // AllValidation.check with the server message.
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        station_center_list.clear();
                        station_center_list_id.clear();
                        if (response.body().getData() != null && response.body().getData().size() != 0) {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                station_center_list.add(response.body().getData().get(i).getPickupLocationName());
                                station_center_list_id.add(response.body().getData().get(i).getId());
                                binding.locationCenter.setAdapter(new ArrayAdapter(FleetCalenderActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));


                            }
                            // Reselects the last used station. For example, if the stored id
                            // matches index 2, setSelection(2) fires the station listener, which
                            // loads that station's fleet.
                            for (int i = 0; i < station_center_list_id.size(); i++) {
                                String fleet_station = Temperory_Storage.get_fleet_station(FleetCalenderActivity.this);
                                if (fleet_station != null) {
                                    if (station_center_list_id.get(i).equalsIgnoreCase(fleet_station)) {
                                        binding.locationCenter.setSelection(i);
                                    }
                                }
                            }
                            if (isavailable) {
                                isavailable = false;
                            }
                        } else {
                            // An empty response installs an adapter over the now-empty list, which
                            // clears the stations left over from the previous city.
                            binding.locationCenter.setAdapter(new ArrayAdapter(FleetCalenderActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));

                        }

                    } else {
                        AllValidation.check(FleetCalenderActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<StationsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, FleetCalenderActivity.this);
                binding.errorLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * The parameters shadow the static fields of the same names, so callers decide which date,
     * city and station are sent. The day, month and year strings must hold integers for parseInt.
     */
    public void get_fleet(String current_day, String current_month, String current_year, String cityid, String stationid) {
        ProgressBar.showProgressBar(true, this);
        binding.errorLayout.setVisibility(View.GONE);
        req = new JSONObject();
        object = new JsonObject();
        JSONObject req1 = new JSONObject();
        try {
            // Sent as JSON numbers nested under "fleetDate". Day "5" and month "3" become
            // {"day":5,"month":3,...}.
            req1.put("day", Integer.parseInt(current_day));
            req1.put("month", Integer.parseInt(current_month));
            req1.put("year", Integer.parseInt(current_year));
            req.put("id", uid);
            req.put("city_id", cityid);
            req.put("station_id", stationid);
            req.put("fleetDate", req1);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the full-screen ProgressBar helper. search_fleet uses the inline progress view
        // instead.
        RetrofitClass.getClient().create(API_Service.class).fleetdetails(token, object).enqueue(new Callback<FleetCalenderResponse>() {
            @Override
            public void onResponse(Call<FleetCalenderResponse> call, Response<FleetCalenderResponse> response) {
                ProgressBar.showProgressBar(false, FleetCalenderActivity.this);
                // Stops a pull-to-refresh started by the swipe listener. The failure branch does
                // the same.
                binding.swipeRefresh.setRefreshing(false);
                if (response.body() == null) {
                    Toast.makeText(FleetCalenderActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null && response.body().getData().size() != 0) {

                            binding.noFleet.setVisibility(View.GONE);
                            binding.fleetList.setVisibility(View.VISIBLE);
                            // A new adapter is built for every response rather than updating the
                            // old one.
                            list = (ArrayList<DataItem>) response.body().getData();
                            fleet_adapter = new Fleet_Adapter(FleetCalenderActivity.this, list);
                            binding.fleetList.setAdapter(fleet_adapter);
                        } else {
                            // An empty result swaps the list for the "no fleet" view. It is not
                            // treated as an error.
                            binding.fleetList.setVisibility(View.GONE);
                            binding.noFleet.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AllValidation.check(FleetCalenderActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<FleetCalenderResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, FleetCalenderActivity.this);
                // Shows the Throwable's string form, then the error layout with its retry button.
                Toast.makeText(FleetCalenderActivity.this, "" + t, Toast.LENGTH_SHORT).show();
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.swipeRefresh.setRefreshing(false);

            }
        });
    }

    /**
     * Same request and handling as get_fleet, plus a "bikeNumber" key holding the typed text. It
     * uses the fleet_search endpoint, shows the inline progress view, and keeps the search field
     * visible after a non-empty result.
     */
    public void search_fleet(String bikenumber, String current_day, String current_month, String current_year, String cityid, String stationid) {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.errorLayout.setVisibility(View.GONE);
        req = new JSONObject();
        object = new JsonObject();
        JSONObject req1 = new JSONObject();
        try {
            req1.put("day", Integer.parseInt(current_day));
            req1.put("month", Integer.parseInt(current_month));
            req1.put("year", Integer.parseInt(current_year));
            req.put("id", uid);
            req.put("city_id", cityid);
            req.put("station_id", stationid);
            req.put("fleetDate", req1);
            // The raw search text is sent unchanged, with no trimming.
            req.put("bikeNumber", bikenumber);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClass.getClient().create(API_Service.class).fleet_search(token, object).enqueue(new Callback<FleetCalenderResponse>() {
            @Override
            public void onResponse(Call<FleetCalenderResponse> call, Response<FleetCalenderResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                if (response.body() == null) {
                    Toast.makeText(FleetCalenderActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null && response.body().getData().size() != 0) {

                            binding.noFleet.setVisibility(View.GONE);
                            binding.fleetList.setVisibility(View.VISIBLE);
                            list = (ArrayList<DataItem>) response.body().getData();
                            fleet_adapter = new Fleet_Adapter(FleetCalenderActivity.this, list);
                            binding.fleetList.setAdapter(fleet_adapter);
                            binding.editSearch.setVisibility(View.VISIBLE);
                        } else {
                            binding.fleetList.setVisibility(View.GONE);
                            binding.noFleet.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AllValidation.check(FleetCalenderActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<FleetCalenderResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(FleetCalenderActivity.this, "" + t, Toast.LENGTH_SHORT).show();
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.swipeRefresh.setRefreshing(false);

            }
        });
    }

    /**
     * Fetches the user profile, stores the role, and fills both spinners from the cities and
     * stations assigned to the user.
     */
    public void get_user_info() {
        ProgressBar.showProgressBar(true, this);
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitClass.getClient().create(API_Service.class).profile(token, object).enqueue(new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                ProgressBar.showProgressBar(false, FleetCalenderActivity.this);
                if (response.body() == null) {
                    Toast.makeText(FleetCalenderActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {
                            // Stored before the spinners are filled, because the city listener
                            // reads the role when a city gets selected.
                            Temperory_Storage.set_role(FleetCalenderActivity.this, response.body().getData().getRole());

                            // The server role replaces the stored level from onCreate when
                            // deciding whether the city spinner can be changed.
                            if (response.body().getData().getRole().equalsIgnoreCase("on_Station")) {
                                binding.city.setEnabled(false);
                                binding.city.setClickable(false);
                            } else {
                                binding.city.setEnabled(true);
                                binding.city.setClickable(true);
                            }
                            // Filling the city spinner leads to a city selection, which for roles
                            // other than "on_Station" requests that city's stations.
                            if (response.body().getData().getPosition_city() != null) {
                                city_list.clear();
                                city_list_id.clear();
                                for (int i = 0; i < response.body().getData().getPosition_city().size(); i++) {
                                    city_list.add(response.body().getData().getPosition_city().get(i).getName());
                                    city_list_id.add(response.body().getData().getPosition_city().get(i).getId());
                                    binding.city.setAdapter(new ArrayAdapter(FleetCalenderActivity.this, R.layout.support_simple_spinner_dropdown_item, city_list));
                                }
                            }
                            if (response.body().getData().getPosition_station() != null) {
                                station_center_list.clear();
                                station_center_list_id.clear();
                                // An empty station list still gets an adapter, so entries from an
                                // earlier load disappear.
                                if (response.body().getData().getPosition_station().size() == 0) {
                                    binding.locationCenter.setAdapter(new ArrayAdapter(FleetCalenderActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));
                                }

                                for (int i = 0; i < response.body().getData().getPosition_station().size(); i++) {
                                    station_center_list.add(response.body().getData().getPosition_station().get(i).getPickupLocationName());
                                    station_center_list_id.add(response.body().getData().getPosition_station().get(i).getId());
                                    binding.locationCenter.setAdapter(new ArrayAdapter(FleetCalenderActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));
                                }
                                // Reselects the saved station when its id is present. The
                                // resulting selection triggers the fleet load.
                                for (int i = 0; i < station_center_list_id.size(); i++) {
                                    String fleet_station = Temperory_Storage.get_fleet_station(FleetCalenderActivity.this);
                                    if (fleet_station != null) {
                                        if (station_center_list_id.get(i).equalsIgnoreCase(fleet_station)) {
                                            binding.locationCenter.setSelection(i);
                                        }
                                    }
                                }
                            }

                        }

                    } else {
                        AllValidation.check(FleetCalenderActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, FleetCalenderActivity.this);
                // Like the other failure handlers this one shows the error layout, whose retry
                // button calls this method again.
                Toast.makeText(FleetCalenderActivity.this, "" + t, Toast.LENGTH_SHORT).show();
                binding.errorLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity with a new intent instead of the default back behaviour. The
        // super method is not called.
        Intent intent = new Intent(FleetCalenderActivity.this, MainActivity.class);
        startActivity(intent);
    }
}
