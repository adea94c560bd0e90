/*
 * Drives the cash collection in three server steps, each sent through send: send_otp, then
 * verify_otp from the code dialog, then collect_cash, with each step starting only when the one
 * before answers code "200". onCreateView reads the user id and token from Temperory_Storage and
 * the booking id and penalty from the fragment arguments, and every request body is built from
 * them by body. A failed step stops the chain and shows a toast or AllValidation's handling.
 * Cancel and back go to PenltyFragment for the same booking instead.
 */
package com.quarenix.Bookings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.MainActivity;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentAcceptCashBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects a booking's penalty in cash. The customer confirms the amount with the code the server
 * sends to their phone, and only then is the cash payment recorded.
 */
public class AcceptCashFragment extends Fragment {

    FragmentAcceptCashBinding binding;
    /**
     * Filled in onCreateView and read by body and by every request, so they must be set before any
     * button can send.
     */
    String uid="";
    String token="";
    String booking_id="";
    String penalty="";
    /**
     * Scratch fields that body overwrites on every call; use the value body returns rather than
     * reading these later.
     */
    JsonObject object;
    JSONObject req;
    /**
     * Null until the first code dialog opens; send_otp checks it so a resend while the dialog is
     * up does not open a second one.
     */
    Dialog otp_dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_accept_cash,container,false);

        uid= Temperory_Storage.get_uid(getActivity());
        token= Temperory_Storage.get_token(getActivity());
        // Expects arguments carrying the "booking_id" and "penalty" strings from the screen that
        // opened this fragment.
        booking_id=getArguments().getString("booking_id");
        penalty=getArguments().getString("penalty");

        // The penalty is shown as text and never parsed, so "250" appears as "₹250" and is sent
        // back unchanged.
        binding.enterCash.setText("₹"+penalty);

        binding.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collect only asks for a code; the cash is not recorded until that code is
                // verified.
                send_otp();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go_back();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                go_back();
            }
        });
        return binding.getRoot();
    }

    /**
     * Returns to PenltyFragment for this booking and adds the step to the back stack, so system
     * Back comes back here.
     */
    private void go_back() {
        Bundle bundle=new Bundle();
        bundle.putString("booking_id",booking_id);
        Fragment newFragment = new PenltyFragment();
        newFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.frame, newFragment).addToBackStack(null).commit();
    }

    /**
     * Builds the request body from the booking and the given extra key and value (none when key
     * is null).
     */
    private JsonObject body(String key, String value) {
        // The body is built with org.json and then re-parsed into a Gson JsonObject for the
        // Retrofit API; body("otp", "4821") gives {"id":uid,"booking_id":booking_id,"otp":"4821"}.
        // If a put throws, the empty JsonObject made just before is returned.
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            if (key != null) {
                req.put(key, value);
            }
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException err1) {
            err1.printStackTrace();
        }
        return object;
    }

    /**
     * Runs a request that answers with a plain code and message; on "200" the given step runs.
     */
    private void send(Call<LoginResponse> call, final Runnable on_success) {
        // The progress bar is shown before enqueue and hidden at the start of both callbacks, so
        // each request ends with it hidden.
        ProgressBar.showProgressBar(true,getActivity());
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false,getActivity());
                // Retrofit gives a null body for non-2xx replies or a body it cannot convert, and
                // both cases get the same generic toast.
                if (response.body()==null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getCode().equalsIgnoreCase("200")) {
                    on_success.run();
                }
                else {
                    // Any code other than "200" is passed with its message to AllValidation.check,
                    // and the success step is skipped.
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false,getActivity());
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void send_otp() {
        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        // Sends the penalty amount with the booking so the server can text the code to the
        // customer; a resend calls this again.
        send(api_service.penalty_otp(token, body("penalty_payment_amount", penalty)), new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "OTP has been sent to Customer Mobile Number", Toast.LENGTH_SHORT).show();
                // On a resend the dialog is still showing, so only the toast appears and the code
                // typed so far is kept.
                if (otp_dialog==null || !otp_dialog.isShowing()) {
                    otp_popup();
                }
            }
        });
    }

    public void otp_popup() {
        // A new dialog is made on each open and replaces the field, which verify_otp and the
        // cancel button later dismiss.
        otp_dialog = new Dialog(getActivity());
        otp_dialog.setContentView(R.layout.penalty_otp);
        otp_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otp_dialog.show();
        final TextView mVerifyCodeEdit = otp_dialog.findViewById(R.id.mVerifyCodeEdit);
        TextView mResendPickupCode = otp_dialog.findViewById(R.id.mResendPickupCode);
        TextView mCancelVerify = otp_dialog.findViewById(R.id.mCancelVerify);
        TextView mVerifyCodeNow = otp_dialog.findViewById(R.id.mVerifyCodeNow);
        mVerifyCodeEdit.setHint("Enter OTP");
        mResendPickupCode.setVisibility(View.VISIBLE);
        mResendPickupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_otp();
            }
        });
        // Blank input only sets an error on the field; otherwise the trimmed code goes to
        // verify_otp.
        mVerifyCodeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVerifyCodeEdit.getText().toString().isEmpty()) {
                    mVerifyCodeEdit.setError("Enter OTP");
                } else {
                    verify_otp(mVerifyCodeEdit.getText().toString().trim());
                }
            }
        });
        mCancelVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otp_dialog.dismiss();
            }
        });
    }

    public void verify_otp(String otp) {
        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        // Only a "200" reply closes the dialog and goes on to record the payment; any other reply
        // leaves the dialog open to try again.
        send(api_service.penalty_verify(token, body("otp", otp)), new Runnable() {
            @Override
            public void run() {
                otp_dialog.dismiss();
                collect_cash();
            }
        });
    }

    public void collect_cash() {
        // The payment body carries id, booking_id, penalty_payment_amount and, added next,
        // penalty_payment_type "cash".
        JsonObject payment = body("penalty_payment_amount", penalty);
        payment.addProperty("penalty_payment_type", "cash");
        API_Service api_service = RetrofitClass.getClient().create(API_Service.class);
        send(api_service.booking_payment(token, payment), new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), "Penalty Collected Successfully", Toast.LENGTH_SHORT).show();
                // After the payment is recorded the app opens MainActivity, leaving this booking
                // flow.
                Intent intent=new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
