/*
 * Stand-in for the ad SDK's banner sizes (the ad network is not rebuilt here).
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();
}
