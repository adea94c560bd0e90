package com.quarenix.Utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance per base URL. The base URL is the system property api_base_url (it must
 * end with "/"), read on every call, so a changed property gives a new instance. Callbacks run on
 * the main thread.
 */
public class RetrofitClass {

    static Retrofit retrofit;
    static String base_url;

    public static Retrofit getClient() {
        String url = System.getProperty("api_base_url", "http://127.0.0.1:8080/");
        if (retrofit == null || !url.equals(base_url)) {
            Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(handler::post)
                    .build();
            base_url = url;
        }
        return retrofit;
    }
}
