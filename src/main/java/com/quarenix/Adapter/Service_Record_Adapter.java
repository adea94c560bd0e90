/*
 * Shows fleet service records in a RecyclerView, one row per DataItem, and opens EditFleetActivity
 * for a row when its edit control is tapped. The list is held by reference and read on every bind
 * and every tap, so updateLists swaps it out and redraws all rows through notifyDataSetChanged.
 * onCreateViewHolder inflates a data-binding row and wraps it in a ViewHolder. onBindViewHolder
 * then copies the item's values into the row, writing an empty string where a value is null so a
 * recycled row does not show text from an earlier item.
 */
package com.quarenix.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.OurFleet.EditFleetActivity;
import com.quarenix.POJO.FleetServiceList.DataItem;
import com.quarenix.R;
import com.quarenix.databinding.ServiceRecordListBinding;

import java.util.ArrayList;

public class Service_Record_Adapter extends RecyclerView.Adapter<Service_Record_Adapter.ViewHolder> {

    /**
     * Created from the first parent's context on first use and reused for every later row.
     */
    LayoutInflater layoutInflater;
    ArrayList<DataItem> list = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show once the
     * adapter is notified.
     */
    public Service_Record_Adapter(Context context, ArrayList<DataItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Lazy set-up means only the first onCreateViewHolder call builds an inflater.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ServiceRecordListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.service_record_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The serial number is one-based: position 0 shows "1." and position 4 shows "5.".
        holder.binding.sn.setText((position + 1) + ".");
        // The listener captures this bind's position but reads the list field only when tapped, so
        // it uses whatever list the adapter holds at that moment.
        holder.binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row's service id and product id travel as extras under the keys
                // service_id and product_id.
                Intent intent = new Intent(context, EditFleetActivity.class);
                intent.putExtra("service_id", list.get(position).getId());
                intent.putExtra("product_id", list.get(position).getProductId());
                context.startActivity(intent);
            }
        });

        // From and To appear only when both date and time are non-null, joined by one space; if
        // either is null the field is blanked.
        if (list.get(position).getServiceFromDate() != null && list.get(position).getServiceFromTime() != null) {
            holder.binding.from.setText(list.get(position).getServiceFromDate() + " " + list.get(position).getServiceFromTime());
        } else {
            holder.binding.from.setText("");
        }
        if (list.get(position).getServiceToDate() != null && list.get(position).getServiceToTime() != null) {
            holder.binding.to.setText(list.get(position).getServiceToDate() + " " + list.get(position).getServiceToTime());
        } else {
            holder.binding.to.setText("");
        }


        // Three-digit reason codes map to fixed labels, for example "003" shows Damage Repair; a
        // code outside 001 to 012 matches no case and leaves the view's current text unchanged.
        if (list.get(position).getServiceReason() != null) {
            switch (list.get(position).getServiceReason()) {
                case "001":
                    holder.binding.serviceReason.setText("Reserve Temporarily");
                    break;
                case "002":
                    holder.binding.serviceReason.setText("Reserve For Service");
                    break;
                case "003":
                    holder.binding.serviceReason.setText("Damage Repair");
                    break;
                case "004":
                    holder.binding.serviceReason.setText("Can’t Reach Customer");
                    break;
                case "005":
                    holder.binding.serviceReason.setText("Pending Documentation");
                    break;
                case "006":
                    holder.binding.serviceReason.setText("Pending Payment");
                    break;
                case "007":
                    holder.binding.serviceReason.setText("Scheduled Service");
                    break;
                case "008":
                    holder.binding.serviceReason.setText("Weekend Backup");
                    break;
                case "009":
                    holder.binding.serviceReason.setText("GPS Service");
                    break;
                case "010":
                    holder.binding.serviceReason.setText("Temporary Loss");
                    break;
                case "011":
                    holder.binding.serviceReason.setText("Stolen");
                    break;
                case "012":
                    holder.binding.serviceReason.setText("Not Available");
                    break;
            }
        } else {
            holder.binding.serviceReason.setText("");
        }
        // The remaining text fields follow one rule: the value as given, or empty text when it is
        // null.
        if (list.get(position).getKmReading() != null) {
            holder.binding.km.setText(list.get(position).getKmReading());
        } else {
            holder.binding.km.setText("");
        }
        if (list.get(position).getServicedBy() != null) {
            holder.binding.serviced.setText(list.get(position).getServicedBy());
        } else {
            holder.binding.serviced.setText("");
        }
        if (list.get(position).getComments() != null) {
            holder.binding.comment.setText(list.get(position).getComments());
        } else {
            holder.binding.comment.setText("");
        }
        if (list.get(position).getPickupStation() != null) {
            holder.binding.stationName.setText(list.get(position).getPickupStation());
        } else {
            holder.binding.stationName.setText("");
        }
        if (list.get(position).getProductName() != null) {
            holder.binding.modal.setText(list.get(position).getProductName());
        } else {
            holder.binding.modal.setText("");
        }
        if (list.get(position).getRegistrationNo() != null) {
            holder.binding.regNo.setText(list.get(position).getRegistrationNo());
        } else {
            holder.binding.regNo.setText("");
        }
        // Only status 2 shows In Service; every other value, such as 0 or 1, shows Complete.
        if (list.get(position).getStatus() == 2) {
            holder.binding.status.setText("In Service");
        } else {
            holder.binding.status.setText("Complete");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the backing list by reference and redraws every row, since no finer change is
     * reported.
     */
    public void updateLists(ArrayList<DataItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Holds the row binding so onBindViewHolder reaches the row's views directly, without lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ServiceRecordListBinding binding;

        public ViewHolder(@NonNull ServiceRecordListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
