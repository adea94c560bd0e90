/*
 * Shows the money side of a booking: on creation it posts the user id and booking id to the
 * penalty endpoint, and the reply fills the paid, penalty and total labels, the int fields
 * penalty, paid and amount, the static total_amount and the static list of twelve penalty items.
 * The collect button depends on that load. Before it, a tap just fetches again; with a nonzero
 * penalty it opens a cash/card chooser; with zero it posts no_penalty to the booking payment
 * endpoint. Cash hands over to AcceptCashFragment and card opens Razorpay Checkout for
 * total_amount. The hardware back key is consumed, so leaving goes through the on-screen buttons.
 */
package com.quarenix.Bookings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.razorpay.Checkout;
import com.quarenix.MainActivity;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Penalty.PenaltyResponse;
import com.quarenix.POJO.PenaltyList;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentPenltyBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PenltyFragment extends Fragment {

    FragmentPenltyBinding binding;
    /**
     * Read from Temperory_Storage in onCreateView; uid goes into every request body as "id", and
     * token is passed with each API call.
     */
    String uid="";
    String token="";
    /**
     * Static, so the value outlives this instance and is shared by every instance; each
     * onCreateView overwrites it from the fragment arguments.
     */
    public static String booking_id="";
    /**
     * Holds the penalty charge as text, set by get_data; pay_via_card parses it as rupees, so it
     * must hold a number before a card payment starts.
     */
    public static String total_amount="";
    /**
     * Gson copy of req that is actually sent; get_data and collect both rebuild req and object, so
     * each call sends only its own keys.
     */
    JsonObject object;
    JSONObject req;
    /**
     * Penalty charge in rupees from the last successful load; zero until then, and also what
     * collect sends as penalty_payment_amount.
     */
    int penalty;
    /**
     * Set once get_data has read the penalty, so that collect never reports a penalty it has not
     * read.
     */
    boolean loaded;
    /**
     * Sum of paid and penalty, e.g. 1000 paid plus 250 penalty gives 1250, shown on the total
     * label and in the total popup.
     */
    int amount;
    int paid;
    /**
     * Public static and cleared before each refill, so a reload replaces the entries instead of
     * appending; if a reply carries no penalty list, the previous entries stay.
     */
    public static ArrayList<PenaltyList> list=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_penlty,container,false);

        uid= Temperory_Storage.get_uid(getActivity());
        token= Temperory_Storage.get_token(getActivity());

        // getArguments() must be non-null and carry "booking_id", otherwise this line throws
        // before any view is wired.
        booking_id=getArguments().getString("booking_id");


        // The on-screen back goes to DeliveryConfirmation for the same booking, pushed onto the
        // back stack, since the hardware back key is disabled below.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("booking_id",booking_id);
                Fragment newFragment = new DeliveryConfirmation();
                newFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.frame, newFragment).addToBackStack(null).commit();
            }
        }); binding.topLayout.setOnClickListener(new View.OnClickListener() {
            // Registering a listener makes the layout clickable, so taps on it are consumed here
            // instead of reaching views underneath.
            @Override
            public void onClick(View view) {

            }
        });
        binding.mGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity on top; this fragment's activity is not finished here.
                Intent intent=new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });

        binding.totalamountInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "total" shows paid, penalty and total rows; any other string shows only the paid
                // row.
                show_total_amount_poup("total");
            }
        });
        binding.amountPaidInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_total_amount_poup("paid");
            }
        });
        // The first fetch starts as soon as the view is built, so the labels fill in
        // asynchronously after onCreateView returns.
        get_data();

        binding.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until get_data has read the penalty, a tap fetches it again and reports
                // nothing. penalty is an int, so the next test passes exactly when it is nonzero.
                // Zero skips the chooser and reports no_penalty straight away.
                if (!loaded)
                {
                    get_data();
                }
                else if (!String.valueOf(penalty).isEmpty() && !String.valueOf(penalty).equalsIgnoreCase("0"))
                {
                    show_poup();
                }
                else {
                    collect("no_penalty");
                }

            }
        });

        // The penalty breakdown screen receives only the booking id; the item values themselves
        // live in the static list.
        binding.penaltyAmountInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("booking_id",booking_id);
                Fragment newFragment = new ShowPenaltyListFragment();
                newFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.frame, newFragment).addToBackStack(null).commit();
            }
        });
        binding.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-fetching also sets loaded again on success, so refresh is the way to recover
                // after a failed first load.
                get_data();
            }
        });

        // Swallow the back key so the user cannot leave this screen with it
        binding.getRoot().setFocusableInTouchMode(true);
        // The key listener only receives key events while the root view holds focus, which is why
        // it is made focusable in touch mode and focused first.
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN )
                {

                    // Consuming ACTION_DOWN of back stops the default back handling; all other
                    // keys and the ACTION_UP of back return false and pass on.
                    return true;
                }
                return false;
            }

        });
        return binding.getRoot();

    }

    /**
     * Shows whatever paid, penalty and amount hold at the moment of the tap, so before a load
     * completes all three read ₹0.
     */
    private void show_total_amount_poup(String type) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.total_amount_popup);
        dialog.getWindow().setBackgroundDrawable((new ColorDrawable(android.graphics.Color.TRANSPARENT)));
        dialog.show();

        TextView amount_paid=dialog.findViewById(R.id.amount_paid);
        TextView mPenalty=dialog.findViewById(R.id.penalty);
        TextView mTotalAmount=dialog.findViewById(R.id.total);
        TextView mClose=dialog.findViewById(R.id.close);
        TextView mTitle=dialog.findViewById(R.id.text);
        LinearLayout mtotalLayout=dialog.findViewById(R.id.total_layout);
        LinearLayout mpenaltyLayout=dialog.findViewById(R.id.penalty_layout);

        amount_paid.setText("₹"+paid);
        mPenalty.setText("₹"+penalty);
        mTotalAmount.setText("₹"+amount);

        if (type.equalsIgnoreCase("total")){
            mTitle.setText("Total Amount");
            mtotalLayout.setVisibility(View.VISIBLE);
            mpenaltyLayout.setVisibility(View.VISIBLE);
        }else {
            mTitle.setText("Amount Paid");
            mtotalLayout.setVisibility(View.GONE);
            mpenaltyLayout.setVisibility(View.GONE);
        }

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Offers the ways to collect a nonzero penalty; the payment link option is hidden, so only
     * cash and card are visible.
     */
    private void show_poup() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.collect_payment_mode);
        dialog.getWindow().setBackgroundDrawable((new ColorDrawable(android.graphics.Color.TRANSPARENT)));
        dialog.show();

        TextView cash=dialog.findViewById(R.id.cash);
        TextView card=dialog.findViewById(R.id.card);
        TextView payment_link=dialog.findViewById(R.id.payment_link);
        payment_link.setVisibility(View.GONE);

        cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cash does not call collect here; AcceptCashFragment receives the booking id and
                // the penalty as a string, e.g. "250".
                dialog.dismiss();
                Bundle bundle=new Bundle();
                bundle.putString("booking_id",booking_id);
                bundle.putString("penalty",String.valueOf(penalty));
                Fragment newFragment = new AcceptCashFragment();
                newFragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, newFragment).addToBackStack(null).commit();
            }
        });
        payment_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect("link");
            }
        });
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The chooser is dismissed before checkout opens, so returning from checkout lands
                // back on this screen without the dialog.
                pay_via_card();
            }
        });


    }

    public void pay_via_card()
    {
        // Checkout is a Razorpay class; the options built below are passed to open, which starts
        // the payment flow over the current activity.
        final Checkout co = new Checkout();
        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            JSONObject options = new JSONObject();

            options.put("name", "Ride Hub");
            options.put("image", "https://logo.example/assets/images/logo.png");
            options.put("currency", "INR");
            // org.json accepts the unquoted key and single-quoted value in this literal when
            // parsing.
            JSONObject theme = new JSONObject("{color: '#DD3D3F'}");
            options.put("theme", theme);

            // amount in currency subunits
            double amount = 100*Double.parseDouble(total_amount);
            options.put("amount", amount);

            // Notes carry the user and booking ids along with the payment so it can be matched to
            // this booking.
            JSONObject notes = new JSONObject();
            notes.put("user_id", uid);
            notes.put("booking_id", booking_id);
            notes.put("by", "Station App");
            options.put("notes", notes);

            co.open(getActivity(), options);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void get_data()
    {
        // The progress bar shown here is hidden in both onResponse and onFailure, so every outcome
        // of the call clears it.
        ProgressBar.showProgressBar(true,getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {

            req.put("id", uid);
            req.put("booking_id", booking_id);
            // Converts the org.json object into the Gson JsonObject the API interface takes; if a
            // put failed, object stays empty and the request is still sent.
            object = (JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException err1) {
            err1.printStackTrace();
        }
        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        Call<PenaltyResponse> call = api_service.penalty(token,object);
        call.enqueue(new Callback<PenaltyResponse>() {
            @Override
            public void onResponse(Call<PenaltyResponse> call, Response<PenaltyResponse> response) {
                ProgressBar.showProgressBar(false,getActivity());

                if (response.body()==null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Success is signalled by the body's code string, not the HTTP status; other
                    // codes go to AllValidation.check with the server message.
                    if (response.body().getCode().equalsIgnoreCase("200")) {

                        if (response.body().getData()!=null)
                        {
                            binding.amountPaid.setText("Total Amount Paid  ( ₹"+response. body().getData().getPaymentRecieved()+")");
                            binding.penaltyAmount.setText("Total Penalty  ( ₹"+response. body().getData().getPenaltyCharge()+")");

                            // A zero charge hides the amount line and says nothing needs
                            // collecting, matching the zero branch of the collect button.
                            if (response.body().getData().getPenaltyCharge()!=0)
                            {
                                binding.collectText.setText("Amount to be Collect");
                                binding. collectTextPrice.setVisibility(View.VISIBLE);
                                binding. collectTextPrice.setText(" ₹"+response. body().getData().getPenaltyCharge());
                            }
                            else {
                                binding. collectTextPrice.setVisibility(View.GONE);
                                binding.collectText.setText("No amount to be Collected from customer");
                            }

                            amount= response.body().getData().getPaymentRecieved()+response.body().getData().getPenaltyCharge();
                            penalty= response.body().getData().getPenaltyCharge();
                            paid= response.body().getData().getPaymentRecieved();
                            // Set only on a "200" reply that has data, so the collect button still
                            // re-fetches after a null body, an error code or a network failure.
                            loaded=true;
                            binding.totalamount.setText("Total Amount  ( ₹"+amount+")");
                            // Only the penalty is stored for card payment, not amount, so the card
                            // charge excludes what was already paid.
                            total_amount=""+ response.body().getData().getPenaltyCharge();

                            if (response.body().getData().getPenaltyList()!=null)
                            {
                                // Entries are added in a fixed order with display labels; each
                                // value is turned into text with "" + so any type the model
                                // returns becomes a string.
                                list.clear();
                                list.add(new PenaltyList("Helmet 1 Penalty",""+response. body().getData().getPenaltyList().getHelmet1()));
                                list.add(new PenaltyList("Helmet 2 Penalty",""+response. body().getData().getPenaltyList().getHelmet2()));
                                list.add(new PenaltyList("Damage Charges",""+response. body().getData().getPenaltyList().getDamageCharge()));
                                list.add(new PenaltyList("Extra Charges",""+response. body().getData().getPenaltyList().getExtraCharge()));
                                list.add(new PenaltyList("Loss of Keys Penalty",""+response. body().getData().getPenaltyList().getKeyLost()));
                                list.add(new PenaltyList("Late Hour Penalty",""+response. body().getData().getPenaltyList().getExtraHours()));
                                list.add(new PenaltyList("Extra Distance Penalty",""+response. body().getData().getPenaltyList().getExtraDistance()));
                                list.add(new PenaltyList("Extra Fuel Penalty",""+response. body().getData().getPenaltyList().getExtraFuel()));
                                list.add(new PenaltyList("Over Speeding Count",""+response. body().getData().getPenaltyList().getOverSpeedingCount()));
                                list.add(new PenaltyList("over Speeding Penalty",""+response.body().getData().getPenaltyList().getOverSpeedingPenalty()));
                                list.add(new PenaltyList("Booking extension Charges",""+response.body().getData().getPenaltyList().getBookingExtensionCharge()));
                                list.add(new PenaltyList("Traffic Violation Penalty",""+response.body().getData().getPenaltyList().getTrafficViolationPenalty()));
                            }

                        }

                    }
                    else{

                        AllValidation.check(getActivity(), response.body().getCode(), response. body().getMessage());
                    }
                }

            }
            @Override
            public void onFailure(Call<PenaltyResponse> call, Throwable t) {

                ProgressBar.showProgressBar(false,getActivity());
                // The throwable's toString, usually its class and message, is shown directly in
                // the toast.
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The type selects the payment fields: "no_penalty" sends only the type, "cash" sends the type
     * and the penalty, and any other string is sent as "link" with the penalty.
     */
    public void collect(String type)
    {
        ProgressBar.showProgressBar(true,getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            if (type.equalsIgnoreCase("no_penalty"))
            {
                req.put("penalty_payment_type","no_penalty");
            }
            else if (type.equalsIgnoreCase("cash"))
            {
                req.put("penalty_payment_type","cash");
                // The amount goes as a string built from the int penalty, e.g. "250".
                req.put("penalty_payment_amount",""+penalty);
            }
            else {
                req.put("penalty_payment_type","link");
                req.put("penalty_payment_amount",""+penalty);
            }

            req.put("id", uid);
            req.put("booking_id", booking_id);
            object = (JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException err1) {
            err1.printStackTrace();
        }

        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        // The reply is read through LoginResponse, and only its code and message are used.
        Call<LoginResponse> call = api_service.booking_payment(token,object);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false,getActivity());
                if (response.body()==null)
                {
                    Toast.makeText(getActivity(), "Something weny wrong", Toast.LENGTH_SHORT).show();
                }
                else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {

                       // type is captured from the enclosing call, so the response branch follows
                       // the same choice that built the request.
                       if (type.equalsIgnoreCase("cash"))
                       {
                           Bundle bundle=new Bundle();
                           bundle.putString("booking_id",booking_id);
                           bundle.putString("penalty",String.valueOf(penalty));
                           Fragment newFragment = new AcceptCashFragment();
                           newFragment.setArguments(bundle);
                          getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, newFragment).addToBackStack(null).commit();

                       }
                       else {
                           // A successful no-penalty or link collect ends at MainActivity; only
                           // cash moves on to AcceptCashFragment.
                           Intent intent=new Intent(getActivity(), MainActivity.class);
                           startActivity(intent);
                       }

                    }
                    else{
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }

            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,getActivity());
                // The progress bar is cleared first so a failed collect leaves the screen usable
                // for another attempt.
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
