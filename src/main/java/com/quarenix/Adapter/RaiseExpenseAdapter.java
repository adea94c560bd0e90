/*
 * Shows the expense images picked so far as thumbnails. The close button removes an image from the
 * list, and tapping an image opens it in an external viewer through ACTION_VIEW. The list passed
 * in is edited in place, so the caller that holds it sees the removals.
 */
package com.quarenix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenix.POJO.Expense_Upload_image.Data;
import com.quarenix.R;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ShowChoosenImageListBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RaiseExpenseAdapter extends RecyclerView.Adapter<RaiseExpenseAdapter.ViewHolder> {
    Context context;
    ArrayList<Data> list=new ArrayList<>();
    LayoutInflater layoutInflater;
    String uid="";
    String token="";
    String booking_id="";

    public RaiseExpenseAdapter(Context context, ArrayList<Data> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RaiseExpenseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made once from the first parent and reused for every later row.
        if (layoutInflater==null){
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        ShowChoosenImageListBinding binding=DataBindingUtil.inflate(layoutInflater, R.layout.show_choosen_image_list,parent,false);

    return new RaiseExpenseAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        uid= Temperory_Storage.get_uid(context);
        token= Temperory_Storage.get_token(context);
       
        // Each item needs a non-null URL. An empty URL is not loaded, so the view keeps whatever
        // the recycled row last showed.
        if (!list.get(position).getImageUrl().isEmpty()){
            Picasso.with(context).load(list.get(position).getImageUrl()).into(viewHolder.binding.image);
        }
        
        viewHolder.binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the bound position goes stale once earlier items are removed
                int removed = viewHolder.getPosition();
                if (removed != RecyclerView.NO_POSITION) {
                    // The item is removed from the list before notifyItemRemoved, so the count the
                    // RecyclerView reads afterwards already matches.
                    list.remove(removed);
                    notifyItemRemoved(removed);
                }
            }
        });

        viewHolder.binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(list.get(viewHolder.getPosition()).getImageUrl()), "image/*");
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent.
                context.startActivity(intent);
            }
        });
        
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ShowChoosenImageListBinding binding;

        public ViewHolder(@NonNull ShowChoosenImageListBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

        }
    }
}
