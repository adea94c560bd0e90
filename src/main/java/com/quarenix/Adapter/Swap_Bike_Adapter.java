/*
 * Lists bikes that can be swapped into a booking and, when a row is tapped, posts the swap to the
 * server and opens that booking's details. Each bind refreshes the stored user id and token from
 * Temperory_Storage, then fills the row; a tap calls Swap_bike with the row's shop product id and
 * last km reading. Swap_bike builds a JSON body from those values plus the booking id and reason
 * held in static fields of SwapBike, sends it through Retrofit, and on code 200 replaces the
 * fragment in R.id.frame with BookingDetails. The context must be an AppCompatActivity, because
 * the progress bar and fragment transaction cast it to one.
 */
package com.quarenix.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.Options.SwapBike;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Swap_Bike.DataItem;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.SwapBikeListBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Swap_Bike_Adapter extends RecyclerView.Adapter<Swap_Bike_Adapter.ViewHolder> {

    LayoutInflater layoutInflater;


    ArrayList<DataItem> list = new ArrayList<>();
    Context context;
    /**
     * Read from Temperory_Storage on each bind; Swap_bike sends uid as the body's id field and
     * token with the call.
     */
    String uid = "";
    String token = "";

    public Swap_Bike_Adapter(Context context, ArrayList<DataItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        SwapBikeListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.swap_bike_list, parent, false);
        return new ViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        uid= Temperory_Storage.get_uid(context);
        token= Temperory_Storage.get_token(context);

        //set name on text view
        if (list.get(position).getRegistrationNo()!=null && list.get(position).getLast_km_reading()!=null)
        {
            // The label joins product name, registration number and reading with a km suffix, so a
            // reading of 1200 ends in "1200km"; it is blank unless both registration number and
            // reading are non-null.
            holder.binding.bike.setText(list.get(position).getProductName() + " " + list.get(position).getRegistrationNo() +" "+list.get(position).getLast_km_reading()+"km");
        }
        else
        {
            holder.binding.bike.setText("");
        }


        // The listener captures the position and reads the item only when tapped.
        holder.binding.bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Swap_bike(list.get(position).getShopproductId(),list.get(position).getLast_km_reading());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        SwapBikeListBinding binding;

        public ViewHolder(@NonNull SwapBikeListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    //Api to Swap The Bike
    public void Swap_bike(String shop_id,String km_reading) {
        // The progress bar is shown before the request and hidden in both onResponse and
        // onFailure.
        ProgressBar.showProgressBar(true, (AppCompatActivity) context);
        JSONObject jsonObject = new JSONObject();
        JsonObject gsonObject = new JsonObject();
        try {
            jsonObject.put("id", uid);
            jsonObject.put("booking_id", SwapBike.booking_id);
            jsonObject.put("shopproduct_id", shop_id);
            jsonObject.put("swap_bike_reason", SwapBike.swap_reason);
            // The same km value is sent as both swap_km_reading and last_km_reading.
            jsonObject.put("swap_km_reading", km_reading);
            jsonObject.put("last_km_reading", km_reading);

            // The org.json object is serialised and re-parsed into a Gson JsonObject, the body
            // type the swap call takes.
            JsonParser jsonParser = new JsonParser();
            gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
        } catch (JSONException e) {
            // If any put throws, gsonObject keeps its initial empty value and that empty body is
            // still sent.
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        // The token goes to swap as its first argument, alongside the body.
        Call<LoginResponse> call = apiService.swap(token, gsonObject);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, (AppCompatActivity) context);
                // Retrofit gives a null body for a non-success HTTP status, which lands here as a
                // generic toast.
                if (response.body() == null) {

                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    // The code is compared as text, ignoring case; on "200" the booking id from
                    // SwapBike is passed to BookingDetails, and the transaction joins the back
                    // stack so Back returns to this screen.
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("booking_id", SwapBike.booking_id);
                        Fragment fragment = new BookingDetails();
                        fragment.setArguments(bundle);
                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frame, fragment)
                                .addToBackStack(null)
                                .commit();
                    } else {
                        // Any other code is handed with the server's message to
                        // AllValidation.check.
                        AllValidation.check(context, response.body().getCode(), response.body().getMessage());
                    }


                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, (AppCompatActivity) context);
                // Network or parsing failures show the throwable's toString as a short toast.
                Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
