package com.quarenix.CashAndUpdates;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quarenix.R;
import com.quarenix.databinding.ActivityViewBillingBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the image URLs passed under "list" one below the other, titled by the "type" extra
 * ("Bill/Receipt" or "Bike Images"). The callers only open it with a non-empty list.
 */
public class ViewBillingActivity extends AppCompatActivity {

    ActivityViewBillingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_billing);

        binding.title.setText(getIntent().getStringExtra("type"));

        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        for (int i = 0; i < list.size(); i++) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            binding.images.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Picasso.with(this).load(list.get(i)).into(image);
        }
    }
}
