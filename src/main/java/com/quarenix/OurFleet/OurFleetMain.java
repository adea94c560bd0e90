/*
 * Shows the fleet of a chosen city as a swipeable card pager with one dot indicator per vehicle.
 * Loading fetches the city list. Selecting a city stores its id, resets page to 0 and fetches that
 * city's vehicles into fleetlist. sliders() then rebuilds the card adapter, the dots and the page
 * listener from fleetlist. That listener keeps page and the highlighted dot in step with the
 * visible card.
 */
package com.quarenix.OurFleet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.POJO.Country_Pojo.CountryResponse;
import com.quarenix.POJO.FleetList.DataItem;
import com.quarenix.POJO.FleetList.FleetListResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.ViewPger.All_Java.CardPagerAdapterS;
import com.quarenix.ViewPger.All_Java.ShadowTransformer;
import com.quarenix.databinding.ActivityOurFleetMainBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OurFleetMain extends AppCompatActivity {
    private ViewPagerOurFleetMain mViewPagerOurFleetMain;
    ActivityOurFleetMainBinding binding;
    private ShadowTransformer mCardShadowTransformer;
    /**
     * Index of the visible card. It is reset to 0 on each city selection, updated by the page
     * listener, and used to pick the highlighted dot.
     */
    int page=0;
    private CardPagerAdapterS mCardAdapter;
    int[] slideimages = new int[]{1, 2, 3,4,5};
    JSONObject req;
    JsonObject object;
    /**
     * Replaced by the response list on each successful load; sliders() reads it to build the cards
     * and the dots.
     */
    ArrayList<DataItem> fleetlist=new ArrayList<>();
    String uid="";
    String token="";
    String select_city="";
    /**
     * Sent as "location_id" by get_products; it is taken from city_list_id at the spinner's
     * selected position.
     */
    String select_city_id="";
    /**
     * Holds the dot views in the same order as the cards, so pager position i maps to
     * indicators.get(i).
     */
    ArrayList<ImageView> indicators = new ArrayList<>();
    ArrayList<String> city_list =new ArrayList<>();
    ArrayList<String> city_list_id =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_our_fleet_main);
        uid=Temperory_Storage.get_uid(this);
        token=Temperory_Storage.get_token(this);

        // Tapping the toolbar acts like the system back button.
        binding.mToolbarFleet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                select_city=binding.city.getSelectedItem().toString();
                // Each selection, including the one the spinner makes when its adapter is set,
                // reloads the vehicles and starts again from the first card.
                select_city_id=city_list_id.get(i);
                page=0;
                get_products();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        get_cities();
    }

    public void get_cities()
    {
        ProgressBar.showProgressBar(true,OurFleetMain.this);
        req = new JSONObject();
        object = new JsonObject();
        try {
            // If a put throws, the request is sent with the empty JsonObject created above.
            req.put("id", uid);
            req.put("type", Temperory_Storage.get_role(this));

            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<CountryResponse> allbranch= RetrofitClass.getClient().create(API_Service.class).city(token,object);
        allbranch.enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                ProgressBar.showProgressBar(false,OurFleetMain.this);
                // No code field is checked: any non-null body is read as the city list.
                if (response.body()==null)
                {
                    Toast.makeText(OurFleetMain.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else  {
                    city_list.clear();
                    city_list_id.clear();
                    if (response.body().getData()!=null) {
                        for(int i=0;i<response.body().getData().size();i++)
                        {
                            city_list.add(response.body().getData().get(i).getName());
                            city_list_id.add(response.body().getData().get(i).getId());
                            // The adapter is rebuilt over the whole list on each pass; it is left
                            // untouched when there are no cities.
                            binding.city.setAdapter(new ArrayAdapter(OurFleetMain.this,R.layout.support_simple_spinner_dropdown_item,city_list));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,OurFleetMain.this);
                Toast.makeText(OurFleetMain.this, ""+t, Toast.LENGTH_SHORT).show();

            }
        });

    }


    void updateIndicators(int position) {
        // Only the dot at position gets the selected drawable. With five dots and position 2, the
        // third dot is selected and the other four are not. A position outside 0 to size-1 leaves
        // every dot unselected.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setBackgroundResource(
                    i == position ? R.drawable.indicator_selected : R.drawable.indicator_unselected
            );
        }
    }

    public void get_products()
    {
        ProgressBar.showProgressBar(true,OurFleetMain.this);
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            // Vehicles are filtered by the city id; unlike the city request, this body has no
            // "type" key.
            req.put("location_id", select_city_id);

            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<FleetListResponse> allproducts= RetrofitClass.getClient().create(API_Service.class).fleet_products(token,object);
        allproducts.enqueue(new Callback<FleetListResponse>() {
            @Override
            public void onResponse(Call<FleetListResponse> call, Response<FleetListResponse> response) {
                ProgressBar.showProgressBar(false,OurFleetMain.this);
                if (response.body()==null)
                {
                    Toast.makeText(OurFleetMain.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if(response.body().getCode().equalsIgnoreCase("200")) {
                    // The old list is cleared first, so a "200" reply with null data leaves
                    // fleetlist empty and sliders() builds no cards.
                    fleetlist.clear();
                    if (response.body().getData()!=null) {
                        fleetlist=(ArrayList<DataItem>) response.body().getData();
                    }
                    // Cards are rebuilt before visibility is set, so an empty result also clears
                    // the pager and the dots.
                    sliders();

                    if(response.body().getData()==null||response.body().getData().size()==0)
                    {
                        // With no vehicles the message shows and the dot row is hidden; any
                        // non-empty result brings the dot row back.
                        binding.noVehicle.setVisibility(View.VISIBLE);
                        binding.bottomLayout.setVisibility(View.GONE);
                    }
                    else {
                        binding.noVehicle.setVisibility(View.GONE);
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // Any code other than "200" goes to AllValidation.check, and the previous
                    // cards stay on screen.
                    AllValidation.check(OurFleetMain.this,response.body().getCode(),response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<FleetListResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,OurFleetMain.this);
                Toast.makeText(OurFleetMain.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void sliders() {

        // A new adapter is made on each call, so cards from the previous city are dropped rather
        // than added to.
        mCardAdapter = new CardPagerAdapterS(OurFleetMain.this);

        // The dot row and the indicators list are both emptied, so they stay in step with the new
        // cards.
        binding.bottomLayout.removeAllViews();
        indicators.clear();
        for (int i = 0; i < fleetlist.size(); i++) {
            mCardAdapter.addCardItemS(fleetlist.get(i));
            ImageView indicator = new ImageView(this);
            // Dots are 16 by 16 in raw pixels, not dp. The LinearLayout params built below copy
            // that size and add an 8-pixel left margin.
            indicator.setLayoutParams(new ViewGroup.LayoutParams(16, 16));
            indicator.setMaxHeight(16);
            indicator.setMaxWidth(16);
            indicator.setBackground(getResources().getDrawable(R.drawable.indicator_unselected));
            indicator.setLeft(8);
            indicator.setRight(8);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicator.getLayoutParams());
            params.setMargins(8, 0, 0, 0);
            indicator.setLayoutParams(params);

            binding.bottomLayout.addView(indicator);
            indicators.add(indicator);
        }

        mCardShadowTransformer = new ShadowTransformer(binding.viewPager, mCardAdapter);
        binding.viewPager.setAdapter(mCardAdapter);
        binding.viewPager.setPageTransformer(false, mCardShadowTransformer);

        // Up to three cards on each side of the current one are kept built.
        binding.viewPager.setOffscreenPageLimit(3);
        // Removes every page listener added by earlier loads, so only the one added next updates
        // page and the dots.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                page=position;
                updateIndicators(page);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Highlights the dot for page, which is 0 after a city selection; with no vehicles there
        // are no dots to change.
        updateIndicators(page);
    }

}
