/*
 * Drives the home screen of a booking app: it loads the signed-in user's profile, fills a city
 * spinner and a station spinner from it, and lists the bookings for one chosen day, city and
 * station, fetching further pages when the scroll view reaches its end. A drawer opens other
 * screens, and its new-booking entry starts a chain of network calls and dialogs: cities, then
 * stations, then a server date, then a pick-up date and time slot, then a drop date and time slot,
 * ending in a NewBooking fragment built from the chosen values. Session values (uid, token, role)
 * are read from Temperory_Storage in onCreate before any request is sent. Request bodies are
 * assembled in the shared req field and converted into the shared Gson object just before their
 * call is enqueued. The selected date, city and station live in public static strings that the
 * listing, search and refresh paths all read, and Razorpay payment results arrive through the
 * activity's own PaymentResultListener methods.
 */
package com.quarenix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.razorpay.PaymentResultListener;
import com.quarenix.Adapter.Booking_Adpater;
import com.quarenix.Bookings.BookingDetails;
import com.quarenix.Bookings.DeliveryConfirmation;
import com.quarenix.Bookings.PenltyFragment;
import com.quarenix.CashAndPartners.CashAndExpensesMain;
import com.quarenix.CashAndUpdates.CashAndUpdatesMain;
import com.quarenix.CheckInOutPage.CheckInOut;
import com.quarenix.FuelKMWaste.FuelKmWaste;
import com.quarenix.OurFleet.FleetCalenderActivity;
import com.quarenix.OurFleet.OurFleetMain;
import com.quarenix.POJO.BookingList.BookingListResponse;
import com.quarenix.POJO.CalenderDate.CalnderResponse;
import com.quarenix.POJO.Country_Pojo.CountryResponse;
import com.quarenix.POJO.FuelKMWaste.SimpleResponse;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.Stations.StationsResponse;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.SearchOrder.SearchOrder;
import com.quarenix.Utils.API_Service;
import com.quarenix.Utils.AllValidation;
import com.quarenix.Utils.RetrofitClass;
import com.quarenix.Utils.Temperory_Storage;
import com.quarenix.VehicleItem.NewBooking;
import com.quarenix.databinding.CityListBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides handling drawer clicks, the activity is itself the PaymentResultListener, so a completed
 * Razorpay payment lands in onPaymentSuccess and is then recorded on the server by collect.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PaymentResultListener {

    /**
     * A position in city indexes city_list_id, and a position in location_center indexes
     * station_center_list_id, because the adapters and id lists are filled in the same loop and
     * order.
     */
    Spinner location_center, city;
    EditText pick_date, date_drop;
    /**
     * Server date from get_date_slot, used by datePicker as the earliest selectable pick-up day.
     * Month is put straight into a yyyy-MM-dd text, so it is read as a 1-based month: 3 means
     * March. A zero in any of the three makes the picker fall back to the current moment.
     */
    int Year;
    int Month;
    int Day;

    /**
     * Installed version code, compared in check_version with the server's number. It stays 0 if
     * the package lookup fails.
     */
    int verCode;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;
    NestedScrollView nestedScrollView;
    RecyclerView booking_list;
    LinearLayout error_layout;
    Button try_again;
    TextView no_booking;
    ProgressBar progress;
    LinearLayout hide;
    DatePicker datepicker;
    Button date_time;
    TextView total_amount;
    Booking_Adpater booking_adpater;
    /**
     * Set in onCreate, so these refer to the most recently created instance.
     */
    public static Context context;
    public static Toolbar toolbar;
    /**
     * Parallel lists: entry i of city_list is the name shown in the city spinner and entry i of
     * city_list_id is the id sent when that row is chosen.
     */
    ArrayList<String> city_list = new ArrayList<>();
    ArrayList<String> city_list_id = new ArrayList<>();

    /**
     * Same pairing for stations: names for the location_center spinner and ids at the same index,
     * rebuilt by get_stations and get_user_info.
     */
    ArrayList<String> station_center_list = new ArrayList<>();
    ArrayList<String> station_center_list_id = new ArrayList<>();
    ArrayList<String> station_center_list_id_user = new ArrayList<>();
    ArrayList<String> station_center_list_user = new ArrayList<>();

    //Popup

    ArrayList<com.quarenix.POJO.Country_Pojo.DataItem> popup_city_list = new ArrayList<>();
    /**
     * Holds the cities and stations for the new-booking dialogs, kept apart from the home spinner
     * lists so choosing in the dialog does not change the home filter.
     */
    ArrayList<com.quarenix.POJO.Stations.DataItem> popup_station_list = new ArrayList<>();

    boolean isavailable = true;

    /**
     * Zero-based page of the booking list. It rises by one for each non-empty page received, and
     * any value above 0 makes get_booking_list also send the id of the last shown booking.
     */
    int page = 0;
    String islevel = "";
    Dialog pick_drop_dialog;
    Runnable runnable;

    /**
     * date_pick and date_drops are kept as day-month-year joined by '-', time_pick and time_drop
     * as the raw slot text from the server, and pick_day and drop_day as full weekday names; all
     * of them end up in the NewBooking arguments.
     */
    public static String choose_date = "", time_drop = "", time_pick = "", date_pick = "", date_drops = "", pick_day = "", drop_day = "";

    /**
     * fetching_bookings guards the station spinner. It is set to 1 before a booking fetch and goes back to 0 when
     * that fetch answers or fails, so selections made while a fetch is in flight don't start
     * another one.
     */
    int fetching_bookings = 0;

    public static String role = "";
    /**
     * While empty, reaching the bottom of the scroll view loads the next page; onCreate resets it
     * to empty.
     */
    public static String nestscroll = "";
    /**
     * check_back, when not empty, makes the next Back press reopen BookingDetails instead of
     * leaving the app.
     */
    public static String uid = "", token = "", check_back = "";
    /**
     * getbookinglist is everything shown so far across pages; bookinglist is only the page most
     * recently received.
     */
    ArrayList<com.quarenix.POJO.BookingList.DataItem> getbookinglist = new ArrayList<>();
    ArrayList<com.quarenix.POJO.BookingList.DataItem> bookinglist = new ArrayList<>();
    /**
     * Shared by every request method: each one refills req with org.json and converts it into
     * object right before enqueueing its call.
     */
    JSONObject req;
    JsonObject object;
    New_booking_City_Adapter adapter;
    New_booking_Station_Adapter station_adapter;

    /**
     * Day, 1-based month and year of the listed bookings, kept as decimal text because
     * get_booking_list parses them back with Integer.parseInt.
     */
    public static String current_day = "", current_month = "", current_year = "";
    Date newDate;
    Date newDates;

    /**
     * Home filter ids sent with the booking list and search requests; they follow the two home
     * spinners.
     */
    public static String cityid = "", stationid = "";
    Dialog citydialog, stationdialog;
    RecyclerView citylist;

    /**
     * Pick-up day, 1-based month and year saved by datePicker; dateDrop parses them to set its
     * earliest allowed day.
     */
    public static String after_month = "", after_date = "", after_year = "";
    /**
     * slot_list holds the 12-hour labels shown in the pick-time spinner and slot_list_send the raw
     * server values at the same index; both start with the "Choose Time" placeholder.
     * slot_list_drop and slot_list_end pair up the same way for the drop time.
     */
    ArrayList<String> slot_list = new ArrayList<>();
    ArrayList<String> slot_list_send = new ArrayList<>();
    ArrayList<String> slot_list_drop = new ArrayList<>();
    ArrayList<String> slot_list_end = new ArrayList<>();

    /**
     * City and station picked in the new-booking dialogs, copied into the NewBooking arguments on
     * submit.
     */
    String city_name = "", city_id = "";
    String station_name = "", station_id = "";
    View navHeader;
    TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Keeps the display on while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        try {
            // versionCode is read here for the update check that follows.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            verCode = pInfo.versionCode;
            Log.d("re==", version + "," + verCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        nestscroll = "";
        // These must be loaded before check_version and the other calls below, because every
        // request sends uid and token.
        uid = Temperory_Storage.get_uid(this);
        token = Temperory_Storage.get_token(this);
        role = Temperory_Storage.get_role(this);
        islevel = Temperory_Storage.get_is_level(this);
        choose_date = Temperory_Storage.get_date(this);

        // Runs asynchronously; if the server reports a higher version an update dialog appears
        // over the screen.
        check_version();

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        date_time = findViewById(R.id.date_time);
        location_center = findViewById(R.id.location_center);
        city = findViewById(R.id.city);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        progressBar = findViewById(R.id.progressBar);
        nestedScrollView = findViewById(R.id.nested_scroll);
        booking_list = findViewById(R.id.booking_list);
        error_layout = findViewById(R.id.error_layout);
        try_again = findViewById(R.id.try_again);
        no_booking = findViewById(R.id.no_booking);
        progress = findViewById(R.id.progress);
        toolbar.setVisibility(View.VISIBLE);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerToggle.setHomeAsUpIndicator(R.drawable.navc);
        // The drawer indicator is turned off so the custom navc icon shows, which is why the
        // toolbar click has to open and close the drawer by hand below.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.syncState();
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawer.isDrawerVisible(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });


        navigationView.setNavigationItemSelectedListener(this);


        // The header's name and balance views are filled later by get_user_info.
        navHeader = navigationView.getHeaderView(0);
        name = navHeader.findViewById(R.id.name);
        total_amount = navHeader.findViewById(R.id.total_price);
        getSupportActionBar().setTitle("");

        isStoragePermissionGranted();
        mAttendanceStatus();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts paging again from the first page with an empty list.
                page = 0;
                getbookinglist.clear();
                bookinglist.clear();
                get_booking_list(current_day, current_month, current_year, "1");

            }
        });

        nestedScrollView.setVisibility(View.VISIBLE);
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // diff is how far the bottom of the scroll content lies below the visible bottom.
                // With content bottom 2400, view height 1600 and scrollY 800, diff is 0, meaning
                // the end is reached, so the next page is requested with the current page number
                // and appended.
                int diff = (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));

                if (diff == 0) {

                    if (nestscroll.isEmpty()) {
                        get_booking_list(current_day, current_month, current_year, "1");

                    }
                }
            }
        });

        booking_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        /*
         *default date current date
         */

        final int startYear;
        final int startMonth;
        final int startDay;
        // Without a stored date the list shows today; otherwise the day/month/year text saved by
        // the date picker is restored.
        if (choose_date == null || choose_date.isEmpty()) {
            final Calendar c = Calendar.getInstance();
            startYear = c.get(Calendar.YEAR);
            startMonth = c.get(Calendar.MONTH);
            startDay = c.get(Calendar.DAY_OF_MONTH);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, startYear);
            calendar.set(Calendar.MONTH, startMonth);
            calendar.set(Calendar.DATE, startDay);
            current_day = startDay + "";
            current_month = (startMonth + 1) + "";
            current_year = startYear + "";
            // Button text is weekday name, day, month name and year, using names from the default
            // locale.
            date_time.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + " " + startDay + " " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + startYear);


        } else {
            // Stored month is 1-based and Calendar wants 0-based, so 1 is taken off here and added
            // back for current_month: stored day 5, month 3 become index 2, and current_month is
            // "3" again.
            String[] new_date = choose_date.split("/");
            int new_year = Integer.valueOf(new_date[2]);
            int new_month = Integer.valueOf(new_date[1]) - 1;
            int new_day = Integer.valueOf(new_date[0]);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, new_year);
            calendar.set(Calendar.MONTH, new_month);
            calendar.set(Calendar.DATE, new_day);
            startYear = new_year;
            startMonth = new_month;
            startDay = new_day;
            current_day = startDay + "";
            current_month = (startMonth + 1) + "";
            current_year = startYear + "";
            date_time.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + " " + startDay + " " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + startYear);

        }

        date_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Picking a date resets paging, refetches page 0 for that day, and saves it in the
                // d/m/y form that onCreate splits on '/' at the next start.
                DatePickerDialog calendarDialog = new DatePickerDialog(MainActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, mYear);
                        calendar.set(Calendar.MONTH, mMonth);
                        calendar.set(Calendar.DATE, mDay);
                        date_time.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + " " + mDay + " " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + mYear);
                        current_day = mDay + "";
                        current_month = (mMonth + 1) + "";
                        current_year = mYear + "";
                        page = 0;
                        getbookinglist.clear();
                        bookinglist.clear();
                        get_booking_list(current_day, current_month, current_year, "1");
                        Temperory_Storage.set_date(MainActivity.this, current_day + "/" + current_month + "/" + current_year);
                        // This picker only remembers the last choice, with the month as Calendar's
                        // index, which the code that reopens the dialog passes on unchanged.
                        datepicker = new DatePicker(MainActivity.this);
                        datepicker.init(mYear, mMonth, mDay, null);
                    }
                }, startYear, startMonth, startDay);

                if (datepicker != null) {
                    calendarDialog.updateDate(datepicker.getYear(), datepicker.getMonth(), datepicker.getDayOfMonth());
                }
                calendarDialog.show();

            }
        });

        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, android.view.View a, int position, long c) {
                // Clears the shown bookings before the station list for the new city is loaded.
                cityid = city_list_id.get(position);
                page = 0;
                getbookinglist.clear();
                bookinglist.clear();
                String role = Temperory_Storage.get_role(MainActivity.this);
                if (role != null) {
                    // Users with the on_Station role get their stations from the profile in
                    // get_user_info, so the station list is not refetched for them on a city
                    // change.
                    if (!role.equalsIgnoreCase("on_Station")) {
                        get_stations(cityid, "home");
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        location_center.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, android.view.View view, int i, long l) {
                stationid = station_center_list_id.get(i);
                page = 0;
                getbookinglist.clear();
                bookinglist.clear();
                // A fresh adapter over the just-cleared list empties the screen at once, before
                // the new fetch answers.
                booking_adpater = new Booking_Adpater(MainActivity.this, getbookinglist);
                booking_list.setAdapter(booking_adpater);

                if (fetching_bookings == 0) {
                    fetching_bookings = 1;
                    get_booking_list(current_day, current_month, current_year, "1");

                }
                // Saved so later station loads in get_stations and get_user_info can reselect this
                // station.
                Temperory_Storage.set_home_station(MainActivity.this, stationid);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Fills both spinners from the profile; their adapters then report a selection, and the
        // station listener starts the first booking fetch.
        get_user_info();

        try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The error layout's button retries from the profile load, which drives the
                // spinners and the list again.
                get_user_info();

            }
        });
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first; otherwise Back either reopens BookingDetails or leaves
        // the app.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (!check_back.isEmpty()) {
                Bundle bundle = new Bundle();
                // The booking id comes from DeliveryConfirmation's static field, and check_back is
                // cleared so the following Back press exits.
                bundle.putString("booking_id", DeliveryConfirmation.booking_id);
                Fragment page1 = new BookingDetails();
                page1.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame, page1).addToBackStack(null).commit();
                check_back = "";
                return;
            } else {
                // Closes this activity and every activity below it in the same task.
                finishAffinity();
            }
            // This runs after the finishAffinity branch only, as it would pop the BookingDetails
            // entry just added.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Search text is entered in capitals.
        searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String query) {

                // Submitting only hides the keyboard, because searching already happens on each
                // text change.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each non-empty change sends a search; clearing the text restores the paged day
                // list from page 0.
                if (!newText.isEmpty()) {
                    search_booking(newText, current_day, current_month, current_year);
                } else {
                    page = 0;
                    getbookinglist.clear();
                    bookinglist.clear();
                    get_booking_list(current_day, current_month, current_year, "1");

                }
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Consuming the search item keeps the click from the default handling; the SearchView
        // expands on its own.
        if (id == R.id.search) {
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            Intent intent = new Intent(MainActivity.this, FleetCalenderActivity.class);
            startActivity(intent);
        } else if (id == R.id.mNewBookingNav) {
            // New booking begins the dialog chain: cities, stations, server date, then the pick-up
            // and drop popup.
            get_cities();
        } else if (id == R.id.mCashAndExpensesNav) {
            Intent intent = new Intent(MainActivity.this, CashAndExpensesMain.class);
            startActivity(intent);
        }else if (id == R.id.mCashAndUpdatesNav) {
            Intent intent = new Intent(MainActivity.this, CashAndUpdatesMain.class);
            startActivity(intent);
        }else if (id == R.id.mSearchNav) {
            // Search opens in the frame container and is added to the back stack so Back returns
            // here.
            Fragment page = new SearchOrder();
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, page).addToBackStack(null).commit();
        } else if (id == R.id.pricing_model) {
            Intent intent = new Intent(MainActivity.this, OurFleetMain.class);
            startActivity(intent);
        } else if (id == R.id.mAttendance) {
            Intent intent = new Intent(MainActivity.this,CheckInOut.class);
            startActivity(intent);
        } else if (id == R.id.mFKMWaste) {
            Intent intent = new Intent(MainActivity.this,FuelKmWaste.class);
            startActivity(intent);
        } else if (id == R.id.mLogOutNav) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure?").setTitle("Alert")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Logout clears every stored session value set here, including the
                            // saved date and stations, before opening LoginActivity and closing
                            // this screen.
                            Temperory_Storage.set_uid(MainActivity.this, "");
                              Temperory_Storage.set_Verify_Check(MainActivity.this, "");

                            Temperory_Storage.set_name(MainActivity.this, "");
                            Temperory_Storage.set_token(MainActivity.this, "");
                            Temperory_Storage.set_role(MainActivity.this, "");
                            Temperory_Storage.set_date(MainActivity.this, "");
                            Temperory_Storage.set_home_station(MainActivity.this, "");
                            Temperory_Storage.set_fleet_station(MainActivity.this, "");
                            token = "";
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
        // Reached for every item, so the drawer closes even while the logout dialog stays open.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public boolean isStoragePermissionGranted() {
        // Storage write permission is asked for at runtime only from API 23; older versions grant
        // it at install.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues", "Permission is granted");
                return true;
            } else {

                Log.v("ContentValues", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{ android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("ContentValues", "Permission is granted");
            return true;
        }
    }


    /**
     * Loads one page of bookings for the given date and the current city and station, appending it
     * to what is shown. is_Loader has no effect on the request.
     */
    public void get_booking_list(String day, String month, String year, String is_Loader) {
        error_layout.setVisibility(View.GONE);
        no_booking.setVisibility(View.GONE);

        if (is_Loader.equalsIgnoreCase("1")) {
        }
        req = new JSONObject();
        object = new JsonObject();
        JSONObject booking = new JSONObject();
        try {

            // The date is sent as numbers, so day, month and year must be plain decimal text.
            booking.put("day", Integer.parseInt(day));
            booking.put("month", Integer.parseInt(month));
            booking.put("year", Integer.parseInt(year));
            req.put("id", uid);
            req.put("booking_date", booking);
            req.put("booking_city_id", cityid);
            req.put("booking_Station_id", stationid);
            req.put("page", page);
            // After the first page the request also carries the id of the last booking already
            // shown. With two pages of 10 received, page is 2 and the id is that of the 20th item.
            if (page != 0) {
                req.put("last_booking_id", getbookinglist.get(getbookinglist.size() - 1).getId());
            }


            JsonParser jsonParser = new JsonParser();
            // The body is built with org.json and re-parsed into a Gson JsonObject, the type the
            // Retrofit service method takes.
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<BookingListResponse> call = RetrofitClass.getClient().create(API_Service.class).bookings(token, object);
        call.enqueue(new Callback<BookingListResponse>() {


            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                swipeRefreshLayout.setRefreshing(false);
                // Reset on both success and failure, so the station spinner can start the next
                // fetch.
                fetching_bookings = 0;
                // Retrofit leaves body null for unsuccessful HTTP statuses, so this covers server
                // errors as well as empty replies.
                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong1", Toast.LENGTH_SHORT).show();
                } else {
                    // The API puts its own status in the body as text; only "200" is treated as
                    // success.
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null && response.body().getData().size() != 0) {
                            bookinglist.clear();
                            page++;
                            booking_list.setVisibility(View.VISIBLE);
                            // The new page replaces bookinglist and is appended to getbookinglist,
                            // and a new adapter is built over the whole accumulated list.
                            bookinglist = (ArrayList<com.quarenix.POJO.BookingList.DataItem>) response.body().getData();
                            getbookinglist.addAll(bookinglist);
                            booking_adpater = new Booking_Adpater(MainActivity.this, getbookinglist);
                            booking_list.setAdapter(booking_adpater);
                            booking_adpater.notifyDataSetChanged();
                            no_booking.setVisibility(View.GONE);
                        } else {
                            // An empty answer on the first page means the day has no bookings; on
                            // later pages it just means the end was reached, and the list stays as
                            // it is.
                            if (page == 0) {
                                booking_list.setVisibility(View.GONE);
                                no_booking.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Any other status code and message are handed to AllValidation.check.
                        AllValidation.check(MainActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {
                fetching_bookings = 0;
                Toast.makeText(MainActivity.this, "booking " + t, Toast.LENGTH_SHORT).show();
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);

                swipeRefreshLayout.setRefreshing(false);
                // Failure shows the error layout, whose button reruns get_user_info.
                error_layout.setVisibility(View.VISIBLE);
                no_booking.setVisibility(View.GONE);

            }
        });

    }

    /**
     * First step of the new-booking chain: loads the cities for this user and role, then opens the
     * city dialog.
     */
    public void get_cities() {

        booking_list.setVisibility(View.GONE);
        error_layout.setVisibility(View.GONE);
        com.quarenix.Utils.ProgressBar.showProgressBar(true, MainActivity.this);

        req = new JSONObject();
        object = new JsonObject();

        try {
            req.put("id", uid);
            req.put("type", Temperory_Storage.get_role(MainActivity.this));

            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<CountryResponse> call = RetrofitClass.getClient().create(API_Service.class).city(token, object);
        call.enqueue(new Callback<CountryResponse>() {

            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);


                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    popup_city_list.clear();
                    if (response.body().getData() != null) {
                        for (int i = 0; i < response.body().getData().size(); i++) {

                        }
                        // The response list becomes the city dialog's data; with no data list, no
                        // dialog is opened.
                        popup_city_list = (ArrayList<com.quarenix.POJO.Country_Pojo.DataItem>) response.body().getData();
                        choose_city();
                    }
                }


            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                error_layout.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Loads stations for a city. With type "home" it refills the home station spinner; with
     * "popup" it also opens the station dialog.
     */
    public void get_stations(String id, String type) {

        booking_list.setVisibility(View.GONE);
        error_layout.setVisibility(View.GONE);
        com.quarenix.Utils.ProgressBar.showProgressBar(true, MainActivity.this);

        req = new JSONObject();
        object = new JsonObject();

        try {
            req.put("city", id);
            req.put("id", uid);
            req.put("type", Temperory_Storage.get_role(MainActivity.this));
            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<StationsResponse> call = RetrofitClass.getClient().create(API_Service.class).stationlocation(token, object);
        call.enqueue(new Callback<StationsResponse>() {

            @Override
            public void onResponse(Call<StationsResponse> call, Response<StationsResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);


                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        station_center_list.clear();
                        station_center_list_id.clear();
                        if (response.body().getData() != null && response.body().getData().size() != 0) {
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                if (response.body().getData().get(i).getPickupLocationName() != null) {
                                    station_center_list.add(response.body().getData().get(i).getPickupLocationName());
                                    station_center_list_id.add(response.body().getData().get(i).getId());
                                    // The adapter is rebuilt for each added name, so after the
                                    // loop the spinner holds every named station. Stations without
                                    // a name are left out of both lists.
                                    location_center.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));
                                }

                            }
                            // Reselects the saved home station by comparing ids without case; if
                            // it is not in the list, the spinner stays on its first row. A
                            // selection here fires the station listener and so a booking fetch.
                            for (int i = 0; i < station_center_list_id.size(); i++) {
                                String station = Temperory_Storage.get_home_station(MainActivity.this);
                                if (station != null) {
                                    if (station_center_list_id.get(i).equalsIgnoreCase(station)) {

                                        location_center.setSelection(i);
                                    }
                                }
                            }


                            if (type.equalsIgnoreCase("popup")) {
                                popup_station_list = (ArrayList<com.quarenix.POJO.Stations.DataItem>) response.body().getData();

                                choose_station();
                            }

                            if (isavailable) {

                                isavailable = false;
                            }
                        } else {
                            // An empty data list still resets the spinner, so stations of the
                            // previous city are no longer offered.
                            location_center.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));

                        }
                    } else {
                        AllValidation.check(MainActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<StationsResponse> call, Throwable t) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                error_layout.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Same request as get_stations, but only the dialog list is filled, so the home spinner and
     * filter stay untouched while a new booking is set up.
     */
    public void get_stations_popup(String id, String type) {

        booking_list.setVisibility(View.GONE);
        error_layout.setVisibility(View.GONE);
        com.quarenix.Utils.ProgressBar.showProgressBar(true, MainActivity.this);

        req = new JSONObject();
        object = new JsonObject();

        try {
            req.put("city", id);
            req.put("id", uid);
            req.put("type", Temperory_Storage.get_role(MainActivity.this));
            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<StationsResponse> call = RetrofitClass.getClient().create(API_Service.class).stationlocation(token, object);
        call.enqueue(new Callback<StationsResponse>() {

            @Override
            public void onResponse(Call<StationsResponse> call, Response<StationsResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);


                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {
                            if (type.equalsIgnoreCase("popup")) {
                                popup_station_list = (ArrayList<com.quarenix.POJO.Stations.DataItem>) response.body().getData();

                                choose_station();
                            }
                        }
                    } else {
                        AllValidation.check(MainActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<StationsResponse> call, Throwable t) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                error_layout.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * The option_menu layout serves both dialogs: its scroll view is hidden and the recycler list
     * shown. Tapping a row is handled in New_booking_City_Adapter.
     */
    public void choose_city() {
        citydialog = new Dialog(MainActivity.this);
        citydialog.setContentView(R.layout.option_menu);
        citydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        citydialog.show();
        ScrollView scrollView = citydialog.findViewById(R.id.scroll);
        citylist = citydialog.findViewById(R.id.city_list);
        TextView textView = citydialog.findViewById(R.id.text);
        textView.setText("Select City");
        scrollView.setVisibility(View.GONE);
        citylist.setVisibility(View.VISIBLE);
        citylist.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
        adapter = new New_booking_City_Adapter(MainActivity.this, popup_city_list);
        citylist.setAdapter(adapter);
    }

    public void choose_station() {
            // Reuses the citylist field for this dialog's list; rows are handled in
            // New_booking_Station_Adapter.
            stationdialog = new Dialog(MainActivity.this);
            stationdialog.setContentView(R.layout.option_menu);
            stationdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            stationdialog.show();
            ScrollView scrollView = stationdialog.findViewById(R.id.scroll);
            citylist = stationdialog.findViewById(R.id.city_list);
            TextView textView = stationdialog.findViewById(R.id.text);
            textView.setText("Select Station");
            scrollView.setVisibility(View.GONE);
            citylist.setVisibility(View.VISIBLE);
            citylist.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
            station_adapter = new New_booking_Station_Adapter(MainActivity.this, popup_station_list);
            citylist.setAdapter(station_adapter);

    }

    /**
     * Pick-up and drop dialog. The order is: start-date field opens datePicker, which loads
     * pick-up slots; choosing a slot opens dateDrop, which loads drop slots; submit then checks
     * every choice and opens NewBooking.
     */
    public void pick_drop_popup() {
        pick_drop_dialog = new Dialog(MainActivity.this);
        pick_drop_dialog.setContentView(R.layout.new_booking_pick_drop);
        pick_drop_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        pick_drop_dialog.show();
        pick_date = pick_drop_dialog.findViewById(R.id.date_pick);
        date_drop = pick_drop_dialog.findViewById(R.id.date_drop);
        hide = pick_drop_dialog.findViewById(R.id.hide);
        gettimepick = pick_drop_dialog.findViewById(R.id.gettimepick);
        gettimedrop = pick_drop_dialog.findViewById(R.id.gettimedrop);

        final Button submit = pick_drop_dialog.findViewById(R.id.submit);

        // Submit stays hidden until a pick-up time is chosen.
        submit.setVisibility(View.GONE);


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        pick_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a new start date hides the drop part again, since drop dates and slots
                // depend on the pick-up.
                hide.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
                datePicker();
            }
        });

        date_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dateDrop();
            }
        });

        gettimepick.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Slot labels and raw values share indexes, so position picks the raw value; the
                // placeholder row yields "Choose Time".
                String slot_time = gettimepick.getSelectedItem().toString();

                time_pick = slot_list_send.get(position);
                if (!slot_time.equalsIgnoreCase("Choose Time")) {
                    // A real pick-up time clears any earlier drop date, resets the drop spinner,
                    // and opens the drop date picker right away.
                    date_drop.setText("End Date");
                    gettimedrop.setSelection(0);
                    hide.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                    date_drop.performClick();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gettimedrop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String slot_time = gettimedrop.getSelectedItem().toString();
                // The raw drop slot matching the shown label by index.
                time_drop = slot_list_end.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields still showing their placeholder texts, or spinners on "Choose Time",
                // are treated as missing and only a snackbar appears.
                if (pick_date.getText().toString().equalsIgnoreCase("Start Date")) {
                    Snackbar dateSet = Snackbar.make(v, "Pick Date and Time", Snackbar.LENGTH_LONG).setAction("Action", null);
                    View sbView = dateSet.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                    dateSet.show();
                } else if (date_drop.getText().toString().equalsIgnoreCase("End Date")) {
                    Snackbar dateSet = Snackbar.make(v, "Pick Date and Time", Snackbar.LENGTH_LONG).setAction("Action", null);
                    View sbView = dateSet.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                    dateSet.show();
                } else if (gettimepick.getSelectedItem().toString().equalsIgnoreCase("Choose Time")) {
                    Snackbar dateSet = Snackbar.make(v, "Pick Date and Time", Snackbar.LENGTH_LONG).setAction("Action", null);
                    View sbView = dateSet.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                    dateSet.show();
                } else if (gettimedrop.getSelectedItem() == null || gettimedrop.getSelectedItem().toString().equalsIgnoreCase("Choose Time")) {
                    Snackbar dateSet = Snackbar.make(v, "Pick Date and Time", Snackbar.LENGTH_LONG).setAction("Action", null);
                    View sbView = dateSet.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.colorAccent));
                    dateSet.show();
                } else {
                    // Every collected value goes to NewBooking as a string argument, including the
                    // 12-hour labels for display next to the raw slot times.
                    pick_drop_dialog.dismiss();
                    Fragment page = new NewBooking();
                    Bundle bundle = new Bundle();
                    bundle.putString("start_date", date_pick);
                    bundle.putString("end_date", date_drops);
                    bundle.putString("start_time", time_pick);
                    bundle.putString("end_time", time_drop);
                    bundle.putString("pick_day", pick_day);
                    bundle.putString("drop_day", drop_day);
                    bundle.putString("pickCity", city_id);
                    bundle.putString("pickCityName", city_name);
                    bundle.putString("station", station_id);
                    bundle.putString("stationName", station_name);
                    bundle.putString("show_start_time", gettimepick.getSelectedItem().toString());
                    bundle.putString("show_end_time", gettimedrop.getSelectedItem().toString());

                    page.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame, page).addToBackStack(null).commit();


                }
            }
        });


    }


    /**
     * Opens the pick-up calendar with its earliest day set to the server date from get_date_slot,
     * or to now if that date has a zero part.
     */
    private void datePicker() {
        final Calendar c = Calendar.getInstance();

        int day = Day;
        int month = Month;
        int year = Year;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        newDate = new Date();

        if (year != 0 && month != 0 && day != 0) {
            try {
                // A Month of 3 and Day of 15 give text like year-3-15, which the yyyy-MM-dd
                // pattern parses as March 15.
                newDate = dateFormat.parse(year + "-" + month + "-" + day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {

                        // A new pick-up date clears the drop date, because the drop picker's lower
                        // bound changes.
                        date_drop.setText("End Date");
                        pick_date.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);
                        date_pick = dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year;
                        // Saved for dateDrop, which uses them as its earliest day.
                        after_date = String.valueOf(dayOfMonth);
                        after_month = String.valueOf(monthOfYear + 1);
                        after_year = String.valueOf(year);

                        hide.setVisibility(View.GONE);
                        // date_pick is set above first because get_time_slot splits it to build
                        // its request.
                        get_time_slot();

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date newDate = new Date();

                        if (year != 0 && (monthOfYear + 1) != 0 && dayOfMonth != 0) {
                            try {
                                newDate = dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // The "EEEE" pattern gives the full weekday name of the chosen day for
                        // NewBooking.
                        pick_day = (String) DateFormat.format("EEEE", newDate);


                    }
                }, 0, 0, 0);

        datePickerDialog.getDatePicker().setMinDate((newDate.getTime()));
        datePickerDialog.setMessage("Pick Date");
        datePickerDialog.show();
    }

    /**
     * Opens the drop calendar starting no earlier than the chosen pick-up day; after_year,
     * after_month and after_date must already hold numbers from datePicker.
     */
    private void dateDrop() {
        final Calendar c = Calendar.getInstance();

        int year = Integer.parseInt(after_year);
        int month = Integer.parseInt(after_month);
        int day = Integer.parseInt(after_date);
        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        newDates = new Date();

        if (year != 0 && month != 0 && day != 0) {
            try {
                newDates = dateFormat.parse(year + "-" + month + "-" + day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {


                        date_drop.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);
                        // Stored in the same day-month-year form as date_pick, which
                        // get_droptime_slot splits on '-'.
                        date_drops = dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year;

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date newDate = new Date();

                        if (year != 0 && (monthOfYear + 1) != 0 && dayOfMonth != 0) {
                            try {
                                newDate = dateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // drop_day and date_drops are set before get_droptime_slot, which reads
                        // date_drops for its request.
                        drop_day = (String) DateFormat.format("EEEE", newDate);
                        get_droptime_slot();


                    }
                }, 0, 0, 0);

        datePickerDialog.getDatePicker().setMinDate((newDates.getTime()));
        datePickerDialog.setMessage("Drop Date");
        datePickerDialog.show();
    }


    /**
     * Checks attendance for this user; a body code of "400" opens the check-in screen. Failures
     * are ignored.
     */
    public void mAttendanceStatus() {
        req = new JSONObject();
        try {
            req.put("id", uid);
            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<SimpleResponse> call = RetrofitClass.getClient().create(API_Service.class).mAttendanceStatus(token, object);
        call.enqueue(new Callback<SimpleResponse>() {

            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {

                if (response.body() != null) {
                    if (response.body().getCode().equalsIgnoreCase("400")) {

                        Intent intent = new Intent(MainActivity.this, CheckInOut.class);
                        startActivity(intent);


                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onPaymentSuccess(String s) {
        // The payment id reported by Razorpay is recorded on the server through collect.
        collect(s.toString());
    }

    @Override
    public void onPaymentError(int i, String s) {
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }


    /**
     * Fetches the server's date, then opens the pick-up and drop dialog; the dialog is opened only
     * when a 200 answer includes a date.
     */
    public void get_date_slot() {
        com.quarenix.Utils.ProgressBar.showProgressBar(true, MainActivity.this);
        req = new JSONObject();
        try {
            req.put("id", uid);
            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<CalnderResponse> call = RetrofitClass.getClient().create(API_Service.class).getdate(token, object);
        call.enqueue(new Callback<CalnderResponse>() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<CalnderResponse> call, Response<CalnderResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getDate() != null) {
                            // These become the lower bound of the pick-up calendar in datePicker.
                            Day = response.body().getDate().getDay();

                            Month = response.body().getDate().getMonth();

                            Year = response.body().getDate().getYear();

                           pick_drop_popup();


                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<CalnderResponse> call, Throwable t) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);


            }
        });
    }

    /**
     * Both spinners live in the pick-and-drop dialog and are looked up in pick_drop_popup before
     * any slot call uses them.
     */
    Spinner gettimepick, gettimedrop;

    /**
     * Loads pick-up time slots for date_pick from the same endpoint as get_date_slot, this time
     * with a pickDate part.
     */
    public void get_time_slot() {
        com.quarenix.Utils.ProgressBar.showProgressBar(true, MainActivity.this);
        req = new JSONObject();
        req = new JSONObject();
        JSONObject pickup = new JSONObject();
        try {
            req.put("id", uid);


            // date_pick is day-month-year, so "7-4-" followed by the year gives day 7 and month 4.
            String[] myTokens_pick = date_pick.split("-");

            pickup.put("day", Integer.parseInt(myTokens_pick[0]));
            pickup.put("month", Integer.parseInt(myTokens_pick[1]));
            pickup.put("year", Integer.parseInt(myTokens_pick[2]));

            req.put("pickDate", pickup);

            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<CalnderResponse> call = RetrofitClass.getClient().create(API_Service.class).getdate(token, object);
        call.enqueue(new Callback<CalnderResponse>() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<CalnderResponse> call, Response<CalnderResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                slot_list.clear();
                slot_list_send.clear();
                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getDate() != null) {
                            // Both lists start with the placeholder so spinner positions line up
                            // with the raw values.
                            slot_list.add("Choose Time");
                            slot_list_send.add("Choose Time");
                            gettimepick.performClick();
                            if (response.body().getSlot() != null) {

                                for (int i = 0; i < response.body().getSlot().size(); i++) {
                                    String time = response.body().getSlot().get(i);
                                    String[] myTokens_popup = time.split(":");
                                    String time_slot = "";

                                    // Raw "HH:mm" slots become 12-hour labels: "13:30" gives "1:30
                                    // PM", "12:00" stays "12:00 PM", and "09:15" gives "9:15 AM"
                                    // because Integer.valueOf drops the leading zero.
                                    if (Integer.valueOf(myTokens_popup[0]) >= 12) {

                                        if (Integer.valueOf(myTokens_popup[0]) == 12) {
                                            time_slot = Integer.valueOf(myTokens_popup[0]) + ":" + myTokens_popup[1] + " PM";
                                        } else {
                                            time_slot = (Integer.valueOf(myTokens_popup[0]) - 12) + ":" + myTokens_popup[1] + " PM";
                                        }

                                    } else {
                                        time_slot = Integer.valueOf(myTokens_popup[0]) + ":" + myTokens_popup[1] + " AM";

                                    }

                                    // The raw value is kept at the same index as its label, for
                                    // time_pick.
                                    slot_list_send.add(response.body().getSlot().get(i));
                                    slot_list.add(time_slot);
                                }

                                gettimepick.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.support_simple_spinner_dropdown_item, slot_list));


                            }


                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<CalnderResponse> call, Throwable t) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);

            }
        });
    }

    /**
     * Loads drop slots for date_drops, sending the pick-up date and raw pick-up time along with
     * the drop date.
     */
    public void get_droptime_slot() {
        com.quarenix.Utils.ProgressBar.showProgressBar(true, MainActivity.this);
        req = new JSONObject();
        JSONObject pickup = new JSONObject();
        JSONObject drop = new JSONObject();
        try {
            req.put("id", uid);


            String[] myTokens_pick = date_pick.split("-");
            String[] myTokens_drop = date_drops.split("-");

            pickup.put("day", Integer.parseInt(myTokens_pick[0]));
            pickup.put("month", Integer.parseInt(myTokens_pick[1]));
            pickup.put("year", Integer.parseInt(myTokens_pick[2]));

            drop.put("day", Integer.parseInt(myTokens_drop[0]));
            drop.put("month", Integer.parseInt(myTokens_drop[1]));
            drop.put("year", Integer.parseInt(myTokens_drop[2]));

            req.put("pickDate", pickup);
            req.put("pickTime", time_pick);
            req.put("dropDate", drop);

            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<CalnderResponse> call = RetrofitClass.getClient().create(API_Service.class).getdate(token, object);
        call.enqueue(new Callback<CalnderResponse>() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onResponse(Call<CalnderResponse> call, Response<CalnderResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                slot_list_drop.clear();
                slot_list_end.clear();
                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {

                    if (response.body().getCode().equalsIgnoreCase("200")) {

                        // Unlike the pick-up slots, these are filled on any 200 answer without
                        // checking for a date in the reply.
                        slot_list_drop.add("Choose Time");
                        slot_list_end.add("Choose Time");

                        gettimedrop.performClick();
                        if (response.body().getSlot() != null) {

                            for (int j = 0; j < response.body().getSlot().size(); j++) {

                                String time = response.body().getSlot().get(j);

                                String[] myTokens_popup = time.split(":");
                                String time_slot = "";

                                // Same 12-hour conversion as the pick-up slots, with each raw
                                // value stored at the label's index for time_drop.
                                if (Integer.valueOf(myTokens_popup[0]) >= 12) {

                                    if (Integer.valueOf(myTokens_popup[0]) == 12) {
                                        time_slot = Integer.valueOf(myTokens_popup[0]) + ":" + myTokens_popup[1] + " PM";
                                    } else {
                                        time_slot = (Integer.valueOf(myTokens_popup[0]) - 12) + ":" + myTokens_popup[1] + " PM";
                                    }

                                } else {
                                    time_slot = Integer.valueOf(myTokens_popup[0]) + ":" + myTokens_popup[1] + " AM";
                                }
                                slot_list_drop.add(time_slot);
                                slot_list_end.add(response.body().getSlot().get(j));
                            }


                            gettimedrop.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.support_simple_spinner_dropdown_item, slot_list_drop));


                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<CalnderResponse> call, Throwable t) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);

            }
        });
    }


    /**
     * Lists the cities of the new-booking dialog; tapping one closes the dialog, records the city
     * and loads its stations for the next dialog.
     */
    public class New_booking_City_Adapter extends RecyclerView.Adapter<New_booking_City_Adapter.ViewHolder> {
        LayoutInflater layoutInflater;
        /**
         * Replaced by the constructor, so the adapter shows the caller's list itself.
         */
        ArrayList<com.quarenix.POJO.Country_Pojo.DataItem> list = new ArrayList<>();
        Context context;


        public New_booking_City_Adapter(Context ct, ArrayList<com.quarenix.POJO.Country_Pojo.DataItem> cities) {

            context = ct;
            list = cities;
        }

        @NonNull
        @Override
        public New_booking_City_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflater is created from the first parent and reused for later rows.
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());

            }
            CityListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.city_list, parent, false);
            return new New_booking_City_Adapter.ViewHolder(binding);

        }

        @Override
        public void onBindViewHolder(@NonNull final New_booking_City_Adapter.ViewHolder holder, final int position) {
            holder.binding.text.setText(list.get(position).getName());
            holder.binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    citydialog.dismiss();

                    // Saved for the NewBooking arguments; the id also drives the station request.
                    city_name = list.get(position).getName();
                    city_id = list.get(position).getId();

                    get_stations_popup(list.get(position).getId(), "popup");


                }
            });

        }


        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            CityListBinding binding;

            public ViewHolder(@NonNull CityListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }
    }


    /**
     * Lists the stations of the new-booking dialog; tapping one records it and moves on to the
     * server date and the pick-and-drop dialog.
     */
    public class New_booking_Station_Adapter extends RecyclerView.Adapter<New_booking_Station_Adapter.ViewHolder> {
        LayoutInflater layoutInflater;
        ArrayList<com.quarenix.POJO.Stations.DataItem> list = new ArrayList<>();
        Context context;


        public New_booking_Station_Adapter(Context ct, ArrayList<com.quarenix.POJO.Stations.DataItem> stations) {

            context = ct;
            list = stations;
        }

        @NonNull
        @Override
        public New_booking_Station_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());

            }
            CityListBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.city_list, parent, false);
            return new New_booking_Station_Adapter.ViewHolder(binding);

        }

        @Override
        public void onBindViewHolder(@NonNull final New_booking_Station_Adapter.ViewHolder holder, final int position) {
            holder.binding.text.setText(list.get(position).getPickupLocationName());
            holder.binding.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stationdialog.dismiss();

                    // Saved for the NewBooking arguments on submit.
                    station_name = list.get(position).getPickupLocationName();
                    station_id = list.get(position).getId();

                    get_date_slot();


                }
            });

        }


        @Override
        public int getItemCount() {
            return list.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            CityListBinding binding;

            public ViewHolder(@NonNull CityListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }
    }


    /**
     * Replaces the shown list with matches for name in the current city and station. The results
     * are not paged, and page goes back to 0 with the list it clears.
     */
    public void search_booking(String name, String day, String month, String year) {
        progressBar.setVisibility(View.VISIBLE);
        error_layout.setVisibility(View.GONE);
        no_booking.setVisibility(View.GONE);
        req = new JSONObject();
        object = new JsonObject();
        JSONObject booking = new JSONObject();
        try {

            // Search sends city_id and station_id, keys that differ from the booking_city_id and
            // booking_Station_id used by get_booking_list.
            req.put("id", uid);
            req.put("city_id", cityid);
            req.put("station_id", stationid);
            req.put("search", name);
            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<BookingListResponse> call = RetrofitClass.getClient().create(API_Service.class).booking_search(token, object);
        call.enqueue(new Callback<BookingListResponse>() {


            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    page = 0;
                    getbookinglist.clear();
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null && response.body().getData().size() != 0) {
                            booking_list.setVisibility(View.VISIBLE);
                            // The search results become the shown list, so a later page fetch
                            // appends to them.
                            getbookinglist = (ArrayList<com.quarenix.POJO.BookingList.DataItem>) response.body().getData();
                            booking_adpater = new Booking_Adpater(MainActivity.this, getbookinglist);
                            booking_list.setAdapter(booking_adpater);
                            booking_adpater.notifyDataSetChanged();
                            no_booking.setVisibility(View.GONE);
                        } else {
                            booking_list.setVisibility(View.GONE);
                            no_booking.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AllValidation.check(MainActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                error_layout.setVisibility(View.VISIBLE);
                no_booking.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, "" + t, Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Records a penalty payment for the booking held in PenltyFragment's static fields, with the
     * given transaction id and amount.
     */
    public void collect(String payment_id) {
        com.quarenix.Utils.ProgressBar.showProgressBar(true, this);

        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            req.put("booking_id", PenltyFragment.booking_id);
            req.put("penalty_payment_method", "Razorpay");
            req.put("penalty_payment_type", "online");
            req.put("penalty_transaction_id", payment_id);
            req.put("penalty_payment_amount", PenltyFragment.total_amount);


            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<LoginResponse> call = RetrofitClass.getClient().create(API_Service.class).booking_payment(token, object);
        call.enqueue(new Callback<LoginResponse>() {


            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something weny wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        // On success a new MainActivity is started, which reloads the profile and
                        // bookings.
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        startActivity(intent);

                    } else {
                        AllValidation.check(MainActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                Toast.makeText(MainActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads the profile: fills the drawer header, stores the role, and rebuilds the city and
     * station spinners, which then drive the booking fetch.
     */
    public void get_user_info() {
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<UserDetailsResponse> call = RetrofitClass.getClient().create(API_Service.class).profile(token, object);
        call.enqueue(new Callback<UserDetailsResponse>() {

            @Override
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                com.quarenix.Utils.ProgressBar.showProgressBar(false, MainActivity.this);
                if (response.body() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {

                            name.setText(response.body().getData().getName());
                            // The balance is shown with the rupee sign in front.
                            total_amount.setText("\u20b9" + response.body().getData().getWallet());
                            Temperory_Storage.set_role(MainActivity.this, response.body().getData().getRole());
                            // On-station users have a fixed city, so the city spinner is disabled
                            // for them.
                            if (response.body().getData().getRole().equalsIgnoreCase("on_Station")) {

                                city.setEnabled(false);
                                city.setClickable(false);
                            } else {
                                city.setEnabled(true);
                                city.setClickable(true);
                            }

                            if (response.body().getData().getPosition_city() != null) {

                                city_list.clear();
                                city_list_id.clear();
                                getbookinglist.clear();
                                bookinglist.clear();

                                for (int i = 0; i < response.body().getData().getPosition_city().size(); i++) {
                                    city_list.add(response.body().getData().getPosition_city().get(i).getName());
                                    city_list_id.add(response.body().getData().getPosition_city().get(i).getId());
                                    // As with stations, the adapter is rebuilt per added city and
                                    // ends holding the full list.
                                    city.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.support_simple_spinner_dropdown_item, city_list));
                                }
                            }
                            if (response.body().getData().getPosition_station() != null) {


                                station_center_list.clear();
                                station_center_list_id.clear();
                                getbookinglist.clear();
                                bookinglist.clear();

                                // An empty station list still resets the spinner so old stations
                                // are not offered.
                                if (response.body().getData().getPosition_station().size() == 0) {
                                    location_center.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));
                                }

                                for (int i = 0; i < response.body().getData().getPosition_station().size(); i++) {

                                    if (response.body().getData().getPosition_station().get(i).getPickupLocationName() != null) {
                                        station_center_list.add(response.body().getData().getPosition_station().get(i).getPickupLocationName());
                                        station_center_list_id.add(response.body().getData().getPosition_station().get(i).getId());
                                        location_center.setAdapter(new ArrayAdapter<String>(MainActivity.this, R.layout.support_simple_spinner_dropdown_item, station_center_list));
                                    }

                                }

                                // Reselects the saved home station by id, which fires the station
                                // listener and loads its bookings.
                                for (int i = 0; i < station_center_list_id.size(); i++) {
                                    String station = Temperory_Storage.get_home_station(MainActivity.this);
                                    if (station != null) {
                                        if (station_center_list_id.get(i).equalsIgnoreCase(station)) {

                                            location_center.setSelection(i);
                                        }
                                    }
                                }
                            }


                        }


                    } else {
                        AllValidation.check(MainActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                Toast.makeText(MainActivity.this, "" + t, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Compares the server's Android version number with verCode and, when the server's is higher,
     * shows an update dialog that can't be dismissed by tapping outside it.
     */
    public void check_version() {
        req = new JSONObject();
        object = new JsonObject();
        try {
            req.put("id", uid);
            JsonParser jsonParser = new JsonParser();
            object = (JsonObject) jsonParser.parse(req.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<LoginResponse> call = RetrofitClass.getClient().create(API_Service.class).check_version();
        call.enqueue(new Callback<LoginResponse>() {

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A null code is treated like a missing body, since equalsIgnoreCase is called on
                // it next.
                if (response.body() == null || response.body().getCode() == null) {
                    Toast.makeText(MainActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.body().getCode().equalsIgnoreCase("200")) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().getAndroid_station_version() != null) {
                                // The server sends the version as text, so it must parse as a
                                // whole number here.
                                if (Integer.parseInt(response.body().getData().getAndroid_station_version()) > verCode) {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                    builder.setTitle("Alert !").setCancelable(false).setMessage("New Update Available on play store. Please update your App.")
                                            .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // Update opens the store page for this package and
                                                    // then ends every activity and the process.
                                                    MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                                                    dialog.dismiss();
                                                    finishAffinity();
                                                    System.exit(0);

                                                }
                                            })
                                            .setNegativeButton("Later", new DialogInterface.OnClickListener() {

                                                public void onClick(DialogInterface dialog, int id) {
                                                    // Later only closes the dialog; the check runs again
                                                    // at the next onCreate.
                                                    dialog.dismiss();
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            }


                        }
                    } else {
                        AllValidation.check(MainActivity.this, response.body().getCode(), response.body().getMessage());
                    }
                }


            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

            }
        });

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the activity without being handled by a
        // view.
        return true;
    }
}
