/*
 * Keeps the signed-in user's session and profile values as strings in the app's default
 * SharedPreferences, with one key per value and a static getter and setter pair for each. Every
 * setter writes through commit(), so the value is on disk before the call returns. Every getter
 * returns an empty string when its key has never been written. All methods read the same default
 * preferences file, so any screen holding a Context sees values written from any other;
 * NewBooking, for example, reads the uid, token and role from here.
 */
package com.quarenix.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Temperory_Storage {
    /**
     * These strings are the keys actually stored in the preferences file, and some differ from the
     * constant name: the token is stored under "DEVICE_TOKEN" and the uid under "UID". Changing a
     * string here makes the getters look under a new key, so values already saved on a device
     * would no longer be found.
     */
    public static final String SET_DEVICE_TOKEN="DEVICE_TOKEN";
    public static final String SET_NAME="SET_NAME";
    public static final String SET_EMAIL="SET_EMAIL";
    public static final String SET_MOBILE="SET_MOBILE";
    public static final String SET_ADDRS="SET_ADDRS";
    public static final String VERIFY_CHECK="VERIFY_CHECK";
    public static final String DATE="DATE";
    public static final String ROLE="ROLE";
    public static final String ISLEVEL="ISLEVEL";
    public static final String HOMESTATION="HOMESTATION";
    public static final String FLEETSTATION="FLEETSTATION";
    public static final String SET_UID="UID";
    public static final String BOOKINGDETAILS="BOOKINGDETAILS";
    public static final String PROFILE_IMAGE="PROFILE_IMAGE";

    /**
     * The default here is "" rather than null, so callers detect a missing token by comparing with
     * the empty string.
     */
    public static String get_token(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SET_DEVICE_TOKEN, "");
    }
    public static void set_token(Context context,String token) {
        // commit() writes synchronously on the calling thread and returns whether the write
        // succeeded; here and in every setter below that result is not read.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SET_DEVICE_TOKEN,token).commit();
    }
    public static String get_date(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(DATE, "");
    }
    public static void set_date(Context context,String date) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(DATE,date).commit();
    }
    public static String get_home_station(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(HOMESTATION, "");
    }
    public static void set_home_station(Context context,String station) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(HOMESTATION,station).commit();
    }
    public static String get_fleet_station(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(FLEETSTATION, "");
    }
    public static void set_fleet_station(Context context,String station) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(FLEETSTATION,station).commit();
    }
    public static String get_profile_iamge(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PROFILE_IMAGE, "");
    }
    public static void set_profile_image(Context context,String image) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PROFILE_IMAGE,image).commit();
    }
    /**
     * NewBooking sends the uid read here as "id" in both of its requests.
     */
    public static String get_uid(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SET_UID, "");
    }
    public static void set_uid(Context context,String id) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SET_UID,id).commit();
    }

    public static String get_Name(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SET_NAME, "");
    }
    public static void set_name(Context context,String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SET_NAME,name).commit();
    }
    public static void set_Email(Context context,String email) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SET_EMAIL,email).commit();
    }
    public static String get_Email(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SET_EMAIL, "");
    }

    public static void set_Mobile(Context context,String mobile) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SET_MOBILE,mobile).commit();
    }
    public static String get_Mobile(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SET_MOBILE, "");
    }
    public static void set_Addrs(Context context,String addrs) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SET_ADDRS,addrs).commit();
    }
    public static String get_Addrs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SET_ADDRS, "");
    }
    public static void set_Verify_Check(Context context,String res) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(VERIFY_CHECK,res).commit();
    }
    public static String get_Verify_Check(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(VERIFY_CHECK, "");
    }
    /**
     * The role string stored here is sent as "type" in NewBooking's station lookup.
     */
    public static void set_role(Context context,String res) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(ROLE,res).commit();
    }
    public static String get_role(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(ROLE, "");
    }
    public static void set_is_level(Context context,String res) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(ISLEVEL,res).commit();
    }
    public static String get_is_level(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(ISLEVEL, "");
    }
    /**
     * Booking details are kept as a single string, so any structure inside it is encoded and
     * decoded by the callers.
     */
    public static void set_booking_details(Context context,String res) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(BOOKINGDETAILS,res).commit();
    }
    public static String get_booking_details(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(BOOKINGDETAILS, "");
    }
}
