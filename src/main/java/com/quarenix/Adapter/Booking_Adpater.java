/*
 * Renders a list of booking records as cards and opens a detail fragment when a card is tapped.
 * onCreateViewHolder inflates one data-bound booking_list row per holder, using a single
 * LayoutInflater created on first use from the parent's context. onBindViewHolder fills in the
 * product name, the registration text, the order and customer text and the km reading. It then
 * uses the record's status string to pick a label, the colours and which date fields are shown.
 * The context must be an AppCompatActivity whose layout has a container with id frame, because the
 * click handler casts it to reach the fragment manager. The constructor keeps the caller's list
 * object itself, so changes the caller makes to it show up once the adapter is notified.
 */
package com.quarenix.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.Bookings.BookingDetails;
import com.quarenix.POJO.BookingList.DataItem;
import com.quarenix.R;
import com.quarenix.databinding.BookingListBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Booking_Adpater extends RecyclerView.Adapter<Booking_Adpater.ViewHolder> {
    /**
     * Created on the first onCreateViewHolder call and reused for every later row, since every row
     * is inflated into the same parent.
     */
    LayoutInflater layoutInflater;
    /**
     * Cast to AppCompatActivity in the click handler and used to resolve every colour resource, so
     * it has to be an activity context.
     */
    Context context;
    /**
     * The empty list from the initializer is replaced in the constructor, so getItemCount and
     * every bind read the caller's list; a null argument would make getItemCount throw.
     */
    ArrayList<DataItem> list = new ArrayList<>();

    public Booking_Adpater(Context context, ArrayList<DataItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Booking_Adpater.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView attaches the row view itself once the holder
        // is returned.
        BookingListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.booking_list, parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new listener is set on every bind. It captures the position from this bind, reads that
        // record's id when the card is clicked, and passes it to BookingDetails as the
        // "booking_id" argument.
        holder.binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("booking_id", list.get(position).getId());
                // The fragment replaces whatever is in R.id.frame, and addToBackStack(null) lets
                // Back return to this list.
                Fragment fragment = new BookingDetails();
                fragment.setArguments(args);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
            }
        });

        // A null name is set to empty text explicitly, so a recycled row does not keep the
        // previous booking's name.
        if (list.get(position).getProductName() != null) {
            holder.binding.bikeName.setText(list.get(position).getProductName() + " ");
        } else {
            holder.binding.bikeName.setText("");
        }
        if (list.get(position).getBikeNumber() != null) {
            // Built as by + "/" + s_code + s_code_value + " " + rg_code + " " + rg_code_value. For
            // example, by "X", s_code "A", value "1", rg_code "B" and value "2" give "X/A1 B 2".
            // Only the bike number object is null-checked; its parts are concatenated as they are.
            holder.binding.bikeNumber.setText(list.get(position).getBy() + "/" + list.get(position).getBikeNumber().getS_code() + list.get(position).getBikeNumber().getS_code_value() + " " + list.get(position).getBikeNumber().getRg_code() + " " + list.get(position).getBikeNumber().getRg_code_value());
        } else {
            holder.binding.bikeNumber.setText("");
        }

        if (list.get(position).getCustomer_name() != null) {
            // With a customer name the row shows "orderId/name", for example "O7/Ravi"; without
            // one it shows just the order id.
            holder.binding.userName.setText(list.get(position).getOrder_id() + "/" + list.get(position).getCustomer_name());
        } else {
            holder.binding.userName.setText(list.get(position).getOrder_id());
        }
        // The km reading is concatenated with the suffix, so 1200 shows as "1200km".
        holder.binding.currentKm.setText(list.get(position).getLast_km_reading() + "km");

        // Status is compared as a string, ignoring case, against "1", "2", "3", "4", "0" and "5"
        // in that order. The first match sets the card state, label, colours and dates, and the
        // final else covers null and every other value.
        if (list.get(position).getStatus() != null && list.get(position).getStatus().equalsIgnoreCase("1")) {
            holder.binding.card.setClickable(true);
            holder.binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.binding.customText.setText("Prepare to Delivery");
            holder.binding.customText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.bikeNumber.setTextColor(context.getResources().getColor(R.color.myRed));
            holder.binding.layout.setBackgroundColor(context.getResources().getColor(R.color.newgrey));
            // Only statuses 1 and 2 show the end date and time row; the other branches hide it.
            holder.binding.endDateTimeView.setVisibility(View.VISIBLE);

            if (list.get(position).getPickDate() != null) {
                // The pick date must look like "<date>,<time>". The part before the first comma is
                // parsed by the Date(String) constructor and reformatted as dd/MM/yyyy, and the
                // part after it is shown unchanged as the time. A value with no comma has no index
                // 1, and a date Date cannot parse throws IllegalArgumentException.
                String[] pickDateTime = list.get(position).getPickDate().split(",");
                Date date = new Date(pickDateTime[0]);
                // SimpleDateFormat formats with the device's default locale and time zone.
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.bookingDate.setText(dateText);
                holder.binding.bookingTime.setText(pickDateTime[1]);
            }

            // The drop date is split and formatted the same way but goes into the end date and
            // time fields, which this branch made visible.
            if (list.get(position).getDropDate() != null) {
                String[] dropDateTime = list.get(position).getDropDate().split(",");
                Date date = new Date(dropDateTime[0]);
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.endBookingDate.setText(dateText);
                holder.binding.endBookingTime.setText(dropDateTime[1]);
            }
        } else if (list.get(position).getStatus() != null && list.get(position).getStatus().equalsIgnoreCase("2")) {
            holder.binding.card.setClickable(true);
            holder.binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.binding.customText.setText("Payment Pending");
            holder.binding.customText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.bikeNumber.setTextColor(context.getResources().getColor(R.color.myRed));
            holder.binding.layout.setBackgroundColor(context.getResources().getColor(R.color.grey));
            holder.binding.endDateTimeView.setVisibility(View.VISIBLE);
            if (list.get(position).getPickDate() != null) {
                String[] pickDateTime = list.get(position).getPickDate().split(",");
                Date date = new Date(pickDateTime[0]);
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.bookingDate.setText(dateText);
                holder.binding.bookingTime.setText(pickDateTime[1]);
            }

            if (list.get(position).getDropDate() != null) {
                String[] dropDateTime = list.get(position).getDropDate().split(",");
                Date date = new Date(dropDateTime[0]);
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.endBookingDate.setText(dateText);
                holder.binding.endBookingTime.setText(dropDateTime[1]);
            }
        } else if (list.get(position).getStatus() != null && list.get(position).getStatus().equalsIgnoreCase("3")) {
            holder.binding.card.setClickable(true);
            holder.binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.binding.bikeNumber.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.binding.customText.setText("Customer Return at Station");
            holder.binding.customText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.layout.setBackgroundColor(context.getResources().getColor(R.color.light_blue));
            holder.binding.endDateTimeView.setVisibility(View.GONE);
            if (list.get(position).getDropDate() != null) {
                String[] dropDateTime = list.get(position).getDropDate().split(",");
                Date date = new Date(dropDateTime[0]);
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.bookingDate.setText(dateText);
                holder.binding.bookingTime.setText(dropDateTime[1]);
            }
        } else if (list.get(position).getStatus() != null && list.get(position).getStatus().equalsIgnoreCase("4")) {
            holder.binding.card.setClickable(true);
            holder.binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.binding.customText.setText("Customer Return at Station");
            holder.binding.customText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.bikeNumber.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.binding.layout.setBackgroundColor(context.getResources().getColor(R.color.teal));
            holder.binding.endDateTimeView.setVisibility(View.GONE);
            if (list.get(position).getDropDate() != null) {
                String[] dropDateTime = list.get(position).getDropDate().split(",");
                Date date = new Date(dropDateTime[0]);
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.bookingDate.setText(dateText);
                holder.binding.bookingTime.setText(dropDateTime[1]);
            }
        } else if (list.get(position).getStatus() != null && list.get(position).getStatus().equalsIgnoreCase("0")) {
            holder.binding.card.setClickable(true);
            holder.binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.binding.customText.setText("Cancelled");
            holder.binding.customText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.bikeNumber.setTextColor(context.getResources().getColor(R.color.white));
            holder.binding.layout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            holder.binding.endDateTimeView.setVisibility(View.GONE);
            if (list.get(position).getPickDate() != null) {
                String[] pickDateTime = list.get(position).getPickDate().split(",");
                Date date = new Date(pickDateTime[0]);
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.bookingDate.setText(dateText);
                holder.binding.bookingTime.setText(pickDateTime[1]);
            }
        } else if (list.get(position).getStatus() != null && list.get(position).getStatus().equalsIgnoreCase("5")) {
            holder.binding.card.setClickable(true);
            holder.binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.binding.customText.setText("Complete");
            holder.binding.customText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.bikeNumber.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.binding.layout.setBackgroundColor(context.getResources().getColor(R.color.green));
            holder.binding.endDateTimeView.setVisibility(View.GONE);
            if (list.get(position).getDropDate() != null) {
                String[] dropDateTime = list.get(position).getDropDate().split(",");
                Date date = new Date(dropDateTime[0]);
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.bookingDate.setText(dateText);
                holder.binding.bookingTime.setText(dropDateTime[1]);
            }
        } else {
            // The fallback does not call setClickable, but setOnClickListener above has already
            // made the card clickable. A semi-transparent black card and a blank label mark a null
            // or unrecognised status.
            holder.binding.card.setCardBackgroundColor(context.getResources().getColor(R.color.black_trans80));
            holder.binding.customText.setText("");
            holder.binding.layout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            holder.binding.endDateTimeView.setVisibility(View.GONE);
            if (list.get(position).getPickDate() != null) {
                String[] pickDateTime = list.get(position).getPickDate().split(",");
                Date date = new Date(pickDateTime[0]);
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
                String dateText = df2.format(date);

                holder.binding.bookingDate.setText(dateText);
                holder.binding.bookingTime.setText(pickDateTime[1]);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the count follows any change to it.
        return list.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach each view without lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        BookingListBinding binding;

        public ViewHolder(@NonNull BookingListBinding bookingListBinding) {
            super(bookingListBinding.getRoot());
            binding = bookingListBinding;
        }
    }
}
