/*
 * Lets the user swap a booking's bike for an upgraded one. It turns the booking's pick and drop
 * date-times into a request and fetches the upgrade options into a spinner. After a choice, a
 * payment dialog opens, and its values are posted as the upgrade. get_bikes fills eleven parallel
 * lists whose index matches the spinner position, and the selection listener copies one index into
 * scalar fields. Payment prefills a dialog from those fields, and its buttons call Upgrade_bike,
 * which combines them with the edited dialog values. Cancel, the back key and a successful upgrade
 * all return to BookingDetails with the same booking id.
 */
package com.quarenix.Options;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Swap_Bike.SwapBikeGetResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentUpgradeBikeBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpgradeBikeFragment extends Fragment {
    FragmentUpgradeBikeBinding binding;
    String uid="",token="";
    /**
     * Static, so every instance of this fragment shares the last value. onCreateView overwrites it
     * from the arguments, and it is sent in both requests and in every BookingDetails bundle.
     */
    public static String booking_id="";
    JSONObject req;
    JsonObject object;
    String pickTime = "";
    String dropTime = "";
    String pickStation = "";
    String pick_date = "", drop_date = "";
    public  static String swap_reason="";
    Dialog dialog;
    /**
     * These hold the row currently selected in the spinner, copied there by the selection
     * listener. shopproductId stays empty until a real bike is chosen, which is what the upgrade
     * button checks. mBikeLastKm is later overwritten with the reading typed in the payment
     * dialog.
     */
    String shopproductId="", upgradeincludekm="",upgradeproductprice="",insuranceprice="",amount="",deposite_amount="",upgrade_charge="",mBikeLastKm="";
    String upgrade_total_price="", final_upgrade_remaining_amoun="";
    /**
     * list holds the spinner labels, and each other list holds one field per row, with index 0 a
     * placeholder. Spinner position p therefore reads index p everywhere. A new list must be
     * cleared, padded and filled in the same three places in get_bikes to stay aligned.
     */
    ArrayList<String> list=new ArrayList<>();
    ArrayList<String> mListKm=new ArrayList<>();
    ArrayList<String> shopproduct_id=new ArrayList<>();
    ArrayList<String> upgrade_product_price=new ArrayList<>();
    ArrayList<String> upgrade_include_km=new ArrayList<>();
    ArrayList<String> insurance_price=new ArrayList<>();
    ArrayList<String> amount_list=new ArrayList<>();
    ArrayList<String> deposite_amountl=new ArrayList<>();
    ArrayList<String> upgrade_chargel=new ArrayList<>();
    ArrayList<String> upgrade_total_pricel=new ArrayList<>();
    ArrayList<String> final_upgrade_remaining_amounl=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_upgrade_bike, container, false);
        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());
        // getArguments() is read without a null check, so the fragment must be created with a
        // bundle holding booking_id, pick_date, drop_date and station_id. The two dates must be in
        // the text form get_bikes parses.
        booking_id=getArguments().getString("booking_id");

        pick_date=getArguments().getString("pick_date");
        drop_date=getArguments().getString("drop_date");
        pickStation=getArguments().getString("station_id");

        get_bikes();
        binding.pgareBikes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter selects position 0, the "Choose Bike" placeholder, which is
                // skipped here. Nothing is copied until the user picks a real row, and picking the
                // placeholder again later keeps the earlier values.
                if(binding.pgareBikes.getSelectedItem().toString()!=null
                        && !binding.pgareBikes.getSelectedItem().toString().equalsIgnoreCase("Choose Bike"))
                {
                    // One position indexes all eleven lists; this holds only because get_bikes
                    // adds exactly one entry per row to each of them, placeholder included.
                    shopproductId=shopproduct_id.get(position);
                    upgradeproductprice=upgrade_product_price.get(position);
                    upgradeincludekm=upgrade_include_km.get(position);
                    insuranceprice=insurance_price.get(position);
                    amount=amount_list.get(position);
                    deposite_amount=deposite_amountl.get(position);
                    upgrade_charge=upgrade_chargel.get(position);
                    upgrade_total_price=upgrade_total_pricel.get(position);
                    final_upgrade_remaining_amoun=final_upgrade_remaining_amounl.get(position);
                    mBikeLastKm=mListKm.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Cancel and the back key below build the same bundle and replace mSwapBikeFrame with
        // BookingDetails, pushing a back-stack entry.
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("booking_id",booking_id);
                Fragment mFragment=new BookingDetails();
                mFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.mSwapBikeFrame,mFragment).addToBackStack(null).commit();
            }
        });

        binding.upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(shopproductId.isEmpty())
                {
                    Toast.makeText(getActivity(), "Choose Bike for Upgrade", Toast.LENGTH_SHORT).show();
                }
                else{
                    Payment();
                }
            }
        });


        // The root view must be focusable and hold focus to receive key events, otherwise the
        // back-key listener never fires.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Bundle bundle=new Bundle();
                        bundle.putString("booking_id",booking_id);
                        Fragment mFragment=new BookingDetails();
                        mFragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().replace(R.id.mSwapBikeFrame,mFragment).addToBackStack(null).commit();
                        // Returning true consumes the back press, so the default back handling
                        // does not also run after the replacement.
                        return true;
                    }
                }
                return false;
            }
        });
        return binding.getRoot();
    }

    /**
     * Each date string is split as "month/day/year, h:mm AM|PM". A value without a comma, or
     * without a space before the marker, throws ArrayIndexOutOfBoundsException, and a non-numeric
     * part throws NumberFormatException, before any request is sent.
     */
    public void get_bikes() {
        String[] output = pick_date.split(",");
        String[] pDate = output[0].split("/");
        String[] pTime = output[1].trim().split(" ");
        // Only the hour is kept and the minutes are always written as "00". The hour 12 counts as
        // 0 and PM adds 12, so "3:45 PM" becomes "15:00", "12:30 PM" "12:00", "12:30 AM" "0:00"
        // and "9:10 AM" "9:00".
        if (pTime[1].equalsIgnoreCase("PM")) {
            pickTime = Integer.parseInt(pTime[0].split(":")[0]) % 12 + 12 + ":" + "00";
        } else {
            pickTime = Integer.parseInt(pTime[0].split(":")[0]) % 12 + 0 + ":" + "00";
        }
        // get drop date & time
        String[] output1 = drop_date.split(",");
        String[] rDate = output1[0].split("/");
        String[] rTime = output1[1].trim().split(" ");

        // Drop time gets the same hour-only conversion as the pick time above.
        if (rTime[1].equalsIgnoreCase("PM")) {
            dropTime = Integer.parseInt(rTime[0].split(":")[0]) % 12 + 12 + ":" + "00";
        } else {
            dropTime = Integer.parseInt(rTime[0].split(":")[0]) % 12 + 0 + ":" + "00";
        }

        // The progress indicator is hidden first thing in both callbacks, before the detached
        // check, so it never stays up.
        ProgressBar.showProgressBar(true,getActivity());
        binding.noBike.setVisibility(View.GONE);
        req = new JSONObject();
        object = new JsonObject();
        JSONObject mDropDateObject=new JSONObject();
        JSONObject mPickDateObject=new JSONObject();
        try {
            // Index 0 is the month and index 1 the day, so a "7/9/…" prefix becomes month 7, day
            // 9, each sent as an integer.
            mDropDateObject.put("day",Integer.parseInt(rDate[1]));
            mDropDateObject.put("month",Integer.parseInt(rDate[0]));
            mDropDateObject.put("year",Integer.parseInt(rDate[2]));
            mPickDateObject.put("day",Integer.parseInt(pDate[1]));
            mPickDateObject.put("month",Integer.parseInt(pDate[0]));
            mPickDateObject.put("year",Integer.parseInt(pDate[2]));
            req.put("id", uid);
            req.put("dropDate", mDropDateObject);
            req.put("pickDate", mPickDateObject);
            req.put("dropTime", dropTime);
            req.put("pickTime", pickTime);
            req.put("booking_id", booking_id);
            req.put("pickStation", pickStation);
            // The org.json object is re-parsed into the Gson JsonObject the Retrofit service
            // takes. If a put throws, the empty JsonObject created above is sent instead.
            object= (JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service mAPIService= RetrofitClass.getClient().create(API_Service.class);
        Call<SwapBikeGetResponse> mCall=mAPIService.upgrade_get_get(token,object);
        mCall.enqueue(new Callback<SwapBikeGetResponse>() {
            @Override
            public void onResponse(Call<SwapBikeGetResponse> call, Response<SwapBikeGetResponse> response) {
                ProgressBar.showProgressBar(false,getActivity());
                // After the fragment detaches, getActivity() is null, so nothing below may touch
                // views or show a toast.
                if (getActivity() == null) return;
                if(response.body()==null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }else {
                    if(response.body().getCode().equalsIgnoreCase("200"))
                    {
                        // All lists are emptied before refilling, so a repeated response does not
                        // append after old rows and shift the positions.
                        list.clear();
                        mListKm.clear();
                        shopproduct_id.clear();
                        upgrade_include_km.clear();
                        upgrade_product_price.clear();
                        deposite_amountl.clear();
                        upgrade_chargel.clear();
                        amount_list.clear();
                        insurance_price.clear();
                        upgrade_total_pricel.clear();
                        final_upgrade_remaining_amounl.clear();
                        if(response.body().getData()==null || response.body().getData().size()==0)
                        {
                            binding.noBike.setVisibility(View.VISIBLE);
                        }else {

                            // Index 0 is the placeholder, and its label is the one the selection
                            // listener skips. mListKm gets an empty reading rather than the
                            // placeholder text, so the dialog never shows it as a km value.
                            list.add("Choose Bike");
                            mListKm.add("");
                            shopproduct_id.add("Choose Bike");
                            upgrade_include_km.add("Choose Bike");
                            upgrade_product_price.add("Choose Bike");
                            deposite_amountl.add("Choose Bike");
                            upgrade_chargel.add("Choose Bike");
                            amount_list.add("Choose Bike");
                            insurance_price.add("Choose Bike");
                            upgrade_total_pricel.add("Choose Bike");
                            final_upgrade_remaining_amounl.add("Choose Bike");



                            // Response row i lands at index i + 1 in every list, so the third bike
                            // (i = 2) is spinner position 3.
                            for(int i=0;i<response.body().getData().size();i++){
                                String shopproduct_id1=response.body().getData().get(i).getShopproductId();
                                String mProductName=response.body().getData().get(i).getProductName();
                                String upgrade_product_price1=response.body().getData().get(i).getUpgradePrice();
                                String upgrade_include_km1=response.body().getData().get(i).getUpgradeKm();
                                String insurance_price1=response.body().getData().get(i).getInsurancePrice();
                                String amount_list1=response.body().getData().get(i).getUpgradeRemainingAmount();
                                String deposite_amount1=response.body().getData().get(i).getDepositedAmount();
                                String upgrade_charge1=response.body().getData().get(i).getUpgradeCharge();
                                String upgrade_total_price1=response.body().getData().get(i).getUpgradeTotalPrice();
                                String final_upgrade_remaining_amoun1=response.body().getData().get(i).getFinal_upgrade_remaining_amoun();
                                String mRegisterNumber=response.body().getData().get(i).getRegistrationNo();
                                String mBikeLastKm=response.body().getData().get(i).getLast_km_reading();

                                // With registration "AB1" and reading "1200", the label becomes
                                // "<name> AB1 1200km". If either is missing, only the name is
                                // shown.
                                if(mRegisterNumber != null && mBikeLastKm != null){
                                    list.add(mProductName+" "+mRegisterNumber+" "+mBikeLastKm+"km");
                                    mListKm.add(mBikeLastKm);
                                }else{
                                    list.add(mProductName);
                                    // keep mListKm aligned with the spinner positions
                                    mListKm.add("");
                                }
                                shopproduct_id.add(shopproduct_id1);
                                upgrade_include_km.add(upgrade_include_km1);
                                upgrade_product_price.add(upgrade_product_price1);
                                deposite_amountl.add(deposite_amount1);
                                upgrade_chargel.add(upgrade_charge1);
                                upgrade_total_pricel.add(upgrade_total_price1);
                                final_upgrade_remaining_amounl.add(final_upgrade_remaining_amoun1);
                                // A missing remaining amount or insurance price is stored as "0".
                                // Upgrade_bike reads an insurance price of "0" as no insurance.
                                // Other missing fields stay null.
                                if(amount_list1!=null)
                                {
                                    amount_list.add(amount_list1);
                                }else {
                                    amount_list.add("0");
                                }
                                if(insurance_price1!=null)
                                {
                                    insurance_price.add(insurance_price1);
                                }else {
                                    insurance_price.add("0");
                                }
                                ArrayAdapter<String> adapter=new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item,list);
                                binding.pgareBikes.setAdapter(adapter);
                            }
                        }

                    }else {
                        // AllValidation.check receives any code other than "200", together with
                        // the server message.
                        AllValidation.check(getActivity(),response.body().getCode(),response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SwapBikeGetResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,getActivity());
                if (getActivity() == null) return;
                // The toast shows the throwable's toString, which is its class name and message.
                Toast.makeText(getActivity(), t+"", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * payType is "cash" or "online". upgrade_amount and the upgradeincludekm parameter come from
     * the dialog's edited fields, and the parameter shadows the field of the same name. Every
     * other value comes from the fields the selection listener set. On success it dismisses
     * dialog, so it is only called from a dialog opened by Payment.
     */
    public void Upgrade_bike(String payType,String upgrade_amount, String upgradeincludekm){
        ProgressBar.showProgressBar(true,getActivity());
        JSONObject req=new JSONObject();
        JsonObject object=new JsonObject();
        JSONObject mInsuarnce=new JSONObject();
        try {
            // A price of "350" is sent as {status:1, price:350}. The price must therefore be a
            // whole number, because Integer.parseInt is used.
            if(insuranceprice.equalsIgnoreCase("0"))
            {
                mInsuarnce.put("status",0);
            }else {
                mInsuarnce.put("status",1);
                mInsuarnce.put("price",Integer.parseInt(insuranceprice));
            }
            req.put("id",uid);
            req.put("booking_id",booking_id);
            req.put("shopproduct_id",shopproductId);
            req.put("upgrade_price",upgradeproductprice);
            req.put("upgrade_km",upgradeincludekm);
            req.put("upgrade_bike_last_km",mBikeLastKm);
            req.put("insurance",mInsuarnce);
            req.put("payType",payType);
            // upgrade_remaining_amount is the server's value for the row, while
            // final_upgrade_remaining_amount is whatever was typed in the dialog.
            req.put("upgrade_remaining_amount",amount);
            req.put("final_upgrade_remaining_amount",upgrade_amount);
            req.put("depositedAmount",deposite_amount);
            req.put("upgrade_charge",upgrade_charge);
            req.put("upgrade_total_price",upgrade_total_price);
            // The reason is read from the fragment's own layout, not the dialog, at the moment a
            // payment button is pressed.
            req.put("upgrade_bike_reason",binding.reason.getText().toString().trim());
            object= (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service mAPIService= RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> mCall=mAPIService.upgrade(token,object);
        mCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false,getActivity());
                if (getActivity() == null) return;
                if(response.body()==null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }else {
                    if(response.body().getCode().equalsIgnoreCase("200"))
                    {
                        // dialog is the one most recently created by Payment, and it is dismissed
                        // before the fragment is replaced.
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Bike Upgrade Successfully", Toast.LENGTH_SHORT).show();
                        Bundle bundle=new Bundle();
                        bundle.putString("booking_id",booking_id);
                        Fragment mFragment=new BookingDetails();
                        mFragment.setArguments(bundle);
                        // Unlike cancel and back, success goes through the activity's fragment
                        // manager into R.id.frame.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame,mFragment).addToBackStack(null).commit();
                    }else {
                        AllValidation.check(getActivity(),response.body().getCode(),response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,getActivity());
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), t+"", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call creates a new Dialog and stores it in dialog. Its three fields are prefilled from
     * the selected row and stay editable until a payment button is pressed.
     */
    private void Payment() {
        dialog=new Dialog(getActivity());
        dialog.setContentView(R.layout.after_upgrade_payment_popup);
        dialog.getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        Button cash=dialog.findViewById(R.id.cash);
        Button generate_link=dialog.findViewById(R.id.genrate_link);
        EditText upgraderemaining_amount=dialog.findViewById(R.id.collect_cash);
        EditText upgradekm=dialog.findViewById(R.id.upgrade_km);
        EditText bike_upgradekm=dialog.findViewById(R.id.bike_upgrade_km);
        upgraderemaining_amount.setVisibility(View.VISIBLE);
        upgradekm.setVisibility(View.VISIBLE);
        bike_upgradekm.setVisibility(View.VISIBLE);
        // A null remaining amount or last reading shows as empty text, and that empty text is what
        // gets sent.
        upgraderemaining_amount.setText(final_upgrade_remaining_amoun);
        upgradekm.setText(upgradeincludekm);
        bike_upgradekm.setText(mBikeLastKm);
        cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Upgrade_bike sends the mBikeLastKm field, so the reading edited in the dialog is
                // copied into it first, by both buttons.
                mBikeLastKm=bike_upgradekm.getText().toString().trim();

                // The texts are read at click time, so edits made after the dialog opened are
                // sent, and every click starts a new request.
                Upgrade_bike("cash",upgraderemaining_amount.getText().toString().trim(),upgradekm.getText().toString().trim());
            }
        });
        generate_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBikeLastKm=bike_upgradekm.getText().toString().trim();
                // Same request as the cash button, but with payType "online".
                Upgrade_bike("online",upgraderemaining_amount.getText().toString().trim(),upgradekm.getText().toString().trim());
            }
        });

    }

}
