/*
 * Shows cash transfers in a RecyclerView, each row with a formatted creation time, a rupee amount,
 * a sign or Rejected label, the sender or receiver role and a short description. Colour follows
 * the role: green when the item's type is anything other than sender, red when it is sender. Rows
 * come from the cash_transfer_list binding and are filled on every bind from the list held by
 * reference.
 */
package com.quarenix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.POJO.PendingTransaction.DataItem;
import com.quarenix.R;
import com.quarenix.databinding.CashTransferListBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    LayoutInflater layoutInflater;

    ArrayList<DataItem> list = new ArrayList<>();
    Context context;

    /**
     * Stores the caller's list itself; getItemCount and binding both read it directly.
     */
    public TransactionAdapter(Context context, ArrayList<DataItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        CashTransferListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.cash_transfer_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        if (list.get(position).getCreatedAt() != null) {
            // The creation value becomes a Date and prints as two-digit day, month, four-digit
            // year, then 12-hour time with an AM or PM marker, using the device's default locale
            // and time zone.
            Date date = new Date(list.get(position).getCreatedAt());
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy, hh:mm:ss a");
            String createdDate = sdf.format(date);
            holder.binding.date.setText(createdDate);
        }
        if (String.valueOf(list.get(position).getAmountTransfer()) != null) {
            // The amount passes through String.valueOf and gets a rupee sign in front, so 500
            // shows as ₹500.
            holder.binding.prize.setText("₹".concat(String.valueOf(list.get(position).getAmountTransfer())));
        }


        if (String.valueOf(list.get(position).getTransferStatus()) != null) {
            // Status 1 shows + for received and - for sent; any other status shows Rejected in the
            // sign view, with the same colours and role label.
            if (list.get(position).getTransferStatus() == 1) {
                // The type match ignores case, so Sender and SENDER both count as the sending
                // side; getType must not be null here.
                if (!list.get(position).getType().equalsIgnoreCase("sender")) {
                    holder.binding.sign.setText("+");
                    holder.binding.sign.setTextColor(context.getResources().getColor(R.color.green));
                    holder.binding.prize.setTextColor(context.getResources().getColor(R.color.green));
                    holder.binding.send.setTextColor(context.getResources().getColor(R.color.green));
                    holder.binding.send.setText("Receiver");
                } else {
                    holder.binding.sign.setText("-");
                    holder.binding.sign.setTextColor(context.getResources().getColor(R.color.red));
                    holder.binding.prize.setTextColor(context.getResources().getColor(R.color.red));
                    holder.binding.send.setTextColor(context.getResources().getColor(R.color.red));
                    holder.binding.send.setText("Sender");
                }
            } else {
                // Rejected rows keep the role colours: green and Receiver when the type is
                // anything but sender, red and Sender otherwise.
                if (!list.get(position).getType().equalsIgnoreCase("sender")) {
                    holder.binding.sign.setText("Rejected");
                    holder.binding.sign.setTextColor(context.getResources().getColor(R.color.green));
                    holder.binding.prize.setTextColor(context.getResources().getColor(R.color.green));
                    holder.binding.send.setTextColor(context.getResources().getColor(R.color.green));
                    holder.binding.send.setText("Receiver");
                } else {
                    holder.binding.sign.setText("Rejected");
                    holder.binding.sign.setTextColor(context.getResources().getColor(R.color.red));
                    holder.binding.prize.setTextColor(context.getResources().getColor(R.color.red));
                    holder.binding.send.setTextColor(context.getResources().getColor(R.color.red));
                    holder.binding.send.setText("Sender");
                }
            }
        }
        // The description needs both a user name and a transfer reason; getUser must not be null
        // or this line throws.
        if (list.get(position).getUser().getName()!=null && list.get(position).getTransferReason()!=null)
        {
            // For cash_booking entries only the reason is shown; any other type status, including
            // null, shows the user's name, two spaces, then the reason.
            if (list.get(position).getTypeStatus()!=null && list.get(position).getTypeStatus().equalsIgnoreCase("cash_booking")) {
                holder.binding.type.setText(list.get(position).getTransferReason());
            }else {
                holder.binding.type.setText(list.get(position).getUser().getName() + "  " + list.get(position).getTransferReason());
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row binding so each bind reaches the row's views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CashTransferListBinding binding;

        public ViewHolder(@NonNull CashTransferListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
