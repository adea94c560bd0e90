/*
 * Lists the user's pending transfers. When the view is created, the fragment reads the uid and
 * token, sets up a vertical list and calls get_pending_list. That method posts the uid with
 * transferType "pending" through transfer_pending. On code 200 it shows either the rows through
 * PendingTransactionListAdapter or the empty message. A network failure reveals the error layout,
 * whose try-again button repeats the same request.
 */
package com.quarenix.CashAndUpdates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.PendingTransactionListAdapter;
import com.quarenix.POJO.PendingTransaction.DataItem;
import com.quarenix.POJO.PendingTransaction.PendingTransactionResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentPendingTransactionsBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingTransactions extends Fragment {

    PendingTransactionListAdapter adapter;

    ArrayList<DataItem> list = new ArrayList<>();
    FragmentPendingTransactionsBinding binding;
    /**
     * Empty until onCreateView loads them; every request sends these values.
     */
    String uid = "",token = "";
    /**
     * Rebuilt on every get_pending_list call, so nothing from a previous request carries over.
     */
    JSONObject req;
    JsonObject object;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_transactions, container, false);

        // Must be read before get_pending_list runs, otherwise the request would send empty
        // strings.
        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());

        //recyclerView
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        get_pending_list();

        binding.tryAgain.setOnClickListener(v->{
            get_pending_list();
        });

        return binding.getRoot();
    }

    public void  get_pending_list(){

        ProgressBar.showProgressBar(true, getActivity());
        // Hides an earlier failure's error layout before the new attempt starts.
        binding.errorLayout.setVisibility(View.GONE);
        req = new JSONObject();
        object = new JsonObject();

        // Built with org.json and reparsed into the Gson type the service takes; for uid "42" the
        // body is {"id":"42","transferType":"pending"}. If put throws, the empty object created
        // above is sent.
        try {
            req.put("id",uid);
            req.put("transferType","pending");
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<PendingTransactionResponse> call = RetrofitClass.getClient().create(API_Service.class).transfer_pending(token,object);
        call.enqueue(new Callback<PendingTransactionResponse>() {
            @Override
            public void onResponse(Call<PendingTransactionResponse> call, Response<PendingTransactionResponse> response) {

                ProgressBar.showProgressBar(false, getActivity());
                // A response can arrive after the fragment is detached; in that case the UI is
                // left untouched.
                if (getActivity() == null) return;

                // A missing body shows a toast; otherwise a string code of "200" (ignoring case)
                // means success, and any other code goes to AllValidation.check.
                if (response.body() == null){
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }else if (response.body().getCode().equalsIgnoreCase("200")){

                    // A null or empty data list shows the empty message in place of the list.
                    if (response.body().getData() == null || response.body().getData().size() == 0){
                        binding.no.setVisibility(View.VISIBLE);
                        binding.list.setVisibility(View.GONE);
                    }else {
                        binding.no.setVisibility(View.GONE);
                        binding.list.setVisibility(View.VISIBLE);
                        // A new adapter is built for each successful load, so a retry replaces the
                        // previous rows.
                        list = (ArrayList<DataItem>) response.body().getData();
                        adapter = new PendingTransactionListAdapter(list,getActivity());
                        binding.list.setAdapter(adapter);
                    }

                }else {
                    AllValidation.check(getActivity(),response.body().getCode(),response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<PendingTransactionResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                // Shows the error layout whose try-again button calls get_pending_list again.
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        });

    }

}
