/*
 * Loads AdMob ads: a banner put into a given layout, and a full-screen ad shown as soon as it
 * arrives. The full-screen path can also hand over to the main screen once the ad is gone or never
 * came, so a caller can start it on the way out of a screen.
 */
package com.zennolix.whatslock.util;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zennolix.whatslock.activities.MainActivity;

public class AdUtil {
    private static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Loads a banner into the layout (full width when smartBanner is set); the layout hides when
     * no ad comes.
     */
    public static void showBanner(Activity activity, final LinearLayout layout, boolean smartBanner) {
        AdView adView = new AdView(activity);
        // SMART_BANNER takes the screen width; BANNER is the fixed small size.
        adView.setAdSize(smartBanner ? AdSize.SMART_BANNER : AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Nothing makes the layout visible again, so after one failure later banners in
                // this layout stay hidden.
                layout.setVisibility(View.GONE);
            }
        });
        // Each call adds another AdView, so calling twice on one layout stacks two banners.
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a full-screen ad once it loads; after it closes or fails to load, goToMain opens the
     * main screen in place of the activity.
     */
    public static void showInterstitialAd(final Activity activity, final boolean goToMain) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shown the moment loading ends, whatever screen the user is on by then.
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                goOn();
            }

            @Override
            public void onAdClosed() {
                goOn();
            }

            // Failure and close share this step, so the main screen opens either way; with
            // goToMain false the ad ends and the activity stays.
            private void goOn() {
                if (goToMain) {
                    LaunchIntent.startWithAnimation(activity, MainActivity.class);
                    // Finishing takes the current activity off the stack, so back does not return
                    // to it.
                    activity.finish();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
