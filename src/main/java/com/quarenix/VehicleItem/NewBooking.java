/*
 * Shows the bikes available for a chosen pickup and drop window and lets the user switch the
 * pickup station. onCreateView copies the stored uid and token, plus the dates, times, city and
 * station passed in the fragment arguments, into static fields. It then renders the pick and drop
 * day, date, month and 12-hour time, and calls get_stations. That response fills the station
 * spinner and selects the station that was passed in. The spinner's selection listener replaces
 * station and calls get_bikes, which posts the window and station and shows the result through
 * New_Booking_Adapter. Both the on-screen back button and the hardware back key start
 * MainActivity.
 */
package com.quarenix.VehicleItem;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.New_Booking_Adapter;
import com.quarenix.MainActivity;
import com.quarenix.POJO.New_Booking_list.DataItem;
import com.quarenix.POJO.New_Booking_list.NewBookingResponse;
import com.quarenix.POJO.Stations.StationsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentNewBookingBinding;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewBooking extends Fragment {
    New_Booking_Adapter adapter;
    FragmentNewBookingBinding binding;
    /**
     * These static fields belong to the class, not the instance, so every NewBooking instance
     * shares them and each onCreateView overwrites them.
     */
    public static String start_date="";
    public static String end_date="";
    public static String start_time="";
    public static String end_time="";
    public static String pickCity="";
    public static String pickCityName="";
    /**
     * station starts as the station id from the arguments and is later replaced by the spinner's
     * selection; get_bikes sends it as pick_station_id.
     */
    public static String station="";
    public static String stationName="";
    public static String token="";
    public static String uid="";
    /**
     * req and object are rebuilt by each request. req is assembled with org.json and then reparsed
     * into the Gson JsonObject that the API_Service calls take.
     */
    JSONObject req;
    JsonObject object;
    ArrayList<DataItem> list=new ArrayList<>();
    /**
     * The two lists are parallel: the station name at index i and the station id at index i
     * describe the same station, and the spinner's positions index into both.
     */
    ArrayList<String> station_center_list = new ArrayList<>();
    ArrayList<String> station_center_list_id = new ArrayList<>();
    public static String show_start_time="";
    public static  String show_end_time="";
    public static String pick_day="";
    public static String drop_day="";
    /**
     * These hold the three-letter month labels shown in pickmonth and dropmonth.
     */
    public static String pickmonthshort="";
    public static String dropmonthshort="";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_booking, container, false);
        uid= Temperory_Storage.get_uid(getActivity());
        token= Temperory_Storage.get_token(getActivity());
        // getArguments() must be non-null here. The four date and time strings are split below, so
        // if any of them is missing the view creation fails with a NullPointerException.
        start_date=getArguments().getString("start_date");
        end_date=getArguments().getString("end_date");
        start_time=getArguments().getString("start_time");
        end_time=getArguments().getString("end_time");
        pickCity=getArguments().getString("pickCity");
        pickCityName=getArguments().getString("pickCityName");
        station=getArguments().getString("station");
        stationName=getArguments().getString("stationName");
        show_start_time=getArguments().getString("show_start_time");
        show_end_time=getArguments().getString("show_end_time");
        pick_day=getArguments().getString("pick_day");
        drop_day=getArguments().getString("drop_day");
        MainActivity.toolbar.setVisibility(View.GONE);
        binding.pickday.setText(pick_day);
        binding.dropday.setText(drop_day);


        // start_time is expected as "H:mm" on a 24-hour clock. For example, "15:30" shows "3:30
        // PM", "12:05" shows "12:05 PM" and "0:05" shows "12:05 AM". "09:00" keeps its text as
        // "09:00 AM".
        String[] time=start_time.split(":");
        if (Integer.valueOf(time[0])>12)
        {
            binding.picktime.setText(String.valueOf(Integer.valueOf(time[0])-12)+":"+time[1]+" PM");
        }
        else if (Integer.valueOf(time[0])==12)
        {
            binding.picktime.setText(time[0]+":"+time[1]+" PM");
        }
        else if (Integer.valueOf(time[0])==0)
        {
            binding.picktime.setText("12:"+time[1]+" AM");
        }
        else {
            binding.picktime.setText(time[0]+":"+time[1]+" AM");
        }
        // end_time goes through the same 12-hour conversion into droptime; for example, "21:45"
        // shows "9:45 PM".
        String[] time2=end_time.split(":");
        if (Integer.valueOf(time2[0])>12)
        {
            binding.droptime.setText(String.valueOf(Integer.valueOf(time2[0])-12)+":"+time2[1]+" PM");
        }
        else if (Integer.valueOf(time2[0])==12)
        {
            binding.droptime.setText(time2[0]+":"+time2[1]+" PM");
        }
        else if (Integer.valueOf(time2[0])==0)
        {
            binding.droptime.setText("12:"+time2[1]+" AM");
        }
        else {
            binding.droptime.setText(time2[0]+":"+time2[1]+" AM");
        }

        // start_date is "day-month-year". The day is shown as written, and the month text picks
        // the label, so "14-3-…" shows "14" and "Mar". The month is matched only as exact text "1"
        // to "12"; any other text leaves pickmonthshort holding its previous value.
        String[] date1=start_date.split("-");
        binding.pickdate.setText(date1[0]);
        if (date1[1].equalsIgnoreCase("1"))
        {
            pickmonthshort="Jan";
        }
        else  if (date1[1].equalsIgnoreCase("2"))
        {
            pickmonthshort="Feb";
        }
        else  if (date1[1].equalsIgnoreCase("3"))
        {
            pickmonthshort="Mar";
        }
        else  if (date1[1].equalsIgnoreCase("4"))
        {
            pickmonthshort="Apr";
        }
        else  if (date1[1].equalsIgnoreCase("5"))
        {
            pickmonthshort="May";
        }
        else  if (date1[1].equalsIgnoreCase("6"))
        {
            pickmonthshort="Jun";
        }
        else  if (date1[1].equalsIgnoreCase("7"))
        {
            pickmonthshort="Jul";
        }
        else  if (date1[1].equalsIgnoreCase("8"))
        {
            pickmonthshort="Aug";
        }
        else  if (date1[1].equalsIgnoreCase("9"))
        {
            pickmonthshort="Spt";
        }
        else  if (date1[1].equalsIgnoreCase("10"))
        {
            pickmonthshort="Oct";
        }
        else  if (date1[1].equalsIgnoreCase("11"))
        {
            pickmonthshort="Nov";
        }
        else  if (date1[1].equalsIgnoreCase("12"))
        {
            pickmonthshort="Dec";
        }
        binding.pickmonth.setText(pickmonthshort);

        // end_date goes through the same split and month lookup into dropdate and dropmonth.
        String[] date2=end_date.split("-");
        binding.dropdate.setText(date2[0]);
        if (date2[1].equalsIgnoreCase("1"))
        {
            dropmonthshort="Jan";
        }
        else  if (date2[1].equalsIgnoreCase("2"))
        {
            dropmonthshort="Feb";
        }
        else  if (date2[1].equalsIgnoreCase("3"))
        {
            dropmonthshort="Mar";
        }
        else  if (date2[1].equalsIgnoreCase("4"))
        {
            dropmonthshort="Apr";
        }
        else  if (date2[1].equalsIgnoreCase("5"))
        {
            dropmonthshort="May";
        }
        else  if (date2[1].equalsIgnoreCase("6"))
        {
            dropmonthshort="Jun";
        }
        else  if (date2[1].equalsIgnoreCase("7"))
        {
            dropmonthshort="Jul";
        }
        else  if (date2[1].equalsIgnoreCase("8"))
        {
            dropmonthshort="Aug";
        }
        else  if (date2[1].equalsIgnoreCase("9"))
        {
            dropmonthshort="Spt";
        }
        else  if (date2[1].equalsIgnoreCase("10"))
        {
            dropmonthshort="Oct";
        }
        else  if (date2[1].equalsIgnoreCase("11"))
        {
            dropmonthshort="Nov";
        }
        else  if (date2[1].equalsIgnoreCase("12"))
        {
            dropmonthshort="Dec";
        }
        binding.dropmonth.setText(dropmonthshort);


        // Going back starts a new MainActivity rather than popping this fragment.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i= new Intent(getContext(), MainActivity.class);
                startActivity(i);
            }
        });
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        // The station request is enqueued before the spinner listener below is attached. This
        // still works because Retrofit delivers the response on the main thread, which cannot
        // happen until onCreateView has returned.
        get_stations(uid,pickCity);

        // Retries the bike list with the current station; get_bikes hides errorLayout before it
        // posts the request.
        binding.tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                get_bikes();
            }
        });
        binding.stationList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // pos is valid for station_center_list_id because the spinner's adapter is built
                // from station_center_list in the same order. The spinner also reports its first
                // selection through this listener, and this is how the bike list first loads once
                // the stations arrive.
                station = station_center_list_id.get(pos);
                get_bikes();

            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Opens the date picker and the time picker together, so the time dialog is shown on top
        // of the date dialog.
        binding.mLinearStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTruitonDatePickerDialog(binding.getRoot());
                showTruitonTimePickerDialog(binding.getRoot());
            }
        });


        // The root view must be focusable and focused to receive key events; without these two
        // calls the key listener below would not be invoked.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent e) {
                // Only the key-down half of the back press is handled. Returning true consumes it
                // so the default back handling does not also run, while every other key returns
                // false and passes on.
                if (e.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        Intent i = new Intent(getActivity(), MainActivity.class);
                        startActivity(i);

                        return true;

                    }
                }
                return false;
            }
        });

        return binding.getRoot();
    }

    // using date picker fragment here
    public static  class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener{

        /**
         * DialogFragment is recreated through its public no-argument constructor, which is why
         * this class and TimePickerFragment are static nested classes with empty constructors.
         */
        public DatePickerFragment(){

        }
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // The dialog opens on today's date. Calendar.MONTH is zero-based, which matches what
            // DatePickerDialog expects.
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            return new DatePickerDialog(getActivity(),this,year,month,day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        }
    }

    public static  class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener{

        public TimePickerFragment(){

        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            // The dialog opens at the current time and uses 24-hour mode only when the device is
            // set to a 24-hour clock.
            return new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));

        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        }
    }

    public void showTruitonDatePickerDialog(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        // The tag "datePicker" identifies this dialog in the fragment manager; the time dialog
        // uses "timePicker".
        newFragment.show(getFragmentManager(), "datePicker");
    }
    public void showTruitonTimePickerDialog(View v) {
        TimePickerFragment newFragment = new TimePickerFragment();
        newFragment.show(getFragmentManager(), "timePicker");
    }
    /**
     * Posts the city, the uid field and the stored role as JSON with the token, and keeps the
     * progress bar visible until one of the two callbacks runs.
     */
    public  void get_stations(String id,String city) {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        JSONObject pick_date = new JSONObject();
        try {
            req.put("city",city);
            req.put("id",uid);
            req.put("type", Temperory_Storage.get_role(getActivity()));

            object = (JsonObject) new JsonParser().parse(req.toString());


        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        API_Service apiService =
                RetrofitClass.getClient().create(API_Service.class);

        Call<StationsResponse> call = apiService.stationlocation(token,object);
        call.enqueue(new Callback<StationsResponse>() {
            @Override
            public void onResponse(Call<StationsResponse> call, Response<StationsResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                // The progress bar is hidden first so it is never left showing. The callback then
                // stops if the fragment is no longer attached, because the Toast and the spinner
                // adapter need an activity.
                if (getActivity() == null) return;
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    // The status is compared as the text "200". Any other code is passed, along
                    // with the message, to AllValidation.check.
                    if (response.body().getCode().equalsIgnoreCase("200")) {

                        // Both lists are cleared together so they stay index-aligned when they are
                        // refilled.
                        station_center_list.clear();
                        station_center_list_id.clear();
                        if (response.body().getData() == null || response.body().getData().size() == 0) {
                            // An empty or null station list installs an empty adapter, so the
                            // spinner shows nothing, no selection is reported and get_bikes is not
                            // called.
                            binding.stationList.setAdapter(new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, station_center_list));
                        } else {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                station_center_list.add(response.body().getData().get(i).getPickupLocationName());
                                station_center_list_id.add(response.body().getData().get(i).getId());
                                // The adapter is replaced on each pass, so the last one installed
                                // holds every name.
                                binding.stationList.setAdapter(new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, station_center_list));
                            }
                            // Selects the position whose id equals station, ignoring case. With
                            // ids "4" and "9" and station "9", position 1 is selected. If no id
                            // matches, the spinner stays at position 0; if several match, the last
                            // one wins.
                            for (int i=0;i<station_center_list_id.size();i++)
                            {
                                if (station_center_list_id.get(i).equalsIgnoreCase(station))
                                {
                                    binding.stationList.setSelection(i);
                                }
                            }
                            }
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }

                }
                }

            @Override
            public void onFailure(Call<StationsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                // The toast shows the Throwable's toString(), which is its class name and message.
                Toast.makeText(getActivity(),""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Builds the request from the static fields: each date is split into day, month and year
     * objects, so "14-3-…" becomes pickDate {"day":"14","month":"3","year":…}. The times are sent
     * in the "H:mm" form they arrived in.
     */
    public  void get_bikes() {
        ProgressBar.showProgressBar(true, getActivity());
        // errorLayout is hidden at the start of every attempt, and onFailure is the only place
        // that shows it again.
        binding.errorLayout.setVisibility(View.GONE);
        req = new JSONObject();
        object = new JsonObject();
        JSONObject pick_date = new JSONObject();
        JSONObject drop_date = new JSONObject();
        try {
            String[] date1 = start_date.split("-");
            pick_date.put("day",date1[0]);
            pick_date.put("month",date1[1]);
            pick_date.put("year",date1[2]);
            String[] date2 = end_date.split("-");
            drop_date.put("day",date2[0]);
            drop_date.put("month",date2[1]);
            drop_date.put("year",date2[2]);
            req.put("id",uid);
            req.put("pickDate", pick_date);
            req.put("dropDate",drop_date);
            req.put("pickTime",start_time);
            req.put("dropTime",end_time);
            req.put("pickCity",pickCity);

            req.put("pick_station_id",station);
            object = (JsonObject) new JsonParser().parse(req.toString());


        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        API_Service apiService =
                RetrofitClass.getClient().create(API_Service.class);

        Call<NewBookingResponse> call = apiService.productlist(token,object);
        call.enqueue(new Callback<NewBookingResponse>() {
            @Override
            public void onResponse(Call<NewBookingResponse> call, Response<NewBookingResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                            // An empty or null result hides the list and shows the noBooking view
                            // instead.
                            if (response.body().getData() == null || response.body().getData().size() == 0) {
                                binding.list.setVisibility(View.GONE);
                                binding.noBooking.setVisibility(View.VISIBLE);
                            } else {
                                binding.list.setVisibility(View.VISIBLE);
                                binding.noBooking.setVisibility(View.GONE);
                                // The cast succeeds only if getData() returns an ArrayList
                                // instance. Each response replaces list and installs a new adapter
                                // rather than updating the old one.
                                list = (ArrayList<DataItem>) response.body().getData();
                                adapter = new New_Booking_Adapter(getActivity(), list);
                                binding.list.setAdapter(adapter);
                            }
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<NewBookingResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                Toast.makeText(getActivity(),""+t, Toast.LENGTH_SHORT).show();
                // Showing errorLayout exposes the try-again button, which calls get_bikes again.
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
