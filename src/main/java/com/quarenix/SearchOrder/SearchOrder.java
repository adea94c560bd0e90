/*
 * Shows a screen that searches bookings as the user types and lists the matches. onCreateView
 * loads the user id and token from storage, wires the close, back and key listeners, and makes
 * each non-empty change of the search box call search_booking. That method posts the id, the city
 * and station held in static MainActivity fields, and the text to booking_search. The reply then
 * fills a vertical RecyclerView with a new Booking_Adpater or shows the no-order view. Both the
 * back button and the back key leave by starting MainActivity.
 */
package com.quarenix.SearchOrder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.Booking_Adpater;
import com.quarenix.MainActivity;
import com.quarenix.POJO.BookingList.BookingListResponse;
import com.quarenix.POJO.BookingList.DataItem;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentSearchOrderBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchOrder extends Fragment {

    /**
     * Set in onCreateView and used by every listener and network callback, so search_booking must
     * not run before the view is inflated.
     */
    FragmentSearchOrderBinding binding;
    Booking_Adpater booking_adpater;

    String uid = "";
    String token = "";

    /**
     * Cleared on each non-null reply, then pointed at the reply's own list when matches arrive.
     */
    ArrayList<DataItem> getbookinglist=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_order, container, false);

        // Hides the activity's shared toolbar; nothing in this fragment shows it again.
        MainActivity.toolbar.setVisibility(View.GONE);
        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());

        // An empty click listener makes the layout clickable, so taps on it are consumed instead
        // of reaching views behind it.
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No intent flags are set, so whether this reuses or stacks a MainActivity depends
                // on its launch mode.
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        binding.orderList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each non-empty change sends its own request and none are cancelled. A response
                // whose text no longer matches the box is dropped, so the list shows the latest
                // query. Empty text sends nothing and keeps the current results on screen.
                if (!charSequence.toString().isEmpty()) {
                    binding.close.setVisibility(View.VISIBLE);
                    search_booking(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged with an empty string, which sends nothing;
                // a reply still in flight for, say, "ab" then fails its match against "" and is
                // dropped, so the earlier list stays.
                binding.close.setVisibility(View.GONE);
                binding.search.setText("");
            }
        });

        //Back Press
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        // This listener fires only while the root itself holds focus, which the two lines above
        // grant; once the search box takes focus, back keys go to it instead.
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event acts, so one press starts one MainActivity rather than one
                // each for down and up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        return true;
                    }
                }
                return false;
            }
        });

        return binding.getRoot();
    }

    public void search_booking(String text){

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.noOrder.setVisibility(View.GONE);
        JSONObject parameta = new JSONObject();
        JsonObject gsonObject = new JsonObject();

        JSONObject status = new JSONObject();

        // org.json drops a key whose value is null, and if put throws, gsonObject stays an empty
        // JsonObject and the request is still sent.
        try {
            parameta.put("id", uid);
            parameta.put("city_id", MainActivity.cityid);
            parameta.put("station_id", MainActivity.stationid);
            parameta.put("search", text);

            JsonParser jsonParser = new JsonParser();
            gsonObject = (JsonObject) jsonParser.parse(parameta.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitClass.getClient().create(API_Service.class).booking_search(token, gsonObject).enqueue(new Callback<BookingListResponse>() {
            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {

                // The spinner hides before the staleness check, so the first reply to arrive hides
                // it even while newer requests are pending.
                binding.progressBar.setVisibility(View.GONE);
                if (!text.equals(binding.search.getText().toString())) return;
                // Retrofit leaves the body null for non-2xx replies.
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    getbookinglist.clear();
                    // The code is compared as text: "200" proceeds, and any other value goes to
                    // AllValidation.check with the server message, leaving the list views as they
                    // were.
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData()!=null && response.body().getData().size()!=0) {

                            binding.orderList.setVisibility(View.VISIBLE);
                            // The cast needs getData to return an ArrayList, and each set of
                            // matches gets a new adapter rather than updating the old one.
                            getbookinglist = (ArrayList<DataItem>) response.body().getData();
                            booking_adpater = new Booking_Adpater(getActivity(), getbookinglist);
                            binding.orderList.setAdapter(booking_adpater);
                            booking_adpater.notifyDataSetChanged();
                            binding.noOrder.setVisibility(View.GONE);
                        }else{
                            binding.orderList.setVisibility(View.GONE);
                            binding.noOrder.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {
                // Failures skip the staleness check, so an old query that fails still shows a
                // toast with the Throwable's toString text.
                binding.progressBar.setVisibility(View.GONE);
                binding.noOrder.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
