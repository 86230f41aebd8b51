package com.zennolix.whatslock.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zennolix.whatslock.common.SharedPrefManager;
import com.zennolix.whatslock.service.CheckAppService;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "Tracker";

    protected Context context;
    protected SharedPrefManager mSharedPrefManager;
    /**
     * The "start" extra of the lock screens: who started them.
     */
    protected String flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before subclasses continue their own onCreate, so they can use it from there on.
        context = this;
        mSharedPrefManager = SharedPrefManager.getInstance(this);
    }

    /**
     * No analytics service is bundled: hits are written to the log.
     */
    public void trackEvent(String category, String action, String label) {
        Log.i(TAG, "event " + category + " / " + action + " / " + label);
    }

    public void trackView(String screen) {
        Log.i(TAG, "view " + screen);
    }

    /**
     * The right secret was entered on a lock screen: the locked app stays unlocked until another
     * app comes to the front, and the lock screen closes onto it.
     */
    protected void correctPinOrPattern() {
        // Recorded before finishing, so when the locked app comes back to the front the service
        // lets it through. A missing "package" extra records nothing, and no app is let through.
        CheckAppService.unlock(getIntent().getStringExtra("package"));
        finish();
    }
}
