/*
 * Shows one fuel or KM difference issue and its comment thread, and lets the user post a comment
 * together with an issue reason. onCreate reads the user id and token, fills the reason spinner,
 * and calls mGetDetails. mGetDetails posts the id and the static mTicketId and fills the status,
 * level values, reason and chat list from the reply. The send button checks that a reason and a
 * message are present and calls send, which posts them and, on a reply with a body, reloads
 * everything through mGetDetails. The req and object fields are shared by both requests, and each
 * request rebuilds them before its call.
 */
package com.quarenix.FuelKMWaste;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.POJO.FuelKMWaste.FuelKMDetails.CommentsItem;
import com.quarenix.POJO.FuelKMWaste.FuelKMDetails.FuelKMWasteDetailsResponse;
import com.quarenix.POJO.FuelKMWaste.FuelKMDetails.LevelDataItem;
import com.quarenix.POJO.FuelKMWaste.SimpleResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.databinding.ActivityFuelKMDetailsBinding;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelKMDetails extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    ActivityFuelKMDetailsBinding binding;
    /**
     * Sent as issue_id by both requests. Being static, it holds whatever was last assigned to it,
     * and starts as an empty string.
     */
    public static String mTicketId="";
    /**
     * Spinner entries. Index 0 is the "Choose Reason" placeholder that the send button rejects.
     * Positions here equal spinner positions, so onItemSelected and the reload loop both index
     * this list directly.
     */
    ArrayList<String>mReasonArray;
    /**
     * Reason sent as issueReason. It is written by onItemSelected and by a details reload.
     */
    String mIssueReason="";
    MsgAdap msgAdap;
    public static String uid="";
    /**
     * Status code from the last details reply, turned into text with +"" so it can be compared
     * with equalsIgnoreCase against "0" to "3".
     */
    public static String mStatus="";
    /**
     * When this is "1", the chat panel is shown for Process and Pending issues; any other value
     * hides it.
     */
    public static String mDisAllow="";
    public static String token="";
    /**
     * Gson form of req, which is the type the API methods take; rebuilt before each request.
     */
    JsonObject object;
    JSONObject req;
    /**
     * Replaced by the reply's comment list on each reload that has comments.
     */
    ArrayList<CommentsItem> fuel_km_chat_list = new ArrayList<>();

    public static String status="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_fuel_k_m_details);
        // Both values must be read before mGetDetails runs, because it sends uid in the body and
        // token as the call's first argument.
        uid= Temperory_Storage.get_uid(this);
        token= Temperory_Storage.get_token(this);
        mReasonArray=new ArrayList<>();
        mReasonArray.add("Choose Reason");
        mReasonArray.add("Swap");
        mReasonArray.add("Service");
        mReasonArray.add("Breakdown - Acc");
        mReasonArray.add("Other");
        binding.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.mRecyclerViewDetails.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The listener keeps mIssueReason in step with the spinner, so the placeholder selection
        // sets it to "Choose Reason".
        binding.mChooseReason.setOnItemSelectedListener(this);
        ArrayAdapter reasonAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,mReasonArray);
        reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.mChooseReason.setAdapter(reasonAdapter);

        // The request is asynchronous, so the views stay empty until the reply arrives.
        mGetDetails();

        binding.mSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is checked before the message. performClick opens the spinner's
                // dropdown so the user can pick a reason straight away.
                if(mIssueReason.equalsIgnoreCase("Choose Reason")){
                    binding.mChooseReason.performClick();
                    Toast.makeText(FuelKMDetails.this, "Please choose reason", Toast.LENGTH_SHORT).show();
                }
                else if(binding.mMessage.getText().toString().equalsIgnoreCase("")){
                    Snackbar snackbar = Snackbar.make(v, "Enter Message First", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(FuelKMDetails.this,R.color.colorAccent));
                    snackbar.show();
                }
                else{
                    send(uid,binding.mMessage.getText().toString());
                }
            }
        });
    }

    /**
     * Builds the body with org.json and re-parses its text into a Gson JsonObject. If put throws,
     * object keeps the empty JsonObject created just above, and that empty body is still sent.
     * Views are filled only when the reply has a body and its code is 200. A body with any other
     * code changes nothing on screen.
     */
    public void mGetDetails(){
        req=new JSONObject();
        object=new JsonObject();
        try {
            req.put("id",uid);
            req.put("issue_id",mTicketId);

            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<FuelKMWasteDetailsResponse> call= RetrofitClass.getClient().create(API_Service.class).
                getKMFuelWasteDetails(FuelKMDetails.token,object);
        call.enqueue(new Callback<FuelKMWasteDetailsResponse>() {
            @Override
            public void onResponse(Call<FuelKMWasteDetailsResponse> call, Response<FuelKMWasteDetailsResponse> response) {
                // Retrofit leaves body() null for non-2xx replies, so those replies also end here.
                if(response.body()==null){
                    Toast.makeText(FuelKMDetails.this,"Something went wrong",Toast.LENGTH_SHORT).show();

                }
                else if(response.body().getCode()==200){
                    // A null status becomes the text "null", which matches none of the branches
                    // below, so the status label keeps its earlier text.
                    mStatus=response.body().getData().getStatus()+"";
                    mDisAllow=response.body().getData().getDisAllow()+"";

                    // A null booking id or registration number is shown as "--".
                    if(response.body().getData().getLast_booking_id()!=null){
                        binding.mPreBookingId.setText(response.body().getData().getLast_booking_id()+"");
                    }
                    else
                        binding.mPreBookingId.setText("--");

                    if(response.body().getData().getRegistrationNo()!=null){
                        binding.mRegistrationNumber.setText(response.body().getData().getRegistrationNo()+"");
                    }
                    else{
                        binding.mRegistrationNumber.setText("--");
                    }
                    // 0 shows Rejected in red and 3 shows Resolved in green, with the chat always
                    // hidden. 1 shows Process and 2 shows Pending, with the chat shown only when
                    // mDisAllow is "1".
                    if(mStatus.equalsIgnoreCase("0")){
                        binding.mChat.setVisibility(View.GONE);
                        binding.mStatus.setText("Rejected");
                        binding.mStatus.setTextColor(getResources().getColor(R.color.red));
                    }
                    else if(mStatus.equalsIgnoreCase("1")){
                        if(mDisAllow.equalsIgnoreCase("1")){
                            binding.mChat.setVisibility(View.VISIBLE);
                            binding.mStatus.setText("Process");
                            binding.mStatus.setTextColor(getResources().getColor(R.color.bright_green));
                        }
                        else{
                            binding.mChat.setVisibility(View.GONE);
                            binding.mStatus.setText("Process");
                            binding.mStatus.setTextColor(getResources().getColor(R.color.bright_green));
                        }

                    }
                    else if(mStatus.equalsIgnoreCase("2")){
                        if(mDisAllow.equalsIgnoreCase("1")){
                            binding.mChat.setVisibility(View.VISIBLE);
                            binding.mStatus.setText("Pending");
                            binding.mStatus.setTextColor(getResources().getColor(R.color.orange));
                        }
                        else{
                            binding.mChat.setVisibility(View.GONE);
                            binding.mStatus.setText("Pending");
                            binding.mStatus.setTextColor(getResources().getColor(R.color.orange));
                        }

                    }
                    else if(mStatus.equalsIgnoreCase("3")){
                        binding.mChat.setVisibility(View.GONE);
                        binding.mStatus.setText("Resolved");
                        binding.mStatus.setTextColor(getResources().getColor(R.color.green));
                    }

                    // With two entries, both rows are shown: entry 0 fills the first row and entry
                    // 1 the second. Each value is joined to its type with no space, so last 120
                    // with type "KM" reads "120KM". Lists of size 0 or more than 2 match neither
                    // check, so the value views keep their earlier text.
                    if(response.body().getData().getLevelData() != null){
                        if(response.body().getData().getLevelData().size()==2){
                            binding.mBothLayout.setVisibility(View.VISIBLE);
                            binding.mQueryType.setText("FUEL KM Difference");
                            binding.mLastValue.setText(response.body().getData().getLevelData().get(0).getLast()
                                    +response.body().getData().getLevelData().get(0).getType());
                            binding.mCurrentValue.setText(response.body().getData().getLevelData().get(0).getCurrent()
                                    +response.body().getData().getLevelData().get(0).getType());

                            binding.mLastValue2.setText(response.body().getData().getLevelData().get(1).getLast()
                                    +response.body().getData().getLevelData().get(1).getType());
                            binding.mCurrentValue2.setText(response.body().getData().getLevelData().get(1).getCurrent()
                                    +response.body().getData().getLevelData().get(1).getType());

                        }
                        // The single-entry layout is chosen by the issue's own type, not the
                        // entry's. "KM" (any case) puts a space before the unit, so 120 becomes
                        // "120 KM". Any other type is joined with no space.
                        if(response.body().getData().getLevelData().size()==1){
                            binding.mBothLayout.setVisibility(View.GONE);
                            if(response.body().getData().getType().equalsIgnoreCase("KM")){
                                binding.mQueryType.setText("KM Difference");
                                binding.mLastValue.setText(response.body().getData().getLevelData().
                                        get(0).getLast() + " "+
                                        response.body().getData().getLevelData().get(0).getType());

                                binding.mCurrentValue.setText(response.body().getData().getLevelData().
                                        get(0).getCurrent() + " "+
                                        response.body().getData().getLevelData().get(0).getType());
                            }else {
                                binding.mQueryType.setText("FUEL Difference");
                                binding.mLastValue.setText(response.body().getData().getLevelData().
                                        get(0).getLast() +
                                        response.body().getData().getLevelData().get(0).getType());

                                binding.mCurrentValue.setText(response.body().getData().getLevelData().
                                        get(0).getCurrent()+
                                        response.body().getData().getLevelData().get(0).getType());
                            }

                        }


                    }
                    else{
                        // A null list hides the second row but leaves the first row's values as
                        // they were.
                        binding.mBothLayout.setVisibility(View.GONE);
                    }

                    binding.mOrderId.setText(response.body().getData().getOrderId()+"");
                    binding.mDate.setText(response.body().getData().getCreatedAt()+"");
                    // Selects the spinner entry that matches the server reason exactly, case
                    // included. If nothing matches, the spinner stays where it was, while
                    // mIssueReason keeps the server text until the user picks again.
                    if(response.body().getData().getIssueReason()!=null){
                        mIssueReason=response.body().getData().getIssueReason()+"";
                        for(int i=0; i<mReasonArray.size();i++){
                            if(mIssueReason.equals(mReasonArray.get(i))){
                                binding.mChooseReason.setSelection(i);
                            }
                        }
                    }

                    // An empty comment list leaves the current adapter in place, so comments shown
                    // earlier stay on screen.
                    if(response.body().getData().getComments().size() != 0){
                        fuel_km_chat_list.clear();
                        // The field now points at the reply's own list, and the old list is
                        // cleared just before that.
                        fuel_km_chat_list =  (ArrayList<CommentsItem>) response.body().getData().getComments();
                        // A new adapter is made on every reload that has comments, instead of
                        // updating the old one.
                        msgAdap = new MsgAdap(fuel_km_chat_list);
                        binding.mRecyclerViewDetails.setAdapter(msgAdap);
                        msgAdap.notifyDataSetChanged();
                        // Scrolls to the newest comment; the list is known to be non-empty here,
                        // so the index count-1 is at least 0.
                        binding.mRecyclerViewDetails.smoothScrollToPosition(binding.mRecyclerViewDetails.getAdapter().getItemCount()-1);
                    }

                }
            }

            @Override
            public void onFailure(Call<FuelKMWasteDetailsResponse> call, Throwable t) {
                // Shows the throwable's toString(), for example a timeout or no connection.
                Toast.makeText(FuelKMDetails.this, ""+t, Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Posts the comment, the user id, the ticket id and the current reason. Any reply with a
     * non-null body counts as success; its code is not checked. On success the details are
     * reloaded and the message field is cleared.
     */
    public void send(String uid, String msgContent) {
        req=new JSONObject();
        try {
            req.put("comment",msgContent);
            req.put("id",uid);
            req.put("issue_id",mTicketId);
            req.put("issueReason",mIssueReason);

            JsonParser jsonParser = new JsonParser();
            // As in mGetDetails, a JSONException leaves object holding whatever it last held, and
            // that object is sent.
            object = (JsonObject) jsonParser.parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<SimpleResponse>call= RetrofitClass.getClient().create(API_Service.class).
                mSendMessaage(FuelKMDetails.token,object);

        call.enqueue(new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                if(response.body()==null){
                    Toast.makeText(FuelKMDetails.this, "Something went wrong ,due to Server error", Toast.LENGTH_SHORT).show();

                }
                else{
                   // The reload fetches the thread again, so the new comment appears in the list.
                   mGetDetails();
                    binding.mMessage.setText("");
                    Toast.makeText(FuelKMDetails.this, "Sent Successfully", Toast.LENGTH_SHORT).show();
                }
            }

            // A failed send shows the error and keeps the typed message.
            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                Toast.makeText(FuelKMDetails.this, ""+t, Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is a spinner position, which is also an index into mReasonArray.
        mIssueReason=""+mReasonArray.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Lays out each comment as a right-hand or left-hand bubble. It keeps the list it was given,
     * not a copy.
     */
    public class MsgAdap extends RecyclerView.Adapter<MsgAdap.MyViewHolder> {
        public ArrayList<CommentsItem> arrayList;

        public MsgAdap(ArrayList<CommentsItem>arrayList) {
            this.arrayList = arrayList;

        }

        @Override
        public MsgAdap.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Create a new view.
            View listItemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fuelkm_waste_chat, parent, false);
            return new MsgAdap.MyViewHolder(listItemView);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(MsgAdap.MyViewHolder holder, int position) {
            // Get element from your data set at this position and replace the
            // contents of the view with that element.

            CommentsItem commentsItem = arrayList.get(position);

            // Type "sender" goes on the right and "reciever" on the left, both compared in any
            // case. Any other type matches neither branch, so a recycled row keeps the previous
            // comment's text and visibility.
            if (commentsItem.getType().equalsIgnoreCase("sender")) {

                holder.right.setVisibility(View.VISIBLE);
                holder.left.setVisibility(View.GONE);
                holder.msgright.setText(commentsItem.getMessage());
                holder.timeright.setText(commentsItem.getCreatedAt());

            } else if (commentsItem.getType().equalsIgnoreCase("reciever")) {
                holder.right.setVisibility(View.GONE);
                holder.left.setVisibility(View.VISIBLE);
                holder.msgleft.setText(commentsItem.getMessage());
                holder.timeleft.setText(commentsItem.getCreatedAt());

            }

        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // Reads the size of the list passed in, so it follows any later change to that list.
            return arrayList.size();
        }

        /**
         * Finds the two bubble containers and their message and time views once, when a row is
         * inflated.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView msgleft, timeleft;
            TextView msgright,timeright;
            LinearLayout left, right;

            public MyViewHolder(View itemView) {
                super(itemView);
                msgleft = itemView.findViewById(R.id.text_left1);
                timeleft = itemView.findViewById(R.id.text_date_left);
                msgright = itemView.findViewById(R.id.text_right1);
                timeright = itemView.findViewById(R.id.text_date_right);
                left = itemView.findViewById(R.id.left1);
                right = itemView.findViewById(R.id.right1);


            }
        }
    }

}
