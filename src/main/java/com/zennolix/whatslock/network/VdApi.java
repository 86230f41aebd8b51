/*
 * Retrofit interface: SERVER_API is the base address, and the single GET returns an RxJava
 * Observable holding the raw Response, so callers can read the HTTP status as well as the parsed
 * body.
 */
package com.zennolix.whatslock.network;

import com.zennolix.whatslock.network.response.SuggestedAppResponse;

import retrofit2.Response;
import retrofit2.http.GET;

import rx.Observable;

public interface VdApi {
    String SERVER_API = "https://www.dropbox.com";

    @GET("s/xtu9vgnt0e5tts6/tools_cl2018.txt?dl=1")
    Observable<Response<SuggestedAppResponse>> getSuggestedApp();
}
