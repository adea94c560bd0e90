/*
 * Lets a user pick a replacement bike for a booking and submit the swap. On creation it reads the
 * booking id, the pick and drop date-time strings and the station from the fragment arguments. It
 * turns the two date-times into day/month/year objects and whole-hour times, then posts them to
 * fetch candidate bikes into a list. Tapping a row stores that bike's product id and last reading
 * in static fields and opens a reading form; the swap button then posts those with the chosen
 * reason and the entered reading. A successful swap or the hardware back key opens the booking's
 * details screen.
 */
package com.quarenix.Options;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Swap_Bike.DataItem;
import com.quarenix.POJO.Swap_Bike.SwapBikeGetResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentSwapBikwBinding;
import com.quarenix.databinding.SwapBikeListBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwapBike extends Fragment
{
    String uid = "", token = "", pickTime = "", dropTime = "", pickStation = "";
    String pick_date = "", drop_date = "";
    JSONObject req;
    /**
     * Static, so the adapter's row click and the swap call share them; shopproduct_id and last_km
     * stay empty until a row is tapped, and swap_reason until the spinner reports a selection.
     */
    public static String shopproduct_id = "", swap_reason = "", last_km = "", booking_id = "";
    JsonObject object;
    /**
     * Fixed swap reasons fed to the spinner's ArrayAdapter in onCreateView.
     */
    ArrayList<String> list = new ArrayList<>();
    FragmentSwapBikwBinding binding;
    Swap_Bike_Adapter adapter;
    /**
     * Replaced by the response list whenever bikes are returned; the adapter reads from whatever
     * list it was constructed with.
     */
    ArrayList<DataItem> swap_bike_list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_swap_bikw, container, false);

        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());
        // getArguments() must carry these keys, since get_bikes splits pick_date and drop_date and
        // indexes the parts without checking them.
        booking_id = getArguments().getString("booking_id");

        pick_date = getArguments().getString("pick_date");
        drop_date = getArguments().getString("drop_date");
        pickStation = getArguments().getString("station_id");

        list.add("Previous Customer Didn’t Returned The Bike");
        list.add("Bike Not In Deliver Condition");
        list.add("Customer Refused To Take Assigned Bike");

        binding.swapBikeList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.swapReason.setAdapter(new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, list));

        // Runs before the listeners are attached; the request is asynchronous, so the list fills
        // in later from the callback.
        get_bikes();

        binding.swapReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Reads the spinner's current item rather than its position, so the reason sent to
                // the server is the displayed text.
                swap_reason = binding.swapReason.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        binding.swap.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only emptiness is checked here; the reading is sent as trimmed text with no
                // numeric check or comparison against last_km.
                if (binding.kmReading.getText().toString().isEmpty())
                {
                    binding.kmReading.setError("Enter KM Reading");
                }
                else
                {
                    // Passes the static values set when a bike row was tapped.
                    Swap_bike(shopproduct_id, last_km);
                }
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Returns from the reading form to the bike list; the chosen bike's static values
                // are kept.
                binding.swapBikeKmLayout.setVisibility(View.GONE);
                binding.swapBikeList.setVisibility(View.VISIBLE);
            }
        });

        // The root must be focusable and hold focus to receive key events, otherwise the back-key
        // listener below never fires.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    // handle back button's click listener
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        // On back, rebuilds the booking details screen for the same booking id in
                        // the mSwapBikeFrame container and keeps the transaction on the back
                        // stack.
                        Bundle bundle = new Bundle();
                        bundle.putString("booking_id", booking_id);
                        Fragment fragment = new BookingDetails();
                        fragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().replace(R.id.mSwapBikeFrame, fragment).addToBackStack(null).commit();
                        return true;
                    }
                }
                // Other keys, and the key-up half of back, fall through to default handling.
                return false;
            }
        });

        return binding.getRoot();
    }

    /**
     * Parses the two date-time arguments, expected as month/day/year, a comma, then hour:minute
     * and AM or PM, and asks the server for bikes available over that window at the pick station.
     * Minutes are dropped, so each time is sent as a whole hour on a 24-hour clock.
     */
    public void get_bikes()
    {
        String[] p_date = pick_date.split(",");
        String date = p_date[0];
        String[] temp_date = date.split("/");
        String temp_time = p_date[1].trim();
        String[] time = temp_time.split(" ");
        String am_pm = time[1];
        String time_hour = time[0];
        // Only the hour before the colon is kept. Example: 2:30 PM gives hour 2, then 2 % 12 + 12
        // = 14, so pickTime is 14:00; 12:15 AM gives 0:00 and 12:45 PM gives 12:00.
        int hour = Integer.parseInt(time_hour.split(":")[0]);
        // convert the 12-hour clock to a 24-hour "H:00" value
        if (am_pm.equalsIgnoreCase("PM"))
            pickTime = hour % 12 + 12 + ":00";
        else
            pickTime = hour % 12 + ":00";


        String[] d_date = drop_date.split(",");
        String date_drop = d_date[0];
        String[] temp_date_drop = date_drop.split("/");
        String temp_time_drop = d_date[1].trim();
        String[] time_drop = temp_time_drop.split(" ");
        String am_pm_drop = time_drop[1];
        String time_hour_drop = time_drop[0];
        int hour_drop = Integer.parseInt(time_hour_drop.split(":")[0]);
        // Same rule as the pick time: 11:00 AM stays 11:00 and 11:00 PM becomes 23:00.
        if (am_pm_drop.equalsIgnoreCase("PM"))
            dropTime = hour_drop % 12 + 12 + ":00";
        else
            dropTime = hour_drop % 12 + ":00";

        ProgressBar.showProgressBar(true, getActivity());

        // Hides the empty-state message from an earlier response before the new request.
        binding.noBike.setVisibility(View.GONE);

        req = new JSONObject();
        object = new JsonObject();

        JSONObject dropDate = new JSONObject();
        JSONObject pickDate = new JSONObject();

        try
        {
            // Index 0 of the slash split is the month and index 1 the day; each part must be an
            // integer, since Integer.parseInt throws NumberFormatException, which is not a
            // JSONException.
            dropDate.put("day", Integer.parseInt(temp_date_drop[1]));
            dropDate.put("month", Integer.parseInt(temp_date_drop[0]));
            dropDate.put("year", Integer.parseInt(temp_date_drop[2]));


            pickDate.put("day", Integer.parseInt(temp_date[1]));
            pickDate.put("month", Integer.parseInt(temp_date[0]));
            pickDate.put("year", Integer.parseInt(temp_date[2]));

            req.put("id", uid);
            req.put("dropDate", dropDate);
            req.put("pickDate", pickDate);
            req.put("dropTime", dropTime);
            req.put("pickTime", pickTime);
            req.put("booking_id", booking_id);
            req.put("pickStation", pickStation);

            // The body is built with org.json and reparsed into a Gson JsonObject for the Retrofit
            // call; if a put throws, object stays the empty JsonObject created above and is still
            // sent.
            object = (JsonObject) new JsonParser().parse(req.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // The stored token goes with the body to swap_get; the callback runs later, possibly after
        // the fragment has left its activity.
        RetrofitClass.getClient().create(API_Service.class).swap_get(token, object).enqueue(new Callback<SwapBikeGetResponse>()
        {
            @Override
            public void onResponse(Call<SwapBikeGetResponse> call, Response<SwapBikeGetResponse> response)
            {
                // The progress bar is hidden before the null check, so it is dismissed even when
                // the fragment is detached.
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                if (response.body() == null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The server's own code field, compared as text, decides success; any other
                    // code is passed with its message to AllValidation.check.
                    if (response.body().getCode().equalsIgnoreCase("200"))
                    {

                        // Null or empty data shows the no-bike message in place of the list.
                        if (response.body().getData() != null && response.body().getData().size() != 0)
                        {
                            binding.swapBikeList.setVisibility(View.VISIBLE);
                            // A new adapter is made for each response, so a refresh replaces all
                            // rows.
                            swap_bike_list = (ArrayList<DataItem>) response.body().getData();
                            adapter = new Swap_Bike_Adapter(getActivity(), swap_bike_list);
                            binding.swapBikeList.setAdapter(adapter);
                        }
                        else
                        {
                            binding.swapBikeList.setVisibility(View.GONE);
                            binding.noBike.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SwapBikeGetResponse> call, Throwable t)
            {
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                // Shows the Throwable's string form as the message.
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the swap for the current booking with the tapped bike's product id and last reading,
     * the chosen reason and the reading typed into kmReading. On code 200 it opens the booking
     * details in the activity's frame container; any other code goes to AllValidation.check.
     */
    public void Swap_bike(String shopproduct_id, String last_km)
    {
        ProgressBar.showProgressBar(true, getActivity());
        JSONObject object = new JSONObject();
        JsonObject jsonObject = new JsonObject();
        try
        {
            object.put("id", uid);
            object.put("booking_id", booking_id);
            object.put("shopproduct_id", shopproduct_id);
            object.put("swap_bike_reason", swap_reason);
            // The new reading is taken from the field at submit time, while last_km_reading is the
            // value stored from the tapped row.
            object.put("swap_km_reading", binding.kmReading.getText().toString().trim());
            object.put("last_km_reading", last_km);

            jsonObject = (JsonObject) new JsonParser().parse(object.toString());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        RetrofitClass.getClient().create(API_Service.class).swap(token, jsonObject).enqueue(new Callback<LoginResponse>()
        {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
            {
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                if (response.body() == null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (response.body().getCode().equalsIgnoreCase("200"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("booking_id", booking_id);
                        Fragment fragment = new BookingDetails();
                        fragment.setArguments(bundle);
                        // Uses the activity's support fragment manager and R.id.frame, a different
                        // container from the back-key path, which uses mSwapBikeFrame.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
                    }
                    else
                    {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t)
            {
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists the candidate bikes; a tap writes into the outer fragment's binding and static fields,
     * so it is an inner class with access to them.
     */
    public class Swap_Bike_Adapter extends RecyclerView.Adapter<Swap_Bike_Adapter.ViewHolder>
    {
        Context context;
        ArrayList<DataItem> list = new ArrayList<>();
        LayoutInflater layoutInflater;
        String uid = "", token = "";

        public Swap_Bike_Adapter(Context c, ArrayList<DataItem> l)
        {
            this.context = c;
            this.list = l;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // The inflater is created from the first parent and reused for every later row.
            if (layoutInflater == null)
            {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
            SwapBikeListBinding swapBikeListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.swap_bike_list, parent, false);
            return new ViewHolder(swapBikeListBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {

            uid = Temperory_Storage.get_uid(context);
            token = Temperory_Storage.get_token(context);

            // The row shows the registration number and the last reading only when both are
            // present, and the product name alone otherwise.
            if (list.get(position).getRegistrationNo() != null && list.get(position).getLast_km_reading() != null)
            {
                holder.binding.bike.setText(list.get(position).getProductName() + " " + list.get(position).getRegistrationNo() + " " + list.get(position).getLast_km_reading() + "km");
            }
            else
            {
                holder.binding.bike.setText(list.get(position).getProductName());
            }
            holder.binding.bike.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Swaps the list for the reading form and prefills kmReading with the bike's
                    // last reading, so the user edits from that value.
                    binding.swapBikeKmLayout.setVisibility(View.VISIBLE);
                    binding.swapBikeList.setVisibility(View.GONE);
                    binding.bikeNumber.setText(list.get(position).getProductName() + " " + list.get(position).getRegistrationNo() + " ");

                    // These static fields are what the swap button later sends; tapping another
                    // row overwrites them.
                    shopproduct_id = list.get(position).getShopproductId();
                    last_km = list.get(position).getLast_km_reading();
                    binding.kmReading.setText(last_km);
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            /**
             * Kept so onBindViewHolder can set the row text and click listener through the
             * binding.
             */
            SwapBikeListBinding binding;

            public ViewHolder(@NonNull SwapBikeListBinding swapBikeListBinding)
            {
                super(swapBikeListBinding.getRoot());
                this.binding = swapBikeListBinding;
            }
        }
    }
}
