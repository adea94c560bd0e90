/*
 * Shows the tracking layout for the booking named in the arguments and sends the hardware back key
 * to that booking's details screen. The uid and token are read from Temperory_Storage when the
 * view is created, and booking_id must be present in the arguments.
 */
package com.quarenix.Options;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.quarenix.Bookings.BookingDetails;
import com.quarenix.R;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentTrackVehicleBinding;

public class TrackVehicle extends Fragment
{
    FragmentTrackVehicleBinding binding;
    String uid = "", token = "", booking_id = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_track_vehicle, container, false);

        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());
        // getArguments() must be non-null here; the booking id is kept so the back key can reopen
        // the same booking.
        booking_id = getArguments().getString("booking_id");

        // The root must be focusable and hold focus for the key listener to receive the back key.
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
                        // On back key-down, replaces mTrackVehicleFrame with a details fragment
                        // for the same booking and adds it to the back stack; other keys return
                        // false and keep default handling.
                        Bundle bundle = new Bundle();
                        bundle.putString("booking_id", booking_id);
                        Fragment fragment = new BookingDetails();
                        fragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().replace(R.id.mTrackVehicleFrame, fragment).addToBackStack(null).commit();
                        return true;
                    }
                }
                return false;
            }
        });
        return binding.getRoot();
    }
}
