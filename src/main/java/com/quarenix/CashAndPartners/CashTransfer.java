/*
 * Lets the user move wallet cash to the holder of a ten-digit number. The number is typed in or
 * filled from a picked contact. Whenever the field reaches ten characters, verify_number looks it
 * up and puts the returned name in transferName, and any edit clears that name again. The transfer
 * button runs its checks in a fixed order and calls transfer only while a name is shown.
 * get_user_info runs once per view and shows the wallet balance, and every request sends the
 * stored uid as "id" along with the stored token.
 */
package com.quarenix.CashAndPartners;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.CashAndUpdates.CashAndUpdatesMain;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.POJO.VerifyNumber.VerifyNumberResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentCashTransferBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends cash from the wallet to another staff member. The ten-digit number (typed or picked from
 * the contacts) is looked up first, and the transfer is allowed only once a name came back. The
 * transfer then waits in the receiver's pending tab for acceptance.
 */
public class CashTransfer extends Fragment {

    /**
     * Data-bound views of fragment_cash_transfer, set in onCreateView and read by every callback.
     */
    FragmentCashTransferBinding binding;
    /**
     * Loaded from Temperory_Storage when the view is created; uid goes in each request body as
     * "id" and token is the first argument of each API call.
     */
    String uid = "", token = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself for the container to
        // add.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cash_transfer, container, false);

        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());

        binding.mOpenContact.setOnClickListener(v -> {
            // Request code 1 is the one onActivityResult matches; picking from the phone content
            // URI returns a single phone-number row.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
        });

        binding.mGetContactNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A name from an earlier number must not stay.
                binding.transferName.setText("");
                // Only an exact length of ten starts a lookup, so typing the tenth digit fires one
                // call, while a shorter or longer entry fires none and leaves the name empty.
                if (s.toString().length() == 10) {
                    verify_number(s.toString());
                }
            }
        });

        binding.transferCash.setOnClickListener(v -> {
            // Checks run in this order and stop at the first failure, so each tap shows only one
            // error.
            if (binding.mGetContactNumber.getText().toString().length() != 10) {
                binding.mGetContactNumber.setError("Enter Correct Mobile Number");
            } else if (binding.transferName.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Number not verified", Toast.LENGTH_SHORT).show();
            } else if (binding.amount.getText().toString().trim().isEmpty()) {
                binding.amount.setError("Enter Amount");
            } else if (binding.reason.getText().toString().trim().isEmpty()) {
                binding.reason.setError("Enter Reason");
            } else {
                transfer();
            }
        });

        // The balance is fetched once each time the view is created.
        get_user_info();

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // The projection holds only the NUMBER column, which is why the value is read from
            // index 0.
            Cursor cursor = getActivity().getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Keeps the last ten digits, so "+91 98765 43210" becomes "9876543210".
                String number = cursor.getString(0).replaceAll("[^0-9]", "");
                // Fewer than ten digits are kept whole, so "12345" stays "12345" and the watcher
                // skips the lookup. Setting the text fires afterTextChanged, which clears the name
                // and starts verify_number when the result has ten digits.
                binding.mGetContactNumber.setText(number.substring(Math.max(0, number.length() - 10)));
            }
            // Closed whether or not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // wallet balance shown as the cash in hand
    public void get_user_info() {
        // The progress dialog is hidden again in both onResponse and onFailure.
        ProgressBar.showProgressBar(true, getActivity());
        JSONObject req = new JSONObject();
        JsonObject object = new JsonObject();
        try {
            req.put("id", uid);
            // The request is built with org.json and reparsed into the Gson JsonObject the API
            // call takes; if a put fails, the empty JsonObject created above is sent.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<UserDetailsResponse> call = RetrofitClass.getClient().create(API_Service.class).profile(token, object);
        call.enqueue(new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                // Retrofit leaves the body null for non-2xx replies, so those show the generic
                // toast.
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    if (response.body().getData() != null) {
                        // Prefixes the rupee sign, so a wallet of 1500 shows as the sign followed
                        // by "1500".
                        binding.cash.setText("\u20B9" + response.body().getData().getWallet());
                    }
                } else {
                    // Other codes are handed to AllValidation.check together with the server
                    // message.
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                // Shows the throwable's toString, which is its class and message.
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // shows the staff member's name for the number; like the customer lookup of a new booking, no
    // progress dialog, so the keyboard stays open
    public void verify_number(String number) {
        JSONObject req = new JSONObject();
        JsonObject object = new JsonObject();
        try {
            req.put("id", uid);
            // The ten characters the watcher passed in, sent exactly as they appear in the field.
            req.put("phoneNumber", number);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<VerifyNumberResponse> call = RetrofitClass.getClient().create(API_Service.class).number_verify(token, object);
        call.enqueue(new Callback<VerifyNumberResponse>() {
            @Override
            public void onResponse(Call<VerifyNumberResponse> call, Response<VerifyNumberResponse> response) {
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    // A 200 reply without data or name leaves transferName empty, so the transfer
                    // button keeps refusing.
                    if (response.body().getData() != null && response.body().getData().getName() != null) {
                        binding.transferName.setText(response.body().getData().getName());
                    }
                } else {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<VerifyNumberResponse> call, Throwable t) {
                // No progress dialog was shown for the lookup, so a failure only shows a toast.
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void transfer() {
        ProgressBar.showProgressBar(true, getActivity());
        JSONObject req = new JSONObject();
        JsonObject object = new JsonObject();
        try {
            req.put("id", uid);
            // The number is read from the field again here; the button has already checked that it
            // is ten characters long and has a name.
            req.put("phoneNumber", binding.mGetContactNumber.getText().toString());
            // amount_transfer and transfer_reason are sent trimmed, matching the blank checks on
            // the button.
            req.put("amount_transfer", binding.amount.getText().toString().trim());
            req.put("transfer_reason", binding.reason.getText().toString().trim());
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<LoginResponse> call = RetrofitClass.getClient().create(API_Service.class).cash_transfer(token, object);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The transfer shows in the pending tab there.
                    startActivity(new Intent(getActivity(), CashAndUpdatesMain.class));
                    // Finishing the host activity drops this form, so pressing back from
                    // CashAndUpdatesMain does not return to it.
                    getActivity().finish();
                } else {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
