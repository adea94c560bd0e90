/*
 * Shows the twelve penalty amounts for one booking, and lets users whose role is not "on_Station"
 * edit them and send them back. onCreateView reads uid, token and level from Temperory_Storage and
 * takes booking_id from the arguments. It then starts two requests: get_data fills price1 to
 * price12 with the current values, and get_user_info fetches the role, stores it and sets the
 * fields read-only or editable again. Submit puts "0" into empty fields, one field per tap, and
 * then change_penalty posts all twelve integers. Success, the back arrow and the hardware back key
 * all replace this screen with PenltyFragment and pass it the same booking_id.
 */
package com.quarenix.Bookings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.Show_Penalty_Adpater;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Penalty.PenaltyResponse;
import com.quarenix.POJO.PenaltyList;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentShowPenaltyListBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowPenaltyListFragment extends Fragment {

    /**
     * binding is created in onCreateView and used by every network callback after it; those
     * callbacks check getActivity() before they touch it.
     */
    FragmentShowPenaltyListBinding binding;
    /**
     * uid and token come from Temperory_Storage and go into every request, uid as the "id" body
     * field and token as the first API_Service argument. booking_id comes from the arguments, and
     * islevel only sets the starting edit state.
     */
    String uid = "",token ="",booking_id = "",islevel= "";
    /**
     * req and object are scratch fields that get_data, change_penalty and get_user_info each
     * replace with new instances. A call already enqueued keeps the JsonObject it was given, so a
     * later reassignment leaves its body unchanged.
     */
    JSONObject req ;
    JsonObject object;
    Show_Penalty_Adpater adpater;

    ArrayList<PenaltyList> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_show_penalty_list, container, false);
        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());
        islevel = Temperory_Storage.get_is_level(getActivity());

        // "on_Station", matched ignoring case, hides submit and disables all twelve price fields;
        // any other value shows submit and enables them. get_user_info repeats the same choice
        // later from the server's role.
        if (islevel.equalsIgnoreCase("on_Station")) {
            binding.submit.setVisibility(View.GONE);
            binding.price1.setEnabled(false);
            binding.price2.setEnabled(false);
            binding.price3.setEnabled(false);
            binding.price4.setEnabled(false);
            binding.price5.setEnabled(false);
            binding.price6.setEnabled(false);
            binding.price7.setEnabled(false);
            binding.price8.setEnabled(false);
            binding.price9.setEnabled(false);
            binding.price10.setEnabled(false);
            binding.price11.setEnabled(false);
            binding.price12.setEnabled(false);
        }else{
            binding.submit.setVisibility(View.VISIBLE);
            binding.price1.setEnabled(true);
            binding.price2.setEnabled(true);
            binding.price3.setEnabled(true);
            binding.price4.setEnabled(true);
            binding.price5.setEnabled(true);
            binding.price6.setEnabled(true);
            binding.price7.setEnabled(true);
            binding.price8.setEnabled(true);
            binding.price9.setEnabled(true);
            binding.price10.setEnabled(true);
            binding.price11.setEnabled(true);
            binding.price12.setEnabled(true);
        }

        // The fragment needs an arguments Bundle, or getArguments() returns null and this line
        // throws. A missing key leaves booking_id null, and that null then goes into every request
        // and every back-navigation Bundle.
        booking_id = getArguments().getString("booking_id");

        // The back arrow replaces the content of R.id.frame with PenltyFragment for the same
        // booking. The transaction is added to the back stack, so popping it brings this fragment
        // back.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putString("booking_id",booking_id);
                Fragment fragment = new PenltyFragment();
                fragment.setArguments(b);
                getFragmentManager().beginTransaction().replace(R.id.frame, fragment)
                        .addToBackStack(null).commit();
            }
        });

        // The reply arrives asynchronously on the main thread, so the price fields stay empty
        // until it is handled.
        get_data();

        // An empty click listener makes topLayout clickable, so taps on it stop there and do not
        // reach views underneath.
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Each tap checks the fields in order, writes "0" into the first empty one and stops. For
        // example, with price3 and price7 empty, the first tap fills price3, the second fills
        // price7, and the third calls change_penalty. Fields inside hidden rows are checked too,
        // so each value the server did not return takes its own tap.
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.price1.getText().toString().trim().isEmpty()){
                    binding.price1.setText("0");
                }else if (binding.price2.getText().toString().trim().isEmpty()){
                    binding.price2.setText("0");
                }else if (binding.price3.getText().toString().trim().isEmpty()){
                        binding.price3.setText("0");
                }else if (binding.price4.getText().toString().trim().isEmpty()){
                    binding.price4.setText("0");
                }else if (binding.price5.getText().toString().trim().isEmpty()){
                        binding.price5.setText("0");
                }else if (binding.price6.getText().toString().trim().isEmpty()){
                    binding.price6.setText("0");
                }else if (binding.price7.getText().toString().trim().isEmpty()){
                    binding.price7.setText("0");
                }else if (binding.price8.getText().toString().trim().isEmpty()){
                    binding.price8.setText("0");
                    }else if (binding.price9.getText().toString().trim().isEmpty()){
                    binding.price9.setText("0");
                    }else if (binding.price10.getText().toString().trim().isEmpty()){
                    binding.price10.setText("0");
                    }else if (binding.price11.getText().toString().trim().isEmpty()){
                    binding.price11.setText("0");
                    }else if (binding.price12.getText().toString().trim().isEmpty()){
                    binding.price12.setText("0");
                }else{
                    change_penalty();
                }
            }
        });


        // The root must be focusable in touch mode and hold focus, or the key listener below never
        // receives the hardware back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press navigates once. Back is consumed by
                // returning true; other keys and actions return false and are handled as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch( keyCode ){
                        case KeyEvent.KEYCODE_BACK:
                            Bundle b = new Bundle();
                            b.putString("booking_id",booking_id);
                            Fragment fragment = new PenltyFragment();
                            fragment.setArguments(b);
                            getFragmentManager().beginTransaction().replace(R.id.frame, fragment)
                                    .addToBackStack(null).commit();
                            return true;
                    }
                }
                return false;
            }
        });

        // This request runs alongside get_data, and its reply can override the edit state chosen
        // from islevel.
        get_user_info();

        return binding.getRoot();
    }

    /**
     * Sends {"id": uid, "booking_id": booking_id} to penalty. The body is built with org.json and
     * then reparsed into the Gson JsonObject that the API method takes.
     */
    public void get_data(){
        ProgressBar.showProgressBar(true,getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id",uid);
            req.put("booking_id",booking_id);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClass.getClient().create(API_Service.class).penalty(token,object).enqueue(new Callback<PenaltyResponse>() {
            @Override
            public void onResponse(Call<PenaltyResponse> call, Response<PenaltyResponse> response) {
                // The progress indicator is hidden before the attachment check, on both the
                // success and the failure path.
                ProgressBar.showProgressBar(false,getActivity());
                // Returns without touching views once the fragment has no activity, for example
                // when the user left before the reply came.
                if (getActivity() == null) return;
                // Retrofit gives a null body for non-2xx statuses, and that case shows a generic
                // toast.
                if (response.body()==null){
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getCode().equalsIgnoreCase("200")){
                    if (response.body().getData() != null) {
                        if (response.body().getData().getPenaltyList() != null) {

                            // The labels are written in the same order as price1 to price12, so
                            // textN always names priceN. They are set only when a penalty list is
                            // present.
                            binding.text1.setText("Helmet 1 Penalty");
                            binding.text2.setText("Helmet 2 Penalty");
                            binding.text3.setText("Damage Charges");
                            binding.text4.setText("Extra Charges");
                            binding.text5.setText("Loss of Keys Penalty");
                            binding.text6.setText("Late Hour Penalty");
                            binding.text7.setText("Extra Distance Penalty");
                            binding.text8.setText("Extra Fuel Penalty");
                            binding.text9.setText("Over Speeding Count");
                            binding.text10.setText("Over Speeding Penalty");
                            binding.text11.setText("Booking extension Charges");
                            binding.text12.setText("Traffic Violation Penalty");

                            // All twelve blocks below follow the same rule. A non-null value shows
                            // its row and writes its text into the matching price field; null
                            // hides the row and leaves the field as it was, which is empty on
                            // first load. The "" prefix turns the value into text whatever its
                            // type.
                            if (response.body().getData().getPenaltyList().getHelmet1() != null) {
                                binding.helmet1Layout.setVisibility(View.VISIBLE);
                                binding.price1.setText("" + response.body().getData().getPenaltyList().getHelmet1());
                            } else {
                                binding.helmet1Layout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getHelmet2() != null) {
                                binding.helmet2Layout.setVisibility(View.VISIBLE);
                                binding.price2.setText("" + response.body().getData().getPenaltyList().getHelmet2());
                            } else {
                                binding.helmet2Layout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getDamageCharge() != null) {
                                binding.damageChargeLayout.setVisibility(View.VISIBLE);
                                binding.price3.setText("" + response.body().getData().getPenaltyList().getDamageCharge());
                            } else {
                                binding.damageChargeLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getExtraCharge() != null) {
                                binding.extraDamageLayout.setVisibility(View.VISIBLE);
                                binding.price4.setText("" + response.body().getData().getPenaltyList().getExtraCharge());
                            } else {
                                binding.extraDamageLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getKeyLost() != null) {
                                binding.keysLayout.setVisibility(View.VISIBLE);
                                binding.price5.setText("" + response.body().getData().getPenaltyList().getKeyLost());
                            } else {
                                binding.keysLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getExtraHours() != null) {
                                binding.lateHourLayout.setVisibility(View.VISIBLE);
                                binding.price6.setText("" + response.body().getData().getPenaltyList().getExtraHours());
                            } else {
                                binding.lateHourLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getExtraDistance() != null) {
                                binding.extraDistanceLayout.setVisibility(View.VISIBLE);
                                binding.price7.setText("" + response.body().getData().getPenaltyList().getExtraDistance());
                            } else {
                                binding.extraDistanceLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getExtraFuel() != null) {
                                binding.extraFuelLayout.setVisibility(View.VISIBLE);
                                binding.price8.setText("" + response.body().getData().getPenaltyList().getExtraFuel());
                            } else {
                                binding.extraFuelLayout.setVisibility(View.GONE);
                            }
                            // price9 holds a count rather than an amount, but change_penalty
                            // parses and sends it as an integer like the others.
                            if (response.body().getData().getPenaltyList().getOverSpeedingCount() != null) {
                                binding.overSpeedingLayout.setVisibility(View.VISIBLE);
                                binding.price9.setText("" + response.body().getData().getPenaltyList().getOverSpeedingCount());
                            } else {
                                binding.overSpeedingLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getOverSpeedingPenalty() != null) {
                                binding.overSpeedingPenaltyLayout.setVisibility(View.VISIBLE);
                                binding.price10.setText("" + response.body().getData().getPenaltyList().getOverSpeedingPenalty());
                            } else {
                                binding.overSpeedingPenaltyLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getBookingExtensionCharge() != null) {
                                binding.bookingExtensionLayout.setVisibility(View.VISIBLE);
                                binding.price11.setText("" + response.body().getData().getPenaltyList().getBookingExtensionCharge());
                            } else {
                                binding.bookingExtensionLayout.setVisibility(View.GONE);
                            }
                            if (response.body().getData().getPenaltyList().getTrafficViolationPenalty() != null) {
                                binding.trafficLayout.setVisibility(View.VISIBLE);
                                binding.price12.setText("" + response.body().getData().getPenaltyList().getTrafficViolationPenalty());
                            } else {
                                binding.trafficLayout.setVisibility(View.GONE);
                            }
                            // This is separate from the extra distance penalty row above. The km
                            // line shows only when extraKm is non-null, non-empty and not "0"; for
                            // example "15" shows as "15km", while "0" or "" hides the line.
                            if (response.body().getData().getPenaltyList().getExtraKm() != null && !response.body().getData().getPenaltyList().getExtraKm().isEmpty()  && !response.body().getData().getPenaltyList().getExtraKm().equalsIgnoreCase("0")) {
                                binding.extraDistance.setVisibility(View.VISIBLE);
                                binding.extraDistanceKm.setText("" + response.body().getData().getPenaltyList().getExtraKm()+"km");
                            } else {
                                binding.extraDistance.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                else{
                    AllValidation.check(getActivity(),response.body().getCode(),response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<PenaltyResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,getActivity());
                if (getActivity() == null) return;
                // On network or conversion failure the toast shows the Throwable's toString.
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Posts all twelve edited values for the booking to penalty_edit. Each field's trimmed text
     * goes through Integer.valueOf, so every field must hold whole-number text by now. Submit only
     * ensures the text is not empty. Text such as "2.5" throws NumberFormatException, which the
     * JSONException catch below does not handle.
     */
    public void change_penalty(){
        ProgressBar.showProgressBar(true,getActivity());
        req = new JSONObject();
        object = new JsonObject();

        try {

            req.put("id",uid);
            req.put("booking_id",booking_id);
            // The keys are sent in the same priceN order as the labels, so price1 maps to
            // "helmet1" and price12 maps to "trafficViolation_penalty".
            req.put("helmet1",Integer.valueOf(binding.price1.getText().toString().trim()));
            req.put("helmet2",Integer.valueOf(binding.price2.getText().toString().trim()));
            req.put("damage_charge",Integer.valueOf(binding.price3.getText().toString().trim()));
            req.put("extra_charge",Integer.valueOf(binding.price4.getText().toString().trim()));
            req.put("key_lost",Integer.valueOf(binding.price5.getText().toString().trim()));
            req.put("extra_hours",Integer.valueOf(binding.price6.getText().toString().trim()));
            req.put("extra_distance",Integer.valueOf(binding.price7.getText().toString().trim()));
            req.put("extra_fuel",Integer.valueOf(binding.price8.getText().toString().trim()));
            req.put("overSpeeding_count",Integer.valueOf(binding.price9.getText().toString().trim()));
            req.put("overSpeeding_penalty",Integer.valueOf(binding.price10.getText().toString().trim()));
            req.put("bookingExtension_charge",Integer.valueOf(binding.price11.getText().toString().trim()));
            req.put("trafficViolation_penalty",Integer.valueOf(binding.price12.getText().toString().trim()));


            // If a put throws, object stays the empty JsonObject created above and is still sent
            // to penalty_edit.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // penalty_edit replies with a LoginResponse, and only its code and message are read.
        RetrofitClass.getClient().create(API_Service.class).penalty_edit(token,object).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false,getActivity());
                if (getActivity() == null) return;
                if (response.body()==null){
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getCode().equalsIgnoreCase("200")){
                    Bundle b = new Bundle();
                    b.putString("booking_id",booking_id);
                    Fragment fragment = new PenltyFragment();
                    fragment.setArguments(b);
                    getFragmentManager().beginTransaction().replace(R.id.frame, fragment)
                            .addToBackStack(null).commit();
                }
                else{
                    // Codes other than "200" are handed to AllValidation.check, and the screen
                    // stays open with the values the user entered.
                    AllValidation.check(getActivity(),response.body().getCode(),response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,getActivity());
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends {"id": uid} to profile to learn the current role, saves it with
     * Temperory_Storage.set_role, then sets submit and the twelve fields from it.
     */
    public void get_user_info(){
        ProgressBar.showProgressBar(true,getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id",uid);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClass.getClient().create(API_Service.class).profile(token,object).enqueue(new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                ProgressBar.showProgressBar(false,getActivity());
                if (getActivity() == null) return;
                if (response.body()==null){
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getCode().equalsIgnoreCase("200")){
                    if (response.body().getData() != null) {
                        // The role is stored before the view is changed, so Temperory_Storage
                        // holds the server's value.
                        Temperory_Storage.set_role(getActivity(),response.body().getData().getRole());

                        // Uses the same case-insensitive "on_Station" test as onCreateView. This
                        // reply is handled after onCreateView returned, so it sets the final state
                        // of submit and all twelve fields.
                        if (response.body().getData().getRole().equalsIgnoreCase("on_Station")){
                            binding.submit.setVisibility(View.GONE);
                            binding.price1.setEnabled(false);
                            binding.price2.setEnabled(false);
                            binding.price3.setEnabled(false);
                            binding.price4.setEnabled(false);
                            binding.price5.setEnabled(false);
                            binding.price6.setEnabled(false);
                            binding.price7.setEnabled(false);
                            binding.price8.setEnabled(false);
                            binding.price9.setEnabled(false);
                            binding.price10.setEnabled(false);
                            binding.price11.setEnabled(false);
                            binding.price12.setEnabled(false);
                        }else{
                            binding.submit.setVisibility(View.VISIBLE);
                            binding.price1.setEnabled(true);
                            binding.price2.setEnabled(true);
                            binding.price3.setEnabled(true);
                            binding.price4.setEnabled(true);
                            binding.price5.setEnabled(true);
                            binding.price6.setEnabled(true);
                            binding.price7.setEnabled(true);
                            binding.price8.setEnabled(true);
                            binding.price9.setEnabled(true);
                            binding.price10.setEnabled(true);
                            binding.price11.setEnabled(true);
                            binding.price12.setEnabled(true);
                        }

                    }
                }
                else{
                    // When the code is not "200", the edit state stays as onCreateView set it from
                    // the stored level.
                    AllValidation.check(getActivity(),response.body().getCode(),response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,getActivity());
                if (getActivity() == null) return;
                // The failure toast shows the Throwable's toString, and the stored role and the
                // edit state stay as they were.
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });

    }


}
