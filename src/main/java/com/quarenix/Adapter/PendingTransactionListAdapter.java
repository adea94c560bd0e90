/*
 * Lists pending money transfers and expenses with the user's name, amount, reason, creation time
 * and a label. When receipts exist, a row also gets a button that opens them in
 * ViewBillingActivity. Rows whose type is "sender" are view-only; every other row gets accept and
 * reject buttons that call accept_reject with approve set to 1 or 0. Each bind refreshes the user
 * id and token from Temperory_Storage into fields that accept_reject then reads, and a "200" reply
 * starts CashAndUpdatesMain.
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
import com.quarenix.CashAndUpdates.CashAndUpdatesMain;
import com.quarenix.CashAndUpdates.ViewBillingActivity;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.PendingTransaction.DataItem;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.PendingTransactionListLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The context must be an AppCompatActivity, since accept_reject casts it to one to show and hide
 * the progress bar.
 */
public class PendingTransactionListAdapter extends RecyclerView.Adapter<PendingTransactionListAdapter.ViewHolder> {
    ArrayList<DataItem> list=new ArrayList<>();
    LayoutInflater layoutInflater;
    Context context;
    /**
     * These are empty until the first bind, set from storage on every bind, and read when accept
     * or reject is tapped.
     */
    String uid="";
    String token="";

    public PendingTransactionListAdapter(ArrayList<DataItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public PendingTransactionListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater==null){
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        PendingTransactionListLayoutBinding binding=DataBindingUtil.inflate(layoutInflater, R.layout.pending_transaction_list_layout,parent,false);

        return new PendingTransactionListAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        uid=Temperory_Storage.get_uid(context);
        token=Temperory_Storage.get_token(context);


        // Each item is expected to carry a user object; only the user's name is checked for null.
        if (list.get(position).getUser().getName()!=null){
            viewHolder.binding.name.setText(list.get(position).getUser().getName());
        }

        // A null or empty receipt list hides the billing section. Otherwise the URLs are copied
        // into a new list that the click handler passes on.
        if (list.get(position).getRecieptImage()==null||list.get(position).getRecieptImage().size()==0){
            viewHolder.binding.billingDetailsLayout.setVisibility(View.GONE);
        }else {
            viewHolder.binding.billingDetailsLayout.setVisibility(View.VISIBLE);
            ArrayList<String> image_list=new ArrayList<>();
            for (int i=0;i<list.get(position).getRecieptImage().size();i++){
                image_list.add(list.get(position).getRecieptImage().get(i).getImageUrl());
            }


            viewHolder.binding.viewBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, ViewBillingActivity.class);
                    // ViewBillingActivity reads the URL list under the "list" key.
                    intent.putStringArrayListExtra("list",image_list);
                    intent.putExtra("type","Bill/Receipt");
                    context.startActivity(intent);
                }
            });
        }

        // Only a typeStatus of cash_transfer, in any letter case, reads Cash Transfer; null and
        // every other value read Expense.
        if (list.get(position).getTypeStatus()!=null && list.get(position).getTypeStatus().equalsIgnoreCase("cash_transfer")){
            viewHolder.binding.cashStatus.setText("Cash Transfer");
        }else {
            viewHolder.binding.cashStatus.setText("Expense");
        }

        if (list.get(position).getTransferReason()!=null){
            viewHolder.binding.type.setText(list.get(position).getTransferReason());
        }

        if (list.get(position).getCreatedAt()!=null){
            Date date = new Date(list.get(position).getCreatedAt());
            // The pattern gives day/month/year, then a 12-hour time with seconds and an AM/PM
            // marker, using the device's default locale and time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy, hh:mm:ss a");

            String strDate = dateFormat.format(date);
            viewHolder.binding.date.setText(strDate);
        }

        viewHolder.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemRemoved(position);
                list.remove(viewHolder.getPosition());
            }
        });

        // The amount is shown as received after a rupee sign, with no decimal formatting.
        viewHolder.binding.prize.setText("₹"+list.get(position).getAmountTransfer());

        // A "sender" type, in any letter case, hides both accept/reject and delete; any other
        // type, including null, shows accept and reject.
        if (list.get(position).getType()!=null && list.get(position).getType().equalsIgnoreCase("sender")){
            viewHolder.binding.acceptRejectLayout.setVisibility(View.GONE);
            viewHolder.binding.delete.setVisibility(View.GONE);
        }else {
            viewHolder.binding.delete.setVisibility(View.GONE);
            viewHolder.binding.acceptRejectLayout.setVisibility(View.VISIBLE);
            viewHolder.binding.accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accept sends approve 1 and reject sends approve 0 for this row's transaction
                    // id.
                    accept_reject(list.get(position).getTransactionId(),1);

                }
            });
            viewHolder.binding.reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    accept_reject(list.get(position).getTransactionId(),0);


                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        PendingTransactionListLayoutBinding binding;
        public ViewHolder(@NonNull PendingTransactionListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }

    /**
     * Posts the decision for one transaction, where status 1 approves and 0 rejects; the server's
     * reply decides what happens next.
     */
    public void accept_reject(String tx_id,int status) {
        ProgressBar.showProgressBar(true,(AppCompatActivity) context);

        JSONObject jsonObject=new JSONObject();
        JsonObject gsonObject=new JsonObject();
        try {

            // The body carries the stored user id, the transaction id and the approve flag as a
            // number.
            jsonObject.put("id",uid);
            jsonObject.put("transaction_id", tx_id);
            jsonObject.put("approve",status);

            JsonParser jsonParser=new JsonParser();
            // Reparsing the org.json text gives the Gson JsonObject that the Retrofit call takes;
            // a failed put leaves the empty object created above to be sent.
            gsonObject=(JsonObject) jsonParser.parse(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


        API_Service apiService=RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> responseCall=apiService.approve(token,gsonObject);
        responseCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The progress bar is hidden in both callbacks before any outcome is handled.
                ProgressBar.showProgressBar(false,(AppCompatActivity) context);

                // Retrofit returns a null body for non-2xx statuses and for empty bodies; those
                // cases only show a generic message.
                if (response.body()==null){
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }else if (response.body().getCode().equalsIgnoreCase("200")){
                    // On success CashAndUpdatesMain is started rather than this list being changed
                    // in place.
                    Intent intent=new Intent(context, CashAndUpdatesMain.class);
                    context.startActivity(intent);
                }else {
                    // Other codes, together with the server's message, go to AllValidation.check.
                    AllValidation.check(context,response.body().getCode(),response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,(AppCompatActivity) context);
                // A failed call shows the throwable's text.
                Toast.makeText(context, ""+t, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
