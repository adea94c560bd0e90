/*
 * Fetches a booking's event log and shows it in a vertical list. onCreateView reads the stored uid
 * and token and the booking_id argument. It then calls get_logs, which posts them and fills the
 * list from the asynchronous reply. The on-screen back button and the hardware back key both call
 * go_back, which replaces this screen in R.id.frame with BookingDetails for the same booking. The
 * fields carry state from onCreateView into get_logs and its callback.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.Show_Log_Adapter;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.POJO.Logs.DataItem;
import com.quarenix.POJO.Logs.LogsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentShowLogsBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the logged events of one booking.
 */
public class ShowLogs extends Fragment
{
    /**
     * Set first in onCreateView; the reply callback reaches the list through it, so it must exist
     * before get_logs is called.
     */
    FragmentShowLogsBinding binding;
    /**
     * Empty until onCreateView fills them; get_logs reads them to build the request.
     */
    String uid = "", token = "", booking_id = "";
    /**
     * The request is built with org.json, then reparsed into the Gson JsonObject that the Retrofit
     * call takes.
     */
    JSONObject req;
    JsonObject object;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_show_logs, container, false);

        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());
        // The fragment must be created with an arguments Bundle, or getArguments() is null and
        // this line throws; a missing key gives null.
        booking_id = getArguments().getString("booking_id");

        // The layout manager is set before the request, so the adapter placed by the callback can
        // lay out its rows.
        binding.logList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        get_logs();

        binding.back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                go_back();
            }
        });
        // The root must be focusable and focused to receive key events; without this the back key
        // listener below never fires.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only ACTION_DOWN counts, so one press triggers one go_back rather than two;
                // returning true consumes the key so the activity does not also go back.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    go_back();
                    return true;
                }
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
        // Added to the back stack, so popping it later reverses the replace and shows this log
        // list again.
        getFragmentManager().beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
    }

    public void get_logs()
    {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try
        {
            // The body becomes {"id": uid, "booking_id": booking_id}; org.json drops a key whose
            // value is null, so a missing booking_id sends only id.
            req.put("id", uid);
            req.put("booking_id", booking_id);
            // If building fails, object stays the empty JsonObject created above and {} is sent.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        // The stored token goes as its own argument next to the body.
        Call<LogsResponse> userCall = apiService.logs(token, object);
        // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on the
        // main thread, where the views may be touched.
        userCall.enqueue(new Callback<LogsResponse>()
        {
            @Override
            public void onResponse(Call<LogsResponse> call, Response<LogsResponse> response)
            {
                ProgressBar.showProgressBar(false, getActivity());
                // body() is null for an HTTP error reply, and that case only shows a toast.
                if (response.body() == null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getCode().equalsIgnoreCase("200"))
                {
                    // A null list and an empty list both end in the "No Logs Available" toast and
                    // leave the list without an adapter.
                    if (response.body().getData() != null && response.body().getData().size() != 0)
                    {
                        // The cast holds because Gson builds List fields as ArrayList by default.
                        binding.logList.setAdapter(new Show_Log_Adapter(getActivity(), (ArrayList<DataItem>) response.body().getData()));
                    }
                    else
                    {
                        Toast.makeText(getActivity(), "No Logs Available", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Any code other than "200", compared ignoring case, is passed with the
                    // server's message to AllValidation.check.
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<LogsResponse> call, Throwable t)
            {
                ProgressBar.showProgressBar(false, getActivity());
                // The toast shows the throwable's toString, its class name and message.
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
