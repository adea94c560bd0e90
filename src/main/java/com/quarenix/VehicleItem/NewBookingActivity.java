/*
 * Runs the screen where a vehicle booking is filled in, priced and then handed on to the Payment
 * fragment. onCreate reads the session and the intent, attaches every listener, then starts
 * get_details to fetch product pricing and dates and get_user_info to fetch the role. The pricing
 * state lives in string and float fields that several paths share: the insurance and helmet
 * checkboxes and the discount or charge controls recompute the total through mPriceCheckUncheck,
 * while applycoupen and the coupon close button write payableAmount directly. Those fields are
 * only filled once get_details has answered, and the pricing handlers parse them. The reserve
 * button validates the form, copies its values into public static fields, and only then opens
 * Payment.
 */
package com.quarenix.VehicleItem;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.POJO.CoupenResponse;
import com.quarenix.POJO.New_Booking_Details.NewBookingDetailsResponse;
import com.quarenix.POJO.UserDetaiMatchPOJO.CustomerDetailResponse;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityNewBookingBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps all the form and pricing state in fields. The public static ones are shared through the
 * class itself, so a value stays set across instances of this activity until something overwrites
 * it.
 */
public class NewBookingActivity extends AppCompatActivity {

    /**
     * Data-binding object for activity_new_booking. It is set first in onCreate because every
     * listener and callback reaches its views through it.
     */
    ActivityNewBookingBinding binding;
    /**
     * These hold booking inputs from the session and the intent. startdate and enddate must be
     * day-month-year text joined by '-', because get_details and applycoupen split them and read
     * parts 0, 1 and 2 as ints.
     */
    public static String product_id = "", uid = "", token = "", enddate = "", startdate = "", islevel = "",
            pickcity = "", shopproduct_id = "", starttime = "", endtime = "";

    /**
     * Gson body sent by the request methods. Each method rebuilds it from req, so the latest
     * request overwrites the previous body.
     */
    JsonObject object;
    /**
     * org.json builder for the current request body. Each API method starts it again with new
     * JSONObject().
     */
    JSONObject req;
    /**
     * Insurance plus rent base plus helmet price from get_details, shown as the first payable
     * amount.
     */
    float amount;
    /**
     * Copied from the form only when the reserve button passes every check.
     */
    public static String email = "";
    public static String name = "";
    public static String excess = "";
    public static String number = "";
    public static String freekm = "";
    /**
     * Insurance price text from the server. mPriceCheckUncheck parses it whenever insurancestatus
     * is "1".
     */
    String insurance;
    /**
     * Helmet price parsed once in get_details. Every total adds it directly as a float.
     */
    float helmet_price;
    /**
     * Rent base plus helmet price as text, set in get_details.
     */
    String total_amount;

    /**
     * base_amount is the rent base used by the coupon and close math. coupen_type and coupen_value
     * come from the coupon reply. applied is "1" after a successful coupon and "0" after close.
     * discount_price is the coupon saving in rupees.
     */
    String show_price = "", base_amount = "", coupen_type = "", coupen_value = "", applied = "0", discount_price = "";

    /**
     * "1" means the add-on is counted in the total and "0" means it is left out. Both start at
     * "1", and get_details sets them to "1" again on a successful reply.
     */
    public static String insurancestatus = "1";
    public static String helmetstats = "1";
    /**
     * Payable amount rounded to a whole number, set as text when reserve passes validation.
     */
    public static String payprize = "";
    /**
     * Three-letter month label for the pick date, filled by get_details.
     */
    public static String pickmonthshort = "";

    /**
     * Drop and pick date parts as text, copied from the get_details reply.
     */
    public static String dropday = "";
    public static String dropmonth = "";
    public static String dropmonthshort = "";
    public static String dropyear = "";
    public static String pickday = "";
    public static String pickmonth = "";
    public static String pickyear = "";
    /**
     * Rent base as text, copied from the get_details reply.
     */
    public static String product_prize = "";
    public static String locationid = "";
    /**
     * shopproduct_id from the intent, sent in the get_details request. It is separate from
     * shopproduct_id, which comes from the reply.
     */
    String shopproduct_ids = "";
    /**
     * Text copies of the reply's deposit, helmet and insurance prices. The coupon and close totals
     * parse insurancesprice.
     */
    public static String refund = "";
    public static String helmetprice = "";
    public static String insurancesprice = "";
    /**
     * "discount", "charge" or "" for neither. The two toggle buttons set it and mPriceCheckUncheck
     * reads it to decide how finalAmount changes the total.
     */
    public static String mDiscountAndCharge = "";
    /**
     * mPriceCheckUncheck keeps the adjustment that was last applied here, and at most one of the
     * two is nonzero. The coupon and close totals subtract the discount and add the charge, so all
     * three paths use the same adjustment.
     */
    public static String mFinalDiscountPrice = "";
    public static String mFinalCharge = "";
    /**
     * Both hold the rent base. mDiscountPrice is the base that mPriceCheckUncheck adds to.
     * mChargePrice is the upper limit for a typed amount, used both by the input filter and by the
     * toast check.
     */
    String mDiscountPrice = "";
    String mChargePrice = "";
    String currentAmount = "";
    /**
     * Typed discount or charge as text, or "0" when no amount applies.
     */
    String finalAmount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before anything else because every later line reads views from
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_booking);

        uid = Temperory_Storage.get_uid(this);
        token = Temperory_Storage.get_token(this);
        islevel = Temperory_Storage.get_is_level(this);
        // reset discount and charge state
        mDiscountAndCharge = "";
        // These are reset to "0" rather than "" because the close and coupon totals run
        // Float.valueOf on them, and Float.valueOf("") throws NumberFormatException.
        mFinalDiscountPrice = "0";
        mFinalCharge = "0";


        // The discount and charge panel appears only for a stored role that is non-empty and is
        // not "on_Station", compared without case. get_user_info stores the new role later, but it
        // does not change this visibility.
        if (Temperory_Storage.get_role(this) == null || Temperory_Storage.get_role(this).equalsIgnoreCase("")) {
            binding.mDiscountChargeLayout.setVisibility(View.GONE);
        } else {
            if (Temperory_Storage.get_role(this).equalsIgnoreCase("on_Station")) {
                binding.mDiscountChargeLayout.setVisibility(View.GONE);
            } else {
                binding.mDiscountChargeLayout.setVisibility(View.VISIBLE);
            }
        }

        // Booking parameters from the launching intent. getStringExtra returns null for a missing
        // key.
        product_id = getIntent().getStringExtra("product_id");
        pickcity = getIntent().getStringExtra("pickcity");
        locationid = getIntent().getStringExtra("locationid");
        startdate = getIntent().getStringExtra("startdate");
        enddate = getIntent().getStringExtra("enddate");
        starttime = getIntent().getStringExtra("starttime");
        endtime = getIntent().getStringExtra("endtime");
        shopproduct_ids = getIntent().getStringExtra("shopproduct_id");

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        // Starts the product fetch at once. tryAgain repeats it after onFailure has shown the
        // error layout.
        get_details();
        binding.tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                get_details();
            }
        });


        // set text watcher event on mobile number editText
        binding.mobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A customer lookup runs only at exactly 10 characters. Any other length clears
                // name and email, so the fields never keep a match for a number that changed.
                if (!s.toString().isEmpty()) {
                    if (s.toString().length() == 10) {

                        get_user_name_email_info(s.toString());
                    } else {

                        binding.name.setText("");
                        binding.emailId.setText("");
                    }
                } else {

                    binding.name.setText("");
                    binding.emailId.setText("");
                }

                // An over-long number loses a leading "91" one character per pass. For example
                // "919876543210" becomes "19876543210". setText runs this watcher again, and the
                // leading "1" is removed to give "9876543210", which is 10 characters and starts
                // the lookup.
                if (!s.toString().isEmpty()) {
                    if (s.toString().length() > 10) {
                        StringBuilder sb = new StringBuilder(s.toString().trim());
                        if (String.valueOf(sb.charAt(0)).trim().equalsIgnoreCase("9") && String.valueOf(sb.charAt(1)).trim().equalsIgnoreCase("1")) {

                            sb.deleteCharAt(0);
                            binding.mobileNumber.setText(sb.toString());
                        } else if (String.valueOf(sb.charAt(0)).trim().equalsIgnoreCase("1")) {

                            sb.deleteCharAt(0);
                            binding.mobileNumber.setText(sb.toString());
                        }
                    }
                }
            }
        });


        binding.insuranceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The boolean argument is ignored and isChecked is read instead. Both branches
                // recompute, so unchecking removes the price at once.
                if (binding.insuranceCheck.isChecked()) {
                    insurancestatus = "1";
                    mPriceCheckUncheck();

                } else {
                    insurancestatus = "0";
                    mPriceCheckUncheck();

                }
            }
        });

        binding.helmetCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Besides the price, the recompute switches the helmet label between 2 and 1
                // helmets.
                if (binding.helmetCheck.isChecked()) {
                    helmetstats = "1";

                    mPriceCheckUncheck();

                } else {
                    helmetstats = "0";
                    mPriceCheckUncheck();
                }
            }
        });

        binding.mCheckDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state acts as the toggle. Selecting discount unselects charge, so
                // only one mode is ever active.
                if (!binding.mCheckDiscount.isSelected()) {
                    // setText here runs the watcher while mDiscountAndCharge still holds the old
                    // mode, with finalAmount "0". Switching from charge to discount therefore
                    // first drops any typed charge from the total.
                    binding.discountCharges.setText("");
                    finalAmount = "0";
                    // The limit runs from 0 to the rent base. The String constructor uses
                    // Integer.parseInt, so mChargePrice must be whole-number text.
                    binding.discountCharges.setFilters(new InputFilter[]{new InputFilterMinMax("0", mChargePrice)});
                    mDiscountAndCharge = "discount";
                    binding.mCheckDiscount.setChecked(true);
                    binding.mCheckDiscount.setSelected(true);
                    binding.mCheckCharge.setChecked(false);
                    binding.mCheckCharge.setSelected(false);
                    binding.discountCharges.setVisibility(View.VISIBLE);
                    binding.discountCharges.setHint("Discount amount");
                } else {
                    // setText("0") runs the watcher while the mode is still "discount", so the
                    // total is recomputed with a discount of 0. Only after that is the mode
                    // cleared.
                    finalAmount = "0";
                    binding.discountCharges.setText("" + 0);
                    binding.mCheckDiscount.setChecked(false);
                    binding.mCheckDiscount.setSelected(false);
                    binding.discountCharges.setVisibility(View.GONE);
                    mDiscountAndCharge = "";
                }
            }
        });
        binding.mCheckCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the discount toggle. Selecting charge shares the same 0 to
                // rent-base limit and clears the discount selection.
                if (!binding.mCheckCharge.isSelected()) {
                    binding.discountCharges.setText("");
                    finalAmount = "0";
                    binding.discountCharges.setFilters(new InputFilter[]{new InputFilterMinMax("0", mChargePrice)});
                    mDiscountAndCharge = "charge";
                    binding.mCheckCharge.setChecked(true);
                    binding.mCheckCharge.setSelected(true);
                    binding.mCheckDiscount.setChecked(false);
                    binding.mCheckDiscount.setSelected(false);
                    binding.discountCharges.setVisibility(View.VISIBLE);
                    binding.discountCharges.setHint("Charge amount");
                } else {

                    finalAmount = "0";
                    // setText("") makes the watcher treat the field as 0 while the mode is still
                    // "charge". The total then has no charge before the mode is cleared.
                    binding.discountCharges.setText("");
                    binding.discountCharges.setVisibility(View.GONE);
                    binding.mCheckCharge.setChecked(false);
                    binding.mCheckCharge.setSelected(false);
                    mDiscountAndCharge = "";

                }
            }
        });

        // set text watcher event on discount or charge editText
        binding.discountCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                finalAmount = binding.discountCharges.getText().toString();
                // The cursor is kept at the end after each change. Empty text counts as zero.
                // Values above the rent base or below zero only show a toast and leave the total
                // as it was. finalAmount still keeps the rejected text until the next edit.
                binding.discountCharges.setSelection(binding.discountCharges.getText().length());
                if (!finalAmount.equalsIgnoreCase("")) {
                    finalAmount = binding.discountCharges.getText().toString();


                    // The range is checked as floats against the rent base. The InputFilter
                    // already blocks most out-of-range text as it is typed.
                    if (Float.valueOf(finalAmount) > Float.valueOf(mChargePrice)) {
                        Toast.makeText(NewBookingActivity.this, "Amount must be less than product price and not less than 0.", Toast.LENGTH_SHORT).show();
                    } else if (Float.valueOf(finalAmount) < Float.valueOf("0")) {
                        Toast.makeText(NewBookingActivity.this, "Amount must be less than product price and not less than 0.", Toast.LENGTH_SHORT).show();
                    } else {

                        // An accepted amount is applied as a discount or a charge according to
                        // mDiscountAndCharge.
                        mPriceCheckUncheck();
                    }
                } else {

                    finalAmount = "0";
                    mPriceCheckUncheck();
                }
            }
        });

        binding.reserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The checks run in this order, and the first one that fails shows a snackbar and
                // stops. A number longer than 10 characters passes the length check, because the
                // mobile watcher trims it.
                if (binding.mobileNumber.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Mobile Number", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(NewBookingActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.mobileNumber.getText().toString().length() < 10) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Correct Mobile Number", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(NewBookingActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.name.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Name", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(NewBookingActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.emailId.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Email ID", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(NewBookingActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailId.getText().toString().trim()).matches()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Valid Email ID", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(NewBookingActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.freeKm.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Free km", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(NewBookingActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else if (binding.payableAmount.getText().toString().isEmpty()) {
                    Snackbar snackbar = Snackbar.make(v, "Enter Pay Amount", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(NewBookingActivity.this, R.color.colorAccent));
                    snackbar.show();
                } else {
                    // The values are copied into static fields just before the Payment fragment is
                    // created, so they reflect the final form.
                    name = binding.name.getText().toString().trim();
                    email = binding.emailId.getText().toString().trim();
                    number = binding.mobileNumber.getText().toString().trim();
                    freekm = binding.freeKm.getText().toString().trim();
                    // Float.valueOf parses the payable text, which is formatted to two decimals
                    // under Locale.US so the decimal separator is '.', and then rounded. For
                    // example "579.6" becomes "579.60" and then 580.
                    payprize = Math.round(Float.valueOf(String.format(Locale.US, "%.2f", Float.valueOf(binding.payableAmount.getText().toString().trim())))) + "";

                    // Payment takes the place of the content in R.id.frame and is put on the back
                    // stack, so pressing back returns to this form.
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, new Payment()).addToBackStack(null).commit();
                }

            }
        });


        binding.coupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon is visible only while the coupon field has text.
                if (!s.toString().isEmpty()) {
                    binding.close.setVisibility(View.VISIBLE);
                } else {
                    binding.close.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.coupon.setText("");
                binding.saving.setText("");
                // Later recomputes stop subtracting the coupon saving. discount_price keeps its
                // old value but is ignored while applied is "0".
                applied = "0";
                // Removing the coupon restores the base plus the checked add-ons, using
                // insurancesprice and helmet_price, less a typed discount or plus a typed charge.
                // The result is not rounded, so 500 + 50 + 30 shows "580.0".
                if (insurancestatus.equalsIgnoreCase("1") && helmetstats.equalsIgnoreCase("1")) {

                    Float amount = Float.valueOf(base_amount) + Float.valueOf(insurancesprice) + helmet_price - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge);
                    binding.payableAmount.setText("" + amount);
                } else if (insurancestatus.equalsIgnoreCase("1")) {

                    Float amount = Float.valueOf(base_amount) + Float.valueOf(insurancesprice) - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge);

                    binding.payableAmount.setText("" + amount);
                } else if (helmetstats.equalsIgnoreCase("1")) {

                    Float amount = Float.valueOf(base_amount) + helmet_price - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge);

                    binding.payableAmount.setText("" + amount);
                } else {

                    Float amount = Float.valueOf(base_amount) - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge);
                    binding.payableAmount.setText("" + amount);
                }
            }
        });

        binding.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty code only marks the field with an error, and no request is sent.
                if (binding.coupon.getText().toString().trim().isEmpty()) {
                    binding.coupon.setError("Enter Coupon Code");
                } else {
                    applycoupen(binding.coupon.getText().toString().trim());
                }
            }
        });

        // The role request runs alongside the get_details request, and either reply may arrive
        // first.
        get_user_info();
    }

    // recalculate payable amount from insurance, helmet and discount or charge
    public void mPriceCheckUncheck() {

        // Rebuilds the payable amount from scratch. It adds insurance if checked, the helmet price
        // if checked and the rent base held in mDiscountPrice. It then subtracts the typed
        // discount or adds the typed charge, and rounds. Example: insurance 50, helmet 30, base
        // 500 and a discount of 40 give 540. A charge of 40 instead gives 620. An applied
        // coupon's saving (discount_price) is then taken off. It expects get_details to have set
        // insurance, helmet_price and mDiscountPrice, and finalAmount to hold numeric text.
        float amount1 = 0;
        // The sum starts from the insurance price when it is included. Otherwise amount1 stays 0
        // before the helmet is added.
        if (insurancestatus.equalsIgnoreCase("1")) {
            amount1 = Float.valueOf(0) + Float.valueOf(insurance);
        }

        if (helmetstats.equalsIgnoreCase("1")) {
            amount1 = amount1 + helmet_price;
            // The helmet label counts 2 when the helmet add-on is included and 1 otherwise.
            binding.helmetText.setText("Number of Helmet(2)");
        } else {
            binding.helmetText.setText("Number of Helmet(1)");
        }

        // The adjustment just used is recorded in mFinalDiscountPrice or mFinalCharge and the
        // other is zeroed, so the close and coupon paths stay in step.
        if (mDiscountAndCharge.equalsIgnoreCase("discount")) {

            amount1 = amount1 + Float.valueOf(mDiscountPrice) - Float.valueOf(finalAmount);
            mFinalDiscountPrice = finalAmount;
            mFinalCharge = "0";

        } else if (mDiscountAndCharge.equalsIgnoreCase("charge")) {

            amount1 = amount1 + Float.valueOf(mDiscountPrice) + Float.valueOf(finalAmount);
            mFinalCharge = finalAmount;
            mFinalDiscountPrice = "0";

        } else {

            // With neither mode selected, any leftover adjustment is cleared and only the rent
            // base is added.
            mDiscountAndCharge = "";
            mFinalCharge = "0";
            mFinalDiscountPrice = "0";
            amount1 = amount1 + Float.valueOf(mDiscountPrice);

        }
        // The coupon saving is taken off only while a coupon is applied.
        if (applied.equalsIgnoreCase("1")) {
            amount1 = amount1 - Float.valueOf(discount_price);
        }
        // Math.round on a float returns an int, so the amount shows with no decimals. For example
        // 539.6 is shown as 540.
        binding.payableAmount.setText("" + Math.round(amount1));
        // The field stays disabled, so only code writes the payable amount.
        binding.payableAmount.setEnabled(false);

    }

    // get New Book Product Details API
    public void get_details() {
        // Both the content and the error layouts are hidden until the reply decides which one to
        // show.
        ProgressBar.showProgressBar(true, this);
        binding.errorLayout.setVisibility(View.GONE);
        binding.layout.setVisibility(View.GONE);

        req = new JSONObject();
        object = new JsonObject();

        JSONObject dropdate = new JSONObject();
        JSONObject pickdate = new JSONObject();

        try {

            // Each date is sent as an object with int day, month and year, taken by splitting the
            // text on '-'.
            String split_array[] = enddate.split("-");
            dropdate.put("day", Integer.parseInt(split_array[0]));
            dropdate.put("month", Integer.parseInt(split_array[1]));
            dropdate.put("year", Integer.parseInt(split_array[2]));

            String split_array1[] = startdate.split("-");
            pickdate.put("day", Integer.parseInt(split_array1[0]));
            pickdate.put("month", Integer.parseInt(split_array1[1]));
            pickdate.put("year", Integer.parseInt(split_array1[2]));

            req.put("id", uid);
            req.put("pickCity", pickcity);
            req.put("location_id", locationid);
            req.put("dropTime", endtime);
            req.put("pickTime", starttime);
            req.put("dropDate", dropdate);
            req.put("pickDate", pickdate);
            req.put("product_id", product_id);
            req.put("shopproduct_id", shopproduct_ids);

            // The org.json body is reparsed into a Gson JsonObject, because the API_Service
            // methods take a JsonObject.
            object = (JsonObject) new JsonParser().parse(req.toString());


        } catch (JSONException e) {

            // If a put fails, object keeps the empty JsonObject created above, and that is what
            // gets sent.
            e.printStackTrace();
        }

        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        // The session token is passed with the body.
        Call<NewBookingDetailsResponse> call = api_service.description(token, object);

        call.enqueue(new Callback<NewBookingDetailsResponse>() {
            @Override
            public void onResponse(Call<NewBookingDetailsResponse> call, Response<NewBookingDetailsResponse> response) {

                // The progress bar is hidden before any branch, so it never stays on after a
                // reply.
                ProgressBar.showProgressBar(false, NewBookingActivity.this);

                // Retrofit leaves body() null when the HTTP response is unsuccessful or has no
                // body.
                if (response.body() == null) {
                    Toast.makeText(NewBookingActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    // Success is signalled by the text code "200" inside the body. Any other code
                    // goes to AllValidation.check together with the server message.
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getDetails() != null) {

                            binding.layout.setVisibility(View.VISIBLE);

                            if (response.body().getDetails().getProductModel() != null) {
                                binding.model.setText(response.body().getDetails().getProductModel());
                            }
                            if (response.body().getDetails().getRegistrationNo() != null) {
                                binding.bikeNumber.setText(response.body().getDetails().getRegistrationNo());
                            }
                            if (response.body().getDetails().getManufacture() != null) {
                                binding.productName.setText(response.body().getDetails().getManufacture());
                            }

                            insurance = response.body().getDetails().getInsuracePrice();

                            total_amount = String.valueOf(Float.valueOf(response.body().getDetails().getRentAmountBase()) + Float.valueOf(response.body().getDetails().getHelmetPrice()));

                            // The rent base seeds base_amount, mDiscountPrice and mChargePrice
                            // alike. A typed discount or charge therefore can never exceed the
                            // base.
                            if (response.body().getDetails().getRentAmountBase() != null) {
                                base_amount = response.body().getDetails().getRentAmountBase();

                                // set discount or charge
                                mDiscountPrice = response.body().getDetails().getRentAmountBase();
                                mChargePrice = response.body().getDetails().getRentAmountBase();
                                binding.traiff.setText("₹" + response.body().getDetails().getRentAmountBase());
                                binding.totalTraiff.setText("₹" + response.body().getDetails().getRentAmountBase());
                            }
                            binding.freeKm.setText(response.body().getDetails().getFreeKMSBase() + "");
                            binding.insurance.setText("₹" + response.body().getDetails().getInsuracePrice());
                            binding.insuranceTotal.setText("₹" + response.body().getDetails().getInsuracePrice());
                            binding.refundAmount.setText("₹" + response.body().getDetails().getRefundableDeposit());

                            // The first total counts all three parts. For example 50 + 500 + 30
                            // shows "580.0", unrounded, which matches insurancestatus and
                            // helmetstats both being "1".
                            amount = Float.valueOf(response.body().getDetails().getInsuracePrice()) + Float.valueOf(response.body().getDetails().getRentAmountBase()) + Float.valueOf(response.body().getDetails().getHelmetPrice());
                            helmet_price = Float.valueOf(response.body().getDetails().getHelmetPrice());

                            if (response.body().getDetails().getHelmetPrice() != null) {
                                binding.helmetTotal.setText("₹" + response.body().getDetails().getHelmetPrice());
                            }
                            binding.payableAmount.setText("" + amount);
                            binding.excessKm.setText("₹" + response.body().getDetails().getExcess() + "/km");
                            binding.pickAddress.setText(response.body().getDetails().getPickupAddress());

                            if (response.body().getDetails().getShopproductId() != null) {
                                shopproduct_id = response.body().getDetails().getShopproductId();
                            }

                            if (String.valueOf(response.body().getDetails().getExcess()) != null) {
                                excess = "" + response.body().getDetails().getExcess();
                            }
                            if (String.valueOf(response.body().getDetails().getInsuracePrice()) != null) {
                                insurancestatus = "1";
                                insurancesprice = "" + response.body().getDetails().getInsuracePrice();

                                // Only the exact text "0" hides the insurance rows. Any other
                                // value shows them.
                                if (insurancesprice.equalsIgnoreCase("0")) {
                                    binding.mInsuranceView.setVisibility(View.GONE);
                                    binding.mViewOnly.setVisibility(View.GONE);
                                } else {
                                    binding.mInsuranceView.setVisibility(View.VISIBLE);
                                    binding.mViewOnly.setVisibility(View.VISIBLE);
                                }

                            } else {
                                binding.mInsuranceView.setVisibility(View.GONE);
                                binding.mViewOnly.setVisibility(View.GONE);
                            }
                            if (String.valueOf(response.body().getDetails().getHelmetPrice()) != null) {
                                helmetstats = "1";
                                helmetprice = "" + response.body().getDetails().getHelmetPrice();
                            }
                            if (String.valueOf(response.body().getDetails().getRentAmountBase()) != null) {
                                product_prize = "" + response.body().getDetails().getRentAmountBase();
                            }


                            if (response.body().getDetails().getPickDate() != null) {
                                // The day number goes into the date box. The month number from 1
                                // to 12 picks the short label, and any other number leaves the
                                // previous label in place.
                                binding.pickDate.setText("" + response.body().getDetails().getPickDate().getDay());

                                pickday = "" + response.body().getDetails().getPickDate().getDay();
                                pickmonth = "" + response.body().getDetails().getPickDate().getMonth();
                                pickyear = "" + response.body().getDetails().getPickDate().getYear();

                                if (response.body().getDetails().getPickDate().getMonth() == 1) {
                                    pickmonthshort = "Jan";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 2) {
                                    pickmonthshort = "Feb";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 3) {
                                    pickmonthshort = "Mar";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 4) {
                                    pickmonthshort = "Apr";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 5) {
                                    pickmonthshort = "May";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 6) {
                                    pickmonthshort = "Jun";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 7) {
                                    pickmonthshort = "Jul";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 8) {
                                    pickmonthshort = "Aug";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 9) {
                                    pickmonthshort = "Spt";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 10) {
                                    pickmonthshort = "Oct";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 11) {
                                    pickmonthshort = "Nov";
                                } else if (response.body().getDetails().getPickDate().getMonth() == 12) {
                                    pickmonthshort = "Dec";
                                }
                                binding.pickMonth.setText(pickmonthshort);

                                Calendar.getInstance();
                                int year = response.body().getDetails().getPickDate().getYear();
                                int month = response.body().getDetails().getPickDate().getMonth();
                                int day = response.body().getDetails().getPickDate().getDay();

                                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");

// Use SImpleDateFormat.parse to convert a String to a Date
                                Date date = new Date();
                                // The weekday is found by parsing year-month-day. If any part is 0
                                // or the parse fails, date stays new Date(), so the weekday shown
                                // is the current day.
                                if (year != 0 && month != 0 && day != 0) {

                                    try {
                                        date = simpledateformat.parse(year + "-" + month + "-" + day);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }


                                // DateFormat.format with "EEEE" gives the full weekday name in the
                                // device locale.
                                String day1          = (String) DateFormat.format("EEEE", date); // Thursday
                                binding.pickDay.setText(day1);
                            }
                            if (response.body().getDetails().getDropDate() != null) {


                                // The drop date follows the same steps as the pick date: the day
                                // box, the month label and the weekday name.
                                dropday = "" + response.body().getDetails().getDropDate().getDay();
                                dropmonth = "" + response.body().getDetails().getDropDate().getMonth();
                                dropyear = "" + response.body().getDetails().getDropDate().getYear();

                                binding.dropDate.setText("" + response.body().getDetails().getDropDate().getDay());

                                if (response.body().getDetails().getDropDate().getMonth() == 1) {
                                    dropmonthshort = "Jan";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 2) {
                                    dropmonthshort = "Feb";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 3) {
                                    dropmonthshort = "Mar";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 4) {
                                    dropmonthshort = "Apr";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 5) {
                                    dropmonthshort = "May";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 6) {
                                    dropmonthshort = "Jun";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 7) {
                                    dropmonthshort = "Jul";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 8) {
                                    dropmonthshort = "Aug";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 9) {
                                    dropmonthshort = "Spt";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 10) {
                                    dropmonthshort = "Oct";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 11) {
                                    dropmonthshort = "Nov";
                                } else if (response.body().getDetails().getDropDate().getMonth() == 12) {
                                    dropmonthshort = "Dec";
                                }
                                binding.dropMonth.setText(dropmonthshort);

                                Calendar.getInstance();
                                int year = response.body().getDetails().getDropDate().getYear();
                                int month = response.body().getDetails().getDropDate().getMonth();
                                int day = response.body().getDetails().getDropDate().getDay();

                                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");

// Use SImpleDateFormat.parse to convert a String to a Date
                                Date date = new Date();
                                // As for the pick date, a zero part or a failed parse leaves the
                                // current date, so its weekday is shown.
                                if (year != 0 && month != 0 && day != 0) {

                                    try {
                                        date = simpledateformat.parse(year + "-" + month + "-" + day);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String day1          = (String) DateFormat.format("EEEE", date); // Thursday
                                Log.d("re==",day1);
                                binding.dropDay.setText(day1);

                            }

                            if (String.valueOf(response.body().getDetails().getRefundableDeposit()) != null) {
                                refund = "" + response.body().getDetails().getRefundableDeposit();
                            }
                            if (response.body().getDetails().getPickTime() != null) {


                                String pickTime = response.body().getDetails().getPickTime();
                                // 24-hour "HH:mm" text becomes 12-hour text. For example "14:30"
                                // gives "2:30 PM", "12:15" gives "12:15 PM", and "09:00" gives
                                // "09:00 AM", keeping the zero because the split text is reused.
                                String split_array[] = pickTime.split(":");

                                if (Integer.valueOf(split_array[0]) > 12) {

                                    int time = Integer.valueOf(split_array[0]) - 12;
                                    binding.pickTime.setText("" + time + ":" + split_array[1] + " PM");
                                } else if (Integer.valueOf(split_array[0]) == 12) {
                                    binding.pickTime.setText("" + split_array[0] + ":" + split_array[1] + " PM");
                                } else {
                                    binding.pickTime.setText("" + split_array[0] + ":" + split_array[1] + " AM");
                                }
                            }
                            if (response.body().getDetails().getDropTime() != null) {


                                String dropTime = response.body().getDetails().getDropTime();
                                String split_array[] = dropTime.split(":");
                                // The same 12-hour conversion is applied to the drop time.
                                if (Integer.valueOf(split_array[0]) > 12) {

                                    int time = Integer.valueOf(split_array[0]) - 12;
                                    binding.dropTime.setText("" + time + ":" + split_array[1] + " PM");
                                } else if (Integer.valueOf(split_array[0]) == 12) {
                                    binding.dropTime.setText("" + split_array[0] + ":" + split_array[1] + " PM");
                                } else {
                                    binding.dropTime.setText("" + split_array[0] + ":" + split_array[1] + " AM");
                                }
                            }
                        }

                    } else {
                        AllValidation.check(NewBookingActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<NewBookingDetailsResponse> call, Throwable t) {

                ProgressBar.showProgressBar(false, NewBookingActivity.this);
                // The error layout with the try-again button is shown, while the content layout
                // stays hidden.
                Toast.makeText(NewBookingActivity.this, "" + t, Toast.LENGTH_SHORT).show();
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    // get user details API
    public void get_user_info() {

        // This shares the progress helper with get_details, so whichever reply comes first hides
        // it.
        ProgressBar.showProgressBar(true, this);

        req = new JSONObject();
        object = new JsonObject();
        try {

            // The profile request sends only the user id, together with the token.
            req.put("id", uid);

            object = (JsonObject) new JsonParser().parse(req.toString());


        } catch (JSONException e) {

            e.printStackTrace();
        }

        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        Call<UserDetailsResponse> call = api_service.profile(token, object);

        call.enqueue(new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                ProgressBar.showProgressBar(false, NewBookingActivity.this);

                if (response.body() == null) {
                    Toast.makeText(NewBookingActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {


                            // The role is stored so that the next onCreate can decide whether to
                            // show the discount and charge panel.
                            Temperory_Storage.set_role(NewBookingActivity.this, response.body().getData().getRole());

                            // payableAmount is disabled for every role. Free km can be edited only
                            // when the role is not "on_Station".
                            if (response.body().getData().getRole().equalsIgnoreCase("on_Station")) {
                                binding.payableAmount.setEnabled(false);
                                binding.freeKm.setEnabled(false);
                            } else {
                                binding.payableAmount.setEnabled(false);
                                binding.freeKm.setEnabled(true);
                            }

                        }

                    } else {
                        AllValidation.check(NewBookingActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, NewBookingActivity.this);
                // On failure only a toast appears, and the fields keep their default enabled
                // state.
                Toast.makeText(NewBookingActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // get User name and email API
    public void get_user_name_email_info(String mobile_number) {

        // The lookup runs without a progress indicator, because it fires while the user is typing.
        req = new JSONObject();
        object = new JsonObject();

        try {

            req.put("userPhoneNumber", mobile_number.trim());


            object = (JsonObject) new JsonParser().parse(req.toString());


        } catch (JSONException e) {

            e.printStackTrace();
        }

        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        // This request carries no session token, unlike the other requests here.
        Call<CustomerDetailResponse> call = api_service.get_customer_detail(object);

        call.enqueue(new Callback<CustomerDetailResponse>() {
            @Override
            public void onResponse(Call<CustomerDetailResponse> call, Response<CustomerDetailResponse> response) {

                if (response.body() == null) {
                    Toast.makeText(NewBookingActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {
                            // A missing email or name clears that field, so data from an earlier
                            // number is not left behind.
                            if (response.body().getData().getUserEmail() != null) {
                                binding.emailId.setText(response.body().getData().getUserEmail());
                            } else {
                                binding.emailId.setText("");
                            }
                            if (response.body().getData().getUserFullName() != null) {
                                binding.name.setText(response.body().getData().getUserFullName());
                            } else {
                                binding.name.setText("");
                            }
                        }
                    } else {

                        // A non-200 code clears both fields before the code and message are passed
                        // on.
                        binding.emailId.setText("");
                        binding.name.setText("");
                        AllValidation.check(NewBookingActivity.this, response.body().getCode(), response.body().getMessage());

                    }
                }
            }


            @Override
            public void onFailure(Call<CustomerDetailResponse> call, Throwable t) {

                Toast.makeText(NewBookingActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // apply coupen code
    public void applycoupen(final String coupon) {

        // show progress dialog
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so the screen stays blocked until a callback dismisses
        // it.
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        req = new JSONObject();

        try {

            JSONObject pickdate = new JSONObject();
            JSONObject dropdate = new JSONObject();

            // The dates are parsed the same way as in get_details, into day, month and year ints.
            String split_array[] = enddate.split("-");
            dropdate.put("day", Integer.parseInt(split_array[0]));
            dropdate.put("month", Integer.parseInt(split_array[1]));
            dropdate.put("year", Integer.parseInt(split_array[2]));

            String split_array1[] = startdate.split("-");
            pickdate.put("day", Integer.parseInt(split_array1[0]));
            pickdate.put("month", Integer.parseInt(split_array1[1]));
            pickdate.put("year", Integer.parseInt(split_array1[2]));

            req.put("id", uid);
            req.put("coupon_code", coupon);
            req.put("pickDate", pickdate);
            req.put("pickTime", starttime);
            req.put("dropDate", dropdate);
            req.put("dropTime", endtime);
            // The station id is read from NewBooking.station.
            req.put("station_id", NewBooking.station);

            object = (JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException e) {

            e.printStackTrace();
        }

        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        Call<CoupenResponse> call = api_service.apply_coupen(token, object);

        call.enqueue(new Callback<CoupenResponse>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<CoupenResponse> call, Response<CoupenResponse> response) {


                // The dialog is dismissed before any branch, so it closes on every reply.
                progressDialog.dismiss();

                if (response.body() == null) {
                    Toast.makeText(NewBookingActivity.this, "Something went wrong. Problem occur due to Server.", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {

                        if (response.body().getData() != null) {
                            // The coupon result goes straight into payableAmount, less a typed
                            // discount or plus a typed charge. A later add-on or discount change
                            // recomputes through mPriceCheckUncheck, which takes discount_price off.
                            applied = "1";
                            coupen_type = response.body().getData().getType();
                            coupen_value = response.body().getData().getValue();

                            // For a percentage coupon the value is rounded to a whole percent
                            // first, so "12.5" becomes 13. The saving is then worked out on the
                            // rent base only, and the add-ons are never discounted.
                            if (coupen_type.equalsIgnoreCase("price_percentage")) {

                                if (insurancestatus.equalsIgnoreCase("1") && helmetstats.equalsIgnoreCase("1")) {
                                    String final_percenage = String.valueOf(Math.round(Float.parseFloat(coupen_value)));

                                    Float discount = Float.parseFloat(base_amount) * Float.parseFloat(final_percenage) / 100;
                                    discount_price = String.valueOf(discount);
                                    binding.payableAmount.getText().toString();
                                    // For example, a base of 500 with 10% gives a saving of 50.
                                    // With insurance 50, helmet 30 and no typed adjustment, 450 +
                                    // 50 + 30 gives 530. Locale.US formatting keeps '.' so the
                                    // text parses back before rounding.
                                    String payable_amount = String.valueOf(Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(String.valueOf(Float.valueOf(Float.parseFloat(base_amount) - discount) + Float.valueOf(insurancesprice) + helmet_price - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge)))))));
                                    // The saving label shows the percentage discount rounded to
                                    // whole rupees.
                                    String final_discount = String.valueOf(Math.round(Float.parseFloat(discount_price)));

                                    binding.saving.setText("You have Save ₹" + final_discount);
                                    binding.payableAmount.setText(payable_amount);
                                } else if (insurancestatus.equalsIgnoreCase("1")) {
                                    String final_percenage = String.valueOf(Math.round(Float.parseFloat(coupen_value)));

                                    Float discount = Float.parseFloat(base_amount) * Float.parseFloat(final_percenage) / 100;
                                    discount_price = String.valueOf(discount);
                                    binding.payableAmount.getText().toString();
                                    // This is the same percentage math with only insurance added.
                                    // For example 450 + 50 gives 500.
                                    String payable_amount = String.valueOf(Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(String.valueOf(Float.valueOf(Float.parseFloat(base_amount) - discount) + Float.valueOf(insurancesprice) - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge)))))));
                                    String final_discount = String.valueOf(Math.round(Float.parseFloat(discount_price)));

                                    binding.saving.setText("You have Save ₹" + final_discount);
                                    binding.payableAmount.setText(payable_amount);
                                } else if (helmetstats.equalsIgnoreCase("1")) {
                                    String final_percenage = String.valueOf(Math.round(Float.parseFloat(coupen_value)));

                                    Float discount = Float.parseFloat(base_amount) * Float.parseFloat(final_percenage) / 100;
                                    discount_price = String.valueOf(discount);
                                    binding.payableAmount.getText().toString();
                                    // This is the same percentage math with only the helmet added.
                                    // For example 450 + 30 gives 480.
                                    String payable_amount = String.valueOf(Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(String.valueOf(Float.valueOf(Float.parseFloat(base_amount) - discount) + helmet_price - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge)))))));
                                    String final_discount = String.valueOf(Math.round(Float.parseFloat(discount_price)));

                                    binding.saving.setText("You have Save ₹" + final_discount);
                                    binding.payableAmount.setText(payable_amount);
                                } else {
                                    String final_percenage = String.valueOf(Math.round(Float.parseFloat(coupen_value)));

                                    Float discount = Float.parseFloat(base_amount) * Float.parseFloat(final_percenage) / 100;
                                    discount_price = String.valueOf(discount);
                                    binding.payableAmount.getText().toString();
                                    // This is the percentage math with neither add-on, so only the
                                    // discounted base remains after the typed adjustment.
                                    String payable_amount = String.valueOf(Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(String.valueOf(Float.valueOf(Float.parseFloat(base_amount) - discount) - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge)))))));
                                    String final_discount = String.valueOf(Math.round(Float.parseFloat(discount_price)));

                                    binding.saving.setText("You have Save ₹" + final_discount);
                                    binding.payableAmount.setText(payable_amount);
                                }
                            } else {
                                if (insurancestatus.equalsIgnoreCase("1") && helmetstats.equalsIgnoreCase("1")) {
                                    // A flat coupon subtracts its value from the rent base, and
                                    // discount_price keeps the value text. For example a value of
                                    // 100 on a base of 500 gives 400, and with insurance 50 and
                                    // helmet 30 that is 480.
                                    Float discount = Float.parseFloat(base_amount) - Float.parseFloat(coupen_value);
                                    discount_price = String.valueOf(coupen_value);
                                    binding.payableAmount.getText().toString();
                                    String payable_amount = String.valueOf(Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(String.valueOf(Float.valueOf(discount) + Float.valueOf(insurancesprice) + helmet_price - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge)))))));

                                    // The flat saving label shows the server's value text as it
                                    // was received, without rounding.
                                    binding.saving.setText("You have Save ₹" + coupen_value);
                                    binding.payableAmount.setText(payable_amount);
                                } else if (insurancestatus.equalsIgnoreCase("1")) {
                                    Float discount = Float.parseFloat(base_amount) - Float.parseFloat(coupen_value);
                                    discount_price = String.valueOf(coupen_value);
                                    binding.payableAmount.getText().toString();
                                    // This is the flat coupon with only insurance added. For
                                    // example 400 + 50 gives 450.
                                    String payable_amount = String.valueOf(Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(String.valueOf(Float.valueOf(discount) + Float.valueOf(insurancesprice) - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge)))))));

                                    binding.saving.setText("You have Save ₹" + coupen_value);
                                    binding.payableAmount.setText(payable_amount);
                                } else if (helmetstats.equalsIgnoreCase("1")) {
                                    Float discount = Float.parseFloat(base_amount) - Float.parseFloat(coupen_value);
                                    discount_price = String.valueOf(coupen_value);
                                    binding.payableAmount.getText().toString();
                                    // This is the flat coupon with only the helmet added. For
                                    // example 400 + 30 gives 430.
                                    String payable_amount = String.valueOf(Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(String.valueOf(Float.valueOf(discount) + helmet_price - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge)))))));

                                    binding.saving.setText("You have Save ₹" + coupen_value);
                                    binding.payableAmount.setText(payable_amount);
                                } else {
                                    Float discount = Float.parseFloat(base_amount) - Float.parseFloat(coupen_value);
                                    discount_price = String.valueOf(coupen_value);
                                    binding.payableAmount.getText().toString();
                                    // This is the flat coupon with neither add-on. The result is
                                    // the reduced base, less a typed discount or plus a typed
                                    // charge.
                                    String payable_amount = String.valueOf(Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", Float.valueOf(String.valueOf(Float.valueOf(discount) - Float.valueOf(mFinalDiscountPrice) + Float.valueOf(mFinalCharge)))))));

                                    binding.saving.setText("You have Save ₹" + coupen_value);
                                    binding.payableAmount.setText(payable_amount);
                                }
                            }

                        }
                    } else {
                        // A non-200 code leaves applied and the payable amount as they were and
                        // passes the code and message to AllValidation.check.
                        AllValidation.check(NewBookingActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<CoupenResponse> call, Throwable t) {
                // A failed call closes the dialog and shows the error. The payable amount is
                // unchanged.
                progressDialog.dismiss();
                Toast.makeText(NewBookingActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // rejects input whose resulting value lies outside the min..max range
    public static class InputFilterMinMax implements InputFilter {

        /**
         * Inclusive bounds as whole numbers. isInRange accepts them in either order.
         */
        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * Integer.parseInt throws NumberFormatException here when either text is not a whole
         * number.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The candidate value is the current text with the new input put in place of
                // dstart..dend. Returning null keeps the input and returning "" drops it. Empty,
                // non-numeric or int-overflowing text fails to parse and is rejected. Example with
                // 0..500: typing 5, 0, 0 is accepted, but a further 1 would make 5001 and is
                // dropped. Deletions pass because source is empty, so "" changes nothing.
                int input = Integer.parseInt(dest.toString().substring(0, dstart) + source.toString().substring(start, end) + dest.toString().substring(dend));
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) {
            }
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // The bounds are used in whichever order they come. (0, 500) accepts 0 to 500, and
            // (500, 0) accepts the same range. Equal bounds such as (0, 0) accept only 0.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}
