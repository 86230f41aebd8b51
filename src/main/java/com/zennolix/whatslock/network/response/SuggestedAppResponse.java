/*
 * Gson form of the suggested-app answer: the apps array plus whatever BaseResponse reads.
 */
package com.zennolix.whatslock.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zennolix.whatslock.model.SuggestedAppModel;
import com.zennolix.whatslock.network.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SuggestedAppResponse extends BaseResponse {
    @Expose
    @SerializedName("apps")
    private List<SuggestedAppModel> apps = new ArrayList<>();

    public List<SuggestedAppModel> getApps() {
        return apps;
    }
}
