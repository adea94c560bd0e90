/*
 * Lets the user set a new password for the user id kept in Temperory_Storage. The send button
 * checks the two fields. Only then does change_password post the id and password through
 * API_Service.setpassword. A 200 code opens LoginActivity, and any other code goes to
 * AllValidation.check.
 */
package com.quarenix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityChangePasswordBinding;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {
  ActivityChangePasswordBinding binding;
  JSONObject req;
  JsonObject object;
  String uid = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
    // Read once here. ForgotPasswordActivity.forget_password stores this id before forget_verify
    // opens this screen.
    uid = Temperory_Storage.get_uid(ChangePasswordActivity.this);


    binding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    binding.send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Checks stop at the first failure, so only one field shows an error per click. Both
        // values are trimmed before comparing, so "abc " and "abc" count as equal and "abc" is
        // sent.
        if(binding.password.getText().toString().trim().isEmpty()){
          binding.password.setError("Enter Password");
        }else if(binding.confirmPassword.getText().toString().trim().isEmpty()){
          binding.confirmPassword.setError("Enter Password");
        }else if (!binding.password.getText().toString().trim().equals(binding.confirmPassword.getText().toString().trim())){
          binding.confirmPassword.setError("Enter Same Password");
        }else {
          change_password(binding.password.getText().toString().trim());
        }
      }
    });
  }

  public void change_password(String password) {
    ProgressBar.showProgressBar(true, ChangePasswordActivity.this);
    req = new JSONObject();
    object = new JsonObject();
    // The request is built as an org.json JSONObject and then reparsed into the Gson JsonObject
    // that the Retrofit call takes. If put throws, object stays the empty JsonObject created above
    // and the call is still made.
    try {
      req.put("id", uid);
      req.put("password", password);
      object = (JsonObject) new JsonParser().parse(req.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RetrofitClass.getClient().create(API_Service.class).setpassword(object).enqueue(new Callback<LoginResponse>() {
      @Override
      public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        ProgressBar.showProgressBar(false, ChangePasswordActivity.this);
        // Retrofit gives a null body for non-2xx HTTP responses, so those end here with a generic
        // toast.
        if (response.body() == null) {
          Toast.makeText(ChangePasswordActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
        } else if (response.body().getCode().equalsIgnoreCase("200")) {
          // LoginActivity is started without finishing this activity, unlike onBackPressed.
          Intent intent=new Intent(ChangePasswordActivity.this,LoginActivity.class);
          startActivity(intent);
          Toast.makeText(ChangePasswordActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        } else {
          AllValidation.check(ChangePasswordActivity.this, response.body().getCode(), response.body().getMessage());
        }

      }

      @Override
      public void onFailure(Call<LoginResponse> call, Throwable t) {
        ProgressBar.showProgressBar(false, ChangePasswordActivity.this);
        // A network or conversion failure shows the throwable's string form.
        Toast.makeText(ChangePasswordActivity.this, "" + t, Toast.LENGTH_SHORT).show();
      }
    });

  }
  /**
   * Back always opens the login screen instead of returning to the previous one, and this activity
   * finishes.
   */
  @Override
  public void onBackPressed() {
    Intent intent=new Intent(ChangePasswordActivity.this,LoginActivity.class);
    startActivity(intent);
    finish();
  }
}
