/*
 * Handles one booking's hand-over and return: onCreateView reads the ids, builds the check box
 * arrays and calls get_booking_details, whose reply goes to show_details. show_details stores
 * status, and status decides in show_details, upload_image, remove_image and complete whether the
 * delivery or the return side is used. Until the details load, status is "", which each of those
 * checks treats as a return. image_list is shared by show_details, upload_image, remove_image and
 * Image_Adapter, and each change to it is followed by notifyDataSetChanged. Every request carries
 * id and booking_id from body, and the plain code-and-message requests go through send.
 */
package com.quarenix.Bookings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.MainActivity;
import com.quarenix.POJO.Booking_Details.BookingDetailsResponse;
import com.quarenix.POJO.Booking_Details.Data;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.UploadBikeImage.UploadBikeImageResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.ViewLicense;
import com.quarenix.databinding.ChooseAddImageOptionsBinding;
import com.quarenix.databinding.FragmentAddCustomerAddressBinding;
import com.quarenix.databinding.FragmentDeliveryConfirmationBinding;
import com.quarenix.databinding.ShowChoosenImageListBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the vehicle over once the pick-up code is verified (status "1"), and inspects it on its
 * return once the drop code is verified (any other status). Helmets, keys, meter and fuel are
 * recorded in the before_ keys on a delivery and in the after_ keys on a return.
 */
public class DeliveryConfirmation extends Fragment {

    FragmentDeliveryConfirmationBinding binding;
    /**
     * Static, so MainActivity can reopen this booking's details on Back (check_back).
     */
    public static String booking_id = "";
    String uid = "";
    String token = "";
    /**
     * Set from the booking details; "1" means hand-over, and any other value means return.
     */
    String status = "";
    /**
     * Set from the booking details and passed to ViewLicense, so it is empty until the details
     * have loaded.
     */
    String customer_id = "";
    /**
     * Scratch fields that body overwrites on each call; callers use body's return value.
     */
    JSONObject req;
    JsonObject object;
    /**
     * Index-aligned with keys: 0 is the first helmet, 1 the second helmet, 2 the keys.
     */
    CheckBox[] before, after;
    /**
     * Suffixes joined to "before_" or "after_" in complete, such as "after_helmet2".
     */
    String[] keys = {"helmet1", "helmet2", "keys"};
    /**
     * The list the adapter shows; show_details refills it, uploads append to it and removals take
     * items out.
     */
    ArrayList<Data.vehicle_image_beforeitem> image_list = new ArrayList<>();
    Image_Adapter adapter = new Image_Adapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_confirmation, container, false);

        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());
        booking_id = getArguments().getString("booking_id");
        // MainActivity reads this flag, together with booking_id, when Back is pressed on this
        // screen.
        MainActivity.check_back = "1";

        // Built after inflation because the arrays hold the binding's views, and their order must
        // match keys.
        before = new CheckBox[]{binding.helmet1Before, binding.helmet2Before, binding.keyBefore};
        after = new CheckBox[]{binding.helmet1After, binding.helmet2After, binding.keyAfter};
        binding.imageList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.imageList.setAdapter(adapter);
        // The content stays hidden until the reply arrives, because get_booking_details hides both
        // layouts first.
        get_booking_details();

        binding.tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry is only reachable from errorLayout, which appears after a network failure.
                get_booking_details();
            }
        });
        // Setting a listener makes the view clickable, so taps on it are consumed here and go to
        // no view underneath.
        binding.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back returns to BookingDetails for the same booking and does not send the
                // readings.
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);
                Fragment newFragment = new BookingDetails();
                newFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.frame, newFragment).addToBackStack(null).commit();
            }
        });
        // On a return the switch opens the damage and extra charges.
        binding.switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                binding.penltyLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        });
        binding.mAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                address_popup();
            }
        });
        binding.verifyLicenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_document("licence");
            }
        });
        binding.verifyIdCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_document("id_proof");
            }
        });
        binding.mAddImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_popup();
            }
        });
        binding.mVehicleHandoverComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the meter and fuel readings are required, checked in that order; comments
                // and emergency contact may be blank.
                if (binding.mCurrentMeterReading.getText().toString().isEmpty()) {
                    binding.mCurrentMeterReading.setError("Enter Meter Reading");
                } else if (binding.mFuelReadings.getText().toString().isEmpty()) {
                    binding.mFuelReadings.setError("Enter Fuel Reading");
                } else {
                    complete();
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Builds a body holding id and booking_id, plus the given key when it is not null, and returns
     * an empty object if a put throws.
     */
    private JsonObject body(String key, String value) {
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            if (key != null) {
                req.put(key, value);
            }
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Runs a request that answers with a plain code and message; on "200" the given step runs.
     */
    private void send(Call<LoginResponse> call, final Runnable on_success) {
        // Shows the progress bar, enqueues the call and hides the bar in both callbacks; only code
        // "200" runs the given step.
        ProgressBar.showProgressBar(true, getActivity());
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    on_success.run();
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

    public void get_booking_details() {
        ProgressBar.showProgressBar(true, getActivity());
        // Both layouts are hidden while loading so neither old content nor the error view shows.
        binding.layout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        // body(null, null) sends only id and booking_id.
        Call<BookingDetailsResponse> userCall = apiService.bookings_details(token, body(null, null));
        userCall.enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    binding.layout.setVisibility(View.VISIBLE);
                    // With a "200" code and no data, the layout is shown with its fields unfilled.
                    if (response.body().getData() != null) {
                        show_details(response.body().getData());
                    }
                } else {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                // A network failure shows errorLayout, whose try-again button repeats this
                // request.
                binding.errorLayout.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show_details(Data data) {
        status = data.getStatus();
        customer_id = data.getCustomerId();
        // Only status "1", in any case, counts as a delivery; every other status, including "",
        // takes the return path.
        boolean delivery = status.equalsIgnoreCase("1");

        // A second helmet is checked only when the customer booked one.
        binding.helmet2Layout.setVisibility(data.getHelmetStatus() != null && "1".equals(data.getHelmetStatus().getStatus()) ? View.VISIBLE : View.GONE);
        // On a return the hand-over column shows what was given, and the return column is ticked.
        String[] given = {data.getBeforeHelmet1(), data.getBeforeHelmet2(), data.getBeforeKeys()};
        // On a delivery the return boxes are hidden and the hand-over boxes stay editable; on a
        // return the hand-over boxes are locked and show what was given, so {"1","0","1"} ticks
        // helmet 1 and the keys but not helmet 2.
        for (int i = 0; i < keys.length; i++) {
            after[i].setVisibility(delivery ? View.GONE : View.VISIBLE);
            if (!delivery) {
                before[i].setChecked("1".equals(given[i]));
                before[i].setEnabled(false);
            }
        }
        if (delivery) {
            // A delivery pre-fills the meter with the last recorded reading when there is one;
            // fuel always starts empty.
            if (data.getLastKmReading() != null) {
                binding.mCurrentMeterReading.setText(data.getLastKmReading());
            }
        } else {
            // The charges switch appears only on a return, so charge() reads it as off on a
            // delivery.
            binding.switch1.setVisibility(View.VISIBLE);
            binding.kmText.setText("Meter Reading (KM), at delivery " + data.getBefore_km_reading());
            binding.litreText.setText("Fuel Reading (Litre), at delivery " + data.getBefore_vehicle_fuel());
            binding.mVehicleHandoverComplete.setText("Vehicle Return Complete");
        }

        if (data.getEmergencyAddress() != null) {
            // Shown as address, then " ," and pincode, for example "12 Station Rd ,560001".
            binding.customerAddress.setText(data.getEmergencyAddress().getAddress() + " ," + data.getEmergencyAddress().getPincode());
            binding.customerAddressLayout.setVisibility(View.VISIBLE);
        }
        // Both are reset before the scan, so a reload shows "Uploaded" only for types present in
        // this reply; the type match ignores case, and other document types are skipped.
        binding.verifyLicence.setText("Not Uploaded");
        binding.verifyIdCard.setText("Not Uploaded");
        if (data.getDocument() != null) {
            for (Data.documentitem document : data.getDocument()) {
                if ("licence".equalsIgnoreCase(document.getDocumentType())) {
                    binding.verifyLicence.setText("Uploaded");
                }
                if ("id_proof".equalsIgnoreCase(document.getDocumentType())) {
                    binding.verifyIdCard.setText("Uploaded");
                }
            }
        }
        if (data.getEmergencyContact() != null) {
            binding.mEmergencyContact.setText(data.getEmergencyContact());
        }
        if (data.getComment() != null) {
            binding.mCommentsDelivery.setText(data.getComment());
        }

        // Cleared and refilled from the before list on a delivery or the after list on a return,
        // then redrawn once.
        image_list.clear();
        if ((delivery ? data.getVehicle_image_before() : data.getVehicle_image_after()) != null) {
            image_list.addAll(delivery ? data.getVehicle_image_before() : data.getVehicle_image_after());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens ViewLicense with the document type, the customer and back_type "delivery" so it can
     * come back here.
     */
    private void open_document(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("booking_id", booking_id);
        bundle.putString("customer_id", customer_id);
        bundle.putString("type", type);
        bundle.putString("back_type", "delivery");
        Fragment newFragment = new ViewLicense();
        newFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.frame, newFragment).addToBackStack(null).commit();
    }

    private void address_popup() {
        // The address form is inflated without a parent and shown in a full-screen themed dialog.
        final FragmentAddCustomerAddressBinding address = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_add_customer_address, null, false);
        final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme_NoActionBar);
        dialog.setContentView(address.getRoot());
        dialog.show();
        address.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        address.mSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String text = address.address.getText().toString().trim();
                final String pincode = address.pincode.getText().toString().trim();
                // Address is checked before pincode, and both are trimmed first.
                if (text.isEmpty()) {
                    address.address.setError("Enter Address");
                } else if (pincode.isEmpty()) {
                    address.pincode.setError("Enter Pincode");
                } else {
                    // The body is id, booking_id, address and pincode; on "200" the label is
                    // updated from the typed values without reloading the details.
                    JsonObject request = body("address", text);
                    request.addProperty("pincode", pincode);
                    API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
                    send(apiService.customer_address(token, request), new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            binding.customerAddress.setText(text + " ," + pincode);
                            binding.customerAddressLayout.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    private void image_popup() {
        final ChooseAddImageOptionsBinding options = DataBindingUtil.inflate(getLayoutInflater(), R.layout.choose_add_image_options, null, false);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(options.getRoot());
        dialog.show();
        // One listener serves both buttons and tells them apart by view identity; request code 1
        // means camera and 2 means gallery, which onActivityResult depends on.
        View.OnClickListener choose = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (view == options.camera) {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                }
            }
        };
        options.camera.setOnClickListener(choose);
        options.gallery.setOnClickListener(choose);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, so nothing is uploaded.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The camera returns a thumbnail in the extras; the gallery returns the image's uri.
                Bitmap bitmap = requestCode == 1 ? (Bitmap) data.getExtras().get("data") : MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                // The image is written as a JPEG at quality 90 to a cache file named by the
                // current time in milliseconds, and that file is uploaded.
                File file = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                upload_image(file);
            } catch (IOException e) {
                Toast.makeText(getActivity(), "" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends a multipart request: uid and booking_id as text/plain parts and the file as the
     * "image" part, to the before or after endpoint chosen by status.
     */
    public void upload_image(File file) {
        ProgressBar.showProgressBar(true, getActivity());
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<UploadBikeImageResponse> userCall = status.equalsIgnoreCase("1")
                ? apiService.vehicleimages(token, RequestBody.create(text, uid), RequestBody.create(text, booking_id), image)
                : apiService.vehicleimageafters(token, RequestBody.create(text, uid), RequestBody.create(text, booking_id), image);
        userCall.enqueue(new Callback<UploadBikeImageResponse>() {
            @Override
            public void onResponse(Call<UploadBikeImageResponse> call, Response<UploadBikeImageResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else if (response.body().getCode().equalsIgnoreCase("200")) {
                    // The server's returned image record is appended, so it carries the id that
                    // remove_image later sends.
                    image_list.add(response.body().getData());
                    adapter.notifyDataSetChanged();
                } else {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UploadBikeImageResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The server removal runs first; the item leaves the local list only after a "200" reply.
     */
    public void remove_image(final Data.vehicle_image_beforeitem item) {
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        JsonObject request = body("image_id", item.getId());
        send(status.equalsIgnoreCase("1") ? apiService.remove_vehicleimage(token, request) : apiService.remove_vehicleimageafter(token, request), new Runnable() {
            @Override
            public void run() {
                // ArrayList.remove(Object) drops the first element equal to item, which is this
                // same record from image_list.
                image_list.remove(item);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns "0" when the switch is off or the field is empty; with the switch on, "150" gives
     * "150", and with it off, "150" still gives "0".
     */
    private String charge(EditText charge) {
        return binding.switch1.isChecked() && !charge.getText().toString().isEmpty() ? charge.getText().toString() : "0";
    }

    /**
     * Sends bookings/handover on a delivery, which returns to the booking, or bookings/completed on
     * a return, which goes on to the penalty settlement.
     */
    public void complete() {
        // Decides the prefix and endpoint: on a return the meter goes as "after_km_reading" and
        // the boxes as "after_helmet1", "after_helmet2" and "after_keys".
        final boolean delivery = status.equalsIgnoreCase("1");
        String prefix = delivery ? "before_" : "after_";
        JsonObject request = body("emergency_contact", binding.mEmergencyContact.getText().toString());
        request.addProperty("comment", binding.mCommentsDelivery.getText().toString());
        request.addProperty(prefix + "km_reading", binding.mCurrentMeterReading.getText().toString());
        request.addProperty(prefix + "vehicle_fuel", binding.mFuelReadings.getText().toString());
        // Each box is sent as "1" when ticked and "0" otherwise, from the before boxes on a
        // delivery and the after boxes on a return.
        for (int i = 0; i < keys.length; i++) {
            request.addProperty(prefix + keys[i], (delivery ? before : after)[i].isChecked() ? "1" : "0");
        }
        // Charges are sent only on a return, and as "0" unless the switch is on and the field is
        // filled.
        if (!delivery) {
            request.addProperty("damage_charge", charge(binding.damageCharges));
            request.addProperty("extra_charge", charge(binding.extraCharges));
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        send(delivery ? apiService.handover(token, request) : apiService.completed(token, request), new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);
                // A delivery goes back to the booking details; a return goes on to penalty
                // settlement.
                Fragment newFragment = delivery ? new BookingDetails() : new PenltyFragment();
                newFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().replace(R.id.frame, newFragment).addToBackStack(null).commit();
            }
        });
    }

    /**
     * Shows image_list in the horizontal strip, with a close button on each image.
     */
    public class Image_Adapter extends RecyclerView.Adapter<Image_Adapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShowChoosenImageListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.show_choosen_image_list, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final Data.vehicle_image_beforeitem item = image_list.get(position);
            // An image is loaded only when its url is non-empty.
            if (item.getUrl() != null && !item.getUrl().isEmpty()) {
                Picasso.with(getActivity()).load(item.getUrl()).into(holder.binding.image);
            }
            holder.binding.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close button asks the server to delete the image, and the list updates
                    // only after that succeeds.
                    remove_image(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the outer image_list directly, so its size changes as soon as that list does.
            return image_list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ShowChoosenImageListBinding binding;

            public ViewHolder(@NonNull ShowChoosenImageListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
