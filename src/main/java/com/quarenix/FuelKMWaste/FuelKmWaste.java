/*
 * Fetches the signed-in user's list of DataItem records from a remote API and shows them as cards
 * in a vertical RecyclerView. onCreate reads the uid and token into static fields, then
 * mGetQueryList sends the uid in a JSON body with the token through Retrofit. On a body code of
 * 200 it installs a new FuelKMWasteAdapter over the returned list. Tapping a card stores that
 * item's id in a static field of FuelKMDetails before opening it. Both the back button and the
 * on-screen back control lead to MainActivity.
 */
package com.quarenix.FuelKMWaste;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.MainActivity;
import com.quarenix.POJO.FuelKMWaste.DataItem;
import com.quarenix.POJO.FuelKMWaste.FuelKMWasteResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityFuelKmWasteBinding;
import com.quarenix.databinding.FuelKmListBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelKmWaste extends AppCompatActivity {

    /**
     * Starts empty; a successful response replaces this reference with the returned list rather
     * than filling it.
     */
    ArrayList<DataItem> fuel_km_list = new ArrayList<>();
    FuelKMWasteAdapter fuelKMWasteAdapter;
    ActivityFuelKmWasteBinding binding;
    /**
     * Static, so the values outlive this instance and are shared by every instance; onCreate sets
     * uid and token before mGetQueryList reads them.
     */
    public static String uid = "", token = "", status = "";
    /**
     * The body is built as an org.json object, then re-parsed into the Gson JsonObject that the
     * Retrofit call takes.
     */
    JSONObject req;
    JsonObject object;
    public static String filename = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_km_waste);
        // Must run before mGetQueryList at the end of onCreate, because the request uses both
        // values.
        uid = Temperory_Storage.get_uid(this);
        token = Temperory_Storage.get_token(this);

        binding.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with no flags, unlike onBackPressed, and leaves this screen
                // on the back stack.
                Intent intent = new Intent(FuelKmWaste.this, MainActivity.class);
                startActivity(intent);
            }
        });

        // Set once here, so each adapter installed later by the response callback is laid out
        // vertically.
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mGetQueryList();
    }

    public void mGetQueryList(){
        // The progress bar stays up until a callback hides it in the success, non-200 or failure
        // branch.
        ProgressBar.showProgressBar(true,FuelKmWaste.this);
        req = new JSONObject();
        // Reset to an empty object first, so if put throws, an empty body is sent.
        object = new JsonObject();
        try {
            req.put("id",uid);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        // enqueue runs the request asynchronously, and on Android Retrofit delivers the callbacks
        // on the main thread, so they can touch views directly.
        Call<FuelKMWasteResponse> call = api_service.getKMFuelWaste(token,object);

        call.enqueue(new Callback<FuelKMWasteResponse>() {
            @Override
            public void onResponse(Call<FuelKMWasteResponse> call, Response<FuelKMWasteResponse> response) {
                ProgressBar.showProgressBar(false, FuelKmWaste.this);
                // A null body, as for a failed HTTP status, only shows a generic toast.
                if(response.body() == null){
                    Toast.makeText(FuelKmWaste.this,"Something went wrong",Toast.LENGTH_SHORT).show();
                }else if(response.body().getCode() == 200){
                    fuel_km_list.clear();
                    // The cast succeeds only if getData returns an ArrayList; clear() empties the
                    // old list held by any previous adapter before the reference is swapped.
                    fuel_km_list = (ArrayList<DataItem>) response.body().getData();
                    // Each successful response gets a fresh adapter rather than updating the
                    // existing one.
                    fuelKMWasteAdapter = new FuelKMWasteAdapter(FuelKmWaste.this,fuel_km_list);
                    binding.mRecyclerView.setAdapter(fuelKMWasteAdapter);
                    fuelKMWasteAdapter.notifyDataSetChanged();
                }else{
                    // Any other body code only hides the progress bar again and shows no message.
                    ProgressBar.showProgressBar(false, FuelKmWaste.this);
                }
            }

            @Override
            public void onFailure(Call<FuelKMWasteResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, FuelKmWaste.this);
                // The toast shows the throwable's toString, its class name and message.
                Toast.makeText(FuelKmWaste.this,""+t,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An inner class, so it can start activities through FuelKmWaste.this.
     */
    public class FuelKMWasteAdapter extends RecyclerView.Adapter<FuelKMWasteAdapter.ViewHolder> {
        LayoutInflater layoutInflater;
        Context context;
        ArrayList<DataItem> list = new ArrayList<>();
        /**
         * Keeps the given list itself, so getItemCount and binding read whatever that list holds.
         */
        public FuelKMWasteAdapter(Context context,ArrayList<DataItem> list) {
            this.context = context;
            this.list = list;

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Built lazily from the first parent's context and reused for every later row.
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
            FuelKmListBinding binding = DataBindingUtil.inflate(layoutInflater,R.layout.fuel_km_list,parent,false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            holder.binding.mCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id reaches the detail screen only through this static field, so it must
                    // be set before startActivity.
                    FuelKMDetails.mTicketId = ""+list.get(position).getId();
                    Intent intent = new Intent(FuelKmWaste.this,FuelKMDetails.class);
                    startActivity(intent);
                }
            });

            holder.binding.layout.setBackgroundColor(context.getResources().getColor(R.color.grey));
            holder.binding.mOrderId.setText(""+list.get(position).getOrderId());
            // A null registration number shows "--" instead of the text "null".
            if(list.get(position).getRegistration_no() != null){
                holder.binding.mBikeNumber.setText(""+list.get(position).getRegistration_no());
            }else {
                holder.binding.mBikeNumber.setText("--");
            }

            // Status values 0 to 3 each set a label and colour; any other value sets neither here.
            if(list.get(position).getStatus() == 0){
                holder.binding.mStatus.setText("Status: Rejected");
                holder.binding.mStatus.setTextColor(context.getResources().getColor(R.color.red));
            }

            if(list.get(position).getStatus() == 1){
                holder.binding.mStatus.setText("Status: Process");
                holder.binding.mStatus.setTextColor(context.getResources().getColor(R.color.bright_green));
            }

            if(list.get(position).getStatus() == 2){
                holder.binding.mStatus.setText("Status: Pending");
                holder.binding.mStatus.setTextColor(context.getResources().getColor(R.color.orange));
            }

            if(list.get(position).getStatus() == 3){
                holder.binding.mStatus.setText("Status: Resolved");
                holder.binding.mStatus.setTextColor(context.getResources().getColor(R.color.green));
            }

            // Shown as the string form of getCreatedAt, with no formatting.
            holder.binding.mDate.setText(""+list.get(position).getCreatedAt());
            // When level data is null, or holds more than two entries, the row shows "--" as for an
            // empty list, so a recycled view keeps no other entry's values.
            if(list.get(position).getLevelData() != null){

                // With exactly two entries, entry 0 fills the first value pair and entry 1 the
                // second, each value followed by its type with no space, so last 40 with type "x"
                // shows "40x".
                if(list.get(position).getLevelData().size() == 2){
                    holder.binding.mBothLay.setVisibility(View.VISIBLE);
                    holder.binding.mType.setText("FUEL KM Difference");
                    holder.binding.mLastValue.setText(""+list.get(position).getLevelData().get(0).getLast()+list.get(position).getLevelData().get(0).getType());
                    holder.binding.mCurrentValue.setText(""+list.get(position).getLevelData().get(0).getCurrent()+list.get(position).getLevelData().get(0).getType());
                    holder.binding.mLastValue2.setText(""+list.get(position).getLevelData().get(1).getLast()+list.get(position).getLevelData().get(1).getType());
                    holder.binding.mCurrentValue2.setText(""+list.get(position).getLevelData().get(1).getCurrent()+list.get(position).getLevelData().get(1).getType());
                }

                if(list.get(position).getLevelData().isEmpty() || list.get(position).getLevelData().size() > 2){
                    holder.binding.mBothLay.setVisibility(View.GONE);
                    holder.binding.mType.setText("--");
                    holder.binding.mLastValue.setText("--");
                    holder.binding.mCurrentValue.setText("--");
                }

                // With one entry, the item's own type picks the label, matching "fuel" in any
                // letter case; any other type gets the KM label.
                if(list.get(position).getLevelData().size() == 1){
                    holder.binding.mBothLay.setVisibility(View.GONE);
                    if(list.get(position).getType().equalsIgnoreCase("fuel")){
                        holder.binding.mType.setText("FUEL Difference");
                        holder.binding.mLastValue.setText(""+list.get(position).getLevelData().get(0).getLast()+list.get(position).getLevelData().get(0).getType());
                        holder.binding.mCurrentValue.setText(""+list.get(position).getLevelData().get(0).getCurrent()+list.get(position).getLevelData().get(0).getType());
                    }else {
                        holder.binding.mType.setText("KM Difference");
                        // Unlike the other branches, this one puts a space between the value and
                        // its type, so 40 with "x" shows "40 x".
                        holder.binding.mLastValue.setText(""+list.get(position).getLevelData().get(0).getLast()+" "+list.get(position).getLevelData().get(0).getType());
                        holder.binding.mCurrentValue.setText(""+list.get(position).getLevelData().get(0).getCurrent()+" "+list.get(position).getLevelData().get(0).getType());
                    }

                }
            }else {
                // Null level data gets the same "--" display as an empty list.
                holder.binding.mBothLay.setVisibility(View.GONE);
                holder.binding.mType.setText("--");
                holder.binding.mLastValue.setText("--");
                holder.binding.mCurrentValue.setText("--");
            }

        }

        @Override
        public int getItemCount() {
            // Counts the stored list, so a response with no records shows no rows.
            return list.size();
        }

        /**
         * Holds the row binding so onBindViewHolder can reach the row's views without looking them
         * up again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            FuelKmListBinding binding;
            public ViewHolder(@NonNull FuelKmListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * After the default back handling, this also brings up MainActivity, reusing the one below
     * instead of starting a second.
     */
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity before MainActivity is brought forward.
        super.onBackPressed();
        startActivity(new Intent(FuelKmWaste.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
