/*
 * Lists penalties in a RecyclerView, each row showing a PenaltyList item's name and price. Rows
 * are inflated from show_penalty_list through data binding and filled on every bind from the list
 * held by reference.
 */
package com.quarenix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.POJO.PenaltyList;
import com.quarenix.R;
import com.quarenix.databinding.ShowPenaltyListBinding;

import java.util.ArrayList;

public class Show_Penalty_Adpater extends RecyclerView.Adapter<Show_Penalty_Adpater.ViewHolder> {
    LayoutInflater layoutInflater;

    ArrayList<PenaltyList> list = new ArrayList<>();
    ArrayList<PenaltyList> update_price = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list itself, so items added to it later appear once the adapter is
     * notified.
     */
    public Show_Penalty_Adpater(Context context, ArrayList<PenaltyList> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the first parent's context and is reused afterwards.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ShowPenaltyListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.show_penalty_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.text.setText(list.get(position).getName());
        // Name and price are set without a null check, unlike the other adapters here.
        holder.binding.price.setText(list.get(position).getPrice());
        // The price view is enabled on each bind, so a recycled row always comes back enabled
        // whatever state it had before.
        holder.binding.price.setEnabled(true);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ShowPenaltyListBinding binding;

        public ViewHolder(@NonNull ShowPenaltyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
