/*
 * Shows fleet vehicles as rows, each with its plate text, product name and status, and opens
 * dialogs and screens from those rows. The first bind reads the user id and token from
 * Temperory_Storage and sends a one-time profile request. Its reply sets the shared role field and
 * rebinds every row, and only role "1" shows the service button and lets the card or service
 * button open the options dialog. The details button posts the vehicle id with the date, city and
 * station held in FleetCalenderActivity's static fields, and shows the reply in a dialog. Both
 * requests reuse the req and object fields, show a progress bar first and hide it in either
 * callback, and need the context to be an AppCompatActivity.
 */
package com.quarenix.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.OurFleet.FleetCalenderActivity;
import com.quarenix.OurFleet.FleetDetailsActivity;
import com.quarenix.OurFleet.MoreVehicleActivity;
import com.quarenix.OurFleet.Service_RecordActivity;
import com.quarenix.POJO.FleetCalender.DataItem;
import com.quarenix.POJO.FleetDetails.FleetDetailsResponse;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FleetListBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fleet_Adapter extends RecyclerView.Adapter<Fleet_Adapter.ViewHolder> {

    /**
     * Used for dialogs, colours, intents and toasts. It is also cast to AppCompatActivity for the
     * progress bar and for storing the role, so any other Context type throws ClassCastException
     * at those casts.
     */
    Context context;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    LayoutInflater layoutInflater;
    /**
     * The constructor stores the caller's list by reference, so the caller's later changes to it
     * show here after a notify call.
     */
    ArrayList<DataItem> list = new ArrayList<>();

    /**
     * uid and token are read again from Temperory_Storage on every bind, so both requests use the
     * values from the most recent bind.
     */
    String uid = "";
    String token = "";

    /**
     * Empty until the profile reply arrives. It then becomes "0" for an on_Station user and "1"
     * for any other role. While it is not "1", the service button stays hidden and card clicks do
     * nothing.
     */
    String role = "";
    /**
     * Flag that stops the profile request being sent again. It goes from "0" to "1" on the first
     * bind and is never reset, so the role is fetched once per adapter instance.
     */
    String profileRequested = "0";

    public Fleet_Adapter(Context context, ArrayList<DataItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built only on the first call and then reused, since every row uses the
        // same parent context.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        // Inflated without attaching to the parent, because the RecyclerView attaches the row root
        // itself.
        FleetListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.fleet_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // uid and token are read before get_user_info runs, so the first profile request already
        // carries them.
        uid = Temperory_Storage.get_uid(context);
        token = Temperory_Storage.get_token(context);

        // Only the first bind sends the profile request. Later binds, including those caused by
        // notifyDataSetChanged in its reply, skip it because the flag is then "1".
        if (profileRequested.equalsIgnoreCase("0")){
            get_user_info();
            profileRequested = "1";
        }

        viewHolder.binding.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's vehicle id is looked up when the click happens. The reply opens a
                // dialog, not a new screen.
                get_fleet_details(list.get(position).getId());
            }
        });

        viewHolder.binding.gpsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The GPS popup takes no row data, so every row shows the same dialog.
                gps_popup();
            }
        });

        viewHolder.binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the profile reply arrives, role is empty, so card clicks are ignored. The
                // options dialog gets the plate text exactly as it is shown on the row.
                if (role.equalsIgnoreCase("1")){
                    show_option_popup(list.get(position).getId(),viewHolder.binding.bikeNumber.getText().toString());
                }
            }
        });

        viewHolder.binding.service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same role gate and the same dialog as the card click, so both open
                // identical options.
                if (role.equalsIgnoreCase("1")){
                    show_option_popup(list.get(position).getId(),viewHolder.binding.bikeNumber.getText().toString());
                }
            }
        });

        // The plate is four parts joined by single spaces. For example, parts "A", "1", "B", "2"
        // become "A 1 B 2". A part that is null appears as the text null.
        if (list.get(position).getBikeNumber() != null) {
            viewHolder.binding.bikeNumber.setText(list.get(position).getBikeNumber().getSCode() + " " + list.get(position).getBikeNumber().getSCodeValue() + " " + list.get(position).getBikeNumber().getRgCode() + " " + list.get(position).getBikeNumber().getRgCodeValue());
        } else {
            // Every else branch sets empty text, so a recycled row does not keep the previous
            // item's values.
            viewHolder.binding.bikeNumber.setText("");
        }

        if (list.get(position).getProductName() != null) {
            viewHolder.binding.bikeName.setText(list.get(position).getProductName());
        } else {
            viewHolder.binding.bikeName.setText("");
        }

        if (list.get(position).getVehicleStatus() != null) {
            viewHolder.binding.status.setText(list.get(position).getVehicleStatus());
            // Every status branch sets enabled, clickable and colour, so a recycled row never
            // keeps an earlier row's state. "At Station" disables the details button. "Deliverd",
            // every other status and no status enable it.
            if (list.get(position).getVehicleStatus().equalsIgnoreCase("At Station")) {
                viewHolder.binding.details.setEnabled(false);
                viewHolder.binding.details.setClickable(false);
                viewHolder.binding.details.setBackgroundColor(context.getResources().getColor(R.color.lightred));

            } else if (list.get(position).getVehicleStatus().equalsIgnoreCase("Deliverd")) {
                viewHolder.binding.details.setEnabled(true);
                viewHolder.binding.details.setClickable(true);
                viewHolder.binding.details.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));

            } else {
                viewHolder.binding.details.setEnabled(true);
                viewHolder.binding.details.setClickable(true);
                viewHolder.binding.details.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            }
        } else {
            viewHolder.binding.status.setText("");
            viewHolder.binding.details.setEnabled(true);
            viewHolder.binding.details.setClickable(true);
            viewHolder.binding.details.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }

        // Checked again on every bind, so the notifyDataSetChanged in the profile reply shows or
        // hides this button on all rows at once.
        if (role.equalsIgnoreCase("1")){
            viewHolder.binding.service.setVisibility(View.VISIBLE);
        }else{
            viewHolder.binding.service.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the generated binding, so onBindViewHolder reaches each view through its field instead
     * of looking it up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        FleetListBinding binding;

        public ViewHolder(@NonNull FleetListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Reuses the option_menu layout from the details dialog. It hides every section except the
     * contact_admin text, so only the title and that text stay visible.
     */
    public void gps_popup() {
        final Dialog dialog;

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.option_menu);
        // Replaces the default dialog window background with a transparent one, so only the
        // layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView title = dialog.findViewById(R.id.text);
        TextView contact_admin = dialog.findViewById(R.id.contact_admin);

        LinearLayout top_layout = dialog.findViewById(R.id.top_layout);
        LinearLayout bottom_layout = dialog.findViewById(R.id.bottom_layout);
        LinearLayout bloc_layout = dialog.findViewById(R.id.bloc_layout);
        LinearLayout reason_layout = dialog.findViewById(R.id.reason_layout);
        LinearLayout name_layout = dialog.findViewById(R.id.name_layout);
        LinearLayout email_layout = dialog.findViewById(R.id.email_layout);
        LinearLayout phone_layout = dialog.findViewById(R.id.phone_layout);
        LinearLayout vehicale_layout = dialog.findViewById(R.id.vehicale_layout);

        top_layout.setVisibility(View.GONE);
        name_layout.setVisibility(View.GONE);
        email_layout.setVisibility(View.GONE);
        phone_layout.setVisibility(View.GONE);
        vehicale_layout.setVisibility(View.GONE);
        bottom_layout.setVisibility(View.GONE);
        bloc_layout.setVisibility(View.GONE);
        reason_layout.setVisibility(View.GONE);
        contact_admin.setVisibility(View.VISIBLE);

        title.setText("GPS Details");
    }

    /**
     * Offers actions for one vehicle, and each action dismisses the dialog first. Reserve passes
     * product_id and bike_number to FleetDetailsActivity. More vehicles passes only product_id to
     * MoreVehicleActivity. Service records starts Service_RecordActivity with no extras. Calendar
     * and GPS details only close the dialog.
     */
    private void show_option_popup(String product_id,String bike_number) {
        final Dialog dialog;

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.fleet_option);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        TextView reserve_vehicle = dialog.findViewById(R.id.reserve_vehicle);
        TextView calender = dialog.findViewById(R.id.calender);
        TextView service_records = dialog.findViewById(R.id.service_records);
        TextView more_vehicle = dialog.findViewById(R.id.more_vehicle);
        TextView view_gps_details = dialog.findViewById(R.id.view_gps_details);

        reserve_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(context, FleetDetailsActivity.class);
                intent.putExtra("product_id", product_id);
                intent.putExtra("bike_number", bike_number);
                context.startActivity(intent);
            }
        });

        calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; no screen is opened.
                dialog.dismiss();
            }
        });

        service_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(context, Service_RecordActivity.class);
                context.startActivity(intent);
            }
        });

        more_vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(context, MoreVehicleActivity.class);
                intent.putExtra("product_id", product_id);
                context.startActivity(intent);
            }
        });

        view_gps_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; gps_popup is not called from here.
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared by get_fleet_details and get_user_info and replaced at the start of each call. A
     * request already handed to Retrofit keeps its own reference, so reassigning the field does
     * not change it.
     */
    JSONObject req;
    JsonObject object;

    /**
     * Posts the vehicle id with the user id, the calendar date, the city and the station to
     * fleet_vehicle_details, then shows the reply in a dialog. A delivered vehicle shows customer
     * and booking fields. Any other status shows the block name and the reason instead.
     */
    public void get_fleet_details(String product_id) {
        ProgressBar.showProgressBar(true, (AppCompatActivity) context);

        req = new JSONObject();
        object = new JsonObject();

        JSONObject date = new JSONObject();

        try {
            // Day, month and year come from FleetCalenderActivity's static strings and are sent as
            // numbers. Integer.parseInt throws NumberFormatException for a null or non-numeric
            // string, and the catch below handles only JSONException.
            date.put("day", Integer.parseInt(FleetCalenderActivity.current_day));
            date.put("month", Integer.parseInt(FleetCalenderActivity.current_month));
            date.put("year", Integer.parseInt(FleetCalenderActivity.current_year));

            req.put("id", uid);
            req.put("product_id", product_id);
            req.put("fleetDate", date);
            req.put("city_id", FleetCalenderActivity.cityid);
            req.put("station_id", FleetCalenderActivity.stationid);
            // The org.json object is serialised and reparsed into Gson's JsonObject, the form
            // passed to fleet_vehicle_details. If a put fails, object stays the empty JsonObject
            // created above and the request is still sent. The body then has the shape id,
            // product_id, fleetDate with day, month and year, city_id and station_id.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException
                e) {
            e.printStackTrace();
        }

        // The stored token is passed as it is read, with nothing added.
        RetrofitClass.getClient().create(API_Service.class).fleet_vehicle_details(token, object).enqueue(new Callback<FleetDetailsResponse>() {
            @Override
            public void onResponse(Call<FleetDetailsResponse> call, Response<FleetDetailsResponse> response) {
                // The progress bar is hidden before any branch runs, so every outcome below leaves
                // it closed.
                ProgressBar.showProgressBar(false, (AppCompatActivity) context);

                // Retrofit leaves the body null for an unsuccessful HTTP status, so those
                // responses end here with a generic toast.
                if (response.body() == null) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    // A "200" code with null data shows no dialog and no message.
                    if (response.body().getData() != null) {

                        final Dialog dialog;

                        dialog = new Dialog(context);
                        dialog.setContentView(R.layout.option_menu);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.show();

                        TextView title = dialog.findViewById(R.id.text);
                        TextView bike_number = dialog.findViewById(R.id.bike_number);
                        TextView status = dialog.findViewById(R.id.status);
                        TextView order_id = dialog.findViewById(R.id.order_id);
                        TextView name = dialog.findViewById(R.id.name);
                        TextView email = dialog.findViewById(R.id.email);
                        TextView phone = dialog.findViewById(R.id.phone);
                        TextView from = dialog.findViewById(R.id.from);
                        TextView to = dialog.findViewById(R.id.to);
                        TextView vehicle = dialog.findViewById(R.id.vehicle);
                        TextView bloc = dialog.findViewById(R.id.bloc);
                        TextView reason = dialog.findViewById(R.id.reason);

                        LinearLayout top_layout = dialog.findViewById(R.id.top_layout);
                        LinearLayout bottom_layout = dialog.findViewById(R.id.bottom_layout);
                        LinearLayout bloc_layout = dialog.findViewById(R.id.bloc_layout);
                        LinearLayout reason_layout = dialog.findViewById(R.id.reason_layout);
                        LinearLayout name_layout = dialog.findViewById(R.id.name_layout);
                        LinearLayout email_layout = dialog.findViewById(R.id.email_layout);
                        LinearLayout from_layout = dialog.findViewById(R.id.from_layout);
                        LinearLayout to_layout = dialog.findViewById(R.id.to_layout);
                        LinearLayout vehicale_layout = dialog.findViewById(R.id.vehicale_layout);
                        LinearLayout phone_layout = dialog.findViewById(R.id.phone_layout);

                        // Hides the section used by gps_popup and shows the detail section.
                        top_layout.setVisibility(View.GONE);
                        bottom_layout.setVisibility(View.VISIBLE);

                        title.setText("Bike Details");

                        // Uses the same four-part plate format as the list row.
                        if (response.body().getData().getBikeNumber() != null) {
                            bike_number.setText(response.body().getData().getBikeNumber().getSCode() + " " + response.body().getData().getBikeNumber().getSCodeValue() + " " + response.body().getData().getBikeNumber().getRgCode() + " " + response.body().getData().getBikeNumber().getRgCodeValue());
                        }

                        // A "Deliverd" status shows the customer and order fields and hides block
                        // and reason; any other status does the reverse. A null status leaves the
                        // layout's default visibilities.
                        if (response.body().getData().getVehicleStatus() != null) {
                            status.setText(response.body().getData().getVehicleStatus());
                            if (response.body().getData().getVehicleStatus().equalsIgnoreCase("Deliverd")){
                                bike_number.setVisibility(View.VISIBLE);
                                status.setVisibility(View.VISIBLE);
                                order_id.setVisibility(View.VISIBLE);
                                name_layout.setVisibility(View.VISIBLE);
                                email_layout.setVisibility(View.VISIBLE);
                                phone_layout.setVisibility(View.VISIBLE);
                                vehicale_layout.setVisibility(View.VISIBLE);
                                bloc_layout.setVisibility(View.GONE);
                                reason_layout.setVisibility(View.GONE);
                            }else{
                                bike_number.setVisibility(View.GONE);
                                status.setVisibility(View.GONE);
                                order_id.setVisibility(View.GONE);
                                name_layout.setVisibility(View.GONE);
                                email_layout.setVisibility(View.GONE);
                                phone_layout.setVisibility(View.GONE);
                                vehicale_layout.setVisibility(View.GONE);
                                bloc_layout.setVisibility(View.VISIBLE);
                                reason_layout.setVisibility(View.VISIBLE);
                            }
                        }

                        // Each text field is set only when its value is non-null, otherwise it
                        // keeps the layout's text. Fields are filled whether or not their section
                        // is visible.
                        if (response.body().getData().getFullName() != null) {
                            name.setText(response.body().getData().getFullName());
                        }

                        if (response.body().getData().getEmail() != null) {
                            email.setText(response.body().getData().getEmail());
                        }

                        if (response.body().getData().getPhoneNumber() != null) {
                            phone.setText(response.body().getData().getPhoneNumber());
                        }

                        // A pick date with a pick time gives the date and time joined by one
                        // space; with no time only the date shows. The drop fields below follow
                        // the same rule.
                        if (response.body().getData().getPickDate() != null) {
                            if (response.body().getData().getPickTime() != null) {
                                from.setText(response.body().getData().getPickDate() + " " + response.body().getData().getPickTime());
                            } else {
                                from.setText(response.body().getData().getPickDate());
                            }
                        }

                        if (response.body().getData().getDropDate() != null) {
                            if (response.body().getData().getDropTime() != null) {
                                to.setText(response.body().getData().getDropDate() + " " + response.body().getData().getDropTime());
                            } else {
                                to.setText(response.body().getData().getDropDate());
                            }
                        }

                        if (response.body().getData().getOrderId() != null) {
                            order_id.setText(response.body().getData().getOrderId());
                        }

                        if (response.body().getData().getProductName() != null) {
                            vehicle.setText(response.body().getData().getProductName());
                        }

                        // The block line shows the same full name as the name field.
                        if (response.body().getData().getFullName() != null) {
                            bloc.setText(response.body().getData().getFullName());
                        }

                        // Maps the service reason code to a label. A code outside this list leaves
                        // the reason text as the layout set it.
                        if (response.body().getData().getService_reason() != null) {
                            switch (response.body().getData().getService_reason()) {
                                case "001":
                                    reason.setText("Reserve Temporarily");
                                    break;
                                case "002":
                                    reason.setText("Reserve For Service");
                                    break;
                                case "003":
                                    reason.setText("Damage Repair");
                                    break;
                                case "004":
                                    reason.setText("Can’t Reach Customer");
                                    break;
                                case "005":
                                    reason.setText("Pending Documentation");
                                    break;
                                case "006":
                                    reason.setText("Pending Payment");
                                    break;
                                case "007":
                                    reason.setText("Scheduled Service");
                                    break;
                                case "008":
                                    reason.setText("Weekend Backup");
                                    break;
                                case "009":
                                    reason.setText("GPS Service");
                                    break;
                                case "010":
                                    reason.setText("Temporary Loss");
                                    break;
                                case "011":
                                    reason.setText("Stolen");
                                    break;
                                case "012":
                                    reason.setText("Not Available");
                                    break;
                            }
                        }
                    }
                } else {
                    // Any code other than "200" is passed, with the server message, to
                    // AllValidation.check.
                    AllValidation.check(context, response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<FleetDetailsResponse> call, Throwable t) {
                // On a network or conversion failure, the progress bar is hidden and the
                // throwable's text is shown as a toast.
                ProgressBar.showProgressBar(false, (AppCompatActivity) context);
                Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the user id to profile and stores the returned role in Temperory_Storage. It also maps
     * that role onto the role field and rebinds every row, so the service button and card clicks
     * follow it. Binding calls it once, after uid and token are read.
     */
    public void get_user_info() {
        ProgressBar.showProgressBar(true, (AppCompatActivity) context);

        req = new JSONObject();
        object = new JsonObject();

        try {
            req.put("id", uid);
            // Sends a body of just the id. If the put fails, the empty JsonObject created above is
            // sent instead.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClass.getClient().create(API_Service.class).profile(token, object).enqueue(new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                ProgressBar.showProgressBar(false, (AppCompatActivity) context);

                if (response.body() == null) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {

                        if (response.body().getData() != null) {
                            // The raw role string is stored before it is mapped, so other screens
                            // can read it from storage.
                            Temperory_Storage.set_role((AppCompatActivity) context, response.body().getData().getRole());

                            // "on_Station", compared ignoring case, maps to "0". Any other role
                            // maps to "1", which enables the service options.
                            if (response.body().getData().getRole().equalsIgnoreCase("on_Station")) {
                                role = "0";
                                // Rebinds every visible row so the new role takes effect at once.
                                // This does not repeat the request, because profileRequested is
                                // already "1".
                                notifyDataSetChanged();
                            } else {
                                role = "1";
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        AllValidation.check(context, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                // After a failure, role stays empty, so service buttons stay hidden and card
                // clicks do nothing. There is no retry, because the flag is already "1".
                ProgressBar.showProgressBar(false, (AppCompatActivity) context);
                Toast.makeText(context, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
