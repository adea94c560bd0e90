/*
 * DataItems are held in a list filled through addCardItemS, and a page view is built for each
 * position when the ViewPager asks for one. The inflated root view is itself the page key, which
 * is why isViewFromObject compares identity and destroyItem removes the object as a View. Nothing
 * here calls notifyDataSetChanged, so items added after the pager has read the count need the
 * caller to notify it.
 */
package com.quarenix.ViewPger.All_Java;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.quarenix.POJO.FleetList.DataItem;
import com.quarenix.R;
import com.quarenix.databinding.FeetlistTariffListBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One card per fleet vehicle (image, name, plate, status), in the order the cards were added.
 */
public class CardPagerAdapterS extends PagerAdapter {

    Context context;
    /**
     * The list starts empty, and getCount returns its size.
     */
    ArrayList<DataItem> list = new ArrayList<>();

    public CardPagerAdapterS(Context context) {
        this.context = context;
    }

    /**
     * Items are only appended; nothing here removes or clears them.
     */
    public void addCardItemS(DataItem item) {
        list.add(item);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with attachToRoot false and added to the container by hand below,
        // as PagerAdapter expects.
        FeetlistTariffListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feetlist_tariff_list, container, false);
        DataItem item = list.get(position);

        // Picasso throws on an empty path.
        if (item.getProductImage() != null && !item.getProductImage().isEmpty()) {
            Picasso.with(context).load(item.getProductImage()).into(binding.image);
        }
        // Each text field is set only when its value is present, so a null leaves the layout's
        // default text.
        if (item.getProductName() != null) {
            binding.bikeName.setText(item.getProductName());
        }
        if (item.getBikeNumber() != null) {
            // The plate joins four parts with single spaces; for example, parts A, 1, B and 2 give
            // "A 1 B 2", and a null part prints as "null".
            binding.bikeNumber.setText(item.getBikeNumber().getSCode() + " " + item.getBikeNumber().getSCodeValue() + " " + item.getBikeNumber().getRgCode() + " " + item.getBikeNumber().getRgCodeValue());
        }
        if (item.getVehicleStatus() != null) {
            binding.status.setText(item.getVehicleStatus());
        }

        container.addView(binding.getRoot());
        // The returned root is the key that isViewFromObject and destroyItem receive.
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
