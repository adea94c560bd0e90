/*
 * Shows log entries in a RecyclerView, one row per DataItem, each with an amount, an event name, a
 * creation time and an info line. onCreateViewHolder inflates the log_list binding.
 * onBindViewHolder copies the item's fields into that binding, blanking any field whose value is
 * null so recycled rows carry no stale text.
 */
package com.quarenix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.POJO.Logs.DataItem;
import com.quarenix.R;
import com.quarenix.databinding.LogListBinding;

import java.util.ArrayList;

public class Show_Log_Adapter extends RecyclerView.Adapter<Show_Log_Adapter.ViewHolder> {

    LayoutInflater layoutInflater;
    ArrayList<DataItem> list = new ArrayList<>();
    Context context;

    /**
     * Stores the caller's list by reference; the adapter reads it on each bind and count.
     */
    public Show_Log_Adapter(Context context, ArrayList<DataItem> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built on the first call and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        LogListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.log_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // An amount equal to "cash" in any letter case is shown as it is; any other value gets a
        // rupee sign in front, so "250" shows as ₹250.
        if (list.get(position).getAmount()!=null)
        {
            if (list.get(position).getAmount().equalsIgnoreCase("cash"))
            {
                holder.binding.prize.setText(list.get(position).getAmount());
            }else {
                holder.binding.prize.setText("₹".concat(list.get(position).getAmount()));
            }

        }else {
            holder.binding.prize.setText("");
        }

        if (list.get(position).getEvent()!=null)
        {
            holder.binding.event.setText(list.get(position).getEvent());
        }else {
            holder.binding.event.setText("");
        }

        // The creation time is shown exactly as the item holds it, with no parsing or formatting.
        if (list.get(position).getCreatedAt()!=null)
        {
            holder.binding.bookingDate.setText(list.get(position).getCreatedAt());
        }else {
            holder.binding.bookingDate.setText("");
        }

        // The info text goes into the view bound as by.
        if (list.get(position).getInfo()!=null)
        {
            holder.binding.by.setText(list.get(position).getInfo());
        }else {
            holder.binding.by.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LogListBinding binding;
        public ViewHolder(@NonNull LogListBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }
}
