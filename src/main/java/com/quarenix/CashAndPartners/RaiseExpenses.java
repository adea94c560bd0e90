/*
 * Collects bill photos and then raises an expense claim. Each tap on addImage takes a camera
 * thumbnail, writes it to a cache file and uploads it at once. The Data returned for each
 * successful upload is appended to list, which the horizontal adapter shows and which
 * raise_expense later turns into image_url entries. Submitting needs only a non-blank amount and
 * reason, so a claim with no photos sends an empty image array. On success the host activity is
 * replaced by CashAndUpdatesMain.
 */
package com.quarenix.CashAndPartners;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.RaiseExpenseAdapter;
import com.quarenix.CashAndUpdates.CashAndUpdatesMain;
import com.quarenix.POJO.Expense_Upload_image.Data;
import com.quarenix.POJO.Expense_Upload_image.ExpenseUploadImageResponse;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.FragmentRaiseExpensesBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raises an expense: each bill photo is uploaded as soon as it is taken and shown in the strip,
 * then the amount, reason and the uploaded image urls are sent for approval.
 */
public class RaiseExpenses extends Fragment {

    FragmentRaiseExpensesBinding binding;
    RaiseExpenseAdapter adapter;
    /**
     * Shared with RaiseExpenseAdapter and grown only by successful uploads; its order is the order
     * in which raise_expense sends the images.
     */
    ArrayList<Data> list = new ArrayList<>();
    String uid = "", token = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_raise_expenses, container, false);

        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());

        // Horizontal and not reversed, so each new photo appears at the end of the strip.
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds this same list instance, so adding to list and notifying is enough to
        // show a new image.
        adapter = new RaiseExpenseAdapter(getActivity(), list);
        binding.list.setAdapter(adapter);

        // Asks for the camera permission only; the user taps again once it is granted.
        binding.addImage.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The request goes through the activity, with code 1.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                // No EXTRA_OUTPUT is set, which is why onActivityResult reads the bitmap from the
                // extras.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            }
        });

        binding.submit.setOnClickListener(v -> {
            if (binding.amount.getText().toString().trim().isEmpty()) {
                binding.amount.setError("Enter Amount");
            } else if (binding.reason.getText().toString().trim().isEmpty()) {
                binding.reason.setError("Enter Reason");
            } else {
                raise_expense();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera returns a code other than RESULT_OK, so nothing is saved or uploaded.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            // The camera app returns a thumbnail under "data".
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            // Every photo reuses the name bill.jpg in the cache and overwrites the previous one;
            // upload then sends the file as it stands.
            File file = new File(getActivity().getCacheDir(), "bill.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90, keeping the thumbnail's pixel size.
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                e.printStackTrace();
                // If writing fails, the photo is dropped and no upload starts.
                return;
            }
            upload(file);
        }
    }

    public void upload(File file) {
        ProgressBar.showProgressBar(true, getActivity());
        // The uid goes as a plain-text multipart part beside the image, whose form field is
        // "image" and whose file name is bill.jpg.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), uid);
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        Call<ExpenseUploadImageResponse> call = RetrofitClass.getClient().create(API_Service.class).expense_uploads(token, id, image);
        call.enqueue(new Callback<ExpenseUploadImageResponse>() {
            @Override
            public void onResponse(Call<ExpenseUploadImageResponse> call, Response<ExpenseUploadImageResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    if (response.body().getData() != null) {
                        // Only the server's record of the stored image is kept, so a failed or
                        // empty reply leaves both the strip and the list that gets submitted
                        // unchanged.
                        list.add(response.body().getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExpenseUploadImageResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void raise_expense() {
        ProgressBar.showProgressBar(true, getActivity());
        JSONObject req = new JSONObject();
        JsonObject object = new JsonObject();
        try {
            // Same keys as the images of a pending expense.
            JSONArray images = new JSONArray();
            // Each uploaded image becomes one object, so two photos give [{"image_url": u1},
            // {"image_url": u2}].
            for (int i = 0; i < list.size(); i++) {
                images.put(new JSONObject().put("image_url", list.get(i).getImageUrl()));
            }
            req.put("id", uid);
            // Amount and reason use the same keys that CashTransfer uses for a transfer.
            req.put("amount_transfer", binding.amount.getText().toString().trim());
            req.put("transfer_reason", binding.reason.getText().toString().trim());
            req.put("reciept_image", images);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<LoginResponse> call = RetrofitClass.getClient().create(API_Service.class).expense_transfer(token, object);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The expense shows in the pending tab there.
                    startActivity(new Intent(getActivity(), CashAndUpdatesMain.class));
                    // Finishing here means pressing back from CashAndUpdatesMain does not return
                    // to this form or its uploaded images.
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
