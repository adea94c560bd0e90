/*
 * Shows the customer selfie stored on one booking and leads back to that booking's details. The
 * booking_id comes from the fragment arguments. get_selfie fetches the booking's details and loads
 * the selfie URL into the image view with Picasso. Both the on-screen back button and the hardware
 * back key call go_back, which puts a fresh BookingDetails for the same booking into R.id.frame.
 */
package com.quarenix.Options;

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
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.POJO.Booking_Details.BookingDetailsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentSelfieBinding;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the selfie the customer took for one booking.
 */
public class SelfieFragment extends Fragment
{
    FragmentSelfieBinding binding;
    /**
     * booking_id must be in the arguments; it is sent in the request and passed on to
     * BookingDetails.
     */
    String uid = "", token = "", booking_id = "";
    /**
     * Rebuilt on each get_selfie call.
     */
    JSONObject req;
    JsonObject object;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selfie, container, false);

        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());
        booking_id = getArguments().getString("booking_id");

        get_selfie();

        binding.back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                go_back();
            }
        });
        // The root must be focusable and focused for its key listener to receive the back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Acting only on ACTION_DOWN runs go_back once per press, and returning true
                // consumes the event so default back handling does not also run.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    go_back();
                    return true;
                }
                // Other keys and the key-up half of a back press pass through unhandled.
                return false;
            }
        });
        return binding.getRoot();
    }

    private void go_back()
    {
        Bundle bundle = new Bundle();
        bundle.putString("booking_id", booking_id);
        Fragment fragment = new BookingDetails();
        fragment.setArguments(bundle);
        // The details page replaces this one and the transaction goes on the back stack, so
        // popping it brings this selfie back.
        getFragmentManager().beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
    }

    public void get_selfie()
    {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try
        {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        // The selfie is read from the general booking-details call, which is sent uid as "id" and
        // the booking_id.
        Call<BookingDetailsResponse> userCall = apiService.bookings_details(token, object);
        userCall.enqueue(new Callback<BookingDetailsResponse>()
        {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response)
            {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getCode().equalsIgnoreCase("200"))
                {
                    // A null data object, a null selfie or an empty URL all lead to the "No Selfie
                    // Available" toast instead of a load.
                    if (response.body().getData() != null && response.body().getData().getSelfie() != null && !response.body().getData().getSelfie().isEmpty())
                    {
                        Picasso.with(getActivity()).load(response.body().getData().getSelfie()).into(binding.selfie);
                    }
                    else
                    {
                        Toast.makeText(getActivity(), "No Selfie Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t)
            {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
