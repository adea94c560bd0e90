/*
 * onCreateView reads the logged-in uid and token from Temperory_Storage and booking_id,
 * customer_id, type and back_type from the arguments, then loads the document list. An upload
 * takes three steps: upload_popup records the side and starts the camera or the gallery,
 * onActivityResult writes the image into the cache as a JPEG, and upload_document posts it as
 * multipart. A "200" reply to the upload reloads the list through get_documents. The fields uid,
 * token, booking_id, type and side are shared by these steps, and side is set only once a source
 * is chosen. Back, from the toolbar or the back key, replaces this fragment with the screen that
 * back_type names.
 */
package com.quarenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.Bookings.DeliveryConfirmation;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Option_ViewLicence.DocumentItem;
import com.quarenix.POJO.Option_ViewLicence.ViewDocumentResponse;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.CardDocumentListBinding;
import com.quarenix.databinding.FragmentVerifyIdentityCardBinding;
import com.quarenix.databinding.FragmentViewLicenseBinding;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the customer's driving licence ("licence") or identity card ("id_proof") of a booking, and
 * uploads a photo of either side of it: documentType is the document, type its side ("front" or
 * "back").
 */
public class ViewLicense extends Fragment
{
    FragmentViewLicenseBinding binding;
    /**
     * All are empty until onCreateView fills them; side stays empty until the upload dialog sets
     * it, and type is the document kind, not its side.
     */
    String uid = "", token = "", booking_id = "", customer_id = "", type = "", back_type = "", side = "";
    JSONObject req;
    JsonObject object;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_license, container, false);

        uid = Temperory_Storage.get_uid(getActivity());
        token = Temperory_Storage.get_token(getActivity());
        // The arguments must be present and hold these keys; type and back_type are dereferenced
        // below, so each must be supplied.
        booking_id = getArguments().getString("booking_id");
        customer_id = getArguments().getString("customer_id");
        type = getArguments().getString("type");
        back_type = getArguments().getString("back_type");

        // Any type other than "licence" (case ignored) gets the Identity Card title.
        binding.title.setText(type.equalsIgnoreCase("licence") ? "Driving Licence" : "Identity Card");
        binding.documentList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        get_documents();

        binding.mUploadDocument.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                upload_popup();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                go_back();
            }
        });
        // The root must be focusable and hold focus, or its key listener never receives the back
        // key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only ACTION_DOWN is handled, so one press navigates once rather than on both
                // down and up; returning true consumes the key.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK)
                {
                    go_back();
                    return true;
                }
                return false;
            }
        });
        return binding.getRoot();
    }

    /**
     * Back to the screen that opened this one: the booking details, or the hand-over screen.
     */
    private void go_back()
    {
        Bundle bundle = new Bundle();
        bundle.putString("booking_id", booking_id);
        // "booking" (case ignored) returns to BookingDetails and any other value to
        // DeliveryConfirmation; only booking_id is passed back.
        Fragment fragment = back_type.equalsIgnoreCase("booking") ? new BookingDetails() : new DeliveryConfirmation();
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.frame, fragment).addToBackStack(null).commit();
    }

    /**
     * Asks which side is photographed, then takes the photo with the camera or picks it from the
     * gallery. The result arrives in onActivityResult.
     */
    private void upload_popup()
    {
        // The dialog's layout is inflated with no parent because the Dialog becomes its container.
        final FragmentVerifyIdentityCardBinding upload = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_verify_identity_card, null, false);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(upload.getRoot());
        upload.side.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, new String[]{"Front Side", "Back Side"}));
        dialog.show();
        // One listener serves both buttons; the side is read at click time, with position 0 as
        // "front" and any other position as "back".
        View.OnClickListener choose = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                side = upload.side.getSelectedItemPosition() == 0 ? "front" : "back";
                dialog.dismiss();
                // Request code 1 marks the camera and 2 the gallery; onActivityResult branches on
                // this code.
                if (v == upload.camera)
                {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                }
                else
                {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                }
            }
        };
        upload.camera.setOnClickListener(choose);
        upload.gallery.setOnClickListener(choose);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent is ignored without any message.
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            try
            {
                // The camera returns a thumbnail in the extras; the gallery returns the image's uri.
                Bitmap bitmap = requestCode == 1 ? (Bitmap) data.getExtras().get("data") : MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());
                // Every upload writes the same cache file name, so each image replaces the one
                // before.
                File file = new File(getActivity().getCacheDir(), "document.jpg");
                FileOutputStream out = new FileOutputStream(file);
                // The image is compressed again as JPEG at quality 90 whatever its source, to
                // match the image/jpeg part sent later.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
                upload_document(file);
            } catch (IOException e)
            {
                // A failure while reading or writing the image shows a toast, and nothing is
                // uploaded.
                Toast.makeText(getActivity(), "" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void upload_document(File file)
    {
        ProgressBar.showProgressBar(true, getActivity());
        MediaType text = MediaType.parse("text/plain");
        // The file goes in the "document" part; uid, booking_id, type and side follow as
        // text/plain parts.
        MultipartBody.Part document = MultipartBody.Part.createFormData("document", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        // type carries the document kind and side carries "front" or "back", whichever the last
        // dialog selection set.
        Call<LoginResponse> call = apiService.uploaddocuments(token, RequestBody.create(text, uid), RequestBody.create(text, booking_id),
                RequestBody.create(text, type), RequestBody.create(text, side), document);
        call.enqueue(new Callback<LoginResponse>()
        {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
            {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getCode().equalsIgnoreCase("200"))
                {
                    Toast.makeText(getActivity(), "Document Uploaded Successfully", Toast.LENGTH_SHORT).show();
                    // After a successful upload the list is fetched again so the new image
                    // appears.
                    get_documents();
                }
                else
                {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t)
            {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void get_documents()
    {
        ProgressBar.showProgressBar(true, getActivity());
        // req and object are fields that are replaced on every call.
        req = new JSONObject();
        object = new JsonObject();
        try
        {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("customer_id", customer_id);
            req.put("type", type);
            // If building the body fails, the empty JsonObject is sent.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<ViewDocumentResponse> call = apiService.bookings_options(token, object);
        call.enqueue(new Callback<ViewDocumentResponse>()
        {
            @Override
            public void onResponse(Call<ViewDocumentResponse> call, Response<ViewDocumentResponse> response)
            {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null)
                {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                else if (response.body().getCode().equalsIgnoreCase("200"))
                {
                    List<DocumentItem> list = new ArrayList<>();
                    // A missing data object or document list is treated as empty; an adapter is
                    // still set, so earlier rows are cleared.
                    if (response.body().getData() != null && response.body().getData().getDocument() != null)
                    {
                        list = response.body().getData().getDocument();
                    }
                    // An empty list still replaces the adapter and also shows a toast.
                    if (list.size() == 0)
                    {
                        Toast.makeText(getActivity(), "No Document Available", Toast.LENGTH_SHORT).show();
                    }
                    binding.documentList.setAdapter(new Document_Adapter(list));
                }
                else
                {
                    AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ViewDocumentResponse> call, Throwable t)
            {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each row shows a side label and loads the row's image URL with Picasso into the card's image
     * view.
     */
    public class Document_Adapter extends RecyclerView.Adapter<Document_Adapter.ViewHolder>
    {
        List<DocumentItem> list;

        public Document_Adapter(List<DocumentItem> list)
        {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            CardDocumentListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.card_document_list, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {
            // Any type other than "front" (case ignored), null included, is labelled Back Side.
            holder.binding.side.setText("front".equalsIgnoreCase(list.get(position).getType()) ? "Front Side" : "Back Side");
            // Null or empty URLs skip loading, since Picasso rejects an empty path.
            if (list.get(position).getDocument() != null && !list.get(position).getDocument().isEmpty())
            {
                Picasso.with(getActivity()).load(list.get(position).getDocument()).into(holder.binding.image);
            }
        }

        @Override
        public int getItemCount()
        {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            CardDocumentListBinding binding;

            public ViewHolder(@NonNull CardDocumentListBinding binding)
            {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
