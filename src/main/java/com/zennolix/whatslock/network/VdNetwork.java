/*
 * Keeps two lazily built VdApi clients, made on first request and reused after that. Both use the
 * same base address and a new RetrofitInterceptor; they differ only in the last flag passed to
 * ServiceGenerator.createService.
 */
package com.zennolix.whatslock.network;

import com.zennolix.whatslock.network.middleware.RetrofitInterceptor;

public class VdNetwork {

    private static VdApi vdApi;

    public static VdApi getVdApi() {
        if (vdApi == null) {
            vdApi = ServiceGenerator.createService(VdApi.SERVER_API, VdApi.class, new RetrofitInterceptor(), false);
        }
        return vdApi;
    }

    private static VdApi vdApiNullable;

    /**
     * Same as getVdApi, but the client is built with the final flag set to true.
     */
    public static VdApi getVdApiNullable() {
        if (vdApiNullable == null) {
            vdApiNullable = ServiceGenerator.createService(VdApi.SERVER_API, VdApi.class, new RetrofitInterceptor(), true);
        }
        return vdApiNullable;
    }

}
