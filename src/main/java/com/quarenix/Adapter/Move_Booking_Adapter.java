/*
 * Shows each station as a row labelled with its pickup location name. Tapping a row asks the
 * server to move the booking held in BookingDetails.booking_id to that station. Each bind
 * refreshes the user id and token from Temperory_Storage into fields that move_booking later
 * reads, so a row must be bound before its tap sends a request. move_booking shows a progress bar
 * and posts the request asynchronously. On a "200" code it dismisses
 * BookingDetails.move_booking_dialog and opens MainActivity; other codes go to
 * AllValidation.check.
 */
package com.quarenix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.MainActivity;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Stations.DataItem;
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

/**
 * The context passed in must be an AppCompatActivity, since move_booking casts it to one to show
 * and hide the progress bar.
 */
public class Move_Booking_Adapter extends RecyclerView.Adapter<Move_Booking_Adapter.ViewHolder> {
    Context context;
    ArrayList<DataItem> list=new ArrayList<>();
    LayoutInflater layoutInflater;
    /**
     * uid and token start empty, are set on every bind, and are then read by move_booking when a
     * row is tapped.
     */
    String uid="";
    String token="";

    public Move_Booking_Adapter(Context context, ArrayList<DataItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Move_Booking_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created from the first parent and reused for every later row.
        if (layoutInflater==null){
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        SwapBikeListBinding binding=DataBindingUtil.inflate(layoutInflater, R.layout.swap_bike_list,parent,false);

        return new Move_Booking_Adapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        uid= Temperory_Storage.get_uid(context);
        token= Temperory_Storage.get_token(context);

        // A row with no pickup location name shows no name, not the one its recycled view showed.
        if (list.get(position).getPickupLocationName()!=null){
            holder.binding.bike.setText(list.get(position).getPickupLocationName());
        }else {
            holder.binding.bike.setText("");
        }

        holder.binding.bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped row's station id becomes booking_Station_id in the request body.
                move_booking(list.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        SwapBikeListBinding binding;
        public ViewHolder(@NonNull SwapBikeListBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }

    public void move_booking(String pickup_id) {
        ProgressBar.showProgressBar(true,(AppCompatActivity) context);

        JSONObject jsonObject=new JSONObject();
        JsonObject gsonObject=new JsonObject();
        try {

            // The body carries the stored user id, the booking being moved (read from
            // BookingDetails at tap time) and the target station id.
            jsonObject.put("id",uid);
            jsonObject.put("booking_id", BookingDetails.booking_id);
            jsonObject.put("booking_Station_id",pickup_id);

            JsonParser jsonParser=new JsonParser();
            // The org.json object is turned into the Gson JsonObject that the Retrofit call takes
            // by reparsing its text; if a put fails, the empty JsonObject created above is still
            // sent.
            gsonObject=(JsonObject) jsonParser.parse(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        API_Service apiService=RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> responseCall=apiService.booking_move(token,gsonObject);
        responseCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The progress bar is hidden first in both callbacks, so it is closed whatever the
                // outcome.
                ProgressBar.showProgressBar(false,(AppCompatActivity) context);

                // Retrofit leaves the body null for unsuccessful HTTP statuses or an empty body,
                // and that case only shows a generic message.
                if (response.body()==null){
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }else if (response.body().getCode().equalsIgnoreCase("200")){
                    // On success the move dialog is dismissed before MainActivity starts.
                    BookingDetails.move_booking_dialog.dismiss();
                    Toast.makeText(context, "Successfully Moved", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(context, MainActivity.class);
                    context.startActivity(intent);
                }else {
                    // Any other code, together with the server's message, is left to
                    // AllValidation.check.
                    AllValidation.check(context,response.body().getCode(),response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,(AppCompatActivity) context);
                // Network or conversion failures show the throwable's own text.
                Toast.makeText(context, ""+t, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
