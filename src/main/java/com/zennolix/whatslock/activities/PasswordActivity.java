/*
 * Lets the user set a numeric password through a three-step flow held in step. Step 0 checks the
 * current password, step 1 takes a non-empty new entry, and step 2 requires that entry typed
 * again. Digit buttons append to the displayed text, cancel clears it, and OK acts according to
 * the current step. On a confirmed match it stores the password, selects password locking, and
 * then either opens the permission screen or shows an interstitial ad. Another button switches to
 * pattern setup.
 */
package com.zennolix.whatslock.activities;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.common.SharedPrefManager;
import com.zennolix.whatslock.util.AdUtil;
import com.zennolix.whatslock.util.LaunchIntent;
import com.zennolix.whatslock.util.UStats;

public class PasswordActivity extends BaseActivity {
    @BindView(R.id.txtSetPass)
    TextView txtSetPass;
    @BindView(R.id.txtPassword)
    TextView txtPassword;
    @BindView(R.id.layoutAdmob)
    LinearLayout mLayoutAdmob;

    /**
     * 0 means verify the old password, 1 means enter a new one, and 2 means confirm it. It starts
     * at 0 and initViews moves it to 1 when nothing is stored.
     */
    private int step = 0;
    /**
     * Holds the step-1 entry until the step-2 entry is compared against it.
     */
    private String passTemp = "";

    private SharedPrefManager mSharedPrefManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        mSharedPrefManager = SharedPrefManager.getInstance(this);
        // With no stored password there is nothing to verify, so the flow starts at entering a new
        // one. getPassword must not return null here, or equals throws.
        if (mSharedPrefManager.getPassword().equals("")) {
            step = 1;
            txtSetPass.setText(getResources().getString(R.string.set_password_set));
        }

        AdUtil.showBanner(this, mLayoutAdmob, false);

        trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.set_password_screen), "");
    }

    @Override
    protected void onResume() {
        trackView(getResources().getString(R.string.set_password_screen));
        super.onResume();
    }

    /**
     * The displayed text is the only record of typed digits and has no length limit; for example,
     * "12" followed by digit 3 becomes "123".
     */
    private void setTextNumber(int n) {
        txtPassword.setText(txtPassword.getText().toString() + n);
    }

    @OnClick(R.id.btn_pattern)
    public void clickBtnPattern(View view) {
        LaunchIntent.startWithAnimation(this, PatternActivity.class);
        finish();
    }

    @OnClick(R.id.btn0)
    public void clickBtn0(View v) {
        setTextNumber(0);
    }

    @OnClick(R.id.btn1)
    public void clickBtn1(View v) {
        setTextNumber(1);
    }

    @OnClick(R.id.btn2)
    public void clickBtn2(View v) {
        setTextNumber(2);
    }

    @OnClick(R.id.btn3)
    public void clickBtn3(View v) {
        setTextNumber(3);
    }

    @OnClick(R.id.btn4)
    public void clickBtn4(View v) {
        setTextNumber(4);
    }

    @OnClick(R.id.btn5)
    public void clickBtn5(View v) {
        setTextNumber(5);
    }

    @OnClick(R.id.btn6)
    public void clickBtn6(View v) {
        setTextNumber(6);
    }

    @OnClick(R.id.btn7)
    public void clickBtn7(View v) {
        setTextNumber(7);
    }

    @OnClick(R.id.btn8)
    public void clickBtn8(View v) {
        setTextNumber(8);
    }

    @OnClick(R.id.btn9)
    public void clickBtn9(View v) {
        setTextNumber(9);
    }

    @OnClick(R.id.btnCancel)
    public void clickBtnCancel(View v) {
        txtPassword.setText("");
    }

    @OnClick(R.id.btnOk)
    public void clickBtnOk(View v) {
        // In step 0, a match moves to step 1, while a mismatch shows a toast and stays at step 0.
        // The entry is cleared in both cases so the next digits start fresh.
        if (step == 0) {
            if (txtPassword.getText().toString().equals(mSharedPrefManager.getPassword())) {
                step = 1;
                txtSetPass.setText(getResources().getString(R.string.set_password_set));
            } else {
                Toast.makeText(this, getString(R.string.set_password_old_fail), Toast.LENGTH_SHORT)
                        .show();
            }
            txtPassword.setText("");
        } else if (step == 1) {
            // In step 1, an empty entry is refused with a toast, and step stays 1.
            if (!txtPassword.getText().toString().equals("")) {
                step = 2;
                txtSetPass.setText(getResources().getString(R.string.set_password_confirm));
                passTemp = txtPassword.getText().toString();
                txtPassword.setText("");
            } else {
                Toast.makeText(this, getString(R.string.set_password_empty), Toast.LENGTH_SHORT).show();
            }

        } else {
            // In step 2, a mismatch clears the entry but keeps step at 2 and passTemp unchanged,
            // so only the confirmation is retried. For example, entering "1234" and then "1243"
            // shows the error and still waits for "1234".
            if (txtPassword.getText().toString().equals(passTemp)) {
                mSharedPrefManager.setPassword(passTemp);
                mSharedPrefManager.setLockPattern(false);
                // The permission check runs right after saving, so a user who lacks usage stats
                // access on Lollipop and later is sent on to grant it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !UStats.isActive(this)) {
                    LaunchIntent.startWithAnimation(this, PermissionActivity.class);
                    finish();
                } else {
                    AdUtil.showInterstitialAd(this, true);
                }
            } else {
                txtPassword.setText("");
                Toast.makeText(this, getString(R.string.set_password_confirm_error), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
