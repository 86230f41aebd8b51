/*
 * Adds cache timing and paging on top of the error fields. mUpdateTime sets the age of a response:
 * it is valid for 10 minutes and should be reloaded after 8, so between the two it is usable but
 * stale.
 */
package com.zennolix.whatslock.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse extends BaseErrorResponse {
    public long mUpdateTime;
    /**
     * transient keeps these limits out of Gson serialization; only mUpdateTime and the annotated
     * fields go into the JSON.
     */
    private transient final long EXPIRED_TIME = 10 * 60 * 1000L;
    private transient final long REVALIDATE_TIME = 8 * 60 * 1000L;

    public boolean isValid() {
        return System.currentTimeMillis() - mUpdateTime < EXPIRED_TIME;
    }

    /**
     * For a response 9 minutes old, isValid is true and needToReload is also true.
     */
    public boolean needToReload() {
        return System.currentTimeMillis() - mUpdateTime > REVALIDATE_TIME;
    }

    @Expose
    @SerializedName(value = "scrolling")
    public Page page;

    /**
     * With no scrolling object, an empty Page is created and stored, so the first page starts at
     * 0; otherwise startPoint 20 with 10 items gives 30.
     */
    public int nextPage() {
        if (page == null)
            page = new Page();
        return page.nextPage();
    }

    public static class Page {
        @Expose
        @SerializedName(value = "start_point")
        public int startPoint;

        @Expose
        @SerializedName(value = "next")
        public boolean hasNext = true;

        @Expose
        @SerializedName(value = "items")
        public int items;

        public int nextPage() {
            return startPoint + items;
        }
    }
}
