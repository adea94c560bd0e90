/*
 * Shows the user's transfer list from the transfer_pending call together with the wallet balance
 * from the profile call. When the view is created, the fragment reads the stored uid and token and
 * then starts both requests asynchronously. Each request sends a Gson body holding only the uid,
 * plus the token. The list response decides whether the list, the empty message or the error
 * layout is shown. The profile response stores the role and fills the total text.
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
import com.quarenix.Adapter.TransactionAdapter;
import com.quarenix.POJO.PendingTransaction.DataItem;
import com.quarenix.POJO.PendingTransaction.PendingTransactionResponse;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentAllTransactionsBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTransactions extends Fragment {

    FragmentAllTransactionsBinding binding;

    TransactionAdapter adapter;

    /**
     * Replaced by the server's list on each successful non-empty response.
     */
    ArrayList<DataItem> list = new ArrayList<>();

    /**
     * Empty until onCreateView reads them from Temperory_Storage; both requests send these values.
     */
    String uid = "",token = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_transactions, container, false);

        // Must run before the requests below, otherwise they would send the initial empty strings.
        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());

        //recyclerView
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The two requests are enqueued back to back, so their responses can arrive in either
        // order.
        get_pending_list();

        // Retries only the list; a failed profile request shows a toast and is not repeated from
        // here.
        binding.tryAgain.setOnClickListener(v->{
            get_pending_list();
        });

        get_user_info();

        return binding.getRoot();
    }

    public void get_pending_list(){
        ProgressBar.showProgressBar(true,getActivity());
        // Total is hidden while loading and shown again only on a code 200 list response, so a
        // balance set earlier by get_user_info stays hidden until then.
        binding.errorLayout.setVisibility(View.GONE);
        binding.total.setVisibility(View.GONE);
        JSONObject req = new JSONObject();
        JsonObject object = new JsonObject();
        // Builds the body with org.json and reparses it into the Gson JsonObject the service
        // method takes; for uid "42" the body is {"id":"42"}. If put throws, the empty JsonObject
        // created above is sent.
        try {
            req.put("id", uid);
            object = (JsonObject) new JsonParser().parse(req.toString());
        }catch (JSONException e) {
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
                if (response.body() == null){
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }else if (response.body().getCode().equalsIgnoreCase("200")){
                    binding.total.setVisibility(View.VISIBLE);
                    if (response.body().getData() == null || response.body().getData().size() == 0){
                        binding.noPending.setVisibility(View.VISIBLE);
                        binding.list.setVisibility(View.GONE);
                    }else {
                        binding.noPending.setVisibility(View.GONE);
                        binding.list.setVisibility(View.VISIBLE);
                        // A new adapter is built for each successful load, so a retry replaces the
                        // previous rows.
                        list = (ArrayList<DataItem>) response.body().getData();
                        adapter = new TransactionAdapter(getActivity(),list);
                        binding.list.setAdapter(adapter);
                    }
                }else {
                    AllValidation.check(getActivity(),response.body().getCode(),response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<PendingTransactionResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                // Reveals the error layout whose try-again button calls this method again.
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void get_user_info(){

        ProgressBar.showProgressBar(true,getActivity());
        JSONObject req = new JSONObject();
        JsonObject object = new JsonObject();
        try {
            req.put("id",uid);
            object = (JsonObject) new JsonParser().parse(req.toString());
        }catch (JSONException e) {
            e.printStackTrace();
        }
        Call<UserDetailsResponse> call = RetrofitClass.getClient().create(API_Service.class).profile(token,object);
        call.enqueue(new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                if (response.body() == null){
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }else if (response.body().getCode().equalsIgnoreCase("200")){
                    if (response.body().getData() != null){
                        // Saves the role and shows the wallet after a rupee sign, e.g. a wallet of
                        // 250 gives "₹250".
                        Temperory_Storage.set_role(getActivity(),response.body().getData().getRole());
                        binding.total.setText("\u20B9"+response.body().getData().getWallet());
                    }
                }else {
                    AllValidation.check(getActivity(),response.body().getCode(),response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                if (getActivity() == null) return;
                // Shows the throwable's toString, which holds its class name and message.
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
