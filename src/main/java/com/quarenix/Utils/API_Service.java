package com.quarenix.Utils;

import com.google.gson.JsonObject;
import com.quarenix.POJO.BikeDocument.BikeDocumentResponse;
import com.quarenix.POJO.BookingList.BookingListResponse;
import com.quarenix.POJO.Booking_Details.BookingDetailsResponse;
import com.quarenix.POJO.CalenderDate.CalnderResponse;
import com.quarenix.POJO.CheckInOutPojo.CheckInOutResponse;
import com.quarenix.POJO.Country_Pojo.CountryResponse;
import com.quarenix.POJO.CoupenResponse;
import com.quarenix.POJO.Expense_Upload_image.ExpenseUploadImageResponse;
import com.quarenix.POJO.Extand_Details.ExtendDetailsResponse;
import com.quarenix.POJO.ExtendCheck.ExtendCheckResponse;
import com.quarenix.POJO.FleetCalender.FleetCalenderResponse;
import com.quarenix.POJO.FleetDetails.FleetDetailsResponse;
import com.quarenix.POJO.FleetList.FleetListResponse;
import com.quarenix.POJO.FleetServiceData.FleetServiceDataResponse;
import com.quarenix.POJO.FleetServiceList.FleetServiceResponse;
import com.quarenix.POJO.FuelKMWaste.FuelKMDetails.FuelKMWasteDetailsResponse;
import com.quarenix.POJO.FuelKMWaste.FuelKMWasteResponse;
import com.quarenix.POJO.FuelKMWaste.SimpleResponse;
import com.quarenix.POJO.LoginRespomse.LoginResponse;
import com.quarenix.POJO.LoginVerify.LoginVerifyResponse;
import com.quarenix.POJO.Logs.LogsResponse;
import com.quarenix.POJO.New_Booking_Details.NewBookingDetailsResponse;
import com.quarenix.POJO.New_Booking_list.NewBookingResponse;
import com.quarenix.POJO.Option_ViewLicence.ViewDocumentResponse;
import com.quarenix.POJO.Penalty.PenaltyResponse;
import com.quarenix.POJO.PendingTransaction.PendingTransactionResponse;
import com.quarenix.POJO.Stations.StationsResponse;
import com.quarenix.POJO.Swap_Bike.SwapBikeGetResponse;
import com.quarenix.POJO.UploadBikeImage.UploadBikeImageResponse;
import com.quarenix.POJO.UserDetaiMatchPOJO.CustomerDetailResponse;
import com.quarenix.POJO.UserStatus.UserStatus;
import com.quarenix.POJO.User_Details.UserDetailsResponse;
import com.quarenix.POJO.VerifyNumber.VerifyNumberResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path; Retrofit rejects a
 * base URL that does not end in "/".
 */
public interface API_Service {
    /**
     * Sends no body and no Content-Type header; the reply is read into the same LoginResponse
     * shape that many status-only calls below use.
     */
    @GET("version")
    Call<LoginResponse> check_version();


    /**
     * A GET carries no body, so this Content-Type header only labels the request.
     */
    @GET("country")
    @Headers("Content-Type: application/json")
    Call<CountryResponse> country();


    /**
     * The auth string goes into the Authorization header exactly as given, so any scheme prefix
     * must already be part of it. The reply has the same CountryResponse shape as country and
     * states.
     */
    @POST("city")
    @Headers("Content-Type: application/json")
    Call<CountryResponse> city(@Header("Authorization") String auth, @Body JsonObject body);


    /**
     * Unlike city, this call sends no Authorization header, although both return CountryResponse.
     */
    @POST("states")
    @Headers("Content-Type: application/json")
    Call<CountryResponse> states(@Body JsonObject body);

    @POST("stationlocation")
    @Headers("Content-Type: application/json")
    Call<StationsResponse> stationlocation(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("login/station")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> login(@Body JsonObject body);

    @POST("login/resendOTP")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> resendOTP(@Body JsonObject body);


    @POST("login/station/verify")
    @Headers("Content-Type: application/json")
    Call<LoginVerifyResponse> verify(@Body JsonObject body);


    @POST("login/forgetpassword")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> forgetpassword(@Body JsonObject body);

    @POST("login/forget/verify")
    @Headers("Content-Type: application/json")
    Call<LoginVerifyResponse> forgetverify(@Body JsonObject body);


    @POST("login/setpassword")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> setpassword(@Body JsonObject body);




    /**
     * bookings and search/booking both parse into BookingListResponse, so one list-handling path
     * can consume either reply; the body fields decide filtering.
     */
    @POST("bookings")
    @Headers("Content-Type: application/json")
    Call<BookingListResponse> bookings(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("search/booking")
    @Headers("Content-Type: application/json")
    Call<BookingListResponse> booking_search(@Header("Authorization") String auth, @Body JsonObject body);



    /**
     * The JSON body picks the booking; the reply has its own BookingDetailsResponse type, unlike
     * the status-only pickcode, dropcode and completed calls below.
     */
    @POST("bookings/details")
    @Headers("Content-Type: application/json")
    Call<BookingDetailsResponse> bookings_details(@Header("Authorization") String auth, @Body JsonObject body);
    @POST("bookings/pickcode")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> pickcode(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/dropcode")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> dropcode(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/completed")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> completed(@Header("Authorization") String auth, @Body JsonObject body);


    /**
     * Each resend endpoint is a separate path from the code endpoint it pairs with (pickcode,
     * dropcode), and both return only a LoginResponse status.
     */
    @POST("bookings/pickcode/resend")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> resend_pickup_code(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/dropcode/resend")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> resend_drop_code(@Header("Authorization") String auth, @Body JsonObject body);



    /**
     * The lookup reply is a VerifyNumberResponse, while cash_transfer below gets only a
     * LoginResponse status.
     */
    @POST("cashtransfer/user")
    @Headers("Content-Type: application/json")
    Call<VerifyNumberResponse> number_verify(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("transfer")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> cash_transfer(@Header("Authorization") String auth, @Body JsonObject body);


    /**
     * bookings_options and bike_doc post to the same bookings/options path. This method parses the
     * reply as ViewDocumentResponse and bike_doc parses it as BikeDocumentResponse, so the caller
     * chooses the shape by which method it calls, and the body decides what the server returns.
     */
    @POST("bookings/options")
    @Headers("Content-Type: application/json")
    Call<ViewDocumentResponse> bookings_options(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/options")
    @Headers("Content-Type: application/json")
    Call<BikeDocumentResponse> bike_doc(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("product/description")
    @Headers("Content-Type: application/json")
    Call<NewBookingDetailsResponse> description(@Header("Authorization") String auth, @Body JsonObject body);

    /**
     * productlist returns NewBookingResponse and description returns NewBookingDetailsResponse for
     * one product chosen by the body.
     */
    @POST("productlist")
    @Headers("Content-Type: application/json")
    Call<NewBookingResponse> productlist(@Header("Authorization") String auth, @Body JsonObject body);



    /**
     * The singular path "booking" is a different route from the "bookings/..." family above.
     */
    @POST("booking")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> new_booking_booking(@Header("Authorization") String auth, @Body JsonObject body);




    @POST("transfer/expense")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> expense_transfer(@Header("Authorization") String auth, @Body JsonObject body);


    @Multipart
    @POST("transfer/expense/upload")
    Call<ExpenseUploadImageResponse> expense_uploads(@Header("Authorization") String auth, @Part("id") RequestBody id, @Part MultipartBody.Part image);





    @POST("bookings/address")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> customer_address(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("user/profile")
    @Headers("Content-Type: application/json")
    Call<UserDetailsResponse> profile(@Header("Authorization") String auth, @Body JsonObject body);

    /**
     * This customer lookup is one of the calls that sends no Authorization header.
     */
    @POST("user/exist")
    @Headers("Content-Type: application/json")
    Call<CustomerDetailResponse> get_customer_detail(@Body JsonObject body);



    @POST("bookings/penalty")
    @Headers("Content-Type: application/json")
    Call<PenaltyResponse> penalty(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/penalty/edit")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> penalty_edit(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/penalty/otp")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> penalty_otp(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/penalty/verify")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> penalty_verify(@Header("Authorization") String auth, @Body JsonObject body);

    /**
     * bookings/move/station returns the same StationsResponse shape as stationlocation, while
     * booking_move posts to bookings/move/update and returns only a status.
     */
    @POST("bookings/move/station")
    @Headers("Content-Type: application/json")
    Call<StationsResponse> bookings_move_station(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/move/update")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> booking_move(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/penalty/payment")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> booking_payment(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("bookings/payment/otpsend")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> payment_otpsend(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("bookings/payment/otpverify")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> payment_otpverify(@Header("Authorization") String auth, @Body JsonObject body);


    /**
     * remove_vehicleimage and remove_vehicleimageafter hit separate paths, matching the two upload
     * endpoints vehicleimage and vehicleimageafter.
     */
    @POST("bookings/remove/vehicleimage")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> remove_vehicleimage(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/remove/vehicleimageafter")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> remove_vehicleimageafter(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("transfer/approve")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> approve(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("fleet")
    @Headers("Content-Type: application/json")
    Call<FleetListResponse> fleet_products(@Header("Authorization") String auth, @Body JsonObject body);

    /**
     * fleet_search and fleetdetails both parse into FleetCalenderResponse, while fleet_products
     * uses FleetListResponse.
     */
    @POST("seacrh/fleet")
    @Headers("Content-Type: application/json")
    Call<FleetCalenderResponse> fleet_search(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("fleet/details")
    @Headers("Content-Type: application/json")
    Call<FleetCalenderResponse> fleetdetails(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("fleet/vehicle/details")
    @Headers("Content-Type: application/json")
    Call<FleetDetailsResponse> fleet_vehicle_details(@Header("Authorization") String auth, @Body JsonObject body);

    /**
     * The reserve, edit_reserve and move calls return only a status; reserve_details and
     * servicelist return their own fleet service types.
     */
    @POST("fleet/vehicle/reserve")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> fleet_vehicle_reseve(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("fleet/vehicle/edit_reserve")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> fleet_vehicle_edit_reseve(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("fleet/vehicle/move")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> fleet_vehicle_move(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("fleet/vehicle/servicelist")
    @Headers("Content-Type: application/json")
    Call<FleetServiceResponse> fleet_vehicle_servicelist(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("fleet/vehicle/reserve_details")
    @Headers("Content-Type: application/json")
    Call<FleetServiceDataResponse> reserve_details(@Header("Authorization") String auth, @Body JsonObject body);



    /**
     * The issue endpoints return three types: the list, one item's details, and a SimpleResponse
     * for a posted reply.
     */
    @POST("issue/list")
    @Headers("Content-Type: application/json")
    Call<FuelKMWasteResponse> getKMFuelWaste(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("issue/list/detail")
    @Headers("Content-Type: application/json")
    Call<FuelKMWasteDetailsResponse> getKMFuelWasteDetails(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("issue/reply")
    @Headers("Content-Type: application/json")
    Call<SimpleResponse> mSendMessaage(@Header("Authorization") String auth, @Body JsonObject body);



    /**
     * extend returns ExtendDetailsResponse and extend/check returns ExtendCheckResponse; the
     * payment, otp and verify calls under extend/payment return only a status.
     */
    @POST("extend")
    @Headers("Content-Type: application/json")
    Call<ExtendDetailsResponse> extend(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("extend/check")
    @Headers("Content-Type: application/json")
    Call<ExtendCheckResponse> extend_check(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("extend/payment")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> extend_payment(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("extend/payment/otp")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> extend_payment_otp(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("extend/payment/verify")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> extend_verify(@Header("Authorization") String auth, @Body JsonObject body);



    /**
     * The four named RequestBody parts become form fields "id", "booking_id", "documentType" and
     * "type", each with the media type its RequestBody was built with. The unnamed document part
     * must carry its own name and filename.
     */
    @Multipart
    @POST("bookings/options/uploaddocument")
    Call<LoginResponse> uploaddocuments(@Header("Authorization") String auth, @Part("id") RequestBody id,
                                        @Part("booking_id") RequestBody booking_id,
                                        @Part("documentType") RequestBody documentType,
                                        @Part("type") RequestBody type,
                                        @Part MultipartBody.Part document);


    @POST("filter/getdate")
    @Headers("Content-Type: application/json")
    Call<CalnderResponse> getdate(@Header("Authorization") String auth, @Body JsonObject body);


    /**
     * The single and "all" pending-transfer paths both parse into PendingTransactionResponse.
     */
    @POST("transfer/pending")
    @Headers("Content-Type: application/json")
    Call<PendingTransactionResponse> transfer_pending(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("transfer/pending/all")
    @Headers("Content-Type: application/json")
    Call<PendingTransactionResponse> transfer_pending_all(@Header("Authorization") String auth, @Body JsonObject body);


    /**
     * HTTP header names are case-insensitive, so the lowercase "authorization" reaches the server
     * as the same header as elsewhere.
     */
    @POST("discount/applycoupon")
    @Headers("Content-Type: application/json")
    Call<CoupenResponse> apply_coupen(@Header("authorization") String auth, @Body JsonObject body);


    @POST("bookings/logs")
    @Headers("Content-Type: application/json")
    Call<LogsResponse> logs(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/handover")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> handover(@Header("Authorization") String auth, @Body JsonObject body);

    /**
     * The upgrade and swap flows each have a get call returning SwapBikeGetResponse and a posting
     * call returning only a status.
     */
    @POST("bookings/upgrade/get")
    @Headers("Content-Type: application/json")
    Call<SwapBikeGetResponse> upgrade_get_get(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/upgrade")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> upgrade(@Header("Authorization") String auth, @Body JsonObject body);


    @POST("bookings/swap/get")
    @Headers("Content-Type: application/json")
    Call<SwapBikeGetResponse> swap_get(@Header("Authorization") String auth, @Body JsonObject body);

    @POST("bookings/swap")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> swap(@Header("Authorization") String auth, @Body JsonObject body);



    /**
     * The image goes as the unnamed MultipartBody.Part.
     */
    @Multipart
    @POST("bookings/upload/vehicleimage")
    Call<UploadBikeImageResponse> vehicleimages(@Header("Authorization") String auth,
                                                @Part("id") RequestBody id,
                                                @Part("booking_id") RequestBody booking_id,
                                                @Part MultipartBody.Part image);

    /**
     * Takes the same parts as vehicleimages, but posts to the vehicleimageafter path, whose
     * removal counterpart is remove_vehicleimageafter.
     */
    @Multipart
    @POST("bookings/upload/vehicleimageafter")
    Call<UploadBikeImageResponse> vehicleimageafters(@Header("Authorization") String auth,
                                                     @Part("id") RequestBody id,
                                                     @Part("booking_id") RequestBody booking_id,
                                                     @Part MultipartBody.Part image);



    /**
     * The longs argument fills the form part named "long"; lat and long travel as text parts, not
     * numbers, and file is the unnamed part.
     */
    @Multipart
    @POST("user/present/in")
    Call<CheckInOutResponse> checkIn(@Header("Authorization") String auth,
                                     @Part("id") RequestBody userId,
                                     @Part("by") RequestBody by,
                                     @Part("lat") RequestBody lat,
                                     @Part("long") RequestBody longs,
                                     @Part MultipartBody.Part file);

    /**
     * Uses the same part names as checkIn but posts to the out path; both return
     * CheckInOutResponse.
     */
    @Multipart
    @POST("user/present/out")
    Call<CheckInOutResponse> checkOut(@Header("Authorization") String auth,
                                      @Part("id") RequestBody userId,
                                      @Part("by") RequestBody by,
                                      @Part("lat") RequestBody lat,
                                      @Part("long") RequestBody longs,
                                      @Part MultipartBody.Part file);


    /**
     * Annotation order does not matter to Retrofit; this is an ordinary JSON POST like the others.
     */
    @Headers("Content-Type: application/json")
    @POST("user/present")
    Call<UserStatus> userStatus(@Header("Authorization") String auth, @Body JsonObject body);


    /**
     * The today-status reply is read into the shared SimpleResponse type.
     */
    @Headers("Content-Type: application/json")
    @POST("user/present/today")
    Call<SimpleResponse> mAttendanceStatus(@Header("Authorization") String auth, @Body JsonObject body);

}
