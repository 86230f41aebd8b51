package com.zennolix.whatslock.network.middleware;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks every call for JSON and logs each request with the status code it got.
 */
public class RetrofitInterceptor implements Interceptor {
    private static final String TAG = "RetrofitInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build();
        Response response = chain.proceed(request);
        // A failed connection throws from proceed, so it logs nothing here.
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
