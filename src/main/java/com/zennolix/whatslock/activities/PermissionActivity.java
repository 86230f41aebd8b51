/*
 * Screen that sends the user to the usage access settings and moves on to the main screen as soon
 * as UStats reports the access granted.
 */
package com.zennolix.whatslock.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.ButterKnife;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.util.LaunchIntent;
import com.zennolix.whatslock.util.UStats;

/**
 * Asks for usage access, without which no locked app can be seen coming to the front.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the settings page with access granted moves
        // on at once; finish keeps this screen off the back stack.
        if (UStats.isActive(this)) {
            LaunchIntent.startWithAnimation(this, MainActivity.class);
            finish();
        }
    }

    public void clickGoSettings(View view) {
        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
