/*
 * Gson model for the error part of a server reply: error stays null when the reply has no error
 * object. getErrorCode and getReason return 0 and an empty string in that case, so callers can
 * read them without checking hasError first.
 */
package com.zennolix.whatslock.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseErrorResponse {

    @Expose
    @SerializedName(value = "error")
    public ErrorObj error;

    public boolean hasError() {
        return error != null;
    }

    public boolean isUserMessage() {
        return error.isUserMessage;
    }

    /**
     * Returns 0 when there is no error object, otherwise the status_code value from the reply.
     */
    public int getErrorCode() {
        return !hasError() ? 0 : error.statusCode;
    }

    public String getReason() {
        return !hasError() ? "" : error.message;
    }

    public static class ErrorObj {
        @Expose
        @SerializedName(value = "status_code")
        public int statusCode;

        /**
         * The default is false when the reply leaves this field out.
         */
        @SerializedName(value = "is_user_message")
        public boolean isUserMessage = false;

        @Expose
        @SerializedName(value = "detailed_error")
        public String detailError;

        @Expose
        @SerializedName(value = "message")
        public String message;

        @Expose
        @SerializedName(value = "id")
        public String id;

        @Expose
        @SerializedName("vtrace_id")
        public String vTraceId;

    }
}
