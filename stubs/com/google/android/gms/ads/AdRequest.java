/*
 * Stand-in for the ad SDK's request (the ad network is not rebuilt here).
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** The code that a request with no ad to show fails with. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
