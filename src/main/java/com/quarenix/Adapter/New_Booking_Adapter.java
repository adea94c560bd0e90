/*
 * Shows bikes that can be booked. Each row has an image, names, prices, free km, remaining
 * quantity and a spinner of its units' registration numbers. Tapping a row's book button starts
 * NewBookingActivity with the product id, the chosen unit id and the search values held in
 * NewBooking's static fields, so those fields must be set before this list is used. The
 * shopproduct_id field is shared by all rows: spinner selections write it, and each tap overwrites
 * it with the tapped row's own value just before it is sent.
 */
package com.quarenix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.POJO.New_Booking_list.DataItem;
import com.quarenix.R;
import com.quarenix.VehicleItem.NewBooking;
import com.quarenix.VehicleItem.NewBookingActivity;
import com.quarenix.databinding.NewBookingListBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class New_Booking_Adapter extends RecyclerView.Adapter<New_Booking_Adapter.ViewHolder> {
    Context context;
    ArrayList<DataItem> list = new ArrayList<>();
    LayoutInflater layoutInflater;
    /**
     * This is one value for the whole adapter, not one per row; it is only meaningful right after
     * the book button's handler has set it.
     */
    String shopproduct_id = "";

    public New_Booking_Adapter(Context context, ArrayList<DataItem> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        NewBookingListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.new_booking_list, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        viewHolder.binding.mBookNowPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read from this row's spinner selection at click time. It is not taken
                // from shopproduct_id, which is one field shared by all rows and overwritten by
                // whichever spinner fired last. With no unit list, or no selection within it, the
                // row's own shopproduct_id (the unit whose number the row shows) is sent.
                int selected = viewHolder.binding.bikeList.getSelectedItemPosition();
                // For a row with three units where the second is picked, selected is 1 and that
                // unit's id is sent; a spinner with no selection reports -1, which falls through
                // to the else branch.
                if (list.get(position).getProductList() != null && selected >= 0 && selected < list.get(position).getProductList().size()) {
                    shopproduct_id = "" + list.get(position).getProductList().get(selected).getId();
                } else {
                    shopproduct_id = "" + list.get(position).getShopproductId();
                }


                Intent intent = new Intent(context, NewBookingActivity.class);
                // product_id identifies the product row; the pickup city, station, dates and times
                // are read straight from NewBooking's static fields at tap time.
                intent.putExtra("product_id", list.get(position).getId());
                intent.putExtra("shopproduct_id", shopproduct_id);
                intent.putExtra("pickcity", NewBooking.pickCity);
                intent.putExtra("locationid", NewBooking.station);
                intent.putExtra("startdate", NewBooking.start_date);

                intent.putExtra("enddate", NewBooking.end_date);
                intent.putExtra("starttime", NewBooking.start_time);
                intent.putExtra("endtime", NewBooking.end_time);

                context.startActivity(intent);
            }
        });
        // Null and empty URLs are not loaded, since Picasso throws on an empty path. Such rows
        // load null instead, which cancels the recycled row's request and clears its image.
        if (list.get(position).getProductImage() != null && !list.get(position).getProductImage().isEmpty()) {
            Picasso.with(context).load(list.get(position).getProductImage()).into(viewHolder.binding.image);
        } else {
            Picasso.with(context).load((String) null).into(viewHolder.binding.image);
        }

        if (list.get(position).getManufacture() != null) {
            viewHolder.binding.bikeName.setText(list.get(position).getManufacture());
        }
        if (list.get(position).getProductName() != null) {
            // The model line is the product name and its cc joined by a space.
            viewHolder.binding.model.setText(list.get(position).getProductName() + " " + list.get(position).getBikeCc());
        }
        // Concatenating with an empty string never yields null, so free km, rent and deposit are
        // always written.
        if (list.get(position).getFreeKMSBase() + "" != null) {
            viewHolder.binding.freekm.setText(list.get(position).getFreeKMSBase() + " Free km");
        }
        if (list.get(position).getRentAmountBase() + "" != null) {
            viewHolder.binding.traiifPrice.setText("₹" + list.get(position).getRentAmountBase());
        }
        if (list.get(position).getDeposit() + "" != null) {
            viewHolder.binding.depositePrice.setText("₹" + list.get(position).getDeposit());
        }
        if (list.get(position).getBikeNumber() != null) {
            viewHolder.binding.bikeNumber.setText(list.get(position).getBikeNumber());
        }
        // String.valueOf never returns null, so the quantity is always shown as a count followed
        // by Left.
        if (String.valueOf(list.get(position).getQuantity()) != null) {
            viewHolder.binding.quantity.setVisibility(View.VISIBLE);
            viewHolder.binding.quantity.setText(list.get(position).getQuantity() + " Left");
        }

        // With a null product list the spinner is hidden and gets no new adapter.
        if (list.get(position).getProductList() != null) {
            viewHolder.binding.bikeList.setVisibility(View.VISIBLE);

            // Registration numbers are gathered in the same order as the product list, so one
            // spinner position indexes both lists.
            ArrayList<String> registrationNumbers = new ArrayList<>();
            for (int i = 0; i < list.get(position).getProductList().size(); i++) {
                registrationNumbers.add(list.get(position).getProductList().get(i).getRegistration_no());
                // After the last pass the spinner holds every number. An empty product list never
                // runs the loop and sets no adapter, so the spinner keeps whatever adapter it had
                // before.
                viewHolder.binding.bikeList.setAdapter(new ArrayAdapter<String>(context, R.layout.support_simple_spinner_dropdown_item, registrationNumbers));
            }

            viewHolder.binding.bikeList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i1, long l) {
                    // A selection updates the shared field, but the book handler recomputes the id
                    // from the spinner before using it.
                    shopproduct_id = list.get(position).getProductList().get(i1).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            viewHolder.binding.bikeList.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        NewBookingListBinding binding;

        public ViewHolder(@NonNull NewBookingListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
