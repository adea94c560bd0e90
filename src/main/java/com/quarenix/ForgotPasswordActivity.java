/*
 * Runs two OTP flows, chosen by the "type" intent extra. With "after", the screen opens straight
 * on OTP entry and a full PIN verifies a login. Otherwise it first asks for an email, and
 * forget_password stores the returned user id in Temperory_Storage and switches to OTP entry. A
 * full PIN then goes to login_verify or forget_verify, both reading that stored id. A 30-second
 * CountDownTimer keeps the resend button hidden until it ends, and a successful resend_otp starts
 * it again.
 */
package com.quarenix;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.LoginVerify.LoginVerifyResponse;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityForgotPasswordBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {
  ActivityForgotPasswordBinding binding;
  JSONObject req;
  JsonObject object;
  /**
   * type is set only in onCreate, so it decides which verify call the PIN goes to even after
   * forget_password switches the screen to OTP entry.
   */
  String uid="",type="";
  int MY_PERMISSIONS_REQUEST_READ = 101;
  int MY_PERMISSIONS_REQUEST_RECIEVE = 102;
  /**
   * Replaced on each timer_to_resend call. onDestroy cancels whichever timer it holds last.
   */
  CountDownTimer countDownTimer;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding= DataBindingUtil.setContentView(this,R.layout.activity_forgot_password);
    uid = Temperory_Storage.get_uid(ForgotPasswordActivity.this);

    type= getIntent().getStringExtra("type");
    // The "after" branch sets up the same views that forget_password sets on success, so both
    // paths end on the same OTP layout with send hidden.
    if (type.equalsIgnoreCase("after")){
      binding.passwordLayout.setVisibility(View.VISIBLE);
      binding.emailLayout.setVisibility(View.GONE);
      binding.send.setText("Verify");
      binding.send.setVisibility(View.GONE);
      binding.text.setText("Verify OTP");
      // Starts the resend countdown at once, since this mode opens directly on OTP entry.
      timer_to_resend();
    }else {
      binding.passwordLayout.setVisibility(View.GONE);
      binding.emailLayout.setVisibility(View.VISIBLE);
      binding.send.setText("Send");
      binding.send.setVisibility(View.VISIBLE);
      binding.text.setText("Forgot Password");
    }
    binding.password.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
      @Override
      public void onPinEntered(CharSequence str) {
        // Reread instead of using the onCreate value, because forget_password may have stored a
        // new id since. Example: type is not "after" and the email call stores the returned id, so
        // this PIN goes to forget_verify with that id.
        uid = Temperory_Storage.get_uid(ForgotPasswordActivity.this);
        if (type.equalsIgnoreCase("after")){
          login_verify(uid,binding.password.getText().toString().trim());
        }else {
          forget_verify(uid,binding.password.getText().toString().trim());
        }

      }
    });

    binding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    binding.send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The button label acts as the mode flag. Once it reads "Verify", clicks do nothing, so an
        // email request goes out only while the email layout is shown.
        if(!binding.send.getText().toString().equalsIgnoreCase("Verify")){
          if (binding.email.getText().toString().trim().isEmpty()){
            binding.email.setError("Enter Email");
          }else {
            forget_password(binding.email.getText().toString().trim());
          }
        }


      }
    });
    // resend is visible only after a countdown has finished, because onFinish is the only place in
    // this class that shows it.
    binding.resend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        resend_otp();
      }
    });
  }
  public void timer_to_resend(){
    // Counts down 30 seconds with a tick every second. Resend is shown only when the count
    // finishes. onDestroy cancels it.
    countDownTimer = new CountDownTimer(30000, 1000) {
      public void onTick(long millisUntilFinished) {
        // Integer division drops the milliseconds: 9400 ms gives 9, and 25800 ms gives 25.
        long seconds = (millisUntilFinished / 1000);
        String sec=String.valueOf(seconds);
        // Single-digit seconds get a leading zero so the label keeps two digits: 9 shows "00:09",
        // while 25 shows "00:25".
        if (sec.equalsIgnoreCase("9") || sec.equalsIgnoreCase("8") || sec.equalsIgnoreCase("7") || sec.equalsIgnoreCase("6") || sec.equalsIgnoreCase("5") || sec.equalsIgnoreCase("4") || sec.equalsIgnoreCase("3") || sec.equalsIgnoreCase("2") || sec.equalsIgnoreCase("1") || sec.equalsIgnoreCase("0")){
          binding.timer.setText("00:0" + seconds);
        }else {
          binding.timer.setText("00:" + seconds);
        }}
      public void onFinish() {
        // The label changes only in onTick and here, and ticks come about once a second. This line
        // sets the final "00:00" and reveals resend.
        binding.timer.setText("00:00");
        binding.resend.setVisibility(View.VISIBLE);
      }
    }.start();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // countDownTimer is null when no countdown was started, as in email mode before
    // forget_password succeeds.
    if (countDownTimer != null) countDownTimer.cancel();
  }



  /**
   * Posts the id and the entered OTP, under the keys id and verifyLoginOTP, to API_Service.verify.
   */
  public void login_verify(String id,String otp) {
    ProgressBar.showProgressBar(true,ForgotPasswordActivity.this);
    req = new JSONObject();
    object = new JsonObject();
    try {
      req.put("id",id);
      req.put("verifyLoginOTP",otp);
      // If put throws, object stays the empty JsonObject created above and is still sent.
      object = (JsonObject) new JsonParser().parse(req.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RetrofitClass.getClient().create(API_Service.class).verify(object).enqueue(new Callback<LoginVerifyResponse>() {
      @Override
      public void onResponse(Call<LoginVerifyResponse> call, Response<LoginVerifyResponse> response) {
        ProgressBar.showProgressBar(false,ForgotPasswordActivity.this);
        // Retrofit gives a null body for non-2xx responses, so those show only the generic toast.
        if (response.body()==null){
          Toast.makeText(ForgotPasswordActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }else if (response.body().getCode().equalsIgnoreCase("200")){
          // Session values are stored only when data is present. A 200 code with no data leaves
          // the screen as it is, after the progress bar hides.
          if (response.body().getData()!=null){
            // Writes the verify flag "1" and then the id, token, role and is_level from the
            // response. These writes happen before MainActivity is started.
            Temperory_Storage.set_Verify_Check(ForgotPasswordActivity.this,"1");
            Temperory_Storage.set_uid(ForgotPasswordActivity.this,response.body().getData().getUserId());
            Temperory_Storage.set_token(ForgotPasswordActivity.this,response.body().getData().getToken());
            Temperory_Storage.set_role(ForgotPasswordActivity.this,response.body().getData().getRole());
            Temperory_Storage.set_is_level(ForgotPasswordActivity.this,response.body().getData().getIsLevel());
            Intent intent=new Intent(ForgotPasswordActivity.this,MainActivity.class);
            // MainActivity is started without finishing this activity.
            startActivity(intent);
          }

        }else {
          // Any code other than "200" is passed with its message to AllValidation.check.
          AllValidation.check(ForgotPasswordActivity.this,response.body().getCode(),response.body().getMessage());
        }
      }

      @Override
      public void onFailure(Call<LoginVerifyResponse> call, Throwable t) {
        ProgressBar.showProgressBar(false,ForgotPasswordActivity.this);
        // Network or conversion failures show the throwable's string form.
        Toast.makeText(ForgotPasswordActivity.this, ""+t, Toast.LENGTH_SHORT).show();
      }
    });
  }
  /**
   * Sends the stored uid, reread because forget_password stores the server's user id after
   * onCreate has already run.
   */
  public void resend_otp() {
    uid = Temperory_Storage.get_uid(ForgotPasswordActivity.this);
    ProgressBar.showProgressBar(true,ForgotPasswordActivity.this);
    req = new JSONObject();
    object = new JsonObject();
    try {
      req.put("id",uid);
      object = (JsonObject) new JsonParser().parse(req.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RetrofitClass.getClient().create(API_Service.class).resendOTP(object).enqueue(new Callback<LoginResponse>() {
      @Override
      public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        ProgressBar.showProgressBar(false,ForgotPasswordActivity.this);
        if (response.body()==null){
          Toast.makeText(ForgotPasswordActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }else if (response.body().getCode().equalsIgnoreCase("200")){
          // On success, resend hides again and a new 30-second countdown starts, so the user must
          // wait again before the next resend.
          binding.resend.setVisibility(View.GONE);
          timer_to_resend();
          Toast.makeText(ForgotPasswordActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }else {
          AllValidation.check(ForgotPasswordActivity.this,response.body().getCode(),response.body().getMessage());
        }
      }

      @Override
      public void onFailure(Call<LoginResponse> call, Throwable t) {
        ProgressBar.showProgressBar(false,ForgotPasswordActivity.this);
        Toast.makeText(ForgotPasswordActivity.this, ""+t, Toast.LENGTH_SHORT).show();
      }
    });
  }
  /**
   * Posts only the email to API_Service.forgetpassword. The user id needed by the later calls
   * comes back in the response.
   */
  public void forget_password(String email) {
    ProgressBar.showProgressBar(true,ForgotPasswordActivity.this);
    req = new JSONObject();
    object = new JsonObject();
    try {
      req.put("email",email);
      object = (JsonObject) new JsonParser().parse(req.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RetrofitClass.getClient().create(API_Service.class).forgetpassword(object).enqueue(new Callback<LoginResponse>() {
      @Override
      public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        ProgressBar.showProgressBar(false,ForgotPasswordActivity.this);
        if (response.body()==null){
          Toast.makeText(ForgotPasswordActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }else if (response.body().getCode().equalsIgnoreCase("200")){
          // This stored id is the one resend_otp, the PIN listener and ChangePasswordActivity
          // later read from Temperory_Storage.
          Temperory_Storage.set_uid(ForgotPasswordActivity.this,response.body().getUserId());
          // The view changes match the "after" setup in onCreate, but type is not changed, so the
          // PIN still routes to forget_verify.
          binding.passwordLayout.setVisibility(View.VISIBLE);
          binding.emailLayout.setVisibility(View.GONE);
          binding.send.setText("Verify");
          binding.send.setVisibility(View.GONE);
          binding.text.setText("Verify OTP");
          timer_to_resend();
          Toast.makeText(ForgotPasswordActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }else {
          AllValidation.check(ForgotPasswordActivity.this,response.body().getCode(),response.body().getMessage());
        }
      }

      @Override
      public void onFailure(Call<LoginResponse> call, Throwable t) {
        ProgressBar.showProgressBar(false,ForgotPasswordActivity.this);
        Toast.makeText(ForgotPasswordActivity.this, ""+t, Toast.LENGTH_SHORT).show();
      }
    });
  }
  /**
   * Sends the same id and verifyLoginOTP body as login_verify, but to API_Service.forgetverify. On
   * success it stores nothing and only opens the password change screen.
   */
  public void forget_verify(String id,String otp) {
    ProgressBar.showProgressBar(true,ForgotPasswordActivity.this);
    req = new JSONObject();
    object = new JsonObject();
    try {
      req.put("id",id);
      req.put("verifyLoginOTP",otp);
      object = (JsonObject) new JsonParser().parse(req.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RetrofitClass.getClient().create(API_Service.class).forgetverify(object).enqueue(new Callback<LoginVerifyResponse>() {
      @Override
      public void onResponse(Call<LoginVerifyResponse> call, Response<LoginVerifyResponse> response) {
        ProgressBar.showProgressBar(false,ForgotPasswordActivity.this);
        if (response.body()==null){
          Toast.makeText(ForgotPasswordActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        }else if (response.body().getCode().equalsIgnoreCase("200")){
          // ChangePasswordActivity reads the uid that forget_password stored, so it changes the
          // password for the account whose email was entered here.
          Intent intent=new Intent(ForgotPasswordActivity.this,ChangePasswordActivity.class);
          startActivity(intent);
        }else {
          AllValidation.check(ForgotPasswordActivity.this,response.body().getCode(),response.body().getMessage());
        }
      }

      @Override
      public void onFailure(Call<LoginVerifyResponse> call, Throwable t) {
        ProgressBar.showProgressBar(false,ForgotPasswordActivity.this);
        // Hides the progress bar and shows the throwable's text, leaving the OTP entry in place
        // for another try.
        Toast.makeText(ForgotPasswordActivity.this, ""+t, Toast.LENGTH_SHORT).show();
      }
    });
  }
}
