package com.zennolix.whatslock.network;

import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    /**
     * A system property that, when set, replaces every base URL, e.g. with a server on this
     * machine that stands in for the file host. It must end with a slash.
     */
    public static final String BASE_URL_PROPERTY = "vdapi.base.url";

    public static <S> S createService(String baseUrl, Class<S> serviceClass, Interceptor interceptor,
                                      boolean serializeNulls) {
        // A new client per service, so the interceptor applies only to this service's calls.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (serializeNulls) {
            // Null fields are then written as JSON null instead of being left out.
            gsonBuilder.serializeNulls();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
