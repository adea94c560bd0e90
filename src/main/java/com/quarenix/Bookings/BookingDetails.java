/*
 * Shows one bike booking, fetched by the booking_id argument, and runs the operator's actions on
 * it: pickup and drop code checks, a cash-payment OTP, extending the booking, moving it to another
 * station, and opening per-booking screens. onCreateView starts get_user_info and
 * get_booking_details together. Their asynchronous replies fill plain String fields (order_status,
 * check_per, code statuses, dates, prices) that later click handlers and dialogs read, so what a
 * button does depends on which replies have arrived. Each request builds an org.json object,
 * converts it to a Gson JsonObject and sends it with the stored token through RetrofitClass,
 * treating a reply code of "200" as success. Extending runs in a fixed order: extend_check,
 * pick_drop_popup, a new drop date and slot from datedrop and get_droptime_slot, a quote from
 * get_extand_details, an optional discount, then Payment with either a cash OTP or an online link,
 * and finally complete_extend, which reloads the details.
 */
package com.quarenix.Bookings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarenix.Adapter.Move_Booking_Adapter;
import com.quarenix.CashAndUpdates.ViewBillingActivity;
import com.quarenix.MainActivity;
import com.quarenix.Options.SelfieFragment;
import com.quarenix.Options.ShowLogs;
import com.quarenix.Options.SwapBike;
import com.quarenix.Options.TrackVehicle;
import com.quarenix.Options.UpgradeBikeFragment;
import com.quarenix.Options.ViewDocuments;
import com.quarenix.POJO.Booking_Details.BookingDetailsResponse;
import com.quarenix.POJO.CalenderDate.CalnderResponse;
import com.quarenix.POJO.Extand_Details.ExtendDetailsResponse;
import com.quarenix.POJO.ExtendCheck.ExtendCheckResponse;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Stations.DataItem;
import com.quarenix.POJO.Stations.StationsResponse;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.R;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.ProgressBar;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.VehicleItem.NewBookingActivity;
import com.quarenix.ViewLicense;
import com.quarenix.databinding.FragmentBookingDetailsBinding;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Nearly all state lives in fields, because the server replies arrive in Retrofit callbacks and
 * the dialogs they open must reach values set by earlier replies. Dialog and view fields are
 * reused across dialogs, so a callback acts on whichever dialog last assigned the field.
 */
public class BookingDetails extends Fragment {

    /**
     * These views belong to the extension dialog and are bound each time pick_drop_popup builds
     * it; get_extand_details and the discount handlers read and lock them later.
     */
    EditText date_drop;
    Spinner gettimepick, gettimedrop;
    EditText pick_dates;
    Move_Booking_Adapter move_booking_adapter;
    RadioButton mCheckDiscount;
    TextView timer, upgrade_bike;
    TextView move_booking;
    EditText extend_price, extend_km,discountCharges;
    EditText mVerifyCodeEdit;
    /**
     * These fields point into whichever code dialog was opened last: mVerifyPickupCode and
     * mVerifydropCode both assign mResendPickupCode and timer, and the resend and countdown
     * methods act through them.
     */
    TextView mResendPickupCode, selfie;
    TextView mCancelVerify;
    TextView mVerifyCodeNow;
    TextView mTrackVehicle;
    TextView mShowLogs;
    TextView mViewDocuments;
    FragmentBookingDetailsBinding binding;
    TextView mViewLicense;
    TextView mViewIdentityCard;
    TextView mSwapBike;
    TextView expand;
    TextView before_bike_imge;
    TextView after_bike_imge;
    /**
     * dialog holds the pickup or drop code dialog, dialog1 the payment OTP dialog, otp_dialog the
     * extension OTP dialog and paymentdialog the extension payment choice; success callbacks
     * dismiss them through these fields.
     */
    Dialog dialog, dialog1,otp_dialog,paymentdialog;
    Button submit;
    LinearLayout hide,extend_layout;
    /**
     * Static, so a single value is shared by every instance of this fragment; onCreateView
     * overwrites it from the arguments each time a view is created, and every request and every
     * fragment opened from here reads it.
     */
    public static String booking_id = "";
    /**
     * Raw slot string from the server, such as "14:00", taken from slot_list_end at the spinner
     * position and sent as endTime; the visible label lives in dropslottime.
     */
    String time_drop="";
    /**
     * uid and token are read from Temperory_Storage in onCreateView; uid goes into every request
     * body as "id" and token is the first argument of every API_Service call here.
     */
    String uid = "";
    String token = "";
    /**
     * Filled by get_booking_details and dialed by the call button; until that reply arrives it is
     * "", so the dial intent gets a bare "tel:".
     */
    String phone = "";
    String emergency_number = "";
    /**
     * customer_id comes from the details reply and is passed to ViewLicense and sent by the
     * extension requests.
     */
    String customer_id = "";
    /**
     * pick_date and drop_date keep the server's raw "date,time" strings and are handed unchanged
     * to SwapBike and UpgradeBikeFragment.
     */
    String pick_date = "";
    String drop_date = "";
    String station_id = "";
    /**
     * Server status string; starting as "" means every status comparison fails until
     * get_booking_details stores a value.
     */
    String order_status = "";
    /**
     * Day, month and year of date_droppop, taken from its "/" split in pick_drop_popup; datedrop
     * rebuilds the earliest selectable drop date from them.
     */
    String after_year = "";
    String after_month = "";
    String after_date = "";
    /**
     * Drop date picked in the date picker, written as day/month/year without zero padding;
     * get_droptime_slot, get_extand_details and complete_extend split it on "/".
     */
    String date_drops = "";
    String date_pick = "";
    String time_pick = "";
    /**
     * Label shown by the drop time spinner, used only by submit to check that a real slot was
     * chosen.
     */
    String dropslottime = "";
    String swap = "";
    /**
     * Current end of the booking; get_booking_details sets them from the server string, and
     * extend_check overwrites them as day/month/year and a time before pick_drop_popup splits
     * them.
     */
    String date_droppop="";
    String time_droppop="";
    /**
     * Quote values stored by get_extand_details; extended_price holds the charge and is added to
     * the product price when the total is recomputed, while extended_km is re-read from its box
     * when Pay is tapped.
     */
    String extended_km="";
    String extended_total_price="";
    String extended_product_price="";
    String extended_price="";
    String selfie_url="";
    /**
     * extend, upgrade_status and swap hold "1" when the booking was already extended, upgraded or
     * swapped; they decide the status line and whether the upgrade option is offered.
     */
    String extend="";
    String upgrade_status="";
    /**
     * "1" in either code status lets the action button skip the matching code dialog and go
     * straight to DeliveryConfirmation.
     */
    String pickupCodeStatus="";
    String drop_code_status="";
    String dropCode="";
    /**
     * Shared request holders; each request method replaces both before building its body, and the
     * Gson copy is made before the call is enqueued, so a later request does not alter an earlier
     * one.
     */
    JSONObject req;
    JsonObject object;
    /**
     * "" until get_user_info answers, then "0" for the on_Station role and "1" for any other role;
     * it gates the upgrade and extend options and the drop code display.
     */
    String check_per = "";
    /**
     * Image URLs from the last details reply; get_booking_details clears and refills both lists so
     * a reload never appends to old entries.
     */
    ArrayList<String> before_bike_imge_list = new ArrayList<>();
    ArrayList<String> after_bike_imge_list = new ArrayList<>();
    /**
     * Static holder of the station list dialog, so one reference is shared across instances;
     * move_booking_popup replaces it each time.
     */
    public static Dialog move_booking_dialog;
    /**
     * slot_list_end holds raw slot times and slot_list_drop their labels at the same index, both
     * starting with "Choose Time", so a spinner position maps straight to the raw time.
     */
    ArrayList<String> slot_list_end = new ArrayList<>();

    ArrayList<String> slot_list_drop = new ArrayList<>();
    /**
     * Static, so the value from the last loaded booking is what the documents screen receives.
     */
    public static  String shopproduct_id="";
    ArrayList<DataItem> move_booking_station_list = new ArrayList<>();
    Dialog pick_drop_dialog;

    /**
     * mDiscountAndCharge is "discount" while the discount box is ticked and "" otherwise;
     * mFinalDiscountPrice is the applied discount ("0" when none); finalAmount is the typed
     * amount; mDiscountPrice is the product price from the quote and serves as the discount cap.
     */
    String mDiscountAndCharge="";
    String mFinalDiscountPrice="0";
    String finalAmount="";
    String mDiscountPrice="";

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Builds the layout through data binding; every view here is reached through binding
        // rather than findViewById.
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_booking_details, container, false);
        // The activity toolbar is hidden while this screen shows; this layout has its own toolbar
        // icon.
        MainActivity.toolbar.setVisibility(View.GONE);
        // The discount state is reset on every view creation so a previous extension attempt does
        // not carry over.
        mDiscountAndCharge="";
        mFinalDiscountPrice="0";

        // Without an attached activity no listeners are set and no requests are sent; only focus
        // and the back key handler below are installed.
        if (getActivity()!=null) {
            uid = Temperory_Storage.get_uid(getActivity());
            token = Temperory_Storage.get_token(getActivity());
            MainActivity.nestscroll = "1";
            // The caller must supply arguments holding "booking_id"; getArguments() returning null
            // here would throw.
            booking_id = getArguments().getString("booking_id");
            // The toolbar icon restarts MainActivity instead of popping the fragment back stack.
            binding.mToolbarIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getContext(), MainActivity.class);
                    startActivity(intent);
                }
            });
            // An empty listener still makes the frame clickable, so taps on it are consumed here.
            binding.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // The profile and details requests run at once and either reply may come first, which
            // is why both callbacks adjust the drop code layout.
            get_user_info();
            binding.mOptionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The summary is built from the bound text views, so opening the menu before
                    // the details load stores empty values.
                    Temperory_Storage.set_booking_details(getActivity(),"Booking Details:\n\n"+"Employee: "+binding.userName.getText().toString()+","+"\n"+"Booking ID: "+binding.orderId.getText().toString()+","+"\n"+"Station Name: "+binding.stationAddress.getText().toString());
                    show_poup_client();
                }
            });
            // The action depends on the button text set in get_booking_details: status 1 labels it
            // "Prepare to Delivery", status 3 "Customer Return at Station" and status 4 "Return".
            // The first label needs the pickup code, "Return" opens PenltyFragment, and the status
            // 3 label needs the drop code.
            binding.mPrepareForReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!binding.mPrepareForReturn.getText().toString().equalsIgnoreCase("Return")&&!binding.mPrepareForReturn.getText().toString().equalsIgnoreCase("Customer Return at Station")){
                        // A pickup code status of "1" skips verification; any other value,
                        // including "" before the details load, opens the pickup code dialog.
                        if (pickupCodeStatus != null && pickupCodeStatus.equalsIgnoreCase("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("booking_id", booking_id);
                            Fragment newFragment = new DeliveryConfirmation();
                            newFragment.setArguments(bundle);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager
                                    .beginTransaction()
                                    .replace(R.id.frame, newFragment)
                                    .addToBackStack(null)
                                    .commit();
                        }else {
                            mVerifyPickupCode();
                        }
                    }else {

                        if (binding.mPrepareForReturn.getText().toString().equalsIgnoreCase("Return")) {

                            Bundle bundle = new Bundle();
                            bundle.putString("booking_id", booking_id);
                            Fragment newFragment = new PenltyFragment();
                            newFragment.setArguments(bundle);
                            FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager
                                    .beginTransaction()
                                    .replace(R.id.frame, newFragment)
                                    .addToBackStack(null)
                                    .commit();

                        }else {
                            // The drop code dialog is skipped only when drop_code_status is "1".
                            if (drop_code_status != null && drop_code_status.equalsIgnoreCase("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("booking_id", booking_id);
                                Fragment newFragment = new DeliveryConfirmation();
                                newFragment.setArguments(bundle);
                                FragmentManager fragmentManager = getFragmentManager();
                                fragmentManager
                                        .beginTransaction()
                                        .replace(R.id.frame, newFragment)
                                        .addToBackStack(null)
                                        .commit();
                            }else {
                                mVerifydropCode();
                            }
                        }

                    }
                }
            });
            binding.customerCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Without the CALL_PHONE permission the tap only asks for it and places no
                    // call, so the user must tap again after granting.
                    if (ContextCompat.checkSelfPermission( getActivity(), Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions( getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 123 );
                    } else {
                        startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse( "tel:" +phone)));
                    }
                }
            });
            // Dials the emergency number, which stays "" unless the details reply carried an
            // emergency contact.
            binding.customerEmergencyCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ContextCompat.checkSelfPermission( getActivity(), Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions( getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 123 );
                    } else {
                        startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse( "tel:" +emergency_number)));
                    }

                }
            });
            // The payment button sits in paymentLayout, which get_booking_details shows only for
            // status 2 with a cash pay type.
            binding.makePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    make_paymnt_verify();
                }
            });
            // Loads the booking once the listeners are in place; tryAgain repeats the same request
            // after the error layout was shown by a failure.
            get_booking_details();
            binding.tryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    get_booking_details();
                }
            });
        }
        // The root view must be focusable and focused to receive key events; otherwise the back
        // handler below never runs.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();

        binding. getRoot().setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Reacting only to ACTION_DOWN keeps one back press from launching MainActivity
                // twice, once on press and once on release.
                if( event.getAction() == KeyEvent.ACTION_DOWN ) {
                    if( keyCode == KeyEvent.KEYCODE_BACK ) {

                        Intent intent=new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        // Returning true consumes the back key, so the fragment back stack is not
                        // popped as well.
                        return true;
                    }
                }
                return false;
            }
        });
        return binding.getRoot();
    }

    /**
     * Builds a fresh option menu dialog on every tap, choosing which options to show from
     * order_status and check_per, then wires each option. Most options open a fragment in
     * R.id.frame and dismiss the menu; move_booking and expand start a request and leave the menu
     * open.
     */
    private void show_poup_client() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.option_menu);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        mShowLogs = dialog.findViewById(R.id.mShowLogs);
        mViewLicense = dialog.findViewById(R.id.mViewLicense);
        mViewIdentityCard = dialog.findViewById(R.id.mViewIdentityCard);
        mTrackVehicle = dialog.findViewById(R.id.mTrackVehicle);
        mViewDocuments = dialog.findViewById(R.id.mViewDocuments);
        expand = dialog.findViewById(R.id.expand);
        before_bike_imge = dialog.findViewById(R.id.before_bike_imge);
        after_bike_imge = dialog.findViewById(R.id.after_bike_imge);
        upgrade_bike = dialog.findViewById(R.id.upgrade_bike);
        move_booking = dialog.findViewById(R.id.move_booking);
        selfie = dialog.findViewById(R.id.selfie);
        mSwapBike = dialog.findViewById(R.id.mSwapBike);
        // Statuses 1 and 2 offer swap and move; 3 offers swap and the before images; 4 and 5 show
        // both image sets only; any other value, including "" before the details load, hides all
        // six options.
        if (order_status != null && order_status.equalsIgnoreCase("1") || order_status.equalsIgnoreCase("2")) {
            mSwapBike.setVisibility(View.VISIBLE);
            // Only a check_per of exactly "0" hides upgrade and extend, so while the profile reply
            // is pending ("") both are offered.
            if (check_per != null && check_per.equalsIgnoreCase("0")) {
                upgrade_bike.setVisibility(View.GONE);
                expand.setVisibility(View.GONE);
            } else {
                upgrade_bike.setVisibility(View.VISIBLE);
                expand.setVisibility(View.VISIBLE);
            }
            after_bike_imge.setVisibility(View.GONE);
            before_bike_imge.setVisibility(View.GONE);
            move_booking.setVisibility(View.VISIBLE);
        } else if (order_status != null && order_status.equalsIgnoreCase("3")) {
            mSwapBike.setVisibility(View.VISIBLE);
            if (check_per != null && check_per.equalsIgnoreCase("0")) {
                upgrade_bike.setVisibility(View.GONE);
                expand.setVisibility(View.GONE);
            } else {
                upgrade_bike.setVisibility(View.VISIBLE);
                expand.setVisibility(View.VISIBLE);
            }
            after_bike_imge.setVisibility(View.GONE);
            move_booking.setVisibility(View.GONE);
            before_bike_imge.setVisibility(View.VISIBLE);
        }
        else if (order_status != null && order_status.equalsIgnoreCase("4")) {
            mSwapBike.setVisibility(View.GONE);
            upgrade_bike.setVisibility(View.GONE);
            move_booking.setVisibility(View.GONE);
            expand.setVisibility(View.GONE);
            after_bike_imge.setVisibility(View.VISIBLE);
            before_bike_imge.setVisibility(View.VISIBLE);
        }
        else if (order_status != null && order_status.equalsIgnoreCase("5")) {
            mSwapBike.setVisibility(View.GONE);
            expand.setVisibility(View.GONE);
            upgrade_bike.setVisibility(View.GONE);
            move_booking.setVisibility(View.GONE);
            after_bike_imge.setVisibility(View.VISIBLE);
            before_bike_imge.setVisibility(View.VISIBLE);
        }
        else {
            mSwapBike.setVisibility(View.GONE);
            expand.setVisibility(View.GONE);
            upgrade_bike.setVisibility(View.GONE);
            after_bike_imge.setVisibility(View.GONE);
            before_bike_imge.setVisibility(View.GONE);
            move_booking.setVisibility(View.GONE);
        }
        // After the status table, an earlier upgrade or extension hides the upgrade option
        // regardless of status.
        if (upgrade_status != null && !upgrade_status.isEmpty() && upgrade_status.equalsIgnoreCase("1")) {
            upgrade_bike.setVisibility(View.GONE);
        }else if (extend != null && !extend.isEmpty() && extend.equalsIgnoreCase("1")) {
            upgrade_bike.setVisibility(View.GONE);
        }
        // Fetches the station list; the list dialog opens over this menu, which stays open.
        move_booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                move_booking();
            }
        });

        // The selfie option is wired for every status; its visibility is never changed here.
        selfie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);
                Fragment newFragment = new SelfieFragment();
                newFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame, newFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        // Opens the image viewer with the before images, or shows a toast when the last details
        // reply held none.
        before_bike_imge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (before_bike_imge_list != null && before_bike_imge_list.size() != 0) {
                    Intent intent = new Intent(getActivity(), ViewBillingActivity.class);
                    intent.putStringArrayListExtra("list", before_bike_imge_list);
                    intent.putExtra("type", "Bike Images");
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No Bike Image Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        after_bike_imge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (after_bike_imge_list != null && after_bike_imge_list.size() != 0) {
                    Intent intent = new Intent(getActivity(), ViewBillingActivity.class);
                    intent.putStringArrayListExtra("list", after_bike_imge_list);
                    intent.putExtra("type", "Bike Images");
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "No Bike Image Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts the extension flow; extend_check opens the extension dialog only after a
        // successful reply.
        expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extend_check();
            }
        });
        mShowLogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);

                Fragment newFragment = new ShowLogs();
                newFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame, newFragment)
                        .addToBackStack(null)
                        .commit();
                dialog.dismiss();
            }
        });
        // Licence and identity card both open ViewLicense; only the "type" argument differs, with
        // "back_type" set to "booking" in both.
        mViewLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);
                bundle.putString("customer_id", customer_id);
                bundle.putString("type", "licence");
                bundle.putString("back_type", "booking");

                Fragment newFragment = new ViewLicense();
                newFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame, newFragment)
                        .addToBackStack(null)
                        .commit();
                dialog.dismiss();
            }
        });
        mViewIdentityCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);
                bundle.putString("customer_id", customer_id);
                bundle.putString("type", "id_proof");
                bundle.putString("back_type", "booking");

                Fragment newFragment = new ViewLicense();
                newFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame, newFragment)
                        .addToBackStack(null)
                        .commit();
                dialog.dismiss();
            }
        });
        mTrackVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);

                Fragment newFragment = new TrackVehicle();
                newFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame, newFragment)
                        .addToBackStack(null)
                        .commit();
                dialog.dismiss();
            }
        });
        // Passes the static shopproduct_id, i.e. the value from the most recent details reply.
        mViewDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);
                bundle.putString("shopproduct_id", shopproduct_id);

                Fragment newFragment = new ViewDocuments();
                newFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame, newFragment)
                        .addToBackStack(null)
                        .commit();
                dialog.dismiss();
            }
        });
        // Swap and upgrade receive the same four arguments: booking id, raw pick and drop strings
        // and station_id.
        mSwapBike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);
                bundle.putString("pick_date", pick_date);
                bundle.putString("drop_date", drop_date);
                bundle.putString("station_id", station_id);

                Fragment newFragment = new SwapBike();
                newFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame, newFragment)
                        .addToBackStack(null)
                        .commit();
                dialog.dismiss();
            }
        });
        upgrade_bike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("booking_id", booking_id);
                bundle.putString("pick_date", pick_date);
                bundle.putString("drop_date", drop_date);
                bundle.putString("station_id", station_id);

                Fragment newFragment = new UpgradeBikeFragment();
                newFragment.setArguments(bundle);
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.frame, newFragment)
                        .addToBackStack(null)
                        .commit();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows stations returned by move_booking in a list dialog stored in the static
     * move_booking_dialog. The dialog and layout manager use MainActivity.context, while the
     * adapter gets this fragment's activity.
     */
    private void move_booking_popup(ArrayList<DataItem> move_booking_station_list) {

        move_booking_dialog = new Dialog(MainActivity.context);
        move_booking_dialog.setContentView(R.layout.move_booking_station_list);
        move_booking_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        move_booking_dialog.show();
        RecyclerView station_list = move_booking_dialog.findViewById(R.id.station_list);
        station_list.setLayoutManager(new LinearLayoutManager(MainActivity.context, LinearLayoutManager.VERTICAL, false));
        move_booking_adapter = new Move_Booking_Adapter(getActivity(), move_booking_station_list);
        station_list.setAdapter(move_booking_adapter);
    }

    /**
     * Opens the pickup code dialog and stores its views in fields, since resend_pickup_code,
     * timer_to_resend and verify_passcode reach the dialog only through them.
     */
    private void mVerifyPickupCode() {

        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.verify_pickup_code);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        mVerifyCodeEdit = dialog.findViewById(R.id.mVerifyCodeEdit);
        mResendPickupCode = dialog.findViewById(R.id.mResendPickupCode);
        timer = dialog.findViewById(R.id.timer);
        mCancelVerify = dialog.findViewById(R.id.mCancelVerify);
        mVerifyCodeNow = dialog.findViewById(R.id.mVerifyCodeNow);
        // The resend link starts visible; a successful resend hides it until the 30 second
        // countdown ends.
        mResendPickupCode.setVisibility(View.VISIBLE);

        mResendPickupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resend_pickup_code();
            }
        });

        mCancelVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mVerifyCodeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty box is rejected; the text is trimmed before it is sent.
                if (mVerifyCodeEdit.getText().toString().isEmpty()) {
                    mVerifyCodeEdit.setError("Enter Pickup Code");
                } else {
                        verify_passcode(mVerifyCodeEdit.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Runs a 30 second countdown with one tick per second and shows it as 00:ss, then brings the
     * resend link back. Integer division gives whole seconds, e.g. 29400 ms left gives 29 and
     * "00:29", and 8700 ms gives 8 and "00:08". It updates whichever dialog last set the timer and
     * mResendPickupCode fields.
     */
    public void timer_to_resend() {
        CountDownTimer downTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                timer.setVisibility(View.VISIBLE);
                long a = millisUntilFinished / 1000;
                String sec = String.valueOf(a);
                // single-digit seconds get a leading zero
                if (sec.equalsIgnoreCase("9") || sec.equalsIgnoreCase("8") || sec.equalsIgnoreCase("7") || sec.equalsIgnoreCase("6") || sec.equalsIgnoreCase("5") || sec.equalsIgnoreCase("4") || sec.equalsIgnoreCase("3") || sec.equalsIgnoreCase("2") || sec.equalsIgnoreCase("1") || sec.equalsIgnoreCase("0")) {
                    timer.setText("00:0" + a);
                } else {
                    timer.setText("00:" + a);
                }
            }

            // On finish the timer hides and the link returns, so another resend can be asked for.
            public void onFinish() {
                timer.setText("00:00");
                mResendPickupCode.setVisibility(View.VISIBLE);
                timer.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Asks the server to send the pickup code again. Code "200" starts the countdown, "201" shows
     * the server message and on OK moves to DeliveryConfirmation without a code, and any other
     * code goes to AllValidation.check with its message.
     */
    private void resend_pickup_code() {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            // The org.json body is turned into a Gson JsonObject because API_Service takes a
            // JsonObject; a JSONException leaves object as the empty one created above.
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.resend_pickup_code(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        mResendPickupCode.setVisibility(View.GONE);
                        timer_to_resend();
                        Toast.makeText(getActivity(), "Pickup Code has been sent to Customer Mobile Number", Toast.LENGTH_SHORT).show();
                    }
                    else if (response.body().getCode().equalsIgnoreCase("201")) {
                        // The alert cannot be cancelled, so OK is the only way out and it always
                        // continues to DeliveryConfirmation.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(response.body().getMessage())
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Inside the listener, dialog names the alert, so
                                        // BookingDetails.this.dialog is used to close the pickup
                                        // code dialog behind it.
                                        BookingDetails.this.dialog.dismiss();
                                        dialog.dismiss();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("booking_id", booking_id);
                                        Fragment newFragment = new DeliveryConfirmation();
                                        newFragment.setArguments(bundle);
                                        FragmentManager fragmentManager = getFragmentManager();
                                        fragmentManager
                                                .beginTransaction()
                                                .replace(R.id.frame, newFragment)
                                                .addToBackStack(null)
                                                .commit();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure only hides the progress bar; no message is shown and the link
                // stays as it was.
                ProgressBar.showProgressBar(false, getActivity());

            }
        });
    }

    /**
     * Same exchange as resend_pickup_code for the drop code, sent to the drop code endpoint. It
     * updates mResendPickupCode and the timer through the fields, which mVerifydropCode points at
     * its own dialog.
     */
    private void resend_drop_code() {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.resend_drop_code(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        mResendPickupCode.setVisibility(View.GONE);
                        timer_to_resend();
                        Toast.makeText(getActivity(), "Drop Code has been sent to Customer Mobile Number", Toast.LENGTH_SHORT).show();
                    }
                    else if (response.body().getCode().equalsIgnoreCase("201")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage(response.body().getMessage())
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Here the alert is closed first and then the drop code
                                        // dialog, held in the dialog field.
                                        dialog.dismiss();
                                        BookingDetails.this.dialog.dismiss();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("booking_id", booking_id);
                                        Fragment newFragment = new DeliveryConfirmation();
                                        newFragment.setArguments(bundle);
                                        FragmentManager fragmentManager = getFragmentManager();
                                        fragmentManager
                                                .beginTransaction()
                                                .replace(R.id.frame, newFragment)
                                                .addToBackStack(null)
                                                .commit();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());

            }
        });
    }


    /**
     * Opens the payment OTP dialog in dialog1, reusing the pickup code layout with new texts. Its
     * views are locals, so the code dialog fields are left untouched.
     */
    private void make_paymnt_verify() {

        dialog1 = new Dialog(getActivity());
        dialog1.setContentView(R.layout.verify_pickup_code);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
        EditText mVerifyCodeEdit = dialog1.findViewById(R.id.mVerifyCodeEdit);
        TextView mResendPickupCode = dialog1.findViewById(R.id.mResendPickupCode);
        TextView mCancelVerify = dialog1.findViewById(R.id.mCancelVerify);
        TextView mVerifyCodeNow = dialog1.findViewById(R.id.mVerifyCodeNow);
        TextView text=dialog1.findViewById(R.id.text);
        TextView title=dialog1.findViewById(R.id.title);

        // Same layout as the pickup code dialog, relabelled for payment; the texts here are the
        // only difference.
        mVerifyCodeEdit.setHint("OTP");
        title.setText("Make Payment");
        mResendPickupCode.setText("Resend OTP");
        text.setText("Enter the Verify code received by the customer in his registered mobile number.");
        mResendPickupCode.setVisibility(View.VISIBLE);
        // The dialog opens without sending an OTP. The request goes out only from this link, and
        // its success replaces this dialog with a fresh one bound to dialog1.
        mResendPickupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                make_payment();
            }
        });

        // Cancel only closes the dialog; no request is sent.
        mCancelVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        mVerifyCodeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVerifyCodeEdit.getText().toString().isEmpty()) {
                    mVerifyCodeEdit.setError("Enter OTP");
                } else {
                    // The dialog closes before the check is sent, so after a rejected OTP the user
                    // must reopen it from the payment button.
                    dialog1.dismiss();
                    check_payment_otp(mVerifyCodeEdit.getText().toString().trim());
                }
            }
        });

    }

    /**
     * Loads the booking and fills the screen and the shared fields that the menu, action button
     * and extension flow read. Both layouts hide while the request runs; "200" shows the main
     * layout, a network failure shows the error layout with tryAgain, and a null body or other
     * code leaves both hidden.
     */
    public void get_booking_details() {
        ProgressBar.showProgressBar(true, getActivity());
        binding.layout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<BookingDetailsResponse> userCall = apiService.bookings_details(token, object);
        userCall.enqueue(new Callback<BookingDetailsResponse>() {
            @Override
            public void onResponse(Call<BookingDetailsResponse> call, Response<BookingDetailsResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    // The main layout is shown for any "200", even when the reply holds no data.
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        binding.layout.setVisibility(View.VISIBLE);

                        if (response.body().getData() != null) {

                            // These optional sections are only ever made visible here, never
                            // hidden.
                            if (response.body().getData().getCreatedAt()!=null){
                                binding.dateLayout.setVisibility(View.VISIBLE);
                                binding.createdDate.setText(response.body().getData().getCreatedAt());
                            }

                            if (response.body().getData().getComment()!=null){
                                binding.commentLayout.setVisibility(View.VISIBLE);
                                binding.comment.setText(response.body().getData().getComment());
                            }

                            if (response.body().getData().getProductImage()!=null&&!response.body().getData().getProductImage().isEmpty()){
                                Picasso.with(getActivity()).load(response.body().getData().getProductImage()).into(binding.image);
                            }

                            // station_id keeps its previous value when the reply has no station or
                            // station id.
                            if ( response.body().getData().getStation() != null&&response.body().getData().getStation().getId()!=null) {
                                station_id = response.body().getData().getStation().getId();
                            }
                            // Unlike the guarded fields around it, these are assigned even when
                            // null.
                            customer_id = response.body().getData().getCustomerId();
                            shopproduct_id = response.body().getData().getShopproductId();
                            // The code statuses and drop code keep their previous values when the
                            // reply omits them.
                            if(response.body().getData().getPickupCodeStatus()!=null) {
                                pickupCodeStatus=response.body().getData().getPickupCodeStatus();
                            }
                            if(response.body().getData().getDropCodeStatus()!=null) {
                                drop_code_status=response.body().getData().getDropCodeStatus();
                            }
                            if(response.body().getData().getDropCode()!=null) {
                                dropCode=response.body().getData().getDropCode();
                                binding.dropcode.setText(response.body().getData().getDropCode());
                            }
                            if(response.body().getData().getPayType()!=null) {
                                binding.payType.setText(response.body().getData().getPayType());
                            }
                            // Concatenating with "" shows the text "null" when the product name is
                            // missing.
                            binding.bikeName.setText(""+response.body().getData().getProductName());
                            if(response.body().getData().getBikeNumber()!=null) {
                                // Joins four parts: state code and value with no space, then a
                                // space, the second code, a space and the second value; parts
                                // "AB", "12", "CD", "3456" give "AB12 CD 3456".
                                binding.bikeNumber.setText(response.body().getData().getBikeNumber().getS_code()+response.body().getData().getBikeNumber().getS_code_value()+" "+response.body().getData().getBikeNumber().getRg_code()+" "+response.body().getData().getBikeNumber().getRg_code_value());
                            }
                            if(response.body().getData().getExtend()!=null) {
                                extend=response.body().getData().getExtend();
                            }
                            if(response.body().getData().getUpgrade()!=null) {
                                upgrade_status=response.body().getData().getUpgrade();
                            }
                            if(response.body().getData().getSwap()!=null) {
                                swap=response.body().getData().getSwap();
                            }
                            // The status line shows if any of the three flags holds text and lists
                            // those equal to "1", joined by " , ". For example extend "1", upgrade
                            // "0", swap "1" gives "Extend , Swap"; if the flags hold text but none
                            // is "1", the line shows with empty text.
                            if (!extend.isEmpty()||!upgrade_status.isEmpty()||!swap.isEmpty()){
                                binding.bikeStatus.setVisibility(View.VISIBLE);
                                String status="";
                                if (extend.equalsIgnoreCase("1")){
                                    status=status+"Extend";
                                }
                                if (upgrade_status.equalsIgnoreCase("1")){
                                    if (status.isEmpty()){
                                        status =status+"Upgrade";
                                    }else {
                                        status =status+" , "+"Upgrade";
                                    }
                                }
                                if (swap.equalsIgnoreCase("1")){
                                    if (status.isEmpty()){
                                        status =  status+"Swap";
                                    }else {
                                        status =  status+" , "+"Swap";
                                    }
                                }
                                binding.bikeStatus.setText(status);
                            }
                            // The address section needs a non-empty address; the pincode is
                            // appended after " ," even when absent.
                            if ( response.body().getData().getEmergencyAddress() != null&&response.body().getData().getEmergencyAddress().getAddress()!=null&&!response.body().getData().getEmergencyAddress().getAddress().isEmpty()) {
                                binding.addressLayout.setVisibility(View.VISIBLE);
                                binding.customerAddress.setText(response.body().getData().getEmergencyAddress().getAddress()+" ,"+response.body().getData().getEmergencyAddress().getPincode());
                            }
                            else {
                                binding.addressLayout.setVisibility(View.GONE);
                            }

                            // emergency_number is set only when a contact is present; otherwise it
                            // keeps its previous value and the section hides.
                            if ( response.body().getData().getEmergencyContact() != null&& !response.body().getData().getEmergencyContact().isEmpty()) {
                                binding.emegencyContactLayout.setVisibility(View.VISIBLE);
                                emergency_number = "" + response.body().getData().getEmergencyContact();
                            }
                            else {
                                binding.emegencyContactLayout.setVisibility(View.GONE);
                            }
                            binding.customerName.setText(response.body().getData().getCustomerName());
                            binding.allowedDistance.setText(response.body().getData().getIncludeKm()+" KM");
                            if ( response.body().getData().getStation() != null) {
                                binding.stationAddress.setText(response.body().getData().getStation().getPickupLocationAddress());
                            }
                            if ( response.body().getData().getAssignTo() != null) {
                                binding.userName.setText(response.body().getData().getAssignTo());
                            }
                            // String concatenation turns a missing phone into the text "null",
                            // which would then be dialed.
                            phone = "" + response.body().getData().getCustomerPhone();
                            binding.securityDeposite.setText("\u20B9" + response.body().getData().getRefund());
                            binding.totalAmount.setText("\u20B9" + response.body().getData().getTotalPrice());
                            if ( response.body().getData().getOrderId() != null) {
                                binding.orderId.setText(response.body().getData().getOrderId());
                            }
                            // The pick string must hold a date and a time separated by a comma:
                            // the date part goes to date_pick and is shown as dd/MM/yyyy after
                            // parsing with the legacy Date(String) constructor, and the time part
                            // goes to time_pick. Without a comma, reading index 1 throws.
                            if ( response.body().getData().getPickDate() != null) {

                                pick_date = "" + response.body().getData().getPickDate();
                                String[] pickdatetime = response.body().getData().getPickDate().split(",");
                                String pickdate1 = pickdatetime[0];
                                date_pick = pickdate1;
                                time_pick = pickdatetime[1];
                                Date newDate = new Date(pickdate1);
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                pickdate1 = format.format(newDate);
                                binding.from.setText(pickdate1 + " " + pickdatetime[1]);
                            }

                            // The drop string is split the same way; date_droppop and time_droppop
                            // get the raw parts here, and extend_check replaces them before the
                            // extension dialog reads them.
                            if ( response.body().getData().getDropDate() != null) {
                                drop_date = "" + response.body().getData().getDropDate();

                                String[] dropdatetime = response.body().getData().getDropDate().split(",");

                                String dropdate1 = dropdatetime[0];
                                time_droppop = dropdatetime[1];
                                date_droppop = dropdate1;

                                Date newDate = new Date(dropdate1);
                                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                                dropdate1 = format.format(newDate);
                                binding.to.setText(dropdate1 + " " + dropdatetime[1]);
                            }

                            // order_status changes only when the reply carries a status, so a
                            // missing one keeps the previous value.
                            if ( response.body().getData().getStatus() != null) {
                                order_status = response.body().getData().getStatus();
                            }
                            // Each status sets a label, its colour and the action button. Status 1
                            // shows "Prepare to Delivery"; 2 "Payment Pending" with the button
                            // hidden; 3 "Customer Return at Station"; 4 the same label with a
                            // "Return" button; 5 "Complete" with the additional layout; 0
                            // "Cancelled". Any other value leaves the previous texts.
                            if (response.body().getData().getStatus() != null&&response.body().getData().getStatus().equalsIgnoreCase("1")) {

                                binding.type.setText("Prepare to Delivery");
                                binding.type.setTextColor(MainActivity.context.getResources().getColor(R.color.newgrey));
                                binding.mPrepareForReturn.setText("Prepare to Delivery");
                                binding.mPrepareForReturn.setVisibility(View.VISIBLE);
                                binding.additionalLayout.setVisibility(View.GONE);

                            }else if ( response.body().getData().getStatus() != null&&response.body().getData().getStatus().equalsIgnoreCase("2")) {

                                binding.type.setText("Payment Pending");
                                binding.type.setTextColor(MainActivity.context.getResources().getColor(R.color.black_trans80));
                                binding.mPrepareForReturn.setText("Prepare to Delivery");
                                binding.mPrepareForReturn.setVisibility(View.GONE);
                                binding.additionalLayout.setVisibility(View.GONE);
                                // The payment section shows only when the pay type is "cash",
                                // compared ignoring case.
                                if (response.body().getData().getPayType()!=null&&response.body().getData().getPayType().equalsIgnoreCase("cash")){
                                    binding.paymentLayout.setVisibility(View.VISIBLE);
                                }else {
                                    binding.paymentLayout.setVisibility(View.GONE);
                                }

                            }
                            else if ( response.body().getData().getStatus() != null&&response.body().getData().getStatus().equalsIgnoreCase("3")) {
                                // The button text set here is the one the click handler in
                                // onCreateView compares against.
                                binding.type.setText("Customer Return at Station");
                                binding.type.setTextColor(MainActivity.context.getResources().getColor(R.color.light_blue));
                                binding.mPrepareForReturn.setText("Customer Return at Station");
                                binding.mPrepareForReturn.setVisibility(View.VISIBLE);
                                binding.additionalLayout.setVisibility(View.GONE);

                                // The drop code is shown only when check_per is "1", which
                                // get_user_info sets for any role other than "on_Station". It
                                // stays hidden while check_per is still "", until get_user_info
                                // shows it.
                                if (check_per != null && check_per.equalsIgnoreCase("1")) {
                                    binding.dropcodeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.dropcodeLayout.setVisibility(View.GONE);
                                }

                            }
                            else if ( response.body().getData().getStatus() != null&&response.body().getData().getStatus().equalsIgnoreCase("4")) {
                                // Status 4 shares status 3's label but sets the button to
                                // "Return", which leads to PenltyFragment.
                                binding.type.setText("Customer Return at Station");
                                binding.type.setTextColor(MainActivity.context.getResources().getColor(R.color.light_blue));
                                binding.mPrepareForReturn.setText("Return");
                                binding.mPrepareForReturn.setVisibility(View.VISIBLE);
                                binding.additionalLayout.setVisibility(View.GONE);

                                if (check_per != null && check_per.equalsIgnoreCase("1")) {
                                    binding.dropcodeLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.dropcodeLayout.setVisibility(View.GONE);
                                }

                            }
                            else if ( response.body().getData().getStatus() != null&&response.body().getData().getStatus().equalsIgnoreCase("5")) {
                                binding.type.setText("Complete");
                                binding.type.setTextColor(MainActivity.context.getResources().getColor(R.color.orange));
                                binding.mPrepareForReturn.setVisibility(View.GONE);
                                binding.additionalLayout.setVisibility(View.VISIBLE);

                            } else if ( response.body().getData().getStatus() != null&&response.body().getData().getStatus().equalsIgnoreCase("0")) {
                                binding.type.setText("Cancelled");
                                binding.type.setTextColor(MainActivity.context.getResources().getColor(R.color.colorAccent));
                                binding.mPrepareForReturn.setVisibility(View.GONE);
                                binding.additionalLayout.setVisibility(View.GONE);

                            }
                            // Both readings must be present before either is written.
                            if (response.body().getData().getBefore_vehicle_fuel()!=null&&response.body().getData().getAfter_vehicle_fuel()!=null){
                                binding.fuelReading.setText(response.body().getData().getBefore_vehicle_fuel()+"-"+response.body().getData().getAfter_vehicle_fuel());
                            }

                            if (response.body().getData().getBefore_km_reading()!=null&&response.body().getData().getAfter_km_reading()!=null){
                                binding.meterReading.setText(response.body().getData().getBefore_km_reading()+"-"+response.body().getData().getAfter_km_reading());
                            }

                            // This replaces the meter text set just above, adding units and the
                            // distance driven. For readings "1200" and "1350.5" the difference is
                            // 150.5, shown as "1200km - 1350.5km  (Total Running Kilometer
                            // 150.5km)"; a reading that is not a number makes Float.valueOf throw.
                            if (response.body().getData().getBefore_km_reading() != null&&response.body().getData().getAfter_km_reading()!=null){
                                Float a=Float.valueOf(response.body().getData().getAfter_km_reading())-Float.valueOf(response.body().getData().getBefore_km_reading());
                                binding.meterReading.setText(response.body().getData().getBefore_km_reading()+"km"+" - "+response.body().getData().getAfter_km_reading()+"km"+"  (Total Running Kilometer "+a+"km)");
                            }

                            // Replaces the fuel text set above with the same values plus "liter"
                            // units.
                            if (response.body().getData().getBefore_vehicle_fuel()!=null&&response.body().getData().getAfter_vehicle_fuel()!=null){
                                binding.fuelReading.setText(response.body().getData().getBefore_vehicle_fuel()+"liter"+" - "+response.body().getData().getAfter_vehicle_fuel()+"liter");
                            }

                            if ( response.body().getData().getTotal_penalty() != null) {
                                binding.totalPenalty.setText("\u20B9" + response.body().getData().getTotal_penalty());
                            }

                            // Clearing first keeps a reload from appending URLs to those of the
                            // previous reply.
                            before_bike_imge_list.clear();
                            if ( response.body().getData().getVehicle_image_before() != null) {
                                for (int i = 0; i < response.body().getData().getVehicle_image_before().size(); i++) {
                                    before_bike_imge_list.add(response.body().getData().getVehicle_image_before().get(i).getUrl());
                                }
                            }
                            after_bike_imge_list.clear();
                            if ( response.body().getData().getVehicle_image_after() != null) {
                                for (int i = 0; i < response.body().getData().getVehicle_image_after().size(); i++) {
                                    after_bike_imge_list.add(response.body().getData().getVehicle_image_after().get(i).getUrl());
                                }
                            }

                            Calendar c = Calendar.getInstance();
                            int year = c.get(Calendar.YEAR);
                            int month = c.get(Calendar.MONTH);
                            int date = c.get(Calendar.DAY_OF_MONTH);
                            int hour = c.get(Calendar.HOUR_OF_DAY);

                            // The action button's state is set only when a pick date exists:
                            // allowProcess true enables it with the accent colour, while false or
                            // a missing flag disables it and greys it out.
                            if ( response.body().getData().getPickDate() != null) {
                                if (response.body().getData().isAllowProcess()!=null) {
                                    if (response.body().getData().isAllowProcess()==false) {
                                        binding.mPrepareForReturn.setEnabled(false);
                                        binding.mPrepareForReturn.setClickable(false);
                                        binding.mPrepareForReturn.setBackgroundColor(MainActivity.context.getResources().getColor(R.color.grey));
                                    } else {
                                        binding.mPrepareForReturn.setEnabled(true);
                                        binding.mPrepareForReturn.setClickable(true);
                                        binding.mPrepareForReturn.setBackgroundColor(MainActivity.context.getResources().getColor(R.color.colorAccent));
                                    }
                                } else {
                                    binding.mPrepareForReturn.setEnabled(false);
                                    binding.mPrepareForReturn.setClickable(false);
                                    binding.mPrepareForReturn.setBackgroundColor(MainActivity.context.getResources().getColor(R.color.grey));
                                }
                            }
                        }
                    } else {
                        // For a non-200 code the layouts stay hidden and AllValidation.check
                        // receives the code and message.
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                // Only a network failure shows the error layout with its retry button; the toast
                // shows the throwable's text.
                binding.layout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Sends the typed pickup code. On "200" the code dialog closes and DeliveryConfirmation opens;
     * on any other code the dialog stays open for another try.
     */
    public void verify_passcode(String key) {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("pickup_code", key);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.pickcode(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("booking_id", booking_id);
                        Fragment newFragment = new DeliveryConfirmation();
                        newFragment.setArguments(bundle);
                        FragmentManager fragmentManager = getFragmentManager();
                        fragmentManager
                                .beginTransaction()
                                .replace(R.id.frame, newFragment)
                                .addToBackStack(null)
                                .commit();
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send the payment OTP. On success a new OTP dialog replaces the open one
     * in dialog1.
     */
    public void make_payment() {
        // The body carries only the user id and booking id; the server picks the payment details.
        ProgressBar.showProgressBar(true, getActivity());

        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.payment_otpsend(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        // The old dialog is dismissed before make_paymnt_verify reassigns dialog1,
                        // since the field is the only reference to it.
                        dialog1.dismiss();
                        make_paymnt_verify();
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();


            }
        });
    }

    /**
     * Checks the payment OTP under the key "paymentOTP"; on "200" MainActivity is started, and
     * otherwise the code and message go to AllValidation.check.
     */
    public void check_payment_otp(String key) {
        ProgressBar.showProgressBar(true, getActivity());

        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("paymentOTP", key);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.payment_otpverify(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        Intent intent=new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());

                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();


            }
        });
    }


    /**
     * Builds the full-screen extension dialog: the start is fixed at the current drop date and
     * hour, the user picks a new drop date and slot, submit asks for a quote, and Pay proceeds to
     * payment. The discount box and its watcher recompute the shown total through
     * mPriceCheckUncheck.
     */
    public void pick_drop_popup(String time_pick, String date_pick, String date_droppop, String time_droppop) {

        // A new dialog starts without a discount, as its discount box starts unticked.
        mDiscountAndCharge="";
        mFinalDiscountPrice="0";
        // A fresh dialog is built on each call and its views are stored in fields, so
        // get_extand_details and the discount handlers act on the latest one.
        pick_drop_dialog = new Dialog(getActivity(), R.style.AppTheme_NoActionBar);
        pick_drop_dialog.setContentView(R.layout.new_booking_pick_drop);
        pick_drop_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pick_drop_dialog.show();
        pick_dates = pick_drop_dialog.findViewById(R.id.date_pick);
        date_drop = pick_drop_dialog.findViewById(R.id.date_drop);
        hide = pick_drop_dialog.findViewById(R.id.hide);
        gettimepick = pick_drop_dialog.findViewById(R.id.gettimepick);
        gettimedrop = pick_drop_dialog.findViewById(R.id.gettimedrop);

        extend_layout = pick_drop_dialog.findViewById(R.id.extend_layout);
        extend_price = pick_drop_dialog.findViewById(R.id.extend_price);
        extend_km = pick_drop_dialog.findViewById(R.id.extend_km);
        mCheckDiscount = pick_drop_dialog.findViewById(R.id.mCheckDiscount);
        discountCharges = pick_drop_dialog.findViewById(R.id.discountCharges);
        submit = pick_drop_dialog.findViewById(R.id.submit);

        TextView pickdate=pick_drop_dialog.findViewById(R.id.text);
        TextView dropdate=pick_drop_dialog.findViewById(R.id.text1);
        TextView extenddate=pick_drop_dialog.findViewById(R.id.text2);
        Button pay=pick_drop_dialog.findViewById(R.id.pay);
        // The shared pick and drop layout is relabelled for extending, and the hidden section is
        // shown.
        pickdate.setText("Extend Date and Time");
        dropdate.setText("End Trip Date and Time");
        extenddate.setText("Extend Trip Date and Time");
        hide.setVisibility(View.VISIBLE);

        // A RadioButton click only ever checks it, so the selected flag carries the on/off state
        // and the code sets checked itself on each tap.
        mCheckDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCheckDiscount.isSelected()){
                    discountCharges.setText("");
                    // Clearing the box fires the text watcher, which with an empty box sets
                    // finalAmount to "0" and recomputes the total before the discount mode is
                    // switched on.
                    finalAmount="0";
                    // Installs NewBookingActivity.InputFilterMinMax with the bounds "0" and
                    // mDiscountPrice on the box.
                    discountCharges.setFilters(new InputFilter[]{new NewBookingActivity.InputFilterMinMax("0",mDiscountPrice)});
                    mDiscountAndCharge="discount";
                    mCheckDiscount.setChecked(true);
                    mCheckDiscount.setSelected(true);
                    discountCharges.setVisibility(View.VISIBLE);
                    discountCharges.setHint("Max amount "+mDiscountPrice);
                }else {
                    // Setting the text to "0" fires the watcher while the mode is still
                    // "discount", giving charge plus product price minus 0 and a recorded discount
                    // of "0"; the mode is cleared afterwards.
                    finalAmount="0";
                    discountCharges.setText("0");
                    mCheckDiscount.setChecked(false);
                    mCheckDiscount.setSelected(false);
                    discountCharges.setVisibility(View.GONE);
                    mDiscountAndCharge="";
                }
            }
        });

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        discountCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                finalAmount=discountCharges.getText().toString();
                // Keeps the cursor at the end of the text after each change.
                discountCharges.setSelection(discountCharges.getText().length());
                // A value above the product price or below zero only shows a toast and leaves the
                // total as it was; an empty box counts as "0". For a product price of 500, typing
                // 600 shows the toast, while 100 recomputes the total.
                if (!finalAmount.equalsIgnoreCase("")) {
                    finalAmount = discountCharges.getText().toString();
                    if (Float.valueOf(finalAmount)>Float.valueOf(mDiscountPrice)){
                        Toast.makeText(getActivity(), "Amount must be less than product price and not less than 0.", Toast.LENGTH_SHORT).show();
                    }
                    else  if (Float.valueOf(finalAmount)<Float.valueOf("0")){
                        Toast.makeText(getActivity(), "Amount must be less than product price and not less than 0.", Toast.LENGTH_SHORT).show();
                    }else {
                        mPriceCheckUncheck();
                    }
                }
                else {
                    finalAmount="0";
                    mPriceCheckUncheck();
                }
            }

        });

        // Pay checks the quoted charge, not the price box, and takes the km from its box; it
        // closes this dialog before the payment choice opens.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extended_km=extend_km.getText().toString();
                if (extended_price.isEmpty()){
                    Toast.makeText(getActivity(), "Enter Extand Price", Toast.LENGTH_SHORT).show();
                }else
                    if (extended_km.isEmpty()){
                        Toast.makeText(getActivity(), "Enter Extand KM", Toast.LENGTH_SHORT).show();
                    }
                else {
                        pick_drop_dialog.dismiss();
                        Payment();
                    }
            }
        });

        // date_droppop must be day/month/year as extend_check builds it; fewer than three parts
        // make these reads throw.
        String split[] = date_droppop.split("/");
        after_year = split[2];
        after_month = split[1];
        after_date = split[0];

        // The start date cannot be edited; it shows the current drop date, where the extension
        // begins.
        pick_dates.setClickable(false);
        pick_dates.setEnabled(false);
        pick_dates.setText(date_droppop);
        date_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datedrop();

            }
        });

        // The start slot is the current drop hour on a 12-hour clock with minutes set to 00:
        // "14:30" gives "2:00 PM", "12:00" gives "12:00 PM" and "09:15" gives "9:00 AM".
        ArrayList<String> slot_list = new ArrayList<>();
        String[] end_pick = time_droppop.split(":");
        int start;
        if (Integer.valueOf(end_pick[0]) > 12) {
            start = Integer.valueOf(end_pick[0]) - 12;
            String cur = String.valueOf(start) + ":00" + " PM";
            slot_list.add(cur);
        } else if (Integer.valueOf(end_pick[0]) == 12) {
            start = Integer.valueOf(end_pick[0]);
            String cur = start + ":00" + " PM";
            slot_list.add(cur);
        } else {
            start = Integer.valueOf(end_pick[0]);
            String cur = start + ":00" + " AM";
            slot_list.add(cur);
        }
        // This spinner holds just that one label, so it never offers "Choose Time".
        gettimepick.setClickable(false);
        gettimepick.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, slot_list));

        // The position picks both the label and the raw slot from lists kept at the same index;
        // position 0 is the "Choose Time" entry.
        gettimedrop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dropslottime = "" + gettimedrop.getSelectedItem().toString();
                time_drop = "" + slot_list_end.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Submit checks in order: start date, drop date, start time and drop time, showing a
        // snackbar for the first that fails, and only then asks for the quote.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (pick_dates.getText().toString().equalsIgnoreCase("Start Date")) {
                    Snackbar snackbar = Snackbar.make(view, "Pick Date ", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    snackbar.show();
                }

                else if (date_drop.getText().toString().equalsIgnoreCase("")) {
                    Snackbar snackbar = Snackbar.make(view, "Drop Date " , Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    snackbar.show();
                }
                else if (gettimepick.getSelectedItem().toString().equalsIgnoreCase("Choose Time")) {
                    Snackbar snackbar = Snackbar.make(view, "Pick Time", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    snackbar.show();
                }
                else if (dropslottime.isEmpty() || dropslottime.equalsIgnoreCase("Choose Time")) {
                    Snackbar snackbar = Snackbar.make(view, "Drop Time", Snackbar.LENGTH_LONG)
                            .setAction("Action", null);
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    snackbar.show();
                }
                else {
                    // All four checks passed, so the chosen date and slot are sent for a price.
                    get_extand_details();

                }
            }
        });

    }

    /**
     * Recomputes the extension total shown in the price box from the quoted charge, the product
     * price and any discount. With charge 300, product price 500 and discount 120 the total is
     * 680; without a discount it is 800. The box is then locked, and the applied discount is kept
     * for complete_extend.
     */
    public void mPriceCheckUncheck(){
        if (mDiscountAndCharge.equalsIgnoreCase("discount")){
            Float a=0.0f;

            // Float arithmetic; Math.round below turns the sum into a whole number for display.
            a=a+Float.valueOf(extended_price) + Float.valueOf(mDiscountPrice)-Float.valueOf(finalAmount);


            // Only the discount branch records the typed amount as the applied discount; the other
            // branch resets it to "0".
            mFinalDiscountPrice=finalAmount;
            extend_price.setText(""+ Math.round((a)));
            extend_price.setEnabled(false);
        }else {
            mDiscountAndCharge="";
            mFinalDiscountPrice="0";
            Float a=0.0f;

            a=a+Float.valueOf(extended_price)+ Float.valueOf(mDiscountPrice);
            extend_price.setText(""+ Math.round((a)));
            extend_price.setEnabled(false);

        }
    }
    /**
     * Opens the drop date picker with the current drop date as its earliest day and, once a date
     * is set, stores it and loads that day's slots.
     */
    private void datedrop() {
        Date date = new Date();
        final Calendar c = Calendar.getInstance();
        // These parse the day/month/year parts split in pick_drop_popup, so the month here is
        // 1-based, matching the MM field of the pattern below.
        int year = Integer.parseInt(after_year);
        int month = Integer.parseInt(after_month);
        int date1 = Integer.parseInt(after_date);
        int hour = c.get(Calendar.HOUR);
        int min = c.get(Calendar.MINUTE);
        int sec = c.get(Calendar.SECOND);

        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");

        // If any part is zero or parsing fails, date stays at the current moment and becomes the
        // minimum instead.
        if (year != 0 && month != 0 && date1 != 0) {
            try {
                date = f.parse(year + "-" + month + "-" + date1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // DatePicker months start at 0, so one is added; picking March stores month 3 in
                // both the field text and date_drops.
                date_drop.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                date_drops = dayOfMonth + "/" + (month + 1) + "/" + year;

                SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy");
                Date date = new Date();

                if (year != 0 && (month + 1) != 0 && dayOfMonth != 0) {
                    try {
                        date = f.parse(year + "-" + (month + 1) + "-" + dayOfMonth);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Slots are requested again for every date picked, replacing the previous list.
                get_droptime_slot();
            }
        }, 0, 0, 0);
        // Days before the current drop date cannot be picked.
        dialog.getDatePicker().setMinDate(date.getTime());
        dialog.setMessage("Drop Date");
        dialog.show();
    }


    /**
     * Asks the server which drop slots exist for the new drop date and fills the drop time spinner
     * with 12-hour labels, keeping the raw times beside them. The body sends the current drop date
     * and hour as pickDate and pickTime and the chosen day as dropDate.
     */
    public void get_droptime_slot() {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        JSONObject date = new JSONObject();
        JSONObject dropdate = new JSONObject();

        // pickTime keeps the hour of time_droppop and replaces the minutes with 00, e.g. "14:30"
        // becomes "14:00"; both branches build the same text.
        String pickTime = "";
        String[] droptime = time_droppop.split(":");
        int drop = Integer.valueOf(droptime[0]);
        if (drop > 12) {
            pickTime = droptime[0] + ":00";
        } else {
            pickTime = droptime[0] + ":00";
        }

        try {
            req.put("id", uid);
            // The dates are sent as day, month and year integers taken from their day/month/year
            // strings.
            String[] pick = date_droppop.split("/");
            String[] drops = date_drops.split("/");
            date.put("day", Integer.parseInt(pick[0]));
            date.put("month", Integer.parseInt(pick[1]));
            date.put("year", Integer.parseInt(pick[2]));

            dropdate.put("day", Integer.parseInt(drops[0]));
            dropdate.put("month", Integer.parseInt(drops[1]));
            dropdate.put("year", Integer.parseInt(drops[2]));

            req.put("pickDate", date);
            req.put("pickTime", pickTime);
            req.put("dropDate", dropdate);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<CalnderResponse> userCall = apiService.getdate(token, object);
        userCall.enqueue(new Callback<CalnderResponse>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<CalnderResponse> call, Response<CalnderResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                // Both lists are cleared before the reply is checked, so a null body or non-200
                // code leaves them empty.
                slot_list_drop.clear();
                slot_list_end.clear();
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        // Both lists start with "Choose Time" so label and raw lists stay aligned
                        // by index for the spinner listener.
                        slot_list_drop.add("Choose Time");
                        slot_list_end.add("Choose Time");
                        gettimedrop.performClick();

                        if (response.body().getSlot() != null) {
                            for (int i = 0; i < response.body().getSlot().size(); i++) {
                                String slot_time = response.body().getSlot().get(i);
                                String[] slot = slot_time.split(":");
                                String label = "";

                                // Examples of the conversion: "13:30" becomes "1:30 PM", "12:00"
                                // becomes "12:00 PM" and "09:00" becomes "9:00 AM".
                                int hour = Integer.valueOf(slot[0]);

                                // 24-hour slot to 12-hour label
                                if (hour >= 12) {
                                    if (hour == 12) {
                                        label = hour + ":" + slot[1] + " PM";
                                    } else {
                                        int hour12 = hour - 12;
                                        label = hour12 + ":" + slot[1] + " PM";
                                    }
                                } else {
                                    label = hour + ":" + slot[1] + " AM";
                                }
                                slot_list_drop.add(label);
                                // The raw slot is kept unchanged, since it is what
                                // get_extand_details sends as endTime.
                                slot_list_end.add(slot_time);
                            }
                            // The spinner gets a new adapter only when the reply includes slots.
                            gettimedrop.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, slot_list_drop));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CalnderResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Offers the two payment routes for the extension in paymentdialog, which stays open until
     * complete_extend succeeds.
     */
    private void Payment() {

        paymentdialog = new Dialog(getActivity());
        paymentdialog.setContentView(R.layout.after_upgrade_payment_popup);
        paymentdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        paymentdialog.show();
        Button cash = paymentdialog.findViewById(R.id.cash);
        Button genrate_link  = paymentdialog.findViewById(R.id.genrate_link );

        cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cash first needs an OTP, requested for extended_total_price, the quoted price
                // from get_extand_details rather than the value in the price box.
                genrate_extenation_otp(extended_total_price);

            }
        });

        genrate_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The online route completes the extension at once, without an OTP.
                complete_extend("online");
            }
        });

    }
    /**
     * Opens the OTP dialog for a cash extension in otp_dialog; its views are locals, and the
     * resend link found here gets no listener.
     */
    public void otp_popup(){
        otp_dialog = new Dialog(getActivity());
        otp_dialog.setContentView(R.layout.penalty_otp);
        otp_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otp_dialog.show();
        TextView mVerifyCodeEdit = otp_dialog.findViewById(R.id.mVerifyCodeEdit);
        TextView mResendPickupCode = otp_dialog.findViewById(R.id.mResendPickupCode);
        TextView mCancelVerify = otp_dialog.findViewById(R.id.mCancelVerify);
        TextView mVerifyCodeNow = otp_dialog.findViewById(R.id.mVerifyCodeNow);
        mVerifyCodeEdit.setHint("Enter OTP");
        // The dialog stays open while the OTP is checked; check_extenation_otp closes it only on
        // success.
        mVerifyCodeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVerifyCodeEdit.getText().toString().isEmpty()) {
                    mVerifyCodeEdit.setError("Enter OTP");
                } else {

                    check_extenation_otp(mVerifyCodeEdit.getText().toString().trim());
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

    /**
     * Fetches the booking's current pick and drop dates and times and opens the extension dialog
     * from them. Dates arrive as day, month and year parts and are joined as day/month/year, the
     * form pick_drop_popup and datedrop split.
     */
    public void extend_check(){

        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("customer_id", customer_id);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<ExtendCheckResponse> userCall = apiService.extend_check(token, object);
        userCall.enqueue(new Callback<ExtendCheckResponse>() {
            @Override
            public void onResponse(Call<ExtendCheckResponse> call, Response<ExtendCheckResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        // With a "200" reply but no data, nothing opens and no message shows.
                        if (response.body().getData()!=null){
                            time_pick=response.body().getData().getPickTime();
                            time_droppop=response.body().getData().getDropTime();

                            date_pick=""+response.body().getData().getPickDate().getDay()+"/"+response.body().getData().getPickDate().getMonth()+"/"+response.body().getData().getPickDate().getYear();
                            date_droppop=""+response.body().getData().getDropDate().getDay()+"/"+response.body().getData().getDropDate().getMonth()+"/"+response.body().getData().getDropDate().getYear();

                            pick_drop_popup(time_pick,date_pick,date_droppop,time_droppop);
                        }
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ExtendCheckResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());

                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Requests the price for extending to the chosen date and slot. On success the date and time
     * controls lock, submit hides, and the km and price show; the charge, km, total and product
     * price are kept for payment and discount.
     */
    public void get_extand_details(){
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        JSONObject date = new JSONObject();
        try {
            // date_drops must already hold a picked date; submit does not let an empty drop date
            // through.
            String[] _date_pick = date_drops.split("/");

            date.put("day", Integer.parseInt(_date_pick[0]));
            date.put("month", Integer.parseInt(_date_pick[1]));
            date.put("year", Integer.parseInt(_date_pick[2]));
            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("customer_id", customer_id);
            req.put("endDate", date);
            req.put("endTime", time_drop);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<ExtendDetailsResponse> userCall = apiService.extend(token, object);
        userCall.enqueue(new Callback<ExtendDetailsResponse>() {
            @Override
            public void onResponse(Call<ExtendDetailsResponse> call, Response<ExtendDetailsResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData()!=null){
                            // Locking the date and slot keeps the quote tied to what was sent.
                            date_drop.setClickable(false);
                            gettimedrop.setClickable(false);
                            date_drop.setEnabled(false);
                            gettimedrop.setEnabled(false);
                            submit.setVisibility(View.GONE);
                            extend_layout.setVisibility(View.VISIBLE);
                            extend_km.setText(""+response.body().getData().getExtendKm());
                            extend_price.setText(""+response.body().getData().getExtendPrice());
                            // The charge, not the shown price, is kept in extended_price and later
                            // added to the product price by mPriceCheckUncheck.
                            extended_price=""+response.body().getData().getCharge();
                            extended_km=""+response.body().getData().getExtendKm();
                            extended_total_price=""+response.body().getData().getExtendPrice();
                            extended_product_price=""+response.body().getData().getProductPrice();
                            // The product price also becomes the discount cap and the discount
                            // hint.
                            mDiscountPrice=response.body().getData().getProductPrice()+"";
                        }
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ExtendDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());

                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the finished extension with the chosen pay type; the total comes from the price box,
     * so any discount is included. On "200" the payment dialog closes and the details reload to
     * show the new dates.
     */
    private void complete_extend(String paytype) {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        JSONObject date = new JSONObject();
        try {
            String[] _date_pick = date_drops.split("/");

            date.put("day", Integer.parseInt(_date_pick[0]));
            date.put("month", Integer.parseInt(_date_pick[1]));
            date.put("year", Integer.parseInt(_date_pick[2]));

            // With a discount the rounded amount is taken off the product price and also sent as
            // extendDiscount: a product price of 500 and a discount of 120.4 give 380 and 120.
            // extended_product_price must be whole-number text here, since Integer.parseInt
            // rejects "500.5".
            if (mDiscountAndCharge.equalsIgnoreCase("discount")){
                req.put("extended_product_price", Integer.parseInt(extended_product_price)-Integer.parseInt(""+Math.round(Float.valueOf(mFinalDiscountPrice))));
                req.put("extendDiscount", Integer.parseInt(""+Math.round(Float.valueOf(mFinalDiscountPrice))));
            }
            else {
                req.put("extended_product_price", extended_product_price);
            }

            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("customer_id", customer_id);
            req.put("endDate", date);
            req.put("endTime", time_drop);
            req.put("extended_price", extended_price);
            // The price box text is sent as the total; mPriceCheckUncheck replaces the quote with
            // charge plus product price minus discount once the discount box is used.
            req.put("extended_total_price", extend_price.getText().toString());
            req.put("extended_km", extended_km);
            req.put("payType", paytype);
            // Marks the request as coming from this app.
            req.put("by", "Station App");

            object = (JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.extend_payment(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        Toast.makeText(getActivity(), "Booking Extended Successfully", Toast.LENGTH_SHORT).show();
                        paymentdialog.dismiss();
                        // Reloading refreshes every field the menu and action button depend on,
                        // including the extend flag.
                        get_booking_details();
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server to send an OTP for the given total; on "200" the OTP dialog opens.
     */
    public void genrate_extenation_otp(String amount){
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("extended_total_price", amount);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.extend_payment_otp(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        otp_popup();
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Checks the extension OTP; on "200" it closes the OTP dialog and completes the extension as a
     * cash payment.
     */
    public void check_extenation_otp(String otp){

        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("otp", otp);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.extend_verify(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        otp_dialog.dismiss();
                        complete_extend("cash");

                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), ""+t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Opens the drop code dialog in the shared dialog field, reusing the pickup layout with new
     * texts. It points mResendPickupCode and timer at its own views so resend_drop_code and the
     * countdown act on this dialog.
     */
    private void mVerifydropCode() {

        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.verify_pickup_code);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The code box is a local that shadows the field, which still points at the last pickup
        // code dialog.
        EditText mVerifyCodeEdit = dialog.findViewById(R.id.mVerifyCodeEdit);
        mResendPickupCode = dialog.findViewById(R.id.mResendPickupCode);
        timer = dialog.findViewById(R.id.timer);
        TextView mCancelVerify = dialog.findViewById(R.id.mCancelVerify);
        TextView mVerifyCodeNow = dialog.findViewById(R.id.mVerifyCodeNow);
        TextView title= dialog.findViewById(R.id.title);
        TextView text= dialog.findViewById(R.id.text);

        mResendPickupCode.setVisibility(View.VISIBLE);
        mResendPickupCode.setText("Resend Drop Code");
        mResendPickupCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resend_drop_code();
            }
        });

        mVerifyCodeEdit.setHint("Drop Code");
        title.setText("Verify Drop Code");
        text.setText("Enter the  Drop code received by the customer in his registered mobile number.");

        mCancelVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Only an empty box is rejected, with the same "Enter Pickup Code" error as the pickup
        // dialog.
        mVerifyCodeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVerifyCodeEdit.getText().toString().isEmpty()) {
                    mVerifyCodeEdit.setError("Enter Pickup Code");
                } else {
                    verify_dropcode(mVerifyCodeEdit.getText().toString().trim());
                }
            }
        });

    }

    /**
     * Sends the typed drop code under "dropCode"; on "200" the code dialog closes and
     * DeliveryConfirmation opens, otherwise the dialog stays open.
     */
    private void verify_dropcode(String code) {


        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            req.put("dropCode", code);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<LoginResponse> userCall = apiService.dropcode(token, object);
        userCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("booking_id", booking_id);
                        Fragment newFragment = new DeliveryConfirmation();
                        newFragment.setArguments(bundle);
                        FragmentManager fragmentManager = getFragmentManager();
                        fragmentManager
                                .beginTransaction()
                                .replace(R.id.frame, newFragment)
                                .addToBackStack(null)
                                .commit();

                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the user's profile to store the role and derive check_per. The role shapes the option
     * menu and the drop code display, and because this reply may come before or after the details,
     * it also handles the drop code for statuses 3 and 4.
     */
    public void get_user_info() {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            object = (JsonObject) new JsonParser().parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<UserDetailsResponse> userCall = apiService.profile(token, object);
        userCall.enqueue(new Callback<UserDetailsResponse>() {
            @Override
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {
                            // The role is stored only while the fragment is attached; check_per is
                            // set either way.
                            if (getActivity()!=null) {
                                Temperory_Storage.set_role(getActivity(), response.body().getData().getRole());
                            }
                            // The role is compared ignoring case; every role other than on_Station
                            // counts as full permission.
                            if (response.body().getData().getRole().equalsIgnoreCase("on_Station")) {
                                check_per = "0";
                            } else {
                                check_per = "1";
                                // The details may have come first and left the drop code hidden.
                                if (order_status.equalsIgnoreCase("3") || order_status.equalsIgnoreCase("4")) {
                                    binding.dropcodeLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches the stations this booking can move to and shows them in the station list dialog; a
     * "200" without data opens nothing.
     */
    public void move_booking() {
        ProgressBar.showProgressBar(true, getActivity());
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", booking_id);
            object = (JsonObject) new JsonParser().parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        API_Service apiService = RetrofitClass.getClient().create(API_Service.class);
        Call<StationsResponse> userCall = apiService.bookings_move_station(token, object);
        userCall.enqueue(new Callback<StationsResponse>() {
            @Override
            public void onResponse(Call<StationsResponse> call, Response<StationsResponse> response) {
                ProgressBar.showProgressBar(false, getActivity());
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {
                            // The cast needs the reply's list to be an ArrayList instance.
                            move_booking_station_list = (ArrayList<DataItem>) response.body().getData();
                            move_booking_popup(move_booking_station_list);
                        }
                    } else {
                        AllValidation.check(getActivity(), response.body().getCode(), response.body().getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<StationsResponse> call, Throwable t) {
                ProgressBar.showProgressBar(false, getActivity());
                Toast.makeText(getActivity(), "" + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
